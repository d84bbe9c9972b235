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
	private String				fSubsetMethod = "None";
	private int					fNumTileDims;
	private VerticalSubsetPanel fVertical;
	
	private static GridFieldImport sTheInstance = null;
	
	// Constructor. Defines the interface components.
	private GridFieldImport()
	{
		super();
		
		TitledBorder	aBorder;
		MJRadioButton	radioButton1;
		MJRadioButton	radioButton2;
		MJRadioButton	radioButton3;
		MJRadioButton	radioButton4;
		MJRadioButton	radioButton5;
		MJRadioButton	radioButton6;
		MJRadioButton	radioButton7;
		MJRadioButton	radioButton8;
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
		fButtonGroup = new ButtonGroup();
		
		radioButton1 = createRadioButton (Importer.getResourceString("subsetting.none"));
		radioButton1.setName("None");
		radioButton1.setSelected(true);
		leftA.add(radioButton1);

		radioButton2 = createRadioButton (Importer.getResourceString("subsetting.index"));
		radioButton2.setName("Direct Index");
		leftA.add(radioButton2);

		radioButton3 = createRadioButton (Importer.getResourceString("subsetting.box"));
		radioButton3.setName("Geographic Box");
		leftA.add(radioButton3);

		radioButton4 = createRadioButton (Importer.getResourceString("subsetting.interp"));
  		radioButton4.setName("Interpolate");
		leftA.add(radioButton4);
  
        radioButton5 = createRadioButton (Importer.getResourceString("subsetting.pixels"));
  		radioButton5.setName("Pixels");
		leftA.add(radioButton5);

	    radioButton6 = createRadioButton (Importer.getResourceString("subsetting.tile"));
	    radioButton6.setName("Tile");
		leftA.add(radioButton6);

	    radioButton7 = createRadioButton (Importer.getResourceString("subsetting.time"));
	    radioButton7.setName("Time");
		leftA.add(radioButton7);

	    radioButton8 = createRadioButton ("Vertical");
	    radioButton8.setName("Vertical");
	    radioButton8.setText(Importer.getResourceString("subsetting.vertical"));
		leftA.add(radioButton8);
		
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
		model.setPressed (true);
		model.setArmed (true);
		model.setPressed (false);
		model.setArmed (false);
	} // setSelectedButton

	protected void createNDSubsetTable( DataNode fileNode )
	{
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
		Object 		objVector[];
		String 		structName = "hdftoolswitchyard";

		// variables related to the data to import
		String fIOCommand ="";
		GridFieldNode fileNode = null;
		String fileName = getFilename();
		String filePath = getDataSetName();
		String hdfDataSetName = "";
		
		// Grab the write button
		MJButton	writeButton	= (MJButton)e.getSource();
		fileNode = (GridFieldNode)getFileNode();
		hdfDataSetName = fileNode.getFieldName();
		int numStructs, i;

		// get the number of structures to create and allocate the arrays
		numStructs = 7;

		// check which buttons are selected and allocate based on where to import
		if( fSubsetMethod.equals("Direct Index") )
			numStructs += 2;
		if (fSubsetMethod.equals("Time"))
		  {
		  	numStructs += 2;
		  	numStructs += ( fVertical.getNumVerticalSubsets() * 2 );
		  }
		if (fSubsetMethod.equals("Pixels"))
			numStructs += 2;
		if( fSubsetMethod.equals("Interpolate") )
		  numStructs += 2;
		if (fSubsetMethod.equals("Geographic Box"))
			{
				if (!fTimeParam.isEmpty())
					numStructs += 2;
				numStructs += 2;
				numStructs += ( fVertical.getNumVerticalSubsets() * 2 );
			}
		
 		if (fSubsetMethod.equals("Tile"))
 			numStructs += 2;
 		
 		if (fSubsetMethod.equals("Vertical"))
 			numStructs += 2 * fVertical.getNumVerticalSubsets();


		objVector = new Object[numStructs];

		// Build the name to the new variable to make in MATLAB
		objVector[0] = "hdfguiread";
		
		if (getImportMetaDataDisplay() == true)
		{
	      	objVector[1] = new Integer(1);
		}
	    else
	    {
	    	objVector[1] = new Integer(0);
	    }
	      
	      
		objVector[2] = new Integer(fileNode.getType());
		objVector[3] = fileName;
		objVector[4] = filePath;
		objVector[5] = getVariableName();
		objVector[6] = hdfDataSetName;

		int count = 6;

		// Build an array of strings to be used as the parameter fields of the
		// hdfread command structure display.
		fIOCommand = objVector[5] + " = hdfread(" + "'" +
				fileName + "'" + "," + "'" + filePath + "'" +
				"," + "'Fields'," + "'" + hdfDataSetName + "'";

		// Vertical with no vertical subsets filled in imports the whole field, as None does.
		if (fSubsetMethod.equals("None") || (fSubsetMethod.equals("Vertical") && fVertical.getNumVerticalSubsets() == 0))
		{
		  fIOCommand = fIOCommand + ")";

          // Call the switch yard to import this case.
          callMatlab( structName, objVector, 3, new importObserver(e));
		}
		else
		{
            objVector[++count] = fSubsetMethod;
            
            // Read in the subsetting information for the Interpolate and Pixels
            // options if they were entered into the fields.
            if(fSubsetMethod.equals("Interpolate"))
            	{
            		try
            		{
            			objVector[++count] = fInterpBoxPane.getBoxBounds();	
            		}
            		catch (NumberFormatException nfm)
            		{
            			showMessageDialog(Importer.getResourceString("err.longlat"));
            			writeButton.setEnabled(true);
            			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            			return;
            		}
            		
            		fIOCommand = fIOCommand + ",'" + fSubsetMethod +
            			"'," + "{" + fInterpBoxPane.toString() + "}";
            	}
            	
            if(fSubsetMethod.equals("Pixels"))
            	{
            		try
            		{
            			objVector[++count] = fPixelsBoxPane.getBoxBounds();	
            		}
            		catch (NumberFormatException nfm)
            		{
            			showMessageDialog(Importer.getResourceString("err.longlat"));
            			writeButton.setEnabled(true);
            			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            			return;
            		}
            		
            		fIOCommand = fIOCommand + ",'" + fSubsetMethod +
            			"'," + "{" + fPixelsBoxPane.toString() + "}";
            	}

            // Read in subsetting information for Geographic Box option.
            if(fSubsetMethod.equals("Geographic Box"))
            {
        		// The method name is passed to MATLAB as "Box".
        		objVector[count] = "Box";
        		try
        		{
        			objVector[++count] = fBoxPane.getBoxBounds();	
        		}
        		catch (NumberFormatException nfm)
        		{
        			showMessageDialog(Importer.getResourceString("err.longlat"));
        			writeButton.setEnabled(true);
        			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        			return;
        		}
        		fIOCommand = fIOCommand + "," + "'Box'," + "{" + fBoxPane.toString() + "}";

				// Handle vertical subsetting information.
				Object []		vertInfo;
				try 
				{
					vertInfo = fVertical.getAllVerticalSubsets();
				}
				catch (InvalidSubset e2)
				{
        			writeButton.setEnabled(true);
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
						fIOCommand = fIOCommand + "," + "'Vertical'," +
							"{";
						fIOCommand = fIOCommand + strDim[i] + "}";
					}
				}

				// Add vertical subset information to the Matlab arguments.
				for (i = 0; i < vertInfo.length; i++)
				{
					objVector[++count] = vertInfo[i];					
				}							
								
				// Get any temporal information.
				if (!fTimeParam.isEmpty()) 
				{
					objVector[++count] = "Time";
					try
					{
						objVector[++count] = fTimeParam.getValues();
					}
					catch (NumberFormatException nfm)
					{
						showMessageDialog(Importer.getResourceString("err.time"));
        				writeButton.setEnabled(true);
        				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						return;
					}
					fIOCommand = fIOCommand + "," + "'Time'," + "{" +
						fTimeParam.getStrings()[0] + "," + fTimeParam.getStrings()[1] + "}";
				}
            }
            if (fSubsetMethod.equals("Tile"))
            {
				try
				{
					double[] result = fTileParam.getDelimitedArray();
					if (result.length != fNumTileDims)
						throw new NumberFormatException();
					
					for (i = 0; i < result.length; i++)
					{
						if (result[i] < 1) {
							throw new NumberFormatException();
						}
						else {
							result[i] -= 1;  // 1-based to 0-based
						}
					}
						
					objVector[++count] = result;
					fIOCommand = fIOCommand + ",'Tile',[" + fTileParam.getStrings()[0] + "]";
				}
				catch (NumberFormatException nfm)
				{
					showMessageDialog(Importer.getResourceString("err.tile") + " " +
						fNumTileDims + " " + Importer.getResourceString("err.tile2"));
					writeButton.setEnabled(true);
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return;
				}
			}
			
			if (fSubsetMethod.equals("Time"))
			{	  
				try
				{
					objVector[++count] = fTimeParam.getValues();
				}
				catch (NumberFormatException nfm)
				{
					showMessageDialog (Importer.getResourceString("err.time"));
					writeButton.setEnabled(true);
        			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return;
				}
				
				fIOCommand = fIOCommand + ",'Time'," + "{" + fTimeParam.getStrings()[0] + "," + fTimeParam.getStrings()[1] + "}";
			
			
				// Handle vertical subsetting information.
				Object []		vertInfo;
				try 
				{
					vertInfo = fVertical.getAllVerticalSubsets();
				}
				catch (InvalidSubset e2)
				{
        			writeButton.setEnabled(true);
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
						fIOCommand = fIOCommand + "," + "'Vertical'," +
							"{";
						fIOCommand = fIOCommand + strDim[i] + "}";
					}
				}
			
	          	// Add vertical subset information to the Matlab arguments.
          		for (i = 0; i < vertInfo.length; i++)
          		{
          			objVector[++count] = vertInfo[i];					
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
        			writeButton.setEnabled(true);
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
						fIOCommand = fIOCommand + "," + "'Vertical'," + "{";
						fIOCommand = fIOCommand + strDim[i] + "}";
					}
				}
	          	// Add vertical subset information to the Matlab arguments.
	          	--count;
          		for (i = 0; i < vertInfo.length; i++)
          			objVector[++count] = vertInfo[i];					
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
                objVector[count] = "Index";
                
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
					if(startVals[i] < 1 || strideValues[i] < 1 || endVals[i] < 1)
					{
						throw new NumberFormatException();
					}
					}
					catch (NumberFormatException nfm)
					{
						showMessageDialog(Importer.getResourceString("err.lessthanone"));
	        			writeButton.setEnabled(true);
	        			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						return;
					}
				}
				
				Object[] indexStructVector = new Object[3];
				indexStructVector[0] = startVals;
				indexStructVector[1] = strideValues;
				indexStructVector[2] = endVals;
				objVector[++count] = indexStructVector;
				
				fIOCommand = fIOCommand + "," + "'Index'" + ", {" + "[" +
					strStartVal + "]" + "," +
					"[" + strStrideVal + "]" + "," +
					"[" + strEndVal + "]}";

            }
			fIOCommand = fIOCommand + ");";
            // Call the switch yard to import this case.
            callMatlab( structName, objVector, 3, new importObserver(e));
		}

		echoMatlabCommand( fIOCommand );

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
					fTimePane.setAlignmentX(LEFT_ALIGNMENT);
					rightA.add(fTimePane);
		            fVertical.setAlignmentX(LEFT_ALIGNMENT);
					rightA.add(fVertical);
					rightA.setBorder(BorderFactory.createTitledBorder( Importer.getResourceString("subsetting.optional") ));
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
