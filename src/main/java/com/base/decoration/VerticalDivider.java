/*
 * Item decoration for a horizontal list that reserves a strip of size pixels to the right of every
 * item except the last and paints that strip. getItemOffsets makes the room, and onDraw fills the
 * same strip using the child's right edge plus its right margin. Instances come only from the
 * Builder, which defaults to a transparent 1-pixel line.
 */
package com.base.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表的竖直分割线：相邻两项之间一条size宽的竖线
 */
public class VerticalDivider extends RecyclerView.ItemDecoration {

    /**
     * The colour is set once in the constructor and is not changed afterwards.
     */
    private final Paint paint = new Paint();
    private final int size;

    private VerticalDivider(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets no line after it.
        int position = parent.getChildAdapterPosition(view);
        // getItemCount minus 1 is the last adapter position; with an empty adapter no position is
        // below -1, so nothing gets an offset.
        if (position < parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Each line spans the parent's height inside its top and bottom padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int itemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the last item so no line is drawn where getItemOffsets left no room.
            if (parent.getChildAdapterPosition(child) >= itemCount - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's right margin, which is where the reserved
            // offset begins.
            int left = child.getRight() + params.rightMargin;
            c.drawRect(left, top, left + size, bottom, paint);
        }
    }

    /**
     * Color defaults to transparent and size to 1 pixel when the builder methods are not called.
     */
    public static class Builder {
        private int color = Color.TRANSPARENT;
        private int size = 1;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public VerticalDivider build() {
            return new VerticalDivider(this);
        }
    }
}
