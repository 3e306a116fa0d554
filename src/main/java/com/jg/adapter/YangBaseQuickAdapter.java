/*
 * Concrete BaseQuickAdapter that only passes each constructor's arguments to the superclass. Its
 * convert does nothing, so rows show the inflated layout unchanged unless a subclass overrides it.
 */
package com.jg.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class YangBaseQuickAdapter<T> extends BaseQuickAdapter<T> {
    public YangBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public YangBaseQuickAdapter(List<T> data) {
        super(data);
    }

    public YangBaseQuickAdapter(View contentView, List<T> data) {
        super(contentView, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, T t) {

    }

}
