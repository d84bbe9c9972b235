/*
 * Provides the single shared import pane for raster images. doImport packs the node type, file
 * name, data set name, output variable name and metadata choice into an argument array for a
 * switchyard function. It echoes the matching hdfread command and passes the call to the base
 * pane. doReset restores base defaults and derives the colormap name.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJTextField;

import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

class Raster24ImageImport extends HDFImportPane{

    private MJTextField 
	fColormap = new MJTextField();
    
    
    //make this a singleton
    private static Raster24ImageImport sTheInstance = null;
    
    private Raster24ImageImport(){
	super();
	
	TitledBorder border =
	    BorderFactory.createTitledBorder("Import: Raster Image");
	
	border.setTitleFont(border.getTitleFont().deriveFont(Font.BOLD));
	setBorder(border);
    }
    
    public static ImportPane getInstance(){
	if ( sTheInstance == null )
	    sTheInstance = new Raster24ImageImport();
	
	return sTheInstance;
    }
    
    public void setColormap(String s){
	// Derives the colormap name by adding a suffix; data set img gives img_map.
	fColormap.setText(s + "_map");
    }
    
    public String getColormap(){
	return fColormap.getText();
    }
    
    
    public void doReset(ActionEvent e){
	//call super-class functionality first
	reset();
	
	setColormap(getDataSetName());
    }
    
    public void doImport(ActionEvent e){
	
	
	String func = "hdftoolswitchyard";
	
	Raster24Node iNode = (Raster24Node)getFileNode();
	Object parms[];
	//color map option comes after the dataSetName
	if ( iNode.getType() == HDFNodeTypeConstants.RASTER24_TYPE ){
	    parms = 
		new Object[6];
	}
	else{
	    parms = 
		new Object[7];
	}
	
	//Put any mexFunction fileName here for the switchyard mexFunction() to call
	parms[0] = "hdfguiread";
	
	//consult the checkbox to see if metadata is to be displayed
	parms[1] = new Integer(getImportMetaDataDisplay() ? 1:0);
	
	String fileName = getFilename();
	String dataSetName = getDataSetName();
	
	parms[2] = new Integer(iNode.getType());
	parms[3] = fileName;
	parms[4] = dataSetName;
	parms[5] = getVariableName();
	
	// The echoed command names only the file and data set; the type and metadata flag travel only
	// in the array.
	String matlabCommand =  parms[5] + 
	    " = hdfread(" + "'" + fileName + "'" + "," +
	    "'" + dataSetName + "'" +
	    ");";
	
	echoMatlabCommand(matlabCommand);
	
	// Three outputs are requested, the same count the point pane asks for.
	int numArgsOut =
	    3;
	
	callMatlab(func, parms, numArgsOut, new ImportPane.importObserver(e));
    }
    
}
