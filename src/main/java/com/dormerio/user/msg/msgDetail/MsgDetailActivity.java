package com.dormerio.user.msg.msgDetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.util.LogUtil;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.MsgCountData;
import com.dormerio.common.bean.MsgDetailInfo;
import com.dormerio.common.helper.ConfigHelper;

import java.util.ArrayList;

public class MsgDetailActivity extends ExtraListBaseActivity<IMsgDetailContract.Presenter> implements IMsgDetailContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;

    @Override
    protected String getEmptyTitleText() {
        return "暂无消息";
    }

    @Override
    public BaseAdapter getAdapter() {
        return msgAdapter;
    }

    @Override
    protected int getLayoutId() {
        return (R.layout.list_view_common);
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    private int msgType;

    @Override
    public IMsgDetailContract.Presenter createPresenter() {
        return new MsgDetailPresenter(this);
    }

    MsgDetailAdapter msgAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setNavBarTitle(getActivityParam().getTitle());
        msgType = getActivityParam().getType();

        // 清除该类型的未读消息数
        MsgCountData msgCountData = ConfigHelper.getInstance().getMsgCountData();
        LogUtil.debug(TAG, "type:" + msgType);
        switch (msgType) {
            case 1:
                msgCountData.setRebate_count(0);
                ConfigHelper.getInstance().setMsgCountData(msgCountData);
                break;
            case 2:
                msgCountData.setWithdraw_count(0);
                ConfigHelper.getInstance().setMsgCountData(msgCountData);
                break;
            case 3:
                msgCountData.setExchange_count(0);
                ConfigHelper.getInstance().setMsgCountData(msgCountData);
                break;
            case 4:
                msgCountData.setOrder_count(0);
                ConfigHelper.getInstance().setMsgCountData(msgCountData);
                break;
            case 5:
                msgCountData.setFeedback_count(0);
                ConfigHelper.getInstance().setMsgCountData(msgCountData);
                break;
            case 6:
                msgCountData.setGoods_comment_count(0);
                ConfigHelper.getInstance().setMsgCountData(msgCountData);
                break;
            case 7:
                msgCountData.setPerson_count(0);
                ConfigHelper.getInstance().setMsgCountData(msgCountData);
                break;
            case 8:
                msgCountData.setShare_count(0);
                ConfigHelper.getInstance().setMsgCountData(msgCountData);
                break;
        }

        msgAdapter = new MsgDetailAdapter(new ArrayList<MsgDetailInfo>());
        xListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(msgAdapter);
        xListView.setOnRefreshMoreListener(this);

        getPresenter().setState(msgType);
        onLoadMore();
    }

    @Override
    protected void onDestroy() {
        ApiRequests2.markMsgRead(msgType);
        super.onDestroy();
    }
}
