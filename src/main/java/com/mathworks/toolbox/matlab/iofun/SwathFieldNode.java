/*
 * Holds the import choices for one swath field of an HDF file, so that a single SwathFieldImport
 * pane can serve every swath field node. When the user leaves the node, storeImportSettings copies
 * the pane's modes, time and box-corner strings, variable name, metadata flag and selected button
 * into this node's fields. When the node is shown again, restoreImportSettings rebuilds the pane's
 * vertical-subset and subset-table parts and writes the saved values back. Until the first store,
 * the field defaults are used: empty time and corner strings, null modes and no selected button.
 */
package com.mathworks.toolbox.matlab.iofun;

import java.net.URL;

import javax.swing.ButtonModel;
import javax.swing.ImageIcon;

/**
 * The node to represent a swath field in an HDF file.
 */
class SwathFieldNode extends DataNode {

    /**
     * Null until the first store; while these stay null, restoreImportSettings leaves the pane's
     * cross-track and geolocation modes as they are.
     */
    private Object   fCrossTrackMode = null; 
    private Object   fGeoLocMode = null;
    private boolean  fIsMetaDataDisplay = false;
    private Object[] fVerticalSubsets;
    /**
     * Two-element string pairs that stay empty until stored. They are written to the pane on every
     * restore, so a node that was never edited clears whatever another node left in those boxes.
     */
    private String[] fTimeParams = {"", ""};
    private String[] fCorner1 = {"", ""};
    private String[] fCorner2 = {"", ""};
    private String   fFieldname;
    private ButtonModel fSelectedButton = null;
    private String   fMatlabVarName;

    public SwathFieldNode(String    hdfFileName,
                            String dataSetName,
                            String fieldname, 
                                int swathID, 
                           Object[] vsubsets) {

        super(hdfFileName, fieldname);
        setDataSetName(dataSetName);
        fFieldname = fieldname;
        fVerticalSubsets = vsubsets;
        // The MATLAB variable name starts as the field name and changes only when the user edits
        // it in the pane.
        fMatlabVarName = fFieldname;
    }
    
    
    public ImportPane getImportPane() {
        return SwathFieldImport.getInstance();
    }

    public ImageIcon getNodeRenderingIcon() {
        URL nodeIconURL = Importer.class.getResource("resources/HDF_swath.gif"); //$NON-NLS-1$
        return new ImageIcon(nodeIconURL);
    }
    
    
    public int getType() {
        return HDFNodeTypeConstants.SWATH_FIELD_TYPE;
    }


    public void storeImportSettings(ImportPane pane) {
        SwathFieldImport sfi = (SwathFieldImport) pane;

        fCrossTrackMode = sfi.getCrossTrackMode();
        fGeoLocMode = sfi.getGeoLocMode();
        
	fTimeParams = sfi.getTimeString();
	fCorner1 = sfi.getBoxCorner1String();
	fCorner2 = sfi.getBoxCorner2String();

        fMatlabVarName      = sfi.getVariableName();
        fIsMetaDataDisplay = sfi.getImportMetaDataDisplay();
        fSelectedButton = sfi.getSelectedButton();
    }
    
    
    public void restoreImportSettings(ImportPane pane) {
        SwathFieldImport sfi = (SwathFieldImport) pane;
        // The vertical-subset controls and the subset table are rebuilt from this node first,
        // because the shared pane may still show another node's.
        sfi.createVertical(fVerticalSubsets);
        sfi.createNDSubsetTable(this);

	sfi.setTimeString(fTimeParams);
   	sfi.setBoxCorner1String(fCorner1);
   	sfi.setBoxCorner2String(fCorner2);

        if (fCrossTrackMode != null) {
            sfi.setCrossTrackMode(fCrossTrackMode);
        } 
        if (fGeoLocMode != null) {
            sfi.setGeoLocMode(fGeoLocMode);
        } 
        if (fSelectedButton != null) {
            sfi.setSelectedButton(fSelectedButton);
        }
        sfi.setVariableName(fMatlabVarName);        
        sfi.setDataSetLabel(fFieldname);
        sfi.setImportMetaDataDisplay(fIsMetaDataDisplay);
        sfi.setSelectedButton(sfi.getSelectedButton());
    }

    public String getFieldname() {return fFieldname;}
}
