// Stand-in for the Adobe AIR runtime's exception of this name (not served by any registry).
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {

    public FRETypeMismatchException(String message) {
        super(message);
    }
}
