// Stand-in for the Adobe AIR runtime's exception of this name (not served by any registry).
package com.adobe.fre;

public class FREWrongThreadException extends Exception {

    public FREWrongThreadException(String message) {
        super(message);
    }
}
