/*
 * Shows the wo_dingdan_dinjin_fragment layout with no behavior; initView and doBusiness do
 * nothing.
 */
package com.jg.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jg.R;
import com.jg.base.BaseFragment;

public class BuyDinJinFragment extends BaseFragment {
    private View singleView;


    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated once and kept in singleView, so later calls return the same view
        // instead of inflating again.
        if (singleView == null) {
            singleView = inflater.inflate(R.layout.wo_dingdan_dinjin_fragment, container, false);
        }
        return singleView;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void doBusiness() {
    }
}
