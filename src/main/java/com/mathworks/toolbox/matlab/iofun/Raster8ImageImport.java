package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJLabel;
import com.mathworks.mwswing.MJTextField;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.border.TitledBorder;

class Raster8ImageImport extends HDFImportPane{
	/************************* Class Variables ********************************/

	private MJTextField fColormap;

	/**
	 * Created lazily on first use. Every Raster8Node shares this one pane, so per-node values live
	 * in the node and are copied in and out by store/restoreImportSettings.
	 */
	private static Raster8ImageImport sTheInstance = null;

	/*************************** Constructors *********************************/
	//create titled border and the colormap field
	private Raster8ImageImport(){

		TitledBorder tBdr = BorderFactory.createTitledBorder("Import: Raster Image"); 
		tBdr.setTitleFont( tBdr.getTitleFont().deriveFont(Font.BOLD));
		setBorder(tBdr);

		fColormap = new MJTextField("");
		fColormap.setEditable(true);
		fColormap.setColumns(10);
		fColormap.setMaximumSize(new Dimension(200, 25));
		fColormap.setAlignmentX(Component.RIGHT_ALIGNMENT);

		// Stacks the colormap label and field vertically, with glue above so they sit at the
		// bottom of the area.
		rightA.setLayout(new BoxLayout(rightA, BoxLayout.Y_AXIS));
		rightA.add(Box.createVerticalGlue());
		MJLabel cmapLabel = new MJLabel(Importer.getResourceString("colormap.name")); 
		cmapLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		cmapLabel.setAlignmentX(Component.RIGHT_ALIGNMENT);
		rightA.add(cmapLabel);
		rightA.add(fColormap);

		// Caps the area at its current preferred size so the layout cannot stretch the text field.
		rightA.setMaximumSize(rightA.getPreferredSize());
	}

	//get singleton instance
	public static ImportPane getInstance(){
		if (sTheInstance == null){
			sTheInstance = new Raster8ImageImport();
		}
		return sTheInstance;
	}

	//Setting up the colormap name, 'RasterImageName_map' by default
	public void setColormap(String colormap) { 
		// The stored name passes through legalname before it is shown, so the field may differ
		// from what the node stored.
		fColormap.setText(legalname(colormap));
	}

	//get the colormap
	public String getColormap() { 
		return fColormap.getText(); 
	}

	//like reset
	public void doReset(ActionEvent evt){
		super.reset();
		// Uses the same "_map" suffix the node gives as its default colormap name.
		fColormap.setText(legalname(this.getDataSetName()) + "_map");
	}

	//Data needed (toolswitch, show metadata,nodetype, filename, dataset name varname colormap)
	public void doImport(ActionEvent evt){
		String funcName  = "hdftoolswitchyard";
		Object args[];

		Raster8Node treeNode = (Raster8Node) super.getFileNode();

		//based on node type, we need to make up Object array.
		if (treeNode.getType() == HDFNodeTypeConstants.RASTER24_TYPE){
			args = new Object[6];	
		}else{
			args = new Object[7];	
		}

		args[0] = "hdfguiread";

		//show matlab metadata
		if (getImportMetaDataDisplay()){
			// Metadata display is passed as an Integer flag, 1 for on and 0 for off.
			args[1] = new Integer(1);
		}else{
			args[1] = new Integer(0);
		}

		//for raster image...
		String fileName = getFilename();
		String dataSetName = getDataSetName();

		args[2] = new Integer(treeNode.getType());
		args[3] = fileName;//file name

		args[4] = dataSetName;//dataset name

		args[5] = getVariableName();//new variable name

		args[6] = fColormap.getText();
		
		// The echoed hdfread line is shown for the user only. The import itself runs through
		// hdftoolswitchyard with args.
		echoMatlabCommand("[" + args[5] + "," + args[6] + "]" + " = hdfread(" + "'" + fileName + "'" + "," 
				+ "'"+dataSetName + "'" +  ");");
		
		callMatlab(funcName, args, 3, new ImportPane.importObserver(evt));
	}

}
