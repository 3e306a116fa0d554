/*
 * Shows one image per row, loading each URL in imgurls into the row's ImageView with Glide.
 * getCount returns 0 for a null list. Rows are recycled through a ViewHolder stored as the view's
 * tag.
 */
package com.jg.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jg.R;

import java.util.List;

public class CarImgListViewAdapter extends BaseAdapter {
    Context context;
    List<String> imgurls;

    public CarImgListViewAdapter(List<String> imgurls, Context context) {
        this.imgurls = imgurls;
        this.context = context;

    }

    public int getCount() {
        return imgurls == null ? 0 : imgurls.size();
    }

    public String getItem(int position) {
        return imgurls.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * The URL is read first, so a position outside imgurls fails before any view work is done.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        String imgsurl=imgurls.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            Log.i("passs","设置图片");
            convertView = LayoutInflater.from(context).inflate(R.layout.car_img_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.carimg = (ImageView) convertView.findViewById(R.id.car_img_item_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Log.i("passs","设置图片的地址是："+imgsurl);
        // Load is called on every bind, not only for new views, so a recycled row's ImageView is
        // pointed at the current position's URL.
        Glide.with(context).load(imgsurl).into(viewHolder.carimg);
        return convertView;
    }



    class ViewHolder {
        ImageView carimg;
    }
}
