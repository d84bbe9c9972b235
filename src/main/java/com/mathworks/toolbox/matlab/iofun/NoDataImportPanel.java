/*
 * Placeholder import pane for nodes with nothing to import. It shows a bold, centred message
 * between vertical glue. It is created on the first request and shared after that. Its
 * node-specific, import and reset hooks do nothing.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJLabel;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;

//Lazily created singleton pane for nodes with no data to import
class NoDataImportPanel extends HDFImportPane{

    private static NoDataImportPanel sTheInstance = null;

    private NoDataImportPanel(){
	super("default");
	
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	add(Box.createVerticalGlue());
	MJLabel l = new MJLabel(Importer.getResourceString("label.nodata"));
	l.setFont(new Font("Dialog",Font.BOLD,14));
	l.setAlignmentY(Component.CENTER_ALIGNMENT);
	l.setAlignmentX(Component.CENTER_ALIGNMENT);
	add(l);	

	add(Box.createVerticalGlue());
	
	// Uses the base class's import-pane size constants, so this placeholder takes the same space
	// as panes that use them.
	setPreferredSize(IMPORTPANE_SIZE);
	setMinimumSize(IMPORTPANE_MIN_SIZE);
    }
	 

    /**
     * Every call after the first returns the same pane.
     */
    public static ImportPane getInstance(){
	if ( sTheInstance == null )
	    sTheInstance = new NoDataImportPanel();
	
	return sTheInstance;
    }
    
    public void createNodeSpecificItems(DataNode dNode){
    }
    
    public void doImport(ActionEvent e){
    }
    
    public void doReset(ActionEvent e){
    }
}
