/*
 * Checked Throwable subclass with no message or cause; its type alone signals the case.
 */
package com.base.exception;

//抛出没有服务端id的变量
public class NoServerIdException extends Throwable {
    public NoServerIdException() {
        super();
    }
}
