/* Stand-in for MATLAB's MJOptionPane: a plain javax.swing.JOptionPane. */
package com.mathworks.mwswing;

public class MJOptionPane extends javax.swing.JOptionPane {
}
