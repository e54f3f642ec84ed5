/*
 * Declares the three roles of the level screen. The model requests a LevelBean through a load
 * listener. The presenter starts that request with loadLevel, and the view receives the resulting
 * LevelData through showLevel. Each role extends the matching shared extra-base interface.
 */
package com.dormerio.user.level;

import com.dormerio.common.bean.LevelBean;
import com.dormerio.common.bean.LevelData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

/**
 * T等级特权
 */
public interface ILevelContract {
    interface View extends IExtraBaseView {

        /**
         * 显示等级信息
         *
         * @param data 等级数据
         */
        void showLevel(LevelData data);
    }

    interface Presenter extends IExtraBasePresenter {

        /**
         * 加载等级
         */
        void loadLevel();
    }

    interface Model extends IExtraBaseModel {
        /**
         * 等级请求
         *
         * @param onExtraLoadedListener 等级请求回调
         */
        void requestLevel(OnExtraLoadedListener<LevelBean> onExtraLoadedListener);
    }
}
