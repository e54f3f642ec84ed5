/*
 * Fills SearchView's annotated fields from its inflated layout. The view itself is the source
 * searched by id, and each lookup must find a view of the field's type. unbind() nulls the fields
 * again.
 */
package com.dormerio.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.dormerio.widget.NoticeView;

public class SearchView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a second unbind() finds it null and throws.
     */
    private SearchView target;

    @UiThread
    public SearchView_ViewBinding(SearchView target) {
        // With no separate source, the view searches its own children.
        this(target, target);
    }

    @UiThread
    public SearchView_ViewBinding(SearchView target, View source) {
        this.target = target;

        target.noticeCopyTxt = Utils.findRequiredViewAsType(source, R.id.notice_copy_txt, "field 'noticeCopyTxt'", TextView.class);
        target.noticeCopyLayout = Utils.findRequiredViewAsType(source, R.id.notice_copy_layout, "field 'noticeCopyLayout'", LinearLayout.class);
        target.searchNoticeView = Utils.findRequiredViewAsType(source, R.id.search_notice_view, "field 'searchNoticeView'", NoticeView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticeCopyTxt = null;
        target.noticeCopyLayout = null;
        target.searchNoticeView = null;
    }
}
