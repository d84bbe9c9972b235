/*
 * Keeps one 8-bit raster dataset's import choices, the MATLAB variable name, its colormap name and
 * the metadata-display flag, and copies them to and from the shared Raster8ImageImport pane.
 */
package com.mathworks.toolbox.matlab.iofun;

import javax.swing.ImageIcon;

class Raster8Node extends DataNode {
	private String mlVarName;
	private String colormap;
	private boolean isMetaData = false;

	public Raster8Node( String hdfFileName, String dataSetName, int ref) {
		super(hdfFileName, dataSetName);
		this.mlVarName = dataSetName;
		// For a dataset named img, the colormap defaults to img_map.
		this.colormap = mlVarName + "_map"; // default colormap name
	}

	public ImportPane getImportPane(){
		return Raster8ImageImport.getInstance();
	}

	public int getType(){
		return HDFNodeTypeConstants.RASTER8_TYPE;
	}

	public void storeImportSettings(ImportPane importPane){
		// The cast relies on the pane coming from getImportPane, which returns a
		// Raster8ImageImport.
		Raster8ImageImport rasterImport = (Raster8ImageImport)importPane;
		this.colormap  = rasterImport.getColormap();
		this.mlVarName  = rasterImport.getVariableName();	
		this.isMetaData= rasterImport.getImportMetaDataDisplay();
	}

	public void restoreImportSettings(ImportPane importPane){
		Raster8ImageImport rasterImport = (Raster8ImageImport)importPane;
		// setColormap runs the stored name through legalname before showing it.
		rasterImport.setColormap(this.colormap);
		rasterImport.setVariableName(this.mlVarName);		
		rasterImport.setDataSetLabel(getDataSetName());
		rasterImport.setImportMetaDataDisplay(this.isMetaData);
	}

	public ImageIcon getNodeRenderingIcon(){
		ImageIcon icon = new ImageIcon(Importer.class.getResource("resources/HDF_rasterimage.gif"));	
		return icon;
	}

	
}
