package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJButton;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.border.TitledBorder;

/** Import pane for HDF Scientific Datasets. It is responsible for collecting
*   the Subsets from the user.
*
*/
class SDSImport extends HDFImportPane{

	/************************* Class Variables ********************************/
	private NDSubsetTable fTable;//keep an holder for subset table.

	private DimensionInfo[] dimensionInfo;

	/****************************** Singleton *********************************/
	private static SDSImport sTheInstance = null;
    
	/************************* Constructors ***********************************/

	private SDSImport(){

		//create titled border
		TitledBorder tBdr = BorderFactory.createTitledBorder("Import: Scientific Data Set"); 
		tBdr.setTitleFont( tBdr.getTitleFont().deriveFont(Font.BOLD));
		setBorder(tBdr);

		//Align to the left
		leftA.setAlignmentX(Component.LEFT_ALIGNMENT);
		leftA.setMaximumSize(new Dimension(10, 100));
		rightA.setMaximumSize(new Dimension(10, 100));
	}

	//Singleton getter
	public static ImportPane getInstance(){
		if (sTheInstance == null){
			sTheInstance = new SDSImport();
		}
		return sTheInstance;
	}

	//Add a table for user to input subset info for the data set based on NDSubsetTable class
	//we need to recreate the dimension info and set each one's value.
	//For each dimension, we need to setup three rows.
	//setLengthListener
	public void addNDSubsetTable(DataNode treeNode){

		// The pane is shared by all SDS nodes, so the table is rebuilt from scratch for each
		// node's dimensions.
		dimensionInfo = treeNode.getDimensionInfo();

		//create table based on each node's dimension info
		fTable = new NDSubsetTable(treeNode.getDimensionInfo().length);

		//setup each value for table.
		for (int i = 0 ; i <treeNode.getDimensionInfo().length; i++){
			// The defaults select the whole dimension. For example, a size-100 dimension gets
			// start 1, stride 1 and count 100.
			fTable.setValueAt(1, i, 0);//start
			fTable.setValueAt(1, i, 1);//Stride
			fTable.setValueAt(treeNode.getDimensionInfo()[i].getSize(), i, 2);//count
			//setup listener for Start and Stride columns on each row
			fTable.setLengthListener(i, 0,treeNode.getDimensionInfo()[i].getSize());//Size
			fTable.setLengthListener(i, 1,treeNode.getDimensionInfo()[i].getSize());//Size
		}
		// Clears the previous node's table before this node's table is added.
		centerPane.removeAll();//remove everything in centerpane
		centerPane.add(Box.createRigidArea(new Dimension(15, 60)));//small space
		centerPane.add(fTable);
		fTable.repaint();
	}//end addNDSubsetTable

	//store values of table and return an array
	public String[] storeTableValues(){
		return fTable.storeValues();
	}

	//restore each settings of the table
	public void restoreTableValues(String[] tableValues){
		fTable.restoreValues(tableValues);
	}

	/*******************   Methods that must be implemented by subclasses ***********************/
	/*
	* Create command and datatable components.
	* Write command to command window, 
	* make call to matlab and register a callback funcationn ImportObserver
	*/
	public void doImport(ActionEvent evt){
		String funcName  = "hdftoolswitchyard";
		Object args[] = new Object[9];

		SDSNode treeNode = (SDSNode)super.getFileNode();

		//start, count, stride tag to get subset info from the table
		double start[] = new double[treeNode.getDimensionInfo().length];
		double stride[] = new double[treeNode.getDimensionInfo().length];
		double count[] = new double[treeNode.getDimensionInfo().length];

		//button that triggered the import; re-enabled when the input is invalid
		MJButton btn = (MJButton)evt.getSource();

		//store the table's info for the command window
		String startString = "";
		String strideString = ""; 
		String countString = "";
  
		//collect the subset info before importing to MATLAB; every value must be at least 1
		try{
			for (int i=0; i <treeNode.getDimensionInfo().length; i++){    	

				start[i] = fTable.getValueAt(i, 0);
				stride[i] = fTable.getValueAt(i, 1);
				count[i] = fTable.getValueAt(i, 2);

				// Doubles print with a decimal part and a trailing space, e.g. "1.0 1.0 " for two
				// dimensions.
				startString += start[i] + " ";
				strideString += stride[i] + " ";
				countString += count[i] + " ";

				// A value below 1 is reported the same way as an unparsable entry. Nothing is sent
				// to MATLAB, and the button and cursor are restored.
				if (start[i] < 1|| stride[i] < 1|| count[i] < 1){//we need input for all dimensions
					throw new NumberFormatException();
				}
			}
		}catch(NumberFormatException ne){
			showMessageDialog(Importer.getResourceString("err.lessthanone"));
			btn.setEnabled(true);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}

		args[0] = "hdfguiread";

		//show matlab metadata
		if (getImportMetaDataDisplay()){
			args[1] = new Integer(1);
		}else{
			args[1] = new Integer(0);
		}

		String fileName = getFilename();
		String dataSetName = getDataSetName();

		//nodeType(SDS),fileName,dataSetName,varname,start,stride,count
		args[2] = new Integer(treeNode.getType());
		args[3] = fileName;//file name
		args[4] = dataSetName;//dataSet name
		args[5] = getVariableName();//new variable name
		// The start, stride and count arrays go to MATLAB as double arrays, one element per
		// dimension.
		args[6] = start;
		args[7] = stride;
		args[8] = count;

		//echo the hdfread command to the command window
		echoMatlabCommand(args[5] + " = hdfread(" + "'"+fileName+"'" + "," 
					+ "'"+dataSetName+"'" + ","
					+ "'Index', "
					+ "{" 
					+ "["+startString+"]" + "," 
					+ "["+strideString + "]" + "," 
					+ "["+countString + "]" +  "}" 
					+ ");");
		
		//register a callback using ImportObserver when calling matlab.
		callMatlab(funcName, args, 3, new ImportPane.importObserver(evt));
	}

	//reset the pane and the table to its default values
	public void doReset(ActionEvent evt){	
		super.reset();//start reset 
		// Uses the same defaults as addNDSubsetTable. fTable must already have been built for the
		// current node.
		for (int i=0; i< getFileNode().getDimensionInfo().length; i++){
			fTable.setValueAt(1, i, 0);//start
			fTable.setValueAt(1, i, 1);//Stride
			fTable.setValueAt(getFileNode().getDimensionInfo()[i].getSize(), i, 2);//count
		}
	}
}
