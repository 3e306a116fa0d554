/*
 * Draws each question as a numbered cell, and the question's iscorrect value picks one of three
 * looks: wrong, right, or not done.
 */
package com.jg.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.beam.ProjectQuestion;

import java.util.List;

/**
 * Grid of question numbers for the order-mode window, each cell marked right, wrong or not done.
 */
public class StickyExampleAdapter extends BaseQuickAdapter<ProjectQuestion> {

    private Context context;

    public StickyExampleAdapter(Context context, List<ProjectQuestion> data) {
        super(R.layout.question_liebiao_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectQuestion question) {
        TextView item = baseViewHolder.getView(R.id.dialog_question_item);
        item.setText(question.getDijiti());
        // The first time a cell view is bound, its layout text colours are saved in a tag. The
        // not-done case can then restore them on a recycled cell that was last coloured for right
        // or wrong.
        if (item.getTag(R.id.dialog_question_item) == null) {
            item.setTag(R.id.dialog_question_item, item.getTextColors());
        }
        // "0" 答错，"1" 答对，其余未做
        if ("0".equals(question.getIscorrect())) {
            item.setBackgroundResource(R.mipmap.quanquan_cuo);
            item.setTextColor(context.getResources().getColor(R.color.app_pro_fenshe));
        } else if ("1".equals(question.getIscorrect())) {
            item.setBackgroundResource(R.mipmap.quanquan_dui);
            item.setTextColor(context.getResources().getColor(R.color.app_theme));
        } else {
            item.setBackgroundResource(R.drawable.pro_shape_grey_rule);
            // Restoring the saved ColorStateList undoes any right or wrong colour left from the
            // cell's previous question.
            item.setTextColor((ColorStateList) item.getTag(R.id.dialog_question_item));
        }
    }
}
