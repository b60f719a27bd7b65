/*
 * Checked exception that carries only a message; the Pomelo client throws it.
 */
package com.melderex.pomelo.exception;

public class PomeloException extends Exception {

    public PomeloException(String message) {
        super(message);
    }
}
