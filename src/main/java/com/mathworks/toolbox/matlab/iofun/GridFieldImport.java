package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJButton;
import com.mathworks.mwswing.MJPanel;
import com.mathworks.mwswing.MJRadioButton;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.border.TitledBorder;

// This subclass to HDFImportPane customizes the base class to import
// HDF-EOS style GRID objects. It provides boxes for entering start, stride,
// and end values for each grid dimension. This provides support for subsetting
// when extracting an HDF-EOS grid from an HDF-EOS file.
// 
// It is used whenever the import process wants to create an interface
// for importing an HDF-EOS Grid Object.
// 
public class GridFieldImport extends HDFImportPane
{
	private NDSubsetTable		fTable;
	private TextBoxRow			fTimeParam;  
	private TextBoxRow			fTileParam;
	private ButtonGroup			fButtonGroup;
	private GeographicBox		fBoxPane;
	private GeographicBox		fInterpBoxPane;
	private GeographicBox		fPixelsBoxPane;
	private MJPanel				fTimePane;
	/**
	 * Name of the last clicked subsetting button; starts as "None" to match the preselected
	 * button.
	 */
	private String				fSubsetMethod = "None";
	/**
	 * Number of values the Tile field must contain, set through setNumTileDims.
	 */
	private int					fNumTileDims;
	private VerticalSubsetPanel fVertical;
	
	private static GridFieldImport sTheInstance = null;
	
	// Constructor. Defines the interface components.
	private GridFieldImport()
	{
		super();
		
		TitledBorder	aBorder;
		MJRadioButton	noneButton;
		MJRadioButton	indexButton;
		MJRadioButton	boxButton;
		MJRadioButton	interpButton;
		MJRadioButton	pixelsButton;
		MJRadioButton	tileButton;
		MJRadioButton	timeButton;
		MJRadioButton	verticalButton;
		String []		timeString = new String[2];
		String []		tileString;
		String 			labelStr;
	
		// Initialize interface components
		
		aBorder = BorderFactory.createTitledBorder("Import: HDF-EOS Grid");
		aBorder.setTitleFont(aBorder.getTitleFont().deriveFont(java.awt.Font.BOLD));
		this.setBorder(aBorder);
	
		// Prepare text fields
		
		timeString[0] = Importer.getResourceString("time.start");
		timeString[1] = Importer.getResourceString("time.stop");
		
		// Set up the panel for time entry: 1 row, 2 columns.
		fTimePane = new MJPanel();
		fTimePane.setLayout(new BoxLayout(fTimePane, BoxLayout.X_AXIS));
		fTimePane.setBorder(BorderFactory.createTitledBorder(Importer.getResourceString("subsetting.time")));
		fTimePane.setAlignmentX(RIGHT_ALIGNMENT);
		
		fTimeParam = new TextBoxRow(2, timeString, "");
		fTimeParam.setName("GridFieldImport_TIME");
		fTimeParam.setAlignmentX(LEFT_ALIGNMENT);
		fTimePane.add(fTimeParam);
		
		// Set up the right panel. This panel contains the time
		// selection + the vertical dim selection, added when a method is chosen.
		rightA.setLayout(new BoxLayout(rightA, BoxLayout.Y_AXIS));
		rightA.setAlignmentX(RIGHT_ALIGNMENT);

		
		// Set up the panel for selecting subsetting method.
		leftA.setLayout(new BoxLayout(leftA, BoxLayout.Y_AXIS));
		leftA.setAlignmentX(LEFT_ALIGNMENT);
		labelStr = Importer.getResourceString("subsetting.title");
		leftA.setBorder(BorderFactory.createTitledBorder(labelStr));
		// Must exist before createRadioButton runs, since each button is added to it; the group
		// keeps only one method selected.
		fButtonGroup = new ButtonGroup();
		
		noneButton = createRadioButton (Importer.getResourceString("subsetting.none"));
		// The fixed name, not the localized label, is what fSubsetMethod receives. doImport and
		// the listener compare against it, so these names must stay in step with those
		// comparisons.
		noneButton.setName("None");
		// Matches the initial fSubsetMethod value of "None".
		noneButton.setSelected(true);
		leftA.add(noneButton);

		indexButton = createRadioButton (Importer.getResourceString("subsetting.index"));
		indexButton.setName("Direct Index");
		leftA.add(indexButton);

		boxButton = createRadioButton (Importer.getResourceString("subsetting.box"));
		boxButton.setName("Geographic Box");
		leftA.add(boxButton);

		interpButton = createRadioButton (Importer.getResourceString("subsetting.interp"));
  		interpButton.setName("Interpolate");
		leftA.add(interpButton);
  
        pixelsButton = createRadioButton (Importer.getResourceString("subsetting.pixels"));
  		pixelsButton.setName("Pixels");
		leftA.add(pixelsButton);

	    tileButton = createRadioButton (Importer.getResourceString("subsetting.tile"));
	    tileButton.setName("Tile");
		leftA.add(tileButton);

	    timeButton = createRadioButton (Importer.getResourceString("subsetting.time"));
	    timeButton.setName("Time");
		leftA.add(timeButton);

	    verticalButton = createRadioButton ("Vertical");
	    verticalButton.setName("Vertical");
	    // The name stays "Vertical" while the visible text becomes the localized label.
	    verticalButton.setText(Importer.getResourceString("subsetting.vertical"));
		leftA.add(verticalButton);
		
		// Keep the left panel from shrinking below its preferred size.
		leftA.setMinimumSize(leftA.getPreferredSize());

		// Set up geographic box and text box rows.
		fBoxPane = new GeographicBox();
		fInterpBoxPane = new GeographicBox();
		fPixelsBoxPane = new GeographicBox();
		tileString = new String[1];
		tileString[0] = Importer.getResourceString("tile.label");
		fTileParam = new TextBoxRow(1,tileString,"");
	} // GridFieldImport

	public static ImportPane getInstance()
	{
		// One pane is created lazily and shared, so entered values and the selected method carry
		// over between calls.
		if (sTheInstance == null) sTheInstance = new GridFieldImport();
		return sTheInstance;
	} // getInstance
	
	//
	// Private methods
	//

	private MJRadioButton createRadioButton (String name)
	{
		MJRadioButton button = new MJRadioButton (name);
		button.setAlignmentX(LEFT_ALIGNMENT);
		button.addActionListener (new actionListener());
		button.setSelected(false);
		button.setName(name);
		fButtonGroup.add (button);
		return button;
	} // createRadioButton


	//
	// Protected methods
	//
	
	protected void setTimeString(String [] str)
	{
		fTimeParam.setValues(str);
	} // setTimeString

	protected String[] getTimeString()
	{
		return fTimeParam.getStrings();
	} // getTimeString

	protected void setTileString(String [] str)
	{
		fTileParam.setValues (str);
	} // setTileString

	protected String[] getTileString()
	{
		return fTileParam.getStrings();
	} // getTileString

	protected void setBoxCorner1String(String [] str)
	{
		fBoxPane.setBoxCorner1Values(str);
	} // setBoxCorner1String

	protected String[] getBoxCorner1String()
	{
		return fBoxPane.getBoxCorner1Values();
	} // getBoxCorner1String

	protected void setBoxCorner2String(String [] str)
	{
		fBoxPane.setBoxCorner2Values(str);
	} // setBoxCorner2String

	protected String[] getBoxCorner2String()
	{
		return fBoxPane.getBoxCorner2Values();
	} // getBoxCorner2String

	protected void setInterpCorner1String(String [] str)
	{
		fInterpBoxPane.setBoxCorner1Values(str);
	} // setInterpCorner1String

	protected String[] getInterpCorner1String()
	{
		return fInterpBoxPane.getBoxCorner1Values();
	} // getInterpCorner1String

	protected void setInterpCorner2String(String [] str)
	{
		fInterpBoxPane.setBoxCorner2Values(str);
	} // setInterpCorner2String

	protected String[] getInterpCorner2String()
	{
		return fInterpBoxPane.getBoxCorner2Values();
	} // getInterpCorner2String

	protected void setPixelCorner1String(String [] str)
	{
		fPixelsBoxPane.setBoxCorner1Values(str);
	} // setPixelCorner1String

	protected String[] getPixelCorner1String()
	{
		return fPixelsBoxPane.getBoxCorner1Values();
	} // getPixelCorner1String

	protected void setPixelCorner2String(String [] str)
	{
		fPixelsBoxPane.setBoxCorner2Values(str);
	} // setPixelCorner2String

	protected String[] getPixelCorner2String()
	{
		return fPixelsBoxPane.getBoxCorner2Values();
	} // getPixelCorner2String

	protected ButtonModel getSelectedButton()
	{
		return fButtonGroup.getSelection();
	} // getSelectedButton

	protected void setSelectedButton(ButtonModel model)
	{
		fButtonGroup.setSelected( model, true );
		// Pressing and arming the model, then releasing it while still armed, makes the model fire
		// an action event. That runs actionListener, so fSubsetMethod and the panels follow the
		// restored selection; setSelected alone would not. Keep this order, because a release
		// while unarmed fires nothing.
		model.setPressed (true);
		model.setArmed (true);
		model.setPressed (false);
		model.setArmed (false);
	} // setSelectedButton

	protected void createNDSubsetTable( DataNode fileNode )
	{
		// One row per dimension, with columns start, stride and end. The defaults 1, 1 and the
		// dimension size select the whole dimension; a dimension of size 180 starts as 1, 1, 180.
		fTable = new NDSubsetTable(fileNode.getDimensionInfo().length);

		for(int i =0; i < fileNode.getDimensionInfo().length; ++i)
		{
			fTable.setValueAt(1,i,0);
			fTable.setValueAt(1,i,1);
			fTable.setValueAt(fileNode.getDimensionInfo()[i].getSize(),i,2);		
			fTable.setLengthListener(i,0,fileNode.getDimensionInfo()[i].getSize());
			fTable.setLengthListener(i,1,fileNode.getDimensionInfo()[i].getSize());
		}
		fTable.repaint();
	} // createNDSubsetTable

	protected void setNumTileDims( int dims )
	{
 		fNumTileDims = dims;
 	} // setNumTileDims

 	protected void createVertical(Object[] values)
 	{
 		fVertical = new VerticalSubsetPanel( values, getShowModalDialogs() );
 		// Capping the maximum at the preferred size keeps BoxLayout from stretching the panel to
 		// fill its container.
 		fVertical.setMaximumSize(fVertical.getPreferredSize());
 		fVertical.setAlignmentX(LEFT_ALIGNMENT);
 	} // createVertical
 	
	protected String[][] storeVertical()
	{
		return fVertical.storeRanges();
	} // storeVertical
	
	protected void restoreVertical(String[][] ranges)
	{
		fVertical.restoreRanges(ranges);
	} // restoreVertical
	
	/*********************************************
	* doImport()
	*
	* This is called when the user hits the
	* Import button.
	**********************************************/

	public void doImport( ActionEvent e )
	{
		// variables for the MATLAB call
		Object 		args[];
		String 		funcName = "hdftoolswitchyard";

		// variables related to the data to import
		String matlabCommand ="";
		GridFieldNode fileNode = null;
		String fileName = getFilename();
		String gridName = getDataSetName();
		String fieldName = "";
		
		// Grab the import button
		MJButton	importButton	= (MJButton)e.getSource();
		fileNode = (GridFieldNode)getFileNode();
		fieldName = fileNode.getFieldName();
		int numArgs, i;

		// get the number of arguments to pass and allocate the array
		numArgs = 7;

		// check which buttons are selected and allocate based on where to import
		if( fSubsetMethod.equals("Direct Index") )
			numArgs += 2;
		if (fSubsetMethod.equals("Time"))
		  {
		  	numArgs += 2;
		  	numArgs += ( fVertical.getNumVerticalSubsets() * 2 );
		  }
		if (fSubsetMethod.equals("Pixels"))
			numArgs += 2;
		if( fSubsetMethod.equals("Interpolate") )
		  numArgs += 2;
		if (fSubsetMethod.equals("Geographic Box"))
			{
				if (!fTimeParam.isEmpty())
					numArgs += 2;
				numArgs += 2;
				numArgs += ( fVertical.getNumVerticalSubsets() * 2 );
			}
		
 		if (fSubsetMethod.equals("Tile"))
 			numArgs += 2;
 		
 		if (fSubsetMethod.equals("Vertical"))
 			numArgs += 2 * fVertical.getNumVerticalSubsets();


		// The size must match exactly what the branches below write. None gives 7 slots; Tile,
		// Pixels, Interpolate and Direct Index give 9, with the method name and one value.
		// Geographic Box with time and two vertical subsets gives 7 + 2 + 2 + 4 = 15. The vertical
		// terms assume two entries come back per vertical subset.
		args = new Object[numArgs];

		// Build the name to the new variable to make in MATLAB
		args[0] = "hdfguiread";
		
		if (getImportMetaDataDisplay() == true)
		{
	      	args[1] = new Integer(1);
		}
	    else
	    {
	    	args[1] = new Integer(0);
	    }
	      
	      
		args[2] = new Integer(fileNode.getType());
		args[3] = fileName;
		args[4] = gridName;
		args[5] = getVariableName();
		args[6] = fieldName;

		// Index of the last filled slot; every later value is written with ++count.
		int count = 6;

		// Build an array of strings to be used as the parameter fields of the
		// hdfread command structure display.
		matlabCommand = args[5] + " = hdfread(" + "'" +
				fileName + "'" + "," + "'" + gridName + "'" +
				"," + "'Fields'," + "'" + fieldName + "'";

		// Vertical with no vertical subsets filled in imports the whole field, as None does.
		if (fSubsetMethod.equals("None") || (fSubsetMethod.equals("Vertical") && fVertical.getNumVerticalSubsets() == 0))
		{
		  matlabCommand = matlabCommand + ")";

          // Call the switch yard to import this case.
          callMatlab( funcName, args, 3, new importObserver(e));
		}
		else
		{
            args[++count] = fSubsetMethod;
            
            // Read in the subsetting information for the Interpolate and Pixels
            // options if they were entered into the fields.
            if(fSubsetMethod.equals("Interpolate"))
            	{
            		try
            		{
            			args[++count] = fInterpBoxPane.getBoxBounds();	
            		}
            		catch (NumberFormatException nfm)
            		{
            			showMessageDialog(Importer.getResourceString("err.longlat"));
            			// Each early return re-enables the Import button and restores the default
            			// cursor, so the pane is usable again after a rejected entry; no MATLAB
            			// call is made.
            			importButton.setEnabled(true);
            			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            			return;
            		}
            		
            		matlabCommand = matlabCommand + ",'" + fSubsetMethod +
            			"'," + "{" + fInterpBoxPane.toString() + "}";
            	}
            	
            if(fSubsetMethod.equals("Pixels"))
            	{
            		try
            		{
            			args[++count] = fPixelsBoxPane.getBoxBounds();	
            		}
            		catch (NumberFormatException nfm)
            		{
            			showMessageDialog(Importer.getResourceString("err.longlat"));
            			importButton.setEnabled(true);
            			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            			return;
            		}
            		
            		matlabCommand = matlabCommand + ",'" + fSubsetMethod +
            			"'," + "{" + fPixelsBoxPane.toString() + "}";
            	}

            // Read in subsetting information for Geographic Box option.
            if(fSubsetMethod.equals("Geographic Box"))
            {
        		// The method name is passed to MATLAB as "Box".
        		args[count] = "Box";
        		try
        		{
        			args[++count] = fBoxPane.getBoxBounds();	
        		}
        		catch (NumberFormatException nfm)
        		{
        			showMessageDialog(Importer.getResourceString("err.longlat"));
        			importButton.setEnabled(true);
        			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        			return;
        		}
        		matlabCommand = matlabCommand + "," + "'Box'," + "{" + fBoxPane.toString() + "}";

				// Handle vertical subsetting information.
				Object []		vertInfo;
				try 
				{
					vertInfo = fVertical.getAllVerticalSubsets();
				}
				catch (InvalidSubset e2)
				{
        			importButton.setEnabled(true);
        			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return;
				} 
	
				// Display command string for vertical boxes.
				if ( fVertical.getNumVerticalSubsets() > 0 )
				{
					// Create an array of string representing the subsetting info for each box.
					String[]		strDim = fVertical.toStrings();
					for (i = 0; i < strDim.length; i++)
					{
						matlabCommand = matlabCommand + "," + "'Vertical'," +
							"{";
						matlabCommand = matlabCommand + strDim[i] + "}";
					}
				}

				// Add vertical subset information to the Matlab arguments.
				for (i = 0; i < vertInfo.length; i++)
				{
					args[++count] = vertInfo[i];					
				}							
								
				// Get any temporal information.
				if (!fTimeParam.isEmpty()) 
				{
					args[++count] = "Time";
					try
					{
						args[++count] = fTimeParam.getValues();
					}
					catch (NumberFormatException nfm)
					{
						showMessageDialog(Importer.getResourceString("err.time"));
        				importButton.setEnabled(true);
        				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						return;
					}
					matlabCommand = matlabCommand + "," + "'Time'," + "{" +
						fTimeParam.getStrings()[0] + "," + fTimeParam.getStrings()[1] + "}";
				}
            }
            if (fSubsetMethod.equals("Tile"))
            {
				try
				{
					double[] result = fTileParam.getDelimitedArray();
					// Exactly one value per tile dimension is required. A wrong count gets the
					// same message as a bad number, and that message names the expected count.
					if (result.length != fNumTileDims)
						throw new NumberFormatException();
					
					for (i = 0; i < result.length; i++)
					{
						if (result[i] < 1) {
							throw new NumberFormatException();
						}
						else {
							// MATLAB receives 0-based tile coordinates, while the echoed command
							// keeps the 1-based text the user typed. Entries 2 and 3 are passed as
							// 1.0 and 2.0.
							result[i] -= 1;  // 1-based to 0-based
						}
					}
						
					args[++count] = result;
					matlabCommand = matlabCommand + ",'Tile',[" + fTileParam.getStrings()[0] + "]";
				}
				catch (NumberFormatException nfm)
				{
					showMessageDialog(Importer.getResourceString("err.tile") + " " +
						fNumTileDims + " " + Importer.getResourceString("err.tile2"));
					importButton.setEnabled(true);
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return;
				}
			}
			
			if (fSubsetMethod.equals("Time"))
			{	  
				// Unlike Geographic Box, the time values are read here without an emptiness check.
				try
				{
					args[++count] = fTimeParam.getValues();
				}
				catch (NumberFormatException nfm)
				{
					showMessageDialog (Importer.getResourceString("err.time"));
					importButton.setEnabled(true);
        			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return;
				}
				
				matlabCommand = matlabCommand + ",'Time'," + "{" + fTimeParam.getStrings()[0] + "," + fTimeParam.getStrings()[1] + "}";
			
			
				// Handle vertical subsetting information.
				Object []		vertInfo;
				try 
				{
					vertInfo = fVertical.getAllVerticalSubsets();
				}
				catch (InvalidSubset e2)
				{
        			importButton.setEnabled(true);
        			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return;
				} 
	
				// Display command string for vertical boxes.
				if ( fVertical.getNumVerticalSubsets() > 0 )
				{
					// Create an array of string representing the subsetting info for each box.
					String[]			strDim = fVertical.toStrings();
					for (i = 0; i < strDim.length; i++)
					{
						matlabCommand = matlabCommand + "," + "'Vertical'," +
							"{";
						matlabCommand = matlabCommand + strDim[i] + "}";
					}
				}
			
	          	// Add vertical subset information to the Matlab arguments.
          		for (i = 0; i < vertInfo.length; i++)
          		{
          			args[++count] = vertInfo[i];					
          		}	
			}
			
			if (fSubsetMethod.equals("Vertical"))
			{	  
				// Handle vertical subsetting information.
				Object []		vertInfo;
				try 
				{
					vertInfo = fVertical.getAllVerticalSubsets();
				}
				catch (InvalidSubset e2)
				{
        			importButton.setEnabled(true);
        			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return;
				} 
	
				// Display command string for vertical boxes.
				if ( fVertical.getNumVerticalSubsets() > 0 )
				{
					// Create an array of string representing the subsetting info for each box.
					String[]		strDim = fVertical.toStrings();
					for (i = 0; i < strDim.length; i++)
					{
						matlabCommand = matlabCommand + "," + "'Vertical'," + "{";
						matlabCommand = matlabCommand + strDim[i] + "}";
					}
				}
	          	// Add vertical subset information to the Matlab arguments.
	          	--count;
          		for (i = 0; i < vertInfo.length; i++)
          			args[++count] = vertInfo[i];					
			}			
				
             
			if (fSubsetMethod.equals("Direct Index"))
            {
                double[] startVals 	= new double[ fileNode.getDimensionInfo().length];
				double[] strideValues = new double[ fileNode.getDimensionInfo().length];
				double[] endVals 	= new double[ fileNode.getDimensionInfo().length];
				String strStartVal = "";
				String strStrideVal = "";
				String strEndVal = "";

                // The method name is passed to MATLAB as "Index".
                args[count] = "Index";
                
				for(i = 0; i< fileNode.getDimensionInfo().length; ++i)
				{
					try
					{
					startVals[i] = fTable.getValueAt(i,0);
					strideValues[i] = fTable.getValueAt(i,1);
					endVals[i] = fTable.getValueAt(i,2);
					strStartVal = strStartVal + startVals[i] + " ";
					strStrideVal = strStrideVal + strideValues[i] + " ";
					strEndVal = strEndVal + endVals[i] + " ";
					// Start, stride and end are 1-based and must be at least 1; unlike tile values
					// they are passed unshifted. Appending doubles makes the echoed vectors read
					// like "[1.0 2.0 ]".
					if(startVals[i] < 1 || strideValues[i] < 1 || endVals[i] < 1)
					{
						throw new NumberFormatException();
					}
					}
					catch (NumberFormatException nfm)
					{
						showMessageDialog(Importer.getResourceString("err.lessthanone"));
	        			importButton.setEnabled(true);
	        			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						return;
					}
				}
				
				Object[] indexStructVector = new Object[3];
				indexStructVector[0] = startVals;
				indexStructVector[1] = strideValues;
				indexStructVector[2] = endVals;
				args[++count] = indexStructVector;
				
				matlabCommand = matlabCommand + "," + "'Index'" + ", {" + "[" +
					strStartVal + "]" + "," +
					"[" + strStrideVal + "]" + "," +
					"[" + strEndVal + "]}";

            }
			matlabCommand = matlabCommand + ");";
            // Call the switch yard to import this case.
            callMatlab( funcName, args, 3, new importObserver(e));
		}

		echoMatlabCommand( matlabCommand );

	} // doImport

	/*********************************************
	* doReset()
	*
	* Resets the values when the Reset
	* button is hit.
	**********************************************/

	public void doReset (ActionEvent e)
	{
		GridFieldNode fileNode = (GridFieldNode)getFileNode();

		reset();
		setVariableName(fileNode.getFieldName());
		fTimeParam.clearContents();
		fInterpBoxPane.clearContents();
		fPixelsBoxPane.clearContents();
		fBoxPane.clearContents();
		fTileParam.clearContents();


		// Restores the same defaults as createNDSubsetTable. fTable and fVertical must already
		// exist from createNDSubsetTable and createVertical.
		for(int i =0; i < fileNode.getDimensionInfo().length; ++i)
		{
			fTable.setValueAt(1,i,0);
			fTable.setValueAt(1,i,1);
			fTable.setValueAt(fileNode.getDimensionInfo()[i].getSize(),i,2);		
		}
		fVertical.reset();

	} // doReset

	/**********************************************************************
	**   Listener for the MJRadioButtons.
	**********************************************************************/
	class actionListener implements ActionListener 
	{
		//
		// Public methods
		//
		public actionListener()
		{
			super();
		}

		/* actionPerformed from interface ActionListener */
		public void actionPerformed (ActionEvent e) 
		{
			// Variables:
			MJRadioButton		radioButton	= (MJRadioButton)e.getSource();
	 
			// Save selected method.
			fSubsetMethod = radioButton.getName();
			// Redo the subsetting box appropriately
			// Remove the TextBoxRows and insert different rows if the selection
			// requires that.
			if (fSubsetMethod.equals("None"))
				{
					// Each branch empties both panels first. fTimePane and fVertical are shared by
					// several methods, and a Swing component sits in only one container, so they
					// are removed and re-added on every change.
					centerPane.removeAll();
					rightA.removeAll();
				  	rightA.setBorder(BorderFactory.createEmptyBorder());
				} 
				else if (fSubsetMethod.equals("Geographic Box"))
				{
					centerPane.removeAll();
					centerPane.setLayout(new BoxLayout(centerPane, BoxLayout.Y_AXIS));
					centerPane.add(Box.createRigidArea(new Dimension(0,15)));
					centerPane.add(fBoxPane);	
					centerPane.add(Box.createVerticalGlue());
					rightA.removeAll();
					// fTimePane is right-aligned for Time and left-aligned here, so its alignment
					// is set again each time it is shown.
					fTimePane.setAlignmentX(LEFT_ALIGNMENT);
					rightA.add(fTimePane);
		            // fVertical must have been created by createVertical before Geographic Box,
		            // Time or Vertical is chosen.
		            fVertical.setAlignmentX(LEFT_ALIGNMENT);
					rightA.add(fVertical);
					rightA.setBorder(BorderFactory.createTitledBorder( Importer.getResourceString("subsetting.optional") ));
					// Capping rightA at its preferred size stops BoxLayout from stretching it.
					rightA.setMaximumSize(rightA.getPreferredSize());
				} 
				else if ( fSubsetMethod.equals("Direct Index"))
				{
					rightA.removeAll();
					rightA.setBorder(BorderFactory.createEmptyBorder());
					rightA.setMaximumSize(rightA.getPreferredSize());
					centerPane.removeAll();
					centerPane.add(Box.createRigidArea(new Dimension(15,15)));
		 			centerPane.add(fTable);
					centerPane.add(Box.createVerticalGlue());
		 			fTable.repaint();     
				} 
				else if (fSubsetMethod.equals("Interpolate"))
				{
					centerPane.removeAll();
					centerPane.add(Box.createRigidArea(new Dimension(0,15)));
					centerPane.add(fInterpBoxPane);
					centerPane.add(Box.createVerticalGlue());
					rightA.removeAll();
				  	rightA.setBorder(BorderFactory.createEmptyBorder());
					rightA.setMaximumSize(rightA.getPreferredSize());
				}	
				else if (fSubsetMethod.equals("Pixels"))
				{
					centerPane.removeAll();
					centerPane.add(Box.createRigidArea(new Dimension(0,15)));
					centerPane.add(fPixelsBoxPane);
					centerPane.add(Box.createVerticalGlue());
					rightA.removeAll();
				  	rightA.setBorder(BorderFactory.createEmptyBorder());
					rightA.setMaximumSize(rightA.getPreferredSize());
				}
				else if (fSubsetMethod.equals("Time"))
				{  	
					centerPane.removeAll();
					rightA.removeAll();
					rightA.setBorder(BorderFactory.createEmptyBorder());
					fTimePane.setAlignmentX(RIGHT_ALIGNMENT);					
					rightA.add(fTimePane);					
// Vertical.
					MJPanel		verticalPane = new MJPanel();
					verticalPane.setBorder(BorderFactory.createTitledBorder (Importer.getResourceString("subsetting.optional")));
					verticalPane.setLayout(new BoxLayout (verticalPane, BoxLayout.Y_AXIS));
					verticalPane.setAlignmentX(RIGHT_ALIGNMENT);
		            fVertical.setAlignmentX(RIGHT_ALIGNMENT);
					verticalPane.add(fVertical);
					rightA.add(verticalPane);
									rightA.setMaximumSize(rightA.getPreferredSize());
				}
				else if (fSubsetMethod.equals("Tile")) 
				{
					centerPane.removeAll();
					centerPane.add(Box.createRigidArea(new Dimension(15,60)));
					centerPane.add(fTileParam);
					centerPane.add(Box.createVerticalGlue());
					rightA.removeAll();
				  	rightA.setBorder(BorderFactory.createEmptyBorder());
					rightA.setMaximumSize(rightA.getPreferredSize());
				}
				else if (fSubsetMethod.equals("Vertical")) 
				{
					centerPane.removeAll();
					centerPane.setLayout(new BoxLayout(centerPane,BoxLayout.Y_AXIS));
					centerPane.add(Box.createRigidArea(new Dimension(60,10)));
					rightA.removeAll();
					rightA.add(Box.createRigidArea(new Dimension(0, 100)));
					rightA.add(fVertical);
				  	rightA.setBorder(BorderFactory.createEmptyBorder());
					rightA.setMaximumSize(rightA.getPreferredSize());
				}
			// Show the new box.
			centerPane.revalidate();
			centerPane.repaint();
			rightA.revalidate();
			rightA.repaint();
			GridFieldImport.this.repaint();
		}

	}

} // CLASS GridFieldImport
