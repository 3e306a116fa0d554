/*
 * Runs one question session for a driving-test subject in one of five modes, chosen by intent
 * extras: random practice, mock exam, ordered practice, chapter practice and the wrong-question
 * set. doBusiness gets the question list from the server, from Constant.chapterNormal or from a
 * serialized extra. It stores the list in the static projectQuestionList and passes it to a
 * TestCarFragmentAdapter on the ViewPager, together with this activity's Handler. Messages to that
 * Handler update the right and wrong counters, the exam score and the wrong-set button.
 * Submitting, restarting or backing out opens GradeActivity, starts a new session or finishes, and
 * onDestroy then uploads the recorded answers.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jg.R;
import com.jg.activity.ChaterExceriseActivity;
import com.jg.activity.GradeActivity;
import com.jg.activity.PraticeActivity;
import com.jg.base.BaseActivity;
import com.jg.beam.ChapterNormal;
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
import com.jg.views.SelectQuestionPopupWindow;
import com.jg.views.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements TestCarCallBack so the adapter and the question popup can move the pager through
 * snapToScreen. It also implements the SimpleDialog listener interfaces, because every
 * SimpleDialog built here is handed this activity and its buttons call back into cancel, confirm,
 * cancelThere, confirmThere, reset, confirmback or confirmPraticeOver.
 */
public class TestCarActivity extends BaseActivity implements TestCarCallBack, SimpleDialog.DialogOnClick, SimpleDialog
        .DialogThereOnClick, SimpleDialog.DialogBackOnClick, SimpleDialog.DialogBackOnClickPraticeOver {
    private boolean isBackPressed = false;
    ViewPager viewpager;
    Context context;

    // projectType：0 代表 科目一，1 代表 科目四
    public static final String PROJECTTYPE = "projectType";
    public static final String PROJECT_AUTO_ERROR = "PROJECT_AUTO_ERROR";
    public static final String PROJECT__QUESTION = "project_question";
    public static final String PRACTTICE_TEST = "randomTest";  //做题类型
    /**
     * Values of the PRACTTICE_TEST extra, kept in TestType. Each one selects a case of the switch
     * in doBusiness, and with it the bottom bar that is shown and the source of the questions.
     */
    public static final int randomTest = 0;
    public static final int practiceTest = 1;
    public static final int OrderTest = 2;
    public static final int CharterTest = 3;
    public static final int ErrorTest = 4;
    /**
     * Values of the PROJECTTYPE extra. They also choose the exam timer total, the points per
     * correct answer (1 or 2) and how many answers are needed before the exam can be submitted
     * without a prompt.
     */
    public static final int projiect_one = 0;
    public static final int projiect_four = 1;
    /**
     * Static, so it is shared by all instances. The restart in handler case 7 starts a new
     * instance, which rewrites this value. OutError and OutError2 read it when they send the
     * subject to the server.
     */
    public static int projectType;
    @BindView(R.id.other_back)
    ImageView otherBack;
    @BindView(R.id.pro_pracice_back_img)
    ImageView proPraciceBackImg;
    @BindView(R.id.pro_test_bottom_text_sum)
    TextView pro_test_bottom_text_sum;//题目大小
    @BindView(R.id.pro_test_bottom_text_two)
    TextView proTestBottomTextTwo;
    @BindView(R.id.pro_test_bottom_text_there)
    TextView proTestBottomTextThere;
    @BindView(R.id.pro_test_bottom_did_question)
    TextView pro_test_bottom_did_question;  //当前题号
    @BindView(R.id.pro_test_bottom_icon)
    ImageView proTestBottomIcon;
    @BindView(R.id.pratice_text_error_question)
    TextView pratice_text_error_question;  //模拟考试
    @BindView(R.id.pratice_text_right_question)
    TextView pratice_text_right_question;  //模拟考试
    @BindView(R.id.other_text_error_question)
    TextView otherTextErrorQuestion;  //错误题目
    @BindView(R.id.other_right_text_quetion)
    TextView otherRightTextQuetion;  //正确题目

    @BindView(R.id.title_error_img)
    ImageView titleErrorImg;  //错题集 图标
    @BindView(R.id.title_error_text)
    TextView titleErrorText;  //错题集  文字

    /**
     * Bar with the exam counters; doBusiness makes it visible only for the mock exam.
     */
    @BindView(R.id.pro_test_anser_layout)
    LinearLayout pro_test_anser_layout; // bottom anser layout
    /**
     * Bar with the practice counters; doBusiness shows it for random, ordered, chapter and
     * wrong-set modes and hides the exam bar.
     */
    @BindView(R.id.pro_other_anser_layout)
    LinearLayout pro_other_anser_layout;  //顺序练习 章节练习 随机练习 layout
    @BindView(R.id.pratice_commit_layout)
    LinearLayout pratice_commit_layout;   //模拟考试交卷
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.MSGCTV)
    MSGCountTimeView msgCountTimeView;

    @BindView(R.id.pro_kemu_answer_title_layout)
    LinearLayout proKemuAnswerTitleLayout;
    @BindView(R.id.question_btn_layout)
    LinearLayout questionBtnLayout;
    /**
     * Replaced by a fresh TestCarFragmentAdapter whenever the question list changes (load, removal
     * from the wrong set, the case 9 reload), instead of being updated in place.
     */
    FragmentPagerAdapter adapter;

    TestCarCallBack testCarCallBack;
    TestCarController testCarController;
    private SimpleDialog simpleDialog;
    private Handler handler;
    List<String> carNames = new ArrayList<>();
    /**
     * Static list shared with AddError, OutError and the page listener, which index it with
     * mposition. Random, exam, chapter and wrong-set modes point it at a new list object. Ordered
     * mode clears and refills whatever object it already points to.
     */
    public static List<ProjectQuestion> projectQuestionList = new ArrayList<>(2500);
    public static List<Prodid> prodidQuestionList = new ArrayList<>();
    public static List<ProjectQuestion> projectQuestionList2 = new ArrayList<>(2500);
    private List<ProjectQuestion> projects = new ArrayList<>();
    /**
     * Subject code sent to the server and put in the restart intent. It is 0 or 1, copied from
     * projectType in doBusiness, and stays 0 for any other projectType.
     */
    int toprojectType = 0;
    /**
     * Set to false once the too-many-errors dialog has been shown, so the dialog opens at most
     * once per session.
     */
    private boolean showWindows = true;
    private int right_question = 0;
    private int error_question = 0;
    /**
     * num counts wrong answers and num2 counts all answers, both only in handler case 1. mposition
     * is the current page index, used to index the question lists on clicks and in the server
     * callbacks.
     */
    private int num = 0, num2 = 0, mposition = 0;
    /**
     * Mock-exam scores: subject one adds 1 per correct answer and subject four adds 2, so 40
     * correct answers on subject four give 80.
     */
    private int project_one_score = 0, project_four_score = 0;
    private String testTime, deviceid;
    private SelectQuestionPopupWindow menuWindow;
    private List<Question> questionList;
    private ProOrderAndRandom proOrderAndRandom; //  随机练习
    private ProOnlyOrder proOrderQuestion; //  只有顺序练习
    private ProgressDialog dialogs;

    private int TestType;

    @Override
    public int inflateContentView() {
        return R.layout.activity_test_car;
    }

    @Override
    public void initView() {
        otherTextErrorQuestion = (TextView) findViewById(R.id.other_text_error_question);//错误
        otherRightTextQuetion = (TextView) findViewById(R.id.other_right_text_quetion);//正确
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Missing extras fall back to random practice and subject one.
        TestType = getIntent().getIntExtra(PRACTTICE_TEST, randomTest);
        projectType = getIntent().getIntExtra(PROJECTTYPE, projiect_one);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        // testCarCallBack keeps a reference to the activity so the anonymous network callbacks can
        // pass it to the adapter; inside those classes `this` is the callback object, not the
        // activity.
        testCarController = new TestCarController(this);
        testCarCallBack = this;
    }

    boolean isAddError = true;
    boolean isUserError = true;
    boolean isJion = true;

    @Override
    public void doBusiness() {
        // The dialog cannot be cancelled, so each mode must dismiss it. The network modes do this
        // in both onError and onResponse; chapter and wrong-set modes do it at once because they
        // make no request.
        dialogs = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
//        等待数据加载
        dialogs.setMessage("正加载中...");
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.setCancelable(false);
        dialogs.show();
        Log.i("prodid", "调入时候收到的是：" + projectType);
        if (projectType == projiect_one) {
            toprojectType = 0;
            Log.i("prodid", "调入时候收到的是：projiect_one" + projiect_one);

        } else if (projiect_four == projectType) {
            toprojectType = 1;
            Log.i("prodid", "调入时候收到的是：projiect_four" + projiect_four);

        }
        // Logged-in users are identified by their user id and guests by the device id. AddError,
        // OutError, OutError2 and onDestroy repeat the same choice.
        if (Constant.IsLogin()) { //登陆
            deviceid = ConstantPlay.getUserid();
        } else {
            deviceid = ExampleUtil.getDeviceId();
        }
        // The page listener and the Handler must exist before the switch. Chapter and wrong-set
        // modes build their adapter synchronously with `handler`, and the network callbacks use it
        // later.
        ViewpagerListener();
        initHandler();
        //模拟考试
        if (TestType == practiceTest) {
            // The countdown runs only for the mock exam; the other modes leave the timer view
            // stopped.
            initTimeCount();
        }
        switch (TestType) {
            case randomTest://随机练习 0
                pro_other_anser_layout.setVisibility(View.VISIBLE);
                pro_test_anser_layout.setVisibility(View.GONE);
                pratice_commit_layout.setVisibility(View.GONE);
                // Random mode request; the ordered-mode request below sends "0" in the same
                // position. The response carries the question list plus the stored correct and
                // error counts.
                okHttpService.ProPraticeQuestion(deviceid, String.valueOf(toprojectType), "1",
                        new ResponseCallbacksing<Wappper<ProOrderAndRandom>>() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                Notice.InetErrorNotice(e.toString());
                                dialogs.dismiss();

                            }

                            @Override
                            public void onResponse(Wappper<ProOrderAndRandom> proOrderAndRandomWappper, int i) {
                                Notice.InetSuccedNotice(proOrderAndRandomWappper.msg);
                                dialogs.dismiss();

                                // On failure nothing is set up, so the pager stays empty and the
                                // question button stays hidden.
                                if (proOrderAndRandomWappper.successful()) {
                                    proOrderAndRandom = proOrderAndRandomWappper.data;
                                    projectQuestionList = proOrderAndRandom.getInfo();
                                    questionBtnLayout.setVisibility(View.VISIBLE);
                                    Log.i("huoqu", "随机题目大小是：" + projectQuestionList.size());
                                    // Concatenates each question's iscorrect flag only for the log
                                    // line below.
                                    StringBuilder b5 = new StringBuilder();
                                    for (int s = 0; s < projectQuestionList.size(); s++) {
                                        b5.append(projectQuestionList.get(s).getIscorrect());
                                    }
                                    Log.i("huoqu", "网络获取随机题目：" + b5.toString());

                                    // The adapter gets the static list object itself, so removals
                                    // made through that reference show up in what the adapter
                                    // holds.
                                    adapter = new TestCarFragmentAdapter(getSupportFragmentManager(), testCarCallBack, testCarController, TestType, projectQuestionList, handler);
                                    Notice.InetSuccedNotice("请求到题目数据是：" + projectQuestionList.toString());
                                    pro_test_bottom_text_sum.setText("" + projectQuestionList.size());
                                    // Integer.valueOf throws NumberFormatException if the server's
                                    // count is not a decimal string, and the rest of this callback
                                    // then does not run.
                                    Constant.Pro_right_question = Integer.valueOf(proOrderAndRandom.getCorrects());
                                    Constant.Pro_error_question = Integer.valueOf(proOrderAndRandom.getErrors());
                                    otherTextErrorQuestion.setText(proOrderAndRandom.getErrors());
                                    otherRightTextQuetion.setText(proOrderAndRandom.getCorrects());
                                    viewpager.setAdapter(adapter);
                                    // The page listener does not fire for the first page when the
                                    // adapter is set, so the wrong-set button is set here from
                                    // question 0's isinerror flag ("1" means already in the set).
                                    if (projectQuestionList != null && projectQuestionList.size() > 0) {
                                        Log.i("pushs", "设置初始化彦四");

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

                                }

                            }
                        });


                break;


            case practiceTest://模拟考试  是 practiceTest
                Log.i("test", "网络请求模拟考试是科目：" + toprojectType);
                pro_other_anser_layout.setVisibility(View.GONE);
                pro_test_anser_layout.setVisibility(View.VISIBLE);
                // Mock-exam request. It returns a plain question list with no stored counts,
                // because the exam counters start from the layout values and are changed only by
                // handler case 1.
                okHttpService.ProPraticeQuestionSend(deviceid, String.valueOf(toprojectType),
                        new ResponseCallbacksing<Wappper<List<ProjectQuestion>>>() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                Notice.InetErrorNotice(e.toString());
                                dialogs.dismiss();

                            }

                            @Override
                            public void onResponse(Wappper<List<ProjectQuestion>> proOrderAndRandomWappper, int i) {
                                Notice.InetSuccedNotice(proOrderAndRandomWappper.msg);
                                dialogs.dismiss();

                                if (proOrderAndRandomWappper.successful()) {
                                    projectQuestionList = proOrderAndRandomWappper.data;
                                    adapter = new TestCarFragmentAdapter(getSupportFragmentManager(), testCarCallBack, testCarController, TestType, projectQuestionList, handler);
                                    Notice.InetSuccedNotice("请求到题目数据是：" + projectQuestionList.toString());
                                    pro_test_bottom_text_sum.setText("" + projectQuestionList.size());
                                    viewpager.setAdapter(adapter);
                                    questionBtnLayout.setVisibility(View.VISIBLE);

                                }
                            }
                        });
                break;
            case OrderTest: //顺序练习
                Log.i("test", "网络请求顺序练习");
                pratice_commit_layout.setVisibility(View.GONE);
                pro_other_anser_layout.setVisibility(View.VISIBLE);
                pro_test_anser_layout.setVisibility(View.GONE);
                // Ordered practice: the response groups questions, and each group's getInfo()
                // holds that group's questions.
                okHttpService.ProPraticeQuestionByOrder(deviceid, String.valueOf(toprojectType), "0",
                        new ResponseCallbacksing<Wappper<ProOnlyOrder>>() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                Notice.InetErrorNotice(e.toString());
                                dialogs.dismiss();

                            }

                            @Override
                            public void onResponse(Wappper<ProOnlyOrder> proOrderQuestionWappper, int i) {
                                Notice.InetSuccedNotice(proOrderQuestionWappper.msg);
                                dialogs.dismiss();

                                if (proOrderQuestionWappper.successful()) {
                                    proOrderQuestion = proOrderQuestionWappper.data;
                                    questionBtnLayout.setVisibility(View.VISIBLE);

                                    // The shared list is emptied here and then filled from every
                                    // group below.
                                    projectQuestionList.clear();

                                    StringBuilder b = new StringBuilder();
                                    // These logging loops index groups 0 to 4 directly, so they
                                    // expect at least five groups in the response.
                                    for (int q = 0; q < proOrderQuestion.getInfo().get(0).getInfo().size(); q++) {
                                        b.append(proOrderQuestion.getInfo().get(0).getInfo().get(q).getIscorrect());
                                    }
                                    Log.i("huoqu", "网络获取第一个数组大小是：" + proOrderQuestion.getInfo().get(0).getInfo().size());
                                    StringBuilder b2 = new StringBuilder();
                                    for (int q = 0; q < proOrderQuestion.getInfo().get(1).getInfo().size(); q++) {
                                        b2.append(proOrderQuestion.getInfo().get(1).getInfo().get(q).getIscorrect());
                                    }
                                    Log.i("huoqu", "网络获取第二个数组：" + proOrderQuestion.getInfo().get(1).getInfo().size());

                                    StringBuilder b3 = new StringBuilder();
                                    for (int q = 0; q < proOrderQuestion.getInfo().get(2).getInfo().size(); q++) {
                                        b3.append(proOrderQuestion.getInfo().get(2).getInfo().get(q).getIscorrect());
                                    }
                                    Log.i("huoqu", "网络获取第三个数组：" + proOrderQuestion.getInfo().get(2).getInfo().size());


                                    StringBuilder b4 = new StringBuilder();
                                    for (int q = 0; q < proOrderQuestion.getInfo().get(3).getInfo().size(); q++) {
                                        b4.append(proOrderQuestion.getInfo().get(3).getInfo().get(q).getIscorrect());
                                    }
                                    Log.i("huoqu", "网络获取第四个数组：" + proOrderQuestion.getInfo().get(3).getInfo().size());


                                    StringBuilder b5 = new StringBuilder();
                                    for (int q = 0; q < proOrderQuestion.getInfo().get(4).getInfo().size(); q++) {
                                        b3.append(proOrderQuestion.getInfo().get(4).getInfo().get(q).getIscorrect());
                                    }
                                    Log.i("huoqu", "网络获取第五个数组：" + proOrderQuestion.getInfo().get(4).getInfo().size());


                                    // Groups are joined in order: groups of 30 and 20 questions
                                    // give 50 pages, pages 0 to 29 from group 0 and 30 to 49 from
                                    // group 1.
                                    for (int j = 0; j < proOrderQuestion.getInfo().size(); j++) {

                                        //把所有数据放在一起
                                        projectQuestionList.addAll(proOrderQuestion.getInfo().get(j).getInfo());
                                    }
                                    Log.i("huoqu", "顺序练习总条数是：" + projectQuestionList.size());
                                    adapter = new TestCarFragmentAdapter(getSupportFragmentManager(), testCarCallBack, testCarController, TestType, projectQuestionList, handler);
                                    Notice.InetSuccedNotice("请求到题目数据是：" + projectQuestionList.toString());
                                    pro_test_bottom_text_sum.setText("" + projectQuestionList.size());
                                    viewpager.setAdapter(adapter);

                                    // Both counts must be non-null and non-empty before either
                                    // counter is set; otherwise both TextViews keep their earlier
                                    // text.
                                    if (proOrderQuestion.getErrors() != null && StringUtils.isNoEmptyString(proOrderQuestion.getErrors()) && proOrderQuestion.getCorrects() != null && StringUtils.isNoEmptyString(proOrderQuestion.getCorrects())) {
                                        otherTextErrorQuestion.setText(proOrderQuestion.getErrors());
                                        otherRightTextQuetion.setText(proOrderQuestion.getCorrects());

                                    }
                                    if (projectQuestionList != null && projectQuestionList.size() > 0) {
                                        Log.i("pushs", "设置初始化彦四");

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

                                } else {
                                    showToast(proOrderQuestionWappper.msg);
                                }
                            }
                        });
                break;
            case CharterTest://章节练习
                // Chapter mode takes its questions from Constant.chapterNormal instead of the
                // network. If that is null the pager gets no adapter and the question button stays
                // hidden.
                dialogs.dismiss();

                pro_other_anser_layout.setVisibility(View.VISIBLE);
                pro_test_anser_layout.setVisibility(View.GONE);
                pratice_commit_layout.setVisibility(View.GONE);

                if (Constant.chapterNormal != null) {
                    ChapterNormal chapterNormal = Constant.chapterNormal;

                    projectQuestionList = chapterNormal.getInfo();
                    questionBtnLayout.setVisibility(View.VISIBLE);
                    Log.i("correct", "gong公" + chapterNormal.getCorrectsums() + "  " + chapterNormal.getErrorsums());
                    // A count is used only if it is non-empty and not the literal text "null".
                    // Then Integer.valueOf stores it in the shared Constant counter that other
                    // screens read.
                    if (StringUtils.isNoEmptyString(chapterNormal.getCorrectsums()) && !"null".equals(chapterNormal.getCorrectsums()) && chapterNormal.getCorrectsums() != null) {
                        Constant.Pro_right_question = Integer.valueOf(chapterNormal.getCorrectsums());

                    }
                    if (StringUtils.isNoEmptyString(chapterNormal.getErrorsums()) && !"null".equals(chapterNormal.getErrorsums()) && chapterNormal.getErrorsums() != null) {
                        Constant.Pro_error_question = Integer.valueOf(chapterNormal.getErrorsums());

                    }
                    adapter = new TestCarFragmentAdapter(getSupportFragmentManager(), testCarCallBack, testCarController, TestType, projectQuestionList, handler);
                    Notice.InetSuccedNotice("请求到题目数据是：" + projectQuestionList.toString());
                    pro_test_bottom_text_sum.setText("" + projectQuestionList.size());
                    viewpager.setAdapter(adapter);


                    // The visible counters are set only when both sums pass the same checks, and
                    // the Constant counters are written again with the same values.
                    if (chapterNormal.getErrorsums() != null && StringUtils.isNoEmptyString(chapterNormal.getErrorsums()) && !"null".equals(chapterNormal.getErrorsums())
                            && chapterNormal.getCorrectsums() != null && StringUtils.isNoEmptyString(chapterNormal.getCorrectsums()) && !"null".equals(chapterNormal.getCorrectsums())) {
                        otherTextErrorQuestion.setText(chapterNormal.getErrorsums());
                        otherRightTextQuetion.setText(chapterNormal.getCorrectsums());
                        Constant.Pro_error_question = Integer.valueOf(chapterNormal.getErrorsums());
                        Constant.Pro_right_question = Integer.valueOf(chapterNormal.getCorrectsums());
                    }
                }
                break;
            case ErrorTest://错题集
                Log.i("test", "网络请求错题集");
                Log.i("error", "isAuto 错题中闯入  PROJECT_AUTO_ERROR");
                dialogs.dismiss();

                questionBtnLayout.setVisibility(View.VISIBLE);

                pro_other_anser_layout.setVisibility(View.VISIBLE);
                pro_test_anser_layout.setVisibility(View.GONE);
                pratice_commit_layout.setVisibility(View.GONE);

                // Wrong-set mode needs a serializable ChapterNormal in the intent under
                // PROJECT__QUESTION; it makes no request.
                ChapterNormal chapterNormal1 = (ChapterNormal) getIntent().getExtras().getSerializable(PROJECT__QUESTION);


                projectQuestionList = chapterNormal1.getInfo();

                // The extra PROJECT_AUTO_ERROR argument is passed to the adapter only in wrong-set
                // mode, here and in handler case 2.
                adapter = new TestCarFragmentAdapter(getSupportFragmentManager(), testCarCallBack, testCarController, TestType, projectQuestionList, handler, PROJECT_AUTO_ERROR);
                Notice.InetSuccedNotice("请求到题目数据是：" + projectQuestionList.toString());
                pro_test_bottom_text_sum.setText("" + projectQuestionList.size());
                viewpager.setAdapter(adapter);
                // Every question in this mode is already in the set, so the button starts as
                // "remove" and the page listener keeps it that way.
                titleErrorImg.setImageResource(R.mipmap.icon_sxdt_yjrcuti);
                titleErrorText.setTextColor(getResources().getColor(R.color.app_theme));
                titleErrorText.setText("移出错题集");

                break;
        }

    }

    private void initTimeCount() {
        // Subject one gets the larger total and subject four the smaller one; any other
        // projectType leaves the view's own total. The view's text is read later as the time
        // passed to GradeActivity.
        msgCountTimeView.isAllowRun(true);
        if (projectType == projiect_one) {
            msgCountTimeView.setTotaltime(2700000);

        } else if (projiect_four == projectType) {
            msgCountTimeView.setTotaltime(1800000);
        }
        msgCountTimeView.startTime();
        msgCountTimeView.onDownTime(new MSGCountTimeView.onDownTime() {
            @Override
            public void onDown() {


            }

            @Override
            public void onFinish() {
                // When the countdown ends, a time-over dialog opens with this activity as its
                // listener.
                simpleDialog = new SimpleDialog(TestCarActivity.this, R.style.Dialog, null);
                simpleDialog.CreateSimpleTestOverDialog(TestCarActivity.this);
            }
        });
    }

    private void ViewpagerListener() {

        /**
         * 页面滑动监听
         */
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("testfragment", " case 2  收到消息");
                // The total comes from the sum TextView, not from a list, because removals in
                // wrong-set mode change that text. With "10" shown, page index 9 displays "10",
                // and an index of 10 or more leaves the number unchanged.
                int allquesNum = Integer.valueOf(pro_test_bottom_text_sum.getText().toString());
                if (allquesNum > position) {
                    pro_test_bottom_did_question.setText(String.valueOf(position + 1));

                }
                // Remembered for the wrong-set button, AddError, OutError and the rebuilds that
                // restore the page after a removal.
                mposition = position;
                //  图标替换
                if (ErrorTest == TestType) {
                    titleErrorImg.setImageResource(R.mipmap.icon_sxdt_yjrcuti);
                    titleErrorText.setTextColor(getResources().getColor(R.color.app_theme));
                    titleErrorText.setText("移出错题集");
                } else if (projectQuestionList != null && projectQuestionList.size() > 0) {
                    // The flag is read from TestCarFragment's static list at this position, while
                    // the guard checks this activity's list. The two must hold at least as many
                    // items as the pager has pages.
                    if ("1".equals(TestCarFragment.projectQuestionList.get(position).getIsinerror())) {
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

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initHandler() {

        // Built without a Looper on the UI thread in doBusiness, so its messages run on the main
        // thread and may touch views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:    //  答题消息
                        // The running counts are parsed back from the practice counters, so those
                        // TextViews must hold integers when an answer arrives.
                        int now_right = Integer.valueOf(otherRightTextQuetion.getText().toString());
                        int now_error = Integer.valueOf(otherTextErrorQuestion.getText().toString());
                        Log.i("prodid", "调入时候收到的是handler：projiect_one" + projectType);

                        int myposition = 0;
                        // An answer message carries a Prodid in obj, where getType() == 1 means
                        // correct, and the page index in arg1.
                        Prodid prodid = (Prodid) msg.obj;
                        myposition = msg.arg1;
                        if (prodid.getType() == 1) {  //正确
                            now_right = now_right + 1;
                            if (projectType == projiect_one) {
                                project_one_score++;
                                Log.i("prodid", "本次单挑：答案正确目前科目一是：" + project_one_score);
                            } else if (projiect_four == projectType) {
                                project_four_score = project_four_score + 2;
                                Log.i("prodid", "本次单挑：答案正确目前科目四是：" + project_four_score);
                            }
                        } else {
                            //错误
                            now_error = now_error + 1;
                            // num counts only wrong answers and num2 counts every answer.
                            // Submitting and the give-up prompt use num2; the error limit below
                            // uses num.
                            num++;
                        }
                        num2++;

                        // Shared counters are updated so other screens see the same counts as the
                        // bars.
                        Constant.Pro_right_question = now_right;
                        Constant.Pro_error_question = now_error;
                        Log.i("prodid", "答题的prodid是now_error：" + now_error + "  now_error  " + now_right);

                        // Both bars are updated whatever the mode; only the one visible for the
                        // mode is seen.
                        pratice_text_right_question.setText(String.valueOf(now_right));
                        pratice_text_error_question.setText(String.valueOf(now_error));

                        otherTextErrorQuestion.setText(String.valueOf(now_error));
                        otherRightTextQuetion.setText(String.valueOf(now_right));

                        // In wrong-set mode, when ConstantPlay.isAutoOutError() returns "1" the
                        // right counter shows 0, and when it returns "0" it shows the running
                        // count. Any other value leaves the count set just above.
                        if (ErrorTest == TestType) {
                            if ("1".equals(ConstantPlay.isAutoOutError())) {
                                otherRightTextQuetion.setText("0");
                            } else if ("0".equals(ConstantPlay.isAutoOutError())) {
                                otherRightTextQuetion.setText(String.valueOf(now_right));
                            }
                        }

                        if (practiceTest == TestType) {
                            if (projectType == projiect_one) {
                                // The exam error limit opens the dialog on the first wrong answer
                                // past the limit: the 11th for subject one, or the 6th for subject
                                // four below. This matches the fixed 11 and 6 in the messages. The
                                // score shown is the score at that moment.
                                if (num > 10 && showWindows) {
                                    simpleDialog = new SimpleDialog(TestCarActivity.this, R.style.Dialog, null);
                                    simpleDialog.CreateSimpleProQuestionErrorDialog("温馨提示", "您已经答错 " + 11 + "道题,考试得分是:" + project_one_score + "分，" + "是否继续答题?", "继续答题", "交卷", "重考", TestCarActivity.this);
                                    showWindows = false;
                                }
                            } else if (projiect_four == projectType) {
                                if (num > 5 && showWindows) {
                                    simpleDialog = new SimpleDialog(TestCarActivity.this, R.style.Dialog, null);
                                    simpleDialog.CreateSimpleProQuestionErrorDialog("温馨提示", "您已经答错 " + 6 + "道题,考试得分是:" + project_four_score + "分," + "是否继续答题?", "继续答题", "交卷", "重考", TestCarActivity.this);
                                    showWindows = false;
                                }
                            }

                        }

                        break;
                    case 2:
                        //错题移出
                        Log.i("testfragment", " case 2  收到消息");
                        // sumNum is written back only in wrong-set mode. Outside that mode this
                        // case only resets the wrong-set button.
                        int sumNum = Integer.valueOf(pro_test_bottom_text_sum.getText().toString());
                        if (sumNum > 0) {
                            sumNum--;
                        } else {
                            pro_test_bottom_did_question.setText("0");
                        }
                        if (ErrorTest == TestType) {
                            pro_test_bottom_text_sum.setText(String.valueOf(sumNum));
                        }


                        if (ErrorTest == TestType) {

                            Log.i("errorOutQAu", "错题集模式手段消息");
                            if (TestCarFragment.projectQuestionList != null && TestCarFragment.projectQuestionList.size() > 0) {

                                // Removes the question at arg1 from TestCarFragment's list and
                                // builds a new adapter over that list. Removing index 2 from 5
                                // questions leaves 4, and the sum then shows the size of this
                                // activity's list.
                                ProjectQuestion projectQuestion = TestCarFragment.projectQuestionList.get(msg.arg1);
                                TestCarFragment.projectQuestionList.remove(msg.arg1);
                                Log.i("newlist", "集合数据是：" + TestCarFragment.projectQuestionList.toString());
                                adapter.notifyDataSetChanged();

                                adapter = new TestCarFragmentAdapter(getSupportFragmentManager(), testCarCallBack, testCarController, TestType, TestCarFragment.projectQuestionList, handler, PROJECT_AUTO_ERROR);

                                pro_test_bottom_text_sum.setText("" + projectQuestionList.size());
                                // With one question left, the current-number label is set to 1,
                                // because the page listener may not fire for the only remaining
                                // page.
                                if (projectQuestionList.size() == 1) {
                                    pro_test_bottom_did_question.setText("1");
                                }
                                viewpager.setAdapter(adapter);
                                // The activity finishes when the set is empty, but this handler
                                // call still runs the lines below.
                                if (TestCarFragment.projectQuestionList.size() == 0) {
                                    finish();
                                }
                                Log.i("getMyposition", "getMyposition  " + projectQuestion.getMyposition());
                                // The page the user was on is kept when it still exists: removing
                                // the last of 5 while on index 4 leaves 4 questions, so the pager
                                // stays on its first page.
                                if (TestCarFragment.projectQuestionList.size() > mposition) {
                                    viewpager.setCurrentItem(mposition);
                                    Log.i("errorOutQAu", "错题集模式重新设置");
                                }
                            }


                        } else {
                            // Outside wrong-set mode a removal only switches the button back to
                            // "add".
                            titleErrorImg.setImageResource(R.mipmap.icon_sxdt_jrcuti);
                            titleErrorText.setTextColor(getResources().getColor(R.color.app_grey));
                            titleErrorText.setText("加入错题集");
                        }

                        break;
                    case 4:
                        simpleDialog = new SimpleDialog(TestCarActivity.this, R.style.Dialog, null);
                        // Opens the error notice dialog built by
                        // SimpleDialog.CreateErrorNoticeDialog.
                        simpleDialog.CreateErrorNoticeDialog();

                        break;
                    case 5:
                        // Marks the current question's button as "remove", the same state AddError
                        // sets after a successful add.
                        titleErrorImg.setImageResource(R.mipmap.icon_sxdt_yjrcuti);
                        titleErrorText.setTextColor(getResources().getColor(R.color.app_theme));
                        titleErrorText.setText("移出错题集");
                        break;
                    case 7:
                        //重新开始当前做题
                        finish();
                        Log.i("ssbing", "做题类型是：" + TestType);
                        Intent intent = new Intent(TestCarActivity.this, TestCarActivity.class);
                        intent.putExtra(PRACTTICE_TEST, TestType);
                        intent.putExtra(PROJECTTYPE, toprojectType);
                        startActivity(intent);
                        break;
                    case 9:
                        // Reloads the pager with a serialized question list from the message's
                        // Bundle under "Trackinglist". It then sends what == 1 to
                        // TestCarFragment.fragmentHandler, which must be non-null, and resets both
                        // counters to 0 and the question number to 1.
                        ArrayList<ProjectQuestion> llist = (ArrayList<ProjectQuestion>) msg.getData().getSerializable("Trackinglist");
                        Log.i("yyss", "重新获得的数据是：" + llist.toString());

                        viewpager.removeAllViews();
                        viewpager.removeAllViewsInLayout();

                        adapter = new TestCarFragmentAdapter(getSupportFragmentManager(), testCarCallBack, testCarController, TestType, llist, handler);
                        pro_test_bottom_text_sum.setText("" + llist.size());
                        viewpager.setAdapter(adapter);
                        Message message = new Message();
                        message.what = 1;
                        TestCarFragment.fragmentHandler.sendMessage(message);

                        otherTextErrorQuestion.setText("0");
                        otherRightTextQuetion.setText("0");
                        pro_test_bottom_did_question.setText("1");
                        break;

                    case 10:
                        // Jumps to page arg1 and records it as the current page so later clicks
                        // index the right question.
                        mposition = msg.arg1;
                        viewpager.setCurrentItem(msg.arg1);

                        break;
                }
            }
        };
    }

    @Override
    public void snapToScreen(int position) {
        // mposition is set at once, before the posted page change runs.
        mposition = position;
        // Posting defers the page change until the current callback returns. The mock exam jumps
        // without the scroll animation; other modes animate.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (TestType == practiceTest) {
                    viewpager.setCurrentItem(position, false);
                } else {
                    viewpager.setCurrentItem(position);
                }

            }
        });


    }

    @OnClick({R.id.question_btn_layout, R.id.main_layout, R.id.pro_pracice_back_img, R.id.other_back, R.id.pratice_commit_layout, R.id.title_error_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // In the mock exam, back asks for confirmation through a dialog instead of leaving;
            // other modes finish at once.
            case R.id.pro_pracice_back_img://退出
                //                模拟考试 弹出放弃考试确认
                if (TestType == practiceTest) {
                    doublePressBackToast();
                    return;
                } else {
                    finish();
                }

                break;
            case R.id.title_error_text: //错题 图标点击事件
                // Wrong-set mode removes the current question locally first and then asks the
                // server through OutError2, whatever the server later answers.
                if (ErrorTest == TestType) {
                    //移出错题集  删除对应集合的数据


                    if (TestCarFragment.projectQuestionList != null && TestCarFragment.projectQuestionList.size() > 0) {

                        ProjectQuestion projectQuestion = TestCarFragment.projectQuestionList.get(mposition);
                        Log.i("projectQuestion", "projectQuestion  " + projectQuestion.toString());
                        // iscorrect "1" takes one from the right counter and anything else takes
                        // one from the error counter. Neither goes below 0: a right counter of 3
                        // becomes 2, a 0 stays 0.
                        if ("1".equals(projectQuestion.getIscorrect())) {
                            int otherRightQuetion = Integer.valueOf(otherRightTextQuetion.getText().toString());

                            if (otherRightQuetion > 0) {
                                otherRightQuetion = otherRightQuetion - 1;
                                otherRightTextQuetion.setText(String.valueOf(otherRightQuetion));
                                Constant.Pro_right_question = otherRightQuetion;

                            }
                        } else {
                            int otherErrorQuestions = Integer.valueOf(otherTextErrorQuestion.getText().toString());
                            if (otherErrorQuestions > 0) {
                                otherErrorQuestions = otherErrorQuestions - 1;
                                otherTextErrorQuestion.setText(String.valueOf(otherErrorQuestions));
                                Constant.Pro_error_question = otherErrorQuestions;

                            }
                        }

                        TestCarFragment.projectQuestionList.remove(mposition);
                        OutError2(projectQuestion.getId());
                        // The new adapter uses this activity's list while the removal above was
                        // made on TestCarFragment's list. The sum label shows this activity's list
                        // size.
                        adapter = new TestCarFragmentAdapter(getSupportFragmentManager(), testCarCallBack, testCarController, TestType, projectQuestionList, handler);

                        pro_test_bottom_text_sum.setText("" + projectQuestionList.size());
                        viewpager.setAdapter(adapter);
                        Log.i("getMyposition", "getMyposition  " + projectQuestion.getMyposition());
                        // The user stays on the same index if it still exists, so the next
                        // question slides into the removed one's place.
                        if (TestCarFragment.projectQuestionList.size() > mposition) {
                            viewpager.setCurrentItem(mposition);
                        }

                    }

                    return;
                }

                // In the other modes the button's current text decides the request. It must match
                // the exact strings set by the listener, the Handler and the callbacks, or nothing
                // is sent.
                if (projectQuestionList != null && projectQuestionList.size() > 0) {
                    ProjectQuestion projectQuestion = projectQuestionList.get(mposition);

                    projectQuestion.getIscorrect();
                    String title_error_text = titleErrorText.getText().toString();

                    if (StringUtils.isNoEmptyString(title_error_text)) {
                        if ("加入错题集".equals(title_error_text)) {
                            //加入错题集
                            Log.i("remove", "移出的错题是：" + projectQuestion.getId());
                            AddError(projectQuestion.getId());

                        } else if ("移出错题集".equals(title_error_text)) {
                            //移出错题集
                            Log.i("remove", "移出的错题是：" + projectQuestion.getId());
                            OutError(projectQuestion.getId());
                        }

                    }
                }


                break;
            case R.id.other_back://退出
                //                模拟考试 弹出放弃考试确认
                if (TestType == practiceTest) {
                    doublePressBackToast();
                    return;
                }
                finish();
                break;
            case R.id.question_btn_layout:

                // Both counters are copied into the shared Constant values before the question
                // popup opens. The popup also gets the Handler and this activity, so it can post
                // messages and move the pager.
                String usererror = otherTextErrorQuestion.getText().toString();
                String userright = otherRightTextQuetion.getText().toString();
                Constant.Pro_right_question = Integer.valueOf(userright);
                Constant.Pro_error_question = Integer.valueOf(usererror);

                menuWindow = new SelectQuestionPopupWindow(this, TestType, toprojectType, this, projectQuestionList, proOrderQuestion, handler);
                //显示窗口
                menuWindow.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.pratice_commit_layout: //交卷确认
                // The timer text at submit time is sent to GradeActivity as the test time.
                testTime = msgCountTimeView.getText().toString();
                if (projectType == projiect_one) {

                    // Subject one needs 100 answers for a direct submit. With 37 answered, a
                    // confirm dialog says 63 remain, and the confirm button leads to the grade
                    // screen through confirm().
                    if (num2 < 100) {
                        simpleDialog = new SimpleDialog(this, R.style.Dialog, null);
                        simpleDialog.CreateSimpleDialog("温馨提示", "您还有" + (100 - num2) + "道题未做,确认交卷吗?", "确认", "取消", this);
                    } else {
                        Intent intent = new Intent(this, GradeActivity.class);
                        intent.putExtra(GradeActivity.UseQuestionNum_key, project_one_score);
                        intent.putExtra(PraticeActivity.PraticeTestType_key, projectType);
                        intent.putExtra(GradeActivity.TEST_TIME, testTime);
                        startActivity(intent);
                        finish();
                    }


                } else if (projiect_four == projectType) {
                    // Subject four needs 50 answers before submitting skips the confirm dialog.
                    if (num2 < 50) {
                        simpleDialog = new SimpleDialog(this, R.style.Dialog, null);
                        simpleDialog.CreateSimpleDialog("温馨提示", "您还有" + (50 - num2) + "道题未做,确认交卷吗?", "确认", "取消", this);
                    } else {
                        Intent intent = new Intent(this, GradeActivity.class);
                        intent.putExtra(GradeActivity.UseQuestionNum_key, project_four_score);
                        intent.putExtra(PraticeActivity.PraticeTestType_key, projectType);
                        intent.putExtra(GradeActivity.TEST_TIME, testTime);
                        startActivity(intent);
                        finish();
                    }

                }

                break;
        }
    }

    /**
     * 添加错题
     */
    private void AddError(String questionId) {
        // Same identity rule as doBusiness: user id when logged in, otherwise device id.
        String device;
        if (Constant.IsLogin()) {
            device = ConstantPlay.getUserid();
        } else {
            device = ExampleUtil.getDeviceId();
        }
        // Sends toprojectType as the subject; OutError and OutError2 send projectType, which holds
        // the same value for both subjects.
        okHttpService.ProAddErrorQuestion(device, String.valueOf(toprojectType), questionId,
                new ResponseCallbacksing<Wappper>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper wappper, int i) {
                        Notice.InetSuccedNotice(wappper.msg);
                        if (wappper.successful()) {
                            showToast("加入错题集");
                            //错题加入
                            titleErrorImg.setImageResource(R.mipmap.icon_sxdt_yjrcuti);
                            titleErrorText.setTextColor(getResources().getColor(R.color.app_theme));
                            titleErrorText.setText("移出错题集");
                            // The current question is marked as in the set so the page listener
                            // shows "remove" when the user returns to it. mposition is read when
                            // the reply arrives, so it is the page current then.
                            ProjectQuestion projectQuestion = TestCarActivity.projectQuestionList.get(mposition);
                            projectQuestion.setIsinerror("1");
                            TestCarActivity.projectQuestionList.set(mposition, projectQuestion);


                        } else {
                            showToast(wappper.msg);
                        }
                    }
                });

    }

    /**
     * 移除错题
     */
    private void OutError(String questionId) {
        // Starts with the device id and replaces it with the user id when logged in, the same
        // result as the if/else in AddError.
        String device = ExampleUtil.getDeviceId();

        if (Constant.IsLogin()) {
            device = ConstantPlay.getUserid();
        }
        Log.i("error", "这个科目：" + questionId);

        Log.i("error", "这个科目：  device  " + device + "  TestCarActivity.projectType  " + projectType + " questionId " + questionId);
        okHttpService.ProErrorRemove(device, String.valueOf(projectType), questionId,
                new ResponseCallbacksing<Wappper>() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper wappper, int i) {
                        Notice.InetSuccedNotice(wappper.msg);
                        if (wappper.successful()) {
                            showToast("成功移出错题集");
                            Message message = new Message();
                            message.what = 2;
                            // Message 2 resets the wrong-set button; in wrong-set mode it also
                            // removes page arg1, which is left at 0 here.
                            handler.sendMessage(message);

                            ProjectQuestion projectQuestion = TestCarActivity.projectQuestionList.get(mposition);
                            projectQuestion.setIsinerror("0");
                            TestCarActivity.projectQuestionList.set(mposition, projectQuestion);

                            if (ErrorTest != TestType) {
                                titleErrorImg.setImageResource(R.mipmap.icon_sxdt_jrcuti);
                                titleErrorText.setTextColor(getResources().getColor(R.color.app_grey));
                                titleErrorText.setText("加入错题集");
                            }
                            // Each uploaded answer with this question's subject id is moved to the
                            // end of Constant.prodidQuestionList with isadd set to "0".
                            // Integer.valueOf needs a numeric question id.
                            List<Prodid> prodidList = Constant.prodidQuestionList;
                            for (int j = 0; j < prodidList.size(); j++) {
                                Prodid prodid = prodidList.get(j);
                                int id = prodid.getSubjectid();
                                if (Integer.valueOf(questionId).intValue() == id) {
                                    prodidList.remove(prodid);
                                    prodid.setIsadd("0");
                                    prodidList.add(prodid);
                                }

                            }

                        } else {
                            showToast(wappper.msg);
                            // When the server reports failure, the button and the question's flag
                            // are still set to "not in the set".
                            titleErrorImg.setImageResource(R.mipmap.icon_sxdt_jrcuti);
                            titleErrorText.setTextColor(getResources().getColor(R.color.app_grey));
                            titleErrorText.setText("加入错题集");

                            ProjectQuestion projectQuestion = TestCarActivity.projectQuestionList.get(mposition);
                            projectQuestion.setIsinerror("0");
                            TestCarActivity.projectQuestionList.set(mposition, projectQuestion);
                        }
                    }
                });
    }

    /**
     * 移除错题
     */
    private void OutError2(String questionId) {
        // Called only from wrong-set mode, after the question has already left the local list and
        // the counters were lowered.
        String device = ExampleUtil.getDeviceId();

        if (Constant.IsLogin()) {
            device = ConstantPlay.getUserid();
        }
        Log.i("error", "这个科目：" + projectType);

        Log.i("error", "这个科目：  device  " + device + "  TestCarActivity.projectType  " + projectType + " questionId " + questionId);
        okHttpService.ProErrorRemove(device, String.valueOf(projectType), questionId,
                new ResponseCallbacksing<Wappper>() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper wappper, int i) {
                        Notice.InetSuccedNotice(wappper.msg);
                        if (wappper.successful()) {
                            showToast("成功移出错题集");
                            // sumNum is only a local value here; the sum label was already set
                            // from the list size in onViewClicked.
                            int sumNum = Integer.valueOf(pro_test_bottom_text_sum.getText().toString());
                            if (sumNum > 0) {
                                sumNum--;
                            } else {
                                pro_test_bottom_did_question.setText("0");
                            }

                            // Updates the shared answer records the same way OutError does, so the
                            // upload in onDestroy reports this question with isadd "0".
                            List<Prodid> prodidList = Constant.prodidQuestionList;
                            for (int j = 0; j < prodidList.size(); j++) {
                                Prodid prodid = prodidList.get(j);
                                int id = prodid.getSubjectid();
                                if (Integer.valueOf(questionId).intValue() == id) {
                                    prodidList.remove(prodid);
                                    prodid.setIsadd("0");
                                    prodidList.add(prodid);
                                }

                            }

                        } else {
                            showToast(wappper.msg);

                        }
                    }
                });
    }

    /**
     * Runs after super.onDestroy and starts uploads whose callbacks outlive the activity. Random
     * mode reports the answered total to the subject fragment's static handler, which must be
     * non-null. The exam uploads the ids in Constant.builder and drops its answers from
     * Constant.prodidQuestionList, which the other modes upload as JSON.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (randomTest == TestType) {
            // The two counters are added together, so the result is the answered total whichever
            // counter each value came from.
            int right = Integer.valueOf(otherTextErrorQuestion.getText().toString());
            int error = Integer.valueOf(otherRightTextQuetion.getText().toString());
            if (projectType == projiect_one) {
                Constant.AllSum1 = right + error;
                Message message = new Message();
                message.what = 1;
                if (ProjectTestFragment.pro_one_handler != null) {
                    ProjectTestFragment.pro_one_handler.sendMessage(message);
                }
            } else if (projiect_four == projectType) {
                Constant.AllSum2 = right + error;
                Message message = new Message();
                message.what = 1;
                if (ProjectTestFragmentFout.pro_for_handler != null) {
                    ProjectTestFragmentFout.pro_for_handler.sendMessage(message);
                }

            }
        }

        // The upload identity is looked up again with the same user-or-device rule as doBusiness.
        if (Constant.IsLogin()) { //登陆
            deviceid = ConstantPlay.getUserid();
        } else {
            deviceid = ExampleUtil.getDeviceId();
        }


        //模拟考试上传错题
        if (practiceTest == TestType) {
            // The exam clears the per-answer records before uploading, so none of its answers are
            // sent by the JSON upload path.
            Constant.prodidQuestionList.clear();
            String moni = Constant.builder.toString();
            Log.i("testtype", "模拟考试的错题集是：" + moni);
            okHttpService.ProAddErrorQuestion(deviceid, String.valueOf(toprojectType), moni,
                    new ResponseCallbacksing<Wappper>() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Notice.InetErrorNotice(e.toString());

                        }

                        @Override
                        public void onResponse(Wappper wappper, int i) {
                            Notice.InetSuccedNotice(wappper.msg);
                            // The builder of exam question ids is reset only when the server
                            // answers; after an error it keeps its ids.
                            Constant.builder = new StringBuilder();
                        }
                    });
        } else {
            String qq = Constant.prodidQuestionList.toString();

            if (StringUtils.isNoEmptyString(qq)) {

                Log.i("qqqq", "上传题目是：" + qq);
                // Gson turns the shared Prodid list into JSON for the upload.
                String json = new Gson().toJson(Constant.prodidQuestionList);
                Log.i("qqqq", "上传题目是json ：" + json);
                okHttpService.ProPraticeQuestionSend(deviceid, String.valueOf(toprojectType), json,
                        new ResponseCallbacksing<Wappper>() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                Notice.InetErrorNotice(e.toString());

                            }

                            @Override
                            public void onResponse(Wappper wappper, int i) {
                                Notice.InetSuccedNotice(wappper.msg);
                                // The records are cleared only after the server replies, so they
                                // stay in the list if the request fails.
                                Constant.prodidQuestionList.clear();

                                if (TestType == CharterTest) {
                                    Message message = new Message();
                                    message.what = 1;
                                    // Chapter mode sends what == 1 to
                                    // ChaterExceriseActivity.Chapter_handler after the upload,
                                    // which needs that handler to be non-null.
                                    ChaterExceriseActivity.Chapter_handler.sendMessage(message);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void cancel() {
        //取消
        simpleDialog.dismiss();
    }

    @Override
    public void confirm() {
        // Submits from the confirm dialog with the same extras as a direct submit: subject, score
        // and the timer text at this moment.
        testTime = msgCountTimeView.getText().toString();

        simpleDialog.dismiss();
        Intent intent = new Intent(this, GradeActivity.class);
        intent.putExtra(PraticeActivity.PraticeTestType_key, projectType);
        if (projectType == projiect_one) {
            intent.putExtra(GradeActivity.UseQuestionNum_key, project_one_score);

        } else if (projiect_four == projectType) {
            intent.putExtra(GradeActivity.UseQuestionNum_key, project_four_score);
        }
        intent.putExtra(GradeActivity.TEST_TIME, testTime);
        startActivity(intent);//确定了交卷跳往成绩
        finish();
    }

    @Override
    public void cancelThere() {
        // Ends the exam from the too-many-errors dialog and opens the grade screen with the score
        // so far.
        testTime = msgCountTimeView.getText().toString();

        simpleDialog.dismiss();//停止答题，显示成绩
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

    @Override
    public void confirmThere() {
        //确定 就是继续答题
        simpleDialog.dismiss();

    }
    //重考

    @Override
    public void reset() {
        // Retake starts PraticeActivity with the same subject instead of restarting this activity.
        simpleDialog.dismiss();
        Intent intent = new Intent(this, PraticeActivity.class);
        intent.putExtra(PraticeActivity.PraticeTestType_key, projectType);
        startActivity(intent);
        finish();

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean tag = true;
        // In the mock exam, back opens the give-up dialog and returns true so the key is consumed;
        // every other key and every other mode falls through to the superclass.
        if (practiceTest == TestType) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                doublePressBackToast();
            } else {
                tag = super.onKeyUp(keyCode, event);
            }
        } else {
            tag = super.onKeyUp(keyCode, event);
        }
        return tag;
    }

    /**
     * 放弃考试确认
     */
    private void doublePressBackToast() {
        // A new dialog is built on each call and replaces the simpleDialog reference used by
        // cancel and the other callbacks.
        simpleDialog = new SimpleDialog(this, R.style.Dialog, null);
        // After at least one answer the prompt includes the count, for example "12" after twelve
        // answers.
        if (num2 > 0) {
            simpleDialog.CreateSimpleTestDialog("温馨提示", "您已经回答了" + num2 + "道题,确定要放弃本次考试吗?", "确定放弃", "继续考试", this);

        } else {
            simpleDialog.CreateSimpleTestDialog("温馨提示", "确定要放弃本次考试吗?", "确定放弃", "继续考试", this);

        }
    }

    @Override
    public void confirmback() {
        // Giving up finishes without the grade screen; onDestroy still runs the exam upload.
        finish();
    }

    @Override
    public void confirmPraticeOver() {
        // Used when time runs out: opens the grade screen with the current score and the timer
        // text, without dismissing the dialog first.
        testTime = msgCountTimeView.getText().toString();
        Intent intent = new Intent(this, GradeActivity.class);
        intent.putExtra(PraticeActivity.PraticeTestType_key, projectType);
        if (projectType == projiect_one) {
            intent.putExtra(GradeActivity.UseQuestionNum_key, project_one_score);

        } else if (projiect_four == projectType) {
            intent.putExtra(GradeActivity.UseQuestionNum_key, project_four_score);
        }
        intent.putExtra(GradeActivity.TEST_TIME, testTime);
        startActivity(intent);//确定了交卷跳往成绩
        finish();
    }
}
