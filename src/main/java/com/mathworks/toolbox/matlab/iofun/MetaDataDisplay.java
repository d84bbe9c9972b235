/*
 * Shows metadata text as read-only HTML in an editor pane with a titled border. updateText
 * replaces the content and reapplies a small plain font. A main method opens the pane alone in a
 * frame that ends the JVM when closed.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJFrame;

import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JFrame;

class MetaDataDisplay extends JEditorPane{

    private String fText;

    public MetaDataDisplay(String text){
	super("text/html", text);
	fText = text;
	this.setEditable(false);
	
	// Runs updateText so the font is applied too, which the HTML constructor alone does not do.
	updateText(text);
	this.setBorder(BorderFactory.createTitledBorder(Importer.getResourceString("metadata.title")));


	this.setName("MetaDataDisplayPane");
    }

    public void updateText(String text){
	fText = text;
	this.setText(fText);
	this.setFont(new Font("Arial",Font.PLAIN,10));
    }
    
    //this is just a test harness for the display
    public static void main(String args[]){
	MetaDataDisplay table = new MetaDataDisplay("Test");
	JFrame f = new MJFrame();
	
	f.addWindowListener(new WindowAdapter(){
		public void windowClosing(WindowEvent e) {
		    
		    System.exit(0);
		}
	    });
	
	f.getContentPane().add(table);
	f.pack();
	f.show();
    }
}
