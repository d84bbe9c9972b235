/* Stand-in for MATLAB's MJFrame: a plain javax.swing.JFrame. */
package com.mathworks.mwswing;

public class MJFrame extends javax.swing.JFrame {
    public MJFrame() {
    }
}
