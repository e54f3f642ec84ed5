/*
 * Forwards between SplashModel and SplashActivity: scheduleLaunch waits one second and then lets
 * the model pick the launch mode, and the model's answer comes back through showOpenMode, which
 * opens the guide, or navigateToMain.
 */
package com.dormerio.splash;

import com.base.interfaces.IBaseModel;
import com.dormerio.common.presenter.ExtraBasePresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SplashPresenter extends ExtraBasePresenter implements ISplashContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return createSplashModel();
    }

    public SplashPresenter(ISplashContract.View view) {
        super(view);
    }

    public ISplashContract.Model createSplashModel() {
        ISplashContract.Model model = new SplashModel(this);
        return model;
    }

    @Override
    public void scheduleLaunch() {
        // The timer fires off the main thread, so observeOn moves the callback to the main thread
        // before the model calls back into the view to start activities.
        Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        ((ISplashContract.Model) SplashPresenter.this.model).applyOpenMode();
                    }
                });
    }

    @Override
    public OpenModeEnum getOpenMode() {
        return ((ISplashContract.Model) model).getOpenMode();
    }

    /**
     * Both INSTALL and UPGRADE route here, and the mode is passed on to the guide.
     */
    @Override
    public void showOpenMode(OpenModeEnum openMode) {
        ((ISplashContract.View) view).openGuide(openMode);
    }

    @Override
    public void navigateToMain() {
        ((ISplashContract.View) view).openMain();
    }
}
