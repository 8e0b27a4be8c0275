/*
 * Stand-in for StarIO's com.starmicronics.stario.StarIOPortException (Star Micronics' printer SDK):
 * a port could not be searched, opened, written or read.
 */
package com.starmicronics.stario;

public class StarIOPortException extends Exception {

    public StarIOPortException(String message) {
        super(message);
    }
}
