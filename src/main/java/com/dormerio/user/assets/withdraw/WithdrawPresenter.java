/*
 * Loads withdrawal data for its view. loadWithdraw asks the model for it, and only when the
 * returned WithdrawBean reports success does it pass the data to the view's showWithdraw.
 */
package com.dormerio.user.assets.withdraw;

import com.base.bean.BaseBean;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.WithdrawBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraBasePresenter;

public class WithdrawPresenter extends ExtraBasePresenter implements IWithdrawContract.Presenter {

    /**
     * Returns a new WithdrawModel built with this presenter, which the model passes along with its
     * request.
     */
    public IBaseModel getModel() {
        return createModel();
    }

    public WithdrawPresenter(IWithdrawContract.View view) {
        super(view);
    }

    public IWithdrawContract.Model createModel() {
        return new WithdrawModel(this);
    }

    @Override
    public void loadWithdraw() {
        // Casts the inherited model field to the contract type in order to reach fetchWithdraw.
        IWithdrawContract.Model model = (IWithdrawContract.Model) this.model;
        model.fetchWithdraw(new OnExtraListLoadedListener<WithdrawBean>(this) {
            @Override
            public void onLoaded(WithdrawBean bean) {
                onWithdrawLoaded(bean);
            }

            public void onWithdrawLoaded(WithdrawBean withdrawBean) {
                // Unsuccessful responses reach no view method, so the amount grid keeps its
                // previous list.
                if (withdrawBean.isSuccess()) {
                    IWithdrawContract.View view = (IWithdrawContract.View) WithdrawPresenter.this.view;
                    view.showWithdraw(withdrawBean.getData());
                }
            }
        });
    }
}
