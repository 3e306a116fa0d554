/*
 * Lists car types with name, price and icon from a private copy of the data. updateData replaces
 * that copy and refreshes the list. getView binds each row from the copy, loads the icon through
 * the Universal Image Loader singleton, and shows tv_right on the first row only.
 */
package com.jg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.R;
import com.jg.beam.CarTypes;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CarListRightAdapter extends BaseAdapter {

     private Context context;
    /**
     * Starts empty and is never null, so getCount is 0 until updateData supplies items.
     */
    private List<CarTypes> data=new ArrayList<>();

    public CarListRightAdapter(Context context) {
        this.context = context;
    }
//更新数据
    public void updateData(List<? extends CarTypes> lists) {
        // Clearing first makes each call a replacement rather than an append, and a null argument
        // just empties the list. Copying means later edits to the caller's list show only after
        // another updateData call.
        data.clear();
        if (lists != null) {
            data.addAll(lists);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold vh;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_car_right, null);
            vh = new ViewHold();
            // The tag can be set before the fields are filled because it holds the same holder
            // object.
            convertView.setTag(vh);
            vh.tv_car_name = (TextView) convertView
                    .findViewById(R.id.tv_car_name);
            vh.tv_car_price = (TextView) convertView
                    .findViewById(R.id.tv_car_price);

            vh.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            vh.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
        } else {
            vh = (ViewHold) convertView.getTag();
        }
        vh.tv_car_name.setText(data.get(position).getBrandname());
        vh.tv_car_price.setText(data.get(position).getPrice());

        ImageLoader.getInstance().displayImage(data.get(position).getCar_icon(), vh.iv_pic);
       // Visibility is set in both branches because rows are recycled: a view that showed tv_right
       // at position 0 must hide it when reused further down.
       if(position==0){
           vh.tv_right.setVisibility(View.VISIBLE);
       }else {
           vh.tv_right.setVisibility(View.GONE);
       }
        return convertView;
    }

    public class ViewHold {
        TextView tv_car_name,  tv_car_price, tv_right;
        ImageView iv_pic;
    }
}
