/*
 * Wrong-answer list on the chapter-practice layout. doBusiness reads the subject and builds the
 * adapter. onResume calls getData, so the list is requested on first show and again each time the
 * user comes back, for example after practising in TestCarActivity. getData keys the request by
 * user id or device id and fills the count line and the chapters. Tapping a chapter passes it in a
 * Bundle to TestCarActivity in error mode.
 */
package com.jg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ChapterNormal;
import com.jg.beam.ErrorQuestion;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.car.TestCarActivity;
import com.jg.push.ExampleUtil;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;

import okhttp3.Call;

/**
 * 错题集：the wrong answers of subject "subject_type" (0 科目一, 1 科目四), by chapter. Tapping a
 * chapter practises its wrong answers in TestCarActivity; the list reloads on return.
 */
public class ErrorExceriseActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private TextView sumText;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<ChapterNormal> adapter;
    private int subjectType;

    @Override
    public int inflateContentView() {
        // This reuses the chapter-practice layout, so the same view ids are looked up below.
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
        setTitleText("错题集");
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Logged-in users are keyed by user id and guests by device id.
        String uidorkey = Constant.IsLogin() ? ConstantPlay.getUserid() : ExampleUtil.getDeviceId();
        okHttpService.ProError(uidorkey, String.valueOf(subjectType), new ResponseCallbacksing<Wappper<ErrorQuestion>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                showToast("网络连接失败");
            }

            @Override
            public void onResponse(Wappper<ErrorQuestion> errorWappper, int i) {
                Notice.InetSuccedNotice(errorWappper.msg);
                if (errorWappper.dataNonull()) {
                    // The count line reads getAllsum; for example, 12 gives 共12道错题.
                    sumText.setText("共" + errorWappper.data.getAllsum() + "道错题");
                    // Each load replaces the whole chapter list.
                    adapter.setNewData(errorWappper.data.getClassinfo());
                } else {
                    showToast(errorWappper.msg);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, TestCarActivity.class);
        intent.putExtra(TestCarActivity.PRACTTICE_TEST, TestCarActivity.ErrorTest);
        intent.putExtra(TestCarActivity.PROJECTTYPE, subjectType);
        Bundle bundle = new Bundle();
        // Unlike chapter practice, the chapter travels in the intent extras rather than in a
        // static field.
        bundle.putSerializable(TestCarActivity.PROJECT__QUESTION, adapter.getItem(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
