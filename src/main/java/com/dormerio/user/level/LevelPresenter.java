/*
 * Connects the level view to LevelModel. createModel builds the model bound to this presenter, and
 * loadLevel asks it for the level data. The listener passes the response data to the view's
 * showLevel only when the bean reports success; other responses update nothing.
 */
package com.dormerio.user.level;

import com.dormerio.common.bean.LevelBean;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.presenter.ExtraBasePresenter;

/**
 * T等级特权
 */
public class LevelPresenter extends ExtraBasePresenter implements ILevelContract.Presenter {
    public LevelPresenter(ILevelContract.View view) {
        super(view);
    }

    @Override
    public ILevelContract.Model createModel() {
        return new LevelModel(this);
    }

    @Override
    public void loadLevel() {
        ((ILevelContract.Model) model).requestLevel(new OnExtraLoadedListener<LevelBean>(this) {
            @Override
            public void onLoaded(LevelBean levelBean) {
                if (levelBean.isSuccess()) {
                    ((ILevelContract.View) LevelPresenter.this.view).showLevel(levelBean.getData());
                }
            }
        });
    }
}
