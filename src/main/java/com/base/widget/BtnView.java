/*
 * A text view that paints its own rounded fill and outline beneath the text. Colours, corner
 * radius and stroke width come from XML attributes or from the setters. initView reads the
 * attributes, creates the two Paint objects and centres the text. Each setter stores its value and
 * calls reset, which pushes the values into the paints and invalidates the view. onDraw then
 * builds inset rectangles from the current size and stroke width.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.base.R;
import com.base.util.DensityUtil;

public class BtnView extends AppCompatTextView {

    private final String TAG=this.getClass().getSimpleName();

    private Paint backgroundPaint;
    private Paint strokePaint;

    private int backgroundColor=0;
    private int strokeColor=0;
    private int radius=0;
    private int strokeWidth=0;

    private int width,height;


    public BtnView(Context context) {
        super(context);
        initView(null);
    }

    public BtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public BtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public BtnView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    protected void initView(@Nullable AttributeSet attrs){

        if(attrs!=null) {
            // Every attribute defaults to 0, and a background colour of 0 means no fill is drawn
            // in onDraw.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BtnView, 0, 0);
            backgroundColor = typedArray.getColor(R.styleable.BtnView_btn_background_color,0);
            radius = typedArray.getDimensionPixelSize(R.styleable.BtnView_btn_radius,0);
            strokeColor = typedArray.getColor(R.styleable.BtnView_btn_stroke_color,0);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.BtnView_btn_stroke_width,0);

            typedArray.recycle();
        }

        backgroundPaint=new Paint();
        strokePaint=new Paint();

        setGravity(Gravity.CENTER);

        // reset dereferences both paints, so it must run only after they are created above.
        reset();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These fields briefly hold measure specs rather than pixel sizes, but onDraw overwrites
        // them with getWidth and getHeight before using them.
        width=widthMeasureSpec;
        height=heightMeasureSpec;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both rectangles are inset by the stroke width so the outline stays inside the view
        // bounds. For example, a 100x40 view with strokeWidth 2 gives a rectangle from 2,2 to
        // 98,38.
        float margin=strokeWidth;
        width=getWidth();
        height=getHeight();
        RectF rect1=new RectF(margin,margin,width-margin,height-margin);
        float margin2=margin+DensityUtil.dpToPx(0);
        RectF rect2=new RectF(margin2,margin2,width-margin2,height-margin2);

        // The fill is drawn first and the outline over it. super.onDraw comes last, so the text
        // sits on top of both.
        if(backgroundColor!=0) {
            canvas.drawRoundRect(rect1, radius, radius, backgroundPaint);
        }
        if(strokeWidth>0) {
            canvas.drawRoundRect(rect2, radius, radius, strokePaint);
        }

        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        reset();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        reset();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        reset();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        reset();
    }

    private void reset(){
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A width of 0 or less leaves the paint's previous stroke width in place; onDraw then
        // skips the outline entirely.
        if(strokeWidth>0) {
            strokePaint.setStrokeWidth(strokeWidth);
        }

        invalidate();
    }
}
