package com.dormerio.user.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.dormerio.widget.NoticeView;

/**
 * Binds the message list and the notice view into MsgActivity. unbind clears both fields.
 */
public class MsgActivity_ViewBinding
        implements Unbinder
{
    private MsgActivity target;
    
    @UiThread
    public MsgActivity_ViewBinding(MsgActivity target) {
        // The views are looked up from the window's decor view, so the layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public MsgActivity_ViewBinding(
            MsgActivity target, View source)
    {
        this.target = target;
        
        target.msgReclyerView = Utils.findRequiredViewAsType(
                source, R.id.msg_reclyer_view,
                "field 'msgReclyerView'", RecyclerView.class
        );
        // Both views are required. A missing id or a wrong type throws here, naming the field.
        target.msgNoticeView = Utils.findRequiredViewAsType(
                source, R.id.msg_notice_view,
                "field 'msgNoticeView'", NoticeView.class
        );
    }
    
    @Override
    @CallSuper
    public
    void unbind() {
        MsgActivity target = this.target;
        // A second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            
            target.msgReclyerView = null;
            target.msgNoticeView = null;
        }
    }
}
