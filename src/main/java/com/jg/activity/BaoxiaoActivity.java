package com.jg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;

/**
 * 报销申请：order number, applicant, amount, car model and plate, with a photo of the driving
 * licence picked from the gallery, sent to the privilege reimbursement endpoint.
 */
public class BaoxiaoActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_LICENSE = 1;
    private EditText ordernum, applypersion, applyamount, carmodel, carnumber;
    private ImageView licenseImg;
    private Button submit;
    private File license;

    @Override
    public int inflateContentView() {
        return R.layout.activity_baoxiao;
    }

    @Override
    public void initView() {
        ordernum = (EditText) findViewById(R.id.baoxiao_ordernum);
        applypersion = (EditText) findViewById(R.id.baoxiao_applypersion);
        applyamount = (EditText) findViewById(R.id.baoxiao_applyamount);
        carmodel = (EditText) findViewById(R.id.baoxiao_carmodel);
        carnumber = (EditText) findViewById(R.id.baoxiao_carnumber);
        licenseImg = (ImageView) findViewById(R.id.baoxiao_license);
        submit = (Button) findViewById(R.id.baoxiao_submit);
    }

    @Override
    public void doBusiness() {
        setTitleText("报销申请");
        // 报名时保存的订单号和姓名
        ordernum.setText(SPUtils.get(this, "ordernum", "").toString());
        applypersion.setText(SPUtils.get(this, "realName", "").toString());
        licenseImg.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baoxiao_license:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_LICENSE);
                break;
            case R.id.baoxiao_submit:
                if (StringUtils.isEmptyString(text(ordernum)) || StringUtils.isEmptyString(text(applypersion))
                        || StringUtils.isEmptyString(text(applyamount)) || StringUtils.isEmptyString(text(carmodel))
                        || StringUtils.isEmptyString(text(carnumber))) {
                    showToast("请填写完整信息");
                } else if (license == null) {
                    showToast("请上传行驶证照片");
                } else {
                    send();
                }
                break;
        }
    }

    private void send() {
        okHttpService.UserBaoxiaoApply(ConstantPlay.getUserid(), ConstantPlay.getToken(), text(ordernum), text(applypersion),
                text(applyamount), text(carmodel), text(carnumber), license, new ResponseCallbacksing<Wappper>() {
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
                            startActivity(new Intent(BaoxiaoActivity.this, LoginActivity.class));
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
        if (requestCode == REQUEST_LICENSE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // 复制到缓存目录，上传时需要文件
            File file = new File(getCacheDir(), "license.png");
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
                license = file;
                licenseImg.setImageURI(data.getData());
            } catch (Exception e) {
                showToast("读取照片失败");
            }
        }
    }
}
