/*
 * A node with no importable data, shown with the no-data panel and reported as DEFAULT_TYPE, whose
 * store and restore methods do nothing.
 */
package com.mathworks.toolbox.matlab.iofun;

import javax.swing.ImageIcon;

/**
 * Data node representing an "HDF Object".
 */
class HDFNode extends DataNode
{
 
	public HDFNode(String hdfFileName, String HDFObjectName)
	{
		super(hdfFileName, HDFObjectName);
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
    	// Uses HDF_object01, the only difference from HDFEOSNode, which uses HDF_object02.
    	ImageIcon icon = new ImageIcon(Importer.class.getResource("resources/HDF_object01.gif"));
    	return icon;
    }
}
