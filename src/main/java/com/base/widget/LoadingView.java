/*
 * A loading indicator built from view_loading, with a Lottie animation above a caption.
 * showLoading makes the view visible and starts the animation; hideLoading pauses it and hides the
 * view. initView applies the optional animation size, animation file, caption text and caption
 * offset from XML attributes.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.base.R;

public class LoadingView extends BaseLoadingView {

    @BindView(R.id.loading_lottie_view)
    LottieAnimationView loadingLottieView;

    @BindView(R.id.loading_txt)
    TextView loadingTxt;

    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showLoading() {
        setVisibility(VISIBLE);
        loadingLottieView.playAnimation();
    }

    @Override
    public void hideLoading() {
        // The animation is paused before hiding so it does not keep running while invisible;
        // showLoading starts it again with playAnimation.
        loadingLottieView.pauseAnimation();
        setVisibility(GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_loading;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        float width=0,height=0,marginTop=0;
        // Without attributes the animation file defaults to loading.json. When attributes exist
        // but the file name is absent, getString returns null and no animation is set.
        String jsonFileName="loading.json";
        String txtValue="";
        if(attrs!=null) {
            TypedArray typedArray=getContext().obtainStyledAttributes(attrs,R.styleable.LoadingView,0,0);

            jsonFileName=typedArray.getString(R.styleable.LoadingView_loading_json_file_name);
            height = typedArray.getDimension(R.styleable.LoadingView_loading_json_height, 0);
            width = typedArray.getDimension(R.styleable.LoadingView_loading_json_width, 0);
            txtValue = typedArray.getString(R.styleable.LoadingView_loading_json_text);
            marginTop = typedArray.getDimension(R.styleable.LoadingView_loading_json_text_margin_top, 0);

            typedArray.recycle();
        }

        if(height>0) {
            // The existing layout params are edited in place. Dimensions are truncated to whole
            // pixels, so 48.7 becomes 48.
            loadingLottieView.getLayoutParams().height = (int) height;
        }

        if(width>0){
            loadingLottieView.getLayoutParams().width=(int) width;
        }

        if(!TextUtils.isEmpty(jsonFileName)) {
            // The String overload of setAnimation loads the named file from the app's assets.
            loadingLottieView.setAnimation(jsonFileName);
        }

        if(!TextUtils.isEmpty(txtValue)){
            loadingTxt.setText(txtValue);
        }

        if(marginTop>0){
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is negated, so a positive attribute pulls the caption up toward the
            // animation. For example, 30.5 gives a top margin of -30.
            layoutParams.setMargins(0,-(int) marginTop,0,0);
            loadingTxt.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setData(Object data) {

    }
}
