/*
 * Builds the header of the sign-in list: a horizontal strip of daily statuses, an item view from
 * stored config, a goods tip, the sign-in button with its reward text, the user's total assets and
 * a banner carousel. setData stores the SignInStatusData and refreshes everything.
 * updateSignInStatus edits that same stored object in place after a successful sign-in and redraws
 * only the status-related parts. Both update paths read the data field, so setData must first have
 * been called with non-null data.
 */
package com.dormerio.signIn;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.widget.BaseLayout;
import com.base.widget.PagePlay;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.ItemInfo;
import com.dormerio.common.bean.SignInStatusData;
import com.dormerio.common.bean.SignInStatusInfo;
import com.dormerio.common.convert.PlayDetailConverter;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.NumberFormatUtil;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.widget.GoodsTipView;
import com.dormerio.widget.ItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到头部视图
 */

public class SignInHeadView extends BaseLayout<SignInStatusData> {

    @BindView(R.id.sign_in_recyler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sign_in_item_view)
    ItemView signInItemView;
    @BindView(R.id.sign_in_goods_tip_view)
    GoodsTipView signInGoodsTipView;
    @BindView(R.id.sign_in_do_txt)
    TextView signInDoTxt;
    @BindView(R.id.sign_in_head_coin_total_txt)
    TextView signInHeadCoinTotalTxt;
    @BindView(R.id.sign_in_page_play)
    PagePlay signInPagePlay;

    SignInAdapter adapter;
    /**
     * Holds the data last passed to setData; updateSignInStatus mutates this same object.
     */
    SignInStatusData data;

    public SignInHeadView(Context context) {
        super(context);
    }

    public SignInHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sign_in_head;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The adapter starts with an empty list, which setNewData in updateSignInInfo later
        // replaces.
        adapter=new SignInAdapter(new ArrayList());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);

        // Requires the stored sign-in item list to be non-empty. Otherwise get(0) throws.
        ItemInfo itemInfo=ConfigHelper.getInstance().getSignInItem().getList().get(0);
        signInItemView.setData(itemInfo);

        //广告位轮播高度为屏幕宽度的120/640
        int screenWidth= ScreenUtils.getScreenWidth();
        // Uses integer arithmetic, so a 1080-pixel-wide screen gives 1080*120/640 = 202 pixels.
        int screenHeight=screenWidth*120/640;
        signInPagePlay.getLayoutParams().height=screenHeight;
        signInPagePlay.setSize(screenWidth,screenHeight);
    }

    @Override
    public void setData(SignInStatusData data) {
        // Null input is ignored, keeping the previously stored data and views.
        if(data==null){
            return;
        }

        this.data=data;
        refreshContent();
    }

    /**
     * 签到成功后，更新签到状态
     */
    public void updateSignInStatus(){
        // Changes the stored data in place instead of loading new status.
        data.setSignIn(1);

        LogUtil.info(TAG,"updateSignInStatus data:"+JsonUtil.toJson(data));

        // Only the first day with status 0 is flipped to 1, so exactly one day advances; if no day
        // is 0, only the signed flag changes. For example, statuses 1,1,0,0 become 1,1,1,0.
        for(int i=0;i<data.getStatus_list().size();i++){
            SignInStatusInfo info=data.getStatus_list().get(i);
            if(info.getStatus()==0){
                info.setStatus(1);
                break;
            }
        }

        LogUtil.info(TAG,"updateSignInStatus data:"+JsonUtil.toJson(data));

        // Redraws the strip, the asset total and the button; the goods tip and the banner stay as
        // they are.
        updateSignInInfo();
    }

    private void refreshContent(){
        updateSignInInfo();

        // The tip's visibility depends on the goods list, while its content comes from goods_info.
        List<GoodsInfo> list=data.getList();
        if(list!=null&&list.size()>0){
            signInGoodsTipView.setData(data.getGoods_info());
            signInGoodsTipView.setVisibility(VISIBLE);
        }else {
            signInGoodsTipView.setVisibility(GONE);
        }

        final List<AdInfo> bannerList=data.getBanner_list();
        if(bannerList!=null&&bannerList.size()>0){
            signInPagePlay.setVisibility(VISIBLE);

            signInPagePlay.setImage(PlayDetailConverter.toPlayDetails(bannerList));
            // Each refresh sets a new listener that captures this bannerList, and a tapped
            // position past its end does nothing.
            signInPagePlay.setOnClickPagePlayListener(new PagePlay.OnClickPagePlayListener() {
                @Override
                public void onClickPagePlay(int position) {
                    //跳转相关页面
                    if(bannerList==null){
                        return;
                    }
                    if(bannerList.size()<=position){
                        return;
                    }

                    SkipUtil.navigate(getContext(),bannerList.get(position));
                }
            });
        }else {
            signInPagePlay.setVisibility(GONE);
        }
    }

    /**
     * 更新签到状态、签到金额及签到按钮等信息
     */
    public void updateSignInInfo(){
        List<SignInStatusInfo> statusInfoList=data.getStatus_list();
        // Passes the stored list straight to the adapter, so the changes made in
        // updateSignInStatus appear on this redraw.
        adapter.setNewData(statusInfoList);

        // Total coins are read from UserPrefs rather than from data and converted by centsToYuan,
        // so this figure changes only when the stored prefs change.
        signInHeadCoinTotalTxt.setText("我的资产："+ NumberFormatUtil.centsToYuan(UserPrefs.getInstance().getTotalCoins())+"元");
        // A signIn value of 1 means already signed: the button shows tomorrow's reward and cannot
        // be clicked. Any other value shows today's reward and makes the button clickable again.
        if(data.getSignIn()==1){
            //已签到
            signInDoTxt.setBackgroundResource(R.drawable.shape_sign_in_do);
            signInDoTxt.setText("明天签到 +"+data.getTomorrow_jifenbao()+"特币");
            signInDoTxt.setClickable(false);
        }else {
            //未签到
            signInDoTxt.setText("今天签到 +"+data.getJifenbao()+"特币");
            signInDoTxt.setClickable(true);
            signInDoTxt.setBackgroundResource(R.drawable.shape_sign_in_no_do);
        }
    }

    /**
     * Exposed so the activity can attach the click handler that starts a sign-in.
     */
    public TextView getSignInDoTxt(){
        return signInDoTxt;
    }
}
