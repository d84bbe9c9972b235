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
		SDSImport hDFSDSImport = (SDSImport)importPane;
		fTableValues = hDFSDSImport.storeTableValues();
		this.fMatlabVarName = hDFSDSImport.getVariableName();
		this.fIsMetaDataDisplay = hDFSDSImport.getImportMetaDataDisplay();
	}
	
	//For SDS, rebuild the subset table for this node, then restore its stored values.
	public void restoreImportSettings(ImportPane importPane){
		SDSImport hDFSDSImport = (SDSImport)importPane;
		hDFSDSImport.addNDSubsetTable(this);
		hDFSDSImport.restoreTableValues(fTableValues);
		
		hDFSDSImport.setVariableName(this.fMatlabVarName);
		hDFSDSImport.setDataSetLabel(this.fDataSetName);
		hDFSDSImport.setImportMetaDataDisplay(this.fIsMetaDataDisplay);
	}
}
