package com.dormerio.common.interfaces;

import com.base.interfaces.IBaseModel;

/**
 * App 层 Model 契约
 */
public interface IExtraBaseModel extends IBaseModel {
}
