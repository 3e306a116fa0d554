/*
 * Shows one exam-practice question, taken from the shared projectQuestionList at index mPosition,
 * and lets the user answer it. A question is single choice, multiple choice or true/false, with
 * text or picture options, and the answer is graded against the question's answer string. The
 * constructor only stores the position, the mode (TestType), the list, the host handler, the
 * auto-remove flag and the page callback. initView draws the title media and, outside mode 1 with
 * an empty isAuto, replays an already stored result; doBusiness then installs every click handler
 * through QuestionListener. Each graded answer fills the shared prodid record, appends it to
 * Constant.prodidQuestionList, writes isdoit, iscorrect and the chosen answer back into the list
 * item, posts numbered messages to the host handler and turns pages through snapToScreen. The
 * ischoose flag lets only one answer through per question until onCallResumeState clears it.
 */
package com.jg.car;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jg.R;
import com.jg.adapter.CarChooseListViewAdapter;
import com.jg.adapter.CarImgListViewAdapter;
import com.jg.base.BaseFragment;
import com.jg.beam.Prodid;
import com.jg.beam.ProjectQuestion;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.push.ExampleUtil;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.views.NoDoubleClickListener;
import com.jg.views.SelectQuestionPopupWindow;
import com.jg.views.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The list-item and inner-item listener methods required by these interfaces have empty bodies
 * here; all answering runs through View click listeners that QuestionListener attaches.
 */
public class TestCarFragment extends BaseFragment implements AdapterView.OnItemClickListener, CarChooseListViewAdapter.InnerItemOnClickListenter {
    private CarChooseListViewAdapter chooseListViewAdapter;
    private CarImgListViewAdapter adapter;
    /**
     * Practice mode passed in by the host. The log texts in doBusiness label 0 random practice, 1
     * mock exam, 2 sequential practice, 3 chapter practice and 4 the wrong-question set. Mode 1
     * skips the replay in initView, the error toast and the first-error notice, and it turns every
     * answer into an immediate page turn. Mode 4 changes how sendUpdateQuestionState and
     * HasNextPage advance.
     */
    private int TestType;

    @BindView(R.id.carname_question_id)
    TextView carname_question_id;
    @BindView(R.id.carname_question_biaozhi)
    TextView carname_question_biaozhi;
    @BindView(R.id.carname_question)
    TextView carnameQuestion;
    /**
     * carnameOne, carnameTwo, carnameThere and carnameFout are the tappable rows for options A to
     * D of a text question. Each row's matching *Bg image view carries its letter icon, its
     * selected icon or its right/wrong icon, and answerA to answerD carry the option texts and
     * their colors.
     */
    @BindView(R.id.carname_one)
    LinearLayout carnameOne;
    @BindView(R.id.answer_a)
    TextView answerA;
    @BindView(R.id.answer_b)
    TextView answerB;
    @BindView(R.id.answer_c)
    TextView answerC;
    @BindView(R.id.answer_d)
    TextView answerD;
    @BindView(R.id.carname_fout)
    LinearLayout carnameFout;
    @BindView(R.id.carname_there)
    LinearLayout carnameThere;
    @BindView(R.id.carname_two)
    LinearLayout carnameTwo;
    @BindView(R.id.carname_one_bg)
    ImageView carnameOneBg;
    @BindView(R.id.carname_two_bg)
    ImageView carnameTwoBg;
    @BindView(R.id.carname_fout_bg)
    ImageView carnameFoutBg;
    @BindView(R.id.carname_there_bg)
    ImageView carnameThereBg;


    /**
     * Analysis block. QuestionAnalysis makes it visible after an answer, and onCallResumeState
     * hides it again when an unanswered question is reset.
     */
    @BindView(R.id.question_error_layout)
    LinearLayout questionErrorLayout;

    /**
     * Five difficulty stars. QuestionAnalysis lights the first N of them for a difficulty value of
     * N from 1 to 5.
     */
    @BindView(R.id.pro_sart_one)
    ImageView proSartOne;

    @BindView(R.id.pro_sart_two)
    ImageView proSartTwo;

    @BindView(R.id.pro_sart_there)
    ImageView proSartThere;

    @BindView(R.id.pro_sart_four)
    ImageView proSartFour;

    @BindView(R.id.pro_sart_five)
    ImageView proSartFive;

    /**
     * Answer lock. While it is true, every option handler and every submit handler returns without
     * doing anything. It is set by the first graded tap, by a multiple-choice submit, and by
     * initView when it replays a done question. Only onCallResumeState clears it.
     */
    boolean ischoose = false;

    /**
     * Counts the options currently selected in a multiple-choice question. Each select appends one
     * element and each deselect removes the first element. Only size() is ever read, so the
     * Boolean values stored carry no meaning. A size of two or more enables both the theme
     * background of the submit button and submission itself.
     */
    private List<Boolean> booleanList = new ArrayList<>();

    /**
     * Collects the letters of a submitted multiple-choice answer, appended in A, B, C, D order by
     * the submit handlers; nothing in this class clears it.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    /**
     * Selection flags for multiple choice, each wrapped in a one-element array so the anonymous
     * listeners can change it. The meaning is inverted: true means not selected. So choose_a[0] ==
     * false is read as "A is picked" when the answer string is built.
     */
    private boolean[] choose_a = {true};
    private boolean[] choose_b = {true};
    private boolean[] choose_c = {true};
    private boolean[] choose_d = {true};

    /**
     * Shows the question's analysis HTML, which QuestionAnalysis loads.
     */
    @BindView(R.id.pro_webView)
    WebView pro_webView;

    /**
     * 多选题目
     */
    @BindView(R.id.pro_duoxuan_pic_chooose_a)
    ImageView proDuoxuanPicChoooseA;

    /**
     * Picture-option layout. Each option has a large image (proDuoxuanPicChooose*), filled by
     * Glide, and a small marker icon (proDuoxuanPicItemChooseImg*). Both react to taps with the
     * same logic, but only the marker shows the letter, selected, right or wrong state.
     */
    @BindView(R.id.pro_duoxuan_pic_item_choose_img_one)
    ImageView proDuoxuanPicItemChooseImgOne;

    @BindView(R.id.pro_duoxuan_pic_chooose_b)
    ImageView proDuoxuanPicChoooseB;

    @BindView(R.id.pro_duoxuan_pic_item_choose_img_two)
    ImageView proDuoxuanPicItemChooseImgTwo;

    @BindView(R.id.pro_duoxuan_pic_chooose_c)
    ImageView proDuoxuanPicChoooseC;

    @BindView(R.id.pro_duoxuan_pic_item_choose_img_there)
    ImageView proDuoxuanPicItemChooseImgThere;

    @BindView(R.id.pro_duoxuan_pic_chooose_d)
    ImageView proDuoxuanPicChoooseD;

    @BindView(R.id.pro_duoxuan_pic_item_choose_img_four)
    ImageView proDuoxuanPicItemChooseImgFour;

    @BindView(R.id.pro_duoxuan_pic_item_one_layout)
    LinearLayout proDuoxuanPicItemOneLayout;


    @BindView(R.id.pro_duoxuan_pic_item_two_layout)
    LinearLayout proDuoxuanPicItemTwoLayout;


    @BindView(R.id.pro_duoxuan_pic_item_there_layout)
    LinearLayout proDuoxuanPicItemThereLayout;

    @BindView(R.id.pro_duoxuan_pic_item_four_layout)
    LinearLayout proDuoxuanPicItemFourLayout;

    /**
     * Container for the four text-option rows. It is shown for text questions and hidden when
     * picture options are used.
     */
    @BindView(R.id.pro_onlyone_select_layout)
    LinearLayout pro_onlyone_select_layout;

    @BindView(R.id.pro_duoxuan_pic_layout)
    LinearLayout proDuoxuanPicLayout;
    /**
     * Submit button for multiple choice. It is visible only while a multiple-choice question is
     * unanswered, and its background switches to the theme shape once two options are picked.
     */
    @BindView(R.id.pro_duoxuan_btn)
    TextView pro_duoxuan_btn;
    /**
     * After grading, QuestionAnalysis writes the raw answer string (for example "AC") into this
     * view.
     */
    @BindView(R.id.pro_question_iscorret)
    TextView pro_question_iscorret;//问题解析方式

    /**
     * The element at mPosition, read once in initView. Every later method reads and mutates this
     * same object.
     */
    private ProjectQuestion projectQuestion;//题目

    private Question question;

    private List<Question> questionList;

    /**
     * Static question list shared by all instances. Each constructor call overwrites it, so every
     * fragment reads the list passed to the most recent constructor. sendUpdateQuestionState
     * writes answered state back into it, and snapToScreen uses its size to bound page turns.
     */
    public static List<ProjectQuestion> projectQuestionList;
    private SelectQuestionPopupWindow menuWindow;
    /**
     * Index of this fragment's question in projectQuestionList. It is also the arg1 of every
     * position-bearing message sent to the host handler and the base for the next-page target
     * mPosition + 1.
     */
    private int mPosition;
    private SimpleDialog simpleDialog;

    private static TestCarActivity testCarActivity;

    private static int topicMode;

    /**
     * Answer record filled during grading: subjectid from the numeric question id, daan the chosen
     * letters, type 1 for right or 0 for wrong, and isadd "0" or "1". The same object is appended
     * to Constant.prodidQuestionList and sent as obj of the what=1 message.
     */
    private Prodid prodid = new Prodid();
    /**
     * Host handler. After each answer it gets what=1 with arg1 = position and obj = prodid. It
     * gets what=2 with arg1 = position for a removal from the wrong-question set, what=4 once on
     * the first wrong answer outside mode 1, and what=5 on every wrong answer.
     */
    private Handler handler;

    /**
     * Static handler created in doBusiness; on what=1 it jumps to the question at index 0. Being
     * static, it belongs to whichever fragment ran doBusiness last.
     */
    public static Handler fragmentHandler;
    Unbinder unbinder;
    /**
     * A non-empty value asks for a question to be removed automatically from the wrong-question
     * set once it is answered right; together with isAutoOut it gates OutError. Any non-empty
     * value also skips the replay of a done question in initView.
     */
    private String isAuto = "";
    @BindView(R.id.pro_question_img)
    ImageView pro_question_img;

    /****************************视频播放*********************************/
    @BindView(R.id.pro_question_videoview)
    VideoView pro_question_videoview;

    /**
     * Auto-removal setting, refreshed in initView from ConstantPlay.isAutoOutError(). "1" sets it
     * to true and "0" to false; any other value keeps the current value, which starts as true.
     */
    boolean isAutoOut = true;


    /**
     * Only stores the arguments; no view exists yet. projectQuestionList and
     * topicFragmentCallBacks are static, so assigning them here replaces the list and the callback
     * for every live instance.
     */
    public TestCarFragment(int position, int TestTpye, List<ProjectQuestion> projectQuestionList, Handler handler, String isAuto, TestCarCallBack topicFragmentCallBacks) {
        this.mPosition = position;
        this.TestType = TestTpye;
        this.projectQuestionList = projectQuestionList;
        this.handler = handler;
        this.isAuto = isAuto;
        this.topicFragmentCallBacks = topicFragmentCallBacks;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates fragment_test_car only the first time and caches it in singleView. Later calls
        // return the same view tree, so state drawn on it survives view recreation. attachToRoot
        // is false because the container adds the view itself.
        if (singleView == null) {
            singleView = inflater.inflate(R.layout.fragment_test_car, container, false);
        }
        return singleView;
    }

    // 回调接口
    private static TestCarCallBack topicFragmentCallBacks;


    @Override
    protected void initView(View view) {
        // Requires 0 <= mPosition < projectQuestionList.size(); otherwise get throws
        // IndexOutOfBoundsException before anything is drawn.
        projectQuestion = projectQuestionList.get(mPosition);
        Log.i("getssspt", "初始化移一次更新");
        if (projectQuestion != null) {
            // Looks the title view up from the passed view instead of using the bound
            // carnameQuestion field; both refer to R.id.carname_question.
            TextView carname_question = view.findViewById(R.id.carname_question);

            // Only a non-empty title image chooses between video and image. An empty one hides the
            // image view and leaves the VideoView at its layout visibility.
            if (StringUtils.isNoEmptyString(projectQuestion.getTitleimg())) {
                String setName = projectQuestion.getTitleimg();
                // The media type comes from the last three characters, so the value needs at least
                // three characters. "clip.mp4" plays as video. "clip.png" goes to Glide, and so
                // does "clip.MP4", because the comparison is case-sensitive.
                String lastName = setName.substring(setName.length() - 3, setName.length());
                if ("mp4".equals(lastName)) {
                    pro_question_videoview.setVisibility(View.VISIBLE);
                    pro_question_img.setVisibility(View.GONE);
                    // The controller is attached but kept hidden, so the video plays without
                    // on-screen controls. The completion listener set at the end of initView then
                    // keeps it looping.
                    MediaController mc = new MediaController(getActivity());
                    mc.setVisibility(View.GONE);
                    pro_question_videoview.setMediaController(mc);
                    pro_question_videoview.setVideoURI(Uri.parse(setName));
                    pro_question_videoview.requestFocus();
                    pro_question_videoview.start();// 开始播放
                } else {
                    pro_question_videoview.setVisibility(View.GONE);
                    pro_question_img.setVisibility(View.VISIBLE);
                    Glide.with(getActivity())
                            .load(projectQuestion.getTitleimg())
                            .into(pro_question_img);
                }
            } else {
                pro_question_img.setVisibility(View.GONE);
            }
            // Prefixes the title with a three-character type label for answertype "1", "2" or "3".
            // The image span below covers exactly characters 0 to 3, so its width must stay in
            // step with these labels.
            String questionMu = projectQuestion.getTitletext();
            if ("1".equals(projectQuestion.getAnswertype())) {
                questionMu = "单选题" + questionMu;
            } else if ("2".equals(projectQuestion.getAnswertype())) {
                questionMu = "多选题" + questionMu;
            } else if ("3".equals(projectQuestion.getAnswertype())) {
                questionMu = "判断题" + questionMu;
            }

            SpannableString spanString = new SpannableString(questionMu);

            // Picks the type badge for the span. d stays null for any answertype other than "1",
            // "2" or "3", so the setBounds call needs one of those three values.
            Drawable d = null;
            if ("1".equals(projectQuestion.getAnswertype())) {
                d = getResources().getDrawable(R.mipmap.ico_tixing_leix2);
            } else if ("2".equals(projectQuestion.getAnswertype())) {
                d = getResources().getDrawable(R.mipmap.ico_tixing_leix1);
            } else if ("3".equals(projectQuestion.getAnswertype())) {
                d = getResources().getDrawable(R.mipmap.ico_tixing_leix3);
            }
            // Bounds start two pixels above the intrinsic top and end one pixel below the
            // intrinsic bottom. This nudges the badge against the text baseline used by
            // ALIGN_BASELINE.
            d.setBounds(0, -2, d.getIntrinsicWidth(), d.getIntrinsicHeight() + 1);
            ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            // Range 0 to 3 replaces the label characters with the badge image. For a title "Q"
            // with type "1", the string is label + "Q", the badge draws over the label and only
            // "Q" stays visible as text.
            spanString.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            carname_question.setText(spanString);
            if ("1".equals(projectQuestion.getAnswertype())) {
                // The same type label is also shown as plain text in the separate tag view.
                carname_question_biaozhi.setText("单选题");
            } else if ("2".equals(projectQuestion.getAnswertype())) {
                carname_question_biaozhi.setText("多选题");
            } else if ("3".equals(projectQuestion.getAnswertype())) {
                carname_question_biaozhi.setText("判断题");
            }

            Log.i("carfragment", "题目的是否做过" + projectQuestion.getIsdoit());
            // Replays a stored result only outside mode 1 and only when isAuto is empty. It locks
            // the question through ischoose, hides the submit button, marks the options from the
            // stored choice and answer, and ends by showing the analysis.
            if (1 != TestType && StringUtils.isEmptyString(isAuto)) {
                if ("1".equals(projectQuestion.getIsdoit())) {
                    Log.i("carfragment", "该题做过跟更新  做过更新");
                    pro_duoxuan_btn.setVisibility(View.GONE);
                    ischoose = true;
                    String Userchoose = projectQuestion.getChooseanswer();//用户的选择
                    String RightAnswer = projectQuestion.getAnswer();//正确的答案
                    // Single choice with text options. On a wrong result, the user's letter gets
                    // the wrong icon and red color first, then the right letter gets the right
                    // icon and theme color. So if the two letters coincide, the right marking
                    // wins. On a right result only the answer letter is marked. RightAnswer must
                    // not be null, and letters outside A to D mark nothing.
                    if ("1".equals(projectQuestion.getAnswertype())) {//单选
                        if ("1".equals(projectQuestion.getAnswertypexx())) {//文字
                            if ("0".equals(projectQuestion.getIscorrect())) {//用户的选择错误
                                if ("A".equals(Userchoose)) {
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    answerA.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                } else if ("B".equals(Userchoose)) {
                                    carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    answerB.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                } else if ("C".equals(Userchoose)) {
                                    carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    answerC.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                } else if ("D".equals(Userchoose)) {
                                    carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    answerD.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                }
                                if (RightAnswer.equals("A")) {
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerA.setTextColor(getResources().getColor(R.color.app_theme));
                                } else if (RightAnswer.equals("B")) {
                                    carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerB.setTextColor(getResources().getColor(R.color.app_theme));
                                } else if (RightAnswer.equals("C")) {
                                    carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerC.setTextColor(getResources().getColor(R.color.app_theme));
                                } else if (RightAnswer.equals("D")) {
                                    carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerD.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                            } else {//用户的选择正确
                                if (RightAnswer.equals("A")) {
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerA.setTextColor(getResources().getColor(R.color.app_theme));
                                } else if (RightAnswer.equals("B")) {
                                    carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerB.setTextColor(getResources().getColor(R.color.app_theme));
                                } else if (RightAnswer.equals("C")) {
                                    carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerC.setTextColor(getResources().getColor(R.color.app_theme));
                                } else if (RightAnswer.equals("D")) {
                                    carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerD.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                            }
                        } else if ("2".equals(projectQuestion.getAnswertypexx())) {//图片

                            // Picture variant of the same rule, which marks only the small marker
                            // icons. Picture options have no text to recolor.
                            if ("0".equals(projectQuestion.getIscorrect())) {//用户的选择错误
                                if ("A".equals(Userchoose)) {
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                } else if ("B".equals(Userchoose)) {
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                } else if ("C".equals(Userchoose)) {
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                } else if ("D".equals(Userchoose)) {
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                }
                                if (RightAnswer.equals("A")) {
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                } else if (RightAnswer.equals("B")) {
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                } else if (RightAnswer.equals("C")) {
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                } else if (RightAnswer.equals("D")) {
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            } else {
                                if (RightAnswer.equals("A")) {
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                } else if (RightAnswer.equals("B")) {
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                } else if (RightAnswer.equals("C")) {
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                } else if (RightAnswer.equals("D")) {
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }


                        }
                    } else if ("2".equals(projectQuestion.getAnswertype())) {//多选

                        Log.i("duoxuan", "进入多选文字正确答案是：" + RightAnswer);

                        // Multiple-choice replay checks each letter on its own with contains, so
                        // letter order in either string does not matter. A right letter gets
                        // duide_two, which becomes the right icon if the user also chose it. A
                        // chosen letter outside the answer gets the wrong icon. For answer "AC"
                        // and choice "AB": A right, B wrong, C duide_two, D unchanged. Userchoose
                        // must not be null.
                        if ("1".equals(projectQuestion.getAnswertypexx())) {//文字


                            proDuoxuanPicLayout.setVisibility(View.GONE);
                            if (RightAnswer.contains("A")) {
                                carnameOneBg.setImageResource(R.mipmap.duide_two);
                                answerA.setTextColor(getResources().getColor(R.color.app_pro_fenshe));

                                if (Userchoose.contains("A")) {
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerA.setTextColor(getResources().getColor(R.color.app_theme));
                                }

                            } else {
                                if (Userchoose.contains("A")) {
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    answerA.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                }
                            }

                            if (RightAnswer.contains("B")) {
                                carnameTwoBg.setImageResource(R.mipmap.duide_two);
                                answerB.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                if (Userchoose.contains("B")) {
                                    carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerB.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                            } else {
                                if (Userchoose.contains("B")) {
                                    carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    answerB.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                }
                            }

                            if (RightAnswer.contains("C")) {
                                carnameThereBg.setImageResource(R.mipmap.duide_two);
                                answerC.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                if (Userchoose.contains("C")) {
                                    carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerC.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                            } else {
                                if (Userchoose.contains("C")) {
                                    carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    answerC.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                }
                            }

                            if (RightAnswer.contains("D")) {
                                carnameFoutBg.setImageResource(R.mipmap.duide_two);
                                answerD.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                if (Userchoose.contains("D")) {
                                    carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerD.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                            } else {
                                if (Userchoose.contains("D")) {
                                    carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    answerD.setTextColor(getResources().getColor(R.color.app_pro_fenshe));

                                }
                            }

                        } else if ("2".equals(projectQuestion.getAnswertypexx())) {//图片
                            // Picture multi-choice replay shows the picture layout. Right letters
                            // get pro_select_x, which becomes the right icon when chosen, and
                            // chosen letters outside the answer get the wrong icon.
                            proDuoxuanPicLayout.setVisibility(View.VISIBLE);

                            Log.i("duoxuan", "进入多选图片正确答案是：" + RightAnswer);
                            if (RightAnswer.contains("A")) {
                                Log.i("duoxuan", "包含A：");
                                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.pro_select_a);
                                if (Userchoose.contains("A")) {
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            } else {

                                if (Userchoose.contains("A")) {
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                }
                            }

                            if (RightAnswer.contains("B")) {
                                Log.i("duoxuan", "包含B：");
                                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.pro_select_b);
                                if (Userchoose.contains("B")) {
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            } else {
                                if (Userchoose.contains("B")) {
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                }
                            }

                            if (RightAnswer.contains("C")) {
                                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.pro_select_c);
                                Log.i("duoxuan", "包含C");
                                if (Userchoose.contains("C")) {
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }

                            } else {
                                if (Userchoose.contains("C")) {
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                }
                            }

                            if (RightAnswer.contains("D")) {
                                Log.i("duoxuan", "包含D");
                                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.pro_select_d);
                                if (Userchoose.contains("D")) {
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            } else {
                                if (Userchoose.contains("D")) {
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo);

                                }
                            }

                        }
                    } else if ("3".equals(projectQuestion.getAnswertype())) {//判断
                        // True/false uses only options A and B. It follows the same order as
                        // single choice: the wrong mark comes first, then the right one.
                        if ("0".equals(projectQuestion.getIscorrect())) {//用户的选择错误
                            if ("A".equals(Userchoose)) {
                                carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                answerA.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                            } else if ("B".equals(Userchoose)) {
                                carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                answerB.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                            }
                            if (RightAnswer.equals("A")) {
                                carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                answerA.setTextColor(getResources().getColor(R.color.app_theme));
                            } else if (RightAnswer.equals("B")) {
                                carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                answerB.setTextColor(getResources().getColor(R.color.app_theme));
                            }

                        } else {
                            if (RightAnswer.equals("A")) {
                                carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                answerA.setTextColor(getResources().getColor(R.color.app_theme));
                            } else if (RightAnswer.equals("B")) {
                                carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                answerB.setTextColor(getResources().getColor(R.color.app_theme));
                            }
                        }

                    }

                    // The replayed question shows its analysis straight away, since no tap will
                    // trigger HasNextPage for it.
                    QuestionAnalysis();

                    pro_duoxuan_btn.setVisibility(View.GONE);

                }
            } else {
                Log.i("carfragment", "题目的没有做过");
            }
        }


        // Re-reads the auto-removal setting each time the view is set up, so a setting changed
        // between questions applies to the next one built.
        if ("1".equals(ConstantPlay.isAutoOutError())) {
            isAutoOut = true;
        } else if ("0".equals(ConstantPlay.isAutoOutError())) {
            isAutoOut = false;
        }
        Log.i("error", "isAuto " + isAuto + "水利局股份 isAutoOut" + isAutoOut);

        // After the video is prepared, this watches info events and clears the VideoView
        // background when the first frame renders, so the background covers the view until then.
        // onInfo returns true for every event, which marks each one as handled.
        pro_question_videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            pro_question_videoview.setBackgroundColor(Color.TRANSPARENT); // 开始播放视频的时候背景就成透明
                        }
                        return true;
                    }
                });
            }
        });
        // 监听播放完成
        pro_question_videoview
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mPlayer) {
                        // The first completion restarts playback and turns looping on. With
                        // looping on, MediaPlayer repeats the clip without calling onCompletion
                        // again.
                        mPlayer.start();
                        mPlayer.setLooping(true); // 设置循环播放
                    }
                });

    }

    @Override
    protected void doBusiness() {

        // The mode switch only logs. The real setup is in QuestionListener, which reads
        // projectQuestion; since projectQuestion is set only in initView, this relies on initView
        // having run first.
        switch (TestType) {
            case 0:
                Log.i("test", "网络请求随机练习Fragment");
                break;
            case 1:
                Log.i("test", "网络请求模拟考试Fragment");
                break;
            case 2:
                Log.i("test", "网络请求顺序练习Fragment");
                break;
            case 3:
                Log.i("test", "网络请求章节练习Fragment");
                break;
            case 4:
                Log.i("test", "网络请求错题集Fragment");
                break;
            default:
                break;
        }
        QuestionListener();//问题监听器


        /*初始化handle接收的值*/

        fragmentHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what=1 jumps back to the first question through snapToScreen(0), and every other
                // code is ignored. The no-argument Handler constructor binds to the looper of the
                // thread running doBusiness.
                switch (msg.what) {
                    case 1:
                        snapToScreen(0);
                        Log.i("handler", "fragmentHandler 收到消息");
                        break;
                    default:
                        break;
                }

            }
        };


    }


    /**
     * 恢复题目未作答时的显示状态
     */
    private void onCallResumeState() {
        // Clears the lock first so that the listeners installed afterwards accept input again. It
        // then restores the default letter icons and black option text for the question's type and
        // hides the analysis.
        ischoose = false;
        questionErrorLayout.setVisibility(View.GONE);
        // Looks the A and B icons up again in the cached singleView. These reassign the bound
        // fields to the same ids in that view tree.
        carnameOneBg = (ImageView) singleView.findViewById(R.id.carname_one_bg);
        carnameTwoBg = (ImageView) singleView.findViewById(R.id.carname_two_bg);
        if ("1".equals(projectQuestion.getAnswertype())) {//单选
            if ("1".equals(projectQuestion.getAnswertypexx())) {//文字
                carnameOneBg.setImageResource(R.mipmap.choose_a);
                carnameTwoBg.setImageResource(R.mipmap.choose_b);
                carnameThereBg.setImageResource(R.mipmap.choose_c);
                carnameFoutBg.setImageResource(R.mipmap.choose_d);
                answerA.setTextColor(getResources().getColor(R.color.black));
                answerB.setTextColor(getResources().getColor(R.color.black));
                answerC.setTextColor(getResources().getColor(R.color.black));
                answerD.setTextColor(getResources().getColor(R.color.black));
            } else if ("2".equals(projectQuestion.getAnswertypexx())) {//图片
                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.choose_a);
                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.choose_b);
                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.choose_c);
                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.choose_d);
            }
        } else if ("2".equals(projectQuestion.getAnswertype())) {//多选

            // Shows the picture layout for every multiple-choice subtype. QuestionListener runs
            // right after this reset and hides the layout again for text options.
            proDuoxuanPicLayout.setVisibility(View.VISIBLE);
            if ("1".equals(projectQuestion.getAnswertypexx())) {//文字
                carnameOneBg.setImageResource(R.mipmap.choose_a);
                carnameTwoBg.setImageResource(R.mipmap.choose_b);
                carnameThereBg.setImageResource(R.mipmap.choose_c);
                carnameFoutBg.setImageResource(R.mipmap.choose_d);
                answerA.setTextColor(getResources().getColor(R.color.black));
                answerB.setTextColor(getResources().getColor(R.color.black));
                answerC.setTextColor(getResources().getColor(R.color.black));
                answerD.setTextColor(getResources().getColor(R.color.black));
                // Puts the submit button back to its plain background, which the toggles switch to
                // the theme shape once two options are selected.
                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                pro_duoxuan_btn.setVisibility(View.GONE);
            } else if ("2".equals(projectQuestion.getAnswertypexx())) {//图片

                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.choose_a);
                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.choose_b);
                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.choose_c);
                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.choose_d);
            }
        } else if ("3".equals(projectQuestion.getAnswertype())) {//判断
            carnameOneBg.setImageResource(R.mipmap.choose_a);
            carnameTwoBg.setImageResource(R.mipmap.choose_b);
            answerA.setTextColor(getResources().getColor(R.color.black));
            answerB.setTextColor(getResources().getColor(R.color.black));

        }
        // Submit stays hidden after the reset. The multiple-choice branch of QuestionListener
        // shows it again while ischoose is false.
        pro_duoxuan_btn.setVisibility(View.GONE);
    }

    /**
     * 显示答案
     * 用户做完题目后点完答案后的系统解析方式
     */
    private void QuestionAnalysis() {
        // Shows the analysis block, the raw answer string, the difficulty stars and the HTML
        // analysis. It is called from initView during a replay and from HasNextPage outside mode
        // 1.
        questionErrorLayout.setVisibility(View.VISIBLE);
        Log.i("projectquestion", "处理答案后的解析方式：" + projectQuestion.getAnswer());
        pro_question_iscorret.setText(projectQuestion.getAnswer());
        // A difficulty of "1" to "5" lights that many stars from the left; for example "3" lights
        // the first three. Any other value lights none. Stars are only turned on here, never
        // reset.
        if ("1".equals(projectQuestion.getDifficulty())) {
            proSartOne.setImageResource(R.mipmap.icon_dt_start);
        } else if ("2".equals(projectQuestion.getDifficulty())) {
            proSartOne.setImageResource(R.mipmap.icon_dt_start);
            proSartTwo.setImageResource(R.mipmap.icon_dt_start);
        } else if ("3".equals(projectQuestion.getDifficulty())) {
            proSartOne.setImageResource(R.mipmap.icon_dt_start);
            proSartTwo.setImageResource(R.mipmap.icon_dt_start);
            proSartThere.setImageResource(R.mipmap.icon_dt_start);
        } else if ("4".equals(projectQuestion.getDifficulty())) {
            proSartOne.setImageResource(R.mipmap.icon_dt_start);
            proSartTwo.setImageResource(R.mipmap.icon_dt_start);
            proSartThere.setImageResource(R.mipmap.icon_dt_start);
            proSartFour.setImageResource(R.mipmap.icon_dt_start);
        } else if ("5".equals(projectQuestion.getDifficulty())) {
            proSartOne.setImageResource(R.mipmap.icon_dt_start);
            proSartTwo.setImageResource(R.mipmap.icon_dt_start);
            proSartThere.setImageResource(R.mipmap.icon_dt_start);
            proSartFour.setImageResource(R.mipmap.icon_dt_start);
            proSartFive.setImageResource(R.mipmap.icon_dt_start);
        }
        // Loads the analysis string as HTML with no base URL, so any resource it refers to needs
        // an absolute reference to load.
        pro_webView.loadDataWithBaseURL(null, projectQuestion.getAnalysis(), "text/html", "utf-8", null);
    }


    /**
     * 考试模式下记录答错题目的ID
     */
    private void InAddErrorsBulider() {
        // Runs only in mode 1. It appends the question id to the shared Constant.builder as a
        // comma-separated list: "12" when the builder is empty, then "12,37" after a second wrong
        // answer. Other modes leave the builder untouched.
        if (1 == TestType) {
            String hasQuestion = Constant.builder.toString();
            if (StringUtils.isEmptyString(hasQuestion)) {
                Constant.builder.append(projectQuestion.getId());
            } else {
                Constant.builder.append(",").append(projectQuestion.getId());
            }
        }

    }


    /**
     * Sets up the option views and click handlers for the question's answertype and answertypexx.
     * Every grading handler follows the same order: check and set ischoose, fill prodid, branch on
     * right or wrong, add prodid to Constant.prodidQuestionList, call sendUpdateQuestionState,
     * then call HasNextPage.
     */
    private void QuestionListener() {
        Log.i("carfragment", "准备做题");
        // Outside exam mode, an unanswered question ("0") is reset to its blank look. A done
        // question keeps what initView replayed and stays locked, because initView already set
        // ischoose.
        if (TestType != 1) {//不是考试

            if ("0".equals(projectQuestion.getIsdoit())) {
                onCallResumeState();
            }
        }
        if ("1".equals(projectQuestion.getAnswertype())) {//单选

            // Single choice is graded on the first tap, so it never uses the submit button.
            pro_duoxuan_btn.setVisibility(View.GONE);

            if ("1".equals(projectQuestion.getAnswertypexx())) {//文字
                pro_onlyone_select_layout.setVisibility(View.VISIBLE);
                proDuoxuanPicLayout.setVisibility(View.GONE);

                // Rows C and D are made visible because the true/false branch hides them.
                carnameThere.setVisibility(View.VISIBLE);
                carnameFout.setVisibility(View.VISIBLE);
                answerA.setText(projectQuestion.getOptionatext());
                answerB.setText(projectQuestion.getOptionbtext());
                answerC.setText(projectQuestion.getOptionctext());
                answerD.setText(projectQuestion.getOptiondtext());
                carnameOne.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                    }
                });
                // Option A. The tapped row gets the right icon at once; a wrong answer overwrites
                // it with the wrong icon further down. Integer.valueOf needs a numeric id string
                // and throws NumberFormatException otherwise.
                carnameOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("A");
                            // A right answer asks for removal from the wrong-question set, gated
                            // in UserAutoErrors, and records type 1 with isadd "0".
                            if ("A".equals(projectQuestion.getAnswer())) {//正确
                                UserAutoErrors();//自动移出错题
                                prodid.setType(1);
                                prodid.setIsadd("0");

                            } else {//错误
                                // Wrong-answer sequence: a toast outside exam mode, the exam error
                                // log, the one-time first-error notice (what=4) and the
                                // add-to-wrong-set message (what=5). It then records type 0 with
                                // isadd "1" and marks the rows.
                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }
                                InAddErrorsBulider();//记录错题
                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                AutoErrors();//自动加入错题
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                answerA.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                // A is already known to be wrong, so only B, C and D are checked
                                // for the right highlight. For answer "C", row A shows the wrong
                                // icon and row C the right icon in theme color.
                                if ("B".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerB.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                                if ("C".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerC.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                                if ("D".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerD.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                            }
                            // This order ensures prodid is complete before the message that
                            // carries it goes out, and before HasNextPage reads prodid.getType()
                            // to decide on a page turn.
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();//更新某道题目的状态
                            HasNextPage();

                        }
                    }
                });

                // Option B follows the same flow as A. In its wrong branch it highlights whichever
                // of A, C or D equals the answer.
                carnameTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("B");
                            if ("B".equals(projectQuestion.getAnswer())) {//正确
                                UserAutoErrors();//自动移出错题
                                prodid.setType(1);
                                prodid.setIsadd("0");
                                answerB.setTextColor(getResources().getColor(R.color.app_theme));
                            } else {//错误
                                InAddErrorsBulider();//记录错题
                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                AutoErrors();//自动加入错题
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }
                                carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                answerB.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                if ("A".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerA.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                                if ("C".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerC.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                                if ("D".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerD.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();//更新某道题目的状态
                            HasNextPage();

                        }
                    }
                });

                // Option C follows the same flow. In its wrong branch it highlights whichever of
                // A, B or D equals the answer.
                carnameThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("C");
                            if ("C".equals(projectQuestion.getAnswer())) {//正确
                                UserAutoErrors();//自动移出错题
                                answerC.setTextColor(getResources().getColor(R.color.app_theme));
                                prodid.setType(1);
                                prodid.setIsadd("0");
                            } else {//错误
                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }
                                InAddErrorsBulider();//记录错题
                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                AutoErrors();//自动加入错题
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                answerC.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                if ("A".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerA.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                                if ("B".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerB.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                                if ("D".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerD.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();//更新某道题目的状态
                            HasNextPage();

                        }
                    }
                });

                // Option D follows the same flow. In its wrong branch it highlights whichever of
                // A, B or C equals the answer.
                carnameFout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("D");
                            if ("D".equals(projectQuestion.getAnswer())) {//正确
                                answerD.setTextColor(getResources().getColor(R.color.app_theme));
                                UserAutoErrors();//自动移出错题
                                prodid.setType(1);
                                prodid.setIsadd("0");
                            } else {//错误
                                InAddErrorsBulider();//记录错题

                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }
                                AutoErrors();//自动加入错题
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                answerD.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                if ("A".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerA.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                                if ("B".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerB.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                                if ("C".equals(projectQuestion.getAnswer())) {//正确选项
                                    carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    answerC.setTextColor(getResources().getColor(R.color.app_theme));
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();//更新某道题目的状态
                            HasNextPage();

                        }
                    }
                });

            } else if ("2".equals(projectQuestion.getAnswertypexx())) {//图片
                // Picture single choice swaps the visible layouts. It loads each non-empty option
                // image with Glide; an option with an empty image keeps whatever its image view
                // already shows.
                proDuoxuanPicLayout.setVisibility(View.VISIBLE);
                pro_onlyone_select_layout.setVisibility(View.GONE);
                if (StringUtils.isNoEmptyString(projectQuestion.getOptionaimg())) {
                    Glide.with(getActivity())
                            .load(projectQuestion.getOptionaimg())
                            .into(proDuoxuanPicChoooseA);
                }

                if (StringUtils.isNoEmptyString(projectQuestion.getOptionbimg())) {
                    Glide.with(getActivity())
                            .load(projectQuestion.getOptionbimg())
                            .into(proDuoxuanPicChoooseB);
                }
                if (StringUtils.isNoEmptyString(projectQuestion.getOptioncimg())) {
                    Glide.with(getActivity())
                            .load(projectQuestion.getOptioncimg())
                            .into(proDuoxuanPicChoooseC);
                }
                if (StringUtils.isNoEmptyString(projectQuestion.getOptiondimg())) {

                    Glide.with(getActivity())
                            .load(projectQuestion.getOptiondimg())
                            .into(proDuoxuanPicChoooseD);
                }
                // Marker icon A. The large image A below runs identical grading, so tapping either
                // one answers the question, and the lock makes only the first tap count.
                proDuoxuanPicItemChooseImgOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("A");
                            if ("A".equals(projectQuestion.getAnswer())) {//正确
                                UserAutoErrors();//自动移出错题
                                prodid.setType(1);
                                prodid.setIsadd("0");

                            } else {//错误
                                InAddErrorsBulider();//记录错题
                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                AutoErrors();//自动加入错题
                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("B".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("C".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("D".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();//更新某道题目的状态

                            HasNextPage();

                        }
                    }
                });
                // Large image A, graded exactly as marker A. The result is still drawn on the
                // marker icon, not on the image itself.
                proDuoxuanPicChoooseA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("A");
                            if ("A".equals(projectQuestion.getAnswer())) {//正确
                                UserAutoErrors();//自动移出错题
                                prodid.setType(1);
                                prodid.setIsadd("0");

                            } else {//错误
                                InAddErrorsBulider();//记录错题
                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                AutoErrors();//自动加入错题
                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("B".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("C".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("D".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();//更新某道题目的状态

                            HasNextPage();

                        }
                    }
                });
                // Marker icon B. In the wrong branch it checks A, C and D for the right highlight.
                proDuoxuanPicItemChooseImgTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("B");
                            if ("B".equals(projectQuestion.getAnswer())) {//正确
                                UserAutoErrors();//自动移出错题
                                prodid.setType(1);
                                prodid.setIsadd("0");

                            } else {//错误
                                InAddErrorsBulider();//记录错题
                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                AutoErrors();//自动加入错题
                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("C".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("D".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();//更新某道题目的状态
                            HasNextPage();

                        }
                    }
                });
                // Large image B, a duplicate of the marker B handler.
                proDuoxuanPicChoooseB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("B");
                            if ("B".equals(projectQuestion.getAnswer())) {//正确
                                UserAutoErrors();//自动移出错题
                                prodid.setType(1);
                                prodid.setIsadd("0");

                            } else {//错误
                                InAddErrorsBulider();//记录错题
                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                AutoErrors();//自动加入错题
                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("C".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("D".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();//更新某道题目的状态
                            HasNextPage();

                        }
                    }
                });
                // Marker icon C. In the wrong branch it checks A, B and D for the right highlight.
                proDuoxuanPicItemChooseImgThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("C");
                            if ("C".equals(projectQuestion.getAnswer())) {//正确
                                UserAutoErrors();//自动移出错题
                                prodid.setType(1);
                                prodid.setIsadd("0");

                            } else {//错误
                                InAddErrorsBulider();//记录错题
                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                AutoErrors();//自动加入错题
                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("B".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("D".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();//更新某道题目的状态
                            HasNextPage();

                        }
                    }
                });
                // Large image C, a duplicate of the marker C handler.
                proDuoxuanPicChoooseC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("C");
                            if ("C".equals(projectQuestion.getAnswer())) {//正确
                                UserAutoErrors();//自动移出错题
                                prodid.setType(1);
                                prodid.setIsadd("0");

                            } else {//错误
                                InAddErrorsBulider();//记录错题
                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                AutoErrors();//自动加入错题

                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }

                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("B".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("D".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);//加入了
                            sendUpdateQuestionState();//更新某道题目的状态
                            HasNextPage();

                        }
                    }
                });

                // Marker icon D. In the wrong branch it checks A, B and C for the right highlight.
                proDuoxuanPicItemChooseImgFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("D");
                            if ("D".equals(projectQuestion.getAnswer())) {//正确
                                UserAutoErrors();//自动移出错题
                                prodid.setType(1);
                                prodid.setIsadd("0");

                            } else {//错误
                                InAddErrorsBulider();//记录错题
                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                AutoErrors();//自动加入错题
                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }

                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("B".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("C".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();//更新某道题目的状态
                            HasNextPage();

                        }
                    }
                });

                // Large image D, a duplicate of the marker D handler.
                proDuoxuanPicChoooseD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("D");
                            if ("D".equals(projectQuestion.getAnswer())) {//正确
                                UserAutoErrors();//自动移出错题
                                prodid.setType(1);
                                prodid.setIsadd("0");

                            } else {//错误
                                InAddErrorsBulider();//记录错题
                                showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                AutoErrors();//自动加入错题
                                if (1 != TestType) {
                                    showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                }

                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("B".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("C".equals(projectQuestion.getAnswer())) {//正确选项
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);//加入了
                            sendUpdateQuestionState();//更新某道题目的状态
                            HasNextPage();

                        }
                    }
                });
            }
        } else if ("2".equals(projectQuestion.getAnswertype())) {//多选
            // The submit button appears only while the question is open. A question replayed by
            // initView is already locked and keeps it hidden.
            if (!ischoose) {
                pro_duoxuan_btn.setVisibility(View.VISIBLE);
            }

            if ("1".equals(projectQuestion.getAnswertypexx())) {//文字
                pro_onlyone_select_layout.setVisibility(View.VISIBLE);
                proDuoxuanPicLayout.setVisibility(View.GONE);

                answerA.setText(projectQuestion.getOptionatext());
                answerB.setText(projectQuestion.getOptionbtext());
                answerC.setText(projectQuestion.getOptionctext());
                answerD.setText(projectQuestion.getOptiondtext());
                // Toggle for option A. Selecting shows pro_select_a and the theme color, sets the
                // flag to false and grows booleanList. Deselecting restores the letter icon, sets
                // the flag back to true and removes one element. The list is never empty at a
                // deselect, because that option's earlier select added an element.
                carnameOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            if (choose_a[0]) {
                                carnameOneBg.setImageResource(R.mipmap.pro_select_a);
                                answerA.setTextColor(getResources().getColor(R.color.app_theme));
                                choose_a[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                carnameOneBg.setImageResource(R.mipmap.choose_a);
                                choose_a[0] = true;
                                booleanList.remove(0);
                            }
                            // Two or more selections give the submit button the theme background.
                            // For example, tapping A and C gives size 2 and the theme shape;
                            // tapping C again drops the size to 1 and brings back the plain shape.
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }

                        }
                    }
                });
                // Toggle for option B. It appends choose_a[0] to the list, but only the list size
                // is read, so the value appended has no effect.
                carnameTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {

                            if (choose_b[0]) {
                                carnameTwoBg.setImageResource(R.mipmap.pro_select_b);
                                answerB.setTextColor(getResources().getColor(R.color.app_theme));
                                choose_b[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                carnameTwoBg.setImageResource(R.mipmap.choose_b);
                                choose_b[0] = true;
                                booleanList.remove(0);
                            }
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }
                        }
                    }
                });
                // Toggle for option C, with the same counting as B.
                carnameThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            if (choose_c[0]) {
                                carnameThereBg.setImageResource(R.mipmap.pro_select_c);
                                answerC.setTextColor(getResources().getColor(R.color.app_theme));
                                choose_c[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                carnameThereBg.setImageResource(R.mipmap.choose_c);
                                choose_c[0] = true;
                                booleanList.remove(0);
                            }
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }
                        }
                    }
                });
                // Toggle for option D, with the same counting as B.
                carnameFout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {

                            if (choose_d[0]) {
                                carnameFoutBg.setImageResource(R.mipmap.pro_select_d);
                                answerD.setTextColor(getResources().getColor(R.color.app_theme));
                                choose_d[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                carnameFoutBg.setImageResource(R.mipmap.choose_d);
                                choose_d[0] = true;
                                booleanList.remove(0);
                            }
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }
                        }
                    }
                });
                // Submit for text multiple choice. With at least two selections, it builds the
                // answer from the flags in fixed A, B, C, D order and compares it exactly with
                // getAnswer. Picking C and then A gives "AC", which matches an answer of "AC" but
                // not "CA".
                pro_duoxuan_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("TestCarFragment", "ischoose  " + ischoose);
                        Log.i("TestCarFragment", "stringBuilder  " + stringBuilder);
                        String UserAnswer;
                        if (!ischoose) {
                            if (booleanList.size() >= 2) {
                                if (!choose_a[0]) {
                                    stringBuilder.append("A");
                                }
                                if (!choose_b[0]) {
                                    stringBuilder.append("B");
                                }
                                if (!choose_c[0]) {
                                    stringBuilder.append("C");
                                }
                                if (!choose_d[0]) {
                                    stringBuilder.append("D");
                                }
                                UserAnswer = String.valueOf(stringBuilder);

                                // A right answer turns every chosen row's icon into the right
                                // icon. The text colors keep the theme color set by the toggles.
                                if (UserAnswer.equals(projectQuestion.getAnswer())) {//正确
                                    UserAutoErrors();//自动移出错题
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                    if (UserAnswer.contains("A")) {
                                        carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                    if (UserAnswer.contains("B")) {
                                        carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                    if (UserAnswer.contains("C")) {
                                        carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                    if (UserAnswer.contains("D")) {
                                        carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                } else {
                                    // Wrong-answer sequence. showUserFirstAnswer runs twice, but
                                    // it acts only while the first-error marker is empty, and the
                                    // first call saves that marker.
                                    showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                    InAddErrorsBulider();//记录错题

                                    showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                    AutoErrors();//自动加入错题
                                    if (1 != TestType) {
                                        showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                    }
                                    prodid.setType(0);
                                    prodid.setIsadd("1");
                                    if (UserAnswer.contains("A")) {
                                    } else if (UserAnswer.contains("B")) {

                                    } else if (UserAnswer.contains("C")) {

                                    } else if (UserAnswer.contains("D")) {
                                    }


                                    // Highlight rule, applied one letter at a time. A right letter
                                    // gets duide_two and the red color, which become the right
                                    // icon and theme color if chosen. A chosen letter outside the
                                    // answer gets the wrong icon. For answer "ABD" and choice
                                    // "AB": A and B right, D duide_two, C untouched.
                                    if (projectQuestion.getAnswer().contains("A")) {
                                        carnameOneBg.setImageResource(R.mipmap.duide_two);
                                        answerA.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                        if (UserAnswer.contains("A")) {
                                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                            answerA.setTextColor(getResources().getColor(R.color.app_theme));
                                        }

                                    } else {
                                        if (UserAnswer.contains("A")) {
                                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                            answerA.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                        }
                                    }

                                    if (projectQuestion.getAnswer().contains("B")) {
                                        carnameTwoBg.setImageResource(R.mipmap.duide_two);
                                        answerB.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                        if (UserAnswer.contains("B")) {
                                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                            answerB.setTextColor(getResources().getColor(R.color.app_theme));
                                        }
                                    } else {
                                        if (UserAnswer.contains("B")) {
                                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                            answerB.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                        }
                                    }

                                    if (projectQuestion.getAnswer().contains("C")) {
                                        carnameThereBg.setImageResource(R.mipmap.duide_two);
                                        answerC.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                        if (UserAnswer.contains("C")) {
                                            carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                            answerC.setTextColor(getResources().getColor(R.color.app_theme));
                                        }
                                    } else {
                                        if (UserAnswer.contains("C")) {
                                            carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                            answerC.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                        }
                                    }

                                    if (projectQuestion.getAnswer().contains("D")) {
                                        carnameFoutBg.setImageResource(R.mipmap.duide_two);
                                        answerD.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                        if (UserAnswer.contains("D")) {
                                            carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                            answerD.setTextColor(getResources().getColor(R.color.app_theme));
                                        }
                                    } else {
                                        if (UserAnswer.contains("D")) {
                                            carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                            answerD.setTextColor(getResources().getColor(R.color.app_pro_fenshe));
                                        }
                                    }

                                }
                                Log.i("TestCarFragment", "stringBuilder添加后：  " + stringBuilder);
                                // prodid is filled only after grading here. The lock is set after
                                // the state update and before the page turn.
                                prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                                prodid.setDaan(UserAnswer);
                                Constant.prodidQuestionList.add(prodid);
                                sendUpdateQuestionState();//更新某道题目的状态
                                ischoose = true;
                                pro_duoxuan_btn.setVisibility(View.GONE);
                                HasNextPage();
                            } else {
                                // With fewer than two selections nothing is recorded and the
                                // question stays open. No selection gives a toast asking for an
                                // answer; one selection gives a toast asking for at least two.
                                if (booleanList.size() == 0) {
                                    showToast("请选择答案");
                                } else {
                                    showToast("至少选择两个答案");
                                }
                            }


                        }
                    }
                });
            } else if ("2".equals(projectQuestion.getAnswertypexx())) {//图片
                // Picture multiple choice shows the picture layout and loads each non-empty option
                // image with Glide.
                proDuoxuanPicLayout.setVisibility(View.VISIBLE);
                pro_onlyone_select_layout.setVisibility(View.GONE);
                if (StringUtils.isNoEmptyString(projectQuestion.getOptionaimg())) {
                    Glide.with(getActivity())
                            .load(projectQuestion.getOptionaimg())
                            .into(proDuoxuanPicChoooseA);
                }

                if (StringUtils.isNoEmptyString(projectQuestion.getOptionbimg())) {
                    Glide.with(getActivity())
                            .load(projectQuestion.getOptionbimg())
                            .into(proDuoxuanPicChoooseB);
                }
                if (StringUtils.isNoEmptyString(projectQuestion.getOptioncimg())) {
                    Glide.with(getActivity())
                            .load(projectQuestion.getOptioncimg())
                            .into(proDuoxuanPicChoooseC);
                }
                if (StringUtils.isNoEmptyString(projectQuestion.getOptiondimg())) {

                    Glide.with(getActivity())
                            .load(projectQuestion.getOptiondimg())
                            .into(proDuoxuanPicChoooseD);
                }
                // Large image A toggles selection on marker A: pro_select_a when picked, choose_a
                // when unpicked. The counting in booleanList is the same as for text options.
                proDuoxuanPicChoooseA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            if (choose_a[0]) {
                                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.pro_select_a);
                                choose_a[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.choose_a);
                                choose_a[0] = true;
                                booleanList.remove(0);
                            }
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }

                        }
                    }
                });
                // Marker A runs the same toggle as image A, so both views flip the same flag.
                proDuoxuanPicItemChooseImgOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            if (choose_a[0]) {
                                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.pro_select_a);
                                choose_a[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.choose_a);
                                choose_a[0] = true;
                                booleanList.remove(0);
                            }
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }

                        }
                    }
                });
                // Image B toggles marker B. The value it appends is irrelevant, since only the
                // list size is read.
                proDuoxuanPicChoooseB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {

                            if (choose_b[0]) {
                                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.pro_select_b);
                                choose_b[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.choose_b);
                                choose_b[0] = true;
                                booleanList.remove(0);
                            }
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }
                        }
                    }
                });
                // Marker B, a duplicate of the image B toggle.
                proDuoxuanPicItemChooseImgTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {

                            if (choose_b[0]) {
                                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.pro_select_b);
                                choose_b[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.choose_b);
                                choose_b[0] = true;
                                booleanList.remove(0);
                            }
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }
                        }
                    }
                });
                // Image C toggles marker C.
                proDuoxuanPicChoooseC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            if (choose_c[0]) {
                                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.pro_select_c);
                                choose_c[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.choose_c);
                                choose_c[0] = true;
                                booleanList.remove(0);
                            }
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }
                        }
                    }

                });
                // Marker C, a duplicate of the image C toggle.
                proDuoxuanPicItemChooseImgThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            if (choose_c[0]) {
                                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.pro_select_c);
                                choose_c[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.choose_c);
                                choose_c[0] = true;
                                booleanList.remove(0);
                            }
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }
                        }
                    }
                });
                // Image D toggles marker D.
                proDuoxuanPicChoooseD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            if (choose_d[0]) {
                                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.pro_select_d);
                                choose_d[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.choose_d);
                                choose_d[0] = true;
                                booleanList.remove(0);
                            }
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }
                        }
                    }

                });
                // Marker D, a duplicate of the image D toggle.
                proDuoxuanPicItemChooseImgFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {
                            if (choose_d[0]) {
                                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.pro_select_d);
                                choose_d[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.choose_d);
                                choose_d[0] = true;
                                booleanList.remove(0);
                            }
                            if (booleanList.size() >= 2) {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                            } else {
                                pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                            }
                        }
                    }
                });
                // Picture submit. It fills prodid, sets the lock and hides the button before
                // grading. It then grades with the same exact comparison, in fixed A, B, C, D
                // order, as the text submit.
                pro_duoxuan_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("TestCarFragment", "ischoose  " + ischoose);
                        Log.i("TestCarFragment", "stringBuilder  " + stringBuilder);
                        if (!ischoose) {
                            String UserAnswer;
                            if (booleanList.size() >= 2) {
                                if (!choose_a[0]) {
                                    stringBuilder.append("A");
                                }
                                if (!choose_b[0]) {
                                    stringBuilder.append("B");
                                }
                                if (!choose_c[0]) {
                                    stringBuilder.append("C");
                                }
                                if (!choose_d[0]) {
                                    stringBuilder.append("D");
                                }
                                UserAnswer = String.valueOf(stringBuilder);
                                Log.i("TestCarFragment", "stringBuilder图片选择添加后：  " + stringBuilder);
                                prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                                prodid.setDaan(UserAnswer);
                                ischoose = true;
                                pro_duoxuan_btn.setVisibility(View.GONE);

                                // A right picture answer leaves the selected pro_select markers as
                                // they are; no right icons are drawn.
                                if (UserAnswer.equals(projectQuestion.getAnswer())) {//正确
                                    UserAutoErrors();//自动移出错题
                                    prodid.setType(1);
                                    prodid.setIsadd("0");


                                } else {
                                    InAddErrorsBulider();//记录错题
                                    AutoErrors();//自动加入错题
                                    showUserFirstAnswer();//显示用户的第一次点击为这道题目
                                    if (1 != TestType) {
                                        showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                                    }
                                    prodid.setType(0);
                                    prodid.setIsadd("1");
                                    // For each right letter, pro_select_x is set and then replaced
                                    // at once: by the right icon if chosen, otherwise by
                                    // duide_two. A chosen letter outside the answer gets the wrong
                                    // icon. For answer "BC" and choice "AB": A wrong, B right, C
                                    // duide_two, D untouched.
                                    if (projectQuestion.getAnswer().contains("A")) {
                                        proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.pro_select_a);
                                        if (UserAnswer.contains("A")) {
                                            proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                        } else {
                                            proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.duide_two);
                                        }
                                    } else {
                                        if (UserAnswer.contains("A")) {
                                            proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                        }
                                    }

                                    if (projectQuestion.getAnswer().contains("B")) {
                                        proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.pro_select_b);
                                        if (UserAnswer.contains("B")) {
                                            proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                        } else {
                                            proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.duide_two);
                                        }
                                    } else {
                                        if (UserAnswer.contains("B")) {
                                            proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                        }
                                    }

                                    if (projectQuestion.getAnswer().contains("C")) {
                                        proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.pro_select_c);
                                        if (UserAnswer.contains("C")) {
                                            proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                        } else {
                                            proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.duide_two);
                                        }
                                    } else {
                                        if (UserAnswer.contains("C")) {
                                            proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                        }
                                    }


                                    if (projectQuestion.getAnswer().contains("D")) {
                                        proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.pro_select_d);
                                        if (UserAnswer.contains("D")) {
                                            proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                        } else {
                                            proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.duide_two);
                                        }
                                    } else {
                                        if (UserAnswer.contains("D")) {
                                            proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                        }
                                    }

                                }
                                // Recording, the state update and the page turn follow grading, as
                                // in the other handlers.
                                Constant.prodidQuestionList.add(prodid);
                                sendUpdateQuestionState();//更新某道题目的状态

                                HasNextPage();

                            } else {
                                // Under two selections, the same toasts as the text submit are
                                // shown and nothing is recorded.
                                if (booleanList.size() == 0) {
                                    showToast("请选择答案");
                                } else {
                                    showToast("至少选择两个答案");
                                }
                            }

                        }
                    }
                });
            }
        } else if ("3".equals(projectQuestion.getAnswertype())) {//判断
            // True/false uses only rows A and B and their texts. Rows C and D are hidden, and the
            // submit button stays hidden because every tap is graded at once.
            pro_onlyone_select_layout.setVisibility(View.VISIBLE);
            proDuoxuanPicLayout.setVisibility(View.GONE);
            pro_duoxuan_btn.setVisibility(View.GONE);
            answerA.setText(projectQuestion.getOptionatext());
            answerB.setText(projectQuestion.getOptionbtext());

            carnameThere.setVisibility(View.GONE);
            carnameFout.setVisibility(View.GONE);

            // Option A. On a wrong tap the other row, B, is marked right without reading the
            // answer, since only A and B exist.
            carnameOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ischoose) {
                        carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                        ischoose = true;
                        prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                        prodid.setDaan("A");
                        if ("A".equals(projectQuestion.getAnswer())) {//正确
                            UserAutoErrors();//自动移出错题
                            answerA.setTextColor(getResources().getColor(R.color.app_theme));
                            prodid.setType(1);
                            prodid.setIsadd("0");
                        } else {//错误
                            InAddErrorsBulider();//记录错题
                            showUserFirstAnswer();//显示用户的第一次点击为这道题目
                            AutoErrors();//自动加入错题
                            if (1 != TestType) {
                                showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                            }
                            prodid.setType(0);
                            prodid.setIsadd("1");
                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            answerA.setTextColor(getResources().getColor(R.color.app_pro_fenshe));

                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            answerB.setTextColor(getResources().getColor(R.color.app_theme));

                        }
                        Constant.prodidQuestionList.add(prodid);
                        sendUpdateQuestionState();//更新某道题目的状态
                        HasNextPage();
                    }
                }
            });

            // Option B. A wrong tap marks row A right. Unlike the other handlers, it calls
            // HasNextPage before adding prodid and sending the update, so the analysis and any
            // page turn happen before the question's state is written back.
            carnameTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ischoose) {
                        carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                        ischoose = true;
                        prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                        prodid.setDaan("B");
                        if ("B".equals(projectQuestion.getAnswer())) {//正确
                            answerB.setTextColor(getResources().getColor(R.color.app_theme));
                            UserAutoErrors();//自动移出错题
                            prodid.setType(1);
                            prodid.setIsadd("0");

                        } else {//错误
                            InAddErrorsBulider();//记录错题
                            showUserFirstAnswer();//显示用户的第一次点击为这道题目
                            AutoErrors();//自动加入错题
                            if (1 != TestType) {
                                showToast(getActivity().getResources().getString(R.string.byc_test_error_notice));
                            }
                            prodid.setType(0);
                            prodid.setIsadd("1");
                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            answerB.setTextColor(getResources().getColor(R.color.app_pro_fenshe));

                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            answerA.setTextColor(getResources().getColor(R.color.app_theme));

                        }
                        HasNextPage();
                        Constant.prodidQuestionList.add(prodid);
                        sendUpdateQuestionState();//更新某道题目的状态
                    }
                }
            });
        }
    }

    /**
     * 更新题目状态
     * isdoit 用户是否做过题目
     * iscorrect 用户做题的对与错
     * type 0 用户答错   type 1 用户做对题目
     */
    private void sendUpdateQuestionState() {

        // Mode 4, the wrong-question set. Its branches below decide whether a right answer posts a
        // removal message or turns the page at once.
        if (TestType == 4) {
            Log.i("errorOutQAu", "错题集模式移出错题集");
            Log.i("errorOutQAu", " isAuto " + isAuto + "  isAutoOut  " + isAutoOut);


            // With auto-removal active, this resets Constant.Pro_right_question to 0 and marks the
            // question done with the chosen answer. A right answer posts what=2 with the position
            // at once, and a wrong one also sets iscorrect to "0". A right answer here does not
            // set iscorrect to "1".
            if (StringUtils.isNoEmptyString(isAuto) && isAutoOut) {
                Constant.Pro_right_question = 0;
                projectQuestion.setIsdoit("1");
                projectQuestion.setChooseanswer(prodid.getDaan());
                projectQuestionList.set(mPosition, projectQuestion);
                Log.i("errorOutQAu", "错题集模式移出错题集prodid" + prodid.toString());
                if (prodid.getType() == 1) {
                    Message message = new Message();
                    message.arg1 = mPosition;
                    message.what = 2;
                    handler.sendMessage(message);
                }
                if (prodid.getType() == 0) {

                    projectQuestion.setIscorrect("0");
                    projectQuestion.setIsdoit("1");
                    projectQuestion.setChooseanswer(prodid.getDaan());
                    projectQuestionList.set(mPosition, projectQuestion);
                }
                Log.i("plong", projectQuestionList.toString());
            } else {
                // Without auto-removal, a wrong answer records iscorrect "0". A right answer turns
                // the page at once, which HasNextPage skips in mode 4, and records iscorrect "1".
                if (prodid.getType() == 0) {
                    projectQuestion.setIscorrect("0");
                    projectQuestion.setIsdoit("1");
                    projectQuestion.setChooseanswer(prodid.getDaan());
                    projectQuestionList.set(mPosition, projectQuestion);
                } else if (prodid.getType() == 1) {//做对了
                    snapToScreen(mPosition + 1);
                    projectQuestion.setIscorrect("1");
                    projectQuestion.setIsdoit("1");
                    projectQuestion.setChooseanswer(prodid.getDaan());
                    projectQuestionList.set(mPosition, projectQuestion);
                }
            }
            // Every mode 4 answer ends by posting what=1 with the position and prodid.
            Message message = new Message();
            message.what = 1;
            message.arg1 = mPosition;
            message.obj = prodid;
            handler.sendMessage(message);

        } else {
            //其他模式
            if (prodid.getType() == 1) {//用户做对了
                if (prodid.getType() == 0) {
                    projectQuestion.setIscorrect("0");
                    projectQuestion.setIsdoit("1");
                    projectQuestion.setChooseanswer(prodid.getDaan());
                    projectQuestionList.set(mPosition, projectQuestion);
                } else if (prodid.getType() == 1) {
                    // A right answer records iscorrect "1", marks the question done and stores the
                    // chosen letters.
                    projectQuestion.setIscorrect("1");
                    projectQuestion.setIsdoit("1");
                    projectQuestion.setChooseanswer(prodid.getDaan());
                    projectQuestionList.set(mPosition, projectQuestion);
                }
                Message message = new Message();
                message.what = 1;
                message.arg1 = mPosition;
                message.obj = prodid;
                handler.sendMessage(message);

            } else {//没做对
                Log.i("getssspt", "答错更新");
                if (prodid.getType() == 0) {
                    // A wrong answer also sets isinerror to "1", which only this branch writes.
                    projectQuestion.setIscorrect("0");
                    projectQuestion.setIsinerror("1");
                    projectQuestion.setIsdoit("1");
                    projectQuestion.setChooseanswer(prodid.getDaan());
                    // set stores back the same object read from this index in initView, so the
                    // list entry and projectQuestion stay one instance.
                    projectQuestionList.set(mPosition, projectQuestion);

                } else if (prodid.getType() == 1) {
                    projectQuestion.setIscorrect("1");
                    projectQuestion.setIsdoit("1");
                    projectQuestion.setChooseanswer(prodid.getDaan());
                    projectQuestionList.set(mPosition, projectQuestion);
                }
                Message message = new Message();
                message.what = 1;
                message.arg1 = mPosition;
                message.obj = prodid;
                handler.sendMessage(message);

            }
        }
        Log.i("getssspt", "题目结束" + projectQuestion.getIsdoit());

    }


    /**
     * Exam mode always moves to the next question, without showing the analysis. Other modes show
     * the analysis and move on only for a right answer outside mode 4. For example, a wrong answer
     * in sequential practice stays on the question with its analysis visible.
     */
    private void HasNextPage() {
        if (1 == TestType) {
            Log.i("kaoshi", "考试页面多次点击准备翻页");
            snapToScreen(mPosition + 1);
            Log.i("kaoshi", "考试页面多次点击翻页完成");
        } else {
            QuestionAnalysis();
            if (prodid.getType() == 1 && TestType != 4) {
                snapToScreen(mPosition + 1);
            }
        }
    }

    /**
     * 用户答对是否自动移出错题集
     * 判断条件有：isAuto 是否自动移出  isAutoOut 是否自动移出错题集
     */
    private void UserAutoErrors() {
        // Removal is requested only when isAuto is non-empty and the isAutoOut setting is on.
        // Otherwise a right answer sends no removal request.
        if (StringUtils.isNoEmptyString(isAuto) && isAutoOut) {
            OutError(projectQuestion.getId());
        }
    }

    /**
     * 显示用户第一次点击的为这道题目
     */
    private void showUserFirstAnswer() {
        // Acts only outside exam mode and only while getIsFirsterror is empty. It saves a marker
        // and posts what=4; once that marker reads back non-empty, later wrong answers skip this
        // step.
        if (1 != TestType && StringUtils.isEmptyString(ConstantPlay.getIsFirsterror())) {
            Log.i("errorr", "设置第一次点击");
            ConstantPlay.saveFirstError("firsterror");
            Message message = new Message();
            message.what = 4;
            handler.sendMessage(message);

        }
    }

    /**
     * 用户答错时通知加入错题集
     */
    private void AutoErrors() {
        // Posts what=5 for every wrong answer in every mode, exam mode included, with no position
        // or record attached.
        Message messagetwo = new Message();
        messagetwo.what = 5;
        handler.sendMessage(messagetwo);
    }

    /**
     * 答对题目自动移出错题集
     *
     * @param questionId 题目id
     */
    private void OutError(String questionId) {
        // Identifies the user by device id, replaced by the stored user id when logged in. It
        // sends this with the activity's projectType and the question id.
        String device = ExampleUtil.getDeviceId();
        if (Constant.IsLogin()) {
            device = ConstantPlay.getUserid();
        }
        Log.i("error", "这个科目：" + TestCarActivity.projectType);
        Log.i("error", "device  " + device + "  科目是：" + TestCarActivity.projectType
                + " 题目ID  " + questionId);
        okHttpService.ProErrorRemove(device, String.valueOf(TestCarActivity.projectType), questionId, new ResponseCallbacksing<Wappper>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed request only shows a network-error notice. No message is posted and the
                // local question state is left unchanged.
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper wappper, int i) {
                Notice.InetSuccedNotice(wappper.msg);
                // On a successful reply it shows a toast and, outside mode 4, posts what=2 with
                // the position. In mode 4, what=2 comes only from sendUpdateQuestionState.
                if (wappper.successful()) {
                    showToast("成功移出错题集");
                    if (TestType != 4) {
                        Message message = new Message();
                        message.arg1 = mPosition;
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                }
            }
        });
    }


    private void snapToScreen(int position) {
        Log.i("kaoshi", "进入回调方法");
        // Ignores positions outside 0 to size-1. Answering the last question (index size-1) asks
        // for position size, so the page does not move. Every valid page turn goes through the
        // static callback.
        if (position < projectQuestionList.size() && position >= 0) {
            topicFragmentCallBacks.snapToScreen(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the @BindView fields against the view returned by the base class and keeps the
        // Unbinder for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass call clears the bound fields. singleView stays cached, so
        // a recreated view reuses that tree and is bound again in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onCarListItemListener() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs the position of the destroyed fragment; no state is saved or released here.
        Log.i("TestCarFragment", "TestCarFragment销毁" + mPosition);
    }
}
