/*
 * Stand-in for MATLAB's preferences: keeps each rectangle in the user's
 * java.util.prefs, so that it lasts from one run to the next.
 */
package com.mathworks.services;

import java.awt.Rectangle;
import java.util.prefs.Preferences;

public class Prefs {

    private static final Preferences sPrefs = Preferences.userNodeForPackage(Prefs.class);

    public static Rectangle getRectanglePref(String key, Rectangle defaultValue) {
        String[] xywh = sPrefs.get(key, "").split(",");
        if (xywh.length != 4) {
            return defaultValue;
        }
        return new Rectangle(Integer.parseInt(xywh[0]), Integer.parseInt(xywh[1]),
                             Integer.parseInt(xywh[2]), Integer.parseInt(xywh[3]));
    }

    public static void setRectanglePref(String key, Rectangle value) {
        sPrefs.put(key, value.x + "," + value.y + "," + value.width + "," + value.height);
    }
}
