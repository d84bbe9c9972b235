/* Stand-in for MATLAB's MJCheckBox: a plain javax.swing.JCheckBox. */
package com.mathworks.mwswing;

public class MJCheckBox extends javax.swing.JCheckBox {
    public MJCheckBox() {
    }
}
