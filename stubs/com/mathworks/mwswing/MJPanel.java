/* Stand-in for MATLAB's MJPanel: a plain javax.swing.JPanel. */
package com.mathworks.mwswing;

import java.awt.LayoutManager;

public class MJPanel extends javax.swing.JPanel {
    public MJPanel() {
    }

    public MJPanel(LayoutManager layout) {
        super(layout);
    }
}
