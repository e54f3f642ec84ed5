/*
 * Abstract base for IBaseView implementations that gives each subclass a log tag taken from its
 * simple class name.
 */
package com.base.view;

import com.base.interfaces.IBaseView;

public abstract class BaseView implements IBaseView{

    protected final String tag=this.getClass().getSimpleName();

}
