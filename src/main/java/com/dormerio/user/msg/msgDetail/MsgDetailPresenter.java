package com.dormerio.user.msg.msgDetail;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.dormerio.common.bean.MsgDetailBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

/**
 * 消息详情列表：按类型分页加载 user/message/list，刷新替换列表，加载更多追加（第一页同刷新）
 */
public class MsgDetailPresenter extends ExtraListBasePresenter implements IMsgDetailContract.Presenter {

    public MsgDetailPresenter(IMsgDetailContract.View view) {
        super(view);
    }

    @Override
    public IMsgDetailContract.Model createModel() {
        return new MsgDetailModel(this);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public void refresh() {
        ((IMsgDetailContract.Model) model).loadMsgDetails(new OnExtraListLoadedListener<MsgDetailBean>(this) {
            @Override
            public void onLoaded(MsgDetailBean bean) {
                setList(bean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IMsgDetailContract.Model) model).loadMsgDetails(new OnExtraListLoadedListener<MsgDetailBean>(this) {
            @Override
            public void onLoaded(MsgDetailBean bean) {
                // the first page (the screen opens through loadMore) ends as a refresh does
                if (getPage() == 1) {
                    setList(bean.getData().getList());
                } else {
                    appendList(bean.getData().getList());
                }
            }
        });
    }
}
