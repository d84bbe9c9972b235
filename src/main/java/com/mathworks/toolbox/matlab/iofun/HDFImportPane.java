/*
 * Lays out the frame shared by import panes: a row with a left column holding the data set label,
 * an empty center panel and a right column ending in import options, with import buttons along the
 * bottom. Subclasses fill the empty slots they reach through getLeftA, getCenterPane and
 * getRightA, and supply doReset and doImport.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJLabel;
import com.mathworks.mwswing.MJPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;

abstract class HDFImportPane extends ImportPane
{
    
    public static final int VERTICAL_SPACE = 15;
	public static final Dimension IMPORTPANE_SIZE = new Dimension(500, 350);
	public static final Dimension IMPORTPANE_MIN_SIZE = new Dimension(200, 100);
	
    protected MJPanel leftA;
    protected MJPanel centerPane;
    protected MJPanel rightA;
	
	/**
	 * Sets only the layout and sizes and builds no sub-panels, so leftA, centerPane and rightA
	 * stay null when this constructor is used.
	 */
	public HDFImportPane(String name)
	{
		super();
		setLayout(new BorderLayout());
		setPreferredSize(IMPORTPANE_SIZE);
		setMinimumSize(IMPORTPANE_MIN_SIZE);
	}
	
	public HDFImportPane()
	{
		super();
		setLayout(new BorderLayout());
		setPreferredSize(IMPORTPANE_SIZE);
		setMinimumSize(IMPORTPANE_MIN_SIZE);
			
		MJPanel topPanel = new MJPanel();
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
		// "Center" and "South" are BorderLayout constraints, so the three-column row fills the
		// space above the buttons.
		add(topPanel, "Center");
		
		// Create left pane
		topPanel.add(createLeftPane());
		topPanel.add(Box.createRigidArea(new Dimension(10,0)));
		
		// Create the center pane
		centerPane = new MJPanel();
		topPanel.add(centerPane);
		topPanel.add(Box.createHorizontalGlue());
		
		// Create right pane
		topPanel.add(createRightPane());
		topPanel.add(Box.createRigidArea(new Dimension(5,0)));
				
		// Create the bottom buttons
		add(createImportButtons(), "South");
	}
		
	private MJPanel createLeftPane() 
	{
		MJPanel leftPane = new MJPanel();
	
		leftPane.setLayout(new BoxLayout(leftPane, BoxLayout.Y_AXIS));
		
		// Add the name of the data set
		MJLabel dataSetNameLabel = new MJLabel(Importer.getResourceString("import.datasetname") + ":");
		dataSetNameLabel.setAlignmentX(LEFT_ALIGNMENT);
		leftPane.add(dataSetNameLabel);
		
		dataSetNameLabel.setAlignmentX(LEFT_ALIGNMENT);
	
		leftPane.add(getDataSetLabel());
		// This 25-pixel gap sits above leftA, and createRightPane puts a gap of the same height
		// above rightA.
		leftPane.add(Box.createRigidArea(new Dimension(0, 25)));

		leftA = new MJPanel();
		leftA.setAlignmentX(LEFT_ALIGNMENT);
		leftPane.add(leftA);
		
		// Fill the rest of the space
		leftPane.add(Box.createVerticalGlue());
		
		return leftPane;
	
	}
	
	private MJPanel createRightPane()
	{
		MJPanel optionPanel = new MJPanel();

		optionPanel.setLayout(new BoxLayout(optionPanel, BoxLayout.Y_AXIS));
		optionPanel.add(Box.createRigidArea(new Dimension(0, 25)));					
		
		rightA = new MJPanel();
		optionPanel.add(rightA);
	
		// Fill the rest of the space
		optionPanel.add(Box.createVerticalGlue());

		// Added after the vertical glue, so the import options sit at the bottom of the right
		// column, below rightA.
		optionPanel.add(createImportOptions());
	
		return optionPanel;
	}
	

    /**
     * Reset the panel
     * @param evt
     */
    abstract void doReset(ActionEvent evt);
    
    /**
     * Import the values panel
     * @param evt
     */
    abstract void doImport(ActionEvent evt);

    protected MJPanel getCenterPane()
    {
        return centerPane;
    }

    // Accessor methods required by subclasses
    protected MJPanel getLeftA() {return leftA;}
    protected MJPanel getRightA() {return rightA;}


}
