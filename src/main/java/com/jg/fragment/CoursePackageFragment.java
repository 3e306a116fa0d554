/*
 * Shows the course packages of one driving school, passed in as a MapDrivingSchool argument.
 * doBusiness sets up a Volley queue and a progress dialog, sends a GET for the school's packages
 * by scid, shows the dialog, and wires the agreement toggle, protocol link and sign-up button. The
 * response handler parses the JSON with Gson, fills the two price labels and appends every
 * package's course details to packageList, which HomeAdapter then lists row by row. isChecked
 * holds the agreement state that enables or disables the sign-up button, and onDestroyView stops
 * the queue and dismisses the dialog.
 */
package com.jg.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jg.R;
import com.jg.activity.ProtocolActivity;
import com.jg.base.BaseFragment;
import com.jg.beam.MapDrivingSchool;
import com.jg.bean.CoursePackageListBean;
import com.jg.bean.CoursePackageStatus;
import com.jg.bean.DataBean;
import com.jg.bean.DriveingSchoolBean;
import com.jg.utils.Http;
import com.jg.views.SignUpDialog;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private HomeAdapter mAdapter;
    private String position;
    private RequestQueue mQueue;
    private StringRequest stringRequest;
    private ProgressDialog dialog;
    private String id;
    /**
     * Shared by the response handler, which appends to it, and HomeAdapter, which reads its size
     * and items directly.
     */
    private List<DataBean> packageList = new ArrayList<>();
    private List<DriveingSchoolBean> schoolList = new ArrayList<>();
    private MapDrivingSchool schoolBean;
    private TextView fragment_course_package_pice;
    private ImageView entry_free_fragment_ch2;
    private TextView fragment_course_package_toal_pice;
    private TextView fragment_course_package_free_name_btn;
    private String cityName = "";
    /**
     * Agreement state, starting true; each tap on entry_free_fragment_ch2 flips it and sets the
     * button's color, enabled flag and icon to match.
     */
    private boolean isChecked = true;

    private BaseQuickAdapter<DataBean> adapter;
    private TextView entry_free_fragment_agree_tv;
    private LinearLayout huabeiLL;

    /**
     * Stores the school under the "bean" key, which doBusiness reads back; a fragment created
     * without these arguments would fail there because getArguments() would return null.
     */
    public static CoursePackageFragment newInstance(MapDrivingSchool bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        CoursePackageFragment fragment = new CoursePackageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_course_package, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyckerView);
        fragment_course_package_pice = view.findViewById(R.id.fragment_course_package_entry_free_tv);
        entry_free_fragment_ch2 = view.findViewById(R.id.entry_free_fragment_ch2);
        fragment_course_package_toal_pice = view.findViewById(R.id.fragment_course_package_toal_pice);
        fragment_course_package_free_name_btn = view.findViewById(R.id.fragment_course_package_free_name_btn);
        entry_free_fragment_agree_tv = view.findViewById(R.id.entry_free_fragment_agree_tv);
        huabeiLL=view.findViewById(R.id.fragment_course_package_huabei_ll);
    }

    @Override
    protected void doBusiness() {
        mQueue = Volley.newRequestQueue(getContext());
        // One dialog instance is shared: getSchoolList shows it, and both request listeners and
        // onDestroyView dismiss it.
        dialog = new ProgressDialog(getActivity(), 3);
        schoolBean = (MapDrivingSchool) getArguments().getSerializable("bean");
        // The school id becomes the scid query parameter, so an id of "12" requests
        // GET_COURSE_PACKAGE_LIST_URL followed by "?scid=12".
        id = schoolBean.getId();
        Log.d("TAG", "POSITION:" + position);
        RecyclerView.LayoutManager gridLayoutManager;
        Context context = recyclerView.getContext();
        // A vertical LinearLayoutManager; fixed size tells RecyclerView that changes to the items
        // won't change the list's own size.
        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(gridLayoutManager);
        stringRequest = new StringRequest(Http.GET_COURSE_PACKAGE_LIST_URL + "?scid=" + id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this on the main thread, so the dialog and labels are
                        // updated directly; the dialog is dismissed before parsing starts.
                        dialog.dismiss();
                        Gson gson = new GsonBuilder().create();
                        CoursePackageStatus status = gson.fromJson(response, new
                                TypeToken<CoursePackageStatus>() {}.getType());
                        final List<CoursePackageListBean> dataBeens = status.getData();
                        for (CoursePackageListBean dataBean : dataBeens) {
                            dataBean.getTuitionPrice();
                            if (dataBean.equals(""))
                                showToast("暂无此消息");
                            else {

                                // Each package overwrites both labels, so after the loop they show
                                // the last package's prices. An empty value shows the "0000.00"
                                // placeholder; otherwise the value is printed as an integer, so
                                // "2980" shows as 2980.
                                if (String.valueOf(dataBean.getCoursePrice()).equals(""))
                                    fragment_course_package_pice.setText("0000.00");
                                else
                                    fragment_course_package_pice.setText(String.valueOf(Integer.valueOf(String.valueOf(dataBean.getCoursePrice()))));
                                if (String.valueOf(dataBean.getTuitionPrice()).equals(""))
                                    fragment_course_package_toal_pice.setText("0000.00");
                                else
                                    fragment_course_package_toal_pice.setText(String.valueOf(Integer.valueOf(String.valueOf(dataBean.getTuitionPrice()))));
                                // Details of every package are appended in order, so two packages
                                // with 3 and 2 details give 5 rows.
                                List<DataBean> courseDetails = dataBean.getCourseDetail();
                                for (DataBean courseDetailBean : courseDetails) {
                                    packageList.add(courseDetailBean);
                                }
                            }
                        }
                            // The adapter is created only after the loop, so its first
                            // getItemCount already sees the full list; an empty list shows a toast
                            // instead and no adapter is set.
                            if (packageList.isEmpty())
                                showToast("暂无价格数据");

                            else {

                                recyclerView.setAdapter(mAdapter = new HomeAdapter());
                                mAdapter.notifyDataSetChanged();
                            }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissing here keeps a failed request from leaving the non-cancelable dialog on
                // screen; the error itself is only logged.
                dialog.dismiss();
                Log.e("TAG", error.getMessage(), error);
            }
        });
        mQueue.add(stringRequest);

        // The dialog is shown after the request is queued; the response is posted to the main
        // thread later, so dismiss() can't run before show().
        getSchoolList();

        entry_free_fragment_ch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {
                    isChecked = false;
                    fragment_course_package_free_name_btn.setBackgroundColor(Color.parseColor("#e5e5e5"));
                    fragment_course_package_free_name_btn.setEnabled(false);
                    entry_free_fragment_ch2.setImageResource(R.mipmap.course_package_unagree_icon);
                } else {
                    isChecked = true;
                    fragment_course_package_free_name_btn.setBackgroundColor(Color.parseColor("#e7bc24"));
                    fragment_course_package_free_name_btn.setEnabled(true);
                    entry_free_fragment_ch2.setImageResource(R.mipmap.course_package_agree_icon);
                }
            }
        });

        entry_free_fragment_agree_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProtocolActivity.class));
            }
        });

        fragment_course_package_free_name_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the school whose scName equals the argument's full name. With several
                // matches the last one wins, and with none the dialog opens at index 0.
                int position = 0;
                for (int i = 0; i < schoolList.size(); i++) {
                    if (schoolList.get(i).scName.equals(schoolBean.getSc_fullname()))
                        position = i;
                }
                // This local SignUpDialog hides the progress-dialog field of the same name inside
                // this listener.
                SignUpDialog dialog = new SignUpDialog(getContext(), schoolList, position, "", -1);
                dialog.show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the queue's dispatchers and closes the dialog before the view is torn down, so the
        // dialog does not outlive the fragment's window.
        if (mQueue != null)
            mQueue.stop();
        if (dialog != null)
            dialog.dismiss();
        super.onDestroyView();
    }

    /**
     * 显示加载提示框
     */
    private void getSchoolList() {
        // Touching outside and pressing back can't close the dialog, so it stays until a request
        // listener or onDestroyView dismisses it.
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }



    /**
     * Lists packageList, one row per course detail, showing its project name and project fee.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
        private OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent with attachToRoot false, because RecyclerView attaches
            // the row itself.
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_course_package_layout, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.item_course_package_entry_free_fragment_tv.setText(packageList.get(position).getProject_name()); // 服务项目名称
            // String.valueOf turns the fee into text whatever its type, so setText never treats it
            // as a string resource id.
            holder.item_course_package_entry_free_fragment_tv1.setText(String.valueOf(packageList.get(position).getProject_fee()));// 服务项目基础价格


            //如果设置了回调，则设置点击事件
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return packageList.size();
        }

        /**
         * Looks up the row's three child views once per holder so that binding reuses them instead
         * of searching the row again.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView item_course_package_entry_free_fragment_tv;
            TextView item_course_package_entry_free_fragment_tv1;
            ImageView item_course_package_entry_free_fragment_iv;

            public MyViewHolder(View view) {
                super(view);
                item_course_package_entry_free_fragment_tv = view.findViewById(R.id.item_course_package_entry_free_fragment_tv);
                item_course_package_entry_free_fragment_tv1 = view.findViewById(R.id.item_course_package_entry_free_fragment_tv1);
                item_course_package_entry_free_fragment_iv = view.findViewById(R.id.item_course_package_entry_free_fragment_iv);
            }
        }
    }

    /**
     * Callback type for HomeAdapter row clicks, receiving the tapped view and its position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int pos);
    }
}
