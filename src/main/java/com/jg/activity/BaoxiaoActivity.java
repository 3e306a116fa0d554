/*
 * Reimbursement form. initView binds the five fields and the button, doBusiness prefills two
 * fields from the server, and a tap on the button validates the form and posts it. Both requests
 * go through the shared mEngine with ConstantPlay's user id and token. Each response handles
 * status 2 with tokenExpired, and keeps it apart from success and from other failures.
 */
package com.jg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.bean.ArrayWrapper;
import com.jg.bean.EnteredBean;
import com.jg.bean.Wrapper;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;

import okhttp3.Call;

/**
 * 报销申请：the user's sign-up order (HttpEngine.BaoXiao) fills the order number and the applicant;
 * the amount, car model and plate are typed in, and the request goes to HttpEngine.baoxiaoCommit.
 */
public class BaoxiaoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Any field can be edited. The order number and applicant are prefilled when an order exists;
     * the amount, model and plate start empty.
     */
    private EditText ordernum, applypersion, applyamount, carmodel, carnumber;
    private Button submit;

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
        submit = (Button) findViewById(R.id.baoxiao_submit);
    }

    @Override
    public void doBusiness() {
        setTitleText("报销申请");
        submit.setOnClickListener(this);
        mEngine.BaoXiao(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallback<ArrayWrapper<EnteredBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(ArrayWrapper<EnteredBean> wrapper, int i) {
                // Status 2 is tested first, so an expired token never reaches the prefill branch.
                if (wrapper.status == 2) {
                    tokenExpired(BaoxiaoActivity.this);
                } else if (wrapper.succeed() && !wrapper.isEmpty()) {
                    // The last order in the list is used. For example, with three orders it reads
                    // index 2.
                    EnteredBean order = wrapper.data.get(wrapper.data.size() - 1);
                    ordernum.setText(order.getOrderNo());
                    applypersion.setText(order.getRealname());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every one of the five trimmed fields must be non-empty. A field holding only spaces
        // trims to an empty string and fails this check.
        if (StringUtils.isEmptyString(text(ordernum)) || StringUtils.isEmptyString(text(applypersion))
                || StringUtils.isEmptyString(text(applyamount)) || StringUtils.isEmptyString(text(carmodel))
                || StringUtils.isEmptyString(text(carnumber))) {
            showToast("请填写完整信息");
            return;
        }
        // The values are sent as trimmed strings. The amount is not parsed or range-checked here.
        mEngine.baoxiaoCommit(text(ordernum), text(applypersion), text(applyamount), text(carmodel), text(carnumber),
                ConstantPlay.getToken(), new ResponseCallback<Wrapper>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Notice.InetErrorNotice(e.toString());
                        showToast("提交失败");
                    }

                    @Override
                    public void onResponse(Wrapper wrapper, int i) {
                        // Here success is tested before status 2, which is the reverse order of
                        // the prefill callback.
                        if (wrapper.succeed()) {
                            showToast("提交成功");
                            finish();
                        } else if (wrapper.status == 2) {
                            tokenExpired(BaoxiaoActivity.this);
                        } else {
                            // Any other failure shows the server's message, and the form stays
                            // open for another try.
                            showToast(wrapper.msg);
                        }
                    }
                });
    }

    /**
     * Returns the field's text trimmed, so the check and the request see the same value.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
