/*
 * Chapter practice list. doBusiness reads the subject, builds the adapter, publishes a Handler in
 * the static Chapter_handler and loads the data. getData asks okHttpService for the chapters,
 * keyed by user id when logged in and by device id otherwise, then fills the totals line and the
 * list. Tapping a chapter stores it in Constant.chapterNormal and starts TestCarActivity in
 * chapter mode. Because Chapter_handler is static, only the instance that ran doBusiness last is
 * reloaded by a message.
 */
package com.jg.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.Chapter;
import com.jg.beam.ChapterAllQuestion;
import com.jg.beam.ChapterNormal;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.car.TestCarActivity;
import com.jg.push.ExampleUtil;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;

import okhttp3.Call;

/**
 * 章节练习：the chapters of subject "subject_type" (0 科目一, 1 科目四) with the overall counts.
 * Tapping a chapter practises it in TestCarActivity; when that session's answers are uploaded it
 * sends what 1 to Chapter_handler and the counts reload.
 */
public class ChaterExceriseActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

    /**
     * Null until doBusiness runs, and replaced by each new instance of this screen.
     */
    public static Handler Chapter_handler;
    private TextView sumText;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<ChapterNormal> adapter;
    private int subjectType;

    @Override
    public int inflateContentView() {
        return R.layout.activity_chater_excerise;
    }

    @Override
    public void initView() {
        sumText = (TextView) findViewById(R.id.chater_excerise_sum);
        recyclerView = (RecyclerView) findViewById(R.id.chater_excerise_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness() {
        setTitleText("章节练习");
        // Uses TestCarActivity.projiect_one when the intent carries no subject_type.
        subjectType = getIntent().getIntExtra("subject_type", TestCarActivity.projiect_one);
        adapter = new BaseQuickAdapter<ChapterNormal>(R.layout.item_chater_excerise, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ChapterNormal chapterNormal) {
                baseViewHolder.setText(R.id.chater_excerise_name, chapterNormal.getClass_name());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        // Created on the main thread without an explicit looper, so it binds to the main looper
        // and getData's UI updates run there.
        Chapter_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what 1 triggers a reload; any other message is ignored.
                if (msg.what == 1) {
                    getData();
                }
            }
        };
        getData();
    }

    private void getData() {
        // Logged-in users are keyed by user id and guests by device id, so a guest's counts follow
        // the device.
        String uidorkey = Constant.IsLogin() ? ConstantPlay.getUserid() : ExampleUtil.getDeviceId();
        okHttpService.ProChapter(uidorkey, String.valueOf(subjectType), new ResponseCallbacksing<Wappper<Chapter>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                showToast("网络连接失败");
            }

            @Override
            public void onResponse(Wappper<Chapter> chapterWappper, int i) {
                Notice.InetSuccedNotice(chapterWappper.msg);
                if (chapterWappper.dataNonull()) {
                    ChapterAllQuestion all = chapterWappper.data.getAllsubjects();
                    // The totals line changes only when allsubjects is present; otherwise the
                    // previous text stays.
                    if (all != null) {
                        sumText.setText("共" + all.getSums() + "题  答对" + all.getCorrectsums() + "  答错" + all.getErrorsums());
                    }
                    // Each load replaces the whole chapter list.
                    adapter.setNewData(chapterWappper.data.getClassinfo());
                } else {
                    showToast(chapterWappper.msg);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // TestCarActivity reads the chapter from Constant.chapterNormal in chapter mode.
        Constant.chapterNormal = adapter.getItem(position);
        // The chapter itself goes through Constant.chapterNormal, set just above. The intent
        // carries only the mode and the subject.
        Intent intent = new Intent(this, TestCarActivity.class);
        intent.putExtra(TestCarActivity.PRACTTICE_TEST, TestCarActivity.CharterTest);
        // Passes the same subject value this list was loaded with, so the practice matches it.
        intent.putExtra(TestCarActivity.PROJECTTYPE, subjectType);
        startActivity(intent);
    }
}
