/*
 * Shows the current user's QR code image with a back button. initView looks the views up directly,
 * requests the user's info by id and, on a successful reply, loads the qrcode URL from that reply
 * into the image with Universal Image Loader.
 */
package com.jg.activity;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Userinfo;
import com.jg.beam.Wappper;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import okhttp3.Call;

public class MyZXingActivity extends BaseActivity implements View.OnClickListener{
	ImageView zxingiv;
	ImageView backIV;
	TextView title;
	@Override
	public int inflateContentView() {
		return R.layout.my_zxing_activity;
	}

	@Override
	public void initView() {
		zxingiv=(ImageView) findViewById(R.id.zxing_iv_img);
		backIV=(ImageView)findViewById(R.id.zxing_back_iv);
		title=(TextView)findViewById(R.id.tv_title);

		// This URL is only logged; the image shown comes from the server reply instead.
		String url = ConstantPlay.getqrcode();
		Log.i("palece",""+"ljolj"+url);
		title.setText("我的二维码");
		backIV.setOnClickListener(this);
		okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
			@Override
			public void onError(Call call, Exception e, int id) {
				Notice.InetErrorNotice(e.toString());

			}

			@Override
			public void onResponse(Wappper<Userinfo> userWappper, int id) {
				Notice.InetSuccedNotice(userWappper.toString());
				if (userWappper.successful()) {
				Userinfo userinfo = userWappper.data;

					ImageLoader.getInstance().displayImage(
							userinfo.getQrcode(), zxingiv);
				}
			}
		});
	}

	@Override
	public void doBusiness() {

	}
	/**
	 * Returns the app-specific external files directory when external storage is mounted and that
	 * directory exists, otherwise the internal files directory, so a path is returned either way.
	 */
	private String getFileRoot(Context context) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File external = context.getExternalFilesDir(null);
			if (external != null) {
				return external.getAbsolutePath();
			}
		}

		return context.getFilesDir().getAbsolutePath();
	}

	@Override
	public void onClick(View v) {
		// Only the back view gets this listener in initView; any other id falls to the empty
		// default.
		switch (v.getId()) {
			case R.id.zxing_back_iv:
				finish();
				break;
			default:
				break;
		}
	}
}
