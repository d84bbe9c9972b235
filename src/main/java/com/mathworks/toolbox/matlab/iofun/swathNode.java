package com.mathworks.toolbox.matlab.iofun;

import javax.swing.ImageIcon;

/**
 * Elements for a  swath of HDF data
 */
class swathNode
    extends DataNode {

    /**
     * swathID is not stored; only the file and node names reach DataNode.
     */
    public swathNode(String hdfFileName, String nodeName, int swathID) {
	super(hdfFileName, nodeName);
    }

    /**
    * Return the node's ImportPane
    * @param  none
    * @return ImportPane
    */
    public ImportPane getImportPane() {
        // Swaths share the single no-data pane, so store and restore have no work to do.
        return NoDataImportPanel.getInstance();
    }

    /**
    * Return the type of the node
    * @param  none
    * @return int type
    */
    public int getType() {
        return HDFNodeTypeConstants.SWATH_TYPE;
    }

    /**
    * Store the import options specified by the user for this node
    * @param  - ImportPane
    * @return - void
    */
    public void storeImportSettings( ImportPane target ) {
        return;
    }

    /**
    * Reset the values stored within this node's import panel
    * @param  - ImportPane
    * @return - void
    */
    public void restoreImportSettings( ImportPane target ) {
        return;
    }

    /**
     * Extracts and returns the icon to display in the tree
     */
    public ImageIcon getNodeRenderingIcon() {
        // Loaded relative to Importer's package, and a new icon is built on each call.
        return new ImageIcon(Importer.class.getResource("resources/HDF_swath.gif"));
    }

}
