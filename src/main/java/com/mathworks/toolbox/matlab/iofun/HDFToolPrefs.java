package com.mathworks.toolbox.matlab.iofun;

import com.mathworks.services.Prefs;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class HDFToolPrefs
{
    static final String WINDOWMINMAXSTATE = "MinMaxState";
    static final int WINDOW_RESTORED = 0;
    static final int WINDOW_MAX = 1;
  
    protected static final String HDFTOOL_PREFIX = "HDFtool";
    
    protected static final String
        HDFT_BOUNDS_KEY = HDFTOOL_PREFIX + "SaveWindowPos",
        HDFT_WINDOMINMAXSTATE_KEY = HDFTOOL_PREFIX + WINDOWMINMAXSTATE;

    // Fraction of the screen used to compute the default window offset
    private static double SCALE = 0.60;
    private static Rectangle sHDFToolBounds;
    
    /**
     * Runs once when the class loads. Toolkit.getScreenSize throws HeadlessException when there is
     * no display.
     */
    static
    {
        //Get Default screen size
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        
        //Default layout is offset from the screen corner by (1 - SCALE)/2 of the screen
        Rectangle defaultSize =  new Rectangle();
        // On a 1920x1080 screen the offset is (1 - 0.60)/2 = 0.20, giving x=384 and y=216. The
        // size is always 1000x600.
        double offsetfraction = (1 - SCALE)/2;
        defaultSize.x = (int)Math.floor(offsetfraction * d.width);
        defaultSize.y = (int)Math.floor(offsetfraction * d.height);
        defaultSize.width = 1000;
        defaultSize.height = 600;

        // Get the window bounds in pixels from Prefs
        sHDFToolBounds = Prefs.getRectanglePref(HDFT_BOUNDS_KEY, defaultSize);
        
    }
  
    public static void setHDFToolWindowBounds(Rectangle bounds)
    {
        if (bounds == null)
            return;
            
        // The bounds are kept in memory even when width or height is not positive, but only
        // positive sizes are written to Prefs.
        sHDFToolBounds = bounds;
        
        if ((sHDFToolBounds.width <= 0) || (sHDFToolBounds.height <= 0))
            return;
        
        Prefs.setRectanglePref(HDFT_BOUNDS_KEY, sHDFToolBounds);
    }

    public static Rectangle getHDFToolWindowBounds()
    {   
        // Returns a copy, so callers cannot change the stored bounds through the result.
        return new Rectangle(sHDFToolBounds);
    }

}
