/*
 * Shows the free-driving-lessons screen. init asks mEngine for the "studycar" content and writes
 * the returned text into the info view. The learn-car button closes the screen with RESULT_OK, so
 * the starting activity can react in its result callback. The back arrow closes it with no result
 * set.
 */
package com.jg.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.R;
import com.jg.bean.ArrayWrapper;
import com.jg.bean.QuanyiBean;
import com.jg.okhttp.callback.ResponseCallback;

import java.util.List;

import okhttp3.Call;

public class FreeOfToLearnDriveActivity extends BaseActivity implements View.OnClickListener{

    private ImageView ivBack;
    private Button btnLearnCar, btnTuition;
    private TextView tvTitle,  tvInfo;
    /**
     * Holds the list from the last successful response; it stays null until one arrives.
     */
    private List<QuanyiBean> quanyiBeans;

    @Override
    public int inflateContentView() {
        return R.layout.activity_free_of_learn_drive;
    }

    @Override
    public void findViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_left_operate);
        btnLearnCar = (Button) findViewById(R.id.free_of_learn_btn_learn_car);
        btnTuition = (Button) findViewById(R.id.free_of_learn_btn_tuition);
        tvInfo = (TextView) findViewById(R.id.free_of_learn_tv_info);
    }



    @Override
    public void init() {
        tvTitle.setText("免费学车");
        mEngine.about("studycar", new ResponseCallback<ArrayWrapper<QuanyiBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged, so the info view keeps the text from the
                // layout.
                Log.d("lt", "login error " + call.toString() + "\r\n" + e.toString() + "\r\n" + id);
            }

            @Override
            public void onResponse(ArrayWrapper<QuanyiBean> quanyiBeanr, int id) {
                Log.d("lt", "wrapper =" + quanyiBeanr.status + "---" + quanyiBeanr.msg.toString() + "\r\ndata =" + quanyiBeanr.data);
                // Only status 0 is used; any other status leaves the info view untouched.
                if (quanyiBeanr.status == 0) {
                    quanyiBeans = quanyiBeanr.data;
                    // Each item overwrites the text, so only the last item's content stays
                    // visible: with three items, the third is shown. An empty list leaves the
                    // layout text in place.
                    for (QuanyiBean quanyi: quanyiBeans) {
                        Log.d("lt", "pContext =" + quanyi.getpContent());
                        tvInfo.setText(quanyi.getpContent());
                    }
                }
            }
        });
    }


    @Override
    public void addListeners() {
        ivBack.setOnClickListener(this);
        btnLearnCar.setOnClickListener(this);
        btnTuition.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.free_of_learn_btn_learn_car:
                // RESULT_OK tells the caller the user chose to learn to drive; the back arrow
                // finishes without it, so the caller gets the default cancelled result.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.free_of_learn_btn_tuition:
                break;
            default:
                break;
        }
    }
}
