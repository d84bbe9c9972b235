/* Stand-in for MATLAB's MJRadioButton: a plain javax.swing.JRadioButton. */
package com.mathworks.mwswing;

public class MJRadioButton extends javax.swing.JRadioButton {
    public MJRadioButton(String text) {
        super(text);
    }
}
