/*
 * An empty BaseFragment placeholder: newInstance only constructs it, inflateContentView returns
 * null so it supplies no layout of its own, and initView and doBusiness do nothing.
 */
package com.jg.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jg.base.BaseFragment;

public class CheckedFragment extends BaseFragment {

    public static CheckedFragment newInstance() {
        CheckedFragment fragment = new CheckedFragment();
        return fragment;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void doBusiness() {

    }
}
