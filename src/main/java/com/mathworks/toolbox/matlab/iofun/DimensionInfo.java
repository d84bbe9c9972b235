/*
 * Holds one dimension's name, size and attributes, and renders them as the HTML fragment that
 * DataNode.getMetaDataDisplay joins into its metadata text.
 */
package com.mathworks.toolbox.matlab.iofun;

import java.util.Vector;

/**
 * Holds information about a single dimension (in a SDS for example) of a dataset
 */
class DimensionInfo
{
	private String fName;
	private int fSize;
	
	private Vector fStandardAttributes = new Vector();
	private int fAttrCount = 0;
	
	
	public DimensionInfo(String name, int size)
	{
		fName = name;
		fSize = size;
	}
	
	public int getSize()
	{
		return fSize;
	}
	
	
	public void addStandardAttribute(String name, String[] values)
	{
		fStandardAttributes.addElement(new StandardAttribute(name, values));
		fAttrCount++;
	}
	
	public String toString()
	{
		String attrStr = ""; 
		if(fAttrCount > 0)
		{
			for(int i = 0; i < fStandardAttributes.size(); i++)
			{
					StandardAttribute attr = (StandardAttribute)fStandardAttributes.elementAt(i);
					attrStr = attrStr + "\t" + attr.toString();
			}
		}
		
		// With no attributes, name "x" and size 10 render as "<b>\tName:</b> x<br><b>\tSize:</b>
		// 10<br>", and each attribute's text follows with a leading tab.
		return "<b>" + "\tName:" + "</b> " + fName + "<br>" + "<b>" + "\tSize:" + "</b> " + fSize  + "<br>" + attrStr;
	}
	
}
