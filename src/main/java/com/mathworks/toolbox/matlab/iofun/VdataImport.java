/*
 * Provides the single shared pane for importing a Vdata table from an HDF file: a list of field
 * names plus boxes for the first record and the record count. A VdataNode fills the list through
 * setListData and reads or writes the boxes through the getters and setters, while
 * createNodeSpecificItems records the node's row count. Typing in the first-record box recomputes
 * the count so the import runs to the last row. doImport checks the inputs, builds an hdfread
 * command to echo and a parameter array, and passes the array to callMatlab. Each failed check
 * shows a message, re-enables the button that started the import and restores the default cursor.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJButton;
import com.mathworks.mwswing.MJLabel;
import com.mathworks.mwswing.MJList;
import com.mathworks.mwswing.MJPanel;
import com.mathworks.mwswing.MJScrollPane;
import com.mathworks.mwswing.MJTextField;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class VdataImport extends HDFImportPane {

    private MJList fFields;
    private MJTextField fFirstRecord;
    private MJTextField fNumRecords;
    /**
     * Row count of the current node, set in createNodeSpecificItems. The first-record listener
     * uses it, so it is zero until a node has been shown.
     */
    private int fNumRows;
    /**
     * Created on the first getInstance call; after that, every VdataNode gets this same pane.
     */
    private static VdataImport sTheInstance;

    private VdataImport() {
        TitledBorder title = BorderFactory.createTitledBorder("Import: Vdata");   //$NON-NLS-1$
        title.setTitleFont(new Font("Dialog", Font.BOLD, 12));
        setBorder(title);
        
        MJLabel fieldListTitle = new MJLabel(Importer.getResourceString("list.fields"));  //$NON-NLS-1$
        fieldListTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
	// leftA and centerPane come from the superclass: the field list goes into the first and the
	// record boxes into the second.
	leftA.setLayout(new BoxLayout(leftA, BoxLayout.Y_AXIS));
        leftA.add(fieldListTitle);
        fFields = new MJList();
        fFields.setVisibleRowCount(4);
        MJScrollPane scrollPane = new MJScrollPane(fFields);
	scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
	scrollPane.setMaximumSize(new Dimension(200,5));
        fFields.setAlignmentX(Component.LEFT_ALIGNMENT);
        leftA.add(scrollPane);
	leftA.add(Box.createVerticalGlue());
        
        MJPanel leftCenter = new MJPanel();
	leftCenter.setLayout(new BoxLayout(leftCenter, BoxLayout.X_AXIS));
        // The fixed 60 by 150 pixel spacer indents the record boxes and sets the panel's minimum
        // height.
        leftCenter.add(Box.createRigidArea(new Dimension(60, 150)));
        MJPanel middleMiddle = new MJPanel();
	middleMiddle.setLayout(new BoxLayout(middleMiddle, BoxLayout.Y_AXIS));
        MJLabel firstRecordTitle = new MJLabel(Importer.getResourceString("subset.firstrecord"));  //$NON-NLS-1$
	firstRecordTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
        middleMiddle.add(firstRecordTitle);
        fFirstRecord = new MJTextField("1");
        fFirstRecord.setEditable(true);
	fFirstRecord.setColumns(10);
	fFirstRecord.setMaximumSize(new Dimension(200,20));
	fFirstRecord.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Each edit keeps the record count equal to the rows left from the first record on. With
        // 100 rows and a first record of 5, the count becomes 100 - 5 + 1 = 96. Text that is not
        // an integer, such as an empty box in the middle of an edit, is ignored and leaves the
        // count unchanged.
        fFirstRecord.getDocument().addDocumentListener(new DocumentListener( ) {
            public void changedUpdate(DocumentEvent e){
                try{
                    Integer firstRecordNum = new Integer(fFirstRecord.getText());
                    fNumRecords.setText((fNumRows - firstRecordNum.intValue() + 1)
                                        + ""); //$NON-NLS-1$
                    fNumRecords.repaint();
                }
                catch (java.lang.NumberFormatException err){}
            }
            public void insertUpdate(DocumentEvent e){
                try{
                    Integer firstRecordNum = new Integer(fFirstRecord.getText());
                    fNumRecords.setText((fNumRows - firstRecordNum.intValue() + 1)
                                        + ""); //$NON-NLS-1$
                    fNumRecords.repaint();
                }
                catch (java.lang.NumberFormatException err2){}
            }
            public void removeUpdate(DocumentEvent e){
                try{
                    Integer firstRecordNum = new Integer(fFirstRecord.getText());
                    fNumRecords.setText((fNumRows - firstRecordNum.intValue() + 1)
                                        + ""); //$NON-NLS-1$
                    fNumRecords.repaint();
                }
                catch (java.lang.NumberFormatException err3){}
            }
        });
        middleMiddle.add(fFirstRecord);
	middleMiddle.add(Box.createRigidArea(new Dimension(0,10)));
        MJLabel remainderTitle =  new MJLabel(Importer.getResourceString("subset.numrecords"));//$NON-NLS-1$
	remainderTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
        middleMiddle.add(remainderTitle);
        // Starts empty; doReset and a node's restore fill it.
        fNumRecords = new MJTextField("");
        fNumRecords.setEditable(true);
	fNumRecords.setColumns(10);
	fNumRecords.setMaximumSize(new Dimension(200,20));
	fNumRecords.setMinimumSize(new Dimension(100,20));
	fNumRecords.setAlignmentX(Component.LEFT_ALIGNMENT);
        middleMiddle.add(fNumRecords);
        leftCenter.add(middleMiddle);
        leftCenter.add(Box.createHorizontalGlue());
	centerPane.setLayout(new BoxLayout(centerPane, BoxLayout.Y_AXIS));
        centerPane.add(leftCenter);    
	centerPane.add(Box.createVerticalGlue());
    }

    
    protected void createNodeSpecificItems(DataNode node) {
        super.createNodeSpecificItems(node);
        // The node must be a VdataNode, or this cast throws ClassCastException.
        fNumRows = ((VdataNode) node).getNumRows();
    }

    public String getNumRecords() {
        return fNumRecords.getText();
    }
    
    public void setNumRecords(String numRecords) {
        fNumRecords.setText(numRecords);
    }

    /**
     * Because the same pane object is returned on every call, values left by one node stay until
     * the next node's restore overwrites them.
     */
    public static ImportPane getInstance() {
        if (sTheInstance == null)
            sTheInstance = new VdataImport();
        return sTheInstance;
    }

    public int[] getFieldSelections() {
        return fFields.getSelectedIndices();
    }

    public void setFieldSelections(int[] selections) {
        fFields.setSelectedIndices(selections);
    }
    
    public String getFirstRecord() {
        return fFirstRecord.getText();
    }
    
    public void setFirstRecord(String firstRecordNum) {
        fFirstRecord.setText(firstRecordNum);
    }
    
    public void setListData(Object[] fieldnames) {
        fFields.setListData(fieldnames);
    }

    /**
     * Setting the first record to "1" fires the listener, and the count is then set from the
     * node's own row count, so both paths end on the full table.
     */
    public void doReset(ActionEvent ae) {
        reset();
        VdataNode leaf = (VdataNode) getFileNode();
        fFirstRecord.setText("1"); 
        fNumRecords.setText(leaf.getNumRows() + ""); //$NON-NLS-1$
        fFields.clearSelection();
    }


    public void doImport(ActionEvent ae) {
        // Engine server name passed to callMatlab.
        String engineServer = "hdftoolswitchyard"; //$NON-NLS-1$
      
        Integer firstRecordNum, numRecordsNum;
        String fieldList = "";
        Object[] params = new Object[9];
        VdataNode leaf = (VdataNode) getFileNode();
        MJButton sourceButton = (MJButton) ae.getSource();
 
        // Out-of-range values are thrown as NumberFormatException so they share the parse-error
        // handler. With 100 rows, 0 and 101 are both rejected, and the dialog names 100 as the
        // limit.
        try {
            firstRecordNum = new Integer(fFirstRecord.getText());
            if (firstRecordNum.intValue() < 1 ||
                        firstRecordNum.intValue() > leaf.getNumRows()){
                throw new NumberFormatException();
            }
        } catch (java.lang.NumberFormatException err) {
            showMessageDialog(Importer.getResourceString("err.firstrecord") 
                              + " " + leaf.getNumRows() + "."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // The bad entry is replaced with a valid value so the user can try again at once.
            fFirstRecord.setText("1");//$NON-NLS-1$
            sourceButton.setEnabled(true);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }
        
        // The count must fit after the first record. With 100 rows and a first record of 96, at
        // most 100 - 96 + 1 = 5 records are allowed, and a bad count is replaced with that
        // maximum.
        try {
            numRecordsNum = new Integer(fNumRecords.getText());
            if (numRecordsNum.intValue() < 1 ||
                numRecordsNum.intValue() > leaf.getNumRows() - 
                    firstRecordNum.intValue() + 1){
                throw new NumberFormatException();
            }
        } catch (java.lang.NumberFormatException err) {
            showMessageDialog(Importer.getResourceString("err.numrecords") 
                              + " " + 
                              (leaf.getNumRows() - firstRecordNum.intValue() +1)
                                + "."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            fNumRecords.setText((leaf.getNumRows() -
                                 firstRecordNum.intValue() +1) + ""); //$NON-NLS-1$
            sourceButton.setEnabled(true);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }
        
        if (fFields.isSelectionEmpty()) {
            showMessageDialog(Importer.getResourceString("err.selectfield")); //$NON-NLS-1$
            sourceButton.setEnabled(true);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        } else {
            // Selected names are joined with commas and no spaces, so "lat" and "lon" become
            // "lat,lon".
            Object[] fields = fFields.getSelectedValues();
            for (int k = 0; k < fields.length; k++) {
                if (k == fields.length - 1) 
                    fieldList += fields[k];
                else
                    fieldList += fields[k] + ",";//$NON-NLS-1$
            }
        }
        
        // The params order is: function name, metadata flag as 1 or 0, node type, file, data set,
        // variable name, field list, first record, record count.
        params[0] = "hdfguiread"; //$NON-NLS-1$
        if (getImportMetaDataDisplay()) {
            params[1] = new Integer(1);
        } else {
            params[1] = new Integer(0);
        }
        String fileName = getFilename();
        String dataSetName = getDataSetName();
        params[2] = new Integer(leaf.getType());
        params[3] = fileName;
        params[4] = dataSetName;
        params[5] = getVariableName();
        params[6] = fieldList;
        params[7] = firstRecordNum;
        params[8] = numRecordsNum;
       
        // The echoed command is built from the same values as params, so what the user sees
        // matches the values sent to MATLAB.
        echoMatlabCommand(params[5] + " = hdfread(" //$NON-NLS-1$
                          + "'" + fileName + "'"  //$NON-NLS-1$ //$NON-NLS-2$
                          + "," //$NON-NLS-1$
                          + "'" + dataSetName + "'"  //$NON-NLS-1$ //$NON-NLS-2$
                          + "," //$NON-NLS-1$
                          + "'Fields'," //$NON-NLS-1$
                          + "'" + fieldList + "'"  //$NON-NLS-1$ //$NON-NLS-2$
                          + "," //$NON-NLS-1$
                          + "'FirstRecord'," //$NON-NLS-1$
                          + firstRecordNum + "," //$NON-NLS-1$
                          +  "'NumRecords'," //$NON-NLS-1$
                          + numRecordsNum 
                          + ");"); //$NON-NLS-1$
        callMatlab(engineServer, params, 3, new ImportPane.importObserver(ae));
    }
    
}
