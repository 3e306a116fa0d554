/*
 * Connects the views of a UserChooseTeachActivityInFoNew layout to the activity's fields and
 * releases them again, using the ButterKnife Unbinder pattern. The constructor looks up each view
 * by id under the given source view, casts it and stores it in the target. It also wires the left
 * operate icon to the target's onViewClicked(View) through a debouncing listener. unbind()
 * reverses this: it nulls every field it set, detaches the click listener and drops the target, so
 * it may be called only once per binding.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jg.R;
import com.jg.views.CarBrandSideBar;

public class UserChooseTeachActivityInFoNew_ViewBinding<T extends UserChooseTeachActivityInFoNew>
        implements Unbinder {
    /**
     * Activity whose fields are filled. unbind() sets it to null, which is how a second unbind()
     * is detected.
     */
    protected T target;

    /**
     * Kept only so unbind() can remove the click listener it set; the target's own field for the
     * same view is nulled separately.
     */
    private View leftOperateView;

    @UiThread
    public UserChooseTeachActivityInFoNew_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // missing or the view has another type, so the layout must contain all of these ids with
        // matching view classes.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        // Looked up untyped first because the same view serves both the field and the click
        // binding; castView then checks that it is an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_left_operate,
                "field 'ivLeftOperate' and method 'onViewClicked'");
        target.ivLeftOperate = Utils.castView(view, R.id.iv_left_operate,
                "field 'ivLeftOperate'", ImageView.class);
        leftOperateView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been posted,
        // so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right,
                "field 'ivRight'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl,
                "field 'rl'", RelativeLayout.class);
        target.noIntenetImg = Utils.findRequiredViewAsType(source, R.id.no_intenet_img,
                "field 'noIntenetImg'", ImageView.class);
        target.noIntenetText = Utils.findRequiredViewAsType(source, R.id.no_intenet_text,
                "field 'noIntenetText'", TextView.class);
        target.noIntenetTryagain = Utils.findRequiredViewAsType(source, R.id.no_intenet_tryagain,
                "field 'noIntenetTryagain'", TextView.class);
        target.bycNodataLayout = Utils.findRequiredViewAsType(source, R.id.byc_nodata_layout,
                "field 'bycNodataLayout'", LinearLayout.class);
        target.recyckerView = Utils.findRequiredViewAsType(source, R.id.recyckerView,
                "field 'recyckerView'", ListView.class);
        target.refershLayout = Utils.findRequiredViewAsType(source, R.id.refershLayout,
                "field 'refershLayout'", BGARefreshLayout.class);
        // The id is sidrbar while the field is sideBar; the lookup depends on the id exactly as
        // spelled in the layout.
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar,
                "field 'sideBar'", CarBrandSideBar.class);
        target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content,
                "field 'frameContent'", FrameLayout.class);
        target.tv_letter_notice = Utils.findRequiredViewAsType(source, R.id.tv_letter_notice,
                "field 'tv_letter_notice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target null and throws, so each binding is unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivLeftOperate = null;
        target.ivRight = null;
        target.rl = null;
        target.noIntenetImg = null;
        target.noIntenetText = null;
        target.noIntenetTryagain = null;
        target.bycNodataLayout = null;
        target.recyckerView = null;
        target.refershLayout = null;
        target.sideBar = null;
        target.frameContent = null;
        target.tv_letter_notice = null;

        // Removing the listener stops the anonymous listener, which holds the target, from
        // outliving the binding.
        leftOperateView.setOnClickListener(null);
        leftOperateView = null;

        this.target = null;
    }
}
