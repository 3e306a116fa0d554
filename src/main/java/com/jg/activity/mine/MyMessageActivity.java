/*
 * Shows three message categories with unread badges and opens the matching list screen on a tap.
 * doBusiness only wires the three entries. The counts are requested in onResume, so they are
 * fetched on first show and again each time the user comes back from a list screen. Each count in
 * the reply goes through showCount, which shows or hides one badge.
 */
package com.jg.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.bean.mine.MessageCenterBean;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;

import okhttp3.Call;

/**
 * 我的消息：the three notice lists with their unread counts, refreshed on every resume. Sign-up
 * notices (type 3) open KemuTestActivity, subject notices (type 0) BaoMinNoticeActivity and system
 * notices (type 2) SystemInformationActivity.
 */
public class MyMessageActivity extends BaseActivity implements View.OnClickListener {

    private TextView baominCount, kemuCount, systemCount;

    @Override
    public int inflateContentView() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initView() {
        baominCount = (TextView) findViewById(R.id.my_message_baomin_count);
        kemuCount = (TextView) findViewById(R.id.my_message_kemu_count);
        systemCount = (TextView) findViewById(R.id.my_message_system_count);
    }

    @Override
    public void doBusiness() {
        setTitleText("我的消息");
        findViewById(R.id.my_message_baomin).setOnClickListener(this);
        findViewById(R.id.my_message_kemu).setOnClickListener(this);
        findViewById(R.id.my_message_system).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        okHttpService.getAllMessage(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallbacksing<MessageCenterBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged through Notice, with no toast, and the badges
                // stay as they are.
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(MessageCenterBean data, int id) {
                // Only code "0" updates the badges. Any other code leaves all three untouched.
                if (TextUtils.equals("0", data.getCode())) {
                    showCount(baominCount, data.getData().getSing_up_num());
                    showCount(kemuCount, data.getData().getSubject_news_num());
                    showCount(systemCount, data.getData().getSystem_news_num());
                }
            }
        });
    }

    /**
     * 有未读消息时显示条数
     */
    private void showCount(TextView view, String count) {
        // Counts arrive as strings. An empty, null or "0" count hides the badge with INVISIBLE,
        // which keeps its space so the row does not shift. Example: "3" shows 3, and "0" hides the
        // badge.
        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            view.setText(count);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_message_baomin:
                startActivity(new Intent(this, KemuTestActivity.class));
                break;
            case R.id.my_message_kemu:
                startActivity(new Intent(this, BaoMinNoticeActivity.class));
                break;
            case R.id.my_message_system:
                startActivity(new Intent(this, SystemInformationActivity.class));
                break;
        }
    }
}
