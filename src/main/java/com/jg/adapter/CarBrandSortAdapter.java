/*
 * Backs a ListView of car brands that the caller has already sorted by initial letter, inflating
 * one row layout and showing each brand's name. When showLetter is set, a row shows its letter
 * header only if it is the first row with that letter. getView decides this through
 * getPositionForSection, and the same method lets an index bar jump to the first brand for a
 * letter.
 */
package com.jg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jg.R;
import com.jg.beam.CarBrandListBeam;

import java.util.List;

/**
 * Brand rows sorted by initial letter. With showLetter the first brand of each letter also shows
 * the letter above it; getPositionForSection finds that row for the side bar.
 */
public class CarBrandSortAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference, not copied, so changes to the caller's list show after
     * notifyDataSetChanged.
     */
    private List<? extends CarBrandListBeam> list;
    private boolean showLetter;

    public CarBrandSortAdapter(Context context, List<? extends CarBrandListBeam> list, boolean showLetter) {
        this.context = context;
        this.list = list;
        this.showLetter = showLetter;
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
        // Ids are plain positions, so they do not stay with a brand when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_brand_sort, parent, false);
        }
        TextView letter = (TextView) convertView.findViewById(R.id.car_brand_sort_letter);
        TextView name = (TextView) convertView.findViewById(R.id.car_brand_sort_name);
        CarBrandListBeam brand = list.get(position);
        // Headers depend on the list being grouped by letter: with brands A1, A2, B1 the header
        // shows on rows 0 and 2 only. brandFirst must be non-empty, because its first char is
        // read. Each row drawn costs a scan from the top of the list.
        if (showLetter && position == getPositionForSection(brand.getBrandFirst().charAt(0))) {
            letter.setText(brand.getBrandFirst());
            letter.setVisibility(View.VISIBLE);
        } else {
            // A recycled row may still show a header from an earlier position, so the header is
            // hidden here explicitly.
            letter.setVisibility(View.GONE);
        }
        name.setText(brand.getBrandName());
        return convertView;
    }

    /**
     * 首字母第一次出现的位置，没有时为-1
     */
    public int getPositionForSection(int section) {
        // section is compared with the first char of brandFirst, so callers pass a letter such as
        // 'B' (66 as an int). The scan returns the lowest matching index, or -1 when no brand has
        // that letter.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBrandFirst().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
