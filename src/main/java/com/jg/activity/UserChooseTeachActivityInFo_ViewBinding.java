/*
 * Binds five views of a UserChooseTeachActivityInFo layout to the activity's fields and clears
 * them in unbind(), using the ButterKnife Unbinder pattern. The left operate ImageView is stored
 * as left_back. It also drives the target's no-argument onViewClicked() through a debouncing
 * listener. unbind() nulls the fields, removes that listener and throws if it is called a second
 * time.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jg.R;

public class UserChooseTeachActivityInFo_ViewBinding<T extends UserChooseTeachActivityInFo> implements Unbinder {
    protected T target;

    private View leftOperateView;

    @UiThread
    public UserChooseTeachActivityInFo_ViewBinding(final T target, View source) {
        this.target = target;

        // The recyckerView id must be a RecyclerView in this layout; a view of another type or a
        // missing id makes the lookup throw IllegalStateException naming recyckerView1.
        target.recyckerView1 = Utils.findRequiredViewAsType(source, R.id.recyckerView, "field 'recyckerView1'", RecyclerView.class);
        target.refershLayout = Utils.findRequiredViewAsType(source, R.id.refershLayout, "field 'refershLayout'", BGARefreshLayout.class);
        target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_left_operate, "field 'left_back' and method 'onViewClicked'");
        target.left_back = Utils.castView(view, R.id.iv_left_operate, "field 'left_back'", ImageView.class);
        leftOperateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the parameterless onViewClicked(), so the clicked view is not passed on; a
                // double tap is collapsed into one call by the debouncing listener.
                target.onViewClicked();
            }
        });
        target.Tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'Tvtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyckerView1 = null;
        target.refershLayout = null;
        target.tvAgain = null;
        target.left_back = null;
        target.Tvtitle = null;

        leftOperateView.setOnClickListener(null);
        leftOperateView = null;

        this.target = null;
    }
}
