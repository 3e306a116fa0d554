/*
 * Binds registration notice items to list rows and, for coaches, shows the actions that fit each
 * item's registration status. convert attaches tap forwarding to five views and builds a time
 * label from create_time: 今天 or 昨天 plus hour and minute, or the full date and time. It shows an
 * unread icon when is_see is "0" and fills in the title and content. The coach flag given at
 * construction then picks the buttons: coaches see confirm and cancel, a result label or a detail
 * link depending on status, and everyone else sees the detail link.
 */
package com.jg.adapter.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.bean.mine.BaoMinNoticeDetailBean;
import com.jg.utils.mine.DateUtil;

import java.util.List;

public class KeMuTestAdapter extends BaseQuickAdapter<BaoMinNoticeDetailBean.DataBean.ListBean> {

    /**
     * Only "1" means coach; null or any other value takes the non-coach branch.
     */
    private String is_coach;
    /**
     * Tag for the Log.i calls, which print the date parts, title and content on every bind.
     */
    private String TAG = "KeMuTestAdapter";

    public KeMuTestAdapter(int layoutResId, List<BaoMinNoticeDetailBean.DataBean.ListBean> dataList, String is_coach) {
        super(layoutResId, dataList);
        this.is_coach = is_coach;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoMinNoticeDetailBean.DataBean.ListBean dataBean) {
        //设置监听
        baseViewHolder.setOnClickListener(R.id.tv_cancle_baomin, new OnItemChildClickListener());
        // The five clickable views pass taps and the row position to the adapter's item-child
        // click callback, so the host tells confirm, cancel and detail taps apart by view id. They
        // are attached again on every bind because rows are reused.
        baseViewHolder.setOnClickListener(R.id.tv_confirm_baomin_bt, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_detail, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.rl_tv_detail, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.rl_item, new OnItemChildClickListener());
        //时间
        String create_time = dataBean.getCreate_time();
        //是否已经查看
        String is_see = dataBean.getIs_see();
        //标题
        String title = dataBean.getTitle();
        //内容
        String content_details = dataBean.getContent_details();
        //报名信息的状态
        String status = dataBean.getStatus();

        long currentTimeMillis = System.currentTimeMillis();
        String currentTime = DateUtil.formatTimeToDate(currentTimeMillis);
        long time1 = DateUtil.formatTimeToLong(create_time, "24");
        // create_time must hold at least 16 characters: characters 0-9 are compared with today's
        // formatted date and 11-15 give the hour and minute. A shorter value throws
        // StringIndexOutOfBoundsException.
        String nianyueri = create_time.substring(0, 10);
        String hmm = create_time.substring(11, 16);

        Log.i(TAG, "currentTime: " + currentTime);
        Log.i(TAG, "nianyueri: " + nianyueri);
        // Icon visibility is set in both branches so a reused row does not keep the previous
        // item's read state.
        if (TextUtils.equals("0", is_see)) {
            baseViewHolder.getView(R.id.iv_chakan).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.iv_chakan).setVisibility(View.INVISIBLE);
        }
        if (TextUtils.equals(currentTime, nianyueri)) {
            baseViewHolder.setText(R.id.tv_systeminfo_time, "今天 " + hmm);
        } else {
            // A row counts as 昨天 only when its date equals the date 24 hours before now.
            // Anything else shows its full date and time.
            if (!TextUtils.equals(DateUtil.formatTimeToDate(currentTimeMillis - 24 * 60 * 60 * 1000L), nianyueri)) {
                // Falls back to the first 16 characters, which keeps the date plus hour and
                // minute.
                baseViewHolder.setText(R.id.tv_systeminfo_time, create_time.substring(0, 16));
            } else {
                baseViewHolder.setText(R.id.tv_systeminfo_time, "昨天 " + hmm);
            }
        }
        Log.i(TAG, "title: " + title);
        Log.i(TAG, "content_details: " + content_details);
        baseViewHolder.setText(R.id.tv_confirm_baomin, title);
        baseViewHolder.setText(R.id.tv_xuanyuan_baomin_detail, content_details);

        //判断是否是校官
        if (TextUtils.equals("1", is_coach)) {
            // Status "4" shows only the detail link; "0" shows confirm and cancel; "1" and "2"
            // show the result label with 已确认 or 已拒绝. Any other status changes none of these four
            // views, so a reused row keeps what it last showed.
            if (TextUtils.equals(status, "4")) {
                baseViewHolder.setVisible(R.id.tv_confirm_baomin_bt, false);
                baseViewHolder.setVisible(R.id.tv_cancle_baomin, false);
                baseViewHolder.setVisible(R.id.rl_tv_detail, true);
                baseViewHolder.setVisible(R.id.tv_confirm_have, false);
            } else if (TextUtils.equals("0", status)) {
                // Each status branch sets all four views, because the row may have been bound
                // before for an item with a different status.
                baseViewHolder.setVisible(R.id.tv_confirm_baomin_bt, true);
                baseViewHolder.setVisible(R.id.tv_cancle_baomin, true);
                baseViewHolder.setVisible(R.id.tv_confirm_have, false);
                baseViewHolder.setVisible(R.id.rl_tv_detail, false);
            } else if (TextUtils.equals("1", status)) {
                baseViewHolder.setVisible(R.id.rl_tv_detail, false);
                baseViewHolder.setVisible(R.id.tv_confirm_have, true);
                baseViewHolder.setVisible(R.id.tv_confirm_baomin_bt, false);
                baseViewHolder.setVisible(R.id.tv_cancle_baomin, false);
                // The same label view shows both outcomes, so its text is set each time it is made
                // visible.
                baseViewHolder.setText(R.id.tv_confirm_have, "已确认");
            } else if (TextUtils.equals("2", status)) {
                baseViewHolder.setVisible(R.id.rl_tv_detail, false);
                baseViewHolder.setVisible(R.id.tv_confirm_have, true);
                baseViewHolder.setVisible(R.id.tv_confirm_baomin_bt, false);
                baseViewHolder.setVisible(R.id.tv_cancle_baomin, false);
                baseViewHolder.setText(R.id.tv_confirm_have, "已拒绝");
            }
        } else {
            // Non-coaches never get confirm or cancel, whatever the status; only the detail link
            // is shown.
            baseViewHolder.setVisible(R.id.tv_confirm_baomin_bt, false);
            baseViewHolder.setVisible(R.id.tv_cancle_baomin, false);
            baseViewHolder.setVisible(R.id.rl_tv_detail, true);
        }
    }
}
