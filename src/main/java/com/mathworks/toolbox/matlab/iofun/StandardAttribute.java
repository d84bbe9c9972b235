package com.mathworks.toolbox.matlab.iofun;

/**
 * A structure to contain a standard name/value attribute pair.
 */

class StandardAttribute {
    private String fName;
    private Object fValue[];

    /**
     * Constructor. Sets the attribute name and array of attribute values
     */
    public StandardAttribute(String name, Object values[]) {
        fName = name;
        fValue = values;
    }

    /**
     * Returns a formatted HTML string containing the name of this attribute 
     * followed by a colon and then the attribute values separated by commas.
     */
    public String toString() {
        String returnString = "";

        // The values are comma-separated with no trailing separator. An empty array yields
        // "<b>name:</b> <br>".
        for (int i=0; i< fValue.length; i++) {
            returnString = returnString + fValue[i] 
                + (i==fValue.length - 1 ? "" : ", ");
        }


        // Example: name "units" with values {1, 2} gives "<b>units:</b> 1, 2<br>".
        return "<b>" + fName + ":</b> " + returnString + "<br>";
    }
}
