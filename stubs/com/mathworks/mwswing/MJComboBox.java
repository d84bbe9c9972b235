/* Stand-in for MATLAB's MJComboBox: a plain javax.swing.JComboBox. */
package com.mathworks.mwswing;

public class MJComboBox extends javax.swing.JComboBox {
    public MJComboBox(Object[] items) {
        super(items);
    }
}
