/*
 * Represents a point level of an HDF-EOS file in the data tree and keeps that level's import
 * settings between visits. The point import pane is one shared instance. storeImportSettings
 * copies the pane's current field selection, box corners, times, record numbers, variable name and
 * metadata choice into this node. restoreImportSettings pushes them back into the pane along with
 * the field list and level label.
 */
package com.mathworks.toolbox.matlab.iofun;

import javax.swing.ImageIcon;

class PointLevelNode extends DataNode{
    
    private String fLevelName;
    private String[] fFieldnames, fTimeParams,//start and stop, 
	fCorner1, fCorner2, //lat,long,lat,long,
	fRecordNumbers;
    
    private String fMatlabVarName; //remember what are gave to MATLAB to create

    //import meta data
    private boolean fIsMetaDataDisplay;
    
    private int[] fSelectedFields;
    
    public PointLevelNode(String hdfFileName,
			  String levelName,
			  String pointName,
			  int levelID,
			  String[] fields){
	super(hdfFileName,levelName);
	setDataSetName(pointName);
	fLevelName = levelName;
	
	//maximum coordinates (lat,long) of the region
	// of interest
	fTimeParams = new String[2];
	fCorner1 = new String[2];
	fCorner2 = new String[2];
	
	// Every text array starts as empty strings, so the first restore shows blank boxes.
	fTimeParams[0] = fTimeParams[1] = "";

	fCorner1[0] = fCorner1[1] = "";
	
	fCorner2[0] = fCorner2[1] = "";
	
	fRecordNumbers = new String[1];
	fRecordNumbers[0] = "";
	
	fIsMetaDataDisplay = false;

	fFieldnames = fields;
	// The output variable name defaults to the level name.
	fMatlabVarName = levelName;
	
	// Null means no field selection has been stored yet.
	fSelectedFields = null;
    }
    
    public ImportPane getImportPane(){
	return PointImport.getInstance();
    }
    
    public ImageIcon getNodeRenderingIcon(){
	return new ImageIcon(Importer.class.getResource("resources/HDF_point.gif"));
    }
    
    public String getLevelName(){
	return fLevelName;
    }
    
    public int getType(){
	return HDFNodeTypeConstants.POINT_TYPE;
    }

    public void storeImportSettings(ImportPane ip){
	PointImport pImp = (PointImport)ip;

	fTimeParams = pImp.getTimeString();
	fCorner1 = pImp.getBoxCorner1String();
	fCorner2 = pImp.getBoxCorner2String();

	fSelectedFields = pImp.getFieldSelections();

	fRecordNumbers = pImp.getRecordNumbers();
	fMatlabVarName = pImp.getVariableName();
	
	fIsMetaDataDisplay = pImp.getImportMetaDataDisplay();
    }
    
    public void restoreImportSettings(ImportPane ip){
	PointImport pImp = (PointImport)ip;
	
	pImp.setListData(fFieldnames);
	pImp.setTimeString(fTimeParams);
	pImp.setBoxCorner1String(fCorner1);
	pImp.setBoxCorner2String(fCorner2);
	
	// When nothing was stored, this method does not change the pane's selection.
	if ( fSelectedFields != null ){
	    pImp.setFieldSelections(fSelectedFields);
	}
	pImp.setRecordNumbers(fRecordNumbers);
	pImp.setVariableName(fMatlabVarName);
	pImp.setDataSetLabel(fLevelName);
	pImp.setImportMetaDataDisplay(fIsMetaDataDisplay);
    }
}
