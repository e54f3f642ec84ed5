package com.base.interfaces;

/**
 * Model contract of the MVP screens. A model only loads data for its presenter.
 */
public interface IBaseModel {
}
