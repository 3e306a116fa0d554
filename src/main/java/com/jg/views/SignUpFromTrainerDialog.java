/*
 * A sign-up dialog for one already-chosen school and a given coach list. Both spinners are filled
 * once from the constructor arguments and are never refetched. Confirm checks the referee field,
 * reads the selected coach, fires a Volley request for the school's course packages and dismisses.
 * The response then starts SignUpActivity with the selection passed as intent extras. The dialog
 * owns its own request queue: onStart starts it, and it is stopped either in onStop when nothing
 * was sent or by the request's listeners once the request completes.
 */
package com.jg.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.jg.activity.SignUpActivity;
import com.jg.bean.CoursePackageListBean;
import com.jg.bean.CoursePackageStatus;
import com.jg.bean.DriveingSchoolBean;
import com.jg.bean.TrainerListBean;
import com.jg.okhttp.HttpEngine;
import com.jg.utils.Constant;
import com.jg.utils.Http;
import com.jg.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SignUpFromTrainerDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String sid = "";
    private Spinner spinnerTrainer,spinnerSchool;
    private ImageView ivSignOut;
    private Button btnConfirm;
    private ArrayAdapter<DriveingSchoolBean> adapter;
    private ArrayAdapter<TrainerListBean> trainerAdapter;
    private HttpEngine mEngine;
    private RequestQueue mQueue;
    private StringRequest stringRequest;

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
    private EditText editReferee;
    private int position;
    /**
     * Here this is an int taken from the package response, unlike the String in SignUpDialog.
     */
    private int totalPice;
    private String inviteCode;
    private DriveingSchoolBean schoolBean;

    /**
     * trainerList must not be empty, because init reads its first entry. price fills pice until a
     * package response replaces it.
     */
    public SignUpFromTrainerDialog(Context context,DriveingSchoolBean schoolBean,
    List<TrainerListBean> trainerList,int price){
        super(context, R.style.CustomProgressDialog);

        this.context=context;
        this.schoolBean=schoolBean;
        this.trainerList=trainerList;
        this.pice=price;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_dialog_layout);
        findViews();
        setOnClick();
        init();
    }

    private void findViews() {
        spinnerSchool=(Spinner)findViewById(R.id.spinner_school);
        spinnerTrainer=(Spinner)findViewById(R.id.spinner_trainer);
        btnConfirm=(Button)findViewById(R.id.btn_confirm);
        ivSignOut=(ImageView)findViewById(R.id.iv_sign_out);
        editReferee=(EditText)findViewById(R.id.edit_referee) ;

    }

    private void setOnClick(){
        btnConfirm.setOnClickListener(this);
        ivSignOut.setOnClickListener(this);

    }

    /**
     * The school spinner holds only the given school. No selection listeners are set; coachId
     * and coachName are read from the trainer spinner on confirm. Unlike SignUpDialog, there is no
     * placeholder row.
     */
    private void init(){
        // A new queue for each dialog, built from the dialog's own context.
        mQueue=Volley.newRequestQueue(getContext());
        scName=schoolBean.scName;
        List<DriveingSchoolBean> schoolList=new ArrayList<>();
        schoolList.clear();
        schoolList.add(schoolBean);
        sid=schoolBean.id;
        // The first coach supplies default values, so coachId and coachName are set before confirm
        // overwrites them from the spinner.
        coachId=trainerList.get(0).id;
        coachName=trainerList.get(0).cName;


        // The stored invite code is read with "0000" as the default and prefills the referee
        // field.
        if(SPUtils.get(context,Constant.Invite_code,"0000").toString()!=null){
            inviteCode=  SPUtils.get(context,Constant.Invite_code,"0000").toString();

        }else{
            inviteCode="0000";
        }

        editReferee.setText(inviteCode);

        mEngine=HttpEngine.getInstance();
        adapter=new ArrayAdapter<DriveingSchoolBean>(context,android.R.layout.simple_spinner_item,schoolList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSchool.setAdapter(adapter);
        // Row 0 is the only school, and it matches the sid and scName set above.
        spinnerSchool.setSelection(0);

        trainerAdapter=new ArrayAdapter<TrainerListBean>(context,android.R.layout.simple_spinner_item,trainerList);
        trainerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       spinnerTrainer.setAdapter(trainerAdapter);
       spinnerTrainer.setSelection(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQueue.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing after confirm calls onStop while the request may still be in flight. Stopping
        // here only when no request exists lets that request finish, and its listeners stop the
        // queue afterwards.
        if(stringRequest==null){
            mQueue.stop();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_sign_out:
                dismiss();
                break;

            case R.id.btn_confirm:
                //发送请求驾校套餐列表
                if(editReferee.getText().toString().equals("")){
                    Toast.makeText(context,"请填写推荐人编码，无推荐人请填0000",Toast.LENGTH_SHORT).show();

                }else {
                    // No selection listener is set, so the coach is read from the spinner at
                    // confirm time.
                    TrainerListBean trainer=(TrainerListBean)spinnerTrainer.getSelectedItem();
                    coachId=trainer.id;
                    coachName=trainer.cName;
                    getCoursePackageInfo();
                    dismiss();
                }
                break;
            default:
                break;

        }
    }
    private void getCoursePackageInfo(){
        //Volley网络请求
        stringRequest = new StringRequest(Http.GET_COURSE_PACKAGE_LIST_URL + "?scid=" + sid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson=new GsonBuilder().create();
                        CoursePackageStatus status=gson.fromJson(response,
                                new TypeToken<CoursePackageStatus>(){}.getType());
                        List<CoursePackageListBean> dataBeens=status.getData();
                        // Each package overwrites the previous one, so the last package's tuition
                        // and course price remain.
                        for(CoursePackageListBean dataBean:dataBeens){
                            pice=dataBean.getTuitionPrice();//学费
                            totalPice=dataBean.getCoursePrice();//套餐费

                        }
                        packageList = status.getData();
                        if(packageList.size()>0) {
                            Intent intent = new Intent(context, SignUpActivity.class);
                            // The price extra is the last package's tuition as a string. When the
                            // list is empty, no intent is sent, so the constructor price is never
                            // used here.
                            intent.putExtra("price", String.valueOf(pice));
                            intent.putExtra("sid", sid);
                            intent.putExtra("coachId", coachId);
                            intent.putExtra("coachName", coachName);
                            intent.putExtra("referee", editReferee.getText().toString().trim());
                            intent.putExtra("scName", scName);

                            context.startActivity(intent);
                        }else{
                            Toast.makeText(context,"该驾暂无课程套餐,无法报名",Toast.LENGTH_SHORT).show();

                        }
                        dismiss();
                        // Stopping the queue after handling the response balances the earlier
                        // onStop, which skipped stopping while this request was pending.
                        mQueue.stop();

                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG", error.getMessage(), error);
                // The error path also stops the queue, so the queue is stopped whether the request
                // succeeds or fails.
                mQueue.stop();
            }
        });

        mQueue.add(stringRequest);
    }
}
