/*
 * Car inquiry form. The mortgage row opens ShifouAnActivity for a result, and onActivityResult
 * stores the returned choice in mortgage and labels the row. The submit button checks login and
 * the car name, then send posts all the fields through okHttpService. The mortgage value sent is
 * the last one returned, or an empty string if nothing was picked.
 */
package com.jg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;

import okhttp3.Call;

/**
 * 询价：用户填写想买的车和要求提交给平台。Extra "tag" 1 comes from the brand page's price
 * consultation; whether to pay by mortgage is picked in ShifouAnActivity.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ShifouAnActivity returns the choice under ISANJIE with result code 10.
     */
    public static final String ISANJIE = "isanjie";
    /**
     * These are the values ShifouAnActivity returns. Only ISANJIE_SURE shows 按揭; any other value
     * shows 全款.
     */
    public static final String ISANJIE_SURE = "1";
    public static final String ISANJIE_FALSE = "0";
    /**
     * The request code that onActivityResult matches for the mortgage choice.
     */
    private static final int REQUEST_ANJIE = 1;

    private EditText carname, cartype, configure, price, colorout, colorin, address, other;
    private TextView mortgageText;
    private Button submit;
    /**
     * Starts empty and is sent as it is when no choice was made.
     */
    private String mortgage = "";

    @Override
    public int inflateContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        carname = (EditText) findViewById(R.id.feedback_carname);
        cartype = (EditText) findViewById(R.id.feedback_cartype);
        configure = (EditText) findViewById(R.id.feedback_configure);
        price = (EditText) findViewById(R.id.feedback_price);
        colorout = (EditText) findViewById(R.id.feedback_colorout);
        colorin = (EditText) findViewById(R.id.feedback_colorin);
        address = (EditText) findViewById(R.id.feedback_address);
        other = (EditText) findViewById(R.id.feedback_other);
        mortgageText = (TextView) findViewById(R.id.feedback_mortgage);
        submit = (Button) findViewById(R.id.feedback_submit);
    }

    @Override
    public void doBusiness() {
        // A tag of 1 picks the price-consultation title. A missing tag or any other value gives
        // the car-search title.
        setTitleText(getIntent().getIntExtra("tag", 0) == 1 ? "车价咨询" : "选车查询");
        mortgageText.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_mortgage:
                startActivityForResult(new Intent(this, ShifouAnActivity.class), REQUEST_ANJIE);
                break;
            case R.id.feedback_submit:
                // Guests are sent to LoginActivity and the form stays open; nothing is sent.
                if (!Constant.IsLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (StringUtils.isEmptyString(text(carname))) {
                    showToast("请输入车型");
                } else {
                    send();
                }
                break;
        }
    }

    private void send() {
        // Text fields are sent trimmed, together with the stored user id, token and the mortgage
        // choice.
        okHttpService.UserQuiryCar(ConstantPlay.getUserid(), ConstantPlay.getToken(), text(carname), text(cartype),
                text(configure), text(price), text(colorout), text(colorin), text(address), mortgage, text(other),
                new ResponseCallbacksing<Wappper>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Notice.InetErrorNotice(e.toString());
                        showToast("提交失败");
                    }

                    @Override
                    public void onResponse(Wappper wappper, int i) {
                        Notice.InetSuccedNotice(wappper.msg);
                        if (wappper.successful()) {
                            showToast("提交成功");
                            finish();
                        } else if (wappper.loseToken()) {
                            startActivity(new Intent(FeedbackActivity.this, LoginActivity.class));
                        } else {
                            showToast(wappper.msg);
                        }
                    }
                });
    }

    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and result code 10 are required. A back press returns a different
        // code and leaves mortgage unchanged.
        if (requestCode == REQUEST_ANJIE && resultCode == 10) {
            // getStringExtra returns null when the extra is absent. The label then shows 全款, and
            // null is what gets sent.
            mortgage = data.getStringExtra(ISANJIE);
            mortgageText.setText(ISANJIE_SURE.equals(mortgage) ? "按揭" : "全款");
        }
    }
}
