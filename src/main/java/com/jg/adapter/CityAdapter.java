/*
 * Shows city rows from an ArrayAdapter list, each with a header letter taken from the city's index
 * text. A row's letter is compared with the previous row's, so headers only come out right when
 * the list is ordered by that index. setInSearchMode turns headers off so a filtered result shows
 * plain rows. The flag takes effect on the next getView, so callers change it before refreshing
 * the list.
 */
package com.jg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jg.R;
import com.jg.views.cityweiget.ContactItemInterface;

import java.util.List;

/**
 * City rows. Outside search mode the first city of each index letter also shows that letter above
 * it.
 */
public class CityAdapter extends ArrayAdapter<ContactItemInterface> {

    /**
     * The layout id given to the constructor is inflated for every new row view, and it must
     * contain city_item_section and city_item_name.
     */
    private int resource;
    private boolean inSearchMode = false;

    public CityAdapter(Context context, int resource, List<ContactItemInterface> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView section = (TextView) convertView.findViewById(R.id.city_item_section);
        TextView name = (TextView) convertView.findViewById(R.id.city_item_name);
        ContactItemInterface item = getItem(position);
        String letter = letterOf(item);
        // Example: indexes "beijing", "baoding", "chengdu" give a B header on row 0, none on row
        // 1, and a C header on row 2.
        if (!inSearchMode && (position == 0 || !letter.equals(letterOf(getItem(position - 1))))) {
            section.setText(letter);
            section.setVisibility(View.VISIBLE);
        } else {
            section.setVisibility(View.GONE);
        }
        name.setText(item.getDisplayInfo());
        return convertView;
    }

    private String letterOf(ContactItemInterface item) {
        String index = item.getItemForIndex();
        // A null or empty index files the city under "#". Otherwise the first character is
        // upper-cased, so "b" and "B" share one header.
        return index == null || index.length() == 0 ? "#" : index.substring(0, 1).toUpperCase();
    }
}
