/*
 * Shows a question's answer options as list rows, each with a letter badge and its text, and marks
 * the tapped option as right or wrong. getView binds a row from everyansters by position and puts
 * a click listener on the text. That listener compares the row's letter with
 * question.getAnswer_righter() and sets the badge background. It then sets the shared ischoose
 * flag and calls the listener given to setOnInnerItemOnClickListener. Because ischoose belongs to
 * the adapter and not to a row, only the first tap anywhere in the list gets marked, and that
 * listener must be set before any row is tapped.
 */
package com.jg.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.R;
import com.jg.car.Question;

import java.util.List;

public class CarChooseListViewAdapter extends BaseAdapter {
    Context context;
    Question question;
    List<String> imgurls;
    private List<String> everyansters;
    /**
     * Set on the first tap and never cleared, so it stops marking for every row of the list, not
     * just the tapped one.
     */
    private boolean ischoose=false;


    public CarChooseListViewAdapter(List<String> imgurls, Context context, Question question, List<String> everyansters) {
        this.imgurls = imgurls;
        this.context = context;
        this.question=question;
        this.everyansters = everyansters;
        // everyansters must be non-null here because its size is read for the log, even though
        // getCount itself treats null as zero rows.
        Log.i("test", "everyansters 数组大小是：" + everyansters.size());

    }

    public int getCount() {
        return everyansters == null ? 0 : everyansters.size();
    }

    public String getItem(int position) {
        return everyansters.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to reuse; the holder kept as the view's
        // tag lets a recycled row skip findViewById.
        if (convertView == null) {
            Log.i("passs","设置图片");
            convertView = LayoutInflater.from(context).inflate(R.layout.car_choose_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.carimg = (ImageView) convertView.findViewById(R.id.carname_one_bg);//选项的背景
            viewHolder.choosetext = (TextView) convertView.findViewById(R.id.choose_text);//选项的文字
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }



        viewHolder.choosetext.setText(everyansters.get(position));
        final ViewHolder holder=viewHolder;
        // Position picks the badge image: 0 to 3 give the A to D images, and a position of 4 or
        // more sets no badge image here.
        if(position==0){
            holder.carimg.setImageResource(R.mipmap.choose_a);
        }else if(position==1){
            holder.carimg.setImageResource(R.mipmap.choose_b);
        }else if(position==2){
            holder.carimg.setImageResource(R.mipmap.choose_c);
        }else if(position==3){
            holder.carimg.setImageResource(R.mipmap.choose_d);
        }
        // A fresh listener replaces the old one on every bind, so a recycled row reacts for its
        // current position, captured as final.
        viewHolder.choosetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: the right answer is "B" and the user taps position 1, so "B" matches
                // and the badge gets the right-answer background; a tap on position 0 instead gets
                // the wrong-answer background. A position past 3 changes nothing.
                if (!ischoose) {
                    if(position==0){
                        if("A".equals(question.getAnswer_righter())){
                            holder.carimg.setBackgroundResource(R.mipmap.icon_datijieguo_dui);
                        }else{
                            holder.carimg.setBackgroundResource(R.mipmap.icon_datijieguo_cuo);
                        }
                    }else if(position==1){
                        if("B".equals(question.getAnswer_righter())){
                            holder.carimg.setBackgroundResource(R.mipmap.icon_datijieguo_dui);
                        }else{
                            holder.carimg.setBackgroundResource(R.mipmap.icon_datijieguo_cuo);
                        }
                    }else if(position==2){
                        if("C".equals(question.getAnswer_righter())){
                            holder.carimg.setBackgroundResource(R.mipmap.icon_datijieguo_dui);
                        }else{
                            holder.carimg.setBackgroundResource(R.mipmap.icon_datijieguo_cuo);
                        }
                    }else if(position==3){
                        if("D".equals(question.getAnswer_righter())){
                            holder.carimg.setBackgroundResource(R.mipmap.icon_datijieguo_dui);
                        }else{
                            holder.carimg.setBackgroundResource(R.mipmap.icon_datijieguo_cuo);
                        }
                    }
                }
                // These two steps run even when ischoose was already true, so the callback fires
                // on every tap, marked or not.
                ischoose=true;
                innerItemOnClickListenter.onCarListItemListener();
            }

        });
        return convertView;
    }

    class ViewHolder {
        ImageView carimg;
        TextView choosetext;
    }
    private InnerItemOnClickListenter innerItemOnClickListenter;

    /**
     * Callback that the adapter fires after each tap on an option's text.
     */
    public interface InnerItemOnClickListenter {
        void onCarListItemListener();
    }

    public void setOnInnerItemOnClickListener(InnerItemOnClickListenter listener) {
        innerItemOnClickListenter=listener;

    }
}
