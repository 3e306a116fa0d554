/*
 * Runs the coach certification screen. On start it posts the stored token and user id to
 * Http.GETAPPROVEINFOR, and the returned status picks which layout panels are visible or forwards
 * to ParticipantsManagementDetailsActicvity. Submitting the form sends a second POST to
 * Http.DRIVING_EBO carrying the trimmed, URL-encoded name, phone and driving-school fields. Its
 * status then decides between the result panel, a toast and the login screen. Both requests go
 * through one Volley queue created in doBusiness and stopped in onDestroy, and both parse their
 * replies with Gson into ParticipantsManagementStatusBean.
 */
package com.jg.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.bean.ParticipantsManagementGetInforBean;
import com.jg.bean.ParticipantsManagementStatusBean;
import com.jg.okhttp.HttpEngine;
import com.jg.utils.Http;
import com.jg.utils.SPUtils;

import java.util.List;

public class ParticipantsManagementActicvity extends BaseActivity implements View.OnClickListener{

    private TextView tv_title;
    private ImageView iv_left_operate;
    private RequestQueue mQueue;
    /**
     * Holds whichever request was built last; each new request overwrites it just before being
     * added to mQueue.
     */
    private StringRequest stringRequest;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_driving_school;
    private Button partticipants_management_view_btn_tj;
    /**
     * Read in doBusiness with a default of "0" when nothing is stored, and concatenated into both
     * request URLs without encoding.
     */
    private String tokenId;
    /**
     * Defaults to an empty string, in which case the user_id parameter is sent with no value.
     */
    private String userId;
    private HttpEngine engine;
    /**
     * Decides the status-1 branch of inteGetInfor: empty shows the message panel, anything else
     * forwards to the details screen.
     */
    private String userType;
    /**
     * Keeps the list from the most recent status-0 reply of inteGetInfor.
     */
    private List<ParticipantsManagementGetInforBean> participantsManagementGetInforBean;
    private TextView participants_management_activity_success_view_name;
    private TextView participants_management_activity_success_view_phone;
    private TextView participants_management_activity_success_view_diving;
    /**
     * The ll, ll1, ll2 and ll3 panels are switched between VISIBLE and GONE by the two reply
     * handlers and the re button; ll3 is only made visible by a status-1 reply when no user type
     * is stored.
     */
    private LinearLayout participants_management_activity_ll;
    private LinearLayout participants_management_activity_ll1;
    private Button participants_management_activity_re_btn;
    private LinearLayout participants_management_activity_ll2;
    private String pma_name;
    private String pma_phone;
    private String pma_driving;
    /**
     * Chooses which panel the re button reveals; it starts true and is set true again by status-0
     * and status-2 replies and by a submit that passes validation.
     */
    private boolean flag = true;
    /**
     * Checks the three form fields when the submit button is tapped; set up in doBusiness.
     */
    private AwesomeValidation mAwesomeValidation;
    private LinearLayout participants_management_activity_ll3;
    /**
     * Shows the server's msg text for a status-1 reply.
     */
    private TextView msgTv;


    @Override
    public int inflateContentView() {
        return R.layout.participants_management_acticvity_view;
    }

    @Override
    public void initView() {
        // Each cast assumes the view with that id in the layout has the matching widget type; a
        // mismatch throws ClassCastException.
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_left_operate = (ImageView) findViewById(R.id.iv_left_operate);
        et_name = (EditText) findViewById(R.id.partticipants_management_view_et_name);
        et_phone = (EditText) findViewById(R.id.partticipants_management_view_et_phone);
        et_driving_school = (EditText) findViewById(R.id.partticipants_management_view_et_driving_school);
        partticipants_management_view_btn_tj = (Button) findViewById(R.id.partticipants_management_view_btn_tj);
        participants_management_activity_ll = (LinearLayout) findViewById(R.id.participants_management_activity_ll);
        participants_management_activity_ll1 = (LinearLayout) findViewById(R.id.participants_management_activity_ll1);
        participants_management_activity_re_btn = (Button) findViewById(R.id.participants_management_activity_re_btn);
        participants_management_activity_ll2 = (LinearLayout) findViewById(R.id.participants_management_activity_ll2);
        participants_management_activity_success_view_name = (TextView) findViewById(R.id.participants_management_activity_success_view_tv);
        participants_management_activity_success_view_phone = (TextView) findViewById(R.id.participants_management_activity_success_view_tv1);
        participants_management_activity_success_view_diving = (TextView) findViewById(R.id.participants_management_activity_success_view_tv2);
        participants_management_activity_ll3 = (LinearLayout) findViewById(R.id.participants_management_activity_ll3);
        msgTv = (TextView) findViewById(R.id.participants_management_activity_msg);
    }

    @Override
    public void doBusiness() {
        tv_title.setText("教练认证");
        // All three values come from SPUtils, and the text fallbacks used when a key is missing
        // are the third arguments.
        tokenId = SPUtils.get(this, "tokenId","0").toString();
        userId = SPUtils.get(this, "userid", "").toString();
        userType = SPUtils.get(ParticipantsManagementActicvity.this, "user_type","").toString();
        mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        // The pattern passes when the text holds at least one non-whitespace character: the
        // lookahead skips leading whitespace and then needs one \S, so "  " fails and " 王" passes.
        // The same rule is used for all three fields.
        mAwesomeValidation.addValidation(this,R.id.partticipants_management_view_et_name, "^(?=\\s*\\S).*$", R.string.validator_empty);//用户名
        mAwesomeValidation.addValidation(this,R.id.partticipants_management_view_et_phone,"^(?=\\s*\\S).*$", R.string.validator_empty);//请输入手机号
        mAwesomeValidation.addValidation(this,R.id.partticipants_management_view_et_driving_school,"^(?=\\s*\\S).*$", R.string.validator_empty);//驾校
        // The queue must exist before inteGetInfor runs on the next lines, because that method
        // adds its request to mQueue.
        mQueue = Volley.newRequestQueue(this);
        if(flag){
            inteGetInfor();
        }
        // Listeners are attached after the validator and queue exist, since the submit handler
        // uses both.
        iv_left_operate.setOnClickListener(this);
        partticipants_management_view_btn_tj.setOnClickListener(this);
        participants_management_activity_re_btn.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run without doBusiness having created the queue; stopping
        // it halts the queue's dispatchers once the screen is gone.
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    private void inteGetInfor() {
        // Parameters are concatenated straight into the URL. The request body is empty and the
        // request runs asynchronously, with both listeners called back on the main thread by
        // Volley.
        stringRequest = new StringRequest(Request.Method.POST, Http.GETAPPROVEINFOR + "?tokenId=" + tokenId + "&&user_id="+userId ,

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new GsonBuilder().create();
                        ParticipantsManagementStatusBean participantsManagementStatusBean = gson.fromJson(response, ParticipantsManagementStatusBean.class);
                        // Status 0 hides ll and ll1, shows ll2 and copies the returned fields into
                        // the three text views; any status other than 0, 1 or 2 leaves the panels
                        // unchanged.
                        if(participantsManagementStatusBean.getStatus()==0){
                            flag=true;
                            participants_management_activity_ll.setVisibility(View.GONE);
                            participants_management_activity_ll1.setVisibility(View.GONE);
                            participants_management_activity_ll2.setVisibility(View.VISIBLE);
                            participantsManagementGetInforBean = participantsManagementStatusBean.getData();
                            // Each non-null field overwrites the text set by earlier items, so
                            // with several items the last one that has a value wins; two items
                            // with mobiles A then B show B. An empty list leaves the texts as they
                            // were.
                            for (ParticipantsManagementGetInforBean listData:participantsManagementGetInforBean){
                                if(listData.getUpdatePer()!=null){
                                    participants_management_activity_success_view_name.setText(listData.getUpdatePer());
                                }

                                if(listData.getMobile()!=null){
                                    participants_management_activity_success_view_phone.setText(listData.getMobile());
                                }

                                if(listData.getScName()!=null){
                                    participants_management_activity_success_view_diving.setText(listData.getScName());
                                }

                            }
                        }else if(participantsManagementStatusBean.getStatus()==1){
                            //弹state
                            if (TextUtils.isEmpty(userType)){
                                participants_management_activity_ll.setVisibility(View.GONE);
                                participants_management_activity_ll1.setVisibility(View.GONE);
                                participants_management_activity_ll2.setVisibility(View.GONE);
                                participants_management_activity_ll3.setVisibility(View.VISIBLE);
                                msgTv.setText(participantsManagementStatusBean.getMsg());
                            }else {
                                // Finishing after the start keeps this screen off the back stack,
                                // so going back from the details screen does not return here.
                                Intent intent = new Intent(ParticipantsManagementActicvity.this,ParticipantsManagementDetailsActicvity.class);
                                startActivity(intent);
                                finish();
                            }
                        }else if(participantsManagementStatusBean.getStatus()==2){
                            // Status 2 shows only ll1 and leaves ll3 as it was.
                            flag =true;
                            participants_management_activity_ll.setVisibility(View.GONE);
                            participants_management_activity_ll1.setVisibility(View.VISIBLE);
                            participants_management_activity_ll2.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are only logged, so the panels keep the visibility
                // they had before the request.
                Log.e("TAG", error.getMessage(), error);
            }
        });
        mQueue.add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        // The three ids are the back arrow, the submit button and the re button.
        switch (v.getId()){
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.partticipants_management_view_btn_tj:
                // validate() returns false and marks the empty fields when any check fails, and
                // then no request is sent.
                if(mAwesomeValidation.validate()){
                    flag = true;
                    // The trimmed form values are encoded and go in the query string with the
                    // ids.
                    stringRequest = new StringRequest(Request.Method.POST, Http.DRIVING_EBO + "?tokenId=" + tokenId + "&&mobile="+Uri.encode(et_phone.getText().toString().trim())+"&&user_name="+Uri.encode(et_name.getText().toString().trim()) +"&&sc_name="+Uri.encode(et_driving_school.getText().toString().trim())+"&&user_id="+userId ,
                            new Response.Listener<String>() {

                                @Override
                                public void onResponse(String response) {
                                    Gson gson = new GsonBuilder().create();
                                    ParticipantsManagementStatusBean participantsManagementStatusBean = gson.fromJson(response, ParticipantsManagementStatusBean.class);
                                    // This branch only switches panels; the three success text
                                    // views keep whatever inteGetInfor last put in them.
                                    if(participantsManagementStatusBean.getStatus()==0){
                                        participants_management_activity_ll.setVisibility(View.GONE);
                                        participants_management_activity_ll1.setVisibility(View.GONE);
                                        participants_management_activity_ll2.setVisibility(View.VISIBLE);
                                    }else if(participantsManagementStatusBean.getStatus()==1){
                                        // Status 1 shows the server message as a toast and changes
                                        // no panel.
                                        showToast(participantsManagementStatusBean.getMsg());
                                    }else if(participantsManagementStatusBean.getStatus()==2){
                                        // Status 2 opens the login screen without finishing, so
                                        // this activity stays underneath it on the back stack.
                                        Intent intent = new Intent(ParticipantsManagementActicvity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("TAG", error.getMessage(), error);
                        }
                    });
                    mQueue.add(stringRequest);
                }
                break;
            case R.id.participants_management_activity_re_btn:
                // Reveals ll when flag is true and ll1 otherwise, hiding ll2 in both cases.
                if(flag){
                    participants_management_activity_ll.setVisibility(View.VISIBLE);
                    participants_management_activity_ll1.setVisibility(View.GONE);
                    participants_management_activity_ll2.setVisibility(View.GONE);
                }else{
                    participants_management_activity_ll.setVisibility(View.GONE);
                    participants_management_activity_ll1.setVisibility(View.VISIBLE);
                    participants_management_activity_ll2.setVisibility(View.GONE);
                }
                break;
        }
    }
}
