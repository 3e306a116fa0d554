/*
 * Runs a profile form where the learner enters name, phone, ID number and city, can attach a
 * photo, and submits it through HttpEngine.updateInfo. doBusiness fills the form, either from
 * locally stored values when the "isFromWo" extra is true or from intent extras otherwise, and
 * registers the validators and click handlers. The photo button opens SelectPicPopupWindow, whose
 * itemsOnClick launches the camera or the gallery, and onActivityResult records the chosen file in
 * phtot_upload_path for the submit path. On a successful submit the five fields are written back
 * under the same SPUtils keys doBusiness reads them from.
 */
package com.jg.activity;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.bean.RegisterBean;
import com.jg.bean.Wrapper;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.utils.BitmapUtil;
import com.jg.utils.SPUtils;
import com.jg.views.SelectPicPopupWindow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.Call;

/**
 * initView must have run before doBusiness, because doBusiness and onClick use the view fields
 * assigned there without null checks.
 */
public class MyInformationActivity extends BaseActivity implements View.OnClickListener {

    private Button commitBtn;
    private TextView tvTitle, infoText;
    private ImageView backImage;
    private Intent intent;
    private EditText real_name_edit, id_card_edit, phone_nb_edit, city_edit, my_coatch;
    private LinearLayout ic_photo_view;
    private ImageView id_photo,upload_photo;
    String photoUrl,idcard,phoneNo,realName,id,city,password;
    RegisterBean registerBeans;
    AwesomeValidation mAwesomeValidation;
    /**
     * True when the "isFromWo" intent extra is set; it chooses prefill mode in doBusiness and
     * whether a successful submit closes the screen.
     */
    private Boolean isFromWo = false;
    private HttpEngine engine;
    private String coachName;


    /**
     * Request codes that onActivityResult switches on to tell a camera capture from a gallery
     * pick.
     */
    public static final int REQUEST_CODE_CAMERA = 1;
    public static final int REQUEST_CODE_LOCAL = 2;

    /**
     * Target file the camera writes into; it is saved and restored across recreation so
     * onActivityResult can still find it after the camera returns.
     */
    File cameraFile;
    /**
     * Local path of the last captured or picked image, set in onActivityResult and Base64-encoded
     * on submit; it stays null until a photo is chosen.
     */
    private String phtot_upload_path;
    private static String srcPath;
    SelectPicPopupWindow menuWindow; //弹出窗口

    @Override
    public int inflateContentView() {
        return R.layout.my_information_activity;
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        commitBtn = (Button) findViewById(R.id.my_information_activity_commit1);
        my_coatch= (EditText) findViewById(R.id.my_information_activity_my_coatch_edit);
        infoText = (TextView) findViewById(R.id.my_information_activity_info_text);
        backImage = (ImageView) findViewById(R.id.iv_left_operate);
        real_name_edit = (EditText) findViewById(R.id.my_information_activity_real_name_edit);
        phone_nb_edit = (EditText) findViewById(R.id.my_information_activity_phone_nb_edit);
        id_card_edit = (EditText) findViewById(R.id.my_information_activity_id_card_edit);
        city_edit = (EditText) findViewById(R.id.my_information_activity_city_edit);
        id_photo = (ImageView) findViewById(R.id.my_information_activity_id_photo);
        ic_photo_view = (LinearLayout) findViewById(R.id.my_information_activity_add_view);
        upload_photo = (ImageView) findViewById(R.id.my_information_activity_photo_upload);
        engine = HttpEngine.getInstance();
    }

    @Override
    public void doBusiness() {
        tvTitle.setText("完善个人信息");
        intent = getIntent();
        isFromWo = intent.getBooleanExtra("isFromWo", false);
        Log.d("lt", "isFromWo ="+isFromWo);
        // An empty stored mobile sends the user to LoginActivity; finish() does not return, so the
        // rest of this method still runs.
        phoneNo = SPUtils.get(this, "mobile", "").toString();

        if(phoneNo.equals("")){
            startActivity(new Intent(MyInformationActivity.this,LoginActivity.class));
            finish();
        }else {
            phone_nb_edit.setText(phoneNo);
        }
        // Prefill mode copies the stored values into the boxes and makes phone, coach and ID
        // read-only; the ID box is made focusable again only if the ID check fails on submit.
        if (isFromWo == true){
            realName = SPUtils.get(this, "realName", "").toString();
            idcard = SPUtils.get(this, "idCard", "").toString();
            city = SPUtils.get(this, "city", "").toString();
            coachName = SPUtils.get(this, "coachName", "").toString();
            real_name_edit.setText(realName);
            id_card_edit.setText(idcard);
            city_edit.setText(city);
            my_coatch.setText(coachName);
            phone_nb_edit.setFocusable(false);
            my_coatch.setFocusable(false);
            id_card_edit.setFocusable(false);
        }else {
            // These intent values are not the ones sent: on submit id is read again from the
            // stored "userid" and the phone comes from the edit box.
            id = intent.getStringExtra("userid");
            phoneNo = intent.getStringExtra("phone");
        }
        SpannableString styledText =
                new SpannableString("学车认证信息（必填*）");
        // In "学车认证信息（必填*）", indices 7 to 10 cover "必填*", so only those three characters turn red
        // and the closing parenthesis does not.
        styledText.setSpan(new TextAppearanceSpan(this, R.style.style_text_red), 7, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoText.setText(styledText, TextView.BufferType.SPANNABLE);

        mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        // The lookahead needs at least one non-whitespace character, so "   " fails while " a"
        // passes; the same rule is applied to all four required boxes.
        mAwesomeValidation.addValidation(this, R.id.my_information_activity_real_name_edit, "^(?=\\s*\\S).*$", R.string.validator_empty);
        mAwesomeValidation.addValidation(this, R.id.my_information_activity_phone_nb_edit, "^(?=\\s*\\S).*$", R.string.validator_empty);
        mAwesomeValidation.addValidation(this, R.id.my_information_activity_id_card_edit, "^(?=\\s*\\S).*$", R.string.validator_empty);
        mAwesomeValidation.addValidation(this, R.id.my_information_activity_city_edit, "^(?=\\s*\\S).*$", R.string.validator_empty);


        commitBtn.setOnClickListener(this);
        backImage.setOnClickListener(this);
        id_photo.setOnClickListener(this);
    }

    /**
     * 拍照
     * 将拍摄的照片存储在SDCard的jiaxiao/image目录
     * 通过指定匹配类型的Intent来调用相机
     */
    private void takePhoto() {
        // The capture is only started when external storage is mounted; otherwise a toast is shown
        // and nothing is launched.
        String SDState = Environment.getExternalStorageState();
        File SDFile = android.os.Environment.getExternalStorageDirectory();
        if(SDState.equals(Environment.MEDIA_MOUNTED))
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();

            // The file name is the current time in milliseconds, so each capture gets a new file
            // under jiaxiao/image.
            cameraFile = new File(SDFile+"/jiaxiao/image/" + System.currentTimeMillis()+".jpg");
            Log.d("lt","cameraFile ="+cameraFile);
            // The directory must exist before the camera writes the file named in EXTRA_OUTPUT.
            cameraFile.getParentFile().mkdirs();

            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            showToast("内存卡不存在!");
        }
    }

    /**
     * 从相册中选择照片
     * 通过指定匹配类型的Intent来调用相册选择文件操作
     */
    protected void selectPicFromLocal()
    {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19)
        {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        else
        {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);

    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String imgToBase64(String imgPath, String imgFormat) {
        // Reads the file, compresses it as JPEG at quality 50 and returns the bytes as Base64; any
        // exception inside the try returns null.
        Bitmap bitmap = null;
        if (imgPath != null && imgPath.length() > 0) {
            bitmap = readBitmap(imgPath);
        }
        String s = null;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // The output format is always JPEG at quality 50, whatever imgFormat is passed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            // 将bitmap放入out中,质量压缩50压缩后图片变小
            out.flush();
            out.close();

            byte[] imgBytes = out.toByteArray();

            s = Base64.encodeToString(imgBytes, Base64.DEFAULT);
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
        return s;
    }


    /**
     * 根据图片路径获得Bitmap对象
     */
    private static Bitmap readBitmap(String imgPath) {
        // Any exception from decoding is swallowed, and null is returned instead.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(imgPath);

        } catch (Exception e) {
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or picker returns here with no change, so phtot_upload_path keeps its
        // earlier value.
        if (resultCode != RESULT_OK){
            return;
        }
        switch (requestCode){
            case REQUEST_CODE_CAMERA:
                // With EXTRA_OUTPUT set the camera writes to cameraFile, so the image is read from
                // that path and not from data.
                Log.d("lt", "cameraFile =" + cameraFile);
                //展示图片效果
                upload_photo.setImageBitmap(BitmapUtil.decodeSampledBitmapFromFd
                        (cameraFile.toString(), 80, 80));
                phtot_upload_path = cameraFile.toString();
                break;
            case REQUEST_CODE_LOCAL:
                // The returned content Uri is queried for its "_data" column to get a file path
                // that the decoder and imgToBase64 can open.
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();
                Cursor c = cr.query(uri, null, null, null, null);
                c.moveToFirst();
                srcPath = c.getString(c.getColumnIndex("_data"));
                c.close();
                //展示图片效果
                upload_photo.setImageBitmap(BitmapUtil.decodeSampledBitmapFromFd(srcPath.toString(), 80, 80));
                phtot_upload_path = srcPath;

                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera activity can cause this activity to be recreated; keeping the path lets
        // onRestoreInstanceState rebuild cameraFile before onActivityResult needs it.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("cameraFile");
        if (path != null) {
            cameraFile = new File(path);
        }
    }

    /**
     * Accepts 15 digits, 18 digits, or 17 digits followed by X, x, Y or y; for example 17 digits
     * ending in "x" passes, 16 digits fails all three forms, and null returns false.
     */
    public static boolean isIDCard(String IDCard)
    {
        boolean result = false;
        if(IDCard != null)
        {
            String IDCardRegex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)";
            result = IDCard.matches(IDCardRegex);
        }
        return result;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.my_information_activity_id_photo:
                //点击自动弹出选择照片方式的窗口
                // 实例化SelectPicPopupWindow//监听器
                menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                // 显示窗口
                menuWindow.showAtLocation((View) this.findViewById(R.id.main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                break;
            case R.id.my_information_activity_commit1:
                // The "fill in your details" toast appears only when ID, name and city are all
                // empty; if any one is filled, the code goes on to the validators.
                if (TextUtils.isEmpty(id_card_edit.getText().toString()) && TextUtils.isEmpty(real_name_edit.getText().toString())
                        && TextUtils.isEmpty(city_edit.getText().toString())){
                    showToast("请认真填写个人信息！");
                }else {
                    // The user id always comes from the stored "userid" value here, replacing
                    // whatever doBusiness took from the intent.
                    id=SPUtils.get(this,"userid","").toString();
                    photoUrl = imgToBase64(phtot_upload_path,"jpg");
                    String phoneNB =phone_nb_edit.getText().toString();
                    String real_name  = real_name_edit.getText().toString();
                    if (null == phoneNB) {
                        phoneNB = "";
                    }
                    if (null == real_name) {
                        real_name      = "";
                    }

                    // Submission needs both the non-blank validators and isIDCard to pass; the
                    // request is sent only when both succeed.
                    if (mAwesomeValidation.validate()){

                        if (isIDCard(id_card_edit.getText().toString())){
                            // The response callback reads the edit boxes again when it runs, so
                            // the values stored are those on screen at that moment.
                            engine.updateInfo(id, phoneNB, real_name, id_card_edit.getText().toString(), city_edit.getText().toString(), my_coatch.getText().toString(), "", new ResponseCallback<Wrapper>() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    Toast.makeText(MyInformationActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(Wrapper wrapper, int i) {
                                    Log.d("lt", "wrapper =" + wrapper.status + "---" + wrapper.msg.toString() + "\r\ndata =" + wrapper.data);
                                    // Status 0 counts as success; the fields are then stored under
                                    // the keys doBusiness reads in prefill mode, so the next visit
                                    // shows them.
                                    if (wrapper.status == 0) {
                                        showToast("提交成功，请勿重复提交！");
                                        SPUtils.put(MyInformationActivity.this, "idCard", id_card_edit.getText().toString());
                                        SPUtils.put(MyInformationActivity.this, "realName", real_name_edit.getText().toString());
                                        SPUtils.put(MyInformationActivity.this, "city", city_edit.getText().toString());
                                        SPUtils.put(MyInformationActivity.this, "mobile", phone_nb_edit.getText().toString());
                                        SPUtils.put(MyInformationActivity.this, "coachName", my_coatch.getText().toString());
                                        // Only in prefill mode does success close the screen;
                                        // otherwise the form stays open after the toast.
                                        if(isFromWo==true) {
                                            MyInformationActivity.this.finish();
                                        }
                                    }
                                }
                            });
                        }else if (!isIDCard(id_card_edit.getText().toString())) {
                            CharSequence idcard = getResources().getString(R.string.idcard_confirm);
                            // The box may have been made non-focusable in prefill mode, so focus
                            // is re-enabled before moving to it and showing the error.
                            id_card_edit.setFocusable(true);
                            id_card_edit.setFocusableInTouchMode(true);
                            id_card_edit.requestFocus();
                            id_card_edit.requestFocusFromTouch();
                            id_card_edit.setError(idcard);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 为弹出窗口实现监听类
     * 监听选择照片的两种方式
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup is dismissed before the chosen action, so it is closed when the camera or
            // picker screen opens.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    Log.d("lt","take photo");
                    takePhoto();
                    break;
                case R.id.btn_pick_photo:
                    Log.d("lt","pick photo");
                    selectPicFromLocal();
                    break;
                default:
                    break;
            }
        }
    };
}
