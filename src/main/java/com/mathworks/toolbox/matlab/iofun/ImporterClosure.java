/*
 * Routes a window-close request to the importer's exit listener, firing a synthetic action event
 * whose source is this adapter.
 */
package com.mathworks.toolbox.matlab.iofun;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ImporterClosure extends WindowAdapter {
    private final Importer importer;
    
    ImporterClosure(Importer importer) {
        this.importer = importer;
    }

    public void windowClosing(WindowEvent e) {
	importer.fExitListener.actionPerformed(new ActionEvent(this, 0, null));
    }
}
