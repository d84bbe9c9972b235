/*
 * Keeps one shared tool window, made on the first getInstance call, with a file tree on the left
 * and the selected node's metadata above its import pane on the right. addNewFile inserts a file's
 * root under a hidden root, expands every row and selects the new root. That selection fires the
 * tree listener, which calls showNode. showNode saves the import settings of the node shown before
 * into its pane, then builds the new node's pane, restores that node's settings and swaps the pane
 * into the panel. Closing the window saves its bounds and hides it rather than disposing it, so
 * the single instance can be shown again.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.jmi.Matlab;
import com.mathworks.mwswing.MJFrame;
import com.mathworks.mwswing.MJPanel;
import com.mathworks.mwswing.MJScrollPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The HDF import tool's window: a tree of the files' data sets, the metadata
 * of the selected data set and its import pane.
 */
public class Importer extends MJFrame
{
    /**
     * Set once by getInstance and never cleared, so every caller shares this window and its tree.
     */
    private static Importer sTheInstance = null;
    private static Matlab sMatlab = null;

    // called by ImporterClosure when the window is closed
    ActionListener fExitListener;

    /**
     * Hidden root, because setRootVisible(false) is called; each added file becomes one of its
     * children.
     */
    DefaultMutableTreeNode fRoot = new DefaultMutableTreeNode();
    private DefaultTreeModel fTreeModel = new DefaultTreeModel(fRoot);
    JTree fTree = new JTree(fTreeModel);
    MetaDataDisplay fMetaDataDisplay = new MetaDataDisplay("");
    MJPanel fImportPanel = new MJPanel(new BorderLayout());
    /**
     * Set together with fImportPane in showNode, and null until the first DataNode is selected.
     */
    private DataNode fShownNode = null;
    ImportPane fImportPane = null;

    private Importer()
    {
        setTitle(getResourceString("importer.title"));
        // These bounds are the ones the exit listener stores, so the window reopens where it was
        // closed.
        setBounds(HDFToolPrefs.getHDFToolWindowBounds());

        fTree.setRootVisible(false);
        fTree.setShowsRootHandles(true);
        fTree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                    boolean expanded, boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
                // Values that are not DataNodes, such as the hidden root, keep the default icon.
                if (value instanceof DataNode)
                    setIcon(((DataNode)value).getNodeRenderingIcon());
                return this;
            }
        });
        fTree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                // The path is null when the selection is cleared, and in that case the pane now
                // shown stays in place.
                TreePath path = e.getNewLeadSelectionPath();
                if (path != null && path.getLastPathComponent() instanceof DataNode)
                    showNode((DataNode)path.getLastPathComponent());
            }
        });

        JSplitPane rightPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                new MJScrollPane(fMetaDataDisplay), fImportPanel);
        JSplitPane mainPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                new MJScrollPane(fTree), rightPane);
        mainPane.setDividerLocation(250);
        rightPane.setDividerLocation(180);
        getContentPane().add(mainPane);

        fExitListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The bounds are stored before hiding, so the next constructor call reads the
                // latest size and position.
                HDFToolPrefs.setHDFToolWindowBounds(getBounds());
                setVisible(false);
            }
        };
        addWindowListener(new ImporterClosure(this));
    }

    public static Importer getInstance()
    {
        if (sTheInstance == null)
            sTheInstance = new Importer();
        return sTheInstance;
    }

    static String getResourceString(String key)
    {
        return ImporterResourceBundle.getString(key);
    }

    static Matlab getMatlab()
    {
        if (sMatlab == null)
            sMatlab = new Matlab();
        return sMatlab;
    }

    /**
     * Add one file's tree of data nodes and show it
     * @param tree the root of the file's tree
     */
    public void addNewFile(DataNode tree)
    {
        // Using the child count as the index appends the file at the end, and insertNodeInto
        // notifies the JTree so the file shows up.
        fTreeModel.insertNodeInto(tree, fRoot, fRoot.getChildCount());
        // getRowCount is checked again on each pass, so rows opened by expandRow are expanded too;
        // expanding a file with 5 children adds 5 rows after it.
        for (int i = 0; i < fTree.getRowCount(); i++)
            fTree.expandRow(i);
        // This selection triggers the listener, so the new file's root is shown at once.
        fTree.setSelectionPath(new TreePath(tree.getPath()));
    }

    // The node shown before keeps its settings; the new node's pane takes its place.
    private void showNode(DataNode node)
    {
        if (fShownNode != null)
            fShownNode.storeImportSettings(fImportPane);

        ImportPane pane = node.getImportPane();
        pane.createNodeSpecificItems(node);
        // Saved settings are restored only after the pane has its node-specific items.
        node.restoreImportSettings(pane);

        fImportPanel.removeAll();
        fImportPanel.add(pane, BorderLayout.CENTER);
        // The panel's contents changed while it may be on screen, so it is laid out again and
        // repainted to drop the old pane.
        fImportPanel.revalidate();
        fImportPanel.repaint();
        fMetaDataDisplay.updateText(node.getMetaDataDisplay());

        // This is recorded last, so the next call stores settings into the pane shown now.
        fShownNode = node;
        fImportPane = pane;
    }
}
