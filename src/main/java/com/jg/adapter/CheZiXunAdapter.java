package com.jg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.bean.CheZiXun;

import java.util.List;

/**
 * Rows of the car news screen. CheZiXun exposes no fields, so each row shows its layout as it is.
 */
public class CheZiXunAdapter extends BaseQuickAdapter<CheZiXun> {

    public CheZiXunAdapter(int layoutResId, List<CheZiXun> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CheZiXun cheZiXun) {

    }
}
