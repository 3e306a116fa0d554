/*
 * Lists the coach's students, one row per student per subject, and lets the coach toggle a
 * selection held in the static Constant.hashids and Constant.names collections. The student list
 * is taken from Constant.mijiinfos when that is already filled; otherwise it comes from the
 * server, and the reply is stored there for later screens. Each tap flips the tapped student's id
 * and name together and rebinds only that row, and convert recomputes its checkbox from hashids.
 * The confirm button only closes the screen, because the selection already lives in the shared
 * collections.
 */
package com.jg.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.ScoachStudent;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;

import java.util.List;

import okhttp3.Call;

/**
 * Lets the coach tick students for a subject update. Ticked ids and names go into
 * Constant.hashids and Constant.names, which UpdateStudentInfoActivityTwo reads on resume.
 */
public class ScoachChooseUserListActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private BaseQuickAdapter<StudentManagerActivity.Row> adapter;

    @Override
    public int inflateContentView() {
        return R.layout.activity_scoach_choose_user_list;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.scoach_choose_user_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.scoach_choose_user_sure).setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        setTitleText("选择学员");
        adapter = new BaseQuickAdapter<StudentManagerActivity.Row>(R.layout.item_scoach_choose_user, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, StudentManagerActivity.Row row) {
                // Rows come from StudentManagerActivity.rows, so a student in two subjects gets
                // two rows. Both rows read the same id from hashids, so their check state follows
                // that id.
                baseViewHolder.setText(R.id.scoach_choose_user_name, row.user.getRealname() + "  " + row.kemu);
                CheckBox check = baseViewHolder.getView(R.id.scoach_choose_user_check);
                // The check state is set on every bind from hashids rather than kept in the view.
                // A recycled row view would otherwise show the previous row's state.
                check.setChecked(Constant.hashids.contains(row.user.getUser_id()));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        // The management screen keeps the last list in Constant.mijiinfos.
        if (Constant.mijiinfos != null) {
            show(Constant.mijiinfos);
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
                    // A reply flagged by loseToken sends the coach to LoginActivity and closes
                    // this picker without showing a list.
                    if (wapper.loseToken()) {
                        startActivity(new Intent(ScoachChooseUserListActivity.this, LoginActivity.class));
                        finish();
                    } else if (wapper.dataNonull()) {
                        // Storing the reply lets the picker fill itself from Constant.mijiinfos
                        // next time, without a request.
                        Constant.mijiinfos = wapper.data.getUpdateinfo();
                        show(Constant.mijiinfos);
                    } else {
                        showToast(wapper.msg);
                    }
                }
            });
        }
    }

    private void show(List<ScoachStudent.UpdateinfoBean> updateinfo) {
        adapter.setNewData(StudentManagerActivity.rows(updateinfo));
    }

    @Override
    public void onItemClick(View view, int position) {
        ScoachStudent.UserinfoBean user = adapter.getItem(position).user;
        // remove returns true only if the id was present, so one call both tests and unticks. The
        // name is added or removed alongside the id so the two collections stay in step. Example:
        // tapping the student with id 12 adds 12 and the name; tapping again removes both.
        if (Constant.hashids.remove(user.getUser_id())) {
            Constant.names.remove(user.getRealname());
        } else {
            Constant.hashids.add(user.getUser_id());
            Constant.names.add(user.getRealname());
        }
        // Only the tapped row is rebound, and its convert reads the new state from hashids.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View v) {
        // Nothing needs saving here: the ticked ids and names already sit in the shared Constant
        // collections.
        finish();
    }
}
