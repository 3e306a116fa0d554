package com.jg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows ready-built views as rows, one view per row in the given order. Each row has its own view
 * type, so a view is never handed to two rows.
 */
public class IndexHomeAdapter extends RecyclerView.Adapter<IndexHomeAdapter.Holder> {

    private List<String> datalist;
    private List<View> viewList;

    public IndexHomeAdapter(Context context, List<String> datalist, List<View> viewList) {
        this.datalist = datalist;
        this.viewList = viewList;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewList.get(viewType);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
    }

    /**
     * datalist labels one row per chapter, but only chapters that got a view are shown.
     */
    @Override
    public int getItemCount() {
        return Math.min(datalist.size(), viewList.size());
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
