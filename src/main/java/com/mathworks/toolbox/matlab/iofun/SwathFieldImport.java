/*
 * Builds a single shared Swing pane for importing one field of an HDF-EOS swath, with five radio
 * buttons choosing the subsetting method: None, Direct Index, Geographic Box, Time or Vertical.
 * Clicking a button runs the inner listener, which stores the button's name in fSubsetMethod and
 * refills centerPane and rightA with the subpanels that method uses. doImport reads fSubsetMethod
 * and those subpanels, sizes and fills an argument array for callMatlab, and builds a matching
 * hdfread command string that is echoed. createVertical and createNDSubsetTable must run before
 * any branch or method that uses fVertical or fTable, including doReset, which restores the
 * defaults.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJButton;
import com.mathworks.mwswing.MJComboBox;
import com.mathworks.mwswing.MJLabel;
import com.mathworks.mwswing.MJPanel;
import com.mathworks.mwswing.MJRadioButton;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.border.TitledBorder;

/**
 * SwathFieldImport sets up GUI components to manage information about 
 * the swath HDF-EOS field to import.  
 */
public class SwathFieldImport extends HDFImportPane {
    
    /**
     * One row per dimension of the field, with columns 0, 1 and 2 holding start, stride and end.
     * It stays null until createNDSubsetTable runs.
     */
    private NDSubsetTable fTable;
    /**
     * Two text boxes labeled Start and Stop. They are used by the Time method and as the optional
     * time range for Geographic Box.
     */
    private TextBoxRow fTimeParam;
    /**
     * Keeps exactly one subsetting button selected; getSelectedButton and setSelectedButton work
     * through it.
     */
    private ButtonGroup fButtonGroup;
    private GeographicBox fBoxPane;
    private MJPanel fTimePane;
    private MJPanel fCrossTrackPanel;
    private MJPanel fGeoLocPanel;
    /**
     * Holds the name, not the label, of the last clicked button. Its starting value "None" matches
     * the preselected button, and doImport branches on it.
     */
    private String fSubsetMethod = "None";
    /**
     * The selected item of each combo box is sent as a plain string both in the argument array and
     * in the echoed command.
     */
    private MJComboBox fGeoLocMode;
    private MJComboBox fCrossTrackMode;
    
    /**
     * Created only by createVertical. The Geographic Box, Time and Vertical branches of the
     * listener and of doImport dereference it.
     */
    private VerticalSubsetPanel fVertical = null;
   
    
    /**
     * Created lazily by getInstance, so the selections and field values persist from one use of
     * the pane to the next.
     */
    private static SwathFieldImport sTheInstance = null;
    
    /**
     * Construct GUI elements
     */
    private SwathFieldImport() {
        
        // set up border
        
        TitledBorder titleFrame = BorderFactory.createTitledBorder("Import: HDF-EOS Swath");
        titleFrame.setTitleFont(new Font("Dialog",Font.BOLD,12));
        this.setBorder(titleFrame);
        
        // subset methods
        
        leftA.setLayout(new BoxLayout(leftA,BoxLayout.Y_AXIS));
        // leftA stacks the radio buttons in one column.
        leftA.setAlignmentX(Component.LEFT_ALIGNMENT);
        leftA.setBorder(BorderFactory.createTitledBorder("Subsetting Method"));
        
        // optional
        
        rightA.setLayout(new BoxLayout(rightA,BoxLayout.Y_AXIS));
        rightA.setAlignmentX(Component.RIGHT_ALIGNMENT);
        // This starting cap applies only until a listener branch resets rightA's maximum size to
        // its new preferred size.
        rightA.setMaximumSize(new Dimension(300,100));
        
        // set buttongroup in order to get ButtonModel info.
        
        fButtonGroup = new ButtonGroup();
        
        // createRadioButton adds each button to fButtonGroup, so the group has to be created
        // before the first button.
        MJRadioButton none = createRadioButton(Importer.getResourceString("subsetting.none"));
        // This fixed name replaces the localized label that createRadioButton stored as the name.
        // The listener and doImport compare against these English names, so translated labels do
        // not change dispatch.
        none.setName("None");
        // setSelected does not fire an ActionEvent, so the listener does not run here and the side
        // panes start empty.
        none.setSelected(true);
        leftA.add(none);
        
        
        MJRadioButton index = createRadioButton(Importer.getResourceString("subsetting.index"));
        index.setName("Direct Index");
        leftA.add(index);
        
        
        MJRadioButton box = createRadioButton(Importer.getResourceString("subsetting.box"));
        box.setName("Geographic Box");
        leftA.add(box);
        
        MJRadioButton time = createRadioButton(Importer.getResourceString("subsetting.time"));
        time.setName("Time");
        leftA.add(time);
        
        MJRadioButton vertical = createRadioButton(Importer.getResourceString("subsetting.vertical"));
        vertical.setName("Vertical");
        leftA.add(vertical);
        
        
        // Fixes the column's minimum at the size needed for all five buttons, so the layout cannot
        // squeeze them.
        leftA.setMinimumSize(leftA.getPreferredSize());
        
        // center panels
        
        // Box panel
        
        fBoxPane = new GeographicBox();
        
        // time panels
        
        String[] timeLabels = new String[2];
        timeLabels[0] = "Start";
        timeLabels[1] = "Stop";
        fTimePane = new MJPanel();
        fTimePane.setLayout(new BoxLayout(fTimePane,BoxLayout.X_AXIS));
        fTimePane.setBorder(BorderFactory.createTitledBorder("Time"));
        fTimePane.setAlignmentX(Component.RIGHT_ALIGNMENT);
        
        // Two fields, one for each label in timeLabels.
        fTimeParam = new TextBoxRow(2, timeLabels, "");
        fTimeParam.setAlignmentX(Component.LEFT_ALIGNMENT);
        fTimePane.add(fTimeParam);

        // cross track panel
        
        fCrossTrackPanel = new MJPanel();
        fCrossTrackPanel.setLayout(new BoxLayout(fCrossTrackPanel,BoxLayout.X_AXIS));
        
        // These strings are passed through unchanged as the cross-track inclusion mode in both the
        // arguments and the echo.
        Object items[] = {"AnyPoint", "Midpoint", "Endpoint"};
        
        fCrossTrackMode = new MJComboBox(items);
        MJLabel mode = new MJLabel("Cross Track Inclusion Mode");
        
        fCrossTrackPanel.add(mode);
        fCrossTrackPanel.add(Box.createRigidArea(new Dimension(5,0)));
        fCrossTrackPanel.add(fCrossTrackMode);
        fCrossTrackPanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        
        // Capping the size at the preferred size stops the vertical BoxLayout in centerPane from
        // stretching the row.
        fCrossTrackPanel.setMaximumSize(fCrossTrackPanel.getPreferredSize());
        
        // geolocation mode panel
        
        fGeoLocPanel = new MJPanel();
        fGeoLocPanel.setLayout(new BoxLayout(fGeoLocPanel,BoxLayout.X_AXIS));
        fGeoLocPanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        
        Object[] geoitems = {"Internal", "External"};
        fGeoLocMode = new MJComboBox(geoitems);
        
        
        MJLabel geomode = new MJLabel("Geolocation Mode");
        
        fGeoLocPanel.add(geomode);
        fGeoLocPanel.add(Box.createRigidArea(new Dimension(5,0)));
        fGeoLocPanel.add(fGeoLocMode);
        
        fGeoLocPanel.setMaximumSize(fGeoLocPanel.getPreferredSize());
        
        
    }
    
    /** Create a new SwathFieldImport.
     * @return ImportPane
     */
    static public ImportPane getInstance() {
        // The first call builds the pane and every later call returns that same object.
        if (sTheInstance == null)
            sTheInstance = new SwathFieldImport();
        return sTheInstance;
    }
    
    /* 
     *  Method to create a button.
     * @param label for the button. 
     * @return MJRadioButton
     */
    private MJRadioButton createRadioButton(String label) {
        
        // Every button gets its own listener instance, and every instance writes to the same
        // fSubsetMethod. Callers override the name that is set here.
        MJRadioButton button = new MJRadioButton(label);
        button.setAlignmentX(Component.LEFT_ALIGNMENT);
        button.addActionListener(new actionListener());
        button.setSelected(false);
        button.setName(label);
        fButtonGroup.add(button);
        return button;
    }
    
    /**
     * Return the button model for the selected button
     */
    public ButtonModel getSelectedButton() {
        // Returns null if no button in the group is selected.
        return fButtonGroup.getSelection();
    }
    
    /**
     * Set the selected button
     */
    public void setSelectedButton(ButtonModel m) {
        // Selecting through the group does not fire an action. The press, arm, release sequence
        // makes DefaultButtonModel fire an ActionEvent on the release, so the listener rebuilds
        // the panes as if the user had clicked. The armed flag must be true before pressed becomes
        // false, or no event fires.
        fButtonGroup.setSelected(m, true);
        m.setPressed(true);
        m.setArmed(true);
        m.setPressed(false);
        m.setArmed(false);
    }
    
    public void setTimeString(String[] values) {
        // Writes into the Start and Stop boxes; setTimeString and getTimeString let a caller store
        // and restore the time range.
        fTimeParam.setValues(values);
    }
    
    public String[] getTimeString() {
        return fTimeParam.getStrings();
    }
    
    /**
     * Passes the first-corner strings straight through to the geographic box panel.
     */
    public void setBoxCorner1String(String[] values) {
        fBoxPane.setBoxCorner1Values(values);
    }
    
    public String[] getBoxCorner1String() {
        return fBoxPane.getBoxCorner1Values();
    }
    
    /**
     * Passes the second-corner strings straight through to the geographic box panel.
     */
    public void setBoxCorner2String(String[] values) {
        fBoxPane.setBoxCorner2Values(values);
    }
    
    public String[] getBoxCorner2String() {
        return fBoxPane.getBoxCorner2Values();
    }
    
    /**
     * The argument is handed straight to setSelectedItem, so it should be one of "AnyPoint",
     * "Midpoint" or "Endpoint".
     */
    public void setCrossTrackMode(Object string) {
        fCrossTrackMode.setSelectedItem(string);
    }
    
    public Object getCrossTrackMode() {
        return  fCrossTrackMode.getSelectedItem();
    }
    
    /**
     * The argument should be "Internal" or "External" to match the combo box items.
     */
    public void setGeoLocMode(Object string) {
        fGeoLocMode.setSelectedItem(string);
    }
    
    public Object getGeoLocMode() {
        return fGeoLocMode.getSelectedItem();
    }
    
    /**
     * Create Vertical Panel
     */
    public void createVertical(Object[] parameters) {
        // Replaces any earlier panel. The listener adds the current fVertical only when a branch
        // runs, so a new panel shows up after the next button selection.
        fVertical = new VerticalSubsetPanel(parameters, getShowModalDialogs());
        fVertical.setMaximumSize(fVertical.getPreferredSize());
        fVertical.setAlignmentX(Component.LEFT_ALIGNMENT);
    }
    
    /**
     * Create NDSubset Table
     */
    
    public void createNDSubsetTable(DataNode node) {
        
        // The table gets one row for each entry of the node's dimension info.
        fTable = new NDSubsetTable(node.getDimensionInfo().length);
        fTable.setAlignmentX(Component.CENTER_ALIGNMENT);
        
        // Each row starts by covering the whole dimension at unit stride. For example, a dimension
        // of size 360 becomes start 1, stride 1, end 360.
        for (int i = 0; i < node.getDimensionInfo().length; i++) {
            // Set the initial values of start and stride
            // and end to be the size of the dimension.
            fTable.setValueAt(1, i, 0);
            fTable.setValueAt(1, i, 1);
            fTable.setValueAt(node.getDimensionInfo()[i].getSize(), i, 2);
            
            // Columns 0 and 1 of each row are registered with the dimension's size through
            // setLengthListener.
            fTable.setLengthListener(i,0,node.getDimensionInfo()[i].getSize());
            fTable.setLengthListener(i,1,node.getDimensionInfo()[i].getSize());
        }
        
        fTable.repaint();
    }
    
    
    /**
     * Manage action events
     */
    class actionListener implements ActionListener {
        public actionListener() {
        }
        
        public void actionPerformed(ActionEvent e) {
            // The cast holds because the listener is registered only on the radio buttons built by
            // createRadioButton.
            MJRadioButton rb = (MJRadioButton)e.getSource();
            // Stores the fixed name set in the constructor, not the displayed label.
            fSubsetMethod = rb.getName();
            if (fSubsetMethod.equals("None")) {
                // Clears both panes; the subpanels and their values are kept for later selections.
                centerPane.removeAll();
                rightA.removeAll();
                rightA.setBorder(BorderFactory.createEmptyBorder());
                
            } else if (fSubsetMethod.equals("Geographic Box")) {
                
                centerPane.removeAll();
                // The layout is set again on each selection because the Direct Index branch does
                // not set one.
                centerPane.setLayout(new BoxLayout(centerPane,BoxLayout.Y_AXIS));
                centerPane.add(Box.createRigidArea(new Dimension(0,15)));
                centerPane.add(fBoxPane);
                centerPane.add(Box.createRigidArea(new Dimension(0,5)));
                centerPane.add(fCrossTrackPanel);
                centerPane.add(Box.createRigidArea(new Dimension(0,5)));
                centerPane.add(fGeoLocPanel);
                centerPane.add(Box.createVerticalGlue());
                
                rightA.removeAll();
                rightA.setAlignmentX(Component.RIGHT_ALIGNMENT);
                
                fTimePane.setAlignmentX(Component.LEFT_ALIGNMENT);
                
                // This branch needs fVertical, so createVertical must already have run.
                fVertical.setAlignmentX(Component.LEFT_ALIGNMENT);
                
                // For Box, the time range and the vertical subsets are both optional extras,
                // grouped under one "Optional" border on rightA.
                rightA.add(fTimePane);
                rightA.add(fVertical);
                
                rightA.setBorder(BorderFactory.createTitledBorder("Optional"));
                // Recomputed on each selection because rightA's contents differ from branch to
                // branch.
                rightA.setMaximumSize(rightA.getPreferredSize());
                
            } else if (fSubsetMethod.equals("Time")) {
                
                centerPane.removeAll();
                centerPane.setLayout(new BoxLayout(centerPane,BoxLayout.Y_AXIS));
                centerPane.add(Box.createVerticalGlue());
                centerPane.add(fCrossTrackPanel);
                centerPane.add(Box.createRigidArea(new Dimension(0,5)));
                centerPane.add(fGeoLocPanel);
                centerPane.add(Box.createRigidArea(new Dimension(0,100)));
                
                rightA.removeAll();
                rightA.setBorder(BorderFactory.createEmptyBorder());
                
                // The shared time pane is realigned here because the Box branch sets it to
                // LEFT_ALIGNMENT.
                fTimePane.setAlignmentX(Component.RIGHT_ALIGNMENT);
                
                rightA.add(fTimePane);
                
                
                // A new bordered wrapper is built on each Time selection; the previous wrapper is
                // dropped by rightA.removeAll.
                MJPanel optionalPane = new MJPanel();
                optionalPane.setLayout(new BoxLayout(optionalPane, BoxLayout.Y_AXIS));
                optionalPane.setBorder(BorderFactory.createTitledBorder("Optional"));
                optionalPane.setAlignmentX(Component.RIGHT_ALIGNMENT);
                
                fVertical.setAlignmentX(Component.RIGHT_ALIGNMENT);
                
                
                optionalPane.add(fVertical);
                
                
                rightA.add(optionalPane);
                rightA.setMaximumSize(rightA.getPreferredSize());
                
            } else if (fSubsetMethod.equals("Direct Index")) {
                
                // The Direct Index branch keeps whichever layout centerPane already has, and it
                // needs fTable to have been created.
                rightA.removeAll();
                rightA.setBorder(BorderFactory.createEmptyBorder());
                
                centerPane.removeAll();
                centerPane.add(Box.createRigidArea(new Dimension(15, 60)));
                centerPane.add(fTable);
                centerPane.add(Box.createVerticalGlue());
                
                fTable.repaint();
                
                
            } else if (fSubsetMethod.equals("Vertical")) {
                
                centerPane.removeAll();
                centerPane.setLayout(new BoxLayout(centerPane, BoxLayout.Y_AXIS));
                centerPane.add(Box.createVerticalGlue());
                centerPane.add(fCrossTrackPanel);
                centerPane.add(Box.createRigidArea(new Dimension(60,10)));
                centerPane.add(fGeoLocPanel);
                centerPane.add(Box.createRigidArea(new Dimension(0,85)));
                
                rightA.removeAll();
                
                // This spacer pushes the vertical subset panel down within rightA.
                rightA.add(Box.createRigidArea(new Dimension(0,100)));
                rightA.add(fVertical);
                
                rightA.setBorder(BorderFactory.createEmptyBorder());
                rightA.setMaximumSize(rightA.getPreferredSize());
                
                }
            // Revalidating after the children change forces the layout to be recomputed, so added
            // or removed components appear and disappear correctly.
            centerPane.revalidate();
            centerPane.repaint();
            rightA.revalidate();
            rightA.repaint();
            repaint();
        } 

    }
    
    /**
     * Carry out the operations implied by the selections made
     * on the import panel
     */
    public void doImport(ActionEvent evt) {
        
        String str = new String();
        // Every non-empty subsetting path sends its arguments to this MATLAB function.
        String funcName                 = "hdftoolswitchyard";
        MJButton importButton           = (MJButton)evt.getSource();
        // Seven base slots, indices 0 to 6: operation, metadata flag, type, file, swath, variable
        // and field.
        int numArgs                     = 7;
        SwathFieldNode node             = (SwathFieldNode) getFileNode();
        String fieldname                = node.getFieldname();
        String crossTrackMode           = (String)fCrossTrackMode.getSelectedItem();
        String geoLocMode               = (String)fGeoLocMode.getSelectedItem();
        
        // Direct Index adds two slots: "Index" at 7 and the index cell at 8, for 9 in total.
        if (fSubsetMethod.equals("Direct Index")) numArgs += 2;
        
        // Time adds "Time", the time cell, "ExtMode" and the mode, plus two slots per vertical
        // subset. With one subset that makes 7 + 4 + 2 = 13.
        if (fSubsetMethod.equals("Time")) numArgs += (4 + ((fVertical.getNumVerticalSubsets())*2));
        
        // Box adds "Box", the box cell, "ExtMode" and the mode, plus two slots if any time is
        // entered and two per vertical subset. With a time range and no vertical subsets that
        // makes 13.
        if (fSubsetMethod.equals("Geographic Box")) { numArgs += 4;
        if (!fTimeParam.isEmpty()) numArgs += 2;
        numArgs += (fVertical.getNumVerticalSubsets())*2;
        }
        
        // Vertical adds two per subset plus "ExtMode" and the mode. The method slot at 7 is
        // reused, so one subset gives 11 slots, indices 7 to 10.
        if (fSubsetMethod.equals("Vertical")) numArgs += (((fVertical.getNumVerticalSubsets())*2)+2);
        
        Object[] args                   = new Object[numArgs];
        
        // The first argument tells hdftoolswitchyard which operation to run.
        args[0] = "hdfguiread";
        // metadata
        if (this.getImportMetaDataDisplay())
            args[1] = new Integer(1);
        else
            args[1] = new Integer(0);
        
        // HDF library type
        
        String filename                 = this.getFilename();
        String swathname                = this.getDataSetName();
        
        // Slot 2 carries the node's HDF type as an integer.
        args[2] = new Integer(node.getType());
        
        
        // file and swath name
        args[3] = filename;
        args[4] = swathname;
        
        // variable name
        args[5] = this.getVariableName();
        
        
        // field name
        
        args[6] = fieldname;
        
        
        // k is the index of the last filled slot; each later write increments k first.
        int k = 6;
        
        // The echoed hdfread command is built alongside the argument array, with string values
        // wrapped in single quotes.
        str =  args[5]
        + " = hdfread("
        + "'"
        +filename
        +"'"
        +","
        +"'"
        +swathname
        +"'"
        +","
        +"'Fields',"
        +"'"
        +fieldname
        +"'";
        
        
        // no method selected
        
        String echo;
        
        // With no subsetting, only the seven base slots are sent and the command is closed right
        // away.
        if (fSubsetMethod.equals("None")) {
            
            str +=")";
            echo = str;
            
            this.callMatlab(funcName, args, 3, this.new importObserver(evt));
            
        } else {
            // Slot 7 gets the method name. The Box and Index paths overwrite it, and the Vertical
            // path overwrites it with the first subset.
            k += 1;
            
            // add subset method
            args[k] = fSubsetMethod;
            
            if (fSubsetMethod.equals("Geographic Box")) {
                args[k] = "Box";
                
                try {
                    // An unparsable corner value makes getBoxBounds throw NumberFormatException.
                    // The catch shows a dialog, re-enables the import button, restores the default
                    // cursor and returns without calling MATLAB.
                    Object fval[] = fBoxPane.getBoxBounds();
                    // The box cell holds the two corner values followed by the cross-track mode.
                    Object box[]  = {fval[0], fval[1], crossTrackMode};
                    
                    k += 1;
                    args[k] = box;
                    k += 1;
                    args[k] = "ExtMode";
                    k += 1;
                    args[k] = geoLocMode;
                    
                    
                    
                } catch (NumberFormatException ndf) {
                    
                    
                    this.showMessageDialog(Importer.getResourceString("err.longlat"));
                    importButton.setEnabled(true);
                    
                    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                
                
                // put out the corners
                String str1 = str + ",'Box',{";
                
                str1 +=fBoxPane.toString();
                
                str1+=","+"'"+crossTrackMode+"'"+"}";
                
                // add Cross Track Inclusion mode and Geolocation mode
                
                str1+=",'ExtMode','"+geoLocMode+"'";
                
                
                // add vertical
                
                Object vertsub[];
                try {
                    
                    // On an InvalidSubset the method returns without calling MATLAB, after
                    // re-enabling the button and restoring the cursor. No dialog is shown here.
                    vertsub = fVertical.getAllVerticalSubsets();
                    
                } catch (InvalidSubset i) {
                    
                    importButton.setEnabled(true);
                    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                
                
                if (fVertical.getNumVerticalSubsets() > 0) {
                    String [] vert = fVertical.toStrings();
                    
                    // Each pass appends one clause, with str used only as a temporary. Two subsets
                    // A and B give ",'Vertical',{A},'Vertical',{B}".
                    for (int a = 0; a < vert.length; a++) {
                        str = str1 + ",'Vertical',{";
                        str1 = str + vert[a] + "}";
                        
                        
                    }
                    
                }
                
                
                // The subset entries follow the ExtMode pair in the array, but in the echo they
                // come right after the box and mode.
                for (int q = 0; q < vertsub.length; q++) {
                    k += 1;
                    args[k] = vertsub[q];
                }
                
                
                
                // add time
                
                
                
                if (!fTimeParam.isEmpty()) {
                    // In the Box method, time is optional and is added only when the time row has
                    // been filled in.
                    k += 1;
                    args[k] = "Time";
                    try {
                        k += 1;
                        // If a time value cannot be parsed, the import stops here with the time
                        // error dialog, so MATLAB is never called with a half-filled array.
                        args[k] = fTimeParam.getValues();
                    } catch (NumberFormatException numEx) {
                        this.showMessageDialog(Importer.getResourceString("err.time"));
                        importButton.setEnabled(true);
                        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        return;
                    }
                    
                    str1 += ",'Time',{"+fTimeParam.getStrings()[0]+","+fTimeParam.getStrings()[1]+",'"+crossTrackMode+"'"+"}";
                }
                
                
                // str1 holds the full Box command; copying it to str lets the shared echo code
                // below use it.
                str = str1;
            }
            
            
            if (fSubsetMethod.equals("Time")) {
                
                try {
                    // getValues throws NumberFormatException if Start or Stop cannot be parsed;
                    // the catch shows the time error dialog and returns.
                    Double[] fval = fTimeParam.getValues();
                    // The time cell holds the start and stop values followed by the cross-track
                    // mode.
                    Object times[] = {fval[0],fval[1], crossTrackMode};
                    
                    k +=1;
                    args[k] = times;
                    
                    k += 1;
                    args[k] = "ExtMode";
                    
                    k += 1;
                    args[k] = geoLocMode;
                    
                } catch (NumberFormatException ndf) {
                    
                    this.showMessageDialog(Importer.getResourceString("err.time"));
                    importButton.setEnabled(true);
                    
                    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                
                // put out the times
                String str1 = str + ",'Time',{";
                
                
                str1+=fTimeParam.getStrings()[0]+","+fTimeParam.getStrings()[1]+",'"+crossTrackMode+"'"+"}";
                
                // add Cross Track Inclusion mode and Geolocation mode
                
                str1+=",'ExtMode','"+geoLocMode+"'";
                
                
                // add vertical
                
                Object vertsub[];
                try {
                    
                    // Same check as in the Box path: an invalid subset ends the import before
                    // MATLAB is called.
                    vertsub = fVertical.getAllVerticalSubsets();
                    
                } catch (InvalidSubset i) {
                    
                    importButton.setEnabled(true);
                    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                
                if (fVertical.getNumVerticalSubsets() > 0) {
                    String [] vert = fVertical.toStrings();
                    
                    for (int a = 0; a < vert.length; a++) {
                        str = str1 + ",'Vertical',{";
                        str1 = str + vert[a] + "}";
                        
                        
                    }
                    
                }
                
                // The subset entries follow the Time, ExtMode and mode slots at index 11 onward.
                for (int v = 0; v < vertsub.length; v++  ) {
                    k +=1;
                    args[k] = vertsub[v];
                }
                
                str = str1; }
            
            if (fSubsetMethod.equals("Vertical")) {
                
                Object vertsub[];
                try {
                    
                    vertsub = fVertical.getAllVerticalSubsets();
                    
                } catch (InvalidSubset i) {
                    
                    importButton.setEnabled(true);
                    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                
                
                // the subsets carry their own 'Vertical' keys, so overwrite the method entry
                k-=1;
                
                // With one subset, its two entries fill slots 7 and 8, and ExtMode and the mode
                // then take 9 and 10.
                int q = 0;
                while (q < vertsub.length) {
                    k+=1;
                    args[k] = vertsub[q];
                    q++;
                }
                
                
                // The geolocation mode is always added to the array, even when there are no
                // vertical subsets.
                k+=1;
                args[k] = "ExtMode";
                k+=1;
                args[k] = geoLocMode;
                
                
                if (fVertical.getNumVerticalSubsets() > 0) {
                    String [] vert = fVertical.toStrings();
                    
                    for (int a = 0; a< vert.length ; a++) {
                        str += ",'Vertical',{";
                        str += vert[a] + "}";
                        
                    }
                    // In the echo, the ExtMode clause is added only when at least one vertical
                    // subset exists.
                    str += ",'ExtMode','"+geoLocMode+"'";
                }
                
            }
            
            
            if (fSubsetMethod.equals("Direct Index")) {
                // The three arrays hold one value per dimension, taken from table columns 0, 1 and
                // 2.
                double[] startVals = new double[node.getDimensionInfo().length];
                double[] strideVals = new double[node.getDimensionInfo().length];
                double[] edgeVals   = new double[node.getDimensionInfo().length];
                
                String startString = "";
                String strideString = "";
                String edgeString = "";
                
                // The "Index" key overwrites the method name in slot 7.
                args[k] = "Index";
                
                for (int i = 0; i < getFileNode().getDimensionInfo().length; i++) {
                    try {
                        startVals[i] = (fTable.getValueAt(i, 0));
                        strideVals[i] = (fTable.getValueAt(i, 1));
                        edgeVals[i] = (fTable.getValueAt(i, 2));
                        // The values are doubles, so for two dimensions the echoed start list
                        // reads like "[1.0 1.0 ]".
                        startString += startVals[i] + " ";
                        strideString += strideVals[i] +  " ";
                        edgeString += edgeVals[i] + " ";
                        
                        // Values below 1 go through the same catch as parse failures. A stride of
                        // 0, for example, shows the err.lessthanone dialog and ends the import.
                        if (startVals[i] < 1 || strideVals[i] < 1 || edgeVals[i] < 1) {
                            throw new NumberFormatException();
                        }
                    } catch (NumberFormatException e) {
                        this.showMessageDialog(Importer.getResourceString("err.lessthanone"));
                        importButton.setEnabled(true);
                        
                        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        return;
                    }
                    
                }
                
                // The three arrays together fill the single slot 8, matching the count of 9.
                Object indices[] = {startVals, strideVals, edgeVals};
                
                k += 1;
                args[k] = indices;
                
                
                
                str = str + ",'Index', {"
                + "[" + startString+"]"
                + ","
                + "[" + strideString+"]"
                + ","
                + "[" + edgeString+"]"
                + "}";
                
            }
            
            // MATLAB is called before the echo is set, so the echo runs only after callMatlab has
            // been asked to start the import.
            this.callMatlab(funcName, args, 3, this.new importObserver(evt));
            echo = str+");";
            
        }
        // Reached by both the None path and the subsetting path; any early return above skips the
        // echo.
        this.echoMatlabCommand(echo);
        
        
    }
    
    /**
     * Carry out the reset operations
     */
    
    public void doReset(ActionEvent e) {
        
        // doReset needs fVertical and fTable to exist, because it resets both.
        SwathFieldNode node = (SwathFieldNode)getFileNode();
        
        // After the inherited reset, the variable name goes back to the field's own name.
        reset();
        this.setVariableName(node.getFieldname());
        
        fTimeParam.clearContents();
        
        fBoxPane.clearContents();
        
        // clear vertical subsetting
        
        fVertical.reset();
        
        // Restores the same defaults as createNDSubsetTable, so each row once more covers its
        // whole dimension.
        for (int i = 0; i < node.getDimensionInfo().length; i++) {
            // reset the starts and strides to 1.
            fTable.setValueAt(1, i, 0);
            fTable.setValueAt(1, i, 1);
            // reset for the end to be the dim size
            fTable.setValueAt(node.getDimensionInfo()[i].getSize(), i, 2);
            
        }
        
        // Index 0 selects "AnyPoint" and "Internal". The selected radio button and fSubsetMethod
        // are left unchanged.
        fCrossTrackMode.setSelectedIndex(0);
        fGeoLocMode.setSelectedIndex(0);
        
    }
}
