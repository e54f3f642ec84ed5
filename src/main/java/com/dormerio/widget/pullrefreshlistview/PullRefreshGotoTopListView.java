/*
 * Wraps a PullRefreshListView and a go-to-top ImageView, both inflated from one layout, inside a
 * LinearLayout, and passes most list calls straight through to the inner list. Each constructor
 * runs initView, which gives the list refresh, scroll and touch adapters and gives the button a
 * click adapter, each built with this wrapper. The go-to-top flag, the threshold and the four
 * listener setters only store values in this class's fields.
 */
package com.dormerio.widget.pullrefreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.dormerio.R;

public class PullRefreshGotoTopListView extends LinearLayout {
	protected final String TAG = getClass().getSimpleName();
	PullRefreshListView listView;
	OnClickListener gotoTopListener;
	PullRefreshListener listviewListener;
	AbsListView.OnScrollListener scrollListener;
	OnTouchListener touchListener;
	ImageView gotoTopButton;
	boolean gotoTopEnabled=false;
	/**
	 * Defaults to 10 until setGotoTopEnabled replaces it.
	 */
	int gotoTopThreshold=10;
	
	public PullRefreshGotoTopListView(Context context){
		super(context);
		initView(context);
	}
	
	public PullRefreshGotoTopListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public PullRefreshGotoTopListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context){
		
	    // With a null root, the layout's own root LayoutParams are dropped, so addView gives it
	    // match_parent on both sides to fill this view.
	    View view=View.inflate(context, R.layout.listview_goto_top, null);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
	     // The layout must contain a PullRefreshListView with id listview and an ImageView with id
	     // goto_top, or the casts and calls below fail.
	     listView=(PullRefreshListView)view.findViewById(R.id.listview);
	    // The inner list reports to these adapters, not to the caller-set listener fields, which
	    // are assigned later through the setters.
	    listView.setIXListviewListener(new RefreshListenerAdapter(this));
	    listView.setIXListViewScrollListener(new ScrollListenerAdapter(this));
	    listView.setIXListViewTouchEventListener(new TouchListenerAdapter(this));
	    
	    gotoTopButton=(ImageView)view.findViewById(R.id.goto_top);
	    gotoTopButton.setOnClickListener(new GotoTopClickAdapter(this));
	}
	
	
	/**
     * 下拉刷新完成
     */
    public void stopRefresh(){
    	listView.stopRefresh();
    }

    /**
     * 添加一个Header
     * @param pView
     */
    public void addHeader(View pView){
    	listView.addHeaderView(pView);
    }
    
    /**
     * 开启自动加载更多（总是开启）
     * @param threshold 距列表末尾多少条时触发
     */
    public void setAutoLoadMore(boolean isAutoLoad,int threshold) {
        
        // The list is always passed true whatever isAutoLoad holds, so any call switches auto
        // loading on, with threshold as the number of items from the end that triggers it.
        listView.setAutoLoad(true,threshold);
        
    }

    /**
     * 加载更多完成
     */
    public void stopLoadMore(){
    	listView.stopLoadMore();
    }

    /**
     * 设置回到顶部按钮：滚过threshold条后显示
     * @param enable
     * @param threshold
     */
    public void setGotoTopEnabled(boolean enable,int threshold){
    	
    	// Only stores the values; nothing in this method shows or hides gotoTopButton.
    	this.gotoTopEnabled=enable;
    	this.gotoTopThreshold=threshold;
    }
    
    /**
     * 没有更多数据，禁止加载更多
     */
    public void setNoMoreData(){
    	listView.setNoMoreData();
    }

    /**
     * 设置Adapter
     * @param pAdapter
     */
    public void setAdapter(ListAdapter pAdapter){
    	
    	// Goes through PullRefreshListView.setAdapter, which adds the footer view before the first
    	// adapter is set.
    	listView.setAdapter(pAdapter);
    }
    
    /**
     * 设置使用TouchEvent事件监听
     * @param listener
     */
    public void setGotoTopListViewTouchEventListener(OnTouchListener listener){
    	
    	// Stored only; the inner list keeps the touch adapter set in initView.
    	this.touchListener=listener;
    }
    
    /**
     * 设置使用回到顶部监听
     * @param listener
     */
    public void setGotoTopListener(OnClickListener listener){
    	
    	this.gotoTopListener=listener;
    }
    
    /**
     * 设置使用Listview刷新监听
     * @param listener
     */
    public void setGotoTopListviewListener(PullRefreshListener listener){
    	
    	this.listviewListener=listener;
    }

    /**
     * 设置滚动监听
     * @param listener
     */
    public void setGotoTopListviewScrollListener(AbsListView.OnScrollListener listener){
    	
    	this.scrollListener=listener;
    }
    
    /**
     * 是否启用上拉加载,默认: false
     * @param enable
     */
    public void setPullRefreshFooter(boolean enable){
    	// Defaults to false in the inner list, so pull-up loading does nothing until enabled here.
    	listView.setPullRefreshFooter(enable);
    }
    
    /**
     * 是否启用下拉刷新,默认: false
     * @param enable
     */
    public void setPullRefreshHeader(boolean enable){
    	// Defaults to false in the inner list; enabling adds the header view to the list once.
    	listView.setPullRefreshHeader(enable);
    }
}
