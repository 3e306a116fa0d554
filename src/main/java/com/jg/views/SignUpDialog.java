/*
 * Shows a sign-up dialog where the user picks a driving school and a coach, enters a referee code
 * and confirms. onCreate binds the views, wires the clicks, then init fills the school spinner.
 * Its selection listener fetches that school's coaches through HttpEngine and rebuilds the coach
 * spinner. Confirm queues a Volley request for the school's course packages and dismisses. When
 * the response arrives, the chosen school, coach, referee and prices are written through SPUtils
 * and SignUpActivity is started. The listeners and that response handler share sid, coachId,
 * coachName, scName and totalPice.
 */
package com.jg.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jg.R;
import com.jg.activity.InsuranceInfoActivity;
import com.jg.activity.SignUpActivity;
import com.jg.bean.ArrayWrapper;
import com.jg.bean.CoursePackageListBean;
import com.jg.bean.CoursePackageStatus;
import com.jg.bean.DriveingSchoolBean;
import com.jg.bean.TrainerListBean;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.utils.Constant;
import com.jg.utils.Http;
import com.jg.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SignUpDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvInfo;
    private String sid = "";
    private Spinner spinnerTrainer, spinnerSchool;
    private ImageView ivSignOut, ivCheck;
    private Button btnConfirm;
    private ArrayAdapter<DriveingSchoolBean> adapter;
    private ArrayAdapter<TrainerListBean> trainerAdapter;
    private HttpEngine mEngine;
    private RequestQueue mQueue;
    private StringRequest stringRequest;
    /**
     * Static, so every instance of this dialog shares it; it is built once from the application
     * context, so it is not tied to any single dialog's context.
     */
    private static RequestQueue sQueue;

    private List<CoursePackageListBean> packageList = new ArrayList<>();
    private List<TrainerListBean> trainerList = new ArrayList<>();
    private String userid = "";
    private String coachId = "";
    private String realname = "";
    private String phone = "";
    private int pice;
    private String coachName = "";
    private String scName = "";
    private String referee = "";
    private String signupAmout = "";
    private Boolean isChecked = false;
    private EditText editReferee;
    /**
     * Index into schoolList of the school to preselect when the dialog opens.
     */
    private int position;
    private String coursePrice;
    private List<DriveingSchoolBean> schoolList;
    private String inviteCode;
    /**
     * Index into the server's coach list, counted before the placeholder row is inserted at index
     * 0.
     */
    private int trainerPosition;
    private boolean isFirst = true;
    /**
     * Package price stored under "priceAdd". Choosing the placeholder coach row resets it to "0",
     * and the package response overwrites it.
     */
    private String totalPice = "0";

    /**
     * When schoolList is non-empty, position must be a valid index into it, because init reads
     * schoolList.get(position).
     */
    public SignUpDialog(Context context, List<DriveingSchoolBean> schoolList,
                        int position, String coursePrice, int trainerPosition) {
        super(context, R.style.CustomProgressDialog);

        this.context = context;
        this.position = position;
        this.coursePrice = coursePrice;
        this.schoolList = schoolList;
        this.trainerPosition = trainerPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_dialog_layout);
        findViews();
        setOnClick();
        // init runs last because it fills the spinners and the referee field that findViews looks
        // up.
        init();
    }

    private void findViews() {
        spinnerSchool = (Spinner) findViewById(R.id.spinner_school);
        spinnerTrainer = (Spinner) findViewById(R.id.spinner_trainer);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        ivSignOut = (ImageView) findViewById(R.id.iv_sign_out);
        editReferee = (EditText) findViewById(R.id.edit_referee);
        ivCheck = (ImageView) findViewById(R.id.iv_check);
        tvInfo = (TextView) findViewById(R.id.tv_info1);
    }

    private void setOnClick() {
        btnConfirm.setOnClickListener(this);
        ivSignOut.setOnClickListener(this);
        ivCheck.setOnClickListener(this);
        tvInfo.setOnClickListener(this);
    }

    private void init() {
        // The queue is created lazily on the first dialog and reused by every later one.
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        mQueue = sQueue;
        // An empty school list leaves sid as "" and sets no selection.
        if (schoolList.size() > 0) {
            sid = schoolList.get(position).id;
        }

        // The stored invite code is read with "0000" as the default and prefills the referee
        // field.
        if (SPUtils.get(context, Constant.Invite_code, "0000").toString() != null) {
            inviteCode = SPUtils.get(context, Constant.Invite_code, "0000").toString();

        } else {
            inviteCode = "0000";
        }

        Log.d("TAG", "trainerPosition;" + trainerPosition);
        editReferee.setText(inviteCode);
        adapter = new ArrayAdapter<DriveingSchoolBean>(context, android.R.layout.simple_spinner_item, schoolList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSchool.setAdapter(adapter);
        // Preselecting the school makes the spinner report a selection, which sets sid and scName
        // and loads that school's coaches.
        if (schoolList.size() > 0) {
            spinnerSchool.setSelection(position);
        }

        spinnerSchool.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerSchool.setSelection(position);
                // Every school change refreshes sid and scName and refetches the coaches. The
                // coach spinner is replaced only when that response arrives.
                sid = schoolList.get(position).id;
                scName = schoolList.get(position).scName;
                //驾校id查询教练列表
                getCoachList();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerTrainer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerTrainer.setSelection(position);
                coachName = trainerList.get(position).cName;
                // Row 0 is the placeholder inserted by getCoachList, so it maps to coachId "-1"
                // rather than to a server id.
                if (position == 0) {
                    totalPice = "0";
                    coachId = "-1";
                } else {
                    coachId = trainerList.get(position).id;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Nothing happens on error, so the coach spinner keeps whatever entries it already had.
     */
    private void getCoachList() {
        mEngine = HttpEngine.getInstance();
        mEngine.getCoachList(sid, new ResponseCallback<ArrayWrapper<TrainerListBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(ArrayWrapper<TrainerListBean> response, int i) {
                if (response.succeed()) {
                    trainerList = response.data;
                    // Inserting the placeholder at index 0 shifts every server coach down one row.
                    trainerList.add(0, new TrainerListBean("驾校推荐明星教练"));
                    Log.d("TAG", "trainerList:" + trainerList.size());
                    trainerAdapter = new ArrayAdapter<TrainerListBean>(context, android.R.layout.simple_spinner_item, trainerList);
                    trainerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerTrainer.setAdapter(trainerAdapter);
                    // Only the first successful load applies trainerPosition; later school changes
                    // keep the new adapter's default row. For example, trainerPosition 2 selects
                    // row 3, which is the third server coach. The size check means at least one
                    // real coach follows the placeholder.
                    if (isFirst) {
                        if (trainerList.size() > 1) {
                            spinnerTrainer.setSelection(trainerPosition + 1);
                        }
                        isFirst = false;
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sign_out:
                dismiss();
                break;
            case R.id.iv_check:
                // Toggles the flag and swaps the checked and unchecked icons.
                if (isChecked) {
                    ivCheck.setImageResource(R.mipmap.icon_uncheck);
                    isChecked = false;
                } else {
                    ivCheck.setImageResource(R.mipmap.icon_check);
                    isChecked = true;
                }
                break;
            case R.id.tv_info1:
                context.startActivity(new Intent(context, InsuranceInfoActivity.class));
                break;
            case R.id.btn_confirm:
                 //发送请求驾校套餐列表
                getCoursePackageInfo();
                dismiss();
                break;
            default:
                break;

        }
    }

    /**
     * Reuses the shared request queue; the package list is requested by the current sid.
     */
    private void getCoursePackageInfo() {
        //Volley网络请求
        stringRequest = new StringRequest(Http.GET_COURSE_PACKAGE_LIST_URL + "?scid=" + sid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new GsonBuilder().create();
                        CoursePackageStatus status = gson.fromJson(response,
                                new TypeToken<CoursePackageStatus>() {
                                }.getType());
                        List<CoursePackageListBean> dataBeens = status.getData();
                        // Each package overwrites the previous one, so only the last package's
                        // prices remain. For example, tuition 3000 followed by 3500 leaves pice at
                        // 3500.
                        for (CoursePackageListBean dataBean : dataBeens) {
                            pice = dataBean.getTuitionPrice();//学费
                            totalPice = String.valueOf(dataBean.getCoursePrice());//套餐费
                        }
                        packageList = status.getData();
                        // An empty package list shows a toast instead of opening SignUpActivity.
                        // The dialog is dismissed in both cases.
                        if (packageList.size() > 0) {
                            Intent intent = new Intent(context, SignUpActivity.class);
                            // The intent carries no extras; these SPUtils keys are the only place
                            // this handler puts the selection.
                            SPUtils.put(context, "price", String.valueOf(pice));
                            SPUtils.put(context, "sid", sid);
                            SPUtils.put(context, "coachId", coachId);
                            SPUtils.put(context, "coachName", coachName);
                            SPUtils.put(context, "referee", editReferee.getText().toString().trim());
                            SPUtils.put(context, "scName", scName);
                            SPUtils.put(context, "priceAdd", totalPice);

                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "该驾暂无课程套餐,无法报名", Toast.LENGTH_SHORT).show();
                        }
                        dismiss();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged, and the dialog has already been dismissed by then.
                Log.e("TAG", error.getMessage(), error);
            }
        });

        mQueue.add(stringRequest);
    }
}
