/*
 * Asks a yes-or-no question and returns the answer to the screen that started it. Both choices put
 * FeedbackActivity.ISANJIE into the result intent, with ISANJIE_SURE or ISANJIE_FALSE, set result
 * code 10 and close. The back control closes without setting a result.
 */
package com.jg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;

public class ShifouAnActivity extends BaseActivity {


    @BindView(R.id.is_an_jie_false)
    RelativeLayout isAnJieFalse;
    @BindView(R.id.is_an_jie_sure)
    RelativeLayout isAnJieSure;


    @Override
    public int inflateContentView() {
        return R.layout.activity_shifou_an;
    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness() {
    }

    @OnClick({R.id.is_an_jie_sure, R.id.is_an_jie_false, R.id.isan_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.isan_back:
                // No result is set on this path, so the caller receives the default canceled
                // result.
                finish();
                break;
            case R.id.is_an_jie_sure:
                Intent intent = new Intent();
                intent.putExtra(FeedbackActivity.ISANJIE, FeedbackActivity.ISANJIE_SURE);
                // Both answers use result code 10, so the caller can tell them apart only by the
                // ISANJIE extra.
                setResult(10, intent);
                finish();
                break;
            case R.id.is_an_jie_false:
                Intent intent2 = new Intent();
                intent2.putExtra(FeedbackActivity.ISANJIE, FeedbackActivity.ISANJIE_FALSE);
                setResult(10, intent2);
                finish();
                break;
        }
    }
}
