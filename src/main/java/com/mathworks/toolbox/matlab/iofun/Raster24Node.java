/*
 * Keeps one 24-bit raster dataset's import choices, the MATLAB variable name and the
 * metadata-display flag, and moves them between this node and the pane from getImportPane:
 * storeImportSettings reads them off the pane, and restoreImportSettings writes them back along
 * with the dataset label.
 */
package com.mathworks.toolbox.matlab.iofun;

import javax.swing.ImageIcon;

class Raster24Node extends DataNode {
	private String mlVarName;

	private boolean isMetaDataDisplay =  false;
  
	public Raster24Node( String hdfFileName, String dataSetName, int ref) {
		super(hdfFileName, dataSetName);
		// The variable name defaults to the dataset name until storeImportSettings replaces it
		// with what the user typed.
		this.mlVarName = dataSetName;
	}

	public ImportPane getImportPane(){
		return Raster24ImageImport.getInstance();
	}
	
	public int getType(){
		return HDFNodeTypeConstants.RASTER24_TYPE;
	}
	public void storeImportSettings(ImportPane importPane){
		mlVarName  = importPane.getVariableName();	
		isMetaDataDisplay = importPane.getImportMetaDataDisplay(); 
	}

	public void restoreImportSettings(ImportPane importPane){
		importPane.setVariableName(mlVarName);
		importPane.setDataSetLabel(getDataSetName());
		importPane.setImportMetaDataDisplay(isMetaDataDisplay);
	}
	
	public ImageIcon getNodeRenderingIcon(){
		ImageIcon icon = new ImageIcon(Importer.class.getResource("resources/HDF_rasterimage.gif"));	
		return icon;
	}

}
