/*
 * Runs the photo step of enrolment: the user picks a photo from the camera or the gallery, then
 * either opens a payment confirmation dialog or uploads a compressed copy of the photo with the
 * current order number. onClick opens SelectPicPopupWindow, whose itemsOnClick listener starts
 * takePhoto or selectPicFromLocal. onActivityResult then stores the chosen file path in
 * phtot_upload_path and shows a small preview. The commit and next buttons both do nothing but
 * show a toast while that path is empty. Enrolment details come from SPUtils in doBusiness, and
 * the upload picks one of two OKHttpService calls by Constant.BAOMINTG_TYPE.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jg.App;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.BaoMingOrderNum;
import com.jg.beam.DingDanResult;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.BitmapUtil;
import com.jg.utils.Constant;
import com.jg.utils.ImageUtils;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtils;
import com.jg.views.CommonDialog;
import com.jg.views.SelectPicPopupWindow;
import com.jg.wxapi.WXPayEntryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 报名上传照片页，点击图片弹出选择照片方式的窗口
 *
 */

public class SignUpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that onActivityResult matches to tell a camera result from a gallery result.
     */
    public static final int REQUEST_CODE_CAMERA = 1;
    public static final int REQUEST_CODE_LOCAL = 2;
    private TextView iv_right;
    private ImageView ivBack, upload_photo;
    private TextView tvTitle;
    /**
     * Absolute path of the chosen photo. The empty string means no photo has been chosen yet, and
     * both commit and next test for it with equals("").
     */
    private String phtot_upload_path = "";

    /**
     * Base64 JPEG text of the chosen photo, made on commit and also written to SPUtils under
     * "photoUrl".
     */
    private String photoUrl = "";

    private String scName;

    private Button commitBtn;
    private String sid;
    private String price;
    private String referee;
    private String priceAdd;
    private String coachId;
    private String coachName;

    /**
     * File the camera app writes into. onSaveInstanceState keeps its path, so onActivityResult can
     * still find the file if the activity is rebuilt while the camera is open.
     */
    private File cameraFile;

    @BindView(R.id.photo_test)
    ImageView photoTest;

    /**
     * Static, so the last gallery path is shared by every instance of this activity in the
     * process.
     */
    private static String srcPath;

    private ProgressDialog dialog;

    private OKHttpService okhttpservice;

    @Override
    public int inflateContentView() {
        return R.layout.actiivty_sign_up;
    }

    @Override
    public void initView() {
        okhttpservice = OKHttpService.getInstance();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        iv_right = (TextView) findViewById(R.id.iv_right);
        ivBack = (ImageView) findViewById(R.id.iv_left_operate);
        commitBtn = (Button) findViewById(R.id.commit);
        upload_photo = (ImageView) findViewById(R.id.photo_upload);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setText("下一步");
    }

    @Override
    public void doBusiness() {
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        tvTitle.setText("报名");
        if (getIntent() != null) {
            // Each value is read from SPUtils with an empty-string default, so a missing key gives
            // "" rather than null. No extras are read from the intent itself.
            price = SPUtils.get(this, "price", "").toString();
            sid = SPUtils.get(this, "sid", "").toString();
            coachId = SPUtils.get(this, "coachId", "").toString();
            coachName = SPUtils.get(this, "coachName", "").toString();
            referee = SPUtils.get(this, "referee", "").toString();
            scName = SPUtils.get(this, "scName", "").toString();
            priceAdd = SPUtils.get(this, "priceAdd", "").toString();
            coachId = SPUtils.get(this, "coachId", "").toString();
            coachName = SPUtils.get(this, "coachName", "").toString();
        }
        commitBtn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        upload_photo.setOnClickListener(this);
        iv_right.setOnClickListener(this);
    }

    /**
     * Kept as a field so a repeat tap on commit or next closes the dialog that is already showing
     * before another one is built.
     */
    private CommonDialog dialog1 = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_upload:
                // A new popup is built on each tap and anchored to the bottom of R.id.main2. Its
                // buttons are handled by itemsOnClick.
                menuWindow = new SelectPicPopupWindow(SignUpActivity.this, itemsOnClick);
                menuWindow.showAtLocation((View) findViewById(R.id.main2), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.commit:
                if (dialog1 != null && dialog1.isShowing()) {
                    dialog1.dismiss();
                }
                dialog1 = new CommonDialog(SignUpActivity.this, "您将在【" + scName + "】预约报名", price, "去支付", priceAdd);
                // phtot_upload_path stays empty until onActivityResult records a camera or gallery
                // result. The photo is stored before the dialog shows, as its onCreate reads it.
                if (!phtot_upload_path.equals("")) {
                    photoUrl = imgToBase64(phtot_upload_path, "jpg");
                    SPUtils.put(this, "photoUrl", photoUrl);
                    dialog1.show();
                } else {
                    showToast("请先上传照片");
                }
                break;

            case R.id.iv_right:
                if (dialog1 != null && dialog1.isShowing()) {
                    dialog1.dismiss();
                }
                if (!phtot_upload_path.equals("")) {
                    Log.i("bitmap", "保存地址是：" + phtot_upload_path);
                    File f = new File(phtot_upload_path);
                    // Decoding and compressing run on a new thread, away from the UI thread. The
                    // compressed file, not the original photo, is what gets uploaded.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // ImageUtils decodes the photo with a limit of 1024 and writes it out
                            // again. A null file ends the thread without any message to the user.
                            Bitmap bit = ImageUtils.compressImageFromFile(phtot_upload_path, 1024);
                            File f = ImageUtils.compressImage(bit);
                            if (f == null) return;
                            UpImageFile(f);
                        }
                    }).start();

                } else {
                    showToast("请先上传照片");
                }
                break;
            case R.id.iv_left_operate:
                finish();
                dialog.dismiss();
                break;
        }
    }

    /**
     * Uploads the compressed photo with Constant.ordernum, but only when both the user id and the
     * token in SPUtils are non-empty. Otherwise it shows the token-expired toast. When
     * BAOMINTG_TYPE is 0 it calls BaoMingIDcardByZero and opens OrderZeroActivity on success. Any
     * other value calls BaoMingIDcard and opens WXPayEntryActivity. In both branches a response
     * code of 2 opens LoginActivity.
     */
    private void UpImageFile(File f) {
        String uid = SPUtils.get(SignUpActivity.this, Constant.userid, "").toString();
        String token = SPUtils.get(SignUpActivity.this, Constant.tokenId, "").toString();

        if (!StringUtils.isEmptyString(uid) && !StringUtils.isEmptyString(token)) {
            Log.i("passs", "报名类型" + Constant.BAOMINTG_TYPE);
            if (Constant.BAOMINTG_TYPE == 0) {
                okhttpservice.BaoMingIDcardByZero(uid, token, Constant.ordernum, f, new ResponseCallbacksing<Wappper<List<DingDanResult>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors are only reported through Notice, and the photo step
                        // stays open so the user can tap next again.
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper<List<DingDanResult>> response, int id) {
                        // The server message is shown before the success check, so failed
                        // responses show it as well.
                        Notice.InetSuccedNotice(response.msg);
                        if (response.successful()) {
                            Log.i("prive", " sss  支付完成  ");
                            // HAVEINTEGRAL is stored as both key and value, then read back only
                            // for the log line.
                            SPUtils.put(App.gainContext(), Constant.HAVEINTEGRAL, Constant.HAVEINTEGRAL);
                            String prive = SPUtils.get(App.gainContext(), Constant.HAVEINTEGRAL, "").toString();
                            Log.i("prive", " sss  支付完成  " + prive);
                            Intent intent = new Intent(SignUpActivity.this, OrderZeroActivity.class);
                            startActivity(intent);
                            // The order number is saved under "ordernum" after OrderZeroActivity
                            // has been started.
                            SPUtils.put(SignUpActivity.this, "ordernum", Constant.ordernum);
                        } else if (response.code == 2) {
                            startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                        } else {
                            // Failures other than code 2 toast the server message here. In the
                            // non-zero branch, those failures get only the Notice.
                            showToast(response.msg);
                        }
                    }
                });

            } else {
                okhttpservice.BaoMingIDcard(uid, token, Constant.ordernum, f, new ResponseCallbacksing<Wappper<BaoMingOrderNum>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper<BaoMingOrderNum> response, int id) {
                        Notice.InetSuccedNotice(response.msg);
                        if (response.successful()) {
                            // The payment screen gets a join type of "0" and the paytype_xue pay
                            // type as extras. Constant.isWebPay is cleared after it starts.
                            Intent intent = new Intent(SignUpActivity.this, WXPayEntryActivity.class);
                            intent.putExtra(WXPayEntryActivity.jointype, "0");
                            intent.putExtra(WXPayEntryActivity.paytype, WXPayEntryActivity.paytype_xue);
                            startActivity(intent);
                            Constant.isWebPay = false;
                        } else if (response.code == 2) {
                            startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                        }
                    }
                });

            }
        } else {
            showToast(R.string.token_expired);
        }
    }

    /***
     * 选择照片方式的弹窗
     */
    private SelectPicPopupWindow menuWindow;
    /**
     * Closes the popup first, then starts the camera or the gallery by button id. Any other id
     * only closes the popup.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    Log.d("lt", "take photo");
                    takePhoto();
                    break;
                case R.id.btn_pick_photo:
                    Log.d("lt", "pick photo");
                    selectPicFromLocal();
                    break;
                default:
                    break;
            }

        }
    };

    /***
     * 调用摄像头上传照片
     *
     * */
    private void takePhoto() {

        String SDState = Environment.getExternalStorageState(); // 获取外部存储设备的当前状态
        File SDFile = Environment.getExternalStorageDirectory(); // 获取外部设备SD卡的存储目录
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {// android.os.Environment.MEDIA_MOUNTED="mounted"表示外部存储设备已经成功装载，
            // 且已经知道可以读取里面存储内容,而且是可读的权限
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // Names the file by the current time in milliseconds under jiaxiao/image on external
            // storage, so each shot gets a new file. mkdirs creates the folders when they are
            // missing.
            cameraFile = new File(SDFile + "/jiaxiao/" + "image/" + System.currentTimeMillis() + ".jpg");
            Log.d("lt", "cameraFile =" + cameraFile);
            cameraFile.getParentFile().mkdirs(); // 创建目录
            // EXTRA_OUTPUT makes the camera save the full image into cameraFile. onActivityResult
            // therefore reads that file and not the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CODE_CAMERA);

        } else {
            String reason = "内存卡不存在!";
            showToast(reason);
        }

    }

    /**
     * 从本地选择图片
     */
    protected void selectPicFromLocal() {
        Intent intent;
        // Below API 19 the picker is GET_CONTENT limited to images. From 19 on it is ACTION_PICK
        // on the external images URI. onActivityResult reads the file path from the "_data" column
        // of either result.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * 把图片压缩为JPEG并转成Base64字符串
     *
     * @param imgPath
     * @param imgFormat
     * @return String，读取或压缩失败时为null
     */
    public static String imgToBase64(String imgPath, String imgFormat) {
        // If the path is null or empty, or the file cannot be decoded, bitmap stays null. compress
        // then throws, and the catch turns that into a null return. Any readable image is encoded
        // as JPEG at quality 50. Base64.DEFAULT puts line breaks into the output.
        Bitmap bitmap = null;
        if (imgPath != null && imgPath.length() > 0) {
            bitmap = readBitmap(imgPath);
        }
        ByteArrayOutputStream out = null;
        try {
            // The stream is created before compress can fail, so the flush and close in finally
            // always have a stream to work on.
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);


            out.flush();
            out.close();

            byte[] imgBytes = out.toByteArray();
            return Base64.encodeToString(imgBytes, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从文件读取图片
     *
     * @param imgPath 图片绝对路径
     * @return 读取失败时为null
     */
    private static Bitmap readBitmap(String imgPath) {
        Bitmap bitmap = null;
        try {
            // decodeFile gives null for a file it cannot decode, and any exception also leaves
            // null, so callers must handle a null bitmap.
            bitmap = BitmapFactory.decodeFile(imgPath);
        } catch (Exception e) {
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves phtot_upload_path as it was, so a photo chosen
        // earlier still counts.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA: // 调用Camera
                    Log.d("lt", "cameraFile =" + cameraFile);
                    // The preview is a reduced decode with 80 and 80 passed to BitmapUtil. Upload
                    // and commit use the full file at phtot_upload_path.
                    upload_photo.setImageBitmap(BitmapUtil.decodeSampledBitmapFromFd(cameraFile.toString(), 80, 80));
                    phtot_upload_path = cameraFile.getPath();
                    Log.i("past", "cameraFile文件路径是： =" + cameraFile.getPath());
                    break;
                case REQUEST_CODE_LOCAL: // 调用Gallery
                    Uri uri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    // The gallery returns a content URI. The file path is taken from the "_data"
                    // column of the first row, and the cursor is closed before the path is used.
                    Cursor c = cr.query(uri, null, null, null, null);
                    c.moveToFirst();
                    srcPath = c.getString(c.getColumnIndex("_data"));
                    c.close();
                    upload_photo.setImageBitmap(BitmapUtil.decodeSampledBitmapFromFd(srcPath.toString(), 80, 80));
                    phtot_upload_path = srcPath;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a started camera shot has a path to save. Gallery picks keep nothing here.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key gives null, which leaves cameraFile unset. Otherwise the field is rebuilt
        // for the camera result that arrives after the activity is recreated.
        String path = savedInstanceState.getString("cameraFile");
        if (path != null) {
            cameraFile = new File(path);
        }
    }

    public void ToSignUp(String photoUrl) {
        
    }
}
