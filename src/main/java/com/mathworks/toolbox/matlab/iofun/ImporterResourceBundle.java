/*
 * Loads one resource bundle when the class initializes and serves string lookups from it.
 */
package com.mathworks.toolbox.matlab.iofun;

import java.util.ResourceBundle;

class ImporterResourceBundle{

    static ResourceBundle bundle;
    static{
	bundle = ResourceBundle.getBundle("com.mathworks.toolbox.matlab.iofun.resources.RES_HDFTOOL");
    }

    private ImporterResourceBundle(){
    }
    
    public static String getString(String key){
	try {
	    return bundle.getString(key);
	}
	catch(Exception e){
	    // Any lookup failure, such as an unknown key, yields a visible marker string instead of an
	    // exception.
	    return "MISSING RESOURCE: " + key;
	}
    }
}
