/*
 * A node with no importable data. It shows the no-data import panel, reports DEFAULT_TYPE and has
 * no settings to store or restore, and it differs from HDFNode only in its icon.
 */
package com.mathworks.toolbox.matlab.iofun;

import javax.swing.ImageIcon;

/**
 * Data node representing an "HDF-EOS Object".
 */
class HDFEOSNode extends DataNode
{
 
	public HDFEOSNode(String hdfFileName, String HDFEOSObjectName)
	{
		super(hdfFileName, HDFEOSObjectName);
	}

    public ImportPane getImportPane()
    {
        return NoDataImportPanel.getInstance();
    }

    public int getType()
    {
        return HDFNodeTypeConstants.DEFAULT_TYPE;
    }

    public void storeImportSettings(ImportPane pane)
    {
        // No settings
        
    }

    public void restoreImportSettings(ImportPane pane)
    {
        // No settings
        
    }

    public ImageIcon getNodeRenderingIcon()
    {
    	// A new icon is loaded from the class path on every call.
    	ImageIcon icon = new ImageIcon(Importer.class.getResource("resources/HDF_object02.gif"));
    	return icon;
    }
}
