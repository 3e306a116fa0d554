/*
 * Shows a refund request screen for an order passed in as a serialized bean. The user picks one of
 * five refund reasons from a bottom sheet, writes a note of up to 50 characters and chooses up to
 * three evidence photos. The reason number lives in tuikuan_case and the chosen photo paths in
 * path; the sheet and the image picker fill them, and the commit row reads them. On commit the
 * photos are resolved to MediaStore content URIs, copied and compressed, then sent with the
 * Base64-encoded reason and note through okHttpService.uploadTuikuanImg; success opens the order
 * list screen. Touch dispatch and a layout listener hide the keyboard on outside taps and hide the
 * commit bar while the keyboard is up.
 */
package com.jg.activity.mine;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.jg.R;
import com.jg.activity.OrderBzActivity;
import com.jg.base.BaseActivity;
import com.jg.bean.mine.BanKaDetailsBean;
import com.jg.bean.mine.ImgBean;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.pay.Base64;
import com.jg.share.UIUtil;
import com.jg.utils.SPUtils;
import com.jg.utils.mine.GlideLoader;
import com.nanchen.compresshelper.CompressHelper;
import com.nanchen.compresshelper.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//申请退款
public class TuiKuanActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_tuikuan_money)
    TextView tvTuikuanMoney;
    @BindView(R.id.tv_tuikuan_money_)
    TextView tvTuikuanMoney_;
    @BindView(R.id.tv_tuikuanshuoming)
    TextView tvTuikuanshuoming;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    @BindView(R.id.tv_desc)
    EditText tvDesc;
    @BindView(R.id.rl_commit)
    RelativeLayout rl_commit;

    @BindView(R.id.tv_tuikuan_title)
    TextView tv_tuikuan_title;
    @BindView(R.id.tv_feiyong)
    TextView tv_feiyong;
    @BindView(R.id.tv_tuikuan_case_desc)
    TextView tv_tuikuan_case_desc;
    @BindView(R.id.rl_tuikuan)
    RelativeLayout rl_tuikuan;
    @BindView(R.id.iv_tuikuan)
    ImageView iv_tuikuan;
    /**
     * Rows of the reason bottom sheet. These, the tvCase fields and rlClose are only set by
     * initInflateView, so they stay null until the sheet has been opened once and are rebound to
     * new views each time it opens.
     */
    private RelativeLayout rl_tuikuan_case1;
    private RelativeLayout rl_tuikuan_case2;
    private RelativeLayout rl_tuikuan_case3;
    private RelativeLayout rl_tuikuan_case4;
    private RelativeLayout rl_tuikuan_case5;
    protected TextView tvCase1;
    protected TextView tvCase2;
    protected TextView tvCase3;
    protected TextView tvCase4;
    protected TextView tvCase5;
    protected RelativeLayout rlClose;
    /**
     * Order details taken from the launching intent's "data" extra in initView; doBusiness reads
     * them for display and the commit handler reads the order number.
     */
    private BanKaDetailsBean.DataBean data;
    /**
     * Passed to the image picker and checked in onActivityResult, so only the picker's result
     * updates the photo list.
     */
    public static final int REQUEST_CODE = 123;
    private ImageConfig imageConfig;
    /**
     * Selected photo paths. The same list object is handed to the picker as its starting selection
     * and refilled in place by onActivityResult, then read by compressImg on commit.
     */
    private ArrayList<String> path = new ArrayList<>();
    private String uid;
    private String token;
    private int tuikuan_case = 0;//标识用户选择退款的哪个case（1/2/3/4/5）
    private Dialog dialog;
    private AwesomeValidation mAwesomeValidation;
    /**
     * Created fresh on each commit tap and dismissed on every early return and in both network
     * callbacks.
     */
    private ProgressDialog dialogP;

    @Override
    public int inflateContentView() {
        return R.layout.activity_tui_kuan;
    }

    @Override
    public void initView() {
        tvTitle.setTextColor(Color.WHITE);
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); //限制软键盘自动弹出

        // Credentials kept in shared preferences are sent with the upload request.
        uid = (String) SPUtils.get(TuiKuanActivity.this, "userid", "");
        token = (String) SPUtils.get(TuiKuanActivity.this, "tokenId", "");
        // The launching intent must carry extras; a missing "data" entry leaves data null, which
        // doBusiness tolerates.
        data = (BanKaDetailsBean.DataBean) getIntent().getExtras().getSerializable("data");
        /*表单校验*/
        mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        mAwesomeValidation.addValidation(this, R.id.tv_desc, "", R.string.validator_empty);

        // Installs the 50-character limit on the note field.
        getUserSay();

        // Runs on every layout pass of the window, so the commit bar's visibility follows the
        // keyboard as it opens and closes.
        tvDesc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取界面可视区高度
                Rect rect = new Rect();
                tvDesc.getWindowVisibleDisplayFrame(rect);
                // The gap between the root view height and the visible frame is taken as the
                // keyboard height. For example, a 1920 px root with a visible frame of 1100 px
                // gives 820, above the 500 px threshold, so the commit bar is hidden; a small gap
                // left by system bars keeps it shown.
                int navigationBarHeight = tvDesc.getRootView().getHeight() - (rect.bottom - rect.top);//判断软键盘是否弹起
                if (navigationBarHeight > 500) {
                    rl_commit.setVisibility(View.GONE);
                } else {
                    rl_commit.setBackgroundColor(Color.WHITE);
                    rl_commit.setVisibility(View.VISIBLE);
                    rl_commit.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        });
        // The cursor stays hidden until the first touch on the field.
        tvDesc.setCursorVisible(false);//不显示光标
        tvDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvDesc.setCursorVisible(true);
                // Returning false lets the EditText still handle the touch, so focus and keyboard
                // behave normally.
                return false;
            }
        });
    }

    /**
     * Looks up the sheet's five reason rows, their labels and the close row in the freshly
     * inflated layout, and routes all their clicks to onClick; a row and its label select the same
     * reason.
     */
    public void initInflateView(View v) {
        tvCase1 = (TextView) v.findViewById(R.id.tv_case1);
        tvCase1.setOnClickListener(this);
        tvCase2 = (TextView) v.findViewById(R.id.tv_case2);
        tvCase2.setOnClickListener(this);
        tvCase3 = (TextView) v.findViewById(R.id.tv_case3);
        tvCase3.setOnClickListener(this);
        tvCase4 = (TextView) v.findViewById(R.id.tv_case4);
        tvCase4.setOnClickListener(this);
        tvCase5 = (TextView) v.findViewById(R.id.tv_case5);
        tvCase5.setOnClickListener(this);
        rlClose = (RelativeLayout) v.findViewById(R.id.rl_close);
        rlClose.setOnClickListener(this);

        rl_tuikuan_case1 = (RelativeLayout) v.findViewById(R.id.rl_tuikuan_case1);
        rl_tuikuan_case2 = (RelativeLayout) v.findViewById(R.id.rl_tuikuan_case2);
        rl_tuikuan_case3 = (RelativeLayout) v.findViewById(R.id.rl_tuikuan_case3);
        rl_tuikuan_case4 = (RelativeLayout) v.findViewById(R.id.rl_tuikuan_case4);
        rl_tuikuan_case5 = (RelativeLayout) v.findViewById(R.id.rl_tuikuan_case5);
        rl_tuikuan_case1.setOnClickListener(this);
        rl_tuikuan_case2.setOnClickListener(this);
        rl_tuikuan_case3.setOnClickListener(this);
        rl_tuikuan_case4.setOnClickListener(this);
        rl_tuikuan_case5.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // Without the order bean the labels keep their layout text.
        if (data != null) {
            tvTitle.setText(data.getOrder_name());//课程名称
            tv_tuikuan_title.setText(data.getOrder_name());//课程名称
            tvOrderNum.setText(data.getOrder_on() + "");//订单号
            tvTuikuanMoney.setText(data.getTotal_money() + "");//退款金额
            tvTuikuanMoney_.setText(data.getMax_refund() + "");//最大退款金额
            tv_feiyong.setText(data.getTemp_cost() + "");//暂扣费用
        }
    }

    /**
     * Handles the header back button, the two views that open the reason sheet, the photo picker,
     * the note row and the commit row.
     */
    @OnClick({R.id.iv_left_operate, R.id.iv_tuikuan, R.id.tv_upload, R.id.rl_commit, R.id.rl4, R.id.rl5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.rl4:
            case R.id.iv_tuikuan://退款
                chooseTuiKuanCase();
                break;
            case R.id.rl5://用户说
                // Only marks the note field focusable; it does not request focus or open the
                // keyboard.
                tvDesc.setFocusable(true);
                break;
            case R.id.tv_upload:
                // Builds a multi-select picker capped at three images with a camera option.
                // Selected thumbnails are shown in llContainer, and the current path list is
                // passed as the starting selection.
                imageConfig = new ImageConfig.Builder(new GlideLoader())
                        // 设置状态栏颜色
                        .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                        // 设置标题栏颜色
                        .titleBgColor(getResources().getColor(R.color.titleBlue))
                        // 设置标题栏完成按钮文字颜色
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        // 设置标题栏文字颜色
                        .titleTextColor(getResources().getColor(R.color.white))
                        .mutiSelect() // 设置多选模式
                        .mutiSelectMaxSize(3)//设置多选限制，最多3张
                        .setContainer(llContainer, 3, true)//是动态添加到指定容器中，创建ImageView来展示选中的图片
                        .pathList(path)//用来支持多选和重新更改
                        .filePath("/temp")// 设置照相的路径
                        .showCamera() // 显示相机
                        .requestCode(REQUEST_CODE)
                        .build();
                ImageSelector.open(TuiKuanActivity.this, imageConfig);   // 启动图片选择器
                break;
            case R.id.rl_commit://我要退款
                // Checks run in order: reason chosen, photos compressed, at least one photo. Each
                // failure dismisses the progress dialog and returns before any request is sent.
                dialogP = new ProgressDialog(TuiKuanActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
                UIUtil.showProgressDialog(dialogP);

                // Each reason number from 1 to 5 has its own branch for the reason text sent to
                // the server; 0 means the sheet was never used to pick one.
                String system_type = null;
                if (tuikuan_case == 1) {
                    system_type = "";
                } else if (tuikuan_case == 2) {
                    system_type = "";
                } else if (tuikuan_case == 3) {
                    system_type = "";
                } else if (tuikuan_case == 4) {
                    system_type = "";
                } else if (tuikuan_case == 5) {
                    system_type = "";
                } else if (tuikuan_case == 0) {//没有选择退款原因，提示并退出
                    showToast("");
                    UIUtil.dismissProgressDialog(dialogP);
                    return;
                }
                // Any exception while resolving or compressing a photo leaves pathList null, which
                // is then reported as a failure below.
                List<String> pathList = null;
                try {//try语句返回的是compress的list
                    pathList = compressImg();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (pathList == null) {//压缩失败，提示并退出
                    showToast("");
                    UIUtil.dismissProgressDialog(dialogP);
                    return;
                } else {
                    if (pathList.size() == 0) {//没有选择证据照片，提示并退出
                        showToast("");
                        UIUtil.dismissProgressDialog(dialogP);
                        return;
                    }
                }
                // The reason and the note are Base64-encoded from their bytes in the platform
                // default charset before sending.
                system_type = Base64.encode(system_type.getBytes());
                String user_say = tvDesc.getText().toString().trim();
                if (TextUtils.isEmpty(user_say)) {
                    user_say = "";
                }
                user_say = Base64.encode(user_say.getBytes());
                // Sends the compressed copies, not the original files, together with the order
                // number from the intent bean.
                okHttpService.uploadTuikuanImg(uid, token, data.getOrder_on(), system_type, user_say, pathList, new ResponseCallback<ImgBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtil.dismissProgressDialog(dialogP);
                        showToast(e.toString());
                    }

                    @Override
                    public void onResponse(ImgBean response, int id) {
                        UIUtil.dismissProgressDialog(dialogP);
                        // A code of "0" counts as success and opens the order list with type "6"
                        // and a marker saying the request came from this screen; this screen is
                        // not finished and stays on the back stack.
                        if (TextUtils.equals("0", response.getCode())) {
                            showToast("");
                            Intent intent = new Intent(TuiKuanActivity.this, OrderBzActivity.class);
                            intent.putExtra("baomin_type", "6");
                            intent.putExtra("from", "TuiKuanActivity");
                            startActivity(intent);
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /*点击“退款”*/
    private void chooseTuiKuanCase() {
        // A new dialog and layout are built on each call, so the label highlighting starts from
        // the layout defaults while tuikuan_case keeps any earlier choice.
        dialog = new Dialog(TuiKuanActivity.this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(TuiKuanActivity.this).inflate(R.layout.dialog_choose_tuikuan_case, null);
        initInflateView(inflate);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity, full width and zero decor padding make the dialog appear as an
        // edge-to-edge action sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /*退款case选择*/
    @Override
    public void onClick(View v) {
        // Each branch records the reason number, highlights only the matching label and shows that
        // reason's text on the main screen. The sheet stays open until the close row is tapped.
        if (v.getId() == R.id.rl_tuikuan_case1 || v.getId() == R.id.tv_case1) {
            tuikuan_case = 1;
            tvCase1.setBackgroundResource(R.drawable.btn_choose);
            tvCase2.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase3.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase4.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase5.setBackgroundResource(R.drawable.btn_unchoose);
            tv_tuikuan_case_desc.setText(R.string.tuikuan_case1);
        } else if (v.getId() == R.id.rl_tuikuan_case2 || v.getId() == R.id.tv_case2) {
            tuikuan_case = 2;
            tvCase1.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase2.setBackgroundResource(R.drawable.btn_choose);
            tvCase3.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase4.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase5.setBackgroundResource(R.drawable.btn_unchoose);
            tv_tuikuan_case_desc.setText(R.string.tuikuan_case2);
        } else if (v.getId() == R.id.rl_tuikuan_case3 || v.getId() == R.id.tv_case3) {
            tuikuan_case = 3;
            tvCase1.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase2.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase3.setBackgroundResource(R.drawable.btn_choose);
            tvCase4.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase5.setBackgroundResource(R.drawable.btn_unchoose);
            tv_tuikuan_case_desc.setText(R.string.tuikuan_case3);
        } else if (v.getId() == R.id.rl_tuikuan_case4 || v.getId() == R.id.tv_case4) {
            tuikuan_case = 4;
            tvCase1.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase2.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase3.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase4.setBackgroundResource(R.drawable.btn_choose);
            tvCase5.setBackgroundResource(R.drawable.btn_unchoose);
            tv_tuikuan_case_desc.setText(R.string.tuikuan_case4);
        } else if (v.getId() == R.id.rl_tuikuan_case5 || v.getId() == R.id.tv_case5) {
            tuikuan_case = 5;
            tvCase1.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase2.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase3.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase4.setBackgroundResource(R.drawable.btn_unchoose);
            tvCase5.setBackgroundResource(R.drawable.btn_choose);
            tv_tuikuan_case_desc.setText(R.string.tuikuan_case5);
        } else if (v.getId() == R.id.rl_close) {
            dialog.dismiss();
        }
    }

    /*选择上传的照片*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancellations and empty results, so a cancelled picker
        // keeps the previous selection.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // 获取返回的图片列表
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // Clearing and refilling, instead of reassigning, keeps the same list object the
            // picker config was given, so the next picker opens with this selection.
            path.clear();
            path.addAll(pathList);
        }
    }

    /*压缩图片*/
    private List<String> compressImg() throws Exception {
        // Each chosen path is resolved to a content URI, copied to a temporary file, and that copy
        // is compressed. The returned paths keep the selection order, and the list is empty when
        // no photos were picked.
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) {
            Uri imageContentUri = getImageContentUri(this, path.get(i));
            File compressedImageFile = FileUtil.getTempFile(this, imageContentUri);
            File file = CompressHelper.getDefault(this).compressToFile(compressedImageFile);
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /*通过ContentProvider获取图片的content uri*/
    private Uri getImageContentUri(Context context, String path) {
        // Looks up the image row whose DATA column equals the given file path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{""}, MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);
        Uri baseUri = Uri.parse("content://media/external/images/media");
        // A matching row yields the base media URI with the row id appended. Otherwise a new row
        // holding the path is inserted and the URI returned by the insert is used.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(""));
            // The cursor is closed on both branches before returning.
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    private void getUserSay() {
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text beyond 50 characters is cut off with a warning; pasting 60 characters keeps
                // the first 50.
                if (s.length() > 50) {
                    showToast("输入内容过长");
                    Editable edit = s.delete(50, s.length());
                    // Setting the text fires this watcher again, but the length is then 50, so it
                    // stops after that pass.
                    tvDesc.setText(edit.toString());
                }
            }
        };
/*添加监听*/
        tvDesc.addTextChangedListener(mTextWatcher);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, so moves and lifts pass through unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // If the keyboard was actually hidden, the touch is consumed. If it was already
                // closed, the touch goes on to its target as usual.
                if (hideInputMethod(this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds, compared in window coordinates. Edges are exclusive: for a field at left 20 with
     * width 300, right is 320, so a touch at x 320 counts as outside.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            /*获取输入框当前的location位置*/
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                /*点击位置在输入框的区域内（这里是因为：当输入框有焦点的时候，点击它的内部不会隐藏键盘。）*/
                return false;
            } else {
                /*点击位置不在输入框的区域内（这里是因为：当输入框有焦点的时候，点击它的外部隐藏键盘。）*/
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the input method manager's result, which is true when the system reports that the
     * keyboard was hidden.
     */
    public Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 隐藏软键盘
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        tvDesc.setCursorVisible(false);//不显示光标
        return false;
    }
}
