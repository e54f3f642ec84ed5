package com.base.exception;

/**
 * Checked Throwable subclass with no message or cause; callers distinguish it by type.
 */
public class ReserveException extends Throwable {
    public ReserveException() {
        super();
    }
}
