/*
 * Binds each notice item to a list row and picks a coach layout or a student layout from the flag
 * given at construction. convert turns the item's create_time into a short label: 今天 or 昨天 with
 * hour and minute, or else the full date and time. It also shows an unread icon and fills the
 * title and content, and the student layout adds exam time and address. Four views forward taps to
 * the adapter's item-child click callback, so the host tells them apart by view id.
 */
package com.jg.adapter.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.bean.mine.SubjectBean;
import com.jg.utils.mine.DateUtil;

import java.util.List;

public class BaominNoticeAdapter extends BaseQuickAdapter<SubjectBean.DataBean.ListBean> {

    /**
     * Only "1" selects the coach layout; null or any other value selects the student layout.
     */
    private String isCoach;

    public BaominNoticeAdapter(int layoutResId, List<SubjectBean.DataBean.ListBean> data,String isCoach) {
        super(layoutResId, data);
        this.isCoach = isCoach;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubjectBean.DataBean.ListBean data) {
        // Listeners are attached again on every bind because row views are reused. Each one passes
        // the tap and the row's position to the adapter's item-child callback.
        baseViewHolder.setOnClickListener(R.id.tv_detail, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_detail_cocah, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.rl_item, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.rl_item_cocah, new OnItemChildClickListener());
        //时间
        String create_time = data.getCreate_time();
        //是否已查看
        String is_see = data.getIs_see();
        //内容
        String content_details = data.getContent_details();
        //地址
        String address = data.getAddress();
        //标题
        String title = data.getTitle();
        //考试时间
        String test_time = data.getTest_time();

        long currentTimeMillis = System.currentTimeMillis();
        String currentTime = DateUtil.formatTimeToDate(currentTimeMillis);
        long time1 = DateUtil.formatTimeToLong(create_time, "24");
        // Characters 0-9 are read as the date and characters 11-15 as hour:minute, so create_time
        // must be at least 16 characters long; a shorter value throws
        // StringIndexOutOfBoundsException and null throws NullPointerException. For example, if
        // characters 11-15 are "14:05" and the date is today, the label becomes "今天 14:05".
        String nianyueri = create_time.substring(0, 10);
        String hmm = create_time.substring(11, 16);

        Log.i(TAG, "currentTime: " + currentTime);
        Log.i(TAG, "nianyueri: " + nianyueri);
        // The match only works if formatTimeToDate returns text in the same form as the first ten
        // characters of create_time.
        if (TextUtils.equals(currentTime, nianyueri)) {
            baseViewHolder.setText(R.id.tv_systeminfo_time, "今天 " + hmm);
        } else {
            // A row counts as 昨天 only when its date equals the date 24 hours before now.
            // Anything else shows its full date and time.
            if (!TextUtils.equals(DateUtil.formatTimeToDate(currentTimeMillis - 24 * 60 * 60 * 1000L), nianyueri)) {
                // Keeps only the first 16 characters, so the date plus hour and minute is shown
                // and anything after that is dropped.
                baseViewHolder.setText(R.id.tv_systeminfo_time, create_time.substring(0, 16));
            } else {
                baseViewHolder.setText(R.id.tv_systeminfo_time, "昨天 " + hmm);
            }
        }

        //校官
        if (TextUtils.equals("1", isCoach)) {
            // Only "0" counts as unread; null or any other value hides the icon. Both branches set
            // the icon because a reused row would otherwise keep the previous item's state.
            if (TextUtils.equals("0", is_see)) {
                baseViewHolder.getView(R.id.iv_chakan_cocah).setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.getView(R.id.iv_chakan_cocah).setVisibility(View.INVISIBLE);
            }
            // Each branch sets both layouts, since the same row view may have shown the other
            // layout before.
            baseViewHolder.setVisible(R.id.rl_item,false);
            baseViewHolder.setVisible(R.id.rl_item_cocah,true);
            baseViewHolder.setText(R.id.tv_confirm_cocah,title);
            baseViewHolder.setText(R.id.tv_cocah_detail,content_details);
        } else {
            if (TextUtils.equals("0", is_see)) {
                baseViewHolder.getView(R.id.iv_chakan).setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.getView(R.id.iv_chakan).setVisibility(View.INVISIBLE);
            }
            baseViewHolder.setVisible(R.id.rl_item_cocah,false);
            baseViewHolder.setVisible(R.id.rl_item,true);
            // Exam time and address appear only in the student layout; the coach layout shows just
            // the title and content.
            baseViewHolder.setText(R.id.tv_shijian, test_time);

            baseViewHolder.setText(R.id.tv_location, address);
            baseViewHolder.setVisible(R.id.tv_shijian, true);
            baseViewHolder.setVisible(R.id.tv_location, true);
            baseViewHolder.setText(R.id.tv_confirm_, title);
            baseViewHolder.setText(R.id.tv_xuanyuan_detail, content_details);

        }
    }
}
