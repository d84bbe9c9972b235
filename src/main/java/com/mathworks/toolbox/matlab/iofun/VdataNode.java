/*
 * Holds the state of one Vdata table: its field names and row count, and the import choices last
 * made for it in the shared VdataImport pane. storeImportSettings copies the pane's first record,
 * record count, field selections, variable name and metadata flag into this node.
 * restoreImportSettings loads the field list and writes back whichever saved values are non-null.
 */
package com.mathworks.toolbox.matlab.iofun;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * The node to represent the Vdatas in an HDF4 file.
 */
class VdataNode extends DataNode {
    private String[] fFieldnames = null; 
    /**
     * Null until the first store, so the first restore keeps whatever the first-record box already
     * shows.
     */
    private String   fFirstRecord = null;
    private String   fNumRecords = null;
    private int[]    fSelectedFields = null; 
    private String   fMatlabVarName;  
    private boolean  fIsMetaDataDisplay;
    private int      fNumRows;
    

    public VdataNode(String    hdfFileName, 
                     String    datasetName, 
                     int numRows, 
                     String[]   fields) { 
        
        super(hdfFileName, datasetName);
        fFieldnames = fields;
        fNumRows = numRows;
        // The record count starts at the full row count, so the first restore fills that box with
        // every row, for example "250" for 250 rows.
        fNumRecords = fNumRows + "";//$NON-NLS-1$
        fMatlabVarName = datasetName;
    }
    
    public ImportPane getImportPane () {
        return VdataImport.getInstance();
    }
    
    public ImageIcon getNodeRenderingIcon () {
        URL nodeIconURL = Importer.class.getResource("resources/HDF_VData.gif"); //$NON-NLS-1$
        return new ImageIcon(nodeIconURL);
    }
    
    public int getType() {
        return HDFNodeTypeConstants.VDATA_TYPE;
    }

    public int getNumRows() {
        return fNumRows;
    }

    public void storeImportSettings(ImportPane pane) {
            VdataImport vi = (VdataImport) pane;
            fFirstRecord = vi.getFirstRecord();
            fNumRecords = vi.getNumRecords();
            fSelectedFields = vi.getFieldSelections();
            fMatlabVarName = vi.getVariableName();
            fIsMetaDataDisplay = vi.getImportMetaDataDisplay();
        }

    public void restoreImportSettings(ImportPane pane) {
        VdataImport vi = (VdataImport) pane;
        // The field names are set before the selections because the selection indices refer to
        // positions in this list.
        vi.setListData(fFieldnames);
        if (fFirstRecord != null) 
            vi.setFirstRecord(fFirstRecord);
        if (fNumRecords != null)
            vi.setNumRecords(fNumRecords);
        if (fSelectedFields != null) 
            vi.setFieldSelections(fSelectedFields);
        vi.setVariableName(fMatlabVarName);
        vi.setDataSetLabel( getDataSetName());
        vi.setImportMetaDataDisplay(fIsMetaDataDisplay);
        }

}
