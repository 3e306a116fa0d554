/*
 * Binds the views of a MapFragment's layout to the fragment's fields, and wires six of them so
 * their clicks go to target.onViewClicked. The constructor finds each view in source, stores it on
 * the target and keeps each clickable view in a private field. unbind later clears the target's
 * fields and uses those stored views to detach their listeners. unbind may run only once after
 * construction; a second call throws because the target has already been cleared. Both are meant
 * to be called on the UI thread.
 */
package com.jg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jg.R;

public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
    /**
     * Set by the constructor and set to null at the end of unbind; that null is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * These six fields hold the only views given a click listener, and they are set only in the
     * constructor, so unbind can remove exactly those listeners.
     */
    private View view2131690657;

    private View view2131690651;

    private View view2131690652;

    private View view2131690192;

    private View view2131690653;

    private View view2131689758;

    /**
     * Utils.findRequiredViewAsType and Utils.findRequiredView fail when an id is missing or has
     * the wrong type, so a layout without any of these views stops the binding here. The quoted
     * strings only name the field or method in that failure message.
     */
    @UiThread
    public MapFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyckerView1 = Utils.findRequiredViewAsType(source, R.id.recyckerView, "field 'recyckerView1'", RecyclerView.class);
        target.brefershLayout = Utils.findRequiredViewAsType(source, R.id.refershLayout, "field 'brefershLayout'", BGARefreshLayout.class);
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.input_edittext1, "field 'mSearchText'", EditText.class);
        target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school1, "field 'rlSchool'", RelativeLayout.class);
        target.noIntenetText = Utils.findRequiredViewAsType(source, R.id.no_intenet_text, "field 'noIntenetText'", TextView.class);
        // The variable is reused for each clickable view: it is found untyped, cast for the
        // target's field, kept in a private field for unbind, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.network_try_again, "field 'networkTryAgain' and method 'onViewClicked'");
        target.networkTryAgain = Utils.castView(view, R.id.network_try_again, "field 'networkTryAgain'", TextView.class);
        view2131690657 = view;
        // All six listeners call the same target.onViewClicked, so that method must tell the views
        // apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hezuo_school = Utils.findRequiredViewAsType(source, R.id.hezuo_school, "field 'hezuo_school'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.map_city_name, "field 'mapCityName' and method 'onViewClicked'");
        target.mapCityName = Utils.castView(view, R.id.map_city_name, "field 'mapCityName'", TextView.class);
        view2131690651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mapSearchCity = Utils.findRequiredViewAsType(source, R.id.map_search_city, "field 'mapSearchCity'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.map_location_citys, "field 'mapLocationCitys' and method 'onViewClicked'");
        target.mapLocationCitys = Utils.castView(view, R.id.map_location_citys, "field 'mapLocationCitys'", ImageView.class);
        view2131690652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.index_no_data_layout = Utils.findRequiredViewAsType(source, R.id.index_no_data_layout, "field 'index_no_data_layout'", RelativeLayout.class);
        target.index_no_ineter_layout = Utils.findRequiredViewAsType(source, R.id.index_no_ineter_layout, "field 'index_no_ineter_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.no_intenet_tryagain, "field 'no_intenet_tryagain' and method 'onViewClicked'");
        target.no_intenet_tryagain = Utils.castView(view, R.id.no_intenet_tryagain, "field 'no_intenet_tryagain'", TextView.class);
        view2131690192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_input_layout, "field 'show_input_layout' and method 'onViewClicked'");
        target.show_input_layout = Utils.castView(view, R.id.show_input_layout, "field 'show_input_layout'", RelativeLayout.class);
        view2131690653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.real_input_layout = Utils.findRequiredViewAsType(source, R.id.real_input_layout, "field 'real_input_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.xueche_fang, "field 'xueche_fang' and method 'onViewClicked'");
        target.xueche_fang = Utils.castView(view, R.id.xueche_fang, "field 'xueche_fang'", ImageView.class);
        view2131689758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Runs in this order: clear the target's view fields, detach the six listeners, then drop the
     * target.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After a first unbind the stored views are already null, so this check throws before any
        // of them could be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields releases its references to this view hierarchy while the
        // fragment object itself lives on.
        target.recyckerView1 = null;
        target.brefershLayout = null;
        target.mSearchText = null;
        target.rlSchool = null;
        target.noIntenetText = null;
        target.networkTryAgain = null;
        target.hezuo_school = null;
        target.mapCityName = null;
        target.mapSearchCity = null;
        target.mapLocationCitys = null;
        target.index_no_data_layout = null;
        target.index_no_ineter_layout = null;
        target.no_intenet_tryagain = null;
        target.show_input_layout = null;
        target.real_input_layout = null;
        target.xueche_fang = null;

        // Each stored view loses its listener before its reference is dropped, so a view that
        // outlives the binding no longer calls into the fragment.
        view2131690657.setOnClickListener(null);
        view2131690657 = null;
        view2131690651.setOnClickListener(null);
        view2131690651 = null;
        view2131690652.setOnClickListener(null);
        view2131690652 = null;
        view2131690192.setOnClickListener(null);
        view2131690192 = null;
        view2131690653.setOnClickListener(null);
        view2131690653 = null;
        view2131689758.setOnClickListener(null);
        view2131689758 = null;

        // Cleared last, so the check at the top of a later call sees that the binding is gone.
        this.target = null;
    }
}
