/*
 * Builds two trees of data nodes for one file name and opens the shared Importer window on both.
 * The first root holds an SDS node with two named dimensions, a precision and a "units" attribute,
 * followed by Vdata, two raster and default nodes. The second root holds a grid, a swath and a
 * point-level node, and the grid and swath each get one field whose dimensions are set after
 * creation. Each tree is fully built before its root goes to addNewFile, because the tree model
 * takes the nodes in when the root is inserted.
 */
package com.mathworks.toolbox.matlab.iofun;

/**
 * Does MATLAB's part of hdftool: builds the trees of one sample file, as
 * MATLAB would from the file, and opens the tool on them.
 */
public class HDFToolExample
{
	public static void main(String[] args)
	{
		String file = "example.hdf";

		DataNode hdf = DataNodeFactory.createHDFNode(file, file);
		DataNode sds = DataNodeFactory.createSDSNode(file, "Temperature",
				new DimensionInfo[] {new DimensionInfo("Latitude", 180), new DimensionInfo("Longitude", 360)});
		sds.setPrecision("float32");
		sds.addStandardAttribute("units", new Object[] {"kelvin"});
		hdf.add(sds);
		hdf.add(DataNodeFactory.createVdataNode(file, "Stations", 10, new String[] {"Id", "Latitude", "Longitude"}));
		hdf.add(DataNodeFactory.createRaster8Node(file, "Image_1", 2));
		hdf.add(DataNodeFactory.createRaster24Node(file, "Image_2", 3));
		hdf.add(DataNodeFactory.createDefaultNode(file, "File annotation"));

		DataNode eos = DataNodeFactory.createHDFEOSNode(file, file);
		DataNode grid = DataNodeFactory.createGridNode(file, "Grid", 1);
		// The grid name "Grid" is passed again here, matching the name given to createGridNode on
		// the line above.
		DataNode gridField = DataNodeFactory.createGridFieldNode(file, "Grid", "Pressure", 1, new Object[] {"Height"});
		gridField.setDimensions(new DimensionInfo[] {new DimensionInfo("XDim", 120), new DimensionInfo("YDim", 200)});
		grid.add(gridField);
		eos.add(grid);
		DataNode swath = DataNodeFactory.createSwathNode(file, "Swath", 1);
		DataNode swathField = DataNodeFactory.createSwathFieldNode(file, "Swath", "Radiance", 1, new Object[] {"Band"});
		swathField.setDimensions(new DimensionInfo[] {new DimensionInfo("Track", 40), new DimensionInfo("Xtrack", 20)});
		swath.add(swathField);
		eos.add(swath);
		eos.add(DataNodeFactory.createPointLevelNode(file, "Level_0", "Stations", 0, new String[] {"Time", "Latitude", "Longitude"}));

		// getInstance returns the same window on every call, so both files land in one tree.
		Importer importer = Importer.getInstance();
		importer.addNewFile(hdf);
		importer.addNewFile(eos);
		importer.setVisible(true);
	}
}
