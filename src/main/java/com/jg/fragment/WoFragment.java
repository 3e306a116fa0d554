/*
 * Builds the personal-centre screen. After the layout is inflated and its views are looked up, it
 * fetches the user's profile, which decides the name shown and which menu rows are visible. On
 * each resume it refreshes the name from saved preferences, fetches the profile again, and fetches
 * unread message counts for a badge. Tapping a row opens the matching activity; the call-centre
 * text instead opens a confirmation dialog whose confirm callback places the call. The masked
 * phone number in result is shared by doBusiness, onResume and the profile callback, and the
 * privilege flag is also copied into the static Constant.TEQUAN, which is visible outside this
 * fragment.
 */
package com.jg.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jg.R;
import com.jg.activity.AllTheOrderActivity;
import com.jg.activity.BaoxiaoActivity;
import com.jg.activity.CompanionActivity;
import com.jg.activity.InformationActivity;
import com.jg.activity.IntegralMainActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MyScoachActivity;
import com.jg.activity.MyZXingActivity;
import com.jg.activity.PrivilegeActivity;
import com.jg.activity.ScoachCertificationActivity;
import com.jg.activity.SettingActivity;
import com.jg.activity.WodeYouHuiActivity;
import com.jg.activity.mine.MyMessageActivity;
import com.jg.base.BaseFragment;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Userinfo;
import com.jg.beam.Wappper;
import com.jg.bean.CarBannerBean;
import com.jg.bean.mine.MessageCenterBean;
import com.jg.okhttp.HttpEngine;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.views.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WoFragment extends BaseFragment implements View.OnClickListener, SimpleDialog.DialogOnClick {

    private ImageView backImage;
    HttpEngine engine;

    private View personal_view;
    /**
     * Masked mobile number, e.g. "13812345678" becomes "138****5678". It stays null until a
     * non-empty number has been read from preferences.
     */
    private String result;
    private ArrayList<String> bannerImages = new ArrayList<>();

    private List<CarBannerBean> carBannerBeans = new ArrayList<>();
    private ProgressDialog dialog;
    private ImageView infomation_layout;
    private TextView showName, call_center_tv;
    private SimpleDialog simpleDialog;
    private RelativeLayout rl_my_xinxi;

    private RelativeLayout rl_my_order;
    private RelativeLayout rl_my_jifen;
    RelativeLayout account_dLayout;
    RelativeLayout infomations_layout;
    RelativeLayout total_btn;
    RelativeLayout baoxiao_Layout;
    RelativeLayout quanyi_Layout;
    RelativeLayout setting_Layout;
    RelativeLayout privilege;
    RelativeLayout wo_de_scoach_layout;
    RelativeLayout companion;
    RelativeLayout menager;
    RelativeLayout dingdan;
    RelativeLayout wo_student_guanli;
    RelativeLayout wo_de_youhui;
    private ImageView zxing;
    private ImageView personal_info_xiugai;

    private TextView tv_title;
    /**
     * Sum of the three unread counts from the last successful message request; it drives the badge
     * text.
     */
    private int totalMessageCount;
    private String TAG = "WoFragment";
    private TextView tv_message_count;

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        // Kept in a field because initView looks up every view on personal_view rather than on the
        // view it is passed.
        personal_view = inflater.inflate(R.layout.fragment_personal, container, false);
        return personal_view;
    }

    @Override
    protected void initView(View view) {
        backImage = (ImageView) personal_view.findViewById(R.id.iv_left_operate5);
        showName = (TextView) personal_view.findViewById(R.id.personal_user_tv);
        zxing = (ImageView) personal_view.findViewById(R.id.fragment_personal_zxing_iv);
        personal_view.findViewById(R.id.personal_privilege_iv);
        setting_Layout = (RelativeLayout) personal_view.findViewById(R.id.setting_view);
        baoxiao_Layout = (RelativeLayout) personal_view.findViewById(R.id.baoxiao_view);
        infomation_layout = (ImageView) personal_view.findViewById(R.id.personal_user_iv);
        wo_de_youhui = (RelativeLayout) personal_view.findViewById(R.id.wo_de_youhui);
        call_center_tv = (TextView) personal_view.findViewById(R.id.personal_call_center_btn_tv);
        companion = (RelativeLayout) personal_view.findViewById(R.id.companion_view);
        menager = (RelativeLayout) personal_view.findViewById(R.id.personal_participants_management_view);
        privilege = (RelativeLayout) personal_view.findViewById(R.id.privilege_view);
        wo_de_scoach_layout = (RelativeLayout) personal_view.findViewById(R.id.wo_de_scoach_layout);
        personal_info_xiugai = (ImageView) personal_view.findViewById(R.id.personal_info_xiugai);
        rl_my_xinxi =  (RelativeLayout) personal_view.findViewById(R.id.rl_my_xinxi);
        rl_my_order =  (RelativeLayout) personal_view.findViewById(R.id.rl_my_order);
        rl_my_jifen = (RelativeLayout) personal_view.findViewById(R.id.rl_my_jifen);
        tv_message_count = (TextView) personal_view.findViewById(R.id.tv_message_count);
    }

    @Override
    protected void doBusiness() {
        backImage.setVisibility(View.GONE);

        SPUtils.get(getContext(), "realName", "").toString();
        String phoneNo = SPUtils.get(getContext(), "mobile", "").toString();
        if (!phoneNo.equals("")) {
            // Keeps the first three and the last four characters and masks the middle.
            // substring(7, ...) needs a number of at least seven characters, or it throws
            // StringIndexOutOfBoundsException.
            result = phoneNo.substring(0, 3) + "****" + phoneNo.substring(7, phoneNo.length());
        }
        getHttpPrivilege();
        setting_Layout.setOnClickListener(this);
        baoxiao_Layout.setOnClickListener(this);
        zxing.setOnClickListener(this);
        call_center_tv.setOnClickListener(this);
        companion.setOnClickListener(this);
        menager.setOnClickListener(this);
        privilege.setOnClickListener(this);
        wo_de_youhui.setOnClickListener(this);
        infomation_layout.setOnClickListener(this);
        wo_de_scoach_layout.setOnClickListener(this);
        rl_my_order.setOnClickListener(this);
        rl_my_xinxi.setOnClickListener(this);
        rl_my_jifen.setOnClickListener(this);

        personal_info_xiugai.setOnClickListener(this);
        showName.setOnClickListener(this);
    }


    /**
     * 查询特权
     */
    private void getHttpPrivilege() {

        // The profile callback sets the displayed name, the visibility of the privilege,
        // management and coach rows, and Constant.TEQUAN; any exception reaches onError as a
        // notice only.
        okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());

            }

            @Override
            public void onResponse(Wappper<Userinfo> response, int id) {
                // The response can arrive after the fragment has detached, and the view and
                // preference calls below need a live activity.
                if (getActivity() == null) return;
                Notice.InetSuccedNotice(response.toString());
                if (response.successful()) {
                    Userinfo s = response.data;
                    // An empty real name falls back to the masked phone number. A non-empty one is
                    // saved so that onResume can show it straight away next time, before the
                    // request returns.
                    if ("".equals(s.getRealname())) {
                        showName.setText(result);
                    } else {
                        showName.setText(s.getRealname());
                        SPUtils.put(getActivity(), "realName", s.getRealname());
                    }
                    String userPrivilegeprivilege = s.getPrivilege();
                    // "1" and "2" show the privilege row and "0" hides it; each also records the
                    // flag in Constant.TEQUAN. Any other value leaves both the row and TEQUAN
                    // unchanged.
                    if ("1".equals(userPrivilegeprivilege)) {
                        privilege.setVisibility(View.VISIBLE);
                        Constant.TEQUAN = 1;
                    } else if ("0".equals(userPrivilegeprivilege)) {
                        privilege.setVisibility(View.GONE);
                        Constant.TEQUAN = 0;
                    }else if ("2".equals(userPrivilegeprivilege)) {
                        privilege.setVisibility(View.VISIBLE);
                        Constant.TEQUAN = 2;
                    }

                    String user_type = s.getUser_type();
                    // This block runs after the privilege block, so for user_type "1" the
                    // privilege row ends up hidden even when the privilege flag is "1" or "2".
                    if ("1".equals(user_type)) {
                        menager.setVisibility(View.VISIBLE);
                        wo_de_scoach_layout.setVisibility(View.GONE);
                        privilege.setVisibility(View.GONE);
                    } else {
                        menager.setVisibility(View.GONE);
                        wo_de_scoach_layout.setVisibility(View.VISIBLE);
                    }
                } else if (response.code == 2) {
                    showToast(response.msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.fragment_personal_zxing_iv://点击二维码

                getActivity().startActivity(new Intent(getActivity(), MyZXingActivity.class));
                break;
            // The avatar, the name text and the edit icon fall through to the same branch, so all
            // three open the information screen.
            case R.id.personal_user_iv://修改资料

            case R.id.personal_user_tv:
            case R.id.personal_info_xiugai:
                Intent infoIntent = new Intent(getActivity(), InformationActivity.class);
                infoIntent.putExtra("jointype", "0");
                startActivity(infoIntent);
                break;
            case R.id.rl_my_xinxi://我的消息
                getActivity().startActivity(new Intent(getActivity(), MyMessageActivity.class));
                break;
            case R.id.rl_my_order://我的订单
                Intent intent = new Intent(getActivity(), AllTheOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_jifen://我的积分
                getActivity().startActivity(new Intent(getActivity(), IntegralMainActivity.class));
                break;
            case R.id.personal_participants_management_view:
                startActivity(new Intent(getActivity(), ScoachCertificationActivity.class));
                break;
            case R.id.wo_de_scoach_layout:
                Intent intent1 = new Intent(getActivity(), MyScoachActivity.class);
                startActivity(intent1);
                break;
            case R.id.privilege_view://我的特权
                getActivity().startActivity(new Intent(getActivity(), PrivilegeActivity.class));
                break;
            case R.id.baoxiao_view:
                getActivity().startActivity(new Intent(getActivity(), BaoxiaoActivity.class));
                break;
            //我的优惠券
            case R.id.wo_de_youhui:
                getActivity().startActivity(new Intent(getActivity(), WodeYouHuiActivity.class));
                break;
            case R.id.companion_view:
                getActivity().startActivity(new Intent(getActivity(), CompanionActivity.class));
                break;
            case R.id.setting_view:
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.personal_call_center_btn_tv:
                // The dialog is kept in a field because the cancel and confirm callbacks below
                // dismiss this same instance.
                simpleDialog = new SimpleDialog(getContext(), R.style.Dialog, null);
                simpleDialog.CreateSimpleDialog("您确定拨打客服电话吗", "0000-00000000", "呼叫", "取消", this);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: onResume方法");
        // Re-read on every resume, so a name or number saved while another screen was open shows
        // before the profile request returns.
        String phoneNo = SPUtils.get(getContext(), "mobile", "").toString();
        String realName = SPUtils.get(getContext(), "realName", "").toString();

        if (!phoneNo.equals("")) {
            result = phoneNo.substring(0, 3) + "****" + phoneNo.substring(7, phoneNo.length());
        }
        if (realName.equals("")) {
            showName.setText(result);
        } else {
            showName.setText(realName);
        }

        getHttpPrivilege();

        // The casts assume SPUtils returns Strings for these keys, which holds when the stored
        // values and the "" defaults are Strings.
        String userid = (String) SPUtils.get(getActivity(), "userid", "");
        String tokenId = (String) SPUtils.get(getActivity(), "tokenId", "");
        // Refreshes the unread badge on every resume, so messages read elsewhere lower the count
        // when the user returns.
        getMessageCount(userid,tokenId);

    }

    @Override
    public void cancel() {
        // Relies on simpleDialog having been created by the call-centre click, the only place it
        // is assigned.
        simpleDialog.dismiss();
    }

    @Override
    public void confirm() {
        // ACTION_CALL starts the call directly without the dialer's own confirmation, which is why
        // the dialog asks first; the platform requires the CALL_PHONE permission for it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000-00000000"));
        startActivity(intent);
        simpleDialog.dismiss();
    }

    private void getMessageCount(String uid,String tokenId){

        // Errors are ignored here, so a failed request leaves the badge as it was.
        okHttpService.getAllMessage(uid, tokenId, new ResponseCallbacksing<MessageCenterBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(MessageCenterBean data, int id) {
                // Success is the string code "0", compared with TextUtils.equals, which also
                // accepts a null code.
                if (TextUtils.equals("0",data.getCode())) {//请求成功
                    String sing_up = data.getData().getSing_up_num();//课程报名提醒消息
                    String subject_news = data.getData().getSubject_news_num();
                    String system_news = data.getData().getSystem_news_num();

                    Log.i(TAG, "sing_up: " + sing_up);
                    Log.i(TAG, "subject_news: " + subject_news);
                    Log.i(TAG, "system_news: " + system_news);

                    int sign_up = 0;
                    int subject = 0;
                    int systenm = 0;
                    // A null or empty count counts as 0; any other non-numeric text makes
                    // Integer.valueOf throw NumberFormatException.
                    if (!TextUtils.isEmpty(sing_up)) {
                        sign_up = Integer.valueOf(sing_up);
                    }
                    if (!TextUtils.isEmpty(subject_news)) {
                        subject = Integer.valueOf(subject_news);
                    }
                    if (!TextUtils.isEmpty(system_news)) {
                        systenm = Integer.valueOf(system_news);
                    }


                    // E.g. counts "2", "" and "3" give 2 + 0 + 3 = 5, so the badge shows "5".
                    totalMessageCount = sign_up + subject + systenm;
                    if (totalMessageCount > 0) {
                        tv_message_count.setText(totalMessageCount+"");
                        tv_message_count.setVisibility(View.VISIBLE);

                    } else {
                        // INVISIBLE rather than GONE keeps the badge's space, so the row layout
                        // does not shift when the count drops to zero.
                        tv_message_count.setVisibility(View.INVISIBLE);
                    }

                }
            }
        });
    }
}
