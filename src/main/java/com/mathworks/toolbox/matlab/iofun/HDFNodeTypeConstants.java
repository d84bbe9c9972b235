/*
 * Distinct integer codes from 0 to 11 that DataNode.getType reports for each node kind; HDFNode
 * and HDFEOSNode report DEFAULT_TYPE, and GridFieldNode reports GRID_FIELD_TYPE.
 */
package com.mathworks.toolbox.matlab.iofun;

/**
 * Constants for the type of a data node
 */

public class HDFNodeTypeConstants
{
	public static final int DEFAULT_TYPE              = 0;
 	public static final int SDS_TYPE                  = 1;
	public static final int VDATA_TYPE                = 2;
	public static final int VGROUP_TYPE               = 3;
	public static final int RASTER8_TYPE              = 4;
	public static final int RASTER24_TYPE             = 5;
	public static final int GRID_TYPE                 = 6;
	public static final int GRID_FIELD_TYPE           = 7;
	public static final int POINT_TYPE				  = 8;
	public static final int POINT_LEVEL_TYPE		  = 9;
	public static final int SWATH_TYPE  			  = 10;
    public static final int SWATH_FIELD_TYPE		  = 11;
	
	/**
	 * Private so the class serves only as a holder of constants.
	 */
	private HDFNodeTypeConstants()
	{
		
	}

}
