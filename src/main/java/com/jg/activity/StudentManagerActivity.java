/*
 * Shows the coach's students as flat rows, one per student per subject, built by the static rows
 * helper that ScoachChooseUserListActivity also uses. The source list is the serializable
 * "studentinfo" extra when the caller sends one. Otherwise the screen requests it with the stored
 * token and user id and fills the adapter from the reply. Row pairs a student with a subject name,
 * so the click handler can pass both on without looking the subject up again.
 */
package com.jg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.ScoachStudent;
import com.jg.beam.Wappper;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 学员管理：the coach's students by subject, from the "studentinfo" extra or, without it, from the
 * server. Tapping a student opens ApplyStudentInfoActivity with the student and the subject.
 */
public class StudentManagerActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private RecyclerView recyclerView;
    private BaseQuickAdapter<Row> adapter;

    @Override
    public int inflateContentView() {
        return R.layout.activity_student_manager;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.student_manager_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness() {
        setTitleText("学员管理");
        adapter = new BaseQuickAdapter<Row>(R.layout.item_student_manager, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Row row) {
                baseViewHolder.setText(R.id.student_manager_name, row.user.getRealname());
                baseViewHolder.setText(R.id.student_manager_mobile, row.user.getMobile());
                baseViewHolder.setText(R.id.student_manager_kemu, row.kemu);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        Bundle extras = getIntent().getExtras();
        // Missing extras and a missing "studentinfo" key both leave studentinfo null, which falls
        // through to the network request. The cast is unchecked, so the extra must hold a List of
        // UpdateinfoBean.
        List<ScoachStudent.UpdateinfoBean> studentinfo = extras == null ? null
                : (List<ScoachStudent.UpdateinfoBean>) extras.getSerializable("studentinfo");
        if (studentinfo != null) {
            adapter.setNewData(rows(studentinfo));
        } else {
            okHttpService.ProScoachStudent(ConstantPlay.getToken(), ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<ScoachStudent>>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Notice.InetErrorNotice(e.toString());
                    showToast("网络连接失败");
                }

                @Override
                public void onResponse(Wappper<ScoachStudent> wapper, int id) {
                    Notice.InetSuccedNotice(wapper.msg);
                    // This check comes before dataNonull, so a reply flagged by loseToken goes to
                    // login whatever data it carries.
                    if (wapper.loseToken()) {
                        startActivity(new Intent(StudentManagerActivity.this, LoginActivity.class));
                        finish();
                    } else if (wapper.dataNonull()) {
                        adapter.setNewData(rows(wapper.data.getUpdateinfo()));
                    } else {
                        showToast(wapper.msg);
                    }
                }
            });
        }
    }

    /**
     * 每个学员一行，带上所在科目
     */
    static List<Row> rows(List<ScoachStudent.UpdateinfoBean> updateinfo) {
        // Subjects are walked in the given order, and the students within each, so rows stay
        // grouped by subject. Example: 科目二 with [A, B] and 科目三 with [C] give rows A/科目二, B/科目二,
        // C/科目三. A subject with no students adds no row, and a student listed under two subjects
        // yields two rows.
        List<Row> rows = new ArrayList<>();
        for (ScoachStudent.UpdateinfoBean subject : updateinfo) {
            for (ScoachStudent.UserinfoBean user : subject.getUserinfo()) {
                rows.add(new Row(user, subject.getKemu()));
            }
        }
        return rows;
    }

    @Override
    public void onItemClick(View view, int position) {
        Row row = adapter.getItem(position);
        Intent intent = new Intent(this, ApplyStudentInfoActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable accepts only Serializable values, so UserinfoBean is one. The subject
        // name travels separately under "kemu".
        bundle.putSerializable("bean", row.user);
        bundle.putString("kemu", row.kemu);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Pairs one student with the subject under which that student was listed. It is static and
     * package-private so the picker screen can build and read the same rows.
     */
    static class Row {
        final ScoachStudent.UserinfoBean user;
        final String kemu;

        Row(ScoachStudent.UserinfoBean user, String kemu) {
            this.user = user;
            this.kemu = kemu;
        }
    }
}
