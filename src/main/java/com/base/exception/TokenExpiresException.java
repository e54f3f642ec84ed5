/*
 * Checked Throwable subclass with no message or cause, recognised only by its type.
 */
package com.base.exception;

public class TokenExpiresException extends Throwable
{

    public TokenExpiresException()
    {
        super();
    }
}
