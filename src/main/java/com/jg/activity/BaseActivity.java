package com.jg.activity;

/**
 * Base of the screens that set themselves up in three steps: the screen of com.jg.base.BaseActivity,
 * whose initView finds the views and whose doBusiness initialises and then adds the listeners.
 */
public abstract class BaseActivity extends com.jg.base.BaseActivity {

    protected abstract void findViews();

    protected abstract void init();

    protected abstract void addListeners();

    @Override
    public void initView() {
        findViews();
    }

    @Override
    public void doBusiness() {
        init();
        addListeners();
    }
}
