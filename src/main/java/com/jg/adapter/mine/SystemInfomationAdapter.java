package com.jg.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.bean.mine.SystemInfoNoticeDetailsBean;
import com.jg.utils.mine.DateUtil;

import java.util.List;

/**
 * Binds system notices. jump_type and url choose between the image layout rl_item and the
 * text-only layout rl_tuikuan.
 */
public class SystemInfomationAdapter extends BaseQuickAdapter<SystemInfoNoticeDetailsBean.DataBean.ListBean> {

    /**
     * Kept for Glide, which loads the title image in the jump_type "0" branch.
     */
    private Context context;

    public SystemInfomationAdapter(int layoutResId, List<SystemInfoNoticeDetailsBean.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, SystemInfoNoticeDetailsBean.DataBean.ListBean listBean) {

        baseViewHolder.setOnClickListener(R.id.tv_detail, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.rl_tuikuan, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.rl_item, new OnItemChildClickListener());
        //时间
        String create_time = listBean.getCreate_time();
        //标题
        String title = listBean.getTitle();
        //内容
        String content_details = listBean.getContent_details();
        //是否已查看
        String is_see = listBean.getIs_see();
        //图片地址
        String img_title_path = listBean.getImg_title_path();
        //详情地址
        String url = listBean.getUrl();
        //跳转类型
        String jump_type = listBean.getJump_type();

        // create_time must be non-null and at least 16 characters long, or substring throws.
        // Characters 0-9 give the date and 11-15 give hh:mm.
        long currentTimeMillis = System.currentTimeMillis();
        String currentTime = DateUtil.formatTimeToDate(currentTimeMillis);
        long time1 = DateUtil.formatTimeToLong(create_time, "24");
        String nianyueri = create_time.substring(0, 10);
        String hmm = create_time.substring(11, 16);

        Log.i(TAG, "currentTime: " + currentTime);
        Log.i(TAG, "nianyueri: " + nianyueri);
        if (TextUtils.equals(currentTime, nianyueri)) {
            baseViewHolder.setText(R.id.tv_systeminfo_time, "今天 " + hmm);
        } else {
            // A row counts as 昨天 only when its date equals the date 24 hours before now.
            // Anything else shows its full date and time.
            if (!TextUtils.equals(DateUtil.formatTimeToDate(currentTimeMillis - 24 * 60 * 60 * 1000L), nianyueri)) {
                baseViewHolder.setText(R.id.tv_systeminfo_time, create_time.substring(0, 16));
            } else {
                baseViewHolder.setText(R.id.tv_systeminfo_time, "昨天 " + hmm);
            }
        }

        // The empty-url test must stay before the plain "0" test. Otherwise a "0" notice without a
        // url takes the image layout. isEmpty treats null and "" alike.
        if (TextUtils.equals("0", jump_type) && TextUtils.isEmpty(url)) {
            baseViewHolder.setVisible(R.id.rl_, false);
            baseViewHolder.setVisible(R.id.rl_item, false);
            baseViewHolder.setVisible(R.id.rl_tuikuan, true);
            // "0" means unseen. Null or any other value hides the marker, and INVISIBLE keeps its
            // space.
            if (TextUtils.equals("0", is_see)) {
                baseViewHolder.getView(R.id.iv_chakan_tuikuan).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.iv_chakan_tuikuan).setVisibility(View.INVISIBLE);
            }
            baseViewHolder.setText(R.id.tv_sysinfo_tuikuan, title);
            baseViewHolder.setText(R.id.tv_sysinfo_desc_tuikuan, content_details);
        } else if (TextUtils.equals("0", jump_type)) {
            baseViewHolder.setVisible(R.id.rl_item, true);
            baseViewHolder.setVisible(R.id.rl_tuikuan, false);
            if (TextUtils.equals("0", is_see)) {
                baseViewHolder.getView(R.id.iv_chakan).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.iv_chakan).setVisibility(View.INVISIBLE);
            }
            Glide.with(context).load(img_title_path).into((ImageView) baseViewHolder.getView(R.id.iv_sysinfo));

            baseViewHolder.setText(R.id.tv_sysinfo, title);
            baseViewHolder.setText(R.id.tv_sysinfo_desc, content_details);
        } else if (TextUtils.equals("6", jump_type)) {
            baseViewHolder.setVisible(R.id.rl_item, false);
            baseViewHolder.setVisible(R.id.rl_tuikuan, true);
            baseViewHolder.setVisible(R.id.tv_detail_, true);
            if (TextUtils.equals("0", is_see)) {
                baseViewHolder.getView(R.id.iv_chakan_tuikuan).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.iv_chakan_tuikuan).setVisibility(View.INVISIBLE);
            }
            baseViewHolder.setText(R.id.tv_sysinfo_tuikuan, title);
            baseViewHolder.setText(R.id.tv_sysinfo_desc_tuikuan, content_details);
        }

    }
}
