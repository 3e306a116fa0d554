/*
 * Shows the logged-in user's coach and exam status, loaded once in initView through
 * okHttpService.ProMyScoach, and uses the response to choose which layouts are visible: the apply
 * prompt, a coach card without an exam, or a coach card with an exam whose result is either shown
 * or can still be reported. A click on either exam button stores "1" or "0" in result and opens a
 * SimpleDialog. That dialog's confirm() posts result together with messageId. The student dialog's
 * confirm(String,String) posts a comment through UpRecoment. Both posts read scoachInfo, so they
 * depend on initView's successful response having filled it first.
 */
package com.jg.activity;

import android.content.Intent;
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
import com.jg.beam.ScoachInfo;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.views.CircleImageView;
import com.jg.views.SimpleDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import okhttp3.Call;

/**
 * 我的教练
 */
public class MyScoachActivity extends BaseActivity implements SimpleDialog.DialogOnClick,SimpleDialog.DialogOnClickByStudent
{

	@BindView(R.id.iv_left_operate)
	ImageView ivLeftOperate;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.my_scoach_go_apply)
	TextView myScoachGoApply;
	@BindView(R.id.pro_no_apply_school)
	LinearLayout proNoApplySchool;
	@BindView(R.id.iv_right)
	TextView ivRight;
	@BindView(R.id.rl)
	RelativeLayout rl;
	@BindView(R.id.pro_scoach_head_img)
	CircleImageView proScoachHeadImg;
	@BindView(R.id.pro_scoach_name)
	TextView proScoachName;
	@BindView(R.id.pro_scoach_school)
	TextView proScoachSchool;
	@BindView(R.id.commit_scoach)
	TextView commitScoach;

	@BindView(R.id.scoach_no_exam_layout)
	LinearLayout scoachNoExamLayout;
	@BindView(R.id.pro_index_test_notice_layout)
	LinearLayout proIndexTestNoticeLayout;
	@BindView(R.id.pro_index_test_room_notice_layout)
	LinearLayout proIndexTestRoomNoticeLayout;
	@BindView(R.id.scoach_has_exam_layout)
	LinearLayout scoachHasExamLayout;
	@BindView(R.id.scoach_has_layout)
	LinearLayout scoachHasLayout;
	@BindView(R.id.pro_index_test_schedule_layout)
	LinearLayout proIndexTestScheduleLayout;
	@BindView(R.id.myscoach_no_layout)
	LinearLayout myscoachNoLayout;
	@BindView(R.id.examsubject)
	TextView examsubject;
	@BindView(R.id.examstate)
	TextView examstate;
	@BindView(R.id.examtime)
	TextView examtime;
	@BindView(R.id.examaddress)
	TextView examaddress;
	@BindView(R.id.exam_sure)
	TextView examSure;
	@BindView(R.id.exam_fail)
	TextView examFail;
	@BindView(R.id.orgin_exame_state)
	LinearLayout orginExameState;
	@BindView(R.id.change_exam_sure)
	TextView changeExamSure;
	@BindView(R.id.change_exam_fail)
	TextView changeExamFail;
	@BindView(R.id.change_exame_state)
	LinearLayout changeExameState;
	@BindView(R.id.pro_school_address)
	TextView pro_school_address;
	@BindView(R.id.scoach_title_layout)
	LinearLayout scoachTitleLayout;
	@BindView(R.id.scoach_access_text)
	TextView scoach_access_text;

	/**
	 * Assigned only when ProMyScoach answers successfully; UpRecoment and the passed branch of
	 * confirm() read it without a null check.
	 */
	private ScoachInfo scoachInfo;
	/**
	 * Set to "1" by exam_sure and "0" by exam_fail just before the dialog opens; confirm() sends
	 * it and its callback reads it again to choose the text it shows.
	 */
	private String result;
	public static final int WO_SCOACH=1;
	public static final  String WO_SCOACH_KEY="WO_SCOACH_KEY";
	/**
	 * Copied from the response only in the has-exam branch; confirm() sends it alongside result.
	 */
	private String messageId;
	/**
	 * Replaced on every dialog-opening click, so cancel and both confirm callbacks always dismiss
	 * the dialog that was created last.
	 */
	private SimpleDialog simpleDialog;

	@Override
	public int inflateContentView() {
		return R.layout.activity_my_scoach;
	}

	@Override
	public void initView() {
		tvTitle.setText("我的教练");
		// The coach data is fetched only for a logged-in user; otherwise the else branch opens
		// LoginActivity and closes this screen.
		if(Constant.IsLogin())
		{
			okHttpService.ProMyScoach(ConstantPlay.getToken(), ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<ScoachInfo>>() {
				@Override
				public void onError(Call call, Exception e, int id) {
					Notice.InetErrorNotice(e.toString());
				}

				@Override
				public void onResponse(Wappper<ScoachInfo> scoachInfoWappper, int id) {
					Notice.InetSuccedNotice(scoachInfoWappper.msg);
					// A response code of 2 is handled the same way as not being logged in: open
					// LoginActivity and finish.
					if(scoachInfoWappper.code==2)
					{
						startActivity(new Intent(MyScoachActivity.this,LoginActivity.class));
						finish();
					}
					else if(scoachInfoWappper.successful())
					{
						scoachInfo=scoachInfoWappper.data;
						// Writing "1".equals(...) keeps a null field from throwing; any value
						// other than "1", null included, falls through to the apply prompt.
						if("1".equals(scoachInfo.getIshascoach()))
						{
							scoachTitleLayout.setVisibility(View.VISIBLE);
							proNoApplySchool.setVisibility(View.GONE);
							scoachHasLayout.setVisibility(View.VISIBLE);
							proScoachName.setText(scoachInfo.getCoach_name());
							proScoachSchool.setText(scoachInfo.getSc_name());
							pro_school_address.setText(scoachInfo.getSc_address());
							ImageLoader.getInstance().displayImage(scoachInfo.getHeadimg(),proScoachHeadImg);
							// The comment button is hidden when plstate is "0" and otherwise shown
							// only while iscomment is "0"; for example plstate "1" with iscomment
							// "0" shows it, and with iscomment "1" hides it.
							if("0".equals(scoachInfo.getPlstate()))
							{
								commitScoach.setVisibility(View.GONE);
							}else{
								if("0".equals(scoachInfo.getIscomment()))
								{
										commitScoach.setVisibility(View.VISIBLE);
								}else
								{
										commitScoach.setVisibility(View.GONE);
								}
							}
							if("1".equals(scoachInfo.getIsexam()))
							{
								scoachHasExamLayout.setVisibility(View.VISIBLE);
								scoachNoExamLayout.setVisibility(View.GONE);
								examaddress.setText(scoachInfo.getExamaddress());
								examstate.setText(scoachInfo.getExamstate());
								examsubject.setText(scoachInfo.getExamsubject());
								examtime.setText(scoachInfo.getExamtime());
								messageId=scoachInfo.getMeassageid();
								Log.i("ssbp","消息of了解："+messageId);
								// When ischuli is "1" the stored result is shown in
								// changeExameState; any other value shows orginExameState with the
								// sure and fail buttons so the user can report the result.
								if("1".equals(scoachInfo.getIschuli()))
								{
									// Only the exact string "是" counts as the passed case; any
									// other value, null included, shows the failed text.
									if("是".equals(scoachInfo.getResult()))
									{
										changeExameState.setVisibility(View.VISIBLE);
										changeExamSure.setText("是");
										changeExamFail.setText("驾照在和你招手啦!");
										scoach_access_text.setVisibility(View.VISIBLE);
										// Drops the last three characters of the timestamp; for a
										// value ending in "12:30:45" this leaves "12:30".
										String time=scoachInfo.getLastnewupdatetime().substring(0,scoachInfo.getLastnewupdatetime().length()-3);
										scoach_access_text.setText("上次更新时间："+time);
										scoachTitleLayout.setVisibility(View.VISIBLE);
									}else
									{
										changeExameState.setVisibility(View.VISIBLE);
										changeExamSure.setText("否");
										changeExamFail.setText("不要灰心，下次再来！");
										scoach_access_text.setVisibility(View.GONE);
									}
								}else
									{
										changeExameState.setVisibility(View.GONE);
										orginExameState.setVisibility(View.VISIBLE);
									}
							}else
							{
								scoach_access_text.setVisibility(View.GONE);
								scoachHasExamLayout.setVisibility(View.GONE);
								scoachNoExamLayout.setVisibility(View.VISIBLE);
							}
						}else
						{
							proNoApplySchool.setVisibility(View.VISIBLE);
							scoachHasLayout.setVisibility(View.GONE);
							myscoachNoLayout.setVisibility(View.VISIBLE);
						}
					}
				}
			});

		}else
			{
				startActivity(new Intent(MyScoachActivity.this,LoginActivity.class));
				finish();
			}

	}

	@Override
	public void doBusiness() {

	}



	/**
	 * Both exam buttons open the same confirmation dialog and differ only in the result they store
	 * first; commit_scoach opens the comment dialog, my_scoach_go_apply opens
	 * DrivingSchoolActivity, and the back icon finishes.
	 */
	@OnClick({R.id.iv_left_operate, R.id.my_scoach_go_apply,R.id.exam_sure, R.id.exam_fail,R.id.commit_scoach})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.exam_fail:
				result="0";
				simpleDialog=new SimpleDialog(MyScoachActivity.this, R.style.Dialog, null);
				simpleDialog.CreateSimpleDialog("确认上传考试通过状态?", "确定","取消",MyScoachActivity.this);
				break;
			case R.id.exam_sure:
				result="1";
				simpleDialog=new SimpleDialog(MyScoachActivity.this, R.style.Dialog, null);
				simpleDialog.CreateSimpleDialog("确认上传考试通过状态?", "确定","取消",MyScoachActivity.this);
				break;
			case R.id.commit_scoach:
				simpleDialog=new SimpleDialog(MyScoachActivity.this, R.style.Dialog, null);
				simpleDialog.CreateSimpleDialogByStudent("提交", "取消", MyScoachActivity.this);
				break;
			case R.id.my_scoach_go_apply:
				startActivity(new Intent(MyScoachActivity.this,DrivingSchoolActivity.class));
				break;
			case R.id.iv_left_operate:
				finish();
				break;
		}
	}

	@Override
	public void cancel() {
			simpleDialog.dismiss();
	}

	@Override
	public void confirm(String teaing,String serve) {
			UpRecoment(teaing, serve);
			simpleDialog.dismiss();
	}

	@Override
	public void confirm() {
		okHttpService.ProChangeTestState(ConstantPlay.getToken(), ConstantPlay.getUserid(), messageId, result, new ResponseCallbacksing<Wappper>() {
			@Override
			public void onError(Call call, Exception e, int id) {
					simpleDialog.dismiss();
			}

			@Override
			public void onResponse(Wappper wappper, int id) {
				Notice.InetSuccedNotice(wappper.msg);
				simpleDialog.dismiss();
				if(wappper.successful())
				{
					// On success the screen swaps the buttons for the outcome text without
					// fetching again: "0" shows the failed text, and any other value shows the
					// passed text with the update time.
					if("0".equals(result))
					{
						orginExameState.setVisibility(View.GONE);
						changeExameState.setVisibility(View.VISIBLE);
						changeExamSure.setText("否");
						changeExamFail.setText("不要灰心，下次再来！");
						scoach_access_text.setVisibility(View.GONE);

					}else
					{
						orginExameState.setVisibility(View.GONE);
						changeExameState.setVisibility(View.VISIBLE);
						changeExamSure.setText("是");
						changeExamFail.setText("驾照在和你招手啦!");
						scoach_access_text.setVisibility(View.VISIBLE);
						// Reuses the timestamp loaded by initView rather than one from this
						// response, trimmed the same way as there.
						String time=scoachInfo.getLastnewupdatetime().substring(0,scoachInfo.getLastnewupdatetime().length()-3);
						scoach_access_text.setText("上次更新时间："+time);
					}
					showToast("提交成功");
				}else{
					showToast(wappper.msg);
				}
			}
		});
		simpleDialog.dismiss();
	}
	//提交评论
	public void UpRecoment(String teach,String serve)
	{
		okHttpService.UserComentCar(ConstantPlay.getUserid(), ConstantPlay.getToken(),scoachInfo.getCoach_id()
				,scoachInfo.getOrdersn(), teach,serve,new ResponseCallbacksing<Wappper>() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Notice.InetSuccedNotice(e.toString());
					}

					@Override
					public void onResponse(Wappper wappper, int id) {
						Notice.InetSuccedNotice(wappper.msg);
						// On success the button is relabelled and given the grey background in
						// place; its visibility is left unchanged.
						if(wappper.successful())
						{
							showToast("提交评论成功");
							commitScoach.setText("已评价");
							commitScoach.setBackground(getResources().getDrawable(R.drawable.btn_sharp_grey_white_bg));
						}
					}
				});
	}
}
