/* Stand-in for MATLAB's MJScrollPane: a plain javax.swing.JScrollPane. */
package com.mathworks.mwswing;

import java.awt.Component;

public class MJScrollPane extends javax.swing.JScrollPane {
    public MJScrollPane(Component view) {
        super(view);
    }
}
