/*
 * Abstract Swing panel that sets up a data set for import into MATLAB: it keeps the file and data
 * set names taken from a DataNode, and it builds a variable-name field, a metadata checkbox,
 * Help/Reset/Import buttons and a read-only field that echoes a MATLAB command. The Import button
 * disables itself and shows a wait cursor before handing off to the subclass's doImport. An
 * importObserver built from that same click event later re-enables the button, restores the cursor
 * and chooses a message dialog from the status code MATLAB returns. createNodeSpecificItems must
 * run before reset, because reset cleans up the stored data set name.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.jmi.CompletionObserver;
import com.mathworks.jmi.Matlab;
import com.mathworks.mwswing.MJButton;
import com.mathworks.mwswing.MJCheckBox;
import com.mathworks.mwswing.MJLabel;
import com.mathworks.mwswing.MJOptionPane;
import com.mathworks.mwswing.MJPanel;
import com.mathworks.mwswing.MJTextField;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.SwingUtilities;

abstract class ImportPane extends MJPanel {
	
    /**
     * These status codes are compared against element 0 of the result array in
     * importObserver.showMessage; a code with no branch there, such as VARIABLE_EXISTS, produces
     * no dialog.
     */
    public static final int INVALID_VARIABLE_NAME=0;
    public static final int VARIABLE_EXISTS=1;
    public static final int IMPORT_SUCCESS=2;
    public static final int INTERNAL_ERROR=3;
    public static final int WARNING=4;
    
    public static final int VERTICAL_SPACE=15;
    
    public static final Dimension IMPORTPANE_SIZE = new Dimension(500, 350);
    public static final Dimension IMPORTPANE_MIN_SIZE = new Dimension (200, 100);
    
    private String fFilename;
    private String fDataSetName;
    private DataNode fNode;
    /**
     * Controls both the completion dialogs in importObserver and showMessageDialog, so setting it
     * false silences every message from this pane.
     */
    private boolean showModalDialogs = true;
    
    private final MJLabel fDataSetLabel = new MJLabel("");
    private final MJTextField fMatlabVariableName = new MJTextField();
    private final MJCheckBox importMetaDataDisplay = new MJCheckBox();
    
    private final Matlab fMatlab = Importer.getMatlab();
    /**
     * Read-only field that shows the MATLAB command set through echoMatlabCommand;
     * createImportButtons styles it and places it below the buttons.
     */
    private final MJTextField mlCommand = new MJTextField("");
    
    /**
     * Called by buttonListener after the Import button is disabled and the wait cursor is set; the
     * button and cursor stay that way until an importObserver created from this event completes.
     */
    abstract void doImport(ActionEvent e);
    abstract void doReset(ActionEvent e);
    
    public void setShowModalDialogs(boolean showModalDialogs)
    {
    	this.showModalDialogs = showModalDialogs;
    }
    
    public boolean getShowModalDialogs()
    {
    	return showModalDialogs;
    }
    
    private void setFileNode(DataNode n)
    {
    	fNode = n;
    }
    
    public DataNode getFileNode()
    {
    	return fNode;
    }
    
    /**
     * Forwards to fevalConsoleOutput, which reports back through observer.completed; the Help
     * button passes an observer that does nothing.
     */
    public void callMatlab(String cmd, Object[] args, int nargout,
            CompletionObserver observer) {
    	fMatlab.fevalConsoleOutput(cmd,args,nargout,observer);
    }

    /**
     * legalname reads the first character of fDataSetName, so a null or empty data set name makes
     * this throw; createNodeSpecificItems sets the name first.
     */
    public void reset() {        
    	this.importMetaDataDisplay.setSelected(false);
    	this.fMatlabVariableName.setText(legalname(fDataSetName));
    	echoMatlabCommand("");
    }
    
    public void echoMatlabCommand(String cmd) {	
    	this.mlCommand.setText(cmd);
    	// Moving the caret to 0 keeps the start of a long command visible in the narrow field.
    	this.mlCommand.setCaretPosition(0);
    }
    
    private void setFilename(String f) {
        fFilename = f;
    }
    
    public String getFilename() {
    	return fFilename;
    }
    
    /**
     * Only names set through this method are cleaned by legalname; text the user types is returned
     * unchanged by getVariableName.
     */
    public void setVariableName(String v) {
        fMatlabVariableName.setText(legalname(v));
    }
    
    public String getVariableName() {
    	return fMatlabVariableName.getText();
    }
    
    private void setDataSetName(String d) {
        fDataSetName = d;
    }
    
    public String getDataSetName() {
        	return fDataSetName;
    }
    
    public void setDataSetLabel(String s) {
    	fDataSetLabel.setText(s);
    	// The component name copies the label text, so the label can be looked up by the data set
    	// name.
    	fDataSetLabel.setName(s);
    	fDataSetLabel.setSize(fDataSetLabel.getPreferredSize());
    	fDataSetLabel.repaint();
    }  

    public MJLabel getDataSetLabel() {
    	return fDataSetLabel;
    }
    
    protected boolean getImportMetaDataDisplay() {
        return (this.importMetaDataDisplay.isSelected());
    }
    
    public void setImportMetaDataDisplay(boolean state) {
        this.importMetaDataDisplay.setSelected(state);
    }
    
    /**
     * Copies the file and data set names out of the node so that the getters and reset work
     * without it; it must run before reset or legalname is used on the stored name.
     */
    protected void createNodeSpecificItems(DataNode node) {
    	fNode = node;
        this.setFilename(fNode.getFilename());
        this.setDataSetName(fNode.getDataSetName());
        this.setDataSetLabel(fNode.getDataSetName());
    }
    
    protected MJPanel createImportButtons() {        
       //create the main panel
       MJPanel mainPnl = new MJPanel();
       
       // A vertical BoxLayout puts the button row above the command row.
       mainPnl.setLayout(new BoxLayout(mainPnl, BoxLayout.Y_AXIS));
       
       //create buttons pane
       MJPanel buttonPnl = createButtonPane();
       
       //MATLAB command display
       MJPanel commandPnl = new MJPanel();
       // An alignment of 1.0 aligns this row to the right edge, matching the button pane.
       commandPnl.setAlignmentX(1.0f);
       commandPnl.setLayout(new BoxLayout(commandPnl, BoxLayout.X_AXIS));
       MJLabel commandLbl = new MJLabel(Importer.getResourceString("import.matlabcommand"));
       commandPnl.add(commandLbl);
       commandPnl.add(Box.createRigidArea(new Dimension(5,0)));
       
       this.mlCommand.setEditable(false);
       this.mlCommand.setColumns(10);
       // Capping the height at 25 keeps BoxLayout from stretching the field vertically, while it
       // can still widen up to 1000.
       this.mlCommand.setMaximumSize(new Dimension(1000,25));
       this.mlCommand.setBackground(Color.lightGray);
       commandPnl.add(this.mlCommand);
       
       //add buttons to main panel
       mainPnl.add(buttonPnl);
       mainPnl.add(commandPnl);
       
       return mainPnl;
    }
    
    protected MJPanel createImportOptions() {
       
        //create the main panel
        MJPanel mainPnl = new MJPanel();
        
        mainPnl.setLayout(new BoxLayout(mainPnl, BoxLayout.Y_AXIS));
        
        mainPnl.setAlignmentX(1.0f);
       
        //add variable name label and field
        MJLabel varNameLbl = new MJLabel(Importer.getResourceString("import.varname"));
        varNameLbl.setFont(new Font("Dialog", Font.BOLD,12));
        varNameLbl.setAlignmentX(0.0f);
        mainPnl.add(varNameLbl);
        
        fMatlabVariableName.setEditable(true);
        fMatlabVariableName.setColumns(10);
        // Equal minimum and maximum sizes fix the field at 200x25 inside the BoxLayout.
        fMatlabVariableName.setMinimumSize(new Dimension(200, 25));
        fMatlabVariableName.setMaximumSize(new Dimension(200, 25));
        fMatlabVariableName.setAlignmentX(0.0f);
        mainPnl.add(fMatlabVariableName);
        
        //add import metadata checkbox
        mainPnl.add(createImportMetaDataDisplay());
        
        return mainPnl;
    }
    
    private MJPanel createButtonPane() {
        // The action commands set on these buttons are the strings that buttonListener checks:
        // "help", "Reset" and "Import".
        MJPanel buttonPanel = new MJPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.setAlignmentX(1.0f);
        
        MJButton helpBtn = new MJButton(Importer.getResourceString("import.help"));
        helpBtn.setName("HelpButton");
        helpBtn.addActionListener(new buttonListener());
        helpBtn.setActionCommand("help");
        buttonPanel.add(helpBtn);
        
        MJButton resetBtn = new MJButton(Importer.getResourceString("import.resetbutton"));
        resetBtn.setName("ResetButton");
        resetBtn.addActionListener(new buttonListener());
        resetBtn.setActionCommand("Reset");
        buttonPanel.add(resetBtn);
        
        MJButton importBtn = new MJButton(Importer.getResourceString("import.importbutton"));
        importBtn.setName("ImportButton");
        importBtn.setActionCommand("Import");
        importBtn.addActionListener( new buttonListener());
        buttonPanel.add(importBtn);

        // Pinning the maximum size to the preferred size stops the outer BoxLayout from stretching
        // the button row.
        buttonPanel.setMaximumSize(buttonPanel.getPreferredSize());
       
        return buttonPanel;
    }
    
    /**
     * Chooses the action by comparing the action command exactly with compareTo(...) == 0;
     * commands that match nothing are ignored.
     */
    class buttonListener implements ActionListener{

        public void actionPerformed(ActionEvent e) {
            if (e.getActionCommand().compareTo("Import") ==0) {
            	//disable the import button until the data has been imported
            	MJButton btn = (MJButton)e.getSource();
            	// Blocks repeated clicks while the import runs; importObserver.completed enables
            	// this same button again.
            	btn.setEnabled(false);
            	ImportPane.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                doImport(e);
            } else if (e.getActionCommand().compareTo("Reset") == 0) {            	
                doReset(e);	
            } else if (e.getActionCommand().compareTo("help") == 0) {
                // The help request goes to MATLAB with an observer that ignores the result, so
                // nothing on the Java side waits for it.
                callMatlab("hdftoolswitchyard", 
                        new Object[] {"hdftoolhelp","import"},
                        0, 
                        new CompletionObserver() {
                    
                    public void completed(int status, Object result) {
                    }
                });        
            }
           
        }
    }
    
    private MJCheckBox createImportMetaDataDisplay() {
        importMetaDataDisplay.setText(Importer.getResourceString("import.metadata"));
        importMetaDataDisplay.setName("ImportMetaDataCheckbox");
        importMetaDataDisplay.setAlignmentX(0.0f);
        return importMetaDataDisplay;
    }
    
    /**
     * Makes a name from ASCII letters, digits and '_' that starts with a letter. For example, "9
     * data-set" has the non-letter '9' first, so "A" is added to give "A9 data-set"; then ' ' and
     * '-' become '_', giving "A9_data_set". An empty name throws at charAt(0), and the length of
     * the name is not limited.
     */
    protected String legalname(String name) {
        	StringBuffer cleanName = new StringBuffer(name);
        	if (isAlpha(name.charAt(0)+"")) {
        		// leading character is always alphabetic
        	} else {
        		cleanName.insert(0,"A");
        	}
        	// Leading character only (which is always alphabetic) when appropriate
        	if (cleanName.length() < 2) {
        		return cleanName.toString();
        	} 
        	// Cleanup remaining characters (which can be alphanumeric or '_')  
        	for (int i=1;i<cleanName.length();i++) {
        		if (isAlpha(cleanName.charAt(i)+"")||
        			((cleanName.charAt(i))=='_')||
        			(isDigit(cleanName.charAt(i)+""))) {     //matched          			
        		} else {  //non-alphanumeric
        				cleanName.setCharAt(i, '_');
        		 }
        	}
        	return cleanName.toString();
        }

    /**
     * Checks each character against the ASCII letter ranges only, so accented letters fail and are
     * replaced in legalname; an empty string returns true.
     */
    private boolean isAlpha(String name) {
	    boolean ret = true; // assume 
    	for (int i=0;i<name.length();i++) {
    	   if ( (name.charAt(i) < 'A' || name.charAt(i) > 'Z') && 
    	   		(name.charAt(i) < 'a' || name.charAt(i) > 'z')) {
    	   		ret = false;
    	   }
    	}
    	return ret;
    }

    /**
     * Accepts only the ASCII digits '0' to '9'; like isAlpha, it returns true for an empty string.
     */
    private boolean isDigit(String name) {
        boolean ret = true; // assume
        for (int i=0;i<name.length();i++) {
           if ( name.charAt(i) < '0' || name.charAt(i) > '9') {
                ret = false;
           }
        }
        return ret;
    }
    
    /**
     * Keeps the button that fired the import so it can be enabled again later; the event source
     * must be an MJButton or the cast throws.
     */
    class importObserver implements CompletionObserver{   
           
           private MJButton btn;
           public importObserver(ActionEvent e) {
               btn = (MJButton)e.getSource();
           }
           
           //result array:
           //[0]: status code
           //[1]: metadata flag (1 = no metadata)
           //[2]: warning message, for the warning status
           
           public void completed(int status, Object result) {
              // The result must be an Object[] whose first element is a Double; other shapes throw
              // ClassCastException here.
              Object[] msgValue = (Object[]) result;
              
              Double statusCode = (Double) msgValue[0];
              // When dialogs are turned off, the messages are skipped but the button and cursor
              // are still restored below.
              if (ImportPane.this.getShowModalDialogs() == true) {
                  showMessage(msgValue,statusCode);
              }      
              
              //Enable the Import button after the object has been loaded into WS (struct/var)
              SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                      btn.setEnabled(true);
                      //Change the cursor back to default
                      ImportPane.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                  }
              });
           }
               
           private void showMessage(Object[] msgValue, Double statusCode) {
                 	            
                   // The Double status is compared as a double with the int constants, so for
                   // example 2.0 matches IMPORT_SUCCESS.
                   if (statusCode.doubleValue() == INVALID_VARIABLE_NAME) { //invalid mat var name
            	        ImportPane.this.showMessageDialog(getInvalidVariableMsg());
                   } else if (statusCode.doubleValue() == IMPORT_SUCCESS) { //import success
                  	   Double metaFlag = (Double) msgValue[1];
                  	    if(metaFlag.doubleValue() == 1.0) { // No Metadata
                  		  ImportPane.this.showMessageDialog(getImportSuccessNoMetaMsg());
                  	    } else {
                  		  ImportPane.this.showMessageDialog(getImportSuccessWithMetaMsg());	
                  	    }
                   } else if (statusCode.doubleValue() == INTERNAL_ERROR) {//internal error
            	   ImportPane.this.showMessageDialog(getInternalErrorMsg());
                   } else if (statusCode.doubleValue() == WARNING) {//warning
                	   // A warning shows two modal dialogs in a row: first MATLAB's text from
                	   // element 2, then the usual success message chosen by the metadata flag in
                	   // element 1.
                	   Double metaFlag = (Double) msgValue[1];
                	   String warningMessage  = (String) msgValue[2];
                	   ImportPane.this.showMessageDialog(warningMessage); 
                	   if(metaFlag.doubleValue() == 1.0) { // No Metadata
                           ImportPane.this.showMessageDialog(getImportSuccessNoMetaMsg());
                       } else {
                           ImportPane.this.showMessageDialog(getImportSuccessWithMetaMsg());   
                         }
                   } 
              }
           
           private String getInvalidVariableMsg() {
               String msg = Importer.getResourceString("import.invalidname");
               return msg;
           }
           
           private String getImportSuccessNoMetaMsg() {
               // Reads the variable field when the import completes, so the message shows whatever
               // the field holds at that moment.
               String msg = (Importer.getResourceString("import.imported1")) + 
               ImportPane.this.fMatlabVariableName.getText() + 
                   (Importer.getResourceString("import.imported2"));
               return msg;
           }
           
           private String getImportSuccessWithMetaMsg()
           {
               // Names both the variable and its companion metadata struct; for a variable "data"
               // the message mentions "data" and "data_info".
               String msg = (Importer.getResourceString("import.imported1")) + 
                             ImportPane.this.fMatlabVariableName.getText() +
                             (Importer.getResourceString("import.meta")) + // for _info STRUCT
                             ImportPane.this.fMatlabVariableName.getText() +
                             "_info" + (Importer.getResourceString("import.imported2"));
               return msg;
           }
           
           private String getInternalErrorMsg() {
               String msg = Importer.getResourceString("import.errinternal");
               return msg;
           }
       }

    protected void showMessageDialog (String msg)
    {
    	// The flag is checked again here so that direct calls from subclasses also respect it; the
    	// dialog is modal and blocks until the user dismisses it.
    	if (getShowModalDialogs() == true)
    		MJOptionPane.showMessageDialog(ImportPane.this, msg, 
                    "Import Message",MJOptionPane.INFORMATION_MESSAGE);
    	
    }
    
}
