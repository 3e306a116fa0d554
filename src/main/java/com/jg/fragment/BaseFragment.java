package com.jg.fragment;

import android.view.View;

/**
 * Base of the fragments that set themselves up in three steps: the fragment of
 * com.jg.base.BaseFragment, whose initView finds the views and whose doBusiness initialises and
 * then adds the listeners.
 */
public abstract class BaseFragment extends com.jg.base.BaseFragment {

    protected abstract void findViews(View view);

    protected abstract void init();

    protected abstract void addListeners();

    @Override
    protected void initView(View view) {
        findViews(view);
    }

    @Override
    protected void doBusiness() {
        init();
        addListeners();
    }
}
