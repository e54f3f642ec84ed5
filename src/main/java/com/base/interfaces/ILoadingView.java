/*
 * Minimal contract for showing and hiding a loading indicator.
 */
package com.base.interfaces;

/**
 * 纯UI交互，用于对各ui层的统一封装
 */
public interface ILoadingView {

    void showLoading();

    void hideLoading();
}
