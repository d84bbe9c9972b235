/*
 * Builds a horizontal row with one caption, followed by text boxes that each sit under their own
 * label, and lets callers fill, read, clear and enable all the boxes together. Values come back as
 * raw strings, as one parsed Double per box, or as a list of numbers split out of the first box
 * alone.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJLabel;
import com.mathworks.mwswing.MJPanel;
import com.mathworks.mwswing.MJTextField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;

 /**
 * TextBoxRow is a widget containing one row of text boxes with labels.
 *  
 */

class TextBoxRow extends MJPanel
{
    /**
     * One entry per box, in label order; every other method walks this array.
     */
    private MJTextField[] fTextFields;
    /**
     * fTextField and fLabel are reused as scratch references while the row is built, so afterwards
     * they hold the last box and label that were made.
     */
    private MJTextField fTextField;
    private MJPanel fBoxAndLabel = new MJPanel();
    private MJLabel fLabel = new MJLabel();
    
    public TextBoxRow(int numTextBoxes, String[] labels, String topLabel){
        
	// labels needs at least numTextBoxes entries, or the loop below throws
	// ArrayIndexOutOfBoundsException. Zero boxes gives a row with only the caption.
	fTextFields = new MJTextField[numTextBoxes];
	
	setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

	fLabel = new MJLabel(topLabel);
	add(fLabel);
	add(Box.createRigidArea(new Dimension(5,0)));
    
	for (int i = 0; i < numTextBoxes; i++){
            
	    fBoxAndLabel = new MJPanel();
	    fBoxAndLabel.setLayout(new BoxLayout(fBoxAndLabel, BoxLayout.Y_AXIS));
            
	    fTextField = new MJTextField();
	    fTextField.setEditable(true);
	    fTextField.setColumns(10);
	    // The size limits stop BoxLayout from stretching the box: the height stays at 20 pixels
	    // and the width between 40 and 100.
	    fTextField.setMinimumSize(new Dimension(40, 20));
	    fTextField.setMaximumSize(new Dimension(100,20));
	    fTextField.setAlignmentX(Component.CENTER_ALIGNMENT);
	    fTextFields[i] = fTextField;
            
	    fLabel = new MJLabel(labels[i]);
	    fLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
            
	    fBoxAndLabel.add(fLabel);
	    fBoxAndLabel.add(fTextField);
	    
	    add(fBoxAndLabel);
	}
	setAlignmentX(Component.CENTER_ALIGNMENT);
    }
    
    /**
     * values needs at least as many entries as there are boxes; any extra entries are ignored.
     */
    public void setValues(String[] values){
	for (int i = 0; i < fTextFields.length; i++){
	    fTextFields[i].setText(values[i]);
	}
    }
    
    public Double[] getValues(){
	Double[] values = new Double[fTextFields.length];
	for (int i = 0; i < fTextFields.length; i++){
	    // A box that is empty or not a number makes the Double constructor throw
	    // NumberFormatException, so the caller gets no partial array.
	    values[i] = new Double(fTextFields[i].getText());
	}
	return values;
    }
    

    public String[] getStrings(){
	String[] strings = new String[fTextFields.length];
	for (int i = 0; i < fTextFields.length; i++){
	    strings[i] = fTextFields[i].getText();
	}
	return strings;
    }
    
    
    public double[] getDelimitedArray(){
	String[] strings = getStrings();
	// Only the first box is read. Commas, semicolons, spaces, square brackets and parentheses all
	// separate numbers, so "[1, 2; 3]" gives {1.0, 2.0, 3.0} and an empty box gives an empty
	// array.
	StringTokenizer st = new StringTokenizer(strings[0], ",; []()");
	double[] darray = new double[st.countTokens()];
	int elemNum= 0;
	while(st.hasMoreTokens()) {
	    darray[elemNum]= Double.valueOf((String)st.nextElement()).doubleValue();
	    ++elemNum;
	}
	return darray;
    }
    

    // Only the first text box decides; a row without text boxes counts as empty.
    public boolean isEmpty(){
	for (int i=0;  i < fTextFields.length; i++){
 	    if(fTextFields[i].getText().compareTo("") == 0) {return true;} 
	    return false;
	}
	return true;
    }
    
    
    /**
     * Applies only to the boxes, never calling the panel's own setEnabled, and greys out disabled
     * boxes so their state is visible.
     */
    public void setEnabled(boolean onOff){
	for (int i = 0; i < fTextFields.length; i++){
	    fTextFields[i].setEnabled(onOff);
	    if(onOff){
		fTextFields[i].setBackground(Color.white);
	    } 
	    else {
		fTextFields[i].setBackground(Color.lightGray);
	    }
	}
    }
   
    
    public void clearContents(){
	for (int i = 0; i < fTextFields.length; i++){
	    fTextFields[i].setText("");
	}
    }


    /**
     * Builds a one-box row and prints its string form.
     */
    static void main(String[] args){
	String[] labels = {"One", "Two"};
	TextBoxRow boxTest = new TextBoxRow(1, labels, "test"); 
	System.out.println(boxTest);
        
    }
}
