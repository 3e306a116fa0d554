/*
 * Backs a ListView of coaches sorted by first letter, showing each coach's c_name. With showLetter
 * set, a row shows its letter header only when getPositionForSection finds it is the first row
 * with that letter. updateListView replaces the list and redraws it, and every later lookup reads
 * the new list.
 */
package com.jg.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jg.R;
import com.jg.bean.mine.SelectCoachEx;

import java.util.List;

/**
 * Coach rows sorted by first letter, like CarBrandSortAdapter; updateListView swaps in a new list.
 */
public class CarBrandSortAdapterEx extends BaseAdapter {

    private Context context;
    private List<SelectCoachEx> list;
    private boolean showLetter;

    public CarBrandSortAdapterEx(Context context, List<SelectCoachEx> list, boolean showLetter) {
        this.context = context;
        this.list = list;
        this.showLetter = showLetter;
    }

    /**
     * Swaps the reference instead of copying. The new list must be non-null and grouped by first
     * letter for each header to appear once.
     */
    public void updateListView(List<SelectCoachEx> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_brand_sort, parent, false);
        }
        TextView letter = (TextView) convertView.findViewById(R.id.car_brand_sort_letter);
        TextView name = (TextView) convertView.findViewById(R.id.car_brand_sort_name);
        SelectCoachEx coach = list.get(position);
        // Example: coaches with letters A, A, C get headers on rows 0 and 2. firstLetter must be
        // non-empty, since its first char is read.
        if (showLetter && position == getPositionForSection(coach.getFirstLetter().charAt(0))) {
            letter.setText(coach.getFirstLetter());
            letter.setVisibility(View.VISIBLE);
        } else {
            // A recycled row may still show a header from an earlier position, so the header is
            // hidden here explicitly.
            letter.setVisibility(View.GONE);
        }
        name.setText(coach.getC_name());
        return convertView;
    }

    /**
     * 首字母第一次出现的位置，没有时为-1
     */
    public int getPositionForSection(int section) {
        // The scan runs from the top, so it returns the lowest index with that letter, or -1 when
        // none has it. Example: section 'C' over letters A, A, C returns 2.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFirstLetter().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
