/*
 * Holds one scientific dataset's import choices, the subset table values, the MATLAB variable name
 * and the metadata-display flag, and moves them to and from the shared SDSImport pane. The
 * dimension info goes to the superclass, and the pane reads it back to size the subset table.
 */
package com.mathworks.toolbox.matlab.iofun;

import javax.swing.ImageIcon;

/** HDF ScientificDataSet Node specialization */
class SDSNode extends DataNode {
	
	public int getType(){
		return HDFNodeTypeConstants.SDS_TYPE;
	}
	
	private String[] fTableValues;

	private String fMatlabVarName; 
	private boolean fIsMetaDataDisplay;
	private String fDataSetName;
	
	public SDSNode( String hdfFileName, String dataSetName,DimensionInfo[] dims ) {
		super(hdfFileName, dataSetName, dims);
		// This stays null until the first storeImportSettings call.
		fTableValues = null;
		fMatlabVarName = dataSetName;
		fDataSetName = dataSetName;
	}
	
	public ImportPane getImportPane(){
		return SDSImport.getInstance();
	}
	
	public ImageIcon getNodeRenderingIcon(){
		ImageIcon icon = new ImageIcon(Importer.class.getResource("resources/HDF_SDS.gif"));	
		
		return icon;
	}

	//Remember that each table is property of each import pane...
	public void storeImportSettings(ImportPane importPane){
		SDSImport sdsImport = (SDSImport)importPane;
		fTableValues = sdsImport.storeTableValues();
		this.fMatlabVarName = sdsImport.getVariableName();
		this.fIsMetaDataDisplay = sdsImport.getImportMetaDataDisplay();
	}
	
	//For SDS, rebuild the subset table for this node, then restore its stored values.
	public void restoreImportSettings(ImportPane importPane){
		SDSImport sdsImport = (SDSImport)importPane;
		// The pane is shared, so its table is rebuilt for this node's dimensions, filled with
		// start 1, stride 1 and count equal to each size. This must run before restoreTableValues,
		// which would otherwise write into the previous node's table.
		sdsImport.addNDSubsetTable(this);
		sdsImport.restoreTableValues(fTableValues);
		
		sdsImport.setVariableName(this.fMatlabVarName);
		sdsImport.setDataSetLabel(this.fDataSetName);
		sdsImport.setImportMetaDataDisplay(this.fIsMetaDataDisplay);
	}
}
