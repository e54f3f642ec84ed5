/*
 * Shows a grid of app-download offer walls that the server turns on or off, and opens the tapped
 * wall. initContent runs its steps in a fixed order. It may first show a rule reminder, then
 * builds the views and the shared detailList/adapter pair, fills the grid from the cached server
 * JSON, and then asks the server for fresh content. The cached path and the network path both go
 * through applyDetail. applyDetail rebuilds the list from the dl/dr/ym/bd flags and registers the
 * user id with each enabled offer SDK. A text button opens InExDetailActivity.
 */
package com.dormerio.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.SpUtil;
import com.bb.dd.BeiduoPlatform;
import com.dormerio.R;
import com.dormerio.adapter.JfqAdapter;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.dormerio.dialog.RuleRemindDialog;
import com.dormerio.entity.JFQDetails;
import com.dormerio.entity.JFQSingleShowDetails;
import com.dormerio.entity.JFQSingleShowDetails.JFQSingleShowDetail;
import com.dormerio.entity.JfqType;
import com.ralnenia.DevInit;
import com.yql.dr.sdk.DRActivity;
import com.yql.dr.sdk.DRSdk;

import hbw.nnw.klq.AdManager;
import hbw.nnw.klq.os.OffersManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载试用应用
 *
 */
public class DownloadAppActivity extends BaseActivity {

    private TextView tipView;
    private GridView gridView;
    private JfqAdapter adapter;
    /**
     * This is the same list object handed to JfqAdapter. applyDetail changes it in place and then
     * calls notifyDataSetChanged, so giving the field a new list would cut it off from the
     * adapter.
     */
    List<JFQDetails> detailList;
    private TextView actionButton;

    RuleRemindDialog ruleDialog;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloadapp;
    }

    @Override
    protected void initContent() {
        setTitle(R.string.title_download);

        ruleDialog = new RuleRemindDialog(this);
        int rule = SpUtil.getIntOrZero("downloadapp_rule_remind");
        // The reminder opens on its own only while the stored value is 0. The isFinishing check
        // avoids showing a dialog on an activity that is already closing.
        if (rule == 0 && !isFinishing()) {
            // 未设置规则提醒
            ruleDialog.show(0);
        }

        // initViews must run before restoreSingleShow, because applyDetail uses tipView,
        // detailList and adapter, which are null until initViews sets them. The cached content
        // fills the grid at once, and the later network reply replaces it.
        initRightView();
        initViews();
        restoreSingleShow();
        loadSingleShow();
    }

    private void initRightView() {
        View view = View.inflate(this, R.layout.base_title_right_question, null);
        addRightView(view);
        LinearLayout ruleLayout = (LinearLayout) view.findViewById(R.id.layout_right_question);
        ruleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    // This passes 1, where the automatic first display passes 0.
                    ruleDialog.show(1);
                }
            }
        });
    }

    /**
     * 获取三网单显内容
     */
    private void loadSingleShow() {
        // A reply is applied only when it is non-empty, parses, has error_code 0 and has a
        // non-null detail. Anything else leaves both the grid and the cache unchanged.
        RequestManager.getInstance().request(this, new ResponseCallback() {
            @Override
            public void onLoadSuccess(int index, String result) {
                LogUtil.debug(tag, "loadSingleShow onLoadSuccess:" + result);
                if (!TextUtils.isEmpty(result)) {
                    JFQSingleShowDetails details = JsonUtil.fromJson(JFQSingleShowDetails.class, result);
                    if (details != null) {
                        switch (details.getError_code()) {
                            case 0:
                                JFQSingleShowDetail detail = details.getDetail();
                                if (detail != null) {
                                    // The raw JSON is cached before it is applied, so
                                    // restoreSingleShow can parse exactly the same format on the
                                    // next launch.
                                    SpUtil.putString("jfq_single_show", result);
                                    applyDetail(detail);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable t, String result) {
                // A failure is only logged. The grid keeps whatever restoreSingleShow built from
                // the cache.
                LogUtil.debug(tag, "loadSingleShow onLoadFail:" + result);
            }
        });
    }

    /**
     * This runs up to twice per launch, once from the cache and once from the server, so an
     * enabled SDK's setup below can run twice. An empty tip keeps the text already shown, and only
     * a non-empty tip replaces the cached one.
     */
    private void applyDetail(JFQSingleShowDetail detail) {
        String tip = detail.getTip();
        if (!TextUtils.isEmpty(tip)) {
            tipView.setText(tip);
            SpUtil.putString("jfq_tip", tip);
        }

        // The list is cleared and rebuilt. An entry is added only when its flag equals exactly 1,
        // and tiles always appear in the order DL, DR, YM, BD. For example, with dl=1, dr=0, ym=1
        // and bd=1 the grid holds DL at position 0, YM at 1 and BD at 2.
        detailList.clear();

        // The same user id is registered with every SDK whose flag is on.
        String uid = UserPrefs.getInstance().getUserId();
        LogUtil.debug(tag, "uid:" + uid);

        if (detail.getDl() == 1) {
            JFQDetails temp = new JFQDetails();
            temp.setTitle("点乐");
            temp.setHot(1);
            temp.setNews(1);
            temp.setType(JfqType.DL);
            temp.setImg(R.mipmap.icon_jfq_dl);

            // 初始化点乐
            DevInit.initGoogleContext(this, "YOUR_DL_APP_KEY");
            DevInit.setCurrentUserID(this, uid);

            detailList.add(temp);
        }

        if (detail.getDr() == 1) {
            JFQDetails temp = new JFQDetails();
            temp.setHot(1);
            temp.setNews(1);
            temp.setTitle("点入");
            temp.setType(JfqType.DR);
            temp.setImg(R.mipmap.icon_jfq_dr);

            // 这个方法初始化
            DRSdk.initialize(this, false, uid);

            detailList.add(temp);
        }

        if (detail.getYm() == 1) {
            JFQDetails temp = new JFQDetails();
            temp.setHot(1);
            temp.setNews(1);
            temp.setTitle("有米");
            temp.setType(JfqType.YM);
            temp.setImg(R.mipmap.icon_jfq_ym);

            // 初始化有米
            AdManager.getInstance(this).setEnableDebugLog(false);
            AdManager.getInstance(this).init("YOUR_YM_APP_ID", "YOUR_YM_APP_SECRET");
            // onAppLaunch here is matched by the onAppExit call in onDestroy.
            OffersManager.getInstance(this).onAppLaunch();
            OffersManager.getInstance(this).setCustomUserId(uid);
            OffersManager.getInstance(this).setUsingServerCallBack(true);

            detailList.add(temp);
        }

        if (detail.getBd() == 1) {
            JFQDetails temp = new JFQDetails();
            temp.setHot(1);
            // BD is the only entry built with news set to 0.
            temp.setNews(0);
            temp.setTitle("贝多");
            temp.setType(JfqType.BD);
            temp.setImg(R.mipmap.icon_bd);

            // 初始化贝多
            BeiduoPlatform.setAppId(this, "YOUR_BD_APP_ID", "YOUR_BD_APP_SECRET");
            BeiduoPlatform.setUserId(uid);

            detailList.add(temp);
        }

        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        // 说明
        tipView = (TextView) findViewById(R.id.text_tip);
        String tip = SpUtil.getString("jfq_tip");
        if (!TextUtils.isEmpty(tip)) {
            tipView.setText(tip);
        }

        // 网格
        gridView = (GridView) findViewById(R.id.grid_jfq);
        detailList = new ArrayList<JFQDetails>();
        adapter = new JfqAdapter(this, detailList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.debug(tag, "position:" + position);
                try {
                    // position indexes the list that applyDetail built, so it follows the DL, DR,
                    // YM, BD tile order. Any exception, such as a null type in the switch, is
                    // caught and ignored, so a failed tap does nothing.
                    JFQDetails temp = detailList.get(position);
                    JfqType jfqType = temp.getType();
                    switch (jfqType) {
                        case DL:
                            // 点乐
                            DevInit.showOffers(DownloadAppActivity.this);
                            break;
                        case DR:
                            // 点入
                            Intent DRActivity = new Intent(DownloadAppActivity.this, DRActivity.class);
                            // The "type" extra with value 1 goes to the SDK's own activity.
                            DRActivity.putExtra("type", 1);
                            startActivity(DRActivity);
                            break;
                        case YM:
                            // 有米
                            OffersManager.getInstance(DownloadAppActivity.this).showOffersWall();
                            break;
                        case BD:
                            // 贝多
                            BeiduoPlatform.showOfferWall(DownloadAppActivity.this);
                            break;
                    }
                } catch (Exception e) {
                }
            }
        });

        // 积分详情
        actionButton = (TextView) findViewById(R.id.text_action);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DownloadAppActivity.this, InExDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 检查缓存的三网单显内容
     */
    private void restoreSingleShow() {
        // This applies the same checks as loadSingleShow, but it does not write the cache again.
        // With an empty or unusable cache the grid stays empty until the network reply arrives.
        String result = SpUtil.getString("jfq_single_show");
        if (!TextUtils.isEmpty(result)) {
            JFQSingleShowDetails details = JsonUtil.fromJson(JFQSingleShowDetails.class, result);
            if (details != null) {
                switch (details.getError_code()) {
                    case 0:
                        if (details.getDetail() != null) {
                            applyDetail(details.getDetail());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onAppExit is called whenever getInstance returns non-null, whether or not the YM entry
        // was enabled.
        if (OffersManager.getInstance(this) != null) {
            OffersManager.getInstance(this).onAppExit();
        }
    }

}
