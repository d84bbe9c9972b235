/*
 * Builds the tree nodes for an HDF file, with one static method per node kind. Each method passes
 * its arguments straight to the matching node constructor and returns the new node, in most cases
 * typed as the DataNode base. Nodes made by createHDFNode and createHDFEOSNode start with no
 * dimension information, because those use the two-argument base constructor.
 */
package com.mathworks.toolbox.matlab.iofun;

/**
 * Factory for creating the various kinds of DataNodes
 */

public class DataNodeFactory
{
	
	/**
	 * Private so the class is used only through its static methods.
	 */
	private DataNodeFactory()
	{
		
	}

	public static DataNode createDefaultNode(String hdfFileName, String nodeName)
	{
		return new defaultNode(hdfFileName, nodeName);
	}

	public static DataNode createHDFNode(String hdfFileName, String nodeName)
	{
		return new HDFNode(hdfFileName, nodeName);
	}

	public static DataNode createHDFEOSNode(String hdfFileName, String nodeName)
	{
		return new HDFEOSNode(hdfFileName, nodeName);
	}
	
	public static DataNode createSDSNode(String hdfFileName, String nodeName, DimensionInfo[] dims)
	{
		return new SDSNode(hdfFileName, nodeName, dims);
	}	
	
	public static DataNode createRaster8Node(String hdfFileName, String nodeName, int ref)
	{
		return new Raster8Node(hdfFileName, nodeName, ref);
	}
		
	public static DataNode createRaster24Node(String hdfFileName, String nodeName, int ref)
	{		
		return new Raster24Node(hdfFileName, nodeName, ref);
	}
	
	public static DataNode createVdataNode(String hdfFileName, String nodeName, int numRows, String[] fieldNames)
	{	
		return new VdataNode(hdfFileName, nodeName, numRows, fieldNames);
	}	
	
	public static DataNode createPointLevelNode(String hdfFileName, String nodeName, String pointName, int levelID, String[] fieldNames)
	{
	    return new PointLevelNode(hdfFileName, nodeName, pointName, levelID, fieldNames);
	    
	}
	
	public static DataNode createGridNode(String hdfFileName, String nodeName, int gridID)
	{		
		return new gridNode(hdfFileName, nodeName, gridID);
	}

	/**
	 * Create a Grid Field/Rank/Field node
	 */
	public static DataNode createGridFieldNode(String hdfFileName, String dataSetName, String nodeName, int gridID, Object[] vertical)
	{
		// The arguments cross over. dataSetName becomes the grid name that getDataSetName returns,
		// while nodeName becomes the field name, the tree label and the default variable name; for
		// example, grid "G1" with field "Temp" is shown as "Temp".
		return new GridFieldNode(hdfFileName, dataSetName, nodeName, gridID, vertical);
	}
	
	/**
	 * Create a Swath node
	 */
	public static swathNode createSwathNode(String hdfFileName, String nodeName, int swathID)
	{
		// Returns the concrete swathNode type rather than DataNode, so callers can reach its own
		// members without a cast.
		return new swathNode(hdfFileName, nodeName, swathID);
	}
	
	/**
	 * Create a Swath Field/Rank/Field node
	 */
	public static DataNode createSwathFieldNode(String hdfFileName, String dataSetName, String nodeName, int swathID, Object[] vertical)
	{
		return new SwathFieldNode(hdfFileName, dataSetName, nodeName, swathID, vertical);
	}
	
}
