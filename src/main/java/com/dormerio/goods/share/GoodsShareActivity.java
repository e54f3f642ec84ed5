/*
 * Shows a goods-sharing screen. init parses the goods parameter and asks the presenter for share
 * data, and the presenter answers through showGoodsShare. That method fills the rebate text, the
 * editable copy, a horizontal picture list and a poster view that carries a QR code of the share
 * link. Each picture decode reports through a RefreshEvent, and onEvent counts these events to
 * hide the loading state. The poster view's success callback saves a snapshot of the poster as the
 * first, selected picture. Click handlers copy text or open the link dialog; after a permission
 * grant, the picture button copies the selected pictures to files and opens the share dialog.
 * goodsShareData and picAdapter are shared by these paths and stay null until showGoodsShare runs,
 * so the handlers that use them check for null first.
 */
package com.dormerio.goods.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.bean.ActivityParamBean;
import com.base.device.ImageLoader;
import com.base.enumerate.PermissionEntryEnum;
import com.base.interfaces.IBasePresenter;
import com.base.permission.OnGrantedPermissionListener;
import com.base.permission.PermissionManager;
import com.base.util.ClipboardUtil;
import com.base.util.FileUtil;
import com.base.util.JsonUtil;
import com.base.util.ListUtil;
import com.base.util.LogUtil;
import com.base.util.QrCodeUtil;
import com.base.util.ToastUtil;
import com.base.util.ViewShotUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.GoodsShareData;
import com.dormerio.common.bean.PicInfo;
import com.dormerio.common.dialog.GoodsShareDialog;
import com.dormerio.common.dialog.GoodsShareLinkDialog;
import com.dormerio.common.event.PicPreSelectedEvent;
import com.dormerio.common.event.RefreshEvent;
import com.dormerio.common.interfaces.OnPicLoadingListener;
import com.dormerio.common.util.ShareInfoParser;
import com.dormerio.user.order.share.OrderShareActivity;
import com.dormerio.user.pic.pre.PicPreActivity;
import com.dormerio.widget.GoodsShareView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 商品分享页-container
 */

public class GoodsShareActivity extends ExtraBaseActivity implements IGoodsShareContract.View {

    /**
     * These view fields are assigned by the GoodsShareActivity_ViewBinding constructor and set
     * back to null by its unbind, so they can be used only between the two.
     */
    @BindView(R.id.goods_share_rebate_txt)
    TextView goodsShareRebateTxt;
    @BindView(R.id.goods_share_rule_layout)
    LinearLayout goodsShareRuleLayout;
    @BindView(R.id.goods_share_text_tip_txt)
    TextView goodsShareTextTipTxt;
    @BindView(R.id.goods_share_text_edit)
    EditText goodsShareTextEdit;
    @BindView(R.id.goods_share_copy_txt)
    TextView goodsShareCopyTxt;
    @BindView(R.id.goods_share_pic_recycler_view)
    RecyclerView goodsSharePicRecyclerView;
    @BindView(R.id.goods_share_tkl_layout)
    LinearLayout goodsShareTklLayout;
    @BindView(R.id.goods_share_link_layout)
    LinearLayout goodsShareLinkLayout;
    @BindView(R.id.goods_share_pic_layout)
    LinearLayout goodsSharePicLayout;
    @BindView(R.id.goods_share_view)
    GoodsShareView goodsShareView;//商品分享显示

    @BindView(R.id.goods_share_scroll_view)
    ScrollView goodsShareScrollView;


    /**
     * Backs the horizontal picture list, and its items carry the is_selected flags that the share
     * button reads; it is null until showGoodsShare creates it.
     */
    private GoodsSharePicAdapter picAdapter;
    /**
     * Latest share data from the presenter, null until showGoodsShare stores it; by then every
     * entry in its pic_list has its index set.
     */
    private GoodsShareData goodsShareData;

    /**
     * init casts the presenter field to IGoodsShareContract.Presenter, and the object returned
     * here comes from createGoodsSharePresenter, which is typed to that interface.
     */
    @Override
    public IBasePresenter createPresenter() {
        return createGoodsSharePresenter();
    }

    /**
     * Builds a GoodsSharePresenter that reports back to this activity as the contract's View.
     */
    public IGoodsShareContract.Presenter createGoodsSharePresenter() {
        return new GoodsSharePresenter(this);
    }

    /**
     * 内容加载
     *
     * @param savedInstanceState
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        //清除缓存
        ShareInfoParser.clearCache();

        //参数
        GoodsInfo goodsInfo = JsonUtil.fromJson(GoodsInfo.class, getActivityParam().getContent());

        // The loading state is shown before the request so it covers the wait; goodsInfo must be
        // non-null here, so the activity parameter content has to parse as GoodsInfo JSON.
        showLoading();
        ((IGoodsShareContract.Presenter) presenter).loadGoodsShare(goodsInfo.getNum_iid(), goodsInfo.getShop_type());

        // View.setOnScrollChangeListener exists only from API 23, so on older devices scrolling
        // does not close the keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            goodsShareScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    refreshScrollState();
                }
            });
        }

        // The empty view gets a white background, the same colour getBackgroundColor returns.
        getEmptyView().setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    /**
     * 滚动时收起编辑文案的软键盘
     */
    private void refreshScrollState() {
        // This runs on every scroll step, so hideSoftInput is called only while the keyboard is
        // actually open.
        if (isSoftInputOpen()) {
            hideSoftInput();
        }
    }

    /**
     * 页面加载完成
     *
     * @param goodsShareData
     */
    @Override
    public void showGoodsShare(GoodsShareData goodsShareData) {
        // The presenter can answer after the user has left, and a finishing activity skips all
        // view updates.
        if (isFinishing())
            return;

        // The loading state is shown again here and is hidden by onEvent(RefreshEvent) once the
        // count of decode results reaches the picture count.
        showLoading();

        //图片索引
        for (int i = 0; i < goodsShareData.getPic_list().size(); i++) {
            // Each picture gets its list position as index; for example, the third picture gets 2.
            // getPicFileName later uses this index, so each picture keeps the same local file name
            // whatever is selected.
            goodsShareData.getPic_list().get(i).setIndex(i);
        }

        // Stored only after the indexes are set, so the click and share paths see indexed
        // pictures.
        this.goodsShareData = goodsShareData;

        //分享赚文本内容
        goodsShareRebateTxt.setText("您的分享赚预计为" + goodsShareData.getInfo().getShare_rmb() + "元");
        goodsShareTextTipTxt.setText(goodsShareData.getText_tip());
        // The edit field starts with the server text; the copy buttons still copy
        // goodsShareData.getText(), not the edited field.
        goodsShareTextEdit.setText(goodsShareData.getText());
        //以最后一位开始编辑
        goodsShareTextEdit.setSelection(goodsShareData.getText().length());


        // A horizontal LinearLayoutManager puts the pictures in one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsSharePicRecyclerView.setLayoutManager(layoutManager);

        // 图片加载
        for (int i = 0; i < goodsShareData.getPic_list().size(); i++) {
            // Each URL goes through the Fresco pipeline only to learn when it has decoded or
            // failed; the bitmap itself is not kept here.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(goodsShareData.getPic_list().get(i).getUrl())).setProgressiveRenderingEnabled(true).build();

            DataSource dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
            // The callbacks run on the UI thread through UiThreadImmediateExecutorService, so the
            // RefreshEvents are posted on the main thread, and so is the loadedPicCount update.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    if (isFinishing())
                        return;

                    // Each decoded picture posts one RefreshEvent. Failures post one too, so they
                    // are counted.
                    EventBus.getDefault().post(new RefreshEvent());
                }

                @Override
                protected void onFailureImpl(DataSource dataSource) {
                    if (isFinishing())
                        return;

                    EventBus.getDefault().post(new RefreshEvent());
                }
            }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
        }

        //图片
        picAdapter = new GoodsSharePicAdapter(goodsShareData.getPic_list());
        // Items are bound through GoodsSharePicAdapter.convert, which draws the QR overlay on
        // position 0 and each item's selection mark.
        goodsSharePicRecyclerView.setAdapter(picAdapter);

        // Tapping a picture opens PicPreActivity at that position, with the whole picture list
        // passed as JSON.
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityParamBean paramBean = new ActivityParamBean();
                paramBean.setOffset(position);
                // The list is read through the outer goodsShareData field at tap time, not the
                // parameter of showGoodsShare.
                paramBean.setContent(JsonUtil.toJson(GoodsShareActivity.this.goodsShareData.getPic_list()));
                launchActivityWithParam(PicPreActivity.class, paramBean);
            }
        });

        // The QR code encodes the share link with this icon resource, at 100 dp on each side
        // converted to pixels; for example, 300 px on a screen with density 3.0.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_qrcode);
        LogUtil.info(tag, "link :" + goodsShareData.getLink());
        Bitmap qrcodeBitmap = QrCodeUtil.encodeQrCode(goodsShareData.getLink(), DensityUtil.dp2px(100.0F), DensityUtil.dp2px(100.0F), bitmap);
        // When encoding returns null, nothing is saved and local_qrcode_url keeps whatever value
        // the data already had.
        if (qrcodeBitmap != null) {
            QrCodeUtil.saveBitmap(qrcodeBitmap, ShareInfoParser.getPosterDir(), ShareInfoParser.getQrCodeFileName(goodsShareData.getInfo().getShop_type()));

            // Built from the same directory and file name passed to saveBitmap, so it points at
            // the QR file just written.
            String localQrCodeUrl = ShareInfoParser.getPosterDir() + ShareInfoParser.getQrCodeFileName(goodsShareData.getInfo().getShop_type());
            LogUtil.info(tag, "local_qrcode_url:" + localQrCodeUrl);

            goodsShareData.setLocal_qrcode_url(localQrCodeUrl);
        }

        // local_qrcode_url is set before this call, so the data handed to the poster view already
        // carries it. onLoadStart shows the empty state and onLoadSuccess schedules the snapshot.
        goodsShareView.setData(goodsShareData, new OnPicLoadingListener() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                // Waits one second, then saves a snapshot of goodsShareView on the main thread,
                // because the snapshot reads the view.
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                onTimer(aLong);
                            }

                            public void onTimer(Long aLong) {
                                // The poster is saved under the file name for index 0.
                                // isNotDownloaded checks that same name for the first picture, so
                                // sharing the first picture sends this poster instead of copying
                                // the original image.
                                String path = ViewShotUtil.saveViewAsImage(goodsShareView, ShareInfoParser.getPosterDir(), ShareInfoParser.getPicFileName(GoodsShareActivity.this.goodsShareData.getInfo().getShop_type(), GoodsShareActivity.this.goodsShareData.getInfo().getNum_iid(), 0));
                                LogUtil.info(tag, "path:" + path);
                                // An empty path means the snapshot was not saved, and the empty
                                // state is shown instead.
                                if (TextUtils.isEmpty(path))
                                    showEmpty();
                                else {
                                    List<PicInfo> picInfoList = picAdapter.getData();
                                    if (ListUtil.isEmpty(picInfoList))
                                        return;

                                    // The poster becomes the first picture's local file and that
                                    // picture starts selected, so sharing without touching the
                                    // list sends the poster.
                                    PicInfo picInfo = picInfoList.get(0);
                                    picInfo.setLocal_url(path);
                                    picInfo.set_selected(true);//默认选中

                                    // A full refresh makes convert redraw the selected mark on
                                    // item 0.
                                    picAdapter.notifyDataSetChanged();
                                }
                            }
                        });
            }

            @Override
            public void onLoadStart() {
                showEmpty();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_share;
    }

    /**
     * @return nav_bar layout 资源Id
     */
    @Override
    protected int getNavBarLayoutId() {
        return R.layout.navbar_goods_share;
    }

    /**
     * One handler serves every clickable view bound by GoodsShareActivity_ViewBinding. The copy,
     * link and picture cases return without acting when share data has not arrived or the text
     * they need is empty.
     */
    @OnClick({R.id.goods_share_navbar_order_txt, R.id.goods_share_rule_layout, R.id.goods_share_text_edit, R.id.goods_share_copy_txt, R.id.goods_share_tkl_layout, R.id.goods_share_link_layout, R.id.goods_share_pic_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_share_navbar_order_txt:
                launchActivity(OrderShareActivity.class);
                break;
            case R.id.goods_share_rule_layout:
                openH5(WebUrls.goodsShareRuleUrl());
                break;
            case R.id.goods_share_text_edit:
            {
                // Makes the edit field focusable and moves focus into it so the copy can be
                // edited.
                goodsShareTextEdit.setFocusable(true);
                goodsShareTextEdit.setFocusable(true);
                goodsShareTextEdit.requestFocus();
                break;
            }
            // Copies the server text, not the edited field, and shows a short tip.
            case R.id.goods_share_copy_txt: {
                if (goodsShareData == null)
                    return;

                String text = goodsShareData.getText();
                if (TextUtils.isEmpty(text))
                    return;

                ClipboardUtil.copyWithTip(text, "已复制");
                break;
            }
            // Copies the same text as the copy button; only the tip message differs.
            case R.id.goods_share_tkl_layout: {
                if (goodsShareData == null)
                    return;

                String text = goodsShareData.getText();
                if (TextUtils.isEmpty(text))
                    return;

                ClipboardUtil.copyWithTip(text, "文案已复制");
                break;
            }
            // The link dialog opens only when a link exists, and it receives the whole share data.
            case R.id.goods_share_link_layout: {
                if (goodsShareData == null)
                    return;

                String link = goodsShareData.getLink();
                if (TextUtils.isEmpty(link))
                    return;

                GoodsShareLinkDialog shareDialog = new GoodsShareLinkDialog(context);
                shareDialog.showWithData(goodsShareData);
                break;
            }
            // The picture share runs entirely inside onGranted, so nothing happens until the
            // PIC_SHARE permissions are granted.
            case R.id.goods_share_pic_layout: {

                //图片分享
                // 权限申请
                PermissionManager.getInstance().requestPermissionsForEntry(context, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGranted() {
                        //权限处理完成在显示后再将权限監听器置空
                        PermissionManager.getInstance().setGrantedPermissionListener(null);

                        // The grant can come before the share data arrives, so both fields are
                        // checked.
                        if (goodsShareData == null || picAdapter == null)
                            return;

                        // 文案复制
                        String text = ClipboardUtil.getClipboardText();
                        // The share text is copied silently when the clipboard is empty or holds
                        // anything other than the tkl or the link. For example, a clipboard
                        // holding "abc" is replaced, while one equal to getLink() is left alone.
                        if (TextUtils.isEmpty(text)) {
                            ClipboardUtil.copySilently(goodsShareData.getText());
                        } else {
                            if (!text.equals(goodsShareData.getTkl()) && !text.equals(goodsShareData.getLink())) {
                                ClipboardUtil.copySilently(goodsShareData.getText());
                            }
                        }

                        //选中的图片信息
                        final List<PicInfo> selectedPicList = new ArrayList<>();
                        // Collects the selected items in list order; with items 0 and 2 selected,
                        // the list holds those two, still carrying indexes 0 and 2.
                        for (int i = 0; i < picAdapter.getData().size(); i++) {
                            PicInfo picInfo = picAdapter.getItem(i);
                            if (picInfo.is_selected()) {
                                selectedPicList.add(picInfo);
                            }
                        }

                        if (ListUtil.isEmpty(selectedPicList)) {
                            ToastUtil.show("请选择要分享的图片");
                            return;
                        }

                        // The loading state covers the file work until onCompleted or onError
                        // hides it.
                        showLoading();

                        // observeOn(io) moves filter and concatMap, and their file access, off the
                        // main thread; the second observeOn brings the results back to the main
                        // thread for the subscriber.
                        Observable.from(selectedPicList)
                                .observeOn(rx.schedulers.Schedulers.io())
                                .filter(new Func1<PicInfo, Boolean>() {
                                    @Override
                                    public Boolean call(PicInfo picInfo) {
                                        return isNotDownloaded(picInfo);
                                    }


                                    // A picture whose file already exists in the poster directory,
                                    // such as the poster saved for index 0, gets that path as
                                    // local_url and is dropped from the stream; only missing
                                    // pictures go on to be copied.
                                    public Boolean isNotDownloaded(PicInfo picInfo) {
                                        String path = ShareInfoParser.getPosterDir() + ShareInfoParser.getPicFileName(goodsShareData.getInfo().getShop_type(), goodsShareData.getInfo().getNum_iid(), picInfo.getIndex());
                                        if (new File(path).exists()) {
                                            picInfo.setLocal_url(path);
                                            return false;
                                        }

                                        return true;
                                    }
                                })
                                .concatMap(new Func1<PicInfo, Observable<PicInfo>>() {
                                    @Override
                                    public Observable<PicInfo> call(PicInfo picInfo) {
                                        return downloadPic(picInfo);
                                    }

                                    // Copies the image loader's cached file for the URL into the
                                    // poster directory under the picture's index name. concatMap
                                    // handles one picture at a time and keeps their order.
                                    public Observable<PicInfo> downloadPic(PicInfo picInfo) {

                                        // If getCachedFile or the copy throws, RxJava passes the
                                        // exception to onError, which hides loading and shows a
                                        // failure toast.
                                        String cacheImagePath = ImageLoader.getInstance().getCachedFile(picInfo.getUrl()).getAbsolutePath();

                                        String path = ShareInfoParser.getPosterDir() + ShareInfoParser.getPicFileName(goodsShareData.getInfo().getShop_type(), goodsShareData.getInfo().getNum_iid(), picInfo.getIndex());
                                        FileUtil.copyFile(cacheImagePath, path);

                                        picInfo.setLocal_url(path);

                                        return Observable.just(picInfo);
                                    }
                                })
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<PicInfo>() {
                                    // Runs once every selected picture has a local_url, whether it
                                    // was found on disk or copied.
                                    @Override
                                    public void onCompleted() {

                                        if (isFinishing())
                                            return;

                                        hideLoading();

                                        //选中图片
                                        List<String> pathList = new ArrayList<>();
                                        // Each selected picture is copied from its local_url into
                                        // the share directory under the same index name, and the
                                        // share-directory paths are collected in selection order.
                                        for (int i = 0; i < selectedPicList.size(); i++) {
                                            String path = ShareInfoParser.getShareDirectory() + ShareInfoParser.getPicFileName(goodsShareData.getInfo().getShop_type(), goodsShareData.getInfo().getNum_iid(), selectedPicList.get(i).getIndex());
                                            FileUtil.copyFile(selectedPicList.get(i).getLocal_url(), path);
                                            pathList.add(path);
                                        }

                                        if (ListUtil.isEmpty(pathList)) {
                                            ToastUtil.show("请选择你要分享的图片~");
                                            return;
                                        }

                                        pathList.size();

                                        //弹出分享面板
                                        GoodsShareDialog shareDialog = new GoodsShareDialog(context);
                                        // The share dialog receives the share data and the
                                        // share-directory paths.
                                        shareDialog.showWithData(goodsShareData, pathList);
                                    }

                                    // Any exception from the filter or copy steps ends the stream
                                    // here; files already copied stay on disk.
                                    @Override
                                    public void onError(Throwable e) {
                                        if (isFinishing())
                                            return;

                                        hideLoading();
                                        ToastUtil.show("图片加载失败");
                                    }

                                    @Override
                                    public void onNext(PicInfo picInfo) {
                                        handlePic(picInfo);
                                    }


                                    /**
                                     * 图片结果处理
                                     * @param picInfo
                                     */
                                    protected void handlePic(PicInfo picInfo) {

                                    }
                                });



                    }
                });
                break;
            }
        }
    }

    /**
     * 图片预览选择module
     *
     * @param picPreSelectedEvent
     */
    @Subscribe
    public void onEvent(PicPreSelectedEvent picPreSelectedEvent) {

        if (picPreSelectedEvent == null)
            return;

        if (isFinishing())
            return;

        List<PicInfo> picInfoList = picPreSelectedEvent.getPicInfoList();

        // Merges selection flags into the adapter items by URL. Each current item takes the flag
        // of every event picture with an equal URL, so with duplicates the last match wins. For
        // example, an event holding {url A, selected false} clears the mark on the item with URL
        // A. Items with a null URL never match.
        List<PicInfo> curPicInfoList = picAdapter.getData();
        for (int i = 0; i < curPicInfoList.size(); i++) {
            PicInfo picInfo1 = curPicInfoList.get(i);

            for (int j = 0; j < picInfoList.size(); j++) {
                PicInfo picInfo2 = picInfoList.get(j);

                if (picInfo1.getUrl() != null && picInfo1.getUrl().equals(picInfo2.getUrl())) {
                    picInfo1.set_selected(picInfo2.is_selected());
                }
            }

        }

        if (isFinishing())
            return;

        // A single full refresh after the merge redraws every selection mark.
        picAdapter.notifyDataSetChanged();
    }

    /**
     * Counts RefreshEvents. Each picture decoded or failed in showGoodsShare adds one.
     */
    private int loadedPicCount = 0;

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        // Hides the loading state once the count reaches the picture count; with 4 pictures, the
        // fourth event hides it whether the pictures decoded or failed. goodsShareData is read
        // here, so events must come after showGoodsShare has stored it.
        loadedPicCount++;
        if (loadedPicCount >= goodsShareData.getPic_list().size()) {
            hideLoading();
        }
    }

    @Override
    protected int getBackgroundColor() {
        // Returns a colour resource id, not a resolved colour value.
        return android.R.color.white;
    }
}
