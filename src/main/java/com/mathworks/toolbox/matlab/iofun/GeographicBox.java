/*
 * Lets the user enter a rectangle as two corners stacked under a units label, each corner a
 * TextBoxRow holding a longitude field and then a latitude field. The corners can be read back as
 * strings, to save and restore what was typed, or as doubles. In toString and getBoxBounds the
 * doubles are regrouped by coordinate rather than by corner.
 */
package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.mwswing.MJLabel;
import com.mathworks.mwswing.MJPanel;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;

class GeographicBox extends MJPanel 
{
	private TextBoxRow fBoxCorner1;
	private TextBoxRow fBoxCorner2;

	public GeographicBox()
	{
		setBorder(BorderFactory.createTitledBorder(Importer.getResourceString("box.title")));
		setAlignmentX(RIGHT_ALIGNMENT);
		
		String[] names = {Importer.getResourceString("box.longitude"), Importer.getResourceString("box.latitude")};
		
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		
		String units = Importer.getResourceString("box.units");
		
		MJLabel unitsLabel = new MJLabel(units);
		unitsLabel.setAlignmentX(CENTER_ALIGNMENT);
		unitsLabel.setFont(new Font("Dialog", Font.ITALIC, 12));
		add(unitsLabel);

		// Index 0 of each corner's values is the longitude and index 1 the latitude, following the
		// order of names.
		fBoxCorner1 = new TextBoxRow(2, names, "");
		fBoxCorner1.setBorder(BorderFactory.createTitledBorder(Importer.getResourceString("box.corner") + " 1"));
		fBoxCorner1.setAlignmentX(CENTER_ALIGNMENT);
		add(fBoxCorner1);
		add(Box.createRigidArea(new Dimension(5, 0)));
		
		fBoxCorner2 = new TextBoxRow(2, names, "");
		fBoxCorner2.setBorder(BorderFactory.createTitledBorder(Importer.getResourceString("box.corner") + " 2"));
		fBoxCorner2.setAlignmentX(CENTER_ALIGNMENT);
		add(fBoxCorner2);
		
		
	}

	public String toString()
	{
		Double[] corner1 = fBoxCorner1.getValues();
		Double[] corner2 = fBoxCorner2.getValues();
		
		// Corners (10, 20) and (30, 40) give "[10.0,30.0],[20.0,40.0]": the two longitudes first,
		// then the two latitudes.
		return "[" + corner1[0].doubleValue() + ","  + 
				 corner2[0].doubleValue() + "]," + 
				 "[" + corner1[1].doubleValue() + "," +
				 corner2[1].doubleValue()+ "]";
	}
	
	public void setBoxCorner1Values(String[] corner1String)
	{
		getBoxCorner1().setValues(corner1String);
	}

	public void setBoxCorner2Values(String[] corner2String)
	{
		getBoxCorner2().setValues(corner2String);
	}

	public String[] getBoxCorner1Values()
	{
		return getBoxCorner1().getStrings();
		
	}

	public String[] getBoxCorner2Values()
	{
		return getBoxCorner2().getStrings();
	}
	
	private TextBoxRow getBoxCorner1()
	{
		return fBoxCorner1;
	}

	private TextBoxRow getBoxCorner2()
	{
		return fBoxCorner2;
	}
	
	
	/**
	 * @return the longitude and latitude bounds of the two corners
	 */
	public Object[] getBoxBounds()
	{
		Object[] bounds;
	 	
		Double[] corner1 = fBoxCorner1.getValues();
		Double[] corner2 = fBoxCorner2.getValues();
		
		double[] lon = new double[2];
		double[] lat = new double[2];
		
		lon[0] = corner1[0].doubleValue();
		lon[1] = corner2[0].doubleValue();
		lat[0] = corner1[1].doubleValue();
		lat[1] = corner2[1].doubleValue(); 

		// Element 0 is a double[2] holding both longitudes and element 1 a double[2] holding both
		// latitudes, each in corner order.
		bounds = new Object[2];
		
		bounds[0] = lon;
		bounds[1] = lat;
		
		return bounds;	 
	}
	
	/**
	 * @return true if the box is empty (not set)
	 */
	public boolean isEmpty()
	{
		// The box counts as empty only when both corners are empty, so one filled corner makes it
		// non-empty.
		if(fBoxCorner1.isEmpty() && fBoxCorner2.isEmpty())
		{
			return true;
		}
		return false;
	}
	
	
	/**
	 * Empty the contents of the component
	 */
	public void clearContents()
	{
		fBoxCorner1.clearContents();
		fBoxCorner2.clearContents();
	}
	
	
}
