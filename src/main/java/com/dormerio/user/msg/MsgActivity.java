package com.dormerio.user.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.MsgCountData;
import com.dormerio.common.bean.MsgInfo;
import com.dormerio.common.enumerate.TipEnum;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.common.interfaces.OnTipListener;
import com.dormerio.widget.NoticeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Message center screen. It has one row per message category, with the latest text and the count
 * from cached MsgCountData.
 */
public class MsgActivity
        extends ExtraBaseActivity<IExtraBasePresenter>
{
    @BindView(R.id.msg_reclyer_view)
    RecyclerView msgReclyerView;
    
    /**
     * Starts with an empty list. Rows come only from refreshMsgList.
     */
    MsgAdapter adapter;
    private MsgHeadView headView;
    @BindView(R.id.msg_notice_view)
    NoticeView msgNoticeView;
    
    @Override
    protected
    int getLayoutId() {
        return R.layout.activity_msg;
    }
    
    @Override
    public
    IExtraBasePresenter createPresenter() {
        return null;
    }
    
    @Override
    protected
    void init(Bundle savedInstanceState) {
        adapter = new MsgAdapter(new ArrayList<MsgInfo>());
        headView = new MsgHeadView(context);
        adapter.addHeaderView(headView);
        
        msgReclyerView.setLayoutManager(new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL,
                false
        ));
        msgReclyerView.setAdapter(adapter);
        
        // The tip fills the notice view whenever it arrives.
        ApiRequests2.getTip(
                TipEnum.MSG, new OnTipListener() {
                    @Override
                    public
                    void onTip(AdInfo tipInfo) {
                        msgNoticeView.setData(tipInfo);
                    }
                }
                );
        
        // The count request refreshes only on success. The list is drawn from cached data right
        // away below, so the screen is not empty while waiting.
        ApiRequests2.loadMsgCount(
                new OnAPIListener() {
                    @Override
                    public
                    void onSuccess() {
                        refreshMsgList();
                    }
                }
                );
    
        refreshMsgList();
    }
    
    /**
     * 刷新信息列表
     */
    private
    void refreshMsgList() {
        // Builds rows from the cached counts as they stand, so each later call shows whatever was
        // fetched since.
        MsgCountData msgCountData = ConfigHelper.getInstance().getMsgCountData();
    
        // Eight fixed rows. Their type values 1 to 8 must match the switch in MsgAdapter and are
        // passed on to MsgDetailActivity.
        List<MsgInfo> datas = new ArrayList<>();
        MsgInfo msgInfo;
    
        msgInfo = new MsgInfo();
        msgInfo.setTitle("返利提醒");
        msgInfo.setDetail(msgCountData.getRebate_msg());
        msgInfo.setCount(msgCountData.getRebate_count());
        msgInfo.setType(1);
        msgInfo.setIcon_color(Color.parseColor("#359b2d"));
        datas.add(msgInfo);

        msgInfo = new MsgInfo();
        msgInfo.setTitle("提现提醒");
        msgInfo.setDetail(msgCountData.getWithdraw_msg());
        msgInfo.setCount(msgCountData.getWithdraw_count());
        msgInfo.setType(2);
        msgInfo.setIcon_color(Color.parseColor("#489b92"));
        datas.add(msgInfo);

        msgInfo = new MsgInfo();
        msgInfo.setTitle("充值提醒");
        msgInfo.setDetail(msgCountData.getExchange_msg());
        msgInfo.setCount(msgCountData.getExchange_count());
        msgInfo.setType(3);
        msgInfo.setIcon_color(Color.parseColor("#9dc146"));
        datas.add(msgInfo);

        msgInfo = new MsgInfo();
        msgInfo.setTitle("订单申诉回复");
        msgInfo.setDetail(msgCountData.getOrder_msg());
        msgInfo.setCount(msgCountData.getOrder_count());
        msgInfo.setType(4);
        msgInfo.setIcon_color(Color.parseColor("#de7775"));
        datas.add(msgInfo);

        msgInfo = new MsgInfo();
        msgInfo.setTitle("意见反馈回复");
        msgInfo.setDetail(msgCountData.getFeedback_msg());
        msgInfo.setCount(msgCountData.getFeedback_count());
        msgInfo.setType(5);
        msgInfo.setIcon_color(Color.parseColor("#d9421d"));
        datas.add(msgInfo);

        msgInfo = new MsgInfo();
        msgInfo.setTitle("好评");
        msgInfo.setDetail(msgCountData.getGoods_comment_msg());
        msgInfo.setCount(msgCountData.getGoods_comment_count());
        msgInfo.setType(6);
        msgInfo.setIcon_color(Color.parseColor("#418BAB"));
        datas.add(msgInfo);
    
        msgInfo = new MsgInfo();
        msgInfo.setTitle("个人");
        msgInfo.setDetail(msgCountData.getPerson_msg());
        msgInfo.setCount(msgCountData.getPerson_count());
        msgInfo.setType(7);
        msgInfo.setIcon_color(Color.parseColor("#72788C"));
        datas.add(msgInfo);
    
        msgInfo = new MsgInfo();
        msgInfo.setTitle("分享赚订单");
        msgInfo.setDetail(msgCountData.getShare_msg());
        msgInfo.setCount(msgCountData.getShare_count());
        msgInfo.setType(8);
        msgInfo.setIcon_color(Color.parseColor("#3ec124"));
        datas.add(msgInfo);
    
        // setNewData replaces the whole list, so repeated refreshes never duplicate rows.
        adapter.setNewData(datas);
    }
    
    /**
     * The default thread mode delivers on the posting thread, so the refresh runs on whichever
     * thread posted the event.
     */
    @Subscribe
    public
    void onEvent(MsgRefreshEvent event) {
        refreshMsgList();
    }
    
    @Override
    protected
    void onResume() {
        super.onResume();
        refreshMsgList();
    }
}
