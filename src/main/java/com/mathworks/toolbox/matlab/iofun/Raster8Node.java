package com.mathworks.toolbox.matlab.iofun;

import javax.swing.ImageIcon;

class Raster8Node extends DataNode {
	private String mlVarName;
	private String colormap;
	private boolean isMetaData = false;

	public Raster8Node( String hdfFileName, String dataSetName, int ref) {
		super(hdfFileName, dataSetName);
		this.mlVarName = dataSetName;
		this.colormap = mlVarName + "_map"; // default colormap name
	}

	public ImportPane getImportPane(){
		return Raster8ImageImport.getInstance();
	}

	public int getType(){
		return HDFNodeTypeConstants.RASTER8_TYPE;
	}

	public void storeImportSettings(ImportPane importPane){
		Raster8ImageImport r84H5ImageImport = (Raster8ImageImport)importPane;
		this.colormap  = r84H5ImageImport.getColormap();
		this.mlVarName  = r84H5ImageImport.getVariableName();	
		this.isMetaData= r84H5ImageImport.getImportMetaDataDisplay();
	}

	public void restoreImportSettings(ImportPane importPane){
		Raster8ImageImport r84H5ImageImport = (Raster8ImageImport)importPane;
		r84H5ImageImport.setColormap(this.colormap);
		r84H5ImageImport.setVariableName(this.mlVarName);		
		r84H5ImageImport.setDataSetLabel(getDataSetName());
		r84H5ImageImport.setImportMetaDataDisplay(this.isMetaData);
	}

	public ImageIcon getNodeRenderingIcon(){
		ImageIcon icon = new ImageIcon(Importer.class.getResource("resources/HDF_rasterimage.gif"));	
		return icon;
	}

	
}
