/*
 * Runs one driving-theory question session and keeps its counters, its wrong-question marks and
 * the server in step. The caller picks the mode and the subject through intent extras. In order
 * mode the question groups are fetched from the server and flattened, in order, into the static
 * projectQuestionList. A ViewPager adapter is built over that list. Fragments, the popup and the
 * server callbacks report back through one Handler using integer message codes (1, 2, 4, 5, 7),
 * and the handler updates the counter TextViews, which are the only running record of right and
 * wrong answers. On destroy the totals are passed to the subject fragment's handler, and the
 * answer or wrong-question records are uploaded.
 */
package com.jg.car;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jg.R;
import com.jg.activity.GradeActivity;
import com.jg.activity.PraticeActivity;
import com.jg.base.BaseActivity;
import com.jg.beam.ProOnlyOrder;
import com.jg.beam.ProOrderAndRandom;
import com.jg.beam.Prodid;
import com.jg.beam.ProjectQuestion;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.fragment.ProjectTestFragment;
import com.jg.fragment.ProjectTestFragmentFout;
import com.jg.push.ExampleUtil;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.views.MSGCountTimeView;
import com.jg.views.SelectOrderQuestionPopupWindow;
import com.jg.views.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements three callback sets: TestCarCallBack, through snapToScreen, to move the pager; the
 * two-button dialog, through cancel and confirm; and the three-button dialog, through
 * confirmThere, cancelThere and reset.
 */
public class TestCarOrderActivity extends BaseActivity implements TestCarCallBack, SimpleDialog.DialogOnClick, SimpleDialog.DialogThereOnClick {
    /**
     * Intent extra key for the mode. Its value is one of practiceTest, OrderTest, CharterTest or
     * ErrorTest, and it falls back to randomTest (0) when the extra is absent.
     */
    public static final String PRACTTICE_TEST = "randomTest";
    /**
     * Subject codes. They are read from the PROJECTTYPE extra, copied into toprojectType and sent
     * to the server as strings such as "0" or "1".
     */
    public static final int projiect_one = 0;
    public static final int projiect_four = 1;
    /**
     * These mode codes travel in a different extra than the subject codes, so practiceTest and
     * projiect_four can both be 1 without clashing.
     */
    public static final int practiceTest = 1;
    public static final int OrderTest = 2;
    public static final int CharterTest = 3;
    public static final int ErrorTest = 4;
    public static final String PROJECTTYPE = "projectType";
    /**
     * Static, so every instance shares it. Each new instance overwrites it in initView, including
     * the one started by handler code 7.
     */
    public static int projectType;
    public static final String PROJECT__QUESTION = "project_question";
    public static final String PROJECT_AUTO_ERROR = "PROJECT_AUTO_ERROR";
    public static final int randomTest = 0;
    /**
     * Shared flattened question list. The pager adapter, the page listener, the error-mode removal
     * paths and the popup all read or change this same list. A successful order load clears and
     * refills it; 2500 is only an initial capacity.
     */
    public static List<ProjectQuestion> projectQuestionList = new ArrayList<ProjectQuestion>(2500);
    public static List<Prodid> prodidQuestionList = new ArrayList<>();
    List<String> carNames = new ArrayList<String>();
    FragmentPagerAdapter adapter;
    @BindView(R.id.other_back)
    ImageView otherBack;
    @BindView(R.id.other_text_error_question)
    TextView otherTextErrorQuestion;
    @BindView(R.id.other_right_text_quetion)
    TextView otherRightTextQuetion;
    @BindView(R.id.title_error_text)
    TextView titleErrorText;
    @BindView(R.id.title_error_img)
    ImageView titleErrorImg;
    ViewPager viewpager;
    @BindView(R.id.pro_pracice_back_img)
    ImageView proPraciceBackImg;
    @BindView(R.id.pro_test_bottom_icon)
    ImageView proTestBottomIcon;
    @BindView(R.id.pro_test_bottom_text_two)
    TextView proTestBottomTextTwo;
    @BindView(R.id.pro_test_bottom_did_question)
    TextView pro_test_bottom_did_question;
    @BindView(R.id.pro_test_bottom_text_there)
    TextView proTestBottomTextThere;
    @BindView(R.id.pro_test_bottom_text_sum)
    TextView pro_test_bottom_text_sum;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.pro_kemu_answer_title_layout)
    LinearLayout proKemuAnswerTitleLayout;
    @BindView(R.id.MSGCTV)
    MSGCountTimeView msgCountTimeView;
    @BindView(R.id.pratice_commit_layout)
    LinearLayout pratice_commit_layout;
    @BindView(R.id.pratice_text_error_question)
    TextView pratice_text_error_question;
    @BindView(R.id.pratice_text_right_question)
    TextView pratice_text_right_question;
    @BindView(R.id.question_btn_layout)
    LinearLayout questionBtnLayout;
    private SelectOrderQuestionPopupWindow menuWindow;
    Context context;
    @BindView(R.id.pro_other_anser_layout)
    LinearLayout pro_other_anser_layout;
    @BindView(R.id.pro_test_anser_layout)
    LinearLayout pro_test_anser_layout;
    private ProOrderAndRandom proOrderAndRandom;
    private ProOnlyOrder proOrderQuestion;
    private List<ProjectQuestion> projects = new ArrayList<>();
    private List<Question> questionList;
    /**
     * Subject code used in requests and restarts. doBusiness copies it from projectType, and it
     * stays 0 when projectType is neither 0 nor 1.
     */
    int toprojectType = 0;
    /**
     * Cleared once the too-many-wrong prompt has been shown, so the prompt appears at most once
     * per activity.
     */
    private boolean showWindows = true;
    private int TestType;
    private int right_question = 0;
    /**
     * Counts only the wrong answers reported to handler code 1. The prompt threshold checks it and
     * nothing resets it.
     */
    private int error_question = 0;
    private int num = 0;
    /**
     * Index of the page now shown. The page listener and snapToScreen set it, and the title toggle
     * uses it to pick which question to add or remove.
     */
    private int mposition = 0;
    /**
     * Subject one earns 1 point per right answer and subject four earns 2. For example, 40 right
     * answers in subject four give a score of 80, which is passed to GradeActivity.
     */
    private int project_one_score = 0;
    private int project_four_score = 0;
    private Handler handler;
    /**
     * Filled from the countdown view's text, but only in confirm and cancelThere.
     */
    private String testTime;
    boolean isAddError = true;
    private SimpleDialog simpleDialog;
    boolean isUserError = true;
    private String deviceid;
    boolean isJion = true;


    @Override
    public int inflateContentView() {
        return R.layout.activity_test_car;
    }

    TestCarCallBack testCarCallBack;
    TestCarController testCarController;

    /**
     * Reads the mode and the subject from the intent and creates the controller. When both extras
     * are missing, both default to 0, which gives randomTest mode for subject one. testCarCallBack
     * is kept as this so the adapter can call snapToScreen back.
     */
    @Override
    public void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        TestType = getIntent().getIntExtra(PRACTTICE_TEST, randomTest);
        projectType = getIntent().getIntExtra(PROJECTTYPE, randomTest);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        testCarController = new TestCarController(this);
        testCarCallBack = this;
    }

    private ProgressDialog dialogs;

    @Override
    public void doBusiness() {
        // The dialog cannot be dismissed by the user. In order mode the two order-request
        // callbacks close it, and other modes close it right after the switch below.
        dialogs = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        dialogs.setMessage("正加载中...");
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.setCancelable(false);
        dialogs.show();
        // Maps the incoming subject to toprojectType. Any value other than 0 or 1 leaves it at its
        // default of 0.
        if (projectType == projiect_one) {
            toprojectType = projiect_one;
            Log.i("prodid", "调入时候收到的是：projiect_one0");
        } else if (projiect_four == projectType) {
            toprojectType = projiect_four;
            Log.i("prodid", "调入时候收到的是：projiect_four1");
        }
        // Requests are keyed by user id once logged in, and by device id otherwise. AddError,
        // OutError, OutError2 and onDestroy make the same choice.
        if (Constant.IsLogin()) {
            deviceid = ConstantPlay.getUserid();
        } else {
            deviceid = ExampleUtil.getDeviceId();
        }

        // The listener and the handler must exist before the adapter is built in the order
        // callback, because that adapter is given this handler.
        ViewpagerListener();
        initHandler();
        // Only OrderTest does work here. The other cases leave the pager without an adapter in
        // this method.
        switch (TestType) {
            case practiceTest:
                break;
            case OrderTest:
                Log.i("test", "网络请求顺序练习");
                // Order mode hides the hand-in bar and shows the running right and wrong counters
                // in its place.
                pratice_commit_layout.setVisibility(View.GONE);
                pro_other_anser_layout.setVisibility(View.VISIBLE);
                pro_test_anser_layout.setVisibility(View.GONE);
                // Asks for the ordered question groups for this identity and subject. The dialog
                // stays up until one of the two callbacks dismisses it.
                okHttpService.ProPraticeQuestionByOrder(deviceid, String.valueOf(toprojectType), "0", new ResponseCallbacksing<Wappper<ProOnlyOrder>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Notice.InetErrorNotice(e.toString());
                        dialogs.dismiss();
                    }

                    @Override
                    public void onResponse(Wappper<ProOnlyOrder> proOrderQuestionWappper, int id) {
                        Notice.InetSuccedNotice(proOrderQuestionWappper.msg);
                        dialogs.dismiss();
                        // The question-list button is shown even when the server reports failure.
                        questionBtnLayout.setVisibility(View.VISIBLE);
                        if (proOrderQuestionWappper.successful()) {
                            proOrderQuestion = proOrderQuestionWappper.data;
                            projectQuestionList.clear();
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int l = 0; l < proOrderQuestion.getInfo().get(0).getInfo().size(); l++) {
                                stringBuilder.append(proOrderQuestion.getInfo().get(0).getInfo().get(l).getIscorrect());
                            }
                            // Flattens the groups in server order. With group sizes 3 and 2,
                            // indices 0–2 belong to group 0 and indices 3–4 to group 1.
                            // initPopwindowArrayList depends on this same order.
                            for (int i = 0; i < proOrderQuestion.getInfo().size(); i++) {
                                projectQuestionList.addAll(proOrderQuestion.getInfo().get(i).getInfo());
                            }
                            Log.i("huoqu", "顺序练习总条数是：" + projectQuestionList.size());
                            // The adapter receives the handler so its pages can post answer
                            // results (code 1) and error-set changes back here.
                            adapter = new TestCarFragmentAdapter(getSupportFragmentManager(), testCarCallBack, testCarController, TestType, projectQuestionList,handler);
                            Notice.InetSuccedNotice("请求到题目数据是：" + projectQuestionList.toString());
                            // The total is stored as plain digits because onPageSelected and
                            // handler code 2 parse it back with Integer.valueOf.
                            pro_test_bottom_text_sum.setText(projectQuestionList.size() + "");
                            viewpager.setAdapter(adapter);
                            // The server's error and correct counts seed the counters, which
                            // handler code 1 later parses and increments. They must therefore be
                            // integer strings.
                            otherTextErrorQuestion.setText(proOrderQuestion.getErrors());
                            otherRightTextQuetion.setText(proOrderQuestion.getCorrects());
                            // Sets the add/remove toggle for the first question here, because the
                            // page listener does not fire for the page shown initially.
                            if (projectQuestionList != null && projectQuestionList.size() > 0) {
                                Log.i("pushs", "设置初始化彦四");
                                // An isinerror value of "1" means the question is already in the
                                // wrong-question set, so the label offers removal.
                                if ("1".equals(projectQuestionList.get(0).getIsinerror())) {
                                    titleErrorImg.setImageResource(R.mipmap.icon_sxdt_yjrcuti);
                                    titleErrorText.setTextColor(getResources().getColor(R.color.app_theme));
                                    titleErrorText.setText("移出错题集");
                                } else {
                                    titleErrorImg.setImageResource(R.mipmap.icon_sxdt_jrcuti);
                                    titleErrorText.setTextColor(getResources().getColor(R.color.app_grey));
                                    titleErrorText.setText("加入错题集");
                                }
                            }
                            if (proOrderQuestion != null) {
                                initPopwindowArrayList();
                            }
                        } else {
                            showToast(proOrderQuestionWappper.msg);
                        }
                    }
                });
                break;
            case CharterTest:

                break;
            case ErrorTest:
                break;
        }
        // Modes other than order never start a request, so the loading dialog is closed at once.
        if (TestType != OrderTest) {
            dialogs.dismiss();
        }

    }

    /**
     * Splits the flattened list back into its server groups as half-open [start, end) ranges built
     * from cumulative sizes. With sizes 10, 20, 30, 40 and 5, the ranges are [0,10), [10,30),
     * [30,60), [60,100) and [100,105). At least four groups are required, since groups 1–3 are
     * read without a size check. Groups after the eighth are not given a range.
     */
    private void initPopwindowArrayList() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //题目
        int startquestion = 0;
        int endquestion = proOrderQuestion.getInfo().get(0).getInfo().size();
        int startquestion1 = endquestion;
        int endquestion1 = endquestion + proOrderQuestion.getInfo().get(1).getInfo().size();
        int startquestion2 = endquestion1;
        int endquestion2 = endquestion1 + proOrderQuestion.getInfo().get(2).getInfo().size();
        int startquestion3 = endquestion2;
        int endquestion3 = endquestion2 + proOrderQuestion.getInfo().get(3).getInfo().size();
        // Groups 4–7 default to the empty range 0..0 when the response has fewer groups.
        int startquestion4 = 0;
        int endquestion4 = 0;
        int startquestion5 = 0;
        int endquestion5 = 0;
        int startquestion6 = 0;
        int endquestion6 = 0;
        int startquestion7 = 0;
        int endquestion7 = 0;
        if (proOrderQuestion.getInfo().size() > 4) {
            startquestion4 = endquestion3;
            endquestion4 = endquestion3 + proOrderQuestion.getInfo().get(4).getInfo().size();
        }
        if (proOrderQuestion.getInfo().size() > 5) {
            startquestion5 = endquestion4;
            endquestion5 = startquestion5 + proOrderQuestion.getInfo().get(5).getInfo().size();
        }
        if (proOrderQuestion.getInfo().size() > 6) {
            startquestion6 = endquestion5;
            endquestion6 = startquestion6 + proOrderQuestion.getInfo().get(6).getInfo().size();
        }
        if (proOrderQuestion.getInfo().size() > 7) {
            startquestion7 = endquestion6;
            endquestion7 = startquestion7 + proOrderQuestion.getInfo().get(7).getInfo().size();
        }
        // The ranges are applied to TestCarFragment.projectQuestionList, so they line up only when
        // that list holds the same groups in the same flattened order. subList returns views of
        // that list, not copies.
        Constant.projectquestion = TestCarFragment.projectQuestionList.subList(startquestion, endquestion);
        Constant.projectquestion1 = TestCarFragment.projectQuestionList.subList(startquestion1, endquestion1);
        Constant.projectquestion2 = TestCarFragment.projectQuestionList.subList(startquestion2, endquestion2);
        Constant.projectquestion3 = TestCarFragment.projectQuestionList.subList(startquestion3, endquestion3);
        // Unlike groups 5–7, group 4 is assigned without a size check. With only four groups it
        // becomes the empty view subList(0, 0).
        Constant.projectquestion4 = TestCarFragment.projectQuestionList.subList(startquestion4, endquestion4);
        if (proOrderQuestion.getInfo().size() > 5) {
            Constant.projectquestion5 = TestCarFragment.projectQuestionList.subList(startquestion5, endquestion5);
        }
        if (proOrderQuestion.getInfo().size() > 6) {
            Constant.projectquestion6 = TestCarFragment.projectQuestionList.subList(startquestion6, endquestion6);
        }
        if (proOrderQuestion.getInfo().size() > 7) {
            Constant.projectquestion7 = TestCarFragment.projectQuestionList.subList(startquestion7, endquestion7);
        }
    }

    /**
     * Keeps the "done" counter and the add/remove label in step with the page shown.
     */
    private void ViewpagerListener() {
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The "done" counter is updated only while the position is within the total. For
                // example, with a total of 5, page 4 shows "5", while a stale page 5 left after a
                // removal changes nothing.
                int allquesNum = Integer.valueOf(pro_test_bottom_text_sum.getText().toString());
                if (allquesNum > position) {
                    pro_test_bottom_did_question.setText(String.valueOf(position + 1));
                }
                mposition = position;
                // Every question in error mode is already in the set, so the label always offers
                // removal.
                if (ErrorTest == TestType) {
                    titleErrorImg.setImageResource(R.mipmap.icon_sxdt_yjrcuti);
                    titleErrorText.setTextColor(getResources().getColor(R.color.app_theme));
                    titleErrorText.setText("移出错题集");
                } else {
                    if (projectQuestionList != null && projectQuestionList.size() > 0) {
                        // Other modes read the mark from the shared list by page index, which
                        // relies on the adapter's pages following that list's order.
                        if ("1".equals(projectQuestionList.get(position).getIsinerror())) {
                            titleErrorImg.setImageResource(R.mipmap.icon_sxdt_yjrcuti);
                            titleErrorText.setTextColor(getResources().getColor(R.color.app_theme));
                            titleErrorText.setText("移出错题集");
                        } else {
                            titleErrorImg.setImageResource(R.mipmap.icon_sxdt_jrcuti);
                            titleErrorText.setTextColor(getResources().getColor(R.color.app_grey));
                            titleErrorText.setText("加入错题集");
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Message codes: 4 shows the wrong-answer notice dialog, 7 restarts order practice, 2 handles
     * a removal from the wrong-question set, 5 shows the remove label, and 1 applies one answer
     * result. Messages run on the looper of the thread that called initHandler.
     */
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 4://错题提示
                        simpleDialog = new SimpleDialog(TestCarOrderActivity.this, R.style.Dialog, null);
                        simpleDialog.CreateErrorNoticeDialog();
                        break;
                    // Closes this screen and opens a fresh order session for the same subject. The
                    // new instance reloads and refills the shared static list.
                    case 7://重新顺序练习
                        finish();
                        Intent intent = new Intent(TestCarOrderActivity.this, TestCarOrderActivity.class);
                        intent.putExtra(PRACTTICE_TEST, OrderTest);
                        intent.putExtra(PROJECTTYPE, toprojectType);
                        startActivity(intent);
                        break;
                    // Lowers the total by one, so "12" becomes "11", and resets "done" to "0" when
                    // the total is already 0. Outside error mode only the label flips back to
                    // "add". In error mode the question at arg1 is dropped, the server is told
                    // through OutError2, and the total is then reset from the list's real size.
                    case 2://移出错题集
                        int sumNum = Integer.valueOf(pro_test_bottom_text_sum.getText().toString());
                        if (sumNum > 0) {
                            sumNum = sumNum - 1;
                        } else {
                            pro_test_bottom_did_question.setText("0");
                        }
                        pro_test_bottom_text_sum.setText(sumNum + "");
                        if (TestType != ErrorTest) {
                            titleErrorImg.setImageResource(R.mipmap.icon_sxdt_jrcuti);
                            titleErrorText.setTextColor(getResources().getColor(R.color.app_grey));
                            titleErrorText.setText("加入错题集");
                        } else {
                            if (projectQuestionList != null && projectQuestionList.size() > 0) {
                                ProjectQuestion projectQuestion = projectQuestionList.get(msg.arg1);
                                projectQuestionList.remove(projectQuestion);
                                OutError2(projectQuestion.getId());
                                if (!projectQuestionList.isEmpty()) {
                                    Log.i("ppushss", "移出错题集后神域" + projectQuestionList.get(0).getIsdoit());
                                }
                                adapter.notifyDataSetChanged();
                                // A new adapter over the changed list replaces the old one, so the
                                // pager is rebuilt without the removed question.
                                adapter = new TestCarFragmentAdapter(getSupportFragmentManager(), testCarCallBack, testCarController, TestType, projectQuestionList,handler);
                                pro_test_bottom_text_sum.setText(projectQuestionList.size() + "");
                                viewpager.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    // Shows the "remove" state for the current question without any request being
                    // made.
                    case 5:
                        titleErrorImg.setImageResource(R.mipmap.icon_sxdt_yjrcuti);
                        titleErrorText.setTextColor(getResources().getColor(R.color.app_theme));
                        titleErrorText.setText("移出错题集");
                        break;
                    // msg.obj carries the answer's Prodid, and a type of 1 means correct. The
                    // counts are read back from the counter TextViews, incremented and written to
                    // both counter pairs and to Constant. The visible text is therefore the
                    // running total, and it must hold integers.
                    case 1://答题结果
                        int now_right = Integer.valueOf(otherRightTextQuetion.getText().toString());
                        int now_error = Integer.valueOf(otherTextErrorQuestion.getText().toString());

                        Log.i("prodid", "调入时候收到的是handler：projiect_one" + projectType);
                        Prodid prodid = (Prodid) msg.obj;
                        Log.i("prodid", "本次单挑：" + prodid.toString());
                        int pos = msg.arg1;
                        if (prodid.getType() == 1) {
                            now_right++;
                            if (projectType == projiect_one) {
                                project_one_score += 1;
                                Log.i("prodid", "本次单挑：答案正确目前科目一是：" + project_one_score);
                            } else if (projiect_four == projectType) {
                                project_four_score += 2;
                                Log.i("prodid", "本次单挑：答案正确目前科目四是：" + project_one_score);
                            }
                        } else {
                            now_error++;
                            error_question++;
                        }
                        Constant.Pro_right_question = now_right;
                        Constant.Pro_error_question = now_error;
                        Log.i("prodid", "答题的prodid是now_error：" + now_error + "  now_error  " + now_right);
                        pratice_text_right_question.setText(String.valueOf(now_right));
                        pratice_text_error_question.setText(String.valueOf(now_error));

                        otherTextErrorQuestion.setText(String.valueOf(now_error));
                        otherRightTextQuetion.setText(String.valueOf(now_right));
                        // num counts every answer handled here, right or wrong. It drives the
                        // remaining count shown when handing in.
                        num++;
                        //提示是否继续
                        if (practiceTest == TestType) {
                            // The subject decides both the wrong-answer threshold and which score
                            // the prompt shows.
                            if (projectType == projiect_one) {
                                // The prompt fires on the 11th wrong answer for subject one and the
                                // 6th for subject four. Clearing showWindows makes it appear at most
                                // once per activity.
                                if (error_question > 10 && showWindows) {
                                    simpleDialog = new SimpleDialog(TestCarOrderActivity.this, R.style.Dialog, null);
                                    // This activity is passed as the three-button listener, so the
                                    // choice returns through confirmThere, cancelThere or reset.
                                    simpleDialog.CreateSimpleProQuestionErrorDialog("温馨提示", "您已经答错 11道题,考试得分是+" + project_one_score + "是否继续答题?", "继续答题", "交卷", "重考", TestCarOrderActivity.this);
                                    showWindows = false;
                                }
                            } else if (projiect_four == projectType) {
                                if (error_question > 5 && showWindows) {
                                    simpleDialog = new SimpleDialog(TestCarOrderActivity.this, R.style.Dialog, null);
                                    simpleDialog.CreateSimpleProQuestionErrorDialog("温馨提示", "您已经答错 6道题,考试得分是+" + project_four_score + "是否继续答题?", "继续答题", "交卷", "重考", TestCarOrderActivity.this);
                                    showWindows = false;
                                }
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * Called through TestCarCallBack to jump to a question. mposition is set before the move, and
     * the page listener then refreshes the counter and the label.
     */
    @Override
    public void snapToScreen(int position) {
        mposition = position;
        Log.i("pushs", "电泳snapToScreen" + position);
        viewpager.setCurrentItem(position);
    }

    @OnClick({R.id.question_btn_layout, R.id.main_layout, R.id.pro_pracice_back_img, R.id.other_back, R.id.pratice_commit_layout, R.id.title_error_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_back://后退键
                finish();
                break;
            case R.id.title_error_text:
                // In error mode the current question is removed locally, the server is told, and
                // the adapter is rebuilt over the shorter list. mposition returns to 0 to match
                // the rebuilt pager.
                if (TestCarOrderActivity.ErrorTest == TestType) {
                    if (projectQuestionList != null && projectQuestionList.size() > 0) {
                        ProjectQuestion projectQuestion = projectQuestionList.get(mposition);
                        projectQuestionList.remove(projectQuestion);
                        OutError2(projectQuestion.getId());
                        adapter = new TestCarFragmentAdapter(getSupportFragmentManager(), testCarCallBack, testCarController, TestType, projectQuestionList,handler);
                        Notice.InetSuccedNotice("请求到题目数据是：" + projectQuestionList.toString());
                        pro_test_bottom_text_sum.setText(projectQuestionList.size() + "");
                        viewpager.setAdapter(adapter);
                        mposition = 0;
                    }
                } else {
                    // Elsewhere the label text is the state. The add label calls AddError and the
                    // remove label calls OutError, so the label must match one of these two
                    // strings exactly for a click to do anything.
                    if (projectQuestionList != null && projectQuestionList.size() > 0) {
                        ProjectQuestion projectQuestion = projectQuestionList.get(mposition);
                        projectQuestion.getIscorrect();
                        String title_error_text = titleErrorText.getText().toString();
                        if (StringUtils.isNoEmptyString(title_error_text)) {
                            if ("加入错题集".equals(title_error_text)) {
                                Log.i("remove", "移出的错题是：" + projectQuestion.getId());
                                AddError(projectQuestion.getId());
                            } else if ("移出错题集".equals(title_error_text)) {
                                Log.i("remove", "移出的错题是：" + projectQuestion.getId());
                                OutError(projectQuestion.getId());
                            }
                        }
                    }
                }
                break;
            case R.id.pro_pracice_back_img:
                finish();
                break;
            case R.id.question_btn_layout:
                // Copies the visible counters into Constant so they hold current values when the
                // popup opens.
                String usererror = otherTextErrorQuestion.getText().toString();
                String userright = otherRightTextQuetion.getText().toString();
                Constant.Pro_right_question = Integer.valueOf(userright);
                Constant.Pro_error_question = Integer.valueOf(usererror);
                // The popup receives the mode, the subject, the shared list, the last order
                // response and the handler. It is anchored at the bottom centre of the main
                // layout.
                menuWindow = new SelectOrderQuestionPopupWindow(this,TestType,toprojectType, this, projectQuestionList, proOrderQuestion,handler);
                // 显示窗口
                menuWindow.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);    //设置layout在PopupWindow中显示的位置
                break;
            case R.id.pratice_commit_layout:
                // Handing in with fewer than 100 answers asks for confirmation first. With num at
                // 37 the dialog reports 63 unanswered, and confirm then finishes the hand-in. At
                // 100 or more answers it goes straight to GradeActivity with the subject and its
                // score.
                if (num < 100) {
                    simpleDialog = new SimpleDialog(this, R.style.Dialog, null);
                    simpleDialog.CreateSimpleDialog("温馨提示", "您还有" + (100 - num) + "道题未做,确认交卷吗?", "确认", "取消", this);
                } else {
                    Intent intent = new Intent(this, GradeActivity.class);
                    if (projectType == projiect_one) {
                        intent.putExtra(GradeActivity.UseQuestionNum_key, project_one_score);
                    } else if (projiect_four == projectType) {
                        intent.putExtra(GradeActivity.UseQuestionNum_key, project_four_score);
                    }
                    intent.putExtra(PraticeActivity.PraticeTestType_key, projectType);
                    intent.putExtra(GradeActivity.TEST_TIME, testTime);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to add one question to the wrong-question set. The label switches to
     * "remove" only when the server reports success; on failure or a network error it keeps its
     * current text.
     */
    private void AddError(String questionId) {
        String device;
        if (Constant.IsLogin()) {
            device = ConstantPlay.getUserid();
        } else {
            device = ExampleUtil.getDeviceId();
        }
        okHttpService.ProAddErrorQuestion(device, String.valueOf(toprojectType), questionId, new ResponseCallbacksing<Wappper>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper wappper, int id) {
                Notice.InetSuccedNotice(wappper.msg);
                if (wappper.successful()) {
                    showToast("加入错题集");
                    titleErrorImg.setImageResource(R.mipmap.icon_sxdt_yjrcuti);
                    titleErrorText.setTextColor(getResources().getColor(R.color.app_theme));
                    titleErrorText.setText("移出错题集");
                } else {
                    showToast(wappper.msg);
                }
            }
        });
    }

    /**
     * Asks the server to remove one question from the set. On success it posts code 2, which
     * lowers the total and restores the add label outside error mode. It also marks each matching
     * Prodid in Constant.prodidQuestionList with isadd "0", moving it to the end of the list.
     * questionId must be numeric, or Integer.valueOf throws.
     */
    private void OutError(String questionId) {
        // The device id is the default and is replaced by the user id when logged in, which gives
        // the same choice as in AddError.
        String device = ExampleUtil.getDeviceId();
        if (Constant.IsLogin()) {
            device = ConstantPlay.getUserid();
        }
        Log.i("error", "这个科目：" + projectType);
        Log.i("error", "这个科目：  device  " + device + "  TestCarActivity.projectType  " + projectType + " questionId " + questionId);
        okHttpService.ProErrorRemove(device, String.valueOf(projectType), questionId, new ResponseCallbacksing<Wappper>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper wappper, int id) {
                Notice.InetSuccedNotice(wappper.msg);
                if (wappper.successful()) {
                    showToast("成功移出错题集");
                    final Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    if (TestType != ErrorTest) {
                        titleErrorImg.setImageResource(R.mipmap.icon_sxdt_jrcuti);
                        titleErrorText.setTextColor(getResources().getColor(R.color.app_grey));
                        titleErrorText.setText("加入错题集");
                    }
                    List<Prodid> prodids = Constant.prodidQuestionList;
                    for (int i = 0; i < prodids.size(); i++) {
                        Prodid prodid = prodids.get(i);
                        int proid = prodid.getSubjectid();
                        if (Integer.valueOf(questionId) == proid) {
                            prodids.remove(prodid);
                            prodid.setIsadd("0");
                            prodids.add(prodid);
                        }
                    }
                } else {
                    showToast(wappper.msg);
                }
            }
        });
    }

    /**
     * This is the removal request used in error mode, where the caller has already dropped the
     * question from the list and rebuilt the pager. It posts no handler message; on success it
     * only shows a toast and updates the matching Prodid entries as OutError does.
     */
    private void OutError2(String questionId) {
        String device = ExampleUtil.getDeviceId();
        if (Constant.IsLogin()) {
            device = ConstantPlay.getUserid();
        }
        Log.i("error", "这个科目：" + projectType);
        Log.i("error", "这个科目：  device  " + device + "  TestCarActivity.projectType  " + projectType + " questionId " + questionId);
        okHttpService.ProErrorRemove(device, String.valueOf(projectType), questionId, new ResponseCallbacksing<Wappper>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper wappper, int id) {
                Notice.InetSuccedNotice(wappper.msg);
                if (wappper.successful()) {
                    showToast("成功移出错题集");
                    int sumNum = Integer.valueOf(pro_test_bottom_text_sum.getText().toString());
                    if (sumNum > 0) {
                        sumNum = sumNum - 1;
                    } else {
                        pro_test_bottom_did_question.setText("0");
                    }
                    List<Prodid> prodids = Constant.prodidQuestionList;
                    for (int i = 0; i < prodids.size(); i++) {
                        Prodid prodid = prodids.get(i);
                        int proid = prodid.getSubjectid();
                        if (Integer.valueOf(questionId) == proid) {
                            prodids.remove(prodid);
                            prodid.setIsadd("0");
                            prodids.add(prodid);
                        }
                    }
                } else {
                    showToast(wappper.msg);
                }
            }
        });
    }

    /**
     * In order mode, the two counters are added into Constant.AllSum1 or AllSum2, depending on the
     * subject, and code 1 is sent to that subject fragment's static handler when one exists. The
     * records are then uploaded under the same identity rule used elsewhere.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (OrderTest == TestType) {
            int right = Integer.valueOf(otherTextErrorQuestion.getText().toString());
            int error = Integer.valueOf(otherRightTextQuetion.getText().toString());
            if (projectType == projiect_one) {
                Constant.AllSum1 = right + error;
                final Message msg = new Message();
                msg.what = 1;
                // The fragment's handler is static and may be null, so the notification is skipped
                // when it is missing.
                if (ProjectTestFragment.pro_one_handler != null) {
                    ProjectTestFragment.pro_one_handler.sendMessage(msg);
                }
            } else if (projiect_four == projectType) {
                Constant.AllSum2 = right + error;
                final Message msg = new Message();
                msg.what = 1;
                if (ProjectTestFragmentFout.pro_for_handler != null) {
                    ProjectTestFragmentFout.pro_for_handler.sendMessage(msg);
                }
            }
        }
        if (Constant.IsLogin()) {
            deviceid = ConstantPlay.getUserid();
        } else {
            deviceid = ExampleUtil.getDeviceId();
        }
        //后退键提交错题集后台
        if (practiceTest == TestType) {
            Constant.prodidQuestionList.clear();
            String moni = Constant.builder.toString();
            Log.i("testtype", "模拟考试的错题集是：" + moni);
            okHttpService.ProAddErrorQuestion(deviceid, String.valueOf(toprojectType), moni, new ResponseCallbacksing<Wappper>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Notice.InetErrorNotice(e.toString());
                }

                @Override
                public void onResponse(Wappper wappper, int id) {
                    Notice.InetSuccedNotice(wappper.msg);
                }
            });
        } else {
            // Other modes send the shared Prodid list as JSON, marks set by OutError and OutError2
            // included.
            String qq = Constant.prodidQuestionList.toString();
            if (StringUtils.isNoEmptyString(qq)) {
                Log.i("qqqq", "上传题目是：" + qq);
                String json = new Gson().toJson(Constant.prodidQuestionList);
                Log.i("qqqq", "上传题目是json ：" + json);
                okHttpService.ProPraticeQuestionSend(deviceid, String.valueOf(toprojectType), json, new ResponseCallbacksing<Wappper>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper wappper, int id) {
                        Notice.InetSuccedNotice(wappper.msg);
                        // The list is cleared only after a response. After a network error the
                        // entries stay in the shared list.
                        Constant.prodidQuestionList.clear();
                    }
                });
            }
        }
    }

    /**
     * Two-button dialog: "cancel" only closes it and leaves the session running.
     */
    @Override
    public void cancel() {
        showToast("取消");
        simpleDialog.dismiss();
    }

    /**
     * Confirms an early hand-in. The timer text is captured as the test time, and the subject, its
     * score and the time go to GradeActivity. finish() stops back navigation from returning to
     * this session.
     */
    @Override
    public void confirm() {
        testTime = msgCountTimeView.getText().toString();
        showToast("确认交卷");
        simpleDialog.dismiss();
        Intent intent = new Intent(this, GradeActivity.class);
        intent.putExtra(PraticeActivity.PraticeTestType_key, projectType);
        if (projectType == projiect_one) {
            intent.putExtra(GradeActivity.UseQuestionNum_key, project_one_score);
        } else if (projiect_four == projectType) {
            intent.putExtra(GradeActivity.UseQuestionNum_key, project_four_score);
        }
        intent.putExtra(GradeActivity.TEST_TIME, testTime);
        startActivity(intent);
        finish();
    }

    /**
     * Three-button hand-in choice. It sends the same extras as confirm but shows no toast.
     */
    @Override
    public void cancelThere() {
        testTime = msgCountTimeView.getText().toString();
        simpleDialog.dismiss();
        Intent intent = new Intent(this, GradeActivity.class);
        if (projectType == projiect_one) {
            intent.putExtra(GradeActivity.UseQuestionNum_key, project_one_score);
        } else if (projiect_four == projectType) {
            intent.putExtra(GradeActivity.UseQuestionNum_key, project_four_score);
        }
        intent.putExtra(PraticeActivity.PraticeTestType_key, projectType);
        intent.putExtra(GradeActivity.TEST_TIME, testTime);
        startActivity(intent);
        finish();
    }

    /**
     * Continues answering. showWindows is already false, so the prompt will not return.
     */
    @Override
    public void confirmThere() {
        showToast("继续答题");
        simpleDialog.dismiss();
    }

    /**
     * Starts the retake in PraticeActivity for the same subject and closes this session without
     * handing it in.
     */
    @Override
    public void reset() {
        showToast("重考");
        simpleDialog.dismiss();
        Intent intent = new Intent(this, PraticeActivity.class);
        intent.putExtra(PraticeActivity.PraticeTestType_key, projectType);
        startActivity(intent);
        finish();
    }
}
