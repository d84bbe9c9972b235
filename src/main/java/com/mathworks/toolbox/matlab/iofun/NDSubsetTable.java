/*
 * Builds a grid of text fields for choosing a subset along each dimension of an N-dimensional data
 * set. The grid has a header row, then one row per dimension with a number label and start,
 * increment and length cells. Callers address cells by zero-based dimension row and column, and
 * every accessor maps that pair to the panel's child index, so the order in which the constructor
 * adds components fixes the layout. Cell contents can be saved to and loaded from a flat string
 * array. An optional document listener keeps a row's length cell in step with its start and
 * increment.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJLabel;
import com.mathworks.mwswing.MJPanel;
import com.mathworks.mwswing.MJTextField;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//specialized panel for editing subsets
class NDSubsetTable extends MJPanel{

    private 
	MJTextField fTableCell;
    /**
     * fRows is set in the constructor to the dimension count plus the header row; fColumns counts
     * the label column plus three editable cells.
     */
    private 
	int fRows, fColumns = 4;
    private 
	int fEditableRowOffset = 1, //skips the header row
	fEditableColumnOffset = 1; //skips the dimension label column
    
    public NDSubsetTable(int numRows){
	this.fRows = numRows + fEditableRowOffset;
	
	fTableCell = new MJTextField();
	setLayout(new GridLayout(fRows, fColumns,0, 0));

	// Height allows 15 pixels per grid row with one spare row; three dimensions give fRows 4 and a
	// maximum height of 75.
	setMaximumSize(new Dimension(300, (fRows+fEditableRowOffset) * 15));
	
	MJLabel label = new MJLabel(Importer.getResourceString("table.dim"),
				    SwingConstants.CENTER);
	label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	label.setMaximumSize(new Dimension(90,10));
	add(label);
	
	label = new MJLabel(Importer.getResourceString("table.start"),
			    SwingConstants.CENTER);
	label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	label.setMaximumSize(new Dimension(90,10));
	add(label);
	
	
	label = new MJLabel(Importer.getResourceString("table.incr"),
			    SwingConstants.CENTER);
	label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	label.setMaximumSize(new Dimension(90,10));

	add(label);
	label = new MJLabel(Importer.getResourceString("table.length"),
			    SwingConstants.CENTER);
	label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	label.setMaximumSize(new Dimension(90,10));

	add(label);
	

	// Starts at 1 so dimensions are labelled from 1 while row 0 stays the header; each pass adds
	// exactly four components, which the index arithmetic below depends on.
	for (int row = 1; row < fRows; row++) {
	    label = new MJLabel(row + "", SwingConstants.CENTER);
	    label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	    label.setMaximumSize(new Dimension(90,10));

	    add(label);

	    fTableCell = new MJTextField();
	    fTableCell.setMaximumSize(new Dimension(90,10));
	    add(fTableCell);

	    fTableCell = new MJTextField();
	    fTableCell.setMaximumSize(new Dimension(90,10));
	    add(fTableCell);

	    fTableCell = new MJTextField();
	    fTableCell.setMaximumSize(new Dimension(90,10));
	    add(fTableCell);
	}
	
    }

    public int getNumRows(){
	return fRows;
    }
    
    public int getNumColumns(){
	return fColumns;
    }
    
    /**
     * Children were added row by row, four per row, so (row, col) lands at index (row + 1) * 4 +
     * col + 1; row 0, col 0 is child 5, the first start cell.
     */
    public void setValueAt(int val, int row, int col) {
	((MJTextField)getComponent((row + fEditableRowOffset) * fColumns + col + fEditableColumnOffset)).setText(val + "");
    }
    
    public int getValueAt(int row, int col) {
	MJTextField tf = (MJTextField)getComponent((row+fEditableRowOffset)*fColumns + 
						   col+ fEditableColumnOffset);

	// Throws NumberFormatException for empty or non-numeric text, which the length listener
	// catches.
	int val = new Integer(tf.getText()).intValue();
	return val;
    }
    
    public String[] storeValues() {
	// The array is sized for the whole grid, but only editable cells are written, row by row,
	// three per dimension; for two dimensions 12 slots are made, the first 6 filled and the rest
	// left null.
	String[] vals = new String[fRows * fColumns];
	int k = 0;
	for (int i = 0; i < fRows - 1; ++i) {
	    for (int j = 0; j < fColumns - 1; ++j) {
		MJTextField tf = (MJTextField)getComponent((i+fEditableRowOffset)*fColumns + j+fEditableColumnOffset);
		vals[k++] = tf.getText();
	    }
	}
	return vals;
    }
    
    public void restoreValues(String[] vals) {
	int k = 0;
	// A null array leaves the cells untouched; otherwise it needs at least three entries per
	// dimension, in the order storeValues produced.
	if ( vals != null ){
	    for (int i = 0; i < fRows - 1; ++i) {
		for (int j = 0; j < fColumns - 1; ++j) {
		    MJTextField tf = (MJTextField)getComponent((i+fEditableRowOffset)*fColumns + j+fEditableColumnOffset);
		    tf.setText(vals[k++]);
		}
	    }
	}
    }
    
    /**
     * The listener is attached to the cell at (row, col), but it always writes the length cell of
     * the given row.
     */
    public void setLengthListener(int row, int col, int dimSize){
	setDocumentListener(row, col,new lengthListener(row, dimSize));
    }
    
    private void setDocumentListener(int row, int col, DocumentListener lis) {
	MJTextField tf = (MJTextField)getComponent((row+fEditableRowOffset)*fColumns + 
						   col+fEditableColumnOffset);
	
	tf.getDocument().addDocumentListener(lis);
	
    }
    
    //recomputes the length column from the start and increment columns
    private class lengthListener implements DocumentListener {
	/**
	 * Holds the watched dimension row, that dimension's size, and the last length computed.
	 */
	int row;
	int maxLen;
	int dimSize;
	
	public lengthListener(int row, int dimSize){
	    this.row = row;
	    this.dimSize = dimSize;
	}
	public void changedUpdate(DocumentEvent e){
	    try {
		// Length is (dimSize - start + incr) / incr with integer division; dimSize 10, start 1,
		// incr 3 gives 12 / 3 = 4, matching elements 1, 4, 7 and 10. Unparsable text or a zero
		// increment throws, and the catches leave the length cell unchanged.
		maxLen = ((dimSize-getValueAt(row,0)+getValueAt(row,1))/getValueAt(row,1));
		
		setValueAt(maxLen,row, 2);
		NDSubsetTable.this.repaint();
	    }
	    catch(NumberFormatException nfe){
	    }
	    catch(ArithmeticException ae){}
	}
	
	public void insertUpdate(DocumentEvent e){
	    try {
		// Same recomputation as changedUpdate, run after text is inserted.
		maxLen = ((dimSize-getValueAt(row,0)+getValueAt(row,1))/getValueAt(row,1));
		
		
		setValueAt(maxLen,row, 2);
		NDSubsetTable.this.repaint();
	    }
	    catch(NumberFormatException nfe){
	    }
	    catch(ArithmeticException ae){}
	}
	public void removeUpdate(DocumentEvent e){
	    try {
		// Same recomputation, run after text is removed, so clearing a cell leaves the previous
		// length in place.
		maxLen = ((dimSize-getValueAt(row,0)+getValueAt(row,1))/getValueAt(row,1));
		
		setValueAt(maxLen,row, 2);
		NDSubsetTable.this.repaint();
	    }
	    catch(NumberFormatException nfe){
	    }
	    catch(ArithmeticException ae){}
	}
	
    }
}
