/*
 * Connects IndexHeadView's annotated fields to the views in its layout and wires the red packet
 * tap to onViewClicked. The constructor looks up every view by id and throws, naming the field, if
 * one is missing or has the wrong type. unbind later nulls all those fields and detaches the
 * listener. Only one unbind is allowed; a second call throws IllegalStateException.
 */
package com.dormerio.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.PagePlay;
import com.dormerio.R;
import com.dormerio.widget.NewbieRedpackageView;
import com.dormerio.widget.VerticalTextview;

public class IndexHeadView_ViewBinding implements Unbinder {
  private IndexHeadView bindingTarget;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field has
   * been nulled.
   */
  private View newbieRedpacketClickView;

  @UiThread
  public IndexHeadView_ViewBinding(IndexHeadView target)
  {
    // A custom view is its own root, so the target also serves as the source to search.
    this(target, target);
  }

  @UiThread
  public IndexHeadView_ViewBinding(final IndexHeadView bindingTarget, View source)
  {
    this.bindingTarget = bindingTarget;
    bindingTarget.pagePlay = Utils.findRequiredViewAsType(source, R.id.page_play, "field 'pagePlay'", PagePlay.class);
    bindingTarget.shortCutView = Utils.findRequiredViewAsType(source, R.id.short_cut_view, "field 'shortCutView'", ShortCutView.class);
    bindingTarget.robView = Utils.findRequiredViewAsType(source, R.id.rob_view, "field 'robView'", RobView.class);
    bindingTarget.channelView = Utils.findRequiredViewAsType(source, R.id.channel_view, "field 'channelView'", ChannelView.class);
    bindingTarget.eventView = Utils.findRequiredViewAsType(source, R.id.evnet_view, "field 'eventView'", EventView.class);
    // Looked up once and used both as the field and as the click source; the description names
    // both uses for the error raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.newbie_redpacket_view, "field 'newbieRedpacketView' and method 'onViewClicked'");
    bindingTarget.newbieRedpacketView = Utils.castView(view, R.id.newbie_redpacket_view, "field 'newbieRedpacketView'", NewbieRedpackageView.class);
    newbieRedpacketClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not launch two screens.
    newbieRedpacketClickView.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View clickedView)
      {
        bindingTarget.onViewClicked();
      }
    });
    bindingTarget.verticalTextView = Utils.findRequiredViewAsType(source, R.id.vertical_text_view, "field 'verticalTextView'", VerticalTextview.class);
    bindingTarget.keywordView = Utils.findRequiredViewAsType(source, R.id.keyword_view, "field 'keywordView'", KeywordView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    IndexHeadView target = bindingTarget;
    // Clearing bindingTarget below makes a repeated unbind land here instead of nulling fields
    // twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    bindingTarget = null;
    target.pagePlay = null;
    target.shortCutView = null;
    target.robView = null;
    target.channelView = null;
    target.eventView = null;
    target.newbieRedpacketView = null;
    target.verticalTextView = null;
    target.keywordView = null;
    // Removing the listener drops the view's reference back to the target.
    newbieRedpacketClickView.setOnClickListener(null);
    newbieRedpacketClickView = null;
  }
}
