/* Stand-in for MATLAB's MJButton: a plain javax.swing.JButton. */
package com.mathworks.mwswing;

public class MJButton extends javax.swing.JButton {
    public MJButton(String text) {
        super(text);
    }
}
