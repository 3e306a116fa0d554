/*
 * Shows one driving-test question at one position of a shared static question list and grades the
 * user's answer. doBusiness takes the question from projectQuestionList at mPosition, or from a
 * saved Bundle, and QuestionListener draws the title media, stem and options. QuestionListener
 * then either redraws an earlier answer with the analysis or resets the view, and installs click
 * handlers chosen by answer type (single, multiple, judgement) and option form (text or picture).
 * Every graded answer fills the one prodid object, appends it to Constant.prodidQuestionList,
 * writes iscorrect back into the list and reports to the host through handler messages. Moving to
 * another question goes through the static callback, so setController and setCallBack must run
 * before any answer navigates. TestType picks the mode: 1 hides the analysis and collects wrong
 * ids in Constant.builder, and 4 does not auto-advance on a correct answer.
 */
package com.jg.car;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.jg.views.SelectQuestionPopupWindow;
import com.jg.views.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Fragment for a single question page. ButterKnife binds the annotated views in onCreateView and
 * releases them in onDestroyView, so no bound field may be touched outside that window. The two
 * listener interfaces are implemented with empty bodies.
 */
public class TestCarForFragment extends BaseFragment implements AdapterView.OnItemClickListener, CarChooseListViewAdapter.InnerItemOnClickListenter {

    /**
     * Shows the analysis HTML. QuestionAnalysis loads it with a null base URL, so relative links
     * inside the HTML resolve against nothing.
     */
    @BindView(R.id.pro_webView)
    WebView pro_webView;

    /**
     * Shown instead of pro_question_img only when the title media path ends in "mp4". Once a clip
     * completes it restarts and loops.
     */
    @BindView(R.id.pro_question_videoview)
    VideoView pro_question_videoview;

    /**
     * 当前题目是否已作答
     */
    boolean  ischoose =false;
    private SelectQuestionPopupWindow menuWindow;

    /**
     * Only the size of this list is read. A selecting click adds an element and a deselecting
     * click removes element 0, so the size equals the number of picked options. Two or more picks
     * enable submission.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    /**
     * Collects the user's multiple-choice letters in A, B, C, D order when the submit button is
     * pressed. Submission sets ischoose, so a fragment instance builds at most one answer string
     * here.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Element 0 is true while option A is not picked and false once picked. Each click flips it,
     * and submit appends "A" when it is false. choose_b, choose_c and choose_d work the same way
     * for their letters.
     */
    private boolean[] choose_a = {true};
    private boolean[] choose_b = {true};
    private boolean[] choose_c = {true};
    private boolean[] choose_d = {true};

    /**
     * Index of this question in projectQuestionList. The next question is mPosition + 1, and
     * sendUpdateQuestionState writes the graded question back at this index.
     */
    private int mPosition;
    /**
     * Mode number whose meaning appears in the doBusiness log lines: 0 random practice, 1 mock
     * exam, 2 sequential practice, 3 chapter practice, 4 wrong-question set.
     */
    private int TestType;
    /**
     * Host handler. It receives what=1 after every graded answer (arg1 position, obj prodid),
     * what=2 after a successful server removal, what=4 on the first ever wrong answer, and what=5
     * on every wrong answer.
     */
    private Handler handler;
    /**
     * One instance per fragment, reused for each answer. The listeners overwrite its id, chosen
     * letters, type and isadd, then add this same reference to Constant.prodidQuestionList.
     */
    private Prodid prodid = new Prodid();

    /**
     * When empty, QuestionListener may redraw a previously answered question. When non-empty, that
     * redraw is skipped and a correct answer may trigger removal from the server error set through
     * UserAutoErrors.
     */
    private String isAuto = "";

    /**
     * Static, so these are shared by every instance and set only through setController.
     */
    private static Context context;
    private static Activity activity;

    private static TestCarController topicController1;
    /**
     * Receives the navigation requests from snapToScreen. It is static and must be set through
     * setCallBack before any answer is handled, otherwise snapToScreen dereferences null.
     */
    private static TestCarCallBack topicFragmentCallBacks;
    private static TestCarActivity testCarActivity;
    private static int topicMode;

    /**
     * Shared by every instance. Each constructor call replaces it, so all live fragments read and
     * write the list passed most recently.
     */
    public static List<ProjectQuestion> projectQuestionList;

    /**
     * Text option rows A to D. Text single choice and text multiple choice use all four, and
     * judgement questions hide the third and fourth.
     */
    @BindView(R.id.carname_one)
    LinearLayout carnameOne;
    @BindView(R.id.carname_two)
    LinearLayout carnameTwo;
    @BindView(R.id.carname_there)
    LinearLayout carnameThere;
    @BindView(R.id.carname_fout)
    LinearLayout carnameFout;

    /**
     * Letter badges of the text rows. onCallResumeState resets them to the choose_a..choose_d
     * images, and grading replaces them with result icons.
     */
    @BindView(R.id.carname_one_bg)
    ImageView carnameOneBg;
    @BindView(R.id.carname_two_bg)
    ImageView carnameTwoBg;
    @BindView(R.id.carname_there_bg)
    ImageView carnameThereBg;
    @BindView(R.id.carname_fout_bg)
    ImageView carnameFoutBg;

    /**
     * Option texts copied from getOptionatext..getOptiondtext for the text layouts.
     */
    @BindView(R.id.answer_a)
    TextView answerA;
    @BindView(R.id.answer_b)
    TextView answerB;
    @BindView(R.id.answer_c)
    TextView answerC;
    @BindView(R.id.answer_d)
    TextView answerD;

    @BindView(R.id.carname_question_id)
    TextView carname_question_id;
    /**
     * Receives the type label matching the stem prefix built in QuestionListener.
     */
    @BindView(R.id.carname_question_biaozhi)
    TextView carname_question_biaozhi;
    /**
     * The stem, with a type icon drawn over its first three characters.
     */
    @BindView(R.id.carname_question)
    TextView carname_question;   //题干

    private CarChooseListViewAdapter chooseListViewAdapter;
    private CarImgListViewAdapter adapter;
    /**
     * The question being shown. QuestionListener reassigns it from the Bundle,
     * sendUpdateQuestionState changes its iscorrect, and onDestroy and onSaveInstanceState
     * serialize it.
     */
    private ProjectQuestion projectQuestion;
    private List<Question> questionList;

    //题目图片
    @BindView(R.id.pro_question_img)
    ImageView pro_question_img;

    /**
     * Five difficulty stars. QuestionAnalysis lights the first N of them for difficulty "N", with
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
    private Question question;

    /**
     * Analysis panel. It is hidden by onCallResumeState and shown by QuestionAnalysis, which exam
     * mode never calls on answering.
     */
    @BindView(R.id.question_error_layout)
    LinearLayout questionErrorLayout;

    /**
     * Picture option layout, used by both picture single choice and picture multiple choice.
     */
    @BindView(R.id.pro_duoxuan_pic_layout)
    LinearLayout proDuoxuanPicLayout;

    /**
     * Containers for the four picture options. No shown code changes them.
     */
    @BindView(R.id.pro_duoxuan_pic_item_one_layout)
    LinearLayout proDuoxuanPicItemOneLayout;
    @BindView(R.id.pro_duoxuan_pic_item_two_layout)
    LinearLayout proDuoxuanPicItemTwoLayout;
    @BindView(R.id.pro_duoxuan_pic_item_there_layout)
    LinearLayout proDuoxuanPicItemThereLayout;
    @BindView(R.id.pro_duoxuan_pic_item_four_layout)
    LinearLayout proDuoxuanPicItemFourLayout;

    /**
     * Letter badges under the picture options. Live grading and multiple-choice toggling draw on
     * these.
     */
    @BindView(R.id.pro_duoxuan_pic_item_choose_img_one)
    ImageView proDuoxuanPicItemChooseImgOne;
    @BindView(R.id.pro_duoxuan_pic_item_choose_img_two)
    ImageView proDuoxuanPicItemChooseImgTwo;
    @BindView(R.id.pro_duoxuan_pic_item_choose_img_there)
    ImageView proDuoxuanPicItemChooseImgThere;
    @BindView(R.id.pro_duoxuan_pic_item_choose_img_four)
    ImageView proDuoxuanPicItemChooseImgFour;

    /**
     * The option pictures themselves, filled by Glide. In picture layouts they are tap targets
     * too.
     */
    @BindView(R.id.pro_duoxuan_pic_chooose_a)
    ImageView proDuoxuanPicChoooseA;
    @BindView(R.id.pro_duoxuan_pic_chooose_b)
    ImageView proDuoxuanPicChoooseB;
    @BindView(R.id.pro_duoxuan_pic_chooose_c)
    ImageView proDuoxuanPicChoooseC;
    @BindView(R.id.pro_duoxuan_pic_chooose_d)
    ImageView proDuoxuanPicChoooseD;

    /**
     * Submit button for multiple choice. Its background switches to pro_duoxuan_theme_shape at two
     * or more picks and back to pro_duoxuan_shape below that.
     */
    @BindView(R.id.pro_duoxuan_btn)
    TextView pro_duoxuan_btn;

    /**
     * Container of the four text rows, shown for text layouts and judgement questions.
     */
    @BindView(R.id.pro_onlyone_select_layout)
    LinearLayout pro_onlyone_select_layout;

    /**
     * Receives the raw right-answer string in QuestionAnalysis.
     */
    @BindView(R.id.pro_question_iscorret)
    TextView pro_question_iscorret;

    private SimpleDialog simpleDialog;
    /**
     * Static and rebuilt on every QuestionListener call, so only the handler from the latest
     * instance to run QuestionListener is reachable. A what=1 message jumps to position 0.
     */
    public static  Handler fragmentHandler;

    /**
     * Stores the position, mode, host handler and isAuto flag, and replaces the shared static
     * question list with the one passed in.
     */
    public TestCarForFragment(int mPosition, int TestTpye, List<ProjectQuestion> projectQuestionList, Handler handler, String isAuto) {
        this.mPosition = mPosition;
        this.TestType = TestTpye;
        TestCarForFragment.projectQuestionList = projectQuestionList;
        this.handler = handler;
        this.isAuto = isAuto;
    }

    /**
     * Inflates fragment_test_car only when singleView is not set yet. Later calls return the same
     * cached view, so state drawn on it carries over.
     */
    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        if (singleView == null) {
            singleView = inflater.inflate(R.layout.fragment_test_car, container, false);
        }
        return singleView;
    }


    /**
     * Carries the serialized question under the key "fragment". It is null on the first
     * doBusiness, and onDestroy refills it so a later doBusiness on the same instance reuses the
     * stored question.
     */
    Bundle bundle;

    @Override
    protected void initView(View view) {
    }


    /**
     * Puts the page back into the unanswered look: clears ischoose, hides the analysis, and resets
     * the badges that belong to the current answer type and option form. The submit button is
     * hidden here, and for unanswered multiple choice QuestionListener shows it again afterwards,
     * because the isdoit check runs after this.
     */
    private void onCallResumeState() {
        ischoose = false;
        questionErrorLayout.setVisibility(View.GONE);

        // The two first badges are looked up again from singleView, so these two fields point into
        // the cached view even when ButterKnife bound them elsewhere.
        carnameOneBg = (ImageView) singleView.findViewById(R.id.carname_one_bg);
        carnameTwoBg = (ImageView) singleView.findViewById(R.id.carname_two_bg);
        // For single choice, only the badge set of the chosen form is reset: the text row badges
        // for form "1", the picture images for form "2".
        if ("1".equals(projectQuestion.getAnswertype())) { //单选
            if ("1".equals(projectQuestion.getAnswertypexx())) {  //文字的单选
                carnameOneBg.setImageResource(R.mipmap.choose_a);
                carnameTwoBg.setImageResource(R.mipmap.choose_b);
                carnameThereBg.setImageResource(R.mipmap.choose_c);
                carnameFoutBg.setImageResource(R.mipmap.choose_d);
            } else if ("2".equals(projectQuestion.getAnswertypexx())) {
                proDuoxuanPicChoooseA.setImageResource(R.mipmap.choose_a);
                proDuoxuanPicChoooseB.setImageResource(R.mipmap.choose_b);
                proDuoxuanPicChoooseC.setImageResource(R.mipmap.choose_c);
                proDuoxuanPicChoooseD.setImageResource(R.mipmap.choose_d);
            }
        } else if ("2".equals(projectQuestion.getAnswertype())) {  //多选
            // The picture layout is made visible for multiple choice whatever the form. For text
            // form the listener setup later in QuestionListener hides it again, so that later call
            // decides the final visibility.
            proDuoxuanPicLayout.setVisibility(View.VISIBLE);
            if ("1".equals(projectQuestion.getAnswertypexx())) { //多选文字
                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.choose_a);
                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.choose_b);
                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.choose_c);
                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.choose_d);
            } else if ("2".equals(projectQuestion.getAnswertypexx())) {//多选图片
                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.choose_a);
                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.choose_b);
                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.choose_c);
                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.choose_d);
            }
        } else if ("3".equals(projectQuestion.getAnswertype())) { //判断
            // Judgement questions use only the first two rows, so only their badges are reset.
            carnameOneBg.setImageResource(R.mipmap.choose_a);
            carnameTwoBg.setImageResource(R.mipmap.choose_b);
        }
        pro_duoxuan_btn.setVisibility(View.GONE);
    }

    /**
     * 显示题目解析
     */
    private void QuestionAnalysis() {
        // Shows the right answer, the difficulty stars and the analysis HTML. For example,
        // difficulty "3" lights stars one to three. Any value outside "1" to "5" lights none, and
        // stars lit earlier are never turned off here.
        questionErrorLayout.setVisibility(View.VISIBLE);
        Log.i("projectquestion", "处理答案后的解析方式：" + projectQuestion.getAnswer());
        pro_question_iscorret.setText(projectQuestion.getAnswer());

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
        //解析题目
        pro_webView.loadDataWithBaseURL(null, projectQuestion.getAnalysis(), "text/html", "utf-8", null);
    }

    /**
     * 答错的处理：模拟考试时记录错题id
     */
    private void InAddErrorsBulider() {
        // Only in mock exam mode (TestType 1) the wrong question id is added to the shared
        // Constant.builder as a comma-separated list. For example, an empty builder and id 12 give
        // "12", and a later id 34 gives "12,34".
        if (1 == TestType) {
            String hasQuestion = Constant.builder.toString();
            if (StringUtils.isEmptyString(hasQuestion)) {
                Constant.builder.append(projectQuestion.getId());
            } else {
                Constant.builder.append("," + projectQuestion.getId());
            }
        }
    }

    @Override
    protected void doBusiness() {
        // The switch below only logs the mode. All modes take the same path afterwards.
        Log.i("testdoBusiness", "fragment 复现时候调用doBusiness");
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
        }
          // On the first call the question comes from the shared list at mPosition, which must be
          // a valid index. Later calls reuse the Bundle refilled by onDestroy.
          if(bundle==null){
              bundle = new Bundle();
              projectQuestion = projectQuestionList.get(mPosition);
              bundle.putSerializable("fragment", projectQuestion);
          }
          QuestionListener(bundle);
    }

    /**
     * Draws the question and wires its input. First it shows the title media and stem. Then,
     * outside exam mode with an empty isAuto, it replays a recorded answer or resets the page. It
     * reads the auto-removal setting, sets up the video and the static handler, and finally
     * attaches click listeners chosen by answer type and option form.
     */
    private void QuestionListener( Bundle bundle) {
        Log.i("getssspt", "初始化移一次更新");
        projectQuestion = (ProjectQuestion) bundle.getSerializable("fragment");
        if (projectQuestion != null) {
            // The title media is optional. With no path the image view is hidden and the video
            // view keeps its layout visibility.
            if (StringUtils.isNoEmptyString(projectQuestion.getTitleimg())) {
                String setName = projectQuestion.getTitleimg();
                // Takes the last three characters as the file type, so the path needs at least
                // three characters or substring throws. For example ".../clip.mp4" gives "mp4",
                // while "CLIP.MP4" gives "MP4", fails the case-sensitive check and goes to Glide
                // as an image.
                String lastName = setName.substring(setName.length() - 3, setName.length());
                Log.i("lastName", "截取后" + lastName);
                if ("mp4".equals(lastName)) {
                    pro_question_videoview.setVisibility(View.VISIBLE);
                    pro_question_img.setVisibility(View.GONE);
                    //传递过来的视频
                    MediaController mc = new MediaController(getActivity());
                    mc.setVisibility(View.GONE);
                    pro_question_videoview.setMediaController(mc);

                    pro_question_videoview.setVideoURI(Uri.parse(setName));
                    pro_question_videoview.requestFocus();
                    pro_question_videoview.start();
                } else {
                    pro_question_videoview.setVisibility(View.GONE);
                    pro_question_img.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(projectQuestion.getTitleimg()).into(pro_question_img);
                }
            } else {
                pro_question_img.setVisibility(View.GONE);
            }
            // Prefixes the stem with a three-character type label such as 单选题. The span below
            // covers exactly those three characters.
            String questionMu = projectQuestion.getTitletext();

            if ("1".equals(projectQuestion.getAnswertype())) {
                questionMu = "单选题" + questionMu;
            } else if ("2".equals(projectQuestion.getAnswertype())) {
                questionMu = "多选题" + questionMu;
            } else if ("3".equals(projectQuestion.getAnswertype())) {
                questionMu = "判断题" + questionMu;
            }

            // Only answer types "1" to "3" assign d. Any other type leaves it null and setBounds
            // throws, so the answer type must be one of those three.
            SpannableString spanString = new SpannableString(questionMu);
            Drawable d = null;
            if ("1".equals(projectQuestion.getAnswertype())) {
                d = getResources().getDrawable(R.mipmap.ico_tixing_leix2);
            } else if ("2".equals(projectQuestion.getAnswertype())) {
                d = getResources().getDrawable(R.mipmap.ico_tixing_leix1);
            } else if ("3".equals(projectQuestion.getAnswertype())) {
                d = getResources().getDrawable(R.mipmap.ico_tixing_leix3);
            }
            // A top bound of -5 lifts the icon by five pixels against the text baseline. The icon
            // then replaces characters 0 to 3, which are the label added above.
            d.setBounds(0, -5, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            spanString.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            carname_question.setText(spanString);
            if ("1".equals(projectQuestion.getAnswertype())) {
                carname_question_biaozhi.setText("单选题");
            } else if ("2".equals(projectQuestion.getAnswertype())) {
                carname_question_biaozhi.setText("多选题");
            } else if ("3".equals(projectQuestion.getAnswertype())) {
                carname_question_biaozhi.setText("判断题");
            }
            //------------------------------------------------------------------------------------分割线--------------------------------------------------
            if (1 != TestType) {
                if (StringUtils.isEmptyString(isAuto)) {
                    if ("1".equals(projectQuestion.getIsdoit())) {
                        Log.i("getssspt", "该题做过跟更新");
                        pro_duoxuan_btn.setVisibility(View.GONE);
                        ischoose = true;
                        // Userchoose is the recorded pick, such as "B" or "AC", and RightAnswer is
                        // the key from getAnswer. Both are dereferenced below without a null
                        // check, so a done question must carry both.
                        String Userchoose = projectQuestion.getChooseanswer();
                        String RightAnswer = projectQuestion.getAnswer();
                        if ("1".equals(projectQuestion.getAnswertype())) {
                            if ("1".equals(projectQuestion.getAnswertypexx())) {
                                // iscorrect "0" means the recorded pick was wrong. The picked row
                                // gets icon_datijieguo_cuo and then the right row gets
                                // icon_datijieguo_dui. The two letters differ in this case, so
                                // both marks stay visible.
                                if ("0".equals(projectQuestion.getIscorrect())) {
                                    if ("A".equals(Userchoose)) {
                                        carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    } else if ("B".equals(Userchoose)) {
                                        carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    } else if ("C".equals(Userchoose)) {
                                        carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    } else if ("D".equals(Userchoose)) {
                                        carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    }
                                    if (RightAnswer.equals("A")) {
                                        carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("B")) {
                                        carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("C")) {
                                        carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("D")) {
                                        carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                } else {  //答对状态
                                    // Correct recorded answer: only the right row gets
                                    // icon_datijieguo_dui and the others keep their current badge.
                                    if (RightAnswer.equals("A")) {
                                        carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("B")) {
                                        carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("C")) {
                                        carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("D")) {
                                        carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                }
                            } else if ("2".equals(projectQuestion.getAnswertypexx())) {  //加载图片
                                // Picture single choice replays onto the option pictures
                                // proDuoxuanPicChoooseA..D, while live clicks mark the badge views
                                // instead.
                                if ("0".equals(projectQuestion.getIscorrect())) {
                                    if ("A".equals(Userchoose)) {  //选择错误
                                        proDuoxuanPicChoooseA.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    } else if ("B".equals(Userchoose)) {
                                        proDuoxuanPicChoooseB.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    } else if ("C".equals(Userchoose)) {
                                        proDuoxuanPicChoooseC.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    } else if ("D".equals(Userchoose)) {
                                        proDuoxuanPicChoooseD.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                    }
                                    if (RightAnswer.equals("A")) {
                                        proDuoxuanPicChoooseA.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("B")) {
                                        proDuoxuanPicChoooseB.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("C")) {
                                        proDuoxuanPicChoooseC.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("D")) {
                                        proDuoxuanPicChoooseD.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                } else {
                                    if (RightAnswer.equals("A")) {
                                        proDuoxuanPicChoooseA.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("B")) {
                                        proDuoxuanPicChoooseB.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("C")) {
                                        proDuoxuanPicChoooseC.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    } else if (RightAnswer.equals("D")) {
                                        proDuoxuanPicChoooseD.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                }
                            }
                        } else if ("2".equals(projectQuestion.getAnswertype())) {//多选
                            // Text multiple-choice replay, letter by letter. A letter in the key
                            // shows pro_select, upgraded to icon_datijieguo_dui if the user picked
                            // it. A letter not in the key gets icon_datijieguo_cuo whether picked
                            // or not. For example key "AC" and pick "AB" give A dui, B cuo, C
                            // pro_select, D cuo.
                            Log.i("duoxuan", "进入多选文字正确答案是：" + RightAnswer);
                            if ("1".equals(projectQuestion.getAnswertypexx())) {
                                proDuoxuanPicLayout.setVisibility(View.GONE);
                                if (RightAnswer.contains("A")) {
                                    carnameOneBg.setImageResource(R.mipmap.pro_select_a);
                                    if (Userchoose.contains("A")) {
                                        carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                } else {
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                }
                                if (RightAnswer.contains("B")) {
                                    carnameTwoBg.setImageResource(R.mipmap.pro_select_b);
                                    if (Userchoose.contains("B")) {
                                        carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                } else {
                                        carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                }
                                if (RightAnswer.contains("C")) {
                                    carnameThereBg.setImageResource(R.mipmap.pro_select_c);
                                    if (Userchoose.contains("C")) {
                                        carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                } else {
                                    carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                }
                                if (RightAnswer.contains("D")) {
                                    carnameFoutBg.setImageResource(R.mipmap.pro_select_d);
                                    if (Userchoose.contains("D")) {
                                        carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                } else {
                                    carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                }
                            } else if ("2".equals(projectQuestion.getAnswertypexx())) {
                                // Picture multiple-choice replay. Unlike the text branch, a letter
                                // outside the key is marked icon_datijieguo_cuo only if the user
                                // picked it. For example key "AC" and pick "AB" give badges one
                                // dui, two cuo, three pro_select, and four unchanged.
                                proDuoxuanPicLayout.setVisibility(View.VISIBLE);
                                Log.i("duoxuan", "进入多选图片正确答案是：" + RightAnswer);
                                if (RightAnswer.contains("A")) {
                                    Log.i("duoxuan", "包含A：");
                                    proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.pro_select_a);
                                    if (Userchoose.contains("A")) {
                                        proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                } else {
                                    if (Userchoose.contains("A")) { proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo); }
                                }

                                if (RightAnswer.contains("B")) {
                                    Log.i("duoxuan", "包含B：");
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.pro_select_b);
                                    if (Userchoose.contains("B")) {
                                        proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                } else { if (Userchoose.contains("B")) {proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo);}
                                }
                                if (RightAnswer.contains("C")) {
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.pro_select_c);
                                    Log.i("duoxuan", "包含C");
                                    if (Userchoose.contains("C")) {
                                        proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                } else { if (Userchoose.contains("C")) { proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo); } }
                                if (RightAnswer.contains("D")) {
                                    Log.i("duoxuan", "包含D");
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.pro_select_d);
                                    if (Userchoose.contains("D")) {
                                        proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                    }
                                } else { if (Userchoose.contains("D")) {proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo);} }
                            }
                        } else if ("3".equals(projectQuestion.getAnswertype())) { //判断
                            // Judgement replay follows the single-choice rule with only options A
                            // and B.
                            if ("0".equals(projectQuestion.getIscorrect())) {
                                if ("A".equals(Userchoose)) { carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                } else if ("B".equals(Userchoose)) { carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);  }
                                if (RightAnswer.equals("A")) {
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                } else if (RightAnswer.equals("B")) {
                                    carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            } else {
                                if (RightAnswer.equals("A")) {
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                } else if (RightAnswer.equals("B")) {
                                    carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }
                        }
                        // A replayed question shows the analysis right away, and the submit button
                        // stays hidden because ischoose is already true.
                        QuestionAnalysis();
                        pro_duoxuan_btn.setVisibility(View.GONE);
                    } else {  //还没选择状态的
                        onCallResumeState();
                    }
                } else {
                    onCallResumeState();
                }
            } else {  //模拟考试
                onCallResumeState();
            }
        }
        //是否自动移出错题

        if ("1".equals(ConstantPlay.isAutoOutError())) {
            // ConstantPlay value "1" enables auto-removal and "0" disables it. Any other value
            // keeps the current isAutoOut, which starts as true.
            isAutoOut = true;
        } else if ("0".equals(ConstantPlay.isAutoOutError())) {
            isAutoOut = false;
        }
        Log.i("error", "isAuto " + isAuto + "水利局股份 isAutoOut" + isAutoOut);

        // The info listener is attached only once the player is prepared. The view background
        // becomes transparent at the first rendered video frame, and returning true marks every
        // info event as handled.
        pro_question_videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if(what== MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                            //此时才是真正播放
                            pro_question_videoview.setBackgroundColor(Color.TRANSPARENT);
                        }
                        return true;
                    }
                });
            }
        });

        // On completion the clip restarts and looping is turned on, so after the first pass the
        // video repeats without further completion callbacks.
        pro_question_videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mPlayer) {
                mPlayer.start();
                mPlayer.setLooping(true);
            }
        });

        // Replaced on every QuestionListener run. Messages with what=1 jump to question 0 through
        // snapToScreen, and other what values are ignored.
        fragmentHandler =new  Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        snapToScreen(0);
                        Log.i("handler", "fragmentHandler 收到消息");
                        break;
                }
            }
        };
//------------------------------------------------------------------------------------分割线--------------------------------------------------
        if ("1".equals(projectQuestion.getAnswertype())) {  //单选
            // Single choice never uses the submit button. A click grades at once.
            pro_duoxuan_btn.setVisibility(View.GONE);
            // Text single choice: shows the text rows, hides the picture layout and fills the four
            // option texts.
            if ("1".equals(projectQuestion.getAnswertypexx())) { //文字单选
                pro_onlyone_select_layout.setVisibility(View.VISIBLE);
                proDuoxuanPicLayout.setVisibility(View.GONE);
                answerA.setText(projectQuestion.getOptionatext());
                answerB.setText(projectQuestion.getOptionbtext());
                answerC.setText(projectQuestion.getOptionctext());
                answerD.setText(projectQuestion.getOptiondtext());
                //---------------------------- 监听  -------------------------------------------------
                carnameOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every single-choice listener follows this flow. It draws the tapped
                        // badge, locks the page through ischoose and fills prodid. A correct pick
                        // may trigger server removal and advances unless in mode 4. A wrong pick
                        // reports the error and redraws the tapped and right badges. Then prodid
                        // is recorded and sent, and the analysis is shown, or in exam mode the
                        // page advances.
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            // Integer.valueOf throws NumberFormatException for a non-numeric id,
                            // so question ids must be plain integers.
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("A");
                            // Grading is an exact string match of the tapped letter against the
                            // key, so a key such as "a" or " A" never matches.
                            if ("A".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");
                                // Correct answers move to the next question in every mode except
                                // the wrong-question set (4), where the user stays to read the
                                // analysis.
                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }

                            } else {
                                // A wrong pick shows the toast only outside exam mode. It records
                                // the id for the exam, sends what=4 on the first ever error and
                                // what=5 now, and stores type 0 with isadd "1".
                                if (1 != TestType) { showToast("加入错题本"); }
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                // The tapped badge first drawn as icon_datijieguo_dui is
                                // overwritten with icon_datijieguo_cuo, and the row matching the
                                // key gets icon_datijieguo_dui.
                                carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("B".equals(projectQuestion.getAnswer())) { carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("C".equals(projectQuestion.getAnswer())) { carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("D".equals(projectQuestion.getAnswer())) { carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                            }
                            // The same prodid reference is added each time. Entries added from one
                            // fragment therefore share one object and reflect its latest values.
                            Constant.prodidQuestionList.add(prodid);
                            // Writes iscorrect back into the shared list and notifies the host
                            // with what=1 unless the answer was correct in mode 4.
                            sendUpdateQuestionState();

                            // 显示题目解析
                            if (1 != TestType) { QuestionAnalysis();
                            } else {
                                // In exam mode the analysis is skipped and the page moves to
                                // mPosition + 1. snapToScreen ignores that on the last question.
                                snapToScreen(mPosition + 1);
                            }
                        }
                    }
                });


                // Same flow as the option A listener, with B as the tapped letter and the other
                // three rows as candidates for the right-answer mark.
                carnameTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("B");
                            if ("B".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");

                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }
                                prodid.setType(1);
                                prodid.setIsadd("0");
                            } else {
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                if (1 != TestType) { showToast("加入错题本");}
                                carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) {
                                    carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("C".equals(projectQuestion.getAnswer())) {
                                    carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if ("D".equals(projectQuestion.getAnswer())) {
                                    carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();
                            // 显示题目解析
                            if (1 != TestType) {
                                QuestionAnalysis();
                            } else {
                                snapToScreen(mPosition + 1);
                            }
                        }
                    }
                });

                //-----------------监听  -----------------
                carnameThere.setOnClickListener(new View.OnClickListener() {
                    // Same flow for option C.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("C");
                            if ("C".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");

                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }
                            } else {
                                if (1 != TestType) { showToast("加入错题本"); }
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) { carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("B".equals(projectQuestion.getAnswer())) { carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("D".equals(projectQuestion.getAnswer())) { carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();
                            // 显示题目解析
                            if (1 != TestType) { QuestionAnalysis(); } else { snapToScreen(mPosition + 1); }
                        }
                    }
                });
                // Same flow for option D.
                carnameFout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("D");
                            if ("D".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");

                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }
                            } else {
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                if (1 != TestType) { showToast("加入错题本"); }
                                AutoErrors();
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) { carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("B".equals(projectQuestion.getAnswer())) { carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("C".equals(projectQuestion.getAnswer())) { carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                            }
                            Constant.prodidQuestionList.add(prodid);

                            sendUpdateQuestionState();
                            // 显示题目解析
                            if (1 != TestType) {
                                QuestionAnalysis();
                            } else {
                                snapToScreen(mPosition + 1);
                            }
                        }
                    }
                });
            } else if ("2".equals(projectQuestion.getAnswertypexx())) { //加载图片
                // Picture single choice: shows the picture layout, hides the text rows and loads
                // each option picture that has a non-empty path.
                proDuoxuanPicLayout.setVisibility(View.VISIBLE);
                pro_onlyone_select_layout.setVisibility(View.GONE);
                if (StringUtils.isNoEmptyString(projectQuestion.getOptionaimg())) {
                    Glide.with(getActivity()).load(projectQuestion.getOptionaimg()).into(proDuoxuanPicChoooseA);
                }
                if (StringUtils.isNoEmptyString(projectQuestion.getOptionbimg())) {
                    Glide.with(getActivity()).load(projectQuestion.getOptionbimg()).into(proDuoxuanPicChoooseB);
                }
                if (StringUtils.isNoEmptyString(projectQuestion.getOptioncimg())) {
                    Glide.with(getActivity()).load(projectQuestion.getOptioncimg()).into(proDuoxuanPicChoooseC);
                }
                if (StringUtils.isNoEmptyString(projectQuestion.getOptiondimg())) {
                    Glide.with(getActivity()).load(projectQuestion.getOptiondimg()).into(proDuoxuanPicChoooseD);
                }
//                ---------------listener-------------------------
                proDuoxuanPicItemChooseImgOne.setOnClickListener(new View.OnClickListener() {
                    // In picture single choice both the badge and the picture of an option are tap
                    // targets. Both listeners of a pair mark the badge view and grade the same
                    // letter, so either tap gives the same result.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("A");
                            if ("A".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");

                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }
                            } else {
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();
                                if (1 != TestType) { showToast("加入错题本"); }
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("B".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("C".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("D".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui); }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();
                            // 显示题目解析
                            if (1 != TestType) {
                                QuestionAnalysis();
                            } else {
                                snapToScreen(mPosition + 1);
                            }
                        }
                    }
                });
                //----------------listener--------------------------
                proDuoxuanPicChoooseA.setOnClickListener(new View.OnClickListener() {
                    // Tapping picture A behaves exactly like tapping badge one above.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("A");
                            if ("A".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");
                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }
                            } else {
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();
                                if (1 != TestType) { showToast("加入错题本"); }
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("B".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("C".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("D".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);}
                            }
                            Constant.prodidQuestionList.add(prodid);

                            sendUpdateQuestionState();
                            // 显示题目解析
                            if (1 != TestType) {
                                QuestionAnalysis();
                            } else {
                                snapToScreen(mPosition + 1);
                            }
                        }
                    }
                });
                //----------------listener--------------------------
                proDuoxuanPicItemChooseImgTwo.setOnClickListener(new View.OnClickListener() {
                    // Badge two grades letter B with the same flow.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("B");
                            if ("B".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");
                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }
                            } else {
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();

                                if (1 != TestType) { showToast("加入错题本"); }
                                prodid.setType(0);
                                prodid.setIsadd("1");

                                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);}
                                if ("C".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);}
                                if ("D".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui); }

                            }
                            Constant.prodidQuestionList.add(prodid);

                            sendUpdateQuestionState();
                            // 显示题目解析
                            if (1 != TestType) {
                                QuestionAnalysis();
                            } else {
                                snapToScreen(mPosition + 1);
                            }
                        }
                    }
                });

                //----------------listener--------------------------
                proDuoxuanPicChoooseB.setOnClickListener(new View.OnClickListener() {
                    // Tapping picture B behaves like badge two.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("B");
                            if ("B".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");
                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }
                            } else {
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();

                                if (1 != TestType) { showToast("加入错题本"); }
                                prodid.setType(0);
                                prodid.setIsadd("1");

                                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("C".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("D".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui); }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();
                            // 显示题目解析
                            if (1 != TestType) {
                                QuestionAnalysis();
                            } else {
                                snapToScreen(mPosition + 1);
                            }
                        }
                    }
                });

                //----------------listener--------------------------
                proDuoxuanPicItemChooseImgThere.setOnClickListener(new View.OnClickListener() {
                    // Badge three grades letter C with the same flow.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("C");
                            if ("C".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");
                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }
                            } else {
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();
                                if (1 != TestType) { showToast("加入错题本"); }
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("B".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("D".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);}
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();
                            // 显示题目解析
                            if (1 != TestType) {
                                QuestionAnalysis();
                            } else {
                                snapToScreen(mPosition + 1);
                            }
                        }
                    }
                });

                //----------------listener--------------------------
                proDuoxuanPicChoooseC.setOnClickListener(new View.OnClickListener() {
                    // Tapping picture C behaves like badge three.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("C");

                            if ("C".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");
                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }
                            } else {
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();
                                if (1 != TestType) { showToast("加入错题本"); }
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("B".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("D".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);}
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();
                            // 显示题目解析
                            if (1 != TestType) {
                                QuestionAnalysis();
                            } else {
                                snapToScreen(mPosition + 1);
                            }
                        }
                    }
                });
                //----------------listener--------------------------
                proDuoxuanPicItemChooseImgFour.setOnClickListener(new View.OnClickListener() {
                    // Badge four grades letter D with the same flow.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("D");

                            if ("D".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");
                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }
                            } else {
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();
                                if (1 != TestType) { showToast("加入错题本"); }
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("B".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("C".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui); }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();
                            // 显示题目解析
                            if (1 != TestType) {
                                QuestionAnalysis();
                            } else {
                                snapToScreen(mPosition + 1);
                            }
                        }
                    }
                });
                //----------------listener--------------------------
                proDuoxuanPicChoooseD.setOnClickListener(new View.OnClickListener() {
                    // Tapping picture D behaves like badge four.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose = true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("D");
                            if ("D".equals(projectQuestion.getAnswer())) {
                                UserAutoErrors();
                                prodid.setType(1);
                                prodid.setIsadd("0");
                                if (TestType != 4) {  //不是做错题
                                    snapToScreen(mPosition + 1);
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                }
                            } else {
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();
                                if (1 != TestType) { showToast("加入错题本"); }
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if ("A".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                if ("B".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);}
                                if ("C".equals(projectQuestion.getAnswer())) { proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);}
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();
                            // 显示题目解析
                            if (1 != TestType) {
                                QuestionAnalysis();
                            } else {
                                snapToScreen(mPosition + 1);
                            }
                        }
                    }
                });
            }
        } else if ("2".equals(projectQuestion.getAnswertype())) {//多选
            // The submit button appears only for a multiple-choice question not yet done. For a
            // done question it stays hidden and the replayed marks remain.
            if ("1".equals(projectQuestion.getIsdoit())) {
                pro_duoxuan_btn.setVisibility(View.GONE);
            } else {
                pro_duoxuan_btn.setVisibility(View.VISIBLE);
            }

            // Text multiple choice reuses the text rows of single choice. Here a row click only
            // toggles a pick, and grading waits for the submit button.
            if ("1".equals(projectQuestion.getAnswertypexx())) {//文字多选
                pro_onlyone_select_layout.setVisibility(View.VISIBLE);
                proDuoxuanPicLayout.setVisibility(View.GONE);
                answerA.setText(projectQuestion.getOptionatext());
                answerB.setText(projectQuestion.getOptionbtext());
                answerC.setText(projectQuestion.getOptionctext());
                answerD.setText(projectQuestion.getOptiondtext());

                //=====================多选文字监听----------------------------------
                carnameOne.setOnClickListener(new View.OnClickListener() {
                    // Toggles option A. For example, picking A then C makes the list size 2 and
                    // gives the button its theme background. Unpicking A then drops the size to 1
                    // and gives it the plain background again.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            if (choose_a[0]) {
                                carnameOneBg.setImageResource(R.mipmap.pro_select_a);
                                choose_a[0] = false;
                                booleanList.add(choose_a[0]);
                            } else {
                                carnameOneBg.setImageResource(R.mipmap.choose_a);
                                choose_a[0] = true;
                                // Removes the first element, whichever pick added it. That works
                                // because only the list size is read, never the values.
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

                // Toggles option B with the same counting. The stored element takes choose_a[0]'s
                // value, but only the size is used.
                carnameTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            if (choose_b[0]) {
                                carnameTwoBg.setImageResource(R.mipmap.pro_select_b);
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

                // Toggles option C with the same counting.
                carnameThere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            if (choose_c[0]) {
                                carnameThereBg.setImageResource(R.mipmap.pro_select_c);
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

                // Toggles option D with the same counting.
                carnameFout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            if (choose_d[0]) {
                                carnameFoutBg.setImageResource(R.mipmap.pro_select_d);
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

                // Submits a text multiple-choice answer. It needs at least two picks and an
                // unanswered page. It builds the letter string, grades it against the key, records
                // and sends prodid, locks the page, and then shows the analysis or, in exam mode,
                // advances.
                pro_duoxuan_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("TestCarFragment", "ischoose  " + ischoose);
                        Log.i("TestCarFragment", "stringBuilder  " + stringBuilder);
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                            // Letters are appended in fixed A-D order whatever the click order.
                            // For example, picking D then B gives "BD".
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

                                String UserAnswer=String.valueOf(stringBuilder);
                                // Exact equality against getAnswer, so the key must list letters
                                // in A-D order with no separators. Key "AC" matches, while "CA" or
                                // "A,C" never does.
                                if(UserAnswer.equals(projectQuestion.getAnswer())) {
                                    UserAutoErrors();
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                    if (TestType != 4) {  //不是做错题
                                        snapToScreen(mPosition + 1);
                                        prodid.setType(1);
                                        prodid.setIsadd("0");
                                    }
                                }else{
                                    showUserFirstAnswer();
                                    InAddErrorsBulider();
                                    showUserFirstAnswer();
                                    AutoErrors();
                                    if (1 != TestType) { showToast("加入错题本"); }
                                    prodid.setType(0);
                                    prodid.setIsadd("1");

                                    if(UserAnswer.contains("A") ||UserAnswer.contains("B") ||
                                            UserAnswer.contains("C")||!UserAnswer.contains("D")){
                                    }

                                    // Redraws every badge. A letter in the key shows pro_select,
                                    // or icon_datijieguo_dui if picked, and a picked letter
                                    // outside the key shows icon_datijieguo_cuo. For example key
                                    // "ABD" and pick "AC" give one dui, two pro_select, three cuo,
                                    // four pro_select.
                                    if ((projectQuestion.getAnswer()).contains("A")) {
                                        carnameOneBg.setImageResource(R.mipmap.pro_select_a);
                                        if (UserAnswer.contains("A")) { carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                    } else { if (UserAnswer.contains("A")) { carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo); } }
                                    if ((projectQuestion.getAnswer()).contains("B")) {
                                        carnameTwoBg.setImageResource(R.mipmap.pro_select_b);
                                        if (UserAnswer.contains("B")) { carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                    } else { if (UserAnswer.contains("B")) { carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo); } }
                                    if ((projectQuestion.getAnswer()).contains("C")) {
                                        carnameThereBg.setImageResource(R.mipmap.pro_select_c);
                                        if (UserAnswer.contains("C")) { carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                    } else { if (UserAnswer.contains("C")) { carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo); } }
                                    if ((projectQuestion.getAnswer()).contains("D")) {
                                        carnameFoutBg.setImageResource(R.mipmap.pro_select_d);
                                        if (UserAnswer.contains("D")) { carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                    } else { if (UserAnswer.contains("D")) { carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo); } }
                                }
                                Log.i("TestCarFragment", "stringBuilder添加后：  " + stringBuilder);
                                // The id and answer string are filled only after grading, and
                                // before prodid is added to the list and sent.
                                prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                                prodid.setDaan(UserAnswer);
                                Constant.prodidQuestionList.add(prodid);
                                sendUpdateQuestionState();
                                // 显示题目解析

                                ischoose = true;
                                // Locks the page and hides the button, so later row taps and
                                // submits are ignored for this instance.
                                pro_duoxuan_btn.setVisibility(View.GONE);

                                if (1 != TestType) {
                                    QuestionAnalysis();
                                } else {
                                    snapToScreen(mPosition + 1);
                                }
                            } else if (booleanList.size() == 0) {
                                // With zero picks the user is asked to choose, and with exactly
                                // one pick the toast asks for at least two. ischoose stays false,
                                // so the user can keep picking.
                                showToast("请选择答案");
                            } else {
                                showToast("至少选择两个答案");
                            }
                        }
                    }
                });
            } else if ("2".equals(projectQuestion.getAnswertypexx())) {
                // Picture multiple choice: shows the picture layout, hides the text rows and loads
                // each option picture that has a non-empty path.
                proDuoxuanPicLayout.setVisibility(View.VISIBLE);
                pro_onlyone_select_layout.setVisibility(View.GONE);

                if (StringUtils.isNoEmptyString(projectQuestion.getOptionaimg())) {
                    Glide.with(getActivity()).load(projectQuestion.getOptionaimg()).into(proDuoxuanPicChoooseA);
                }
                if (StringUtils.isNoEmptyString(projectQuestion.getOptionbimg())) {
                    Glide.with(getActivity()).load(projectQuestion.getOptionbimg()).into(proDuoxuanPicChoooseB);

                }
                if (StringUtils.isNoEmptyString(projectQuestion.getOptioncimg())) {
                    Glide.with(getActivity()).load(projectQuestion.getOptioncimg()).into(proDuoxuanPicChoooseC);

                }
                if (StringUtils.isNoEmptyString(projectQuestion.getOptiondimg())) {
                    Glide.with(getActivity()).load(projectQuestion.getOptiondimg()).into(proDuoxuanPicChoooseD);

                }

                //--------------------多选图片点击判断---------------
                proDuoxuanPicChoooseA.setOnClickListener(new View.OnClickListener() {
                    // Tapping picture A toggles pick A on badge one. The counting matches the text
                    // version.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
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

                proDuoxuanPicChoooseB.setOnClickListener(new View.OnClickListener() {
                    // Tapping picture B toggles pick B on badge two.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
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

                proDuoxuanPicChoooseC.setOnClickListener(new View.OnClickListener() {
                    // Tapping picture C toggles pick C on badge three.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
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

                proDuoxuanPicChoooseD.setOnClickListener(new View.OnClickListener() {
                    // Tapping picture D toggles pick D on badge four.
                    @Override
                    public void onClick(View v) {
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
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

                // Submits a picture multiple-choice answer with the same letter building as the
                // text version. Here the page is locked and the analysis shown, or the page
                // advanced in exam mode, before grading, and the answer string is shown in a
                // toast.
                pro_duoxuan_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("TestCarFragment", "ischoose  " + ischoose);
                        Log.i("TestCarFragment", "stringBuilder  " + stringBuilder);
                        if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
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

                                String UserAnswer=String.valueOf(stringBuilder);
                                showToast(String.valueOf(stringBuilder));
                                Log.i("TestCarFragment", "stringBuilder图片选择添加后：  " +stringBuilder);

                                // prodid receives the id and answer before grading. Type and isadd
                                // are set in the grading branch below, before prodid is added to
                                // the list and sent.
                                prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                                prodid.setDaan(UserAnswer);
                                ischoose = true;
                                pro_duoxuan_btn.setVisibility(View.GONE);

                                // This runs before grading, so in exam mode snapToScreen is
                                // requested before the wrong id is recorded.
                                if (1 != TestType) {
                                    QuestionAnalysis();
                                } else {
                                    snapToScreen(mPosition + 1);
                                }

                                // Same exact-match grading as the text version. A correct answer
                                // also advances unless in mode 4.
                                if(UserAnswer.equals(projectQuestion.getAnswer())) {
                                    UserAutoErrors();
                                    prodid.setType(1);
                                    prodid.setIsadd("0");
                                    if (TestType != 4) {  //不是做错题
                                        snapToScreen(mPosition + 1);
                                        prodid.setType(1);
                                        prodid.setIsadd("0");
                                    }
                                }else{
                                    InAddErrorsBulider();
                                    AutoErrors();
                                    showUserFirstAnswer();
                                    if (1 != TestType) { showToast("加入错题本"); }
                                    prodid.setType(0);
                                    prodid.setIsadd("1");
                                    // Same per-letter marking as the text submit, drawn on the
                                    // picture badges.
                                    if ((projectQuestion.getAnswer()).contains("A")) {
                                        proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.pro_select_a);
                                        if (UserAnswer.contains("A")) { proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                    } else { if (UserAnswer.contains("A")) { proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo); } }
                                    if ((projectQuestion.getAnswer()).contains("B")) {
                                        proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.pro_select_b);
                                        if (UserAnswer.contains("B")) { proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                    } else { if (UserAnswer.contains("B")) { proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo); } }
                                    if ((projectQuestion.getAnswer()).contains("C")) {
                                        proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.pro_select_c);
                                        if (UserAnswer.contains("C")) { proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                    } else { if (UserAnswer.contains("C")) { proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo); } }
                                    if ((projectQuestion.getAnswer()).contains("D")) {
                                        proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.pro_select_d);
                                        if (UserAnswer.contains("D")) { proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui); }
                                    } else { if (UserAnswer.contains("D")) { proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo); } }
                                }

                                // Recorded and sent after grading, so prodid already carries its
                                // type when sendUpdateQuestionState reads it.
                                Constant.prodidQuestionList.add(prodid);
                                sendUpdateQuestionState();

                            } else if (booleanList.size() == 0) {
                                // Fewer than two picks give the same toasts as the text version
                                // and leave the page unlocked.
                                showToast("请选择答案");
                            } else {
                                showToast("至少选择两个答案");
                            }
                        }
                    }
                });
                //-----------------------------------监听=========================================================================================
            }
        } else if ("3".equals(projectQuestion.getAnswertype())) { //判断题
            // Judgement questions show only rows A and B and grade on a single tap like single
            // choice.
            pro_onlyone_select_layout.setVisibility(View.VISIBLE);
            proDuoxuanPicLayout.setVisibility(View.GONE);
            pro_duoxuan_btn.setVisibility(View.GONE);

            answerA.setText(projectQuestion.getOptionatext());
            answerB.setText(projectQuestion.getOptionbtext());
            // Rows C and D are hidden, so only two answers can be tapped.
            carnameThere.setVisibility(View.GONE);
            carnameFout.setVisibility(View.GONE);
            // Same single-tap flow as single choice. On a wrong tap row A gets icon_datijieguo_cuo
            // and row B gets icon_datijieguo_dui without checking the key, because with two
            // options the other one is the right one.
            carnameOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                        carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                        ischoose = true;
                        prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                        prodid.setDaan("A");
                        if ("A".equals(projectQuestion.getAnswer())) {
                            UserAutoErrors();
                            prodid.setType(1);
                            prodid.setIsadd("0");

                            if (TestType != 4) {  //不是做错题
                                snapToScreen(mPosition + 1);
                                prodid.setType(1);
                                prodid.setIsadd("0");
                            }
                        } else {
                            InAddErrorsBulider();
                            showUserFirstAnswer();
                            AutoErrors();
                            if (1 != TestType) { showToast("加入错题本"); }
                            prodid.setType(0);
                            prodid.setIsadd("1");

                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                        }
                        Constant.prodidQuestionList.add(prodid);
                        sendUpdateQuestionState();
                        // 显示题目解析
                        if (1 != TestType) {
                            QuestionAnalysis();
                        } else {
                            snapToScreen(mPosition + 1);
                        }
                    }
                }
            });
            // Same flow for row B, except that the analysis or exam advance runs before prodid is
            // recorded and sent.
            carnameTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ischoose) {  //加入里面，只为区别如果直接的是做过的题目
                        carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                        ischoose = true;
                        prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                        prodid.setDaan("B");
                        if ("B".equals(projectQuestion.getAnswer())) {
                            UserAutoErrors();
                            prodid.setType(1);
                            prodid.setIsadd("0");

                            if (TestType != 4) {  //不是做错题
                                snapToScreen(mPosition + 1);
                                prodid.setType(1);
                                prodid.setIsadd("0");
                            }

                        } else {
                            InAddErrorsBulider();
                            showUserFirstAnswer();
                            AutoErrors();
                            if (1 != TestType) { showToast("加入错题本"); }
                            prodid.setType(0);
                            prodid.setIsadd("1");

                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);

                        }
                        // 显示题目解析
                        if (1 != TestType) {
                            // A wrong B tap marks row B icon_datijieguo_cuo and row A
                            // icon_datijieguo_dui, as the A listener does the other way round.
                            QuestionAnalysis();
                        } else {
                            snapToScreen(mPosition + 1);
                        }
                        // Recording and sending happen last here, after any navigation was
                        // requested.
                        Constant.prodidQuestionList.add(prodid);
                        sendUpdateQuestionState();
                    }
                }
            });

        }
    }

    /**
     * 提交题目更新
     */
    private void sendUpdateQuestionState() {
        // Branches on prodid's type. A correct answer in mode 4 changes nothing and sends nothing.
        // Every other answer stores iscorrect "1" or "0" at mPosition in the shared list and sends
        // what=1 with arg1 = mPosition and obj = prodid. For example, a wrong answer in mode 4 has
        // type 0, takes the else branch, and stores "0".
        Log.i("getssspt", "跟新答题了");
        if (prodid.getType() == 1) { //答对了
            if (TestType == 4) {
                Log.i("getssspt", "答对么有操作");
            } else {
                // This branch is entered only with type 1, so the type-0 arm is never taken here
                // and iscorrect becomes "1".
                if (prodid.getType() == 0) {
                    projectQuestion.setIscorrect("0");
                    projectQuestionList.set(mPosition, projectQuestion);
                } else if (prodid.getType() == 1) {
                    projectQuestion.setIscorrect("1");
                    projectQuestionList.set(mPosition, projectQuestion);
                }
                // A new Message instance is used for each send. The host gets the position in arg1
                // and the shared prodid in obj.
                Message message = new Message();
                message.what = 1;
                message.arg1 = mPosition;
                message.obj = prodid;
                handler.sendMessage(message);
            }
        } else {
            // Reached for type 0, so iscorrect becomes "0". The type-1 arm here does not run.
            Log.i("getssspt", "答错更新");
            if (prodid.getType() == 0) {
                projectQuestion.setIscorrect("0");
                projectQuestionList.set(mPosition, projectQuestion);
            } else if (prodid.getType() == 1) {
                projectQuestion.setIscorrect("1");
                projectQuestionList.set(mPosition, projectQuestion);
            }
            Message message = new Message();
            message.what = 1;
            message.arg1 = mPosition;
            message.obj = prodid;
            handler.sendMessage(message); //题目回复
        }
        Log.i("getssspt", "题目结束" + projectQuestion.getIsdoit());
    }

    /**
     * Whether a correct answer removes the question from the server error set. It starts true and
     * is refreshed from ConstantPlay in QuestionListener.
     */
    boolean isAutoOut = true;

    /**
     * 答对之后自动从后台移除
     */
    private void UserAutoErrors() {
        // Removal needs both a non-empty isAuto and isAutoOut. With an empty isAuto nothing is
        // sent even if auto-removal is on.
        if (StringUtils.isNoEmptyString(isAuto)) {
            if (isAutoOut) {  //开启了自动移出则从后台移出
                OutError(projectQuestion.getId());
            }
        }
    }

    //第一次答错时通知
    private void showUserFirstAnswer() {
        // Outside exam mode, sends what=4 only when the stored first-error flag is empty, and
        // saves the flag first, so later wrong answers find it set.
        if (1 != TestType) {
            if (StringUtils.isEmptyString(ConstantPlay.getIsFirsterror())) {  //是否是第一次
                Log.i("errorr", "设置第一次点击");
                ConstantPlay.saveFirstError("firsterror");
                Message message = new Message();
                message.what = 4;
                handler.sendMessage(message);
            }
        }
    }

    //答错时通知
    private void AutoErrors() {
        // Sends what=5 on every wrong answer, including in exam mode.
        Message messagetwo = new Message();
        messagetwo.what = 5;
        handler.sendMessage(messagetwo);
    }

    /**
     * 从服务器的错题集中移出该题
     */
    private void OutError(String questionId) {
        // The device id is the default key. When logged in, the user id replaces it. The subject
        // number comes from the static TestCarActivity.projectType.
        String device = ExampleUtil.getDeviceId();
        if (Constant.IsLogin()) { device = ConstantPlay.getUserid(); }
        Log.i("error", "这个科目：" + TestCarActivity.projectType);
        okHttpService.ProErrorRemove(device, String.valueOf(TestCarActivity.projectType),
                questionId, new ResponseCallbacksing<Wappper>() {
                    // A network failure is only reported through Notice. The host receives no
                    // message and the question stays in the server set.
                    @Override
                    public void onError(Call call, Exception e, int id) { Notice.InetErrorNotice(e.toString()); }

                    @Override
                    public void onResponse(Wappper response, int id) {
                        // The response message is reported even when the call did not succeed.
                        // Only a successful response shows the toast and sends what=2 with arg1 =
                        // mPosition.
                        Notice.InetSuccedNotice(response.msg);
                        if (response.successful()) {
                            showToast("成功移出错题集");
                            Message message=new Message();
                            message.arg1=mPosition;
                            message.what=2;
                            handler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * Stores the controller statically and casts its context to Activity, so the controller's
     * context must be an Activity or this throws ClassCastException.
     */
    public static void setController(TestCarController topicController) {
        topicController1 = topicController;
        context = topicController.getContext();
        activity = (Activity) context;
    }

    /**
     * Stores the navigation callback for all instances. It must be set before any answer, since
     * snapToScreen uses it without a null check.
     */
    public static void setCallBack(TestCarCallBack topicFragmentCallBack) {
        topicFragmentCallBacks = topicFragmentCallBack;
    }

    /**
     * Ignores targets outside the list. For example, with 10 questions a correct answer on
     * position 9 asks for 10 and nothing happens, so the last question stays shown. A negative
     * position is ignored too.
     */
    private void snapToScreen(int pos) {
        if (pos >= projectQuestionList.size() || pos < 0) {
            return;
        }
        topicFragmentCallBacks.snapToScreen(pos);
    }

    /**
     * Binds the annotated fields to the view from BaseFragment. The Unbinder is kept for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    Unbinder unbinder;

    /**
     * Releases the ButterKnife bindings. unbinder must have been set by onCreateView before this
     * runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onCarListItemListener() {

    }

    /**
     * Stores the current question, including any iscorrect written during answering, into a fresh
     * Bundle. A later doBusiness on this same instance redraws from that state instead of the
     * shared list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("TestCarFragment", "TestCarFragment销毁" + mPosition);
        bundle = new Bundle();
        bundle.putSerializable("fragment", projectQuestion);
    }

    /**
     * Saves the question under the same "fragment" key that doBusiness and QuestionListener use
     * for the internal Bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("fragment", projectQuestion);
    }
}
