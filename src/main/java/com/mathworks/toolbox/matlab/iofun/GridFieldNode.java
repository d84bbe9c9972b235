/*
 * Represents one field of a grid and keeps the user's entries from the grid field import pane so
 * they can be written back into that pane later. storeImportSettings copies each pane value into a
 * field of this node. restoreImportSettings first rebuilds the pane's vertical-subset and
 * subset-table parts for this node, then writes the saved values back and re-applies the button
 * selection last.
 */
package com.mathworks.toolbox.matlab.iofun;

import javax.swing.ButtonModel;
import javax.swing.ImageIcon;

/**
 * Data node representing a GridField/Rank/Field set.
 */
class GridFieldNode extends DataNode
{	
	private String fFieldName;
	private Object[] fVerticalSubsets;
	// Saved import panel settings
	private String[] fCorner1             = {"", ""};
	/**
	 * Like the other saved string pairs, these two empty strings are what a restore writes if no
	 * store has happened yet.
	 */
	private String[] fCorner2             = {"", ""};
	private String[] fInterpCorner1       = {"", ""};
	private String[] fInterpCorner2       = {"", ""};
	private String[] pixelCorner1         = {"", ""};
	private String[] pixelCorner2         = {"", ""};
	private String[] fTileParams          = {"", ""};
	private String[] fTimeParams          = {"", ""};
  	private String   fMlVarName;
  	private boolean  fIsMetaDataDisplay;
    private ButtonModel fSelectedButton = null;
    private String[][] fVerticalValues = null;
  	
	
	public GridFieldNode(String hdfFileName, String gridName, String fieldName, int gridID, Object[] verticalSubsets)
	{
		// The field name becomes the tree label, and setDataSetName then replaces the base data
		// set name with the grid name, so getDataSetName returns the grid and getFieldName returns
		// the field.
		super(hdfFileName, fieldName);
		
		
		
		setDataSetName(gridName);
		
		fFieldName = fieldName;
		fVerticalSubsets = verticalSubsets;
		

		fMlVarName = fieldName;
			
	}

    public ImportPane getImportPane()
    {
        return GridFieldImport.getInstance();
    }
	
	public String getFieldName()
	{
		return fFieldName;
		
	}

    public int getType()
    {
        return HDFNodeTypeConstants.GRID_FIELD_TYPE;
    }

    public ImageIcon getNodeRenderingIcon()
    {
    	ImageIcon icon = new ImageIcon(Importer.class.getResource("resources/HDF_gridfieldset.gif"));
    	return icon;
    }

	public void storeImportSettings(ImportPane pane)
	{
		// The cast throws ClassCastException unless the pane is a GridFieldImport, and the same
		// holds in restoreImportSettings.
		GridFieldImport thisPane = (GridFieldImport)pane;
		
		// Save settings
		fTimeParams        = thisPane.getTimeString();
		fTileParams        = thisPane.getTileString();
		fCorner1           = thisPane.getBoxCorner1String();
		fCorner2           = thisPane.getBoxCorner2String();
		fInterpCorner1     = thisPane.getInterpCorner1String();
		fInterpCorner2     = thisPane.getInterpCorner2String();
		pixelCorner1       = thisPane.getPixelCorner1String();
		pixelCorner2       = thisPane.getPixelCorner2String();
		
		fMlVarName = thisPane.getVariableName();
		
		fIsMetaDataDisplay = thisPane.getImportMetaDataDisplay();

        fSelectedButton = thisPane.getSelectedButton();
        
        fVerticalValues = thisPane.storeVertical();

	}

    public void restoreImportSettings(ImportPane pane)
    {   	
    	GridFieldImport thisPane = (GridFieldImport)pane;
    	
        // Setup the pane with the vertical subsets settings
        thisPane.createVertical(fVerticalSubsets);
        
		thisPane.createNDSubsetTable(this);
		// Requires setDimensions to have been called with a non-null array beforehand, because the
		// constructor leaves getDimensionInfo returning null.
		thisPane.setNumTileDims(getDimensionInfo().length);

    	thisPane.setTimeString(fTimeParams);
		thisPane.setTileString(fTileParams);
		thisPane.setBoxCorner1String(fCorner1);
		thisPane.setBoxCorner2String(fCorner2);
		thisPane.setInterpCorner1String(fInterpCorner1);
		thisPane.setInterpCorner2String(fInterpCorner2);
		thisPane.setPixelCorner1String(pixelCorner1);
		thisPane.setPixelCorner2String(pixelCorner2);
		
		thisPane.setVariableName(fMlVarName);
		thisPane.setDataSetLabel(fFieldName);

 		thisPane.setImportMetaDataDisplay(fIsMetaDataDisplay);
 		
        // Both guards skip values that stay null until the first store, leaving the pane's own
        // selection and vertical values in place.
        if(fSelectedButton != null) {
            thisPane.setSelectedButton(fSelectedButton);
        }
        if(fVerticalValues != null) {
            thisPane.restoreVertical(fVerticalValues);
        }
        // Re-applies whichever selection the pane now holds, restored or not, after the vertical
        // values have been written.
        thisPane.setSelectedButton(thisPane.getSelectedButton());
		
	    
    	
    }
}
