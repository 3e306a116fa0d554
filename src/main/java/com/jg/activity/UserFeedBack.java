/*
 * A feedback screen: initView finds the views, doBusiness sets the title, hides the right-hand
 * text and registers this activity as click listener, and onClick dispatches by view id. Tapping
 * the edit area forces the soft keyboard onto the text box, and the back icon finishes the screen.
 * The contact button opens a confirmation dialog that can place a phone call. The submit button
 * sends the typed text with the stored user id and token through OKHttpService, and the activity
 * finishes after a successful submission.
 */
package com.jg.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.CarBannerBean;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.views.ImageCycleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserFeedBack extends BaseActivity implements View.OnClickListener {
    HttpEngine engine;
    private TextView register;
    private TextView tvTitle;
    private ImageView backImage;//返回键图标
    private ArrayList<String> bannerImages = new ArrayList<String>();
    private List<CarBannerBean> carBannerBeans = new ArrayList<CarBannerBean>();
    private OKHttpService okHttpService;
    /**
     * 轮播图点击监听
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(String info, int position, View imageView) {
            Intent intent = new Intent(UserFeedBack.this,BannerDetailActivity.class);
            Bundle bundle = new Bundle();
            // position indexes carBannerBeans, so it must be below the list size or get throws
            // IndexOutOfBoundsException; the bean goes to BannerDetailActivity under the key
            // bannerBean.
            bundle.putSerializable("bannerBean",(Serializable) carBannerBeans.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }


        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);// 使用ImageLoader对图片进行加装！
        }
    };


    private EditText feedback_edit;
    private Button contact_service;
    private Button publication;
    private RelativeLayout edit;

    @Override
    public int inflateContentView() {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void initView() {
        okHttpService=OKHttpService.getInstance();
        register = (TextView) findViewById(R.id.iv_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        backImage = (ImageView) findViewById(R.id.iv_left_operate);
        feedback_edit = (EditText) findViewById(R.id.feedback_edit);
        contact_service = (Button) findViewById(R.id.contact_service);
        publication = (Button) findViewById(R.id.publication);
        edit = (RelativeLayout) findViewById(R.id.edit);

    }

    @Override
    public void doBusiness() {
        // Uses the views assigned in initView, which must therefore have run first or these calls
        // throw NullPointerException.
        tvTitle.setText("用户反馈");
        register.setVisibility(View.GONE);
        register.setOnClickListener(this);
        backImage.setOnClickListener(this);
        contact_service.setOnClickListener(this);
        publication.setOnClickListener(this);
        edit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
                //弹出软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, so tapping
                // anywhere in the edit area brings it up for feedback_edit.
                imm.showSoftInput(feedback_edit, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.contact_service:
                final Dialog dialog = new Dialog(this, R.style.Dialog);
                dialog.setContentView(R.layout.user_feed_back_view);
                dialog.show();
                // The dialog's views can be looked up only after setContentView; if any of these
                // ids is missing from user_feed_back_view, findViewById returns null and the calls
                // below fail.
                TextView tvtitle= (TextView)dialog.findViewById(R.id.user_feed_back_tv_title);
                TextView callnumber=(TextView)dialog.findViewById(R.id.user_feed_back_tv_messag_call);
                TextView usercallconfirm=(TextView)dialog.findViewById(R.id.user_feed_back_btn_confirm_submit);
                TextView callcancer=(TextView)dialog.findViewById(R.id.user_feed_back_btn_cance_submit);

                tvtitle.setText("您确定拨打客服电话吗");
                callnumber.setText("0000-00000000");

                usercallconfirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL dials immediately without showing the dialer and needs the
                        // CALL_PHONE permission; without it startActivity throws
                        // SecurityException.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +"0000-00000000"));
                        startActivity(intent);
                        dialog.dismiss();

                    }

                });
                callcancer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.publication:
            // The quoted second arguments are the defaults handed to SPUtils.get for userid and
            // tokenId.
            String userid = SPUtils.get(UserFeedBack.this, "userid", "wu").toString();
                String tokenId = SPUtils.get(UserFeedBack.this,"tokenId","0.0").toString();
                Log.d("lt","feedback userid ="+userid);
                // The text is sent exactly as typed, including an empty string.
                okHttpService.UserFeedBack(userid, feedback_edit.getText().toString(),tokenId,new ResponseCallbacksing<Wappper>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network failure only shows a notice; the activity stays open so the
                        // user can submit again.
                        Notice.InetErrorNotice(e.toString());
                    }
                    @Override
                    public void onResponse(Wappper wappper, int i) {
                        // The server message is shown as a notice on every response. successful()
                        // then decides between a success toast followed by finish and a toast of
                        // the same message.
                        Notice.InetSuccedNotice(wappper.msg);
                        if(wappper.successful()){
                            showToast("提交成功");
                            finish();
                        }else{
                            showToast(wappper.msg);
                        }
                    }
                });
                break;
        }
    }

}
