/*
 * Binds a list to rows of the given layout through BaseQuickAdapter; CheZiXun here is a type
 * parameter, and convert writes nothing into a row.
 */
package com.jg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GouChexinxiAdapter<CheZiXun> extends BaseQuickAdapter<CheZiXun> {

    public GouChexinxiAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CheZiXun cheZiXun) {

    }
}
