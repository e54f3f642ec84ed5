package com.dormerio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧字母索引：A-Z 和 #，按住滑动时在 showTextView 中显示当前字母
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 当前按住的字母，-1 表示没有
     */
    private int choose = -1;
    private TextView showTextView;
    private OnTouchLetterListener onTouchLetterListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * 显示当前字母的 TextView
     */
    public void setShowTextView(TextView showTextView) {
        this.showTextView = showTextView;
    }

    public void setOnTouchLetterListener(OnTouchLetterListener onTouchLetterListener) {
        this.onTouchLetterListener = onTouchLetterListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF2B70") : Color.parseColor("#666666"));
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index < 0) {
            index = 0;
        } else if (index >= LETTERS.length) {
            index = LETTERS.length - 1;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != choose) {
                    choose = index;
                    if (showTextView != null) {
                        showTextView.setText(LETTERS[index]);
                        showTextView.setVisibility(VISIBLE);
                    }
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onTouchLetter(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (showTextView != null) {
                    showTextView.setVisibility(GONE);
                }
                if (onTouchLetterListener != null && choose != -1) {
                    onTouchLetterListener.onClickLetter(LETTERS[choose]);
                }
                choose = -1;
                invalidate();
                break;
        }
        return true;
    }

    public interface OnTouchLetterListener {
        /**
         * 按住或滑到某个字母
         */
        void onTouchLetter(String letter);

        /**
         * 松开时所在的字母
         */
        void onClickLetter(String letter);
    }
}
