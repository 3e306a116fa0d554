/*
 * Connects CarZiXunActivity's six ButterKnife fields to views found by id in the given source
 * view, and fails if any view is missing or has the wrong type. No click listeners are set here.
 * unbind sets every field and the target to null, and throws if called a second time.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jg.R;

public class CarZiXunActivity_ViewBinding<T extends CarZiXunActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CarZiXunActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Several field names differ from their ids, so each lookup names its field in the message
        // used if the view is missing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyckerView, "field 'recyclerView'", RecyclerView.class);
        target.bgaRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refershLayout, "field 'bgaRefreshLayout'", BGARefreshLayout.class);
        target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
        target.rlSchool1 = Utils.findRequiredViewAsType(source, R.id.rl_school1, "field 'rlSchool1'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_left_operate = Utils.findRequiredViewAsType(source, R.id.iv_left_operate, "field 'iv_left_operate'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.bgaRefreshLayout = null;
        target.tvAgain = null;
        target.rlSchool1 = null;
        target.tv_title = null;
        target.iv_left_operate = null;

        // Clearing target is what makes a second unbind throw.
        this.target = null;
    }
}
