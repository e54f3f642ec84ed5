/*
 * Contract for the splash screen: the View opens either the guide or the main screen, the
 * Presenter relays between them, and the Model decides the launch mode from stored and current
 * version codes.
 */
package com.dormerio.splash;

import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;

public interface ISplashContract {

    interface Model extends IExtraBaseModel {

        void applyOpenMode();

        OpenModeEnum getOpenMode();
    }

    interface Presenter extends IExtraBasePresenter {

        void scheduleLaunch();

        OpenModeEnum getOpenMode();

        void showOpenMode(OpenModeEnum ome);

        void navigateToMain();
    }

    interface View extends IExtraBaseView {

        void openGuide(OpenModeEnum ome);

        void openMain();
    }
}
