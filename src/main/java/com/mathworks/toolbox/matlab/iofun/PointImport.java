/*
 * Provides the single shared import pane for point-level data in HDF-EOS files, with a list of
 * field names, a geographic box, start and stop times, and record numbers. Nodes push their saved
 * values in through the setters and read them back through the getters. On import, doImport checks
 * the selection and packs the file, data set, level, variable name, chosen fields and any filled
 * subsetting options into an argument array for a switchyard function. It then echoes the matching
 * hdfread command and hands the call and an observer to the base pane. doReset clears every
 * control and sets the variable name back to the level name.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJButton;
import com.mathworks.mwswing.MJLabel;
import com.mathworks.mwswing.MJList;
import com.mathworks.mwswing.MJPanel;
import com.mathworks.mwswing.MJScrollPane;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.border.TitledBorder;

//For HDF-EOS Point-level data
class PointImport extends HDFImportPane{

    private 
	TextBoxRow fTimeParam;
    private
	MJList fFields;
    private
	MJLabel fLabel;
    private 
	TextBoxRow fRecordNumbers;
    private 
	GeographicBox fBoxPane;
    
    //make this a singleton
    private static PointImport sTheInstance = null;
    
    private PointImport(){
	super();
	TitledBorder border =
	    BorderFactory.createTitledBorder("Import: HDF-EOS Point Level");
	
	border.setTitleFont(border.getTitleFont().deriveFont(Font.BOLD));
	setBorder(border);
	
	fLabel = new MJLabel(Importer.getResourceString("list.fields"));

	fLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
	// The left column holds the field-list label and a list showing four rows, capped at 200
	// pixels wide.
	leftA.setLayout(new BoxLayout(leftA, BoxLayout.Y_AXIS));
	
	leftA.add(fLabel);
	
	fFields = new MJList();
	fFields.setVisibleRowCount(4);
	MJScrollPane fFieldsScrollPane = new MJScrollPane(fFields);
	fFieldsScrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
	fFieldsScrollPane.setMaximumSize(new Dimension(200,5));
	
	fFields.setAlignmentX(Component.LEFT_ALIGNMENT);
		
	leftA.add(fFieldsScrollPane);	
	leftA.add(Box.createVerticalGlue());

	String[] labels = new String[2];
	labels[0] = Importer.getResourceString("time.start");
	labels[1] = Importer.getResourceString("time.stop");
	
	MJPanel timePane = new MJPanel();
	timePane.setLayout(new BoxLayout(timePane, BoxLayout.X_AXIS));
	
	timePane.setBorder(BorderFactory.createTitledBorder(Importer.getResourceString("subsetting.time")));
	timePane.setAlignmentX(Component.RIGHT_ALIGNMENT);
	
	fTimeParam = new TextBoxRow(2,labels, "");      
	fTimeParam.setAlignmentX(Component.LEFT_ALIGNMENT);
	timePane.add(fTimeParam);
	
	
	labels = new String[1];
	labels[0] = "";
	String title = Importer.getResourceString("point.recordnumbers");
	
	fRecordNumbers = new TextBoxRow(1, labels, title);
	fRecordNumbers.setAlignmentX(Component.RIGHT_ALIGNMENT);
	
	fBoxPane = new GeographicBox();
	
	// The centre column stacks the geographic box above the record-numbers row; the right column
	// holds only the time row.
	centerPane.setLayout(new BoxLayout(centerPane, BoxLayout.Y_AXIS));
	centerPane.add(Box.createRigidArea(new Dimension(0,25)));
	centerPane.add(fBoxPane);
	centerPane.add(Box.createRigidArea(new Dimension(60,10)));
	centerPane.add(fRecordNumbers);
	centerPane.add(Box.createVerticalGlue());
	
	rightA.setLayout(new BoxLayout(rightA, BoxLayout.Y_AXIS));
	rightA.setAlignmentX(Component.RIGHT_ALIGNMENT);
	
	rightA.add(Box.createRigidArea(new Dimension(0,25)));
	rightA.add(timePane);
	
	rightA.setMaximumSize(rightA.getPreferredSize());
    }
    
    /**
     * Built on first request and reused after that, so all point nodes share these controls and
     * each must restore its own values into them.
     */
    public static ImportPane getInstance(){
	if ( sTheInstance == null )
	    sTheInstance = new PointImport();
	
	return sTheInstance;
    }
    
    public String[] getRecordNumbers(){
	return fRecordNumbers.getStrings();
    }
    
    public void setRecordNumbers(String[] s){
	fRecordNumbers.setValues(s);
    }
    
    public void setBoxCorner1String(String[] s){
	fBoxPane.setBoxCorner1Values(s);
    }
    
    public String[] getBoxCorner1String(){
	return fBoxPane.getBoxCorner1Values();
    }
    
    public void setBoxCorner2String(String[] s){
	fBoxPane.setBoxCorner2Values(s);
    }
    
    public String[] getBoxCorner2String(){
	return fBoxPane.getBoxCorner2Values();
    }
    
    public void setTimeString(String[] s){
	fTimeParam.setValues(s);
    }
    
    public String[] getTimeString(){
	String timeString[] =  fTimeParam.getStrings();
       
	return timeString;
    }
    
    public int[] getFieldSelections(){
	return fFields.getSelectedIndices();
    }
    
    public void setFieldSelections(int indices[]){
	fFields.setSelectedIndices(indices);
    }
    
    public void setListData(Object fieldNames[]){
	fFields.setListData(fieldNames);
    }
    
    
    public void doImport(ActionEvent e){
	String importFileFunctionNameString = "hdftoolswitchyard";
	Object parmArray[];
	Object fieldObject[] = null;
	String fieldSelections = new String();
	// NUMBEROFPARAMETERS marks the last fixed slot, index 7; numberOfParameters starts equal to it
	// and grows by two for each filled option.
	final int NUMBEROFPARAMETERS = 7;
	int numberOfParameters = 7;
	
	MJButton importButton = (MJButton)e.getSource();
	PointLevelNode pNode = (PointLevelNode)getFileNode();
	
	// With no field selected, the method only shows an error, re-enables the button that sent the
	// event and restores the default cursor; nothing is sent.
	if ( fFields.isSelectionEmpty() ){
	    showMessageDialog(Importer.getResourceString("err.selectfield"));
	    importButton.setEnabled(true);
	    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	    return;
	}

	
	fieldObject = fFields.getSelectedValues();
	// Joins the selected values with commas and no trailing comma; selecting Lat and Temp yields
	// Lat,Temp.
	for(int index = 0; index < fieldObject.length; index++) {
	    if(index == fieldObject.length - 1) {
		fieldSelections = fieldSelections + fieldObject[index];
	    }
	    else {
		fieldSelections = fieldSelections + fieldObject[index] + ",";
	    }
	}
	//check now to see if the options have been selected
	numberOfParameters += (fBoxPane.isEmpty()? 0: 2);
	numberOfParameters += (fTimeParam.isEmpty()? 0: 2);
	numberOfParameters += (fRecordNumbers.isEmpty()? 0: 2);
	// Adds one slot because slot 0 holds the function name; with only the box filled the array has
	// 7 + 2 + 1 = 10 slots, indices 0 to 9.
	parmArray = new Object[numberOfParameters + 1];
	
	//parms already pre-specified below
	int curParmIndex = NUMBEROFPARAMETERS;
	
	//Put any mexFunction fileName here for the switchyard mexFunction() to call
	parmArray[0] = "hdfguiread";
	int currentTypeRequested = pNode.getType();
	
	//consult the checkbox to see if metadata is to be displayed
	if(getImportMetaDataDisplay()) {
	    parmArray[1] = new Integer(1);
	}
	else {
	    parmArray[1] = new Integer(0);
	}
	String fileName = getFilename();
	String dataSetName = getDataSetName();
	
	// Fixed slots are 2 node type, 3 file name, 4 data set name, 5 output variable name, 6 level
	// name and 7 field list.
	parmArray[NUMBEROFPARAMETERS - 5] = new Integer(currentTypeRequested);
	parmArray[NUMBEROFPARAMETERS - 4] = fileName;
	parmArray[NUMBEROFPARAMETERS - 3] = dataSetName;
	parmArray[NUMBEROFPARAMETERS - 2] = getVariableName();
	parmArray[NUMBEROFPARAMETERS - 1] = pNode.getLevelName();
	parmArray[NUMBEROFPARAMETERS] = fieldSelections;
	
	// The echoed command follows the argument array, so each optional pair added below also
	// appends its matching name/value text here.
	String matlabCommand = 
	    parmArray[NUMBEROFPARAMETERS - 2] + " = hdfread(" + "'" + fileName + "'" + "," +
	    "'" + dataSetName + "'" +
	    "," +
	    "'Level'," +
	    "'" + parmArray[NUMBEROFPARAMETERS - 1] + "'"
	    + ",'Fields'," + "'" + fieldSelections + "'";
	
	//append each non-empty subsetting option as a name/value pair
	if (! fBoxPane.isEmpty() ) {
	    // A parse failure shows an error and returns, which drops the partly filled array without
	    // echoing or calling anything.
	    try{
		parmArray[++curParmIndex] =  "Box";
		parmArray[++curParmIndex] = fBoxPane.getBoxBounds();
	    }
	    catch(NumberFormatException nfe){
		showMessageDialog(Importer.getResourceString("err.longlat"));
		importButton.setEnabled(true);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		return;
	    }
	    matlabCommand += ",'Box',{" + fBoxPane.toString() + "}";
	    
	}
	
	if (! fTimeParam.isEmpty() ) {
	    try{
		parmArray[++curParmIndex] = "Time";
		parmArray[++curParmIndex] = fTimeParam.getValues();
	    }
	    catch(NumberFormatException nfe){
		showMessageDialog(Importer.getResourceString("err.time"));
		importButton.setEnabled(true);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		return;
	    }
	    // The echoed time pair is the two raw strings inside braces, not the parsed values sent in
	    // the array.
	    matlabCommand += ",'Time',{" + fTimeParam.getStrings()[0] + "," + 
		fTimeParam.getStrings()[1] + "}";
	}
	
	if (! fRecordNumbers.isEmpty() ) {
	    try{
		parmArray[++curParmIndex] = "RecordNumbers";
		// Record numbers are sent as a parsed array but echoed as the raw text inside brackets.
		parmArray[++curParmIndex] = fRecordNumbers.getDelimitedArray();
	    }
	    catch(NumberFormatException nfe){
		showMessageDialog(Importer.getResourceString("err.recordnumbers"));
		importButton.setEnabled(true);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		return;
	    }
	    matlabCommand += ",'RecordNumbers',[" + fRecordNumbers.getStrings()[0] + "]";
	}
	
	matlabCommand += ");";
	echoMatlabCommand(matlabCommand);
	
	// Requests three outputs from the switchyard function; the observer built from the triggering
	// event receives the result.
	callMatlab(importFileFunctionNameString,
		   parmArray,
		   3,
		   new ImportPane.importObserver(e));
    }
    
    public void doReset(ActionEvent e){
	// The cast requires the pane to be showing a point-level node.
	PointLevelNode pNode = (PointLevelNode)getFileNode();
	
	//call super-class functionality first
	reset();
	
	fFields.clearSelection();
	fRecordNumbers.clearContents();
	fTimeParam.clearContents();
	fBoxPane.clearContents();
	
	// After clearing, the output variable name goes back to the level name, the same default a new
	// node starts with.
	setVariableName(pNode.getLevelName());
    }
}
