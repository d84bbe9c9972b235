/* Stand-in for MATLAB's MJLabel: a plain javax.swing.JLabel. */
package com.mathworks.mwswing;

public class MJLabel extends javax.swing.JLabel {
    public MJLabel() {
    }

    public MJLabel(String text) {
        super(text);
    }

    public MJLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
    }
}
