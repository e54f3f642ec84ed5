package com.dormerio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dormerio.common.bean.NoticeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动公告：每条停留 textStillTime 毫秒后自下而上切到下一条，循环显示
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final int FLAG_START_AUTO_SCROLL = 0;

    private float mTextSize = 13;
    private int mPadding = 0;
    private int textColor = 0xFF333333;

    /**
     * 当前显示的位置，-1 表示还没显示
     */
    private int currentId = -1;
    private long textStillTime = 3000;
    private final List<NoticeInfo> textList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private boolean autoScrollStarted = false;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == FLAG_START_AUTO_SCROLL) {
                // 列表为空时只等下一轮，setTextList 之后开始显示
                if (textList.size() > 0) {
                    currentId++;
                    VerticalTextview.this.setText(textList.get(currentId % textList.size()).getContent());
                }
                sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, textStillTime);
            }
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
    }

    /**
     * 设置文字样式
     *
     * @param textSize  字体大小(sp)
     * @param padding   上下左右间距(px)
     * @param textColor 字体颜色
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            applyStyle((TextView) getChildAt(i));
        }
    }

    /**
     * 设置文字停留时长
     */
    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    /**
     * 设置进入和退出的动画时长
     */
    public void setAnimTime(long animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置公告列表，从第一条重新开始
     */
    public void setTextList(List<NoticeInfo> list) {
        textList.clear();
        textList.addAll(list);
        currentId = -1;
    }

    /**
     * 开始滚动
     */
    public void startAutoScroll() {
        autoScrollStarted = true;
        handler.removeMessages(FLAG_START_AUTO_SCROLL);
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollStarted && !handler.hasMessages(FLAG_START_AUTO_SCROLL)) {
            handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, textStillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(FLAG_START_AUTO_SCROLL);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        applyStyle(t);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
        return t;
    }

    private void applyStyle(TextView t) {
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
    }

    /**
     * 点击当前显示的公告
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
