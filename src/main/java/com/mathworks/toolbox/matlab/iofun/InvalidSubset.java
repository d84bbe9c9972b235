/*
 * A checked exception that carries no message or data.
 */
package com.mathworks.toolbox.matlab.iofun;

class InvalidSubset extends Exception {
    public InvalidSubset() {
    }
}
