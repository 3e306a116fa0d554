/*
 * Shows one question from a shared question list, chosen by position, and grades the user's answer
 * when an option is tapped. initView draws the question text and its image or looping video.
 * Outside mock-exam mode it also replays a stored answer for a question that was already done.
 * doBusiness then wires click listeners chosen by answer type (single, multiple, true/false) and
 * option style (text or picture). Each grading path fills the one Prodid field and appends it to
 * Constant.prodidQuestionList. It also posts messages (what 1, 2, 4, 5) to the host's Handler and
 * may move to the next page through the static callback, so setCallBack must run before a correct
 * answer or an exam answer is tapped.
 */
package com.jg.car;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
 * One page of a question session. The AdapterView and adapter listener interfaces it implements
 * have empty bodies here, so item clicks routed to this class do nothing.
 */
public class TestCarFragmentOne extends BaseFragment implements AdapterView.OnItemClickListener, CarChooseListViewAdapter.InnerItemOnClickListenter {
    private CarImgListViewAdapter adapter;
    private Question question;
    private List<Question> questionList; //答题卡题目集合
    /**
     * Static, so every new instance's constructor replaces the list seen by all pages;
     * snapToScreen uses its size as the upper bound for page jumps.
     */
    public static List<ProjectQuestion> projectQuestionList; //板块练习题目集合
    private SelectQuestionPopupWindow menuWindow;
    private SimpleDialog simpleDialog;
    /**
     * Session mode; doBusiness labels 0 random practice, 1 mock exam, 2 sequential practice, 3
     * chapter practice and 4 wrong-question review. Mode 1 skips the stored-answer replay, hides
     * the analysis, jumps straight to the next page after any answer, and is the only mode that
     * records wrong IDs in Constant.builder.
     */
    private int TestType;
    /**
     * Zero-based index of this page's question in projectQuestionList; shown to the user as
     * mPosition+1, and a jump to the next question targets mPosition+1.
     */
    private int mPosition;
    /**
     * The static activity, context and controller fields are shared by all pages; setController
     * fills them and onDestroy of any page sets them back to null.
     */
    private static Activity activity;//控制器
    private static Context context;
    private static TestCarActivity testCarActivity;
    /**
     * Target of snapToScreen; set only through the static setCallBack and not cleared in
     * onDestroy, so it outlives individual pages.
     */
    private static TestCarCallBack topicFragmentCallBacks;
    private static TestCarController topicController1;
    private static int topicMode;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Analysis panel, hidden until QuestionAnalysis makes it visible.
     */
    @BindView(R.id.question_error_layout)
    LinearLayout questionErrorLayout;
    @BindView(R.id.pro_question_img)
    ImageView pro_question_img;
    /**
     * Plays the question media when the title image URL ends in "mp4"; otherwise pro_question_img
     * shows it through Glide.
     */
    @BindView(R.id.pro_question_videoview)
    VideoView pro_question_videoview;
    /**
     * Container for the text-option rows, used for text single choice, text multiple choice and
     * true/false questions.
     */
    @BindView(R.id.pro_onlyone_select_layout)
    LinearLayout pro_onlyone_select_layout;
    /**
     * The four carname_* rows are the tappable text options A to D; each matching *_Bg ImageView
     * carries the letter icon or the tick/cross mark for that option.
     */
    @BindView(R.id.carname_one)
    LinearLayout carnameOne;
    @BindView(R.id.carname_one_bg)
    ImageView carnameOneBg;
    @BindView(R.id.carname_two)
    LinearLayout carnameTwo;
    @BindView(R.id.carname_two_bg)
    ImageView carnameTwoBg;
    @BindView(R.id.carname_there)
    LinearLayout carnameThere;
    @BindView(R.id.carname_there_bg)
    ImageView carnameThereBg;
    @BindView(R.id.carname_fout)
    LinearLayout carnameFout;
    @BindView(R.id.carname_fout_bg)
    ImageView carnameFoutBg;
    /**
     * Submit button for multiple-choice questions; its background switches to the theme shape once
     * at least two options are selected, and it is hidden after grading.
     */
    @BindView(R.id.pro_duoxuan_btn)
    TextView pro_duoxuan_btn;
    /**
     * Receives the correct-answer string when the analysis is shown.
     */
    @BindView(R.id.pro_question_iscorret)
    TextView pro_question_iscorret;
    /**
     * Five difficulty stars; QuestionAnalysis lights the first n of them for difficulty "n".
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
     * Renders the question's analysis as HTML inside QuestionAnalysis.
     */
    @BindView(R.id.pro_webView)
    WebView pro_webView;

    /**
     * Shows the question number as "n、".
     */
    @BindView(R.id.carname_question_id)
    TextView carname_question_id;
    @BindView(R.id.carname_question)
    TextView carnameQuestion;
    @BindView(R.id.answer_a)
    TextView answerA;
    @BindView(R.id.answer_b)
    TextView answerB;
    @BindView(R.id.answer_c)
    TextView answerC;
    @BindView(R.id.answer_d)
    TextView answerD;

    /**
     * Container for picture-style options, used for both single and multiple picture questions.
     */
    @BindView(R.id.pro_duoxuan_pic_layout)
    LinearLayout proDuoxuanPicLayout;
    @BindView(R.id.pro_duoxuan_pic_item_one_layout)
    LinearLayout proDuoxuanPicItemOneLayout;
    @BindView(R.id.pro_duoxuan_pic_item_two_layout)
    LinearLayout proDuoxuanPicItemTwoLayout;
    @BindView(R.id.pro_duoxuan_pic_item_there_layout)
    LinearLayout proDuoxuanPicItemThereLayout;
    @BindView(R.id.pro_duoxuan_pic_item_four_layout)
    LinearLayout proDuoxuanPicItemFourLayout;

    /**
     * Overlay images for picture options A to D; live grading draws the tick, cross or letter
     * marks here, leaving the option pictures themselves untouched.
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
     * The four tappable option pictures A to D; Glide loads each option's image URL into them, and
     * they carry the click listeners for picture questions.
     */
    @BindView(R.id.pro_duoxuan_pic_chooose_a)
    ImageView proDuoxuanPicChoooseA;
    @BindView(R.id.pro_duoxuan_pic_chooose_b)
    ImageView proDuoxuanPicChoooseB;
    @BindView(R.id.pro_duoxuan_pic_chooose_c)
    ImageView proDuoxuanPicChoooseC;
    @BindView(R.id.pro_duoxuan_pic_chooose_d)
    ImageView proDuoxuanPicChoooseD;



    private CarChooseListViewAdapter chooseListViewAdapter;
    /**
     * Handler supplied by the host; receives what=1 with the Prodid after each answer, what=2
     * after a successful removal from the wrong-question set, what=4 on the first wrong answer and
     * what=5 on each wrong answer.
     */
    private Handler handler;
    /**
     * Collects the selected letters at multiple-choice submit time, appended in fixed A, B, C, D
     * order.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    //判断是不是以及选择了当前答案
    boolean  ischoose =false;
    /**
     * One-element flags, one per option, for multiple-choice selection: true means not selected. A
     * tap flips the flag, and submit appends the letter for every flag that is false.
     */
    private boolean[] choose_a = {true};
    private boolean[] choose_b = {true};
    private boolean[] choose_c = {true};
    private boolean[] choose_d = {true};
    /**
     * Only its size is read: one entry is added per option selected and one removed per option
     * deselected, so size equals the number of options currently picked (submit needs at least
     * two).
     */
    private List<Boolean> booleanList = new ArrayList<>(); //用来判断多选是否选了两个以及。
    //在线服务器所有答案提交相关信息
    private  Prodid prodid = new Prodid();
    /**
     * Empty unless the second constructor is used; a non-empty value skips the stored-answer
     * replay in initView and, together with isAutoOut, makes a correct answer call OutError.
     */
    private String isAuto = ""; //是否是自动加错题集
    /**
     * Default true; initView overwrites it from ConstantPlay.isAutoOutError(), so the default only
     * stands when that setting is neither "1" nor "0".
     */
    boolean isAutoOut = true;
    /**
     * The question shown on this page, taken from the list at construction; every render and
     * grading step reads it.
     */
    private ProjectQuestion projectQuestion;

    /**
     * Takes the question at mPosition at once, so an index outside the list throws
     * IndexOutOfBoundsException here. It also replaces the static projectQuestionList for all
     * pages.
     */
    public TestCarFragmentOne(int mPosition, int TestTpye, List<ProjectQuestion> projectQuestionList, Handler handler) {
        this.mPosition = mPosition;
        this.TestType = TestTpye;
        this.projectQuestionList = projectQuestionList;
        this.handler = handler;
        projectQuestion = projectQuestionList.get(mPosition);
    }

    /**
     * Same as the other constructor, but also stores isAuto, which switches on the replay bypass
     * and the auto-removal path described on that field.
     */
    public TestCarFragmentOne(int mPosition, int TestTpye, List<ProjectQuestion> projectQuestionList, Handler handler,String isAuto) {
        this.mPosition = mPosition;
        this.TestType = TestTpye;
        this.projectQuestionList = projectQuestionList;
        this.handler = handler;
        this.isAuto = isAuto;
        projectQuestion = projectQuestionList.get(mPosition);
    }

    /**
     * Inflates fragment_test_car only when singleView is still null, so a page whose view is
     * recreated reuses the first inflated layout instead of building a new one.
     */
    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        if (singleView == null) singleView = inflater.inflate(R.layout.fragment_test_car, container, false);
        return singleView;
    }


    /**
     * Draws the question and, when the user has already answered it outside exam mode, replays the
     * stored result. It then reads the auto-removal setting and installs the video listeners.
     */
    @Override
    protected void initView(View view) {
         // Without a question nothing is drawn, but the auto-removal setting and video listeners
         // below are still set up.
         if(projectQuestion!=null){
             TextView carname_question = view.findViewById(R.id.carname_question);
             if(StringUtils.isNoEmptyString(projectQuestion.getTitleimg())){
                 String setName = projectQuestion.getTitleimg();
                 // Keeps the last three characters of the media URL, e.g. ".../clip.mp4" gives
                 // "mp4". The match is case sensitive, so "MP4" goes to the image branch, and a
                 // URL shorter than three characters throws StringIndexOutOfBoundsException.
                 String lastName = setName.substring(setName.length() - 3, setName.length());
                 //根据最后3个字判断是视频还是图片
                 Log.i("lastName","截取后"+lastName);
                 if("mp4".equals(lastName)){
                     pro_question_videoview.setVisibility(View.VISIBLE);
                     pro_question_img.setVisibility(View.GONE);
                     // The controller is attached but hidden, so the video plays with no on-screen
                     // playback controls.
                     MediaController mc = new MediaController(getActivity());
                     mc.setVisibility(View.GONE);
                     pro_question_videoview.setMediaController(mc);
                     pro_question_videoview.setVideoURI(Uri.parse(setName));
                     pro_question_videoview.requestFocus();
                     // Playback starts right away; the completion listener installed at the end of
                     // initView restarts it and sets looping.
                     pro_question_videoview.start();
                 }else {
                     pro_question_videoview.setVisibility(View.GONE);
                     pro_question_img.setVisibility(View.VISIBLE);
                     // Non-video media is loaded from the same URL into the image view by Glide.
                     Glide.with(getActivity()).load(projectQuestion.getTitleimg()).into(pro_question_img);
                 }

             }else {
                 // No media URL: the image view is hidden, and the video view keeps whatever
                 // visibility the layout gives it.
                 pro_question_img.setVisibility(View.GONE);
             }

             carname_question.setText(projectQuestion.getTitletext());
             // Java evaluates left to right, so mPosition+1 is added as numbers before the
             // concatenation: position 0 shows "1、" and position 9 shows "10、".
             carname_question_id.setText(mPosition+1+"、");
             Log.i("question","该题数据是:"+ projectQuestion.toString());
             //用户已做过该题时显示作答结果和解析
            if(1!=TestType&&StringUtils.isEmptyString(isAuto)&&"1".equals(projectQuestion.getIsdoit())){
                // Setting ischoose before any listener exists makes every option tap and submit
                // ignore the page, so an answered question cannot be answered again.
                ischoose = true;
                String Userchoose = projectQuestion.getChooseanswer();
                String RightAnswer = projectQuestion.getAnswer();
                //判断该题是单选是多选，多选是文字还是图片
                if("1".equals(projectQuestion.getAnswertype())){
                    //单选文字
                    if("1".equals(projectQuestion.getAnswertypexx())){
                        // For a wrong answer ("0"), the user's pick gets a cross first and the
                        // correct letter then gets a tick; for a right answer only the tick is
                        // drawn.
                        if("0".equals(projectQuestion.getIscorrect())){
                            //当某个答案做错的时候
                            if("A".equals(Userchoose)){
                                carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            }else if("B".equals(Userchoose)){
                                carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            }else if("C".equals(Userchoose)){
                                carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            }else if("D".equals(Userchoose)){
                                carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            }
                            //设置正确答案
                            if(RightAnswer.equals("A")){
                                carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else if(RightAnswer.equals("B")){
                                carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else  if(RightAnswer.equals("C")){
                                carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else if(RightAnswer.equals("D")) {
                                carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }

                        }else {
                            // Answered correctly: the user's pick and the correct answer are the
                            // same letter, so one tick is enough.
                            if(RightAnswer.equals("A")){
                                carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else if(RightAnswer.equals("B")){
                                carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else  if(RightAnswer.equals("C")){
                                carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else if(RightAnswer.equals("D")) {
                                carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }
                        }
                    //单选图片
                    }else if("2".equals(projectQuestion.getAnswertypexx())){
                        if("0".equals(projectQuestion.getIscorrect())){
                            //当某个答案做错的时候
                            if("A".equals(Userchoose)){
                                proDuoxuanPicChoooseA.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            }else if("B".equals(Userchoose)){
                                proDuoxuanPicChoooseB.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            }else if("C".equals(Userchoose)){
                                proDuoxuanPicChoooseC.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            }else if("D".equals(Userchoose)){
                                proDuoxuanPicChoooseD.setImageResource(R.mipmap.icon_datijieguo_cuo);
                            }
                            //设置正确答案
                            if(RightAnswer.equals("A")){
                                proDuoxuanPicChoooseA.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else if(RightAnswer.equals("B")){
                                proDuoxuanPicChoooseB.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else  if(RightAnswer.equals("C")){
                                proDuoxuanPicChoooseC.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else if(RightAnswer.equals("D")) {
                                proDuoxuanPicChoooseD.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }

                        }else {
                            if(RightAnswer.equals("A")){
                                proDuoxuanPicChoooseA.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else if(RightAnswer.equals("B")){
                                proDuoxuanPicChoooseB.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else  if(RightAnswer.equals("C")){
                                proDuoxuanPicChoooseC.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }else if(RightAnswer.equals("D")) {
                                proDuoxuanPicChoooseD.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }
                        }
                    }
                //多选
                }
                else if("2".equals(projectQuestion.getAnswertype())){
                    // The multiple-choice replay shows the picture container before branching on
                    // text or picture options.
                    proDuoxuanPicLayout.setVisibility(View.VISIBLE);
                    Log.i("duoxuan","进入多选文字正确答案是："+RightAnswer);
                    //文字多选
                    if("1".equals(projectQuestion.getAnswertypexx())){
                        //正确答案集合里面存在A
                        if(RightAnswer.contains("A")){
                            carnameOneBg.setImageResource(R.mipmap.pro_select_a);
                            if(Userchoose.contains("A")){
                                carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }
                        }else {
                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                        }

                        if(RightAnswer.contains("B")){
                            carnameTwoBg.setImageResource(R.mipmap.pro_select_b);
                            if(Userchoose.contains("B")){
                                carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }
                        }else {
                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                        }

                        if(RightAnswer.contains("C")){
                            carnameThereBg.setImageResource(R.mipmap.pro_select_c);
                            if(Userchoose.contains("C")){
                                carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }
                        }else {
                            carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                        }

                        if(RightAnswer.contains("D")){
                            carnameFoutBg.setImageResource(R.mipmap.pro_select_d);
                            if(Userchoose.contains("D")){
                                carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }
                        }else {
                            carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                        }

                    //图片多选
                    }else if("2".equals(projectQuestion.getAnswertypexx())){
                        // Picture multiple-choice replay differs from the text branch: only wrong
                        // picks get a cross and unpicked wrong options stay unmarked. With answer
                        // "AC" and pick "AB": A tick, B cross, C letter icon, D unchanged.
                        Log.i("duoxuan","进入多选图片正确答案是："+RightAnswer);
                        //正确答案集合里面存在A
                        if(RightAnswer.contains("A")){
                            Log.i("duoxuan","包含A：");
                            proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.pro_select_a);
                            if(Userchoose.contains("A")){
                                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }
                           //用户选择的错误答案
                        }else if(Userchoose.contains("A")){
                            proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo);
                        }


                        if(RightAnswer.contains("B")){
                            Log.i("duoxuan","包含B：");
                            proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.pro_select_b);
                            if(Userchoose.contains("B")){
                                proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }
                        }else if(Userchoose.contains("B")){
                            proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo);
                        }

                        if(RightAnswer.contains("C")){
                            proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.pro_select_c);
                            Log.i("duoxuan","包含C");
                            if(Userchoose.contains("C")){
                                proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }
                        }else if(Userchoose.contains("C")){
                            proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo);
                        }

                        if(RightAnswer.contains("D")){
                            Log.i("duoxuan","包含D");
                            proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.pro_select_d);
                            if(Userchoose.contains("D")){
                                proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                            }
                        }else  if(Userchoose.contains("D")){
                            proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo);
                        }
                    }
                //判断题，只有A和B两个选项
                }else if("3".equals(projectQuestion.getAnswertype())){

                    // True/false replay uses only rows A and B, with the same cross-then-tick
                    // order as single choice.
                    if("0".equals(projectQuestion.getIscorrect())){
                        //当某个答案做错的时候
                        if("A".equals(Userchoose)){
                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                        }else if("B".equals(Userchoose)){
                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                        }
                        //设置正确答案
                        if(RightAnswer.equals("A")){
                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                        }else if(RightAnswer.equals("B")){
                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                        }
                    }else {
                        if(RightAnswer.equals("A")){
                            carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                        }else if(RightAnswer.equals("B")){
                            carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                        }
                    }
                }
                // Shows the analysis panel for the replayed question and hides the multiple-choice
                // submit button, since nothing more can be submitted.
                QuestionAnalysis();
                pro_duoxuan_btn.setVisibility(View.GONE);
            }
         }
         //是否答对后自动移出错题集
        if("1".equals(ConstantPlay.isAutoOutError())){
            isAutoOut = true;
        }else  if("0".equals(ConstantPlay.isAutoOutError())){
            isAutoOut = false;
        }
        Log.i("error","isAuto "+isAuto+"水利局股份"+" isAutoOut"+isAutoOut);
        // After preparation, an info listener waits for the first rendered video frame.
        pro_question_videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener()
                {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra)
                    {
                        // At the first rendered frame the view's background is set to 0x00000000,
                        // a fully transparent ARGB colour, so the frame shows through.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
                        {
                            pro_question_videoview.setBackgroundColor(0x00000000);
                        }
                        // Returning true reports the info event as handled.
                        return true;
                    }
                });
            }
        });
        // When playback ends the player is started again and set to loop, so the question video
        // repeats until the page goes away.
        pro_question_videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mPlayer) {
                mPlayer.start();
                mPlayer.setLooping(true);
            }

        });

    }


    /*
     * 题目解析
     *答题卡设置当前题目的状态
     */
    private void QuestionAnalysis() {
        //设置选择的答案的解析显示
        questionErrorLayout.setVisibility(View.VISIBLE);
        // Shows the analysis: answer text, difficulty stars and the HTML explanation; called after
        // a replay and after a live answer outside mode 1.
        Log.i("projectquestion","处理答案后的解析方式："+projectQuestion.getAnswer());
        pro_question_iscorret.setText(projectQuestion.getAnswer());
        // Difficulty "1" to "5" lights that many stars from the left; any other value, including
        // null, lights none. Stars are only set, never reset.
        if("1".equals(projectQuestion.getDifficulty())){
            proSartOne.setImageResource(R.mipmap.icon_dt_start);
        }else if("2".equals(projectQuestion.getDifficulty())){
            proSartOne.setImageResource(R.mipmap.icon_dt_start);
            proSartTwo.setImageResource(R.mipmap.icon_dt_start);
        }else if("3".equals(projectQuestion.getDifficulty())){
            proSartOne.setImageResource(R.mipmap.icon_dt_start);
            proSartTwo.setImageResource(R.mipmap.icon_dt_start);
            proSartThere.setImageResource(R.mipmap.icon_dt_start);
        }else if("4".equals(projectQuestion.getDifficulty())){
            proSartOne.setImageResource(R.mipmap.icon_dt_start);
            proSartTwo.setImageResource(R.mipmap.icon_dt_start);
            proSartThere.setImageResource(R.mipmap.icon_dt_start);
            proSartFour.setImageResource(R.mipmap.icon_dt_start);
        }else if("5".equals(projectQuestion.getDifficulty())){
            proSartOne.setImageResource(R.mipmap.icon_dt_start);
            proSartTwo.setImageResource(R.mipmap.icon_dt_start);
            proSartThere.setImageResource(R.mipmap.icon_dt_start);
            proSartFour.setImageResource(R.mipmap.icon_dt_start);
            proSartFive.setImageResource(R.mipmap.icon_dt_start);
        }
        // The analysis string is loaded as UTF-8 HTML with no base URL, so relative links or
        // images in it have nothing to resolve against.
        pro_webView.loadDataWithBaseURL(null, projectQuestion.getAnalysis(), "text/html", "utf-8", null);
    }


    /**
     * 处理添加错题本题目ID
     */
    private void InAddErrorsBulider() {
         // Only mock-exam pages (mode 1) record wrong IDs. The shared Constant.builder holds a
         // comma-separated list: an empty builder takes the ID alone, e.g. 12, and later IDs add
         // ",40" to give "12,40".
         if (1 == TestType) {
            String hasQuestion = Constant.builder.toString();
             //第一个ID直接放入，之后的用逗号分隔
                if (StringUtils.isEmptyString(hasQuestion)) {
                    Constant.builder.append(projectQuestion.getId());
                } else {
                    Constant.builder.append("," + projectQuestion.getId());
                }
            }
        }


    /**
     * Logs which session mode is active, then installs the answer listeners; the switch itself
     * changes nothing else.
     */
    @Override
    protected void doBusiness() {
        switch (TestType) {
            case 0://随机练习Fragment
                Log.i("test", "网络请求随机练习Fragment");
                break;
            case 1://模拟考试Fragment
                Log.i("test", "网络请求模拟考试Fragment");
                break;
            case 2://顺序练习
                Log.i("test", "网络请求顺序练习Fragment");
                break;
            case 3://章节练习
                Log.i("test", "网络请求章节练习Fragment");
                break;
            case 4://错题集复习
                Log.i("test", "网络请求错题集Fragment");
                break;
            default:
                break;
        }
        // All answer handling is set up here; until it runs, taps on options do nothing.
        QuestionListener();
    }

    /*
        该页面每个模块ITEM的处理逻辑
     */
    private void QuestionListener() {


         //选择类型为单选
         if("1".equals(projectQuestion.getAnswertype())){
             // Single choice grades on the first tap, so the submit button is hidden.
             pro_duoxuan_btn.setVisibility(View.GONE);
            //选择单选的文字类型
             if("1".equals(projectQuestion.getAnswertypexx())){
                 // Text single choice: text rows shown, picture container hidden, and the four
                 // option texts filled in.
                 pro_onlyone_select_layout.setVisibility(View.VISIBLE);
                 proDuoxuanPicLayout.setVisibility(View.GONE);
                 answerA.setText(projectQuestion.getOptionatext());
                 answerB.setText(projectQuestion.getOptionbtext());
                 answerC.setText(projectQuestion.getOptionctext());
                 answerD.setText(projectQuestion.getOptiondtext());
                 //单选文字点击A选项
                 carnameOne.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // ischoose allows one answer per page: the first tap locks every option,
                         // and the tick set now is replaced with a cross if the answer turns out
                         // wrong.
                         if(!ischoose){
                             //标记当前题目已作答
                             carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                             ischoose =true;
                             //将用户选择放入
                             prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                             // The letter is compared with the stored answer by exact string
                             // equality, so an answer stored as lowercase or with spaces never
                             // counts as correct.
                             prodid.setDaan("A");
                             // Correct: the pager moves on at once (when the callback allows it),
                             // prodid is marked type 1 and isadd "0", and on review pages with
                             // auto-removal on the question is dropped from the wrong-question
                             // set.
                             if("A".equals(projectQuestion.getAnswer())){
                                 snapToScreen(mPosition+1);
                                 prodid.setType(1);
                                 prodid.setIsadd("0");
                                 //答对时是否自动移出错题集
                                 if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                     OutError(projectQuestion.getId());
                                 }
                             }else {
                                 // Wrong path in order: toast, exam-mode ID recording, one-time
                                 // first-error notice (what=4), wrong-answer message (what=5),
                                 // prodid marked type 0 and isadd "1", then the marks are redrawn.
                                 showToast("加入错题集");
                                 InAddErrorsBulider();
                                 showUserFirstAnswer();
                                 AutoErrors();
                                 prodid.setType(0);
                                 prodid.setIsadd("1");
                                 // Replaces the tick drawn at the start of the tap with a cross,
                                 // then ticks whichever row holds the correct letter.
                                 carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                 if("B".equals(projectQuestion.getAnswer())){
                                     carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("C".equals(projectQuestion.getAnswer())){
                                     carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("D".equals(projectQuestion.getAnswer())){
                                     carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }

                             }
                             // The same Prodid instance from this page is appended each time and
                             // then sent to the handler as message what=1.
                             Constant.prodidQuestionList.add(prodid);
                             sendUpdateQuestionState();
                             //模拟考试不显示解析
                             if(1!=TestType){
                                 // Outside mock exams the analysis opens on the page; in mode 1
                                 // the page advances instead, which also happens after a wrong
                                 // answer.
                                 QuestionAnalysis();
                             }else {
                                 //模拟考试做完直接跳到下一题
                                 snapToScreen(mPosition+1);
                             }
                         }
                     }
                 });
                 carnameTwo.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // Option B follows the same flow as option A: lock the page, record the
                         // letter, grade, mark, store and notify.
                         if(!ischoose){
                             carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                             ischoose =true;
                             prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                             prodid.setDaan("B");
                             if("B".equals(projectQuestion.getAnswer())){
                                 snapToScreen(mPosition+1);
                                 prodid.setType(1);
                                 prodid.setIsadd("0");
                                 if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                     OutError(projectQuestion.getId());
                                 }
                             }else {
                                 // Wrong path for B: ID recording and the handler notices run
                                 // before prodid is marked; the correct letter among A, C and D is
                                 // ticked.
                                 InAddErrorsBulider();
                                 showUserFirstAnswer();
                                 AutoErrors();
                                 prodid.setType(0);
                                 prodid.setIsadd("1");
                                 showToast("加入错题集");
                                 carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                 if("A".equals(projectQuestion.getAnswer())){
                                     carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("C".equals(projectQuestion.getAnswer())){
                                     carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("D".equals(projectQuestion.getAnswer())){
                                     carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                             }
                             // Stored after grading so the handler receives the final type and
                             // isadd values for B.
                             Constant.prodidQuestionList.add(prodid);
                             sendUpdateQuestionState();
                             if(1!=TestType){
                                 QuestionAnalysis();
                             }else {
                                 snapToScreen(mPosition+1);
                             }
                         }
                     }
                 });
                 carnameThere.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // Option C, same flow: one tap locks the page and grades against the
                         // stored answer.
                         if(!ischoose){
                             carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                             ischoose =true;
                             prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                             prodid.setDaan("C");
                             if("C".equals(projectQuestion.getAnswer())){
                                 snapToScreen(mPosition+1);
                                 prodid.setType(1);
                                 prodid.setIsadd("0");
                                 if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                     OutError(projectQuestion.getId());
                                 }
                             }else {
                                 // Wrong on C: toast first, then the same recording and notices as
                                 // the other options, and the row holding the correct letter is
                                 // ticked.
                                 showToast("加入错题集");
                                 InAddErrorsBulider();
                                 showUserFirstAnswer();
                                 AutoErrors();
                                 prodid.setType(0);
                                 prodid.setIsadd("1");
                                 carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                 if("A".equals(projectQuestion.getAnswer())){
                                     carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("B".equals(projectQuestion.getAnswer())){
                                     carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("D".equals(projectQuestion.getAnswer())){
                                     carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                             }
                             Constant.prodidQuestionList.add(prodid);
                             sendUpdateQuestionState();
                             if(1!=TestType){
                                 QuestionAnalysis();
                             }else {
                                 snapToScreen(mPosition+1);
                             }
                         }
                     }
                 });
                 carnameFout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // Option D, same flow as the other three rows.
                         if(!ischoose){
                             carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                             ischoose =true;
                             prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                             prodid.setDaan("D");
                             if("D".equals(projectQuestion.getAnswer())){
                                 snapToScreen(mPosition+1);
                                 prodid.setType(1);
                                 prodid.setIsadd("0");
                                 if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                     OutError(projectQuestion.getId());
                                 }
                             }else {
                                 // Wrong on D: ID recording and first-error notice run before the
                                 // toast here; the end state is the same.
                                 InAddErrorsBulider();
                                 showUserFirstAnswer();
                                 showToast("加入错题集");
                                 AutoErrors();
                                 prodid.setType(0);
                                 prodid.setIsadd("1");
                                 carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                 if("A".equals(projectQuestion.getAnswer())){
                                     carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("B".equals(projectQuestion.getAnswer())){
                                     carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("C".equals(projectQuestion.getAnswer())){
                                     carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                             }
                             Constant.prodidQuestionList.add(prodid);
                             sendUpdateQuestionState();
                             if(1!=TestType){
                                 QuestionAnalysis();
                             }else {
                                 snapToScreen(mPosition+1);
                             }
                         }
                     }
                 });
                 //单选的图片类型
             }else if("2".equals(projectQuestion.getAnswertypexx())){
                 // Picture single choice: the picture container is shown and the text rows are
                 // hidden.
                 proDuoxuanPicLayout.setVisibility(View.VISIBLE);
                 pro_onlyone_select_layout.setVisibility(View.GONE);
                 // Each option picture loads only when its URL is non-empty; an option with no URL
                 // keeps its layout image.
                 if(StringUtils.isNoEmptyString(projectQuestion.getOptionaimg())){
                     Glide.with(getActivity()).load(projectQuestion.getOptionaimg()).into(proDuoxuanPicChoooseA);
                 }
                 if(StringUtils.isNoEmptyString(projectQuestion.getOptionbimg())){
                     Glide.with(getActivity()).load(projectQuestion.getOptionbimg()).into(proDuoxuanPicChoooseB);
                 }
                 if(StringUtils.isNoEmptyString(projectQuestion.getOptioncimg())){
                     Glide.with(getActivity()).load(projectQuestion.getOptioncimg()).into(proDuoxuanPicChoooseC);
                 }
                 if(StringUtils.isNoEmptyString(projectQuestion.getOptiondimg())){
                     Glide.with(getActivity()).load(projectQuestion.getOptiondimg()).into(proDuoxuanPicChoooseD);
                 }
                 //单选图片A选项
                 proDuoxuanPicChoooseA.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        // Picture taps draw marks on the overlay images
                        // (proDuoxuanPicItemChooseImg*), not on the option pictures, and grade
                        // with the same rules as the text rows.
                        if(!ischoose){
                            proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                            ischoose =true;
                            prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                            prodid.setDaan("A");
                            if("A".equals(projectQuestion.getAnswer())){
                                snapToScreen(mPosition+1);
                                prodid.setType(1);
                                prodid.setIsadd("0");
                                if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                    OutError(projectQuestion.getId());
                                }
                            }else {
                                // Wrong on picture A: record and notify, then cross overlay A and
                                // tick the overlay of the correct letter.
                                InAddErrorsBulider();
                                showUserFirstAnswer();
                                AutoErrors();
                                showToast("加入错题集");
                                prodid.setType(0);
                                prodid.setIsadd("1");
                                proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                if("B".equals(projectQuestion.getAnswer())){
                                    proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if("C".equals(projectQuestion.getAnswer())){
                                    proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                                if("D".equals(projectQuestion.getAnswer())){
                                    proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                }
                            }
                            Constant.prodidQuestionList.add(prodid);
                            sendUpdateQuestionState();
                            if(1!=TestType){
                                QuestionAnalysis();
                            }else {
                                snapToScreen(mPosition+1);
                            }
                        }
                     }
                 });
                 proDuoxuanPicChoooseB.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // Picture B, same flow as picture A.
                         if(!ischoose){
                             proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                             ischoose =true;
                             prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                             prodid.setDaan("B");
                             if("B".equals(projectQuestion.getAnswer())){
                                 snapToScreen(mPosition+1);
                                 prodid.setType(1);
                                 prodid.setIsadd("0");
                                 if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                     OutError(projectQuestion.getId());
                                 }
                             }else {
                                 InAddErrorsBulider();
                                 showUserFirstAnswer();
                                 AutoErrors();
                                 showToast("加入错题集");
                                 prodid.setType(0);
                                 prodid.setIsadd("1");
                                 proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                 if("A".equals(projectQuestion.getAnswer())){
                                     proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("C".equals(projectQuestion.getAnswer())){
                                     proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("D".equals(projectQuestion.getAnswer())){
                                     proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                             }
                             Constant.prodidQuestionList.add(prodid);
                             sendUpdateQuestionState();
                             if(1!=TestType){
                                 QuestionAnalysis();
                             }else {
                                 snapToScreen(mPosition+1);
                             }
                         }
                     }
                 });
                 proDuoxuanPicChoooseC.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // Picture C, same flow as picture A.
                         if(!ischoose){
                             proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                             ischoose =true;
                             prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                             prodid.setDaan("C");
                             if("C".equals(projectQuestion.getAnswer())){
                                 snapToScreen(mPosition+1);
                                 prodid.setType(1);
                                 prodid.setIsadd("0");
                                 if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                     OutError(projectQuestion.getId());
                                 }
                             }else {
                                 InAddErrorsBulider();
                                 showUserFirstAnswer();
                                 AutoErrors();
                                 showToast("加入错题集");
                                 prodid.setType(0);
                                 prodid.setIsadd("1");
                                 proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                 if("A".equals(projectQuestion.getAnswer())){
                                     proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("B".equals(projectQuestion.getAnswer())){
                                     proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("D".equals(projectQuestion.getAnswer())){
                                     proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                             }
                             Constant.prodidQuestionList.add(prodid);
                             sendUpdateQuestionState();
                             if(1!=TestType){
                                 QuestionAnalysis();
                             }else {
                                 snapToScreen(mPosition+1);
                             }
                         }
                     }
                 });
                 proDuoxuanPicChoooseD.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // Picture D, same flow as picture A.
                         if(!ischoose){
                             proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                             ischoose =true;
                             prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                             prodid.setDaan("D");
                             if("D".equals(projectQuestion.getAnswer())){
                                 snapToScreen(mPosition+1);
                                 prodid.setType(1);
                                 prodid.setIsadd("0");
                                 if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                     OutError(projectQuestion.getId());
                                 }
                             }else {
                                 InAddErrorsBulider();
                                 showUserFirstAnswer();
                                 AutoErrors();
                                 showToast("加入错题集");
                                 prodid.setType(0);
                                 prodid.setIsadd("1");
                                 proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                 if("A".equals(projectQuestion.getAnswer())){
                                     proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("B".equals(projectQuestion.getAnswer())){
                                     proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                                 if("C".equals(projectQuestion.getAnswer())){
                                     proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 }
                             }
                             Constant.prodidQuestionList.add(prodid);
                             sendUpdateQuestionState();
                             if(1!=TestType){
                                 QuestionAnalysis();
                             }else {
                                 snapToScreen(mPosition+1);
                             }
                         }
                     }
                 });
             }

         //多选
         }else if("2".equals(projectQuestion.getAnswertype())){
            // Multiple choice is graded only when the submit button is tapped, so it is shown
            // here.
            pro_duoxuan_btn.setVisibility(View.VISIBLE);
             //选择多选的文字类型
             if("1".equals(projectQuestion.getAnswertypexx())){
                 // Text multiple choice: text rows shown and filled in, picture container hidden.
                 pro_onlyone_select_layout.setVisibility(View.VISIBLE);
                 proDuoxuanPicLayout.setVisibility(View.GONE);
                 answerA.setText(projectQuestion.getOptionatext());
                 answerB.setText(projectQuestion.getOptionbtext());
                 answerC.setText(projectQuestion.getOptionctext());
                 answerD.setText(projectQuestion.getOptiondtext());
                 //点击组A多选
                 carnameOne.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if(!ischoose){
                             // A tap toggles option A: selecting ticks the row and adds a counter
                             // entry, deselecting restores the letter icon and removes one. For
                             // example, tapping A then C leaves two entries, and tapping A again
                             // leaves one.
                             if (choose_a[0]) {
                                 carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 choose_a[0] = false;
                                 booleanList.add(choose_a[0]);
                             } else {
                                 carnameOneBg.setImageResource(R.mipmap.choose_a);
                                 choose_a[0] = true;
                                 booleanList.remove(0);
                             }

                             // The submit button takes the theme shape only from two selections
                             // up; with 0 or 1 it keeps the plain shape.
                             if (booleanList.size() >= 2) {
                                 pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_theme_shape));
                             } else {
                                 pro_duoxuan_btn.setBackground(getResources().getDrawable(R.drawable.pro_duoxuan_shape));
                             }
                         }
                     }
                 });
                 //点击组B多选
                 carnameTwo.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if(!ischoose){
                             // Option B toggle; the added entry's value is never read, only the
                             // list size matters.
                             if (choose_b[0]) {
                                 carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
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
                 //点击组C多选
                 carnameThere.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if(!ischoose){
                             // Option C toggle, same counting as A and B.
                             if (choose_c[0]) {
                                 carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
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
                 //点击组D多选
                 carnameFout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if(!ischoose){
                             // Option D toggle, same counting as the other options.
                             if (choose_d[0]) {
                                 carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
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
                 //判断是否和正确答案一样
                 pro_duoxuan_btn.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         Log.i("TestCarFragment","ischoose  "+ischoose);
                         Log.i("TestCarFragment","stringBuilder  "+stringBuilder);
                         // Submit is ignored once the page is answered, and grading requires at
                         // least two options to be selected.
                         if (!ischoose) {
                             if (booleanList.size() >= 2) {
                                 // Letters are appended in A to D order no matter the tap order:
                                 // picking C then A gives "AC". A match therefore needs the stored
                                 // answer to be uppercase letters in that same order with no
                                 // separators.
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
                                 String UserAnswer = String.valueOf(stringBuilder);
                                 // Whole-string comparison: a subset or superset of the right
                                 // letters counts as wrong.
                                 if(UserAnswer.equals(projectQuestion.getAnswer())){
                                     snapToScreen(mPosition+1);
                                     prodid.setType(1);
                                     prodid.setIsadd("0");
                                     if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                         OutError(projectQuestion.getId());
                                     }
                                 }else {
                                       // Wrong-answer path: ID recording for exams, the one-time
                                       // first-error notice, the what=5 message and marking prodid
                                       // as type 0, isadd "1".
                                       showUserFirstAnswer();
                                     InAddErrorsBulider();
                                     showUserFirstAnswer();
                                     AutoErrors();
                                     showToast("加入错题集");
                                     prodid.setType(0);
                                     prodid.setIsadd("1");
                                     if(UserAnswer.contains("A")||UserAnswer.contains("B")||UserAnswer.contains("C")){

                                     }else  if(UserAnswer.contains("D")) {

                                     }
                                     //设置页面的正确的答案
                                     if(projectQuestion.getAnswer().contains("A")){
                                         carnameOneBg.setImageResource(R.mipmap.pro_select_a);
                                         //设置正确
                                         if(UserAnswer.contains("A")){
                                             carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                         }
                                         //设置错误
                                     }else if(UserAnswer.contains("A")){
                                         carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                     }

                                     if(projectQuestion.getAnswer().contains("B")){
                                         carnameTwoBg.setImageResource(R.mipmap.pro_select_b);
                                         //设置正确
                                         if(UserAnswer.contains("B")){
                                             carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                         }
                                         //设置错误
                                     }else if(UserAnswer.contains("B")){
                                         carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                     }

                                     if(projectQuestion.getAnswer().contains("C")){
                                         carnameThereBg.setImageResource(R.mipmap.pro_select_c);
                                         //设置正确
                                         if(UserAnswer.contains("C")){
                                             carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                         }
                                         //设置错误
                                     }else if(UserAnswer.contains("C")){
                                         carnameThereBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                     }

                                     if(projectQuestion.getAnswer().contains("D")){
                                         carnameFoutBg.setImageResource(R.mipmap.pro_select_d);
                                         //设置正确
                                         if(UserAnswer.contains("D")){
                                             carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                                         }
                                         //设置错误
                                     }else if(UserAnswer.contains("D")){
                                         carnameFoutBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                     }
                                 }
                                 Log.i("TestCarFragment","stringBuilder添加后：  "+stringBuilder);
                                 // Unlike single choice, subject ID and the full letter string are
                                 // filled in after grading, just before storage and the what=1
                                 // message.
                                 prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                                 prodid.setDaan(UserAnswer);
                                 Constant.prodidQuestionList.add(prodid);
                                 sendUpdateQuestionState();
                                 // Locking and hiding the submit button only after a successful
                                 // submit lets the user keep changing the selection while fewer
                                 // than two options are picked.
                                 ischoose = true;
                                 pro_duoxuan_btn.setVisibility(View.GONE);
                                 if(1!=TestType){
                                     QuestionAnalysis();
                                 }else {
                                     snapToScreen(mPosition+1);
                                 }
                             } else {
                                 // Under two selections: no selection gives "请选择答案" and exactly
                                 // one gives "至少选择两个答案"; nothing is recorded.
                                 if (booleanList.size() == 0) {
                                     showToast("请选择答案");
                                 } else {
                                     showToast("至少选择两个答案");
                                 }
                             }
                         }
                     }
                 });
             //选择多选的图片类型
             }else if("2".equals(projectQuestion.getAnswertypexx())){
                 // Picture multiple choice: picture container shown, text rows hidden, and option
                 // images loaded when their URLs are non-empty.
                 proDuoxuanPicLayout.setVisibility(View.VISIBLE);
                 pro_onlyone_select_layout.setVisibility(View.GONE);
                 if(StringUtils.isNoEmptyString(projectQuestion.getOptionaimg())){
                     Glide.with(getActivity()).load(projectQuestion.getOptionaimg()).into(proDuoxuanPicChoooseA);
                 }
                 if(StringUtils.isNoEmptyString(projectQuestion.getOptionbimg())){
                     Glide.with(getActivity()).load(projectQuestion.getOptionbimg()).into(proDuoxuanPicChoooseB);
                 }
                 if(StringUtils.isNoEmptyString(projectQuestion.getOptioncimg())){
                     Glide.with(getActivity()).load(projectQuestion.getOptioncimg()).into(proDuoxuanPicChoooseC);
                 }
                 if(StringUtils.isNoEmptyString(projectQuestion.getOptiondimg())){
                     Glide.with(getActivity()).load(projectQuestion.getOptiondimg()).into(proDuoxuanPicChoooseD);
                 }
                 //选择A多选类型图片点击事件
                 proDuoxuanPicChoooseA.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if(!ischoose){
                             // Picture A toggle: the tick or letter icon goes on the overlay, and
                             // the count works as in the text variant.
                             if (choose_a[0]){
                                 proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 choose_a[0] = false;
                                 booleanList.add(choose_a[0]);
                             }else {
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
                 //选择B多选类型图片点击事件
                 proDuoxuanPicChoooseB.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if(!ischoose){
                             // Picture B toggle, same counting as picture A.
                             if (choose_b[0]){
                                 proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 choose_b[0] = false;
                                 booleanList.add(choose_a[0]);
                             }else {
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
                 //选择C多选类型图片点击事件
                 proDuoxuanPicChoooseC.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if(!ischoose){
                             // Picture C toggle, same counting as picture A.
                             if (choose_c[0]){
                                 proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 choose_c[0] = false;
                                 booleanList.add(choose_a[0]);
                             }else {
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
                 //选择D多选类型图片点击事件
                 proDuoxuanPicChoooseD.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if(!ischoose){
                             // Picture D toggle, same counting as picture A.
                             if (choose_d[0]){
                                 proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                 choose_d[0] = false;
                                 booleanList.add(choose_a[0]);
                             }else {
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
                 pro_duoxuan_btn.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         Log.i("TestCarFragment","ischoose  "+ischoose);
                         Log.i("TestCarFragment","stringBuilder  "+stringBuilder);
                         // Picture submit needs at least two selections and an unanswered page,
                         // like the text variant.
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
                                 String UserAnswer = String.valueOf(stringBuilder);
                                 // A toast shows the submitted letter string, e.g. "BD".
                                 showToast(String.valueOf(stringBuilder));
                                 Log.i("TestCarFragment","stringBuilder图片选择添加后：  "+stringBuilder);
                                 prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                                 prodid.setDaan(UserAnswer);
                                 // Here the page is locked and the analysis or exam jump happens
                                 // before the answer is graded, while the text variant does this
                                 // after grading.
                                 ischoose = true;
                                 pro_duoxuan_btn.setVisibility(View.GONE);
                                 if(1!=TestType){
                                     QuestionAnalysis();
                                 }else {
                                     snapToScreen(mPosition+1);
                                 }
                                 //判断用户选择的答案是否一样
                                  if(UserAnswer.equals(projectQuestion.getAnswer())){
                                    snapToScreen(mPosition+1);
                                     prodid.setType(1);
                                     prodid.setIsadd("0");
                                     if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                         OutError(projectQuestion.getId());
                                     }
                                 }else {
                                      // Wrong: record, notify, toast "加入错题本" and mark prodid, then
                                      // draw letter, tick and cross marks on the overlays with the
                                      // same per-letter rule as the text variant.
                                      InAddErrorsBulider();
                                     AutoErrors();
                                     showUserFirstAnswer();
                                     showToast("加入错题本");
                                     prodid.setType(0);
                                     prodid.setIsadd("1");

                                     //设置页面的正确的答案
                                     if(projectQuestion.getAnswer().contains("A")){
                                         proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.pro_select_a);
                                         //设置正确
                                         if(UserAnswer.contains("A")){
                                             proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_dui);
                                         }
                                         //设置错误
                                     }else if(UserAnswer.contains("A")){
                                         proDuoxuanPicItemChooseImgOne.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                     }

                                     if(projectQuestion.getAnswer().contains("B")){
                                         proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.pro_select_b);
                                         //设置正确
                                         if(UserAnswer.contains("B")){
                                             proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_dui);
                                         }
                                         //设置错误
                                     }else if(UserAnswer.contains("B")){
                                         proDuoxuanPicItemChooseImgTwo.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                     }

                                     if(projectQuestion.getAnswer().contains("C")){
                                         proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.pro_select_c);
                                         //设置正确
                                         if(UserAnswer.contains("C")){
                                             proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_dui);
                                         }
                                         //设置错误
                                     }else if(UserAnswer.contains("C")){
                                         proDuoxuanPicItemChooseImgThere.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                     }

                                     if(projectQuestion.getAnswer().contains("D")){
                                         proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.pro_select_d);
                                         //设置正确
                                         if(UserAnswer.contains("D")){
                                             proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_dui);
                                         }
                                         //设置错误
                                     }else if(UserAnswer.contains("D")){
                                         proDuoxuanPicItemChooseImgFour.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                     }
                                 }
                                 // Stored and sent to the handler only after grading has set type
                                 // and isadd.
                                 Constant.prodidQuestionList.add(prodid);
                                 sendUpdateQuestionState();
                             } else {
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

             //选择类型为判断题
         }else if("3".equals(projectQuestion.getAnswertype())){
             // True/false uses only the first two text rows, so rows C and D are hidden and the
             // submit button is not needed.
             pro_onlyone_select_layout.setVisibility(View.VISIBLE);
             proDuoxuanPicLayout.setVisibility(View.GONE);
             pro_duoxuan_btn.setVisibility(View.GONE);
             answerA.setText(projectQuestion.getOptionatext());
             answerB.setText(projectQuestion.getOptionbtext());
             carnameThere.setVisibility(View.GONE);
             carnameFout.setVisibility(View.GONE);
             //点击A选项
             carnameOne.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Tapping A locks the page, records "A" and grades by exact comparison with
                     // the stored answer.
                     if(!ischoose){
                         //标记当前题目已作答
                         carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                         ischoose =true;
                         //将用户选择放入
                         prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                         prodid.setDaan("A");
                         //和正确答案一样
                         if("A".equals(projectQuestion.getAnswer())){
                             snapToScreen(mPosition+1);
                             prodid.setType(1);
                             prodid.setIsadd("0");
                             if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                 OutError(projectQuestion.getId());
                             }
                         }else {
                             // Wrong on A: since only two options exist, the answer must be B, so
                             // row B is ticked without checking.
                             InAddErrorsBulider();
                             showUserFirstAnswer();
                             AutoErrors();
                             showToast("加入错题集");
                             prodid.setType(0);
                             prodid.setIsadd("1");
                             carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                 carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                         }
                         Constant.prodidQuestionList.add(prodid);
                         sendUpdateQuestionState();
                         if(1!=TestType){
                             QuestionAnalysis();
                         }else {
                             snapToScreen(mPosition+1);
                         }
                     }
                 }
             });
             //点击B选项
             carnameTwo.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Tapping B follows the same grading as A; both branches also write the
                     // question back into the shared list at mPosition after setting its iscorrect
                     // field.
                     if(!ischoose){
                         carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                         ischoose =true;
                         prodid.setSubjectid(Integer.valueOf(projectQuestion.getId()));
                         prodid.setDaan("B");
                         if("B".equals(projectQuestion.getAnswer())){
                             snapToScreen(mPosition+1);
                             prodid.setType(1);
                             prodid.setIsadd("0");
                             if(StringUtils.isNoEmptyString(isAuto)&&isAutoOut){
                                 OutError(projectQuestion.getId());
                             }
                             projectQuestion.setIscorrect("0");
                             projectQuestionList.set(mPosition,projectQuestion);

                         }else {
                             // Wrong on B: row A is ticked as the only other option.
                             InAddErrorsBulider();
                             showUserFirstAnswer();
                             AutoErrors();
                             showToast("加入错题本");
                             prodid.setType(0);
                             prodid.setIsadd("1");
                             carnameTwoBg.setImageResource(R.mipmap.icon_datijieguo_cuo);
                                 carnameOneBg.setImageResource(R.mipmap.icon_datijieguo_dui);
                             projectQuestion.setIscorrect("0");
                             projectQuestionList.set(mPosition,projectQuestion);
                         }
                         // For option B, the analysis or exam jump comes before the Prodid is
                         // stored and sent, the reverse of the order for option A.
                         if(1!=TestType){
                             QuestionAnalysis();

                         }else {
                             snapToScreen(mPosition+1);
                         }
                         Constant.prodidQuestionList.add(prodid);
                         sendUpdateQuestionState();
                     }
                 }
             });
         }

    }
    /*
     *发送handler给父类TestFragment，更新该ID答题情况
     */
    private void sendUpdateQuestionState() {
        // A new Message carries what=1 and this page's Prodid so the host can update the answer
        // state for that question ID.
        Message message = new Message();
        message.what = 1;
        message.obj = prodid;
        handler.sendMessage(message);
    }

    /*
    * 用户第一次答错时通知界面
    * */
    private void showUserFirstAnswer() {
        // Sent at most once overall: it fires only outside exam mode while the stored first-error
        // flag is empty, then saves "firsterror" so later wrong answers skip it.
        if (1 != TestType && StringUtils.isEmptyString(ConstantPlay.getIsFirsterror())) {
            Log.i("errorr","设置第一次点击");
            ConstantPlay.saveFirstError("firsterror");
            Message message = new Message();
            message.what = 4;
            handler.sendMessage(message);
        }
    }
    /*
     * 答错时通知界面加入错题本
     * */
    private void AutoErrors() {
        // Sent on every wrong answer in every mode; what=5 carries no payload.
        Message messagetwo = new Message();
        messagetwo.what = 5;
        handler.sendMessage(messagetwo);
    }

    /**
     * 自动移出错题集
     *
     * @param questionid
     */
    private void OutError(String questionid) {
        // Uses the device ID by default and switches to the user ID when logged in; the subject
        // comes from the static TestCarActivity.projectType.
        String device = ExampleUtil.getDeviceId();
        if (Constant.IsLogin()) {
            device = ConstantPlay.getUserid();
        }
        Log.i("error","这个科目："+TestCarActivity.projectType);
        // Asynchronous request; grading does not wait for it, so the page may already have moved
        // on when the reply arrives.
        okHttpService.ProErrorRemove(device, String.valueOf(TestCarActivity.projectType), questionid, new ResponseCallbacksing<Wappper>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures only raise a notice, and the question stays in the
                // wrong-question set.
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper response, int id) {
                Notice.InetSuccedNotice(response.msg);
                // Only a successful response shows the toast and sends what=2; otherwise there is
                // just the notice.
                if (response.successful()) {
                    //显示成功移出错题集
                    showToast("成功移出错题集");
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }
        });
    }


    @Override
    public void onCarListItemListener() {

    }

    /**
     * No extra work on resume; video playback is not restarted here.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Shared by all pages. The controller's context is cast to Activity, so a context that is not
     * an Activity throws ClassCastException.
     */
    public static void setController(TestCarController topicController) {
        topicController1 = topicController;
        context = topicController.getContext();
        activity = (Activity) context;
    }

    /**
     * Static, so one callback serves every page; snapToScreen dereferences it without a null
     * check.
     */
    public static void setCallBack(TestCarCallBack topicFragmentCallBacks1) {
        topicFragmentCallBacks = topicFragmentCallBacks1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /*
     * 跳转到指定题目
     */
    private void snapToScreen(int position) {
        // Out-of-range targets are ignored. With 10 questions, the last page (mPosition 9) asks
        // for 10, which equals the size, so the last question never jumps.
        if (position >= projectQuestionList.size() || position < 0) {
            return;
        }
        // The jump is delegated to the shared callback, so changing pages is left to its
        // implementation.
        topicFragmentCallBacks.snapToScreen(position);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);


        // Binds the @BindView fields to the root view returned by the base class; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this,rootView);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
         // ButterKnife's unbind clears the bound views, so view fields must not be touched after
         // this point.
         unbinder.unbind();
    }

    /**
     * Clears the static controller, context and activity shared by all pages; the callback and the
     * static question list are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("TestCarFragment","TestCarFragment"+"销毁"+mPosition);
        topicController1 = null;
        context = null;
        activity = null;
    }

}
