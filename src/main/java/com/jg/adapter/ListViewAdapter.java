/*
 * Lists instalment plans from AntNum items, each row showing interest, per-period amount and
 * number of periods, with a single-choice icon. selectID holds the chosen position, and getView
 * draws the chosen icon only on the row whose position equals it. setSelectID only stores the
 * value, so the caller must call notifyDataSetChanged to redraw the icons. The listener stored by
 * setOncheckChanged is not called anywhere in the adapter.
 */
package com.jg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jg.R;
import com.jg.beam.AntNum;

import java.util.List;

public class ListViewAdapter extends BaseAdapter {
    private Context context;
    private OnMyCheckChangedListener mCheckChange;
    private List<AntNum> list;
    /**
     * Defaults to 0, so the first row shows as chosen until setSelectID is called; a position
     * outside the list leaves every row unchosen.
     */
    private int selectID;
    public ListViewAdapter(Context context,List<AntNum> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
        // list must be non-null, since its size is read directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return  list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public void setSelectID(int position){
        selectID=position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewCache viewCache;
        if(convertView==null){
            viewCache=new ViewCache();
            convertView= LayoutInflater.from(context).inflate(R.layout.the_ant_sspend_bai_item_view,null);
            viewCache.lixi=(TextView)convertView.findViewById(R.id.ant_lixi);
            viewCache.title_everymoney=(TextView)convertView.findViewById(R.id.the_ant_spend_bai_activity_view_item_tv);
            viewCache.everymoney=(TextView)convertView.findViewById(R.id.the_ant_spend_bai_activity_view_item_tv2);
            viewCache.title_qishu=(TextView)convertView.findViewById(R.id.the_ant_qishu);
            viewCache.chooseimg=(ImageView)convertView.findViewById(R.id.the_ant_spend_bai_activity_view_item_iv);
            viewCache.relativeLayout=(RelativeLayout) convertView.findViewById(R.id.the_ant_sspend_bai_item_view_rel);
            convertView.setTag(viewCache);
        }else{
            viewCache=(ViewCache) convertView.getTag();
        }
      AntNum antNum=list.get(position);
        viewCache.lixi.setText(antNum.getLixi());
        // The same per-period amount goes into two views, each with a "¥" prefix.
        viewCache.title_everymoney.setText("¥"+antNum.getEverymoney());
        viewCache.everymoney.setText("¥"+antNum.getEverymoney());
        // Example: a qishu of 12 shows as "12期".
        viewCache.title_qishu.setText(antNum.getQishu()+"期");
        // Both branches set an icon because a recycled view keeps whatever icon it last showed.
        if(selectID==position){
            viewCache.chooseimg.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);
        }else {
            viewCache.chooseimg.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
        }
        return convertView;
    }
    class ViewCache{
        TextView lixi;
        TextView title_everymoney;
        TextView everymoney;
        TextView title_qishu;
        ImageView chooseimg;
        RelativeLayout relativeLayout;
    }

    /**
     * Callback type that carries a chosen position; setOncheckChanged stores one in mCheckChange.
     */
    public interface OnMyCheckChangedListener{
        void setSelectID(int position);
    }
    public void setOncheckChanged(OnMyCheckChangedListener l){
        mCheckChange=l;
    }
}
