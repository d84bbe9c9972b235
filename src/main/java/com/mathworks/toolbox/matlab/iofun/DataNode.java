package com.mathworks.toolbox.matlab.iofun;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Abstract base class for all HDF data nodes
 */
abstract class DataNode extends DefaultMutableTreeNode
{
	
	private String fFilename;
	private DimensionInfo[] fDimInfo;
	private String fDataSetName;
	
	// Might not be applicable for all data nodes.  If applicable these will be
	// set to a non null value.
	private String fPrecision = null;
	private DimensionInfo[] fDimensionInfo = null;
	
	// Vector of StandardAttribute objects (contains name and an array of values)
	private Vector fStandardAttributes = new Vector();
	
	/**
	 * Create a data node
	 * @param filename Name of the HDF file
	 * @param dataSetName Name of the data set in the HDF file
	 * @param dims Name and size of each dimension of the data set
	 */
	public DataNode(String filename, String dataSetName, DimensionInfo[] dims)
	{
		// The data set name becomes the tree node's user object, so the tree shows it as the
		// node's label.
		super(dataSetName);

        setFilename(filename);
		setDataSetName(dataSetName);
		setDimensions(dims);
		
	}
	
	/**
	 * Create a data node where dimension info isn't set yet
	 * @param filename Name of the HDF file
	 * @param dataSetName Name of the data set in the HDF file
	 */
	public DataNode(String filename, String dataSetName)
	{
		super(dataSetName);

        setFilename(filename);
		setDataSetName(dataSetName);
        // Passing null leaves fDimensionInfo null, so getDimensionInfo returns null until
        // setDimensions is called with an array.
        setDimensions(null);
		
	}

	/**
	 * Get the import pane associated with this data node.
	 * @return A ImportPane
	 */
	public abstract ImportPane getImportPane();

    /**
     * Get the icon to display when rendering this data node in a tree
     * @return An ImageIcon 
     */
    public abstract ImageIcon getNodeRenderingIcon(); 

    /**
     * Store settings for import
     * @param pane the pane for the node to save settings for
     */
    public abstract void storeImportSettings(ImportPane pane);

    /**
     * Restore settings for import
     * @param pane the pane for the node to restore settings for
     */
    public abstract void restoreImportSettings(ImportPane pane);
	
    /**
     * Get the type of the data node
     */
    public abstract int getType();

	/**
	 * Get the dimension information for this data set
	 * @return An array of DimensionInfo
	 */
	protected DimensionInfo[] getDimensionInfo()
	{
		// Null until dimensions are set. Returns the stored array itself, so changes to its
		// elements show up in this node.
		return fDimensionInfo;
	}
	
	/**
	 * Get the name of the data set
	 * @return String
	 */
	protected String getDataSetName() { return fDataSetName; }
	/**
	 * Set the name of the data set
	 * @param dataSetName
	 */
	protected void setDataSetName(String dataSetName) { fDataSetName = dataSetName; }
	
	/**
	 * Get the name of the associated HDF file
	 * @return String
	 */
	protected String getFilename() { return fFilename; }
	
	/**
	 * Set the name of the associated HDF file
	 * @param fileName
	 */
	private void setFilename(String fileName) { fFilename = fileName; }

	/**
	 * Set the precision of the data if applicable.  This value will not 
	 * displayed if not set.
	 * @param p A String describing the precision of the data
	 */
	public void setPrecision(String p)
	{
		// Null hides the precision line in getMetaDataDisplay.
		fPrecision = p;
	}
	
	/**
	 * Add a StandardAttribute to this node
	 * @param name Name of the attribute
	 * @param values Array of values for the attribute
	 */
	public void addStandardAttribute(String name, Object[] values)
	{
		// Attributes keep insertion order, and a repeated name adds a second entry.
		fStandardAttributes.addElement(new StandardAttribute(name, values));
	}
	
	
	/**
	 * Update the dimension information for the node
	 * @param dims An array of DimensionInfo
	 */
	public void setDimensions(DimensionInfo[] dims)
	{
		// A null argument keeps the current dimensions instead of clearing them.
		if(dims != null)
		{
			// Copies the array so later changes to the caller's array don't affect this node. The
			// DimensionInfo objects are shared.
			fDimensionInfo = new DimensionInfo[dims.length];
			for(int i = 0; i < dims.length; i++)
			{
				fDimensionInfo[i] = dims[i];
			}
		}
	}
	
	/**
	 * Get a string that displays the meta data related to this node
	 * @return meta data for this node
	 */
	protected String getMetaDataDisplay()
	{
		StringBuffer metaDataDisplay = new StringBuffer();
		StringBuffer dimDisplay      = new StringBuffer();
		StringBuffer attrDisplay     = new StringBuffer();
	

		if(fDimensionInfo != null)
		{
			for(int i = 0; i < fDimensionInfo.length; i++)
			{
				dimDisplay.append(fDimensionInfo[i].toString());
			}
		}
		if(fStandardAttributes != null)
		{
			for(int i = 0; i < fStandardAttributes.size(); i++)
			{
				attrDisplay.append(((StandardAttribute)fStandardAttributes.elementAt(i)).toString());
				attrDisplay.append("\n");
			}
		}
	
		// Builds an HTML fragment. The dimensions and precision sections appear only when set, and
		// attributes only when at least one was added.
		metaDataDisplay.append("<b>" + 
				Importer.getResourceString("metadata.name") + ": " +
				"</b>" + fDataSetName + "<br>" + 
                	(fDimensionInfo != null ? "<b>" + Importer.getResourceString("metadata.dimensions") + ": " + "</b><br>" 
                	      + dimDisplay.toString() + "<br>" : "") +
				 	(fPrecision != null  ? "<b>" + Importer.getResourceString("metadata.precision") + ": " + "</b>" + fPrecision + "<br>": "") +
					  (!fStandardAttributes.isEmpty() ? attrDisplay.toString() : "") 
			); 		
		
		
		return metaDataDisplay.toString();
	}
	
	
}
