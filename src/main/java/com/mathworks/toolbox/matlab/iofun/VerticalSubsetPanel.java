package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJComboBox;
import com.mathworks.mwswing.MJLabel;
import com.mathworks.mwswing.MJOptionPane;
import com.mathworks.mwswing.MJPanel;
import com.mathworks.mwswing.MJTextField;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;

class VerticalSubsetPanel
    extends MJPanel
{
    private MJLabel             fLabel;
    private MJComboBox          fDimensionOrFieldChooser;
    private MJPanel             fDimPanel, minPanel, maxPanel;
    private int                 fNumSubsets;
    private boolean showModalDialogs = true;
   /**
    * Creates a panel with up to eight rows, each holding a dimension
    * chooser and text fields for the min and max values
    *
    * @param  choices          Objects to select among corresponding to table values
    * @param  show             true if modal warning dialogs may be shown
    */


    public VerticalSubsetPanel(Object[] choices, boolean show) {

        // Shows one row per choice, capped at eight, so 12 choices give 8 rows and 3 give 3; null
        // choices give 0 rows.
        fNumSubsets = (choices == null) ? 0 : ((choices.length < 8) ? choices.length : 8);
	showModalDialogs = show;

        // most of the structure of this panel is created with standard Swing panels
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        this.setAlignmentX(Component.LEFT_ALIGNMENT);

        // With null choices the column panels stay null, so the per-row methods may be called only
        // while fNumSubsets is above 0.
        if (choices != null) {
            fDimPanel = new MJPanel();
            fDimPanel.setLayout(new BoxLayout(fDimPanel, BoxLayout.Y_AXIS));
            minPanel = new MJPanel();
            minPanel.setLayout(new BoxLayout(minPanel, BoxLayout.Y_AXIS));
            maxPanel = new MJPanel();
            maxPanel.setLayout(new BoxLayout(maxPanel, BoxLayout.Y_AXIS));
            // put a title label on the panel
            fLabel = new MJLabel(Importer.getResourceString("vertical.name"));
            fLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
            // Each column holds its title label at index 0, so row i sits at component i+1; every
            // getComponent(i+1) below relies on this order.
            fDimPanel.add(fLabel);
            fLabel = new MJLabel(Importer.getResourceString("vertical.min"));
            fLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
            minPanel.add(fLabel);
            fLabel = new MJLabel(Importer.getResourceString("vertical.max"));
            fLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
            maxPanel.add(fLabel);

            for (int i = 0; i < fNumSubsets; i++ ) {
                // Each row gets its own combo box over the same choices; the field keeps only the
                // last one, so rows are read back through fDimPanel.
                fDimensionOrFieldChooser = new MJComboBox(choices);
                fDimPanel.add(fDimensionOrFieldChooser);

                // Text fields for min and max values
                MJTextField tf = new MJTextField();
                tf.setEditable(true);
                tf.setColumns(10);
                tf.setMinimumSize(new Dimension(40, 20));
                minPanel.add(tf);

                tf = new MJTextField();
                tf.setEditable(true);
                tf.setColumns(10);
                tf.setMinimumSize(new Dimension(40, 20));
                maxPanel.add(tf);
            }
            this.add(fDimPanel);
            this.add(Box.createRigidArea(new Dimension(5,0)));
            this.add(minPanel);
            this.add(Box.createRigidArea(new Dimension(5,0)));
            this.add(maxPanel);
            this.add(Box.createHorizontalGlue());
        }
        // Fixes the maximum size at the preferred size once all rows are added, so the horizontal
        // box does not stretch when the parent grows.
        this.setMaximumSize(this.getPreferredSize());
        this.setBorder(BorderFactory.createTitledBorder(Importer.getResourceString(
							  "subsetting.vertical")));
    }

    /**
     * Should we show modal warning dialog windows
     *
     * @param  showModalDialogs - true if permitted
     */
  public void setShowModalDialogs(boolean showModalDialogs) {
    this.showModalDialogs = showModalDialogs;
  }


    /**
     * Are we allowed to show modal warning dialog windows
     *
     */
  public boolean getShowModalDialogs() {
    return this.showModalDialogs;
  }


    /**
     * With dialogs turned off the message is dropped, but callers still throw, so the failure is
     * not lost.
     */
    private void showMessageDialog(String message) {
      if( getShowModalDialogs() ) {
    	MJOptionPane.showMessageDialog(this, message, "Import Message",
				       MJOptionPane.INFORMATION_MESSAGE);
      }
    }


/**
 * Return the number of non-empty subset items
 */

    public int getNumVerticalSubsets( ) {
        // A row counts only when both min and max have text; a row with one side filled is
        // skipped.
        int itemcount = 0;
        for (int i=0; i < fNumSubsets; i++) {
            boolean isempty = isEmpty(i);
            if (!isempty) itemcount++;
        }
        return itemcount;
    }

/**
 * Return string representations of the non-empty subset values
 *
 * @return - string array of subset values
 */
    public String[] toStrings() {
        int slotsfilled = 0;
        // Sized by the non-empty count, so slotsfilled ends equal to the array length; one row
        // gives a string like 'Height',[1,10].
        String[] str = new String[getNumVerticalSubsets()];
        for (int i=0; i < fNumSubsets; i++ ) {
            boolean isempty = isEmpty(i);
            if (!isempty) {
                // write the dimension name
                str[slotsfilled] = new StringBuffer().append("'").append(getDimensionName(i)).append("',").toString();
                // append the brackets and range
                str[slotsfilled] = new StringBuffer().append(str[slotsfilled]).append("[").append(getRange(i)[0]).append(",").append(getRange(i)[1]).append("]").toString();
                slotsfilled++;
            }
        }
        return str;
    }

/**
 * Return the list of subsets that will be passed back to Matlab
 *
 * @return - ranges associated with the vertical dimension
 */
    public Object[] getAllVerticalSubsets() throws InvalidSubset{
        // the count is multiplied by 2 because each element will be two objects long
        // one object for the name of a subset type and one for the values
        Object[] returnObj = new Object[getNumVerticalSubsets()*2];
        int slotsfilled = 0;
        // loop through the number of subsets
        for (int i=0; i < fNumSubsets; i++ ) {
            if (!isEmpty(i) ) {     // if the panel isn't empty
                returnObj[slotsfilled++] = "Vertical";   // this is the vertical dimension
                try {
                    returnObj[slotsfilled++] = getValues(i);
                } catch (NumberFormatException e) {         // check if the values are numbers
                    showMessageDialog(Importer.getResourceString("vertical.err1")+
                                      (i+1)+
                                      Importer.getResourceString("vertical.notnumber"));
		    throw new InvalidSubset();
                } catch (IllegalArgumentException e) {      // check if the dimension names selected are blank
                    showMessageDialog(Importer.getResourceString("vertical.err1")+
                                      (i+1)+
                                      Importer.getResourceString("vertical.emptyname"));
		    throw new InvalidSubset();
                }
            }
        }
        return returnObj;
    }

 /**
  * Store the values in the min and max text fields
  *
  * @return two-dimensional String array
  */
    public String[][] storeRanges() {

        // Holds one entry per row, empty rows included; [i][0] is min and [i][1] is max.
        String[][] allranges = new String[fNumSubsets][2];
        for (int i=0; i < fNumSubsets; i++) {
            MJTextField minfield = (MJTextField) minPanel.getComponent(i+1);    // skip the label
            MJTextField maxfield = (MJTextField) maxPanel.getComponent(i+1);
            allranges[i][0]  = minfield.getText();
            allranges[i][1]  = maxfield.getText();
        }
        return allranges;
    }

 /**
  * Set the values of the min and max field for each entry in the dialog
  *
  * @return - void
  */
    public void restoreRanges( String[][] allranges ) {
        // allranges must have at least fNumSubsets rows of two strings each, such as the result of
        // storeRanges.
        for (int i=0; i < fNumSubsets; i++) {
            MJTextField minfield = (MJTextField) minPanel.getComponent(i+1); // skip the label
            MJTextField maxfield = (MJTextField) maxPanel.getComponent(i+1);
            minfield.setText(allranges[i][0]);
            maxfield.setText(allranges[i][1]);
        }
        this.repaint();
    }
/**
    * Return true if the either of these portions of the panel are empty
    *
    * @param  panelindex - the number of the panel to check
    * @return boolean
    */
    public boolean isEmpty( int panelindex ) {
        boolean setnull = false;
        MJTextField minfield = (MJTextField) minPanel.getComponent(panelindex+1);   // skip the label
        MJTextField maxfield = (MJTextField) maxPanel.getComponent(panelindex+1);
        // Only exactly empty text counts; a single space is non-empty and fails later when parsed.
        if ( ( minfield.getText().compareTo("") == 0) || (maxfield.getText().compareTo("") == 0 ) ) { setnull = true; }

        return setnull;
    }

/**
    * Return the range selected by the user in the vertical subsetting panel
    *
    * @param  panelindex - the number of the panel to check
    * @return Integer []
    */
    public Integer [] getRange( int panelindex ) {
        MJTextField minfield = (MJTextField) minPanel.getComponent(panelindex+1);   // skip the label
        MJTextField maxfield = (MJTextField) maxPanel.getComponent(panelindex+1);
        // Only plain integers parse, so "1.5" or " 3" throws NumberFormatException; min is not
        // checked against max.
        Integer min = new Integer(minfield.getText());
        Integer max = new Integer(maxfield.getText());
        return new Integer[] {min, max};
    }

/**
    * Return the dimension name and range selected by the user in the vertical subsetting panel
    *
    * @param  panelindex - the number of the panel to check
    * @return Object [] - string, double []
    */
    public Object[] getValues(int panelindex) {
        Integer[] range = getRange(panelindex);
        // Integers are widened to double, so "3" and "7" become {3.0, 7.0}.
        double[] d = new double[] { range[0].intValue(), range[1].intValue()};
        String name = getDimensionName(panelindex);
        return new Object[] { name, d };
    }

/**
 * Return the dimension name associated with the panel
 * selected by the GUI user
 */
    public String getDimensionName(int panelnumber) throws IllegalArgumentException {
        return (String) ((MJComboBox) fDimPanel.getComponent(panelnumber+1)).getSelectedItem();   // skip the label
    }

/**
 * Reset empties the values being stored in the min and max fields
 *
 * @return - void
 */

    public void reset(){
        // reset the text values; the combo boxes are left as they are
        for (int i=0; i < fNumSubsets; i++) {
            // After this every row is empty, so getNumVerticalSubsets returns 0 until new text is
            // entered.
            MJTextField minfield = (MJTextField) minPanel.getComponent(i+1);    // skip the label
            MJTextField maxfield = (MJTextField) maxPanel.getComponent(i+1);
            minfield.setText("");
            maxfield.setText("");
        }
    }
}
