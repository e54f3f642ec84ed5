/*
 * Builds one pager page for each GuideInfo. createView inflates item_guide, binds it through
 * GuideViewHolder, sets the image, and then shows at most one of two buttons, chosen by the
 * entry's code. Both buttons report to the single OnGoMainListener set by the owning screen. The
 * list goes to BasePagerAdapter, which supplies getItem.
 */
package com.dormerio.splash.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.adapter.BasePagerAdapter;
import com.base.widget.BtnView;
import com.dormerio.R;
import com.dormerio.common.bean.GuideInfo;

import java.util.List;

/**
 * 应用引导页适配器
 */
public class GuidePagerAdapter extends BasePagerAdapter<GuideInfo> {

    public interface OnGoMainListener {
        void onGoMain();
    }

    /**
     * May be null; each click handler checks it at click time, so it can be set after the adapter
     * is attached to the pager.
     */
    private OnGoMainListener onGoMainListener;

    public void setOnGoMainListener(OnGoMainListener onGoMainListener) {
        this.onGoMainListener = onGoMainListener;
    }

    public GuidePagerAdapter(Context context, List<GuideInfo> list) {
        super(context, list);
    }

    @Override
    public View createView(ViewGroup root, int position) {
        // Inflated against root for its layout params but not attached to it here.
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.item_guide, root, false);
        GuideViewHolder holder = new GuideViewHolder(view);
        GuideInfo info = getItem(position);
        // A null item leaves the page showing the layout as it is, with no image set and the
        // buttons untouched.
        if (info != null) {
            holder.img.setImageResource(info.getRes_id());
            // Code 0 and any unlisted code hide both buttons. Code 1 shows only firstBtn and code
            // 2 shows only upgradeBtn. For example, an entry built with code 2 gets upgradeBtn
            // visible and firstBtn gone.
            switch (info.getFirst_upgrade()) {
                case 0:
                default:
                    holder.firstBtn.setVisibility(View.GONE);
                    holder.upgradeBtn.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.firstBtn.setVisibility(View.VISIBLE);
                    holder.upgradeBtn.setVisibility(View.GONE);

                    holder.firstBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onGoMainListener != null) {
                                onGoMainListener.onGoMain();
                            }
                        }
                    });

                    break;
                case 2:
                    holder.upgradeBtn.setVisibility(View.VISIBLE);
                    holder.firstBtn.setVisibility(View.GONE);

                    holder.upgradeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onGoMainListener != null) {
                                onGoMainListener.onGoMain();
                            }
                        }
                    });

                    break;
            }
        }

        return view;
    }

    /**
     * Fields are package-private so the binding class can assign them; ButterKnife.bind fills all
     * three in the constructor.
     */
    public static class GuideViewHolder {

        @BindView(R.id.item_guide_img)
        ImageView img;

        @BindView(R.id.guide_first_go_main_btn)
        BtnView firstBtn;

        @BindView(R.id.guide_upgrade_go_main_btn)
        BtnView upgradeBtn;


        public GuideViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
