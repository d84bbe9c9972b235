/* Stand-in for MATLAB's MJList: a plain javax.swing.JList. */
package com.mathworks.mwswing;

public class MJList extends javax.swing.JList {
    public MJList() {
    }
}
