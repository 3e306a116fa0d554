/*
 * Connects CarTypeActivity's ButterKnife fields to views in the given source view, and connects
 * the retry text to onViewClicked. The constructor fills each bound field by id and fails if a
 * view is missing or has the wrong type. unbind clears the fields and removes the click listener,
 * and it may be called only once.
 */
package com.jg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jg.R;

public class CarTypeActivity_ViewBinding<T extends CarTypeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View networkTryAgainView;

    @UiThread
    public CarTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle1'", TextView.class);
        target.ivLeftOperate = Utils.findRequiredViewAsType(source, R.id.iv_left_operate, "field 'ivLeftOperate'", ImageView.class);
        target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight1'", ImageView.class);
        // The retry view is fetched untyped first, so the same view can be cast into the field and
        // also given the click listener.
        view = Utils.findRequiredView(source, R.id.network_try_again, "field 'networkTryAgain' and method 'onViewClicked'");
        target.networkTryAgain = Utils.castView(view, R.id.network_try_again, "field 'networkTryAgain'", TextView.class);
        networkTryAgainView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap does not start two retries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.bycNetworkLayout = Utils.findRequiredViewAsType(source, R.id.byc_network_layout, "field 'bycNetworkLayout'", LinearLayout.class);
        target.bycNodataLayout = Utils.findRequiredViewAsType(source, R.id.byc_nodata_layout, "field 'bycNodataLayout'", LinearLayout.class);
        target.recyckerView = Utils.findRequiredViewAsType(source, R.id.recyckerView, "field 'recyckerView'", RecyclerView.class);
        target.refershLayout = Utils.findRequiredViewAsType(source, R.id.refershLayout, "field 'refershLayout'", BGARefreshLayout.class);
        target.carTitleName = Utils.findRequiredViewAsType(source, R.id.car_title_name, "field 'carTitleName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle1 = null;
        target.ivLeftOperate = null;
        target.ivRight1 = null;
        target.networkTryAgain = null;
        target.bycNetworkLayout = null;
        target.bycNodataLayout = null;
        target.recyckerView = null;
        target.refershLayout = null;
        target.carTitleName = null;

        // Removing the listener drops its hold on the activity through target.
        networkTryAgainView.setOnClickListener(null);
        networkTryAgainView = null;

        this.target = null;
    }
}
