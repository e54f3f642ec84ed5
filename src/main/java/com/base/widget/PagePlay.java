/*
 * Shows a horizontally swiping banner of images with a row of position dots and timed
 * auto-advance. setImage copies entries into playList, which the inner pager adapter reads
 * directly, and rebuilds the dot row. The adapter inflates one page per entry, loads either a URL
 * or a drawable resource, and wires the click callbacks. A single-thread scheduled executor runs
 * playRunnable, which sends message 100 to a Handler every 5 s, and the Handler moves the
 * ViewPager forward on the thread that built the view. Detaching shuts the executor down and drops
 * pending messages, and reattaching starts a fresh executor.
 */
package com.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.R;
import com.base.device.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PagePlay extends RelativeLayout {
    private final String TAG = getClass().getSimpleName();

    private LinearLayout mIndicator;

    private ViewPager viewPager;
    /**
     * This is the same list instance the adapter holds. setImage changes it in place rather than
     * replacing it, so the adapter sees new entries after notifyDataSetChanged.
     */
    private List<PlayDetail> playList;
    private PlayPagerAdapter viewPagerAdapter;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Read by playRunnable on the executor thread and written by setAutoPlay.
     */
    private boolean isAutoPlay = true;
    /**
     * Pixel size that instantiateItem forces onto each page image; both stay 0 until setSize is
     * called.
     */
    private int width;
    private int height;
    private ImageView.ScaleType scaleType;
    /**
     * Turns message 100 from the executor thread into a page change on the thread that created
     * this view.
     */
    private Handler handler;
    private OnClickEntryListener onClickEntryListener;
    private OnPlayPageChangeListener onPlayPageChangeListener;
    private OnClickPagePlayListener onClickPagePlayListener;

    /**
     * While isAutoPlay stays true and the thread is not interrupted this loop never returns, so it
     * is the 5 s sleep, not the executor schedule, that paces page changes. After
     * setAutoPlay(false) the loop exits, and the fixed-delay schedule runs it again 5 s later.
     */
    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            while (isAutoPlay) {
                try {
                    handler.sendEmptyMessage(100);
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    };

    public void setOnClickEntryListener(OnClickEntryListener onClickEntryListener) {
        this.onClickEntryListener = onClickEntryListener;
    }

    public void setOnClickPagePlayListener(OnClickPagePlayListener onClickPagePlayListener) {
        this.onClickPagePlayListener = onClickPagePlayListener;
    }

    public void setOnPlayPageChangeListener(OnPlayPageChangeListener onPlayPageChangeListener) {
        this.onPlayPageChangeListener = onPlayPageChangeListener;
    }

    public PagePlay(Context context) {
        super(context);
        initView();
    }

    public PagePlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PagePlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Builds the view tree in code: a full-size ViewPager underneath and a hidden dot row, centred
     * at the bottom 7 dp above the edge. It then starts auto-play with no initial delay.
     */
    private void initView() {

        scaleType = ImageView.ScaleType.CENTER_CROP;

        viewPager = new ViewPager(getContext());
        LayoutParams viewPagerParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(viewPagerParam);

        viewPager.setSoundEffectsEnabled(false);

        playList = new ArrayList<>();
        viewPagerAdapter = new PlayPagerAdapter(getContext(), playList);
        viewPager.setAdapter(viewPagerAdapter);

        addView(viewPager);

        mIndicator = new LinearLayout(getContext());
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);

        LayoutParams indicatorParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParam.setMargins(0, 0, 0, DensityUtil.dp2px(7.0f));
        indicatorParam.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParam.addRule(CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(indicatorParam);

        mIndicator.setVisibility(GONE);
        // Added after the ViewPager, so the dots are drawn over the images.
        addView(mIndicator);

        // Each selection rebuilds the dots before it is forwarded to the optional external
        // listener; the other two callbacks are only forwarded.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPlayPageChangeListener != null) {
                    onPlayPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                resetIndicator(position);
                if (onPlayPageChangeListener != null) {
                    onPlayPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPlayPageChangeListener != null) {
                    onPlayPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });


        // The no-argument Handler binds to the Looper of the constructing thread, normally the UI
        // thread, so the ViewPager is only touched there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // advance to the next page, wrapping back to the first one at the end
                if (msg.what == 100) {
                    int currentItem = viewPager.getCurrentItem();
                    // With an empty or single-entry list the test fails (0 < -1 or 0 < 0), so the
                    // pager is set to page 0.
                    if (currentItem < playList.size() - 1) {
                        viewPager.setCurrentItem(currentItem + 1, true);
                    } else {
                        viewPager.setCurrentItem(0, true);
                    }
                }

                super.handleMessage(msg);
            }
        };

        // An initial delay of 0 sends the first advance message as soon as the executor thread
        // starts, so a page change is requested right after construction.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleWithFixedDelay(playRunnable, 0, 5L, TimeUnit.SECONDS);

    }

    /**
     * Setting false lets the loop exit after its current 5 s sleep. The schedule keeps re-running
     * the runnable every 5 s, so setting true again resumes advancing at the next such run.
     */
    public void setAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the executor started in initView is still live, so it is only
        // replaced after a detach has shut it down.
        if (scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleWithFixedDelay(playRunnable, 0, 5L, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // shutdownNow interrupts the sleeping loop, which returns on InterruptedException.
        // Removing message 100 then discards any advance already queued, so the pager is not moved
        // after detach.
        scheduledExecutorService.shutdownNow();
        handler.removeMessages(100);
        super.onDetachedFromWindow();
    }

    /**
     * Rebuilds one dot per entry from scratch and uses the selected drawable only at position.
     * Each dot has 2.5 dp on both sides, which gives 5 dp between neighbours.
     */
    private void resetIndicator(int position) {
        mIndicator.removeAllViews();
        for (int i = 0; i < playList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            if (i == position) {
                imageView.setImageResource(com.base.R.drawable.shape_selected_point);
            } else {
                imageView.setImageResource(com.base.R.drawable.shape_unselect_point);
            }
            LinearLayout.LayoutParams indicatorParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            indicatorParam.setMargins(DensityUtil.dp2px(2.5f), 0, DensityUtil.dp2px(2.5f), 0);
            imageView.setLayoutParams(indicatorParam);
            mIndicator.addView(imageView, indicatorParam);
        }
    }

    /**
     * Copies the entries into the shared playList, shows the dots only for two or more entries
     * with the first one selected, then notifies the adapter. Because getItemPosition returns
     * POSITION_NONE, every page is rebuilt with the new data.
     */
    public void setImage(List<PlayDetail> list) {
        playList.clear();
        playList.addAll(list);
        if (playList.size() > 1) {
            mIndicator.setVisibility(VISIBLE);
        } else {
            mIndicator.setVisibility(GONE);
        }
        if (playList.size() > 1) {
            mIndicator.setVisibility(VISIBLE);
            resetIndicator(0);
        } else {
            mIndicator.setVisibility(GONE);
        }
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Read in instantiateItem, so it applies only to pages built afterwards, for example after the
     * next setImage.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Like setScaleType, this affects only pages built after the call.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Adapter over the playList instance. The page view itself is the key object returned by
     * instantiateItem, which is what isViewFromObject compares against.
     */
    private class PlayPagerAdapter extends PagerAdapter {
        private List<PlayDetail> items;
        private Context context;

        public PlayPagerAdapter(Context context, List<PlayDetail> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager destroy and recreate every page on
            // notifyDataSetChanged, so a changed list is never shown with stale pages.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_page, container, false);
            SimpleDraweeView imgView = (SimpleDraweeView) view.findViewById(R.id.img);
            imgView.getLayoutParams().height = height;
            imgView.getLayoutParams().width = width;
            imgView.setScaleType(scaleType);
            // position is captured per page, so the callback reports the index of the entry that
            // page shows.
            imgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickPagePlayListener != null) {
                        onClickPagePlayListener.onClickPagePlay(position);
                    }
                }
            });

            PlayDetail detail = items.get(position);
            String url = detail.getPic_url();
            // Entries built from a resource id have a null URL, which TextUtils.isEmpty treats as
            // empty, so they fall through to the resource branch.
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.getInstance().loadUrl(imgView, url);
            } else {
                int res = detail.getPic_res();
                ImageLoader.getInstance().loadResource(imgView, res);
            }
            // Both optional labels fire the same onEntryClick, and a page may show either label,
            // both or neither.
            TextView firstTxt = (TextView) view.findViewById(R.id.first_txt);
            if (detail.isFirst()) {
                firstTxt.setVisibility(VISIBLE);
                firstTxt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickEntryListener != null) {
                            onClickEntryListener.onEntryClick();
                        }
                    }
                });
            } else {
                firstTxt.setVisibility(GONE);
            }
            TextView upgradeTxt = (TextView) view.findViewById(R.id.upgrade_txt);
            if (detail.isUpgrade()) {
                upgradeTxt.setVisibility(VISIBLE);
                upgradeTxt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickEntryListener != null) {
                            onClickEntryListener.onEntryClick();
                        }
                    }
                });
            } else {
                upgradeTxt.setVisibility(GONE);
            }
            // The page must be added to the container here; destroyItem later removes this same
            // view.
            container.addView(view);
            return view;
        }

    }

    /**
     * Draws count white dots and lays out one orange IndicatorDot child over them, shifted by
     * position plus offset so it can slide between dots. With the defaults (radius 10, spacing 10,
     * count 5) itemStep is 30 and the measured size is 160 by 40 px.
     */
    class PageIndicator extends LinearLayout {
        private static final int DEFAULT_SPACING = 10;
        private static final int DEFAULT_COUNT = 5;
        private static final int DEFAULT_RADIUS = 10;

        private int position = 0;
        private float positionOffset;

        private Context context;
        private int count = DEFAULT_COUNT;
        private int spacing = DEFAULT_SPACING;
        private int radius = DEFAULT_RADIUS;
        /**
         * Distance between the centres of neighbouring dots; setRadius and setSpacing recompute
         * it.
         */
        private int itemStep = radius * 2 + spacing;

        private Paint paint;

        private View dot;

        public PageIndicator(Context context) {
            this(context, null);
        }

        public PageIndicator(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            this.context = context;
            init();
        }

        private void init() {
            setOrientation(HORIZONTAL);
            // LinearLayout skips onDraw by default, and the background dots need it.
            setWillNotDraw(false);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#ffffff"));

            dot = new IndicatorDot(context);
            addView(dot);
        }

        public void setCount(int count) {
            this.count = count;
            requestLayout();
        }

        public void setRadius(int radius) {
            this.radius = radius;
            itemStep = radius * 2 + spacing;
            requestLayout();
        }

        public void setSpacing(int spacing) {
            this.spacing = spacing;
            itemStep = radius * 2 + spacing;
            requestLayout();
        }

        /**
         * offset is the fraction of the way toward the next dot, like ViewPager's positionOffset,
         * and it takes effect on the next layout pass.
         */
        public void setPosition(int position, float offset) {
            this.position = position;
            this.positionOffset = offset;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Width is spacing + count * itemStep, leaving a gap at the left and after each dot.
            // Height is one diameter plus spacing above and below. This overrides the size that
            // super measured.
            setMeasuredDimension(spacing + itemStep * count, radius * 2 + spacing * 2);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);

            // The left edge is spacing + itemStep * (position + offset) and the right edge is
            // itemStep * (position + 1 + offset), which is 2 * radius further. With the defaults,
            // position 2 and offset 0.5 give left 85, right 105, top 10 and bottom 30, halfway
            // between the third and fourth dots.
            dot.layout((int) (spacing + itemStep * (position + positionOffset)), spacing, (int) (itemStep * (position + 1 + positionOffset)), spacing + radius * 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (int i = 0; i < count; i++) {
                // The centre x of dot i is spacing + radius + i * itemStep, the same grid the
                // moving dot uses, so at offset 0 the moving dot exactly covers the dot at
                // position.
                canvas.drawCircle(spacing + radius + i * (radius * 2) + i * spacing, spacing + radius, radius, paint);
            }
        }

        /**
         * A circle sized to the outer radius; only the parent's onLayout positions it.
         */
        private class IndicatorDot extends View {
            private Paint paint;

            public IndicatorDot(Context context) {
                super(context);

                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.argb(255, 255, 176, 93));
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                setMeasuredDimension(radius * 2, radius * 2);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                canvas.drawCircle(radius, radius, radius, paint);
            }
        }
    }

    /**
     * Receives the index of the tapped page image.
     */
    public interface OnClickPagePlayListener {
        void onClickPagePlay(int position);
    }

    /**
     * Mirrors ViewPager's page change callbacks; on selection they are forwarded after the dots
     * are updated.
     */
    public interface OnPlayPageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }

    /**
     * Fired by either the first-page label or the upgrade label.
     */
    public interface OnClickEntryListener {
        void onEntryClick();
    }

    /**
     * One banner entry: an image URL or a drawable resource id, plus the flags that show the first
     * and upgrade labels on its page. The URL is used whenever it is non-empty.
     */
    public static class PlayDetail {
        private String pic_url;
        private int pic_res;
        private boolean first;
        private boolean upgrade;

        /**
         * Leaves pic_res at 0 and both flags false.
         */
        public PlayDetail(String pic_url) {
            this.pic_url = pic_url;
            this.first = false;
            this.upgrade = false;
        }

        /**
         * Leaves pic_url null, so the adapter loads this resource.
         */
        public PlayDetail(int pic_res) {
            this.pic_res = pic_res;
            this.first = false;
            this.upgrade = false;
        }

        public PlayDetail(int pic_res, boolean first, boolean upgrade) {
            this.pic_res = pic_res;
            this.first = first;
            this.upgrade = upgrade;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setUpgrade(boolean upgrade) {
            this.upgrade = upgrade;
        }

        public boolean isFirst() {
            return first;
        }

        public boolean isUpgrade() {
            return upgrade;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getPic_res() {
            return pic_res;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setPic_res(int pic_res) {
            this.pic_res = pic_res;
        }
    }
}
