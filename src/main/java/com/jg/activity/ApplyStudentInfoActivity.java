/*
 * Shows one student's enrollment details. initView takes the student id from the launching intent
 * and shows a progress dialog that the user cannot cancel. Each onResume calls getinida, which
 * fetches the record through okHttpService. The response callback dismisses the dialog and fills
 * the header and detail rows, deriving the stage label, status, time and address from subject,
 * subject_status, ischuli and chuliresult. The fetched record is kept in updateStu so that
 * onViewClicked can pass its name and id to UpdateStudentInfoActivityTwo.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.ScoachStudent;
import com.jg.beam.UpdateStu;
import com.jg.beam.Wappper;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;

import okhttp3.Call;

public
class ApplyStudentInfoActivity extends BaseActivity {
    @BindView(R.id.iv_left_operate1)
    ImageView ivLeftOperate1;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.realname)
    TextView realname;
    /**
     * The text set on this view is read back after the status chain to fill itemSubject, so it
     * carries state as well as display.
     */
    @BindView(R.id.ischuli_update)
    TextView ischuliUpdate;
    @BindView(R.id.scoach_title_layout)
    LinearLayout scoachTitleLayout;
    @BindView(R.id.item_rename)
    TextView itemRename;
    @BindView(R.id.item_mobile)
    TextView itemMobile;
    @BindView(R.id.item_subject)
    TextView itemSubject;
    /**
     * The text set here is read back to decide whether the time and address rows show "暂无".
     */
    @BindView(R.id.itme_status)
    TextView itmeStatus;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.itme_address)
    TextView itmeAddress;
    @BindView(R.id.item_lastnewupdatetime)
    TextView itemLastnewupdatetime;

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.update_layout)
    LinearLayout update_layout;

    /**
     * Set only when the screen is not opened from the notice path; there it is the source of
     * user_id.
     */
    private ScoachStudent.UserinfoBean userinfoBean;
    private String kemu;
    /**
     * The only id sent to ProChangeStudentInfo; it is filled by either branch of initView.
     */
    private String user_id;

    /**
     * Stays null until the first successful response with data; the click handler checks for null
     * before using it.
     */
    UpdateStu updateStu;
    @BindView(R.id.item_subject_update_btn)
    TextView item_subject_update_btn;

    /**
     * Shown once in initView and dismissed by whichever getinida callback runs.
     */
    private ProgressDialog dialogs;

    @Override
    public int inflateContentView() {
        return R.layout.activity_apply_student_info;

    }

    @Override
    public void initView() {
        // When "type" is "BaoMinNoticeActivity", only the "student_id" string extra is read.
        // Otherwise the extras must hold a Serializable "bean", or the getUser_id call fails.
        if (TextUtils.equals(getIntent().getStringExtra("type"), "BaoMinNoticeActivity")) {
            user_id = getIntent().getStringExtra("student_id");
        } else {
            userinfoBean = (ScoachStudent.UserinfoBean) getIntent().getExtras().getSerializable("bean");
            user_id = userinfoBean.getUser_id();
            Log.i("student", "获取到对应学员信息是：" + userinfoBean.toString());
            kemu = getIntent().getExtras().getString("kemu");
        }
        dialogs = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);//加载时的progressbar
        dialogs.setMessage("正加载中...");//加载时的文本
        dialogs.setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭
        dialogs.setCancelable(false);//不可取消

        dialogs.show();//显示
    }

    @Override
    public void doBusiness() {

    }


    /**
     * Sends user_id to ProChangeStudentInfo and renders the returned UpdateStu on success. Both
     * callbacks dismiss the dialog, and an error only shows a notice.
     */
    private void getinida() {
        okHttpService.ProChangeStudentInfo(user_id, new ResponseCallbacksing<Wappper<UpdateStu>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
                dialogs.dismiss();//销毁Dialog

            }

            @Override
            public void onResponse(Wappper<UpdateStu> updateStuWappper, int id) {
                // The server message is shown on every response, including unsuccessful ones, and
                // in that case the views keep their earlier text.
                Notice.InetSuccedNotice(updateStuWappper.msg);
                dialogs.dismiss();//销毁Dialog

                if (updateStuWappper.successful()) {
                    updateStu = updateStuWappper.data;
                    Log.i("sssss", "userinfoBean.getUser_id()讽德诵功sffs" + updateStu);

                    if (updateStu != null) {
                        realname.setText(updateStu.getRealname());
                        itemRename.setText(updateStu.getRealname());
                        itemMobile.setText(updateStu.getMobile());

                        // With no subject, both labels read "未更新" and the rest of the chain is
                        // skipped.
                        if (StringUtils.isEmptyString(updateStu.getSubject())) {
                            ischuliUpdate.setText("未更新");
                            itmeStatus.setText("未更新");
                        } else {

                            // Empty, "2" and "3" statuses are tested before ischuli, so they win
                            // regardless of it. For example, status "2" with ischuli "1" shows
                            // "结业" and "通过".
                            if (StringUtils.isEmptyString(updateStu.getSubject_status())) {
                                ischuliUpdate.setText("未更新");

                            } else if ("2".equals(updateStu.getSubject_status())) {
                                ischuliUpdate.setText("结业");
                                itmeStatus.setText("通过");
                                // Nothing in this class makes the button visible again after a
                                // later load.
                                item_subject_update_btn.setVisibility(View.GONE);
                            } else if ("3".equals(updateStu.getSubject_status())) {
                                // Only the stage label changes here; itmeStatus keeps whatever
                                // text it had.
                                ischuliUpdate.setText("未结业");

                            } else if ("1".equals(updateStu.getIschuli())) {
                                //就是已处理

                                if ("11".equals(updateStu.getSubject_status())||"0".equals(updateStu.getSubject_status())||"1".equals(updateStu.getSubject_status())) {
                                    // Statuses "11", "0" and "1" all map to the first stage. If
                                    // ischuli is "1" but the status matches none of the listed
                                    // values, neither label is changed.
                                    ischuliUpdate.setText("科目一");
                                    if ("是".equals(updateStu.getChuliresult())) {
                                        itmeStatus.setText("在学");


                                    } else if ("否".equals(updateStu.getChuliresult())) {
                                        itmeStatus.setText("未通过");

                                    }else {
                                        itmeStatus.setText(updateStu.getStatus());

                                    }
                                } else if ("22".equals(updateStu.getSubject_status())) {
                                    ischuliUpdate.setText("科目二");
                                    if ("是".equals(updateStu.getChuliresult())) {
                                        itmeStatus.setText("在学");


                                    } else if ("否".equals(updateStu.getChuliresult())) {
                                        itmeStatus.setText("未通过");

                                    }else {
                                        itmeStatus.setText(updateStu.getStatus());

                                    }
                                } else if ("33".equals(updateStu.getSubject_status())) {
                                    ischuliUpdate.setText("科目三");
                                    if ("是".equals(updateStu.getChuliresult())) {
                                        itmeStatus.setText("在学");


                                    } else if ("否".equals(updateStu.getChuliresult())) {
                                        itmeStatus.setText("未通过");

                                    }else {
                                        itmeStatus.setText(updateStu.getStatus());

                                    }
                                } else if ("44".equals(updateStu.getSubject_status())) {
                                    ischuliUpdate.setText("科目四");
                                    if ("是".equals(updateStu.getChuliresult())) {
                                        // Only the fourth stage turns "是" into "通过", and only when
                                        // subject is "科目四"; otherwise it shows "在学".
                                        if ("科目四".equals(updateStu.getSubject())) {
                                            itmeStatus.setText("通过");
                                        } else {
                                            itmeStatus.setText("在学");
                                        }

                                    } else if ("否".equals(updateStu.getChuliresult())) {
                                        itmeStatus.setText("不通过");

                                    }else {
                                        itmeStatus.setText(updateStu.getStatus());

                                    }
                                }
                            } else {
                                //未处理
                                ischuliUpdate.setText(updateStu.getSubject());
                                // When ischuli is not "1", the raw subject and status strings are
                                // shown unchanged.
                                itmeStatus.setText(updateStu.getStatus());

                            }

                        }


                        // This must run after the chain because it reads the label just set. "结业"
                        // maps back to "科目四", and any other label, such as "科目二", is copied as is.
                        if ("结业".equals(ischuliUpdate.getText().toString())) {
                            itemSubject.setText("科目四");
                        } else {
                            itemSubject.setText(ischuliUpdate.getText().toString());

                        }


                        // The "在学" check reads itmeStatus, so the status must already be set. A
                        // non-empty time is replaced by "暂无" while studying.
                        if (StringUtils.isNoEmptyString(updateStu.getTime())) {

                            //在学时显示暂无
                            if ("在学".equals(itmeStatus.getText().toString())) {
                                itemTime.setText("暂无");
                            } else {
                                itemTime.setText(updateStu.getTime());
                            }
                        } else {
                            itemTime.setText("未更新");
                        }

                        // The same rule as the time row applies: the address is hidden behind "暂无"
                        // while the status reads "在学".
                        if (StringUtils.isNoEmptyString(updateStu.getAddress())) {
                            itmeAddress.setText(updateStu.getAddress());
                            //在学时显示暂无
                            if ("在学".equals(itmeStatus.getText().toString())) {
                                itmeAddress.setText("暂无");
                            } else {
                                itmeAddress.setText(updateStu.getAddress());
                            }
                        } else {
                            itmeAddress.setText("未更新");

                        }

                        // The last-update row is shown only when the server sends a non-empty
                        // value.
                        if (StringUtils.isEmptyString(updateStu.getLastnewupdatetime())) {
                            update_layout.setVisibility(View.GONE);

                        } else {
                            update_layout.setVisibility(View.VISIBLE);
                            itemLastnewupdatetime.setText(updateStu.getLastnewupdatetime());

                        }


                    }

                }


            }


        });
    }

    @OnClick({R.id.iv_left_operate1, R.id.realname,R.id.item_subject_update_btn})
    public void onViewClicked(View view) {
        // realname is bound to this handler but has no case here, so clicks on it fall through the
        // switch.
        switch (view.getId()) {
            case R.id.iv_left_operate1:
                finish();
                break;
            case R.id.item_subject_update_btn:
                // This requires a loaded record with a non-empty real name, so taps made before
                // the first response do nothing.
                if (updateStu != null && StringUtils.isNoEmptyString(updateStu.getRealname())) {

                    Intent intentgoldtwo_there = new Intent(ApplyStudentInfoActivity.this, UpdateStudentInfoActivityTwo.class);
                    intentgoldtwo_there.putExtra(UpdateStudentInfoActivityTwo.type_key, 1);
                    intentgoldtwo_there.putExtra("name", updateStu.getRealname());
                    intentgoldtwo_there.putExtra("id", updateStu.getUser_id());
                    startActivity(intentgoldtwo_there);

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches on every resume, including on return from UpdateStudentInfoActivityTwo, so
        // the rows reflect the latest server data.
        getinida();

    }
}
