/*
 * Shows a sign-up payment prompt. On creation it reads the session, coach, school and profile
 * values from SPUtils, binds the views, and fills in the title and amounts. Both submit buttons
 * show a blocking progress dialog and send the same HttpEngine.ToSignUp request. The cancel button
 * sends price "0" and opens the order screen, while confirm sends the stored price, saves the
 * returned order number and opens either the profile screen or the pay-method screen. In both,
 * status 2 opens login.
 */
package com.jg.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jg.R;
import com.jg.activity.LoginActivity;
import com.jg.activity.MyInformationActivity;
import com.jg.activity.SignUpChoosePayWaysActivity;
import com.jg.bean.GetSigBen;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.utils.SPUtils;
import com.jg.wxapi.DingDanActivity;

import okhttp3.Call;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private TextView tvCotnent, tvTitle, btnConfirm, btnCancel, tvOne, tvTwo, tvPriceAdd;
    private Context context;
    private String title, priceAdd, btnText, price, coachId, coachName, referee, scName, sid, userid, tokenId, photoUrl;
    private HttpEngine mEngine;
    private ImageView ivSignOut;
    private ProgressDialog dialog;
    private String realName, phoneNo, city, idcard, orderNo;

    /**
     * Only title and btn reach the screen from here, because onCreate replaces price and priceAdd
     * with the stored preference values before init displays them.
     */
    public CommonDialog(Context context, String title, String price, String btn, String priceAdd) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.title = title;
        this.price = price;
        this.btnText = btn;
        this.priceAdd = priceAdd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        // Each value is read with an empty-string default and turned into text, so a missing key
        // yields "" rather than null in the request below.
        tokenId = SPUtils.get(getContext(), "tokenId", "").toString();
        userid = SPUtils.get(getContext(), "userid", "").toString();
        // These two reads overwrite the price and priceAdd given to the constructor.
        priceAdd = SPUtils.get(getContext(), "priceAdd", "").toString();
        price = SPUtils.get(getContext(), "price", "").toString();
        coachId = SPUtils.get(getContext(), "coachId", "").toString();
        coachName = SPUtils.get(getContext(), "coachName", "").toString();
        referee = SPUtils.get(getContext(), "referee", "").toString();
        scName = SPUtils.get(getContext(), "scName", "").toString();
        sid = SPUtils.get(getContext(), "sid", "").toString();
        photoUrl = SPUtils.get(getContext(), "photoUrl", "").toString();
        phoneNo = SPUtils.get(context, "mobile", "").toString();
        idcard = SPUtils.get(context, "idCard", "").toString();
        city = SPUtils.get(context, "city", "").toString();
        // With no stored name, realName is empty, so the check before choosing a pay screen can
        // send the user to fill in details.
        realName = SPUtils.get(getContext(), "realName", "").toString();
        // The order matters: setOnClick and init dereference the views found by findViews. Init
        // also creates the progress dialog and mEngine, which onClick uses.
        findViews();
        setOnClick();
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //退出
            case R.id.iv_sign_out:
                dismiss();
                break;
            //以价格0报名并跳转订单界面
            case R.id.btn_cance_submit:
                // The progress dialog cannot be dismissed by touch or back, so it stays up until a
                // callback below dismisses it.
                dialog.setMessage("正在上传中...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                // Sends the literal "0" in the price position instead of the stored price. All
                // other arguments match the confirm request.
                mEngine.ToSignUp(userid, sid, coachId, realName, coachName, phoneNo, referee, scName, "0", tokenId, photoUrl, new ResponseCallback<GetSigBen>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only hides the progress dialog and shows no message.
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(GetSigBen response, int i) {
                        dialog.dismiss();
                        // Status 0 opens the order screen, 1 shows the server message, and 2 shows
                        // the expired-token text and opens login. Any other status leaves the
                        // dialog silently.
                        if (response.getStatus() == 0) {
                            context.startActivity(new Intent(context, DingDanActivity.class));
                        } else if (response.getStatus() == 1) {
                            Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                        } else if (response.getStatus() == 2) {
                            Toast.makeText(context, R.string.token_expired, Toast.LENGTH_SHORT).show();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                });

                break;
            //确认支付按钮
            case R.id.btn_confirm_submit:
                dialog.setMessage("正在上传中...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                mEngine.ToSignUp(userid, sid, coachId, realName, coachName, phoneNo, referee, scName, price, tokenId, photoUrl, new ResponseCallback<GetSigBen>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(GetSigBen response, int i) {
                        dialog.dismiss();
                        if (response.getStatus() == 0) {
                            // The returned order number is saved under "signuporderNo1" before
                            // either screen opens.
                            SPUtils.put(context, "signuporderNo1", response.getData().getOrderNo());
                            Log.d("TAG", "---->" + response.getStatus());
                            // The profile screen opens only when all four fields are empty. For
                            // example, an empty realName with a stored mobile still goes to the
                            // pay-method screen.
                            if (TextUtils.isEmpty(realName) && TextUtils.isEmpty(phoneNo) && TextUtils.isEmpty(idcard) && TextUtils.isEmpty(city)) {
                                context.startActivity(new Intent(context, MyInformationActivity.class));
                                Toast.makeText(context, "亲，请到我的界面填写个人信息哦，点击个人信息完善哦~", Toast.LENGTH_SHORT).show();

                            } else {
                                Intent intent = new Intent(context, SignUpChoosePayWaysActivity.class);
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                            // The server message is toasted whichever screen was opened.
                            Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        } else if (response.getStatus() == 1) {
                            Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        } else if (response.getStatus() == 2) {
                            Toast.makeText(getContext(), R.string.token_expired, Toast.LENGTH_SHORT).show();
                            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();


                        }
                    }
                });

                break;
            default:
                break;
        }

    }


    //初始化控件
    private void findViews() {
        tvCotnent = (TextView) findViewById(R.id.tv_content);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm_submit);
        btnCancel = (TextView) findViewById(R.id.btn_cance_submit);
        ivSignOut = (ImageView) findViewById(R.id.iv_sign_out);
        tvOne = (TextView) findViewById(R.id.tv_one);
        tvTwo = (TextView) findViewById(R.id.tv_two);
        tvPriceAdd = (TextView) findViewById(R.id.tv_price_add);
    }

    //设置点击事件
    private void setOnClick() {
        // Only the close icon and the two submit buttons react to taps. The dialog itself stays
        // open after a submit unless closed with the icon.
        btnConfirm.setOnClickListener(this);
        ivSignOut.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    //初始化数据
    private void init() {
        // A single progress dialog and engine are created per dialog, and both submit requests
        // reuse them.
        dialog = new ProgressDialog(getContext(), 3);
        mEngine = HttpEngine.getInstance();
        tvOne.setVisibility(View.GONE);
        tvTwo.setVisibility(View.GONE);
        tvTitle.setText(title);
        // The stored priceAdd is shown as the main amount with a yuan suffix. The stored price is
        // shown as the tuition it includes.
        tvCotnent.setText(priceAdd + "元");
        btnConfirm.setText(btnText);
        tvPriceAdd.setText("(含学费" + price + "元)");
    }

}
