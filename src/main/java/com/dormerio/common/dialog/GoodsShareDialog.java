/*
 * Bottom sheet that lists share destinations in a four-column grid for goods text and images.
 * showWithData stores the text data and image paths, then shows the sheet. Tapping a destination
 * closes the sheet. Depending on the target, it saves every image to the gallery, saves and then
 * shares, or shares directly through ShareInfoParser. The close row only dismisses.
 */
package com.dormerio.common.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.dialog.BaseBottomDialog;
import com.base.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.adapter.ShareAdapter;
import com.dormerio.common.bean.GoodsShareData;
import com.dormerio.common.enumerate.ShareEnum;
import com.dormerio.common.util.ShareInfoParser;

import java.util.ArrayList;
import java.util.List;

public class GoodsShareDialog extends BaseBottomDialog {

    @BindView(R.id.goods_share_recycler_view)
    RecyclerView recyclerView;

    private GoodsShareData shareData;
    private List<String> imagePaths;

    private ShareAdapter shareAdapter;

    public GoodsShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        // Taps outside the sheet do not close it; the close row or an item tap does.
        dialog.setCanceledOnTouchOutside(false);

        // Starts empty; the five targets are appended below in display order, so the grid shows
        // four on the first row and one on the second.
        shareAdapter = new ShareAdapter(new ArrayList<ShareEnum>());
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(shareAdapter);

        shareAdapter.addData(ShareEnum.WX_FIREND);
        shareAdapter.addData(ShareEnum.WX_CIRCLE);
        shareAdapter.addData(ShareEnum.QQ_FIREND);
        shareAdapter.addData(ShareEnum.WEIBO);
        shareAdapter.addData(ShareEnum.LOCAL);

        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();

                // position indexes the adapter data, which holds only the ShareEnum values added
                // above.
                ShareEnum shareEnum = (ShareEnum) adapter.getData().get(position);
                // 保存到本地文件
                if (shareEnum == ShareEnum.LOCAL) {
                    // showWithData must run before any tap, since imagePaths and shareData are set
                    // only there.
                    for (int i = 0; i < imagePaths.size(); i++) {
                        ShareInfoParser.saveImage(context, imagePaths.get(i));
                    }
                    ToastUtil.show("图片已保存到相册，快去分享给好友吧~");
                } else if (shareEnum == ShareEnum.WX_CIRCLE) {// 微信朋友圈特殊处理
                    for (int i = 0; i < imagePaths.size(); i++) {
                        ShareInfoParser.saveImage(context, imagePaths.get(i));
                    }
                    ToastUtil.show("图片已保存到相册，快去分享到微信朋友圈吧~");
                    ShareInfoParser.share(getContext(), shareEnum, shareData.getText(), imagePaths);

                } else {
                    ShareInfoParser.share(getContext(), shareEnum, shareData.getText(), imagePaths);
                }
            }
        });
    }

    /**
     * Stores the references as given; the sheet reads them only when an item is tapped.
     */
    public void showWithData(GoodsShareData shareData, List<String> imagePaths) {
        this.shareData = shareData;
        this.imagePaths = imagePaths;

        show();
    }

    @OnClick(R.id.goods_share_close_layout)
    public void onViewClicked() {
        // Closes through the wrapped dialog directly, while item taps use dismiss().
        dialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_share;
    }
}
