/*
 * Lists students in a RecyclerView and opens the student detail screen when a row is tapped.
 * doBusiness builds a BaseQuickAdapter that is given null as its data and registers this fragment
 * as its item-click listener. It relies on initView having found the RecyclerView first.
 */
package com.jg.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.activity.MyStudentInformationActivity;
import com.jg.base.BaseFragment;
import com.jg.bean.TrainerListBean;
import com.umeng.socialize.utils.DeviceConfig;

public class MyStudentFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    private RecyclerView recyclerView;
    private BaseQuickAdapter<TrainerListBean> adapter;

    public static MyStudentFragment newInstance() {
        MyStudentFragment fragment = new MyStudentFragment();
        return fragment;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_student_fragment_view, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.my_student_fragment_view_recyckerView);
    }


    @Override
    protected void doBusiness() {
        // Tells the RecyclerView that changes to its content do not change its own size, so it can
        // skip a full re-layout on updates.
        recyclerView.setHasFixedSize(true);
        // Builds the layout manager from DeviceConfig.context rather than the fragment's own
        // context.
        recyclerView.setLayoutManager(new LinearLayoutManager(DeviceConfig.context));

        adapter = new BaseQuickAdapter<TrainerListBean>(R.layout.student_management_activity_view_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, TrainerListBean item) {
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);

    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped position is not added to the intent, so every row opens the same screen with
        // no extras.
        Intent intent = new Intent(getContext(), MyStudentInformationActivity.class);
        startActivity(intent);
    }
}
