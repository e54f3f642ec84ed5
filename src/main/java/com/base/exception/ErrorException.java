/*
 * Checked Throwable subclass that carries only a message, with no cause.
 */
package com.base.exception;

//保存错误信息
public class ErrorException extends Throwable {
    public ErrorException(String message) {
        super(message);
    }
}
