/* Stand-in for MATLAB's MJTextField: a plain javax.swing.JTextField. */
package com.mathworks.mwswing;

public class MJTextField extends javax.swing.JTextField {
    public MJTextField() {
    }

    public MJTextField(String text) {
        super(text);
    }
}
