/*
 * Builds the subject-four home screen from a SubjectIndex passed in the fragment arguments: a
 * banner carousel, the answered-question count with its progress bar, the coach and exam block,
 * and a list of recommended tips. newInstance stores the bean under "bean", and doBusiness reads
 * it back to fill the views that onCreateView bound with ButterKnife, so binding must already be
 * done when doBusiness runs. A static Handler lets a message with what 1 redraw the count from
 * Constant.AllSum2. onDestroyView stops and releases that handler and unbinds the views. Clicks
 * open practice, exam, tips, login and school screens, and banner or list taps open
 * WebViewActivity with the tapped bean.
 */
package com.jg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.activity.ChaterExceriseActivity;
import com.jg.activity.DrivingSchoolActivity;
import com.jg.activity.ErrorExceriseActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MyScoachTestNoticeActivity;
import com.jg.activity.PraticeActivity;
import com.jg.activity.PrivilegeActivity;
import com.jg.activity.TestSecertActivity;
import com.jg.activity.WebViewActivity;
import com.jg.base.BaseFragment;
import com.jg.beam.SubjectIndex;
import com.jg.car.TestCarActivity;
import com.jg.car.TestCarOrderActivity;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.StringUtils;
import com.jg.views.CircleImageView;
import com.jg.views.ImageCycleViewByProject;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the quick-adapter item listener so taps on the tips list arrive in onItemClick,
 * registered in doBusiness.
 */
public class ProjectTestFragmentFout extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    public static final String RANDOM_TEST = "randomTest";
    public static final String CHARTER_TEST = "randomTest";
    public static final String ORDER_TEST = "randomTest";
    public static final String ERROT_TEST = "randomTest";
    public static final String TEST = "test";
    private ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * Static so code holding no reference to this fragment can post to it. It is null until
     * doBusiness runs and again after onDestroyView, so a sender has to check for null before
     * posting.
     */
    public static Handler pro_for_handler;
    @BindView(R.id.pro_index_random_trainiing)
    LinearLayout proIndexRandomTrainiing;
    @BindView(R.id.pro_index_training_layout)
    RelativeLayout proIndexTrainingLayout;
    @BindView(R.id.pro_index_chapter_training_layout)
    LinearLayout proIndexChapterTrainingLayout;
    @BindView(R.id.pro_index_error_question_layout)
    LinearLayout proIndexErrorQuestionLayout;
    @BindView(R.id.pro_index_practice_test_layout)
    LinearLayout proIndexPracticeTestLayout;
    @BindView(R.id.pro_index_test_room_notice_layout)
    LinearLayout proIndexTestRoomNoticeLayout;
    @BindView(R.id.pro_index_test_schedule_layout)
    LinearLayout proIndexTestScheduleLayout;
    @BindView(R.id.pro_index_test_notice_layout)
    LinearLayout proIndexTestNoticeLayout;
    @BindView(R.id.roll_view_pager)
    RollPagerView mRollViewPager;//头部广告
    @BindView(R.id.recyckerView)
    RecyclerView recyckerView;//秘籍
    @BindView(R.id.pro_index_baozhang_img)
    ImageView proIndexBaozhangImg;//我要报考
    @BindView(R.id.pro_index_sercert_img)
    ImageView proIndexSercertImg;//秘籍
    @BindView(R.id.pro_apply_school)
    LinearLayout pro_apply_school;//已经申请驾校布局
    @BindView(R.id.pro_no_apply_school)
    LinearLayout pro_no_apply_school;//未申请驾校布局
    @BindView(R.id.pro_my_coach)
    ImageView proMyCoach;//我的教练
    @BindView(R.id.pro_index_apply_study_car)
    TextView proIndexApplyStudyCar;//报名驾校
    @BindView(R.id.pro_all_see)
    ImageView proAllSee;//所有
    @BindView(R.id.pro_scoach_head_img)
    CircleImageView proScoachHeadImg;//教练头像
    @BindView(R.id.pro_scoach_name)
    TextView proScoachName;//教练名称
    @BindView(R.id.pro_scoach_school)
    TextView proScoachSchool;//驾校
    @BindView(R.id.pro_did_progress)
    ProgressBar pro_did_progress;//做过题的进度条
    @BindView(R.id.pro_index_training_looking_num)
    TextView proIndexTrainingLookingNum;//做过的题数
    @BindView(R.id.index_banner)//广告栏
    ImageCycleViewByProject indexBanner;
    @BindView(R.id.pro_index_order_training)
    TextView proIndexOrderTraining;

    /**
     * Built in doBusiness with no data and then given mijiinfos, so its positions match the order
     * of that list.
     */
    private BaseQuickAdapter<SubjectIndex.MijiinfoBean> adapter;//通过json解析推荐秘籍数据绑定的适配器
    private SubjectIndex sub;//首页所有数据变量
    private SubjectIndex.CoachinfoBean coachinfo;//教练信息变量
    private List<SubjectIndex.BannerinfoBean> bannerinfos;//banner信息
    private List<SubjectIndex.MijiinfoBean> mijiinfos;//秘籍信息
    /**
     * Remembers which handler this instance created, so onDestroyView can tell whether the static
     * field still points to it or has since been replaced by another instance.
     */
    private Handler ownHandler;//本实例创建的handler
    @BindView(R.id.index_is_no_scoach_layout)
    LinearLayout indexIsNoScoachLayout;//没有预约教练布局
    @BindView(R.id.pro_test_type)
    TextView proTestType;//预约科目
    @BindView(R.id.pro_test_state)
    TextView proTestState;//预约状态
    @BindView(R.id.pro_test_time)
    TextView proTestTime;//考试时间
    @BindView(R.id.index_is_scoach_test_layout)
    LinearLayout indexIsScoachTestLayout;//预约教练布局
    /**
     * Set in onCreateView and released in onDestroyView; unbind needs onCreateView to have run
     * first.
     */
    Unbinder unbinder;


    /**
     * The bean travels as a Serializable argument under the key "bean", which doBusiness reads
     * back; a fragment created any other way has no arguments and fails there.
     */
    public static ProjectTestFragmentFout newInstance(SubjectIndex bean) {

        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        ProjectTestFragmentFout fragment = new ProjectTestFragmentFout();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_project, container, false);

    }

    @Override
    protected void initView(View view) {

    }


    /**
     * Uses the tapped position directly as an index into bannerinfos, which works because
     * bannerImages is filled from bannerinfos in the same order. Only banners whose b_type is "1"
     * open a web page; taps on other types do nothing.
     */
    private ImageCycleViewByProject.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewByProject.ImageCycleViewListener() {

        @Override
        public void onImageClick(String info, int position, View imageView) {
            SubjectIndex.BannerinfoBean banner = bannerinfos.get(position);
            if ("1".equals(banner.getB_type())) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_INDEX_BANNER_TEST);
                Bundle bundle = new Bundle();

                bundle.putSerializable("banner", banner);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }
    };

    @Override
    protected void doBusiness() {
        // getArguments comes from newInstance; all the fields below depend on this bean.
        sub = (SubjectIndex) getArguments().getSerializable("bean");
        coachinfo = sub.getCoachinfo();
        bannerinfos = sub.getBannerinfo();
        mijiinfos = sub.getMijiinfo();
        //*****************************广告栏******************************************
        for (int i = 0; i < bannerinfos.size(); i++) {//解析广告数据

            // Collects only the image URLs in list order, so carousel position n shows bannerinfos
            // entry n.
            bannerImages.add(bannerinfos.get(i).getImg_url());
        }
        // With no banners the carousel is left without images and gets no listener.
        if (bannerImages.size() > 0) {
            indexBanner.setImageResources(bannerImages, mAdCycleViewListener, true);
        }
        //*******************************************************************************

        //**************************************************通过的题目及其进度条******************************
        int didquestion = Integer.valueOf(sub.getKesidosums());
        // Both counts arrive as strings; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        int allquestion = Integer.valueOf(sub.getKesiallsums());
        proIndexTrainingLookingNum.setText(sub.getKesidosums()
                + "/" + sub.getKesiallsums());
        // Seeds the shared answered count with the server value, so a later redraw message starts
        // from it until other code changes it.
        Constant.AllSum2 = Integer.valueOf(sub.getKesidosums());
        // The quotient from div is scaled by 100 and rounded to an int percentage: a quotient of
        // 0.35, for 35 of 100 questions, sets the bar to 35.
        pro_did_progress.setProgress(Integer.valueOf(String.valueOf(Math.round(ConstantPlay.div(
                didquestion, allquestion, 2) * 100))));

        //******************************************************************************************
        String coachName = coachinfo.getCoach_name();


        // A non-empty coach name means the user has applied to a school: it shows the school and
        // coach block and hides the apply prompt and button; the else branch does the reverse.
        if (StringUtils.isNoEmptyString(coachName)) {//填写了申请驾校的信息
            pro_apply_school.setVisibility(View.VISIBLE);
            pro_no_apply_school.setVisibility(View.GONE);
            proIndexApplyStudyCar.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(coachinfo.getHeadimg(), proScoachHeadImg);
            proScoachName.setText(coachName);
            proScoachSchool.setText(coachinfo.getSc_name());
            // ishascoach "0" and isexam "0" both show the no-exam layout, and only "1" for both
            // shows exam subject, state and time. Values other than "0" or "1" change neither
            // layout, so both keep their inflated visibility.
            if ("0".equals(coachinfo.getIshascoach())) {//没有预约教练
                indexIsNoScoachLayout.setVisibility(View.VISIBLE);
                indexIsScoachTestLayout.setVisibility(View.GONE);
            } else if ("1".equals(coachinfo.getIshascoach())) {//预约教练
                if ("0".equals(coachinfo.getIsexam())) {//没有预约考试

                    indexIsScoachTestLayout.setVisibility(View.GONE);
                    indexIsNoScoachLayout.setVisibility(View.VISIBLE);
                } else if ("1".equals(coachinfo.getIsexam())) {//预约考试

                    indexIsScoachTestLayout.setVisibility(View.VISIBLE);
                    indexIsNoScoachLayout.setVisibility(View.GONE);
                    proTestType.setText(coachinfo.getExamsubject());
                    proTestState.setText(coachinfo.getExamstate());
                    proTestTime.setText(coachinfo.getExamtime());
                }
            }
        } else {
            pro_apply_school.setVisibility(View.GONE);
            pro_no_apply_school.setVisibility(View.VISIBLE);
            proIndexApplyStudyCar.setVisibility(View.VISIBLE);
        }


        //***************************秘籍信息******************************************************
        recyckerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with null data; the rows come from setNewData below.
        adapter = new BaseQuickAdapter<SubjectIndex.MijiinfoBean>(R.layout.pro_inedex_tui_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, SubjectIndex.MijiinfoBean mijiinfoBean) {
                TextView xinxi_title = baseViewHolder.getView(R.id.xinxi_title);
                ImageView xinxi_img = baseViewHolder.getView(R.id.xinxi_img);
                // Null items leave the row's title and image as they are.
                if (mijiinfoBean != null) {
                    xinxi_title.setText(mijiinfoBean.getTitle());
                    ImageLoader.getInstance().displayImage(mijiinfoBean.getLogoxx(), xinxi_img);
                }
            }
        };
        recyckerView.setAdapter(adapter);

        adapter.setNewData(mijiinfos);
        adapter.setOnRecyclerViewItemClickListener(this);
        // Message 1 recomputes the label and bar from Constant.AllSum2 against the server total
        // kept in sub, with the same percentage rule as the first draw; any other what is ignored.
        // The handler is bound to the looper of the thread running doBusiness.
        pro_for_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        proIndexTrainingLookingNum.setText(Constant.AllSum2
                                + "/" + sub.getKesiallsums());
                        pro_did_progress.setProgress(Integer.valueOf(String.valueOf(Math.round(ConstantPlay.div(
                                Constant.AllSum2, Integer.valueOf(sub.getKesiallsums()), 2) * 100))));
                        break;
                    default:
                        break;
                }
            }
        };
        // Recorded so onDestroyView clears only the handler this instance made.
        ownHandler = pro_for_handler;

        //******************************************************************************

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ownHandler != null) {
            // Passing null drops every pending message and callback, so none can reach views that
            // unbind is about to release.
            ownHandler.removeCallbacksAndMessages(null);
            // Leaves the static field alone if a newer fragment has already put its own handler
            // there.
            if (pro_for_handler == ownHandler) {
                pro_for_handler = null;
            }
            ownHandler = null;
        }
        // Must run after the handler is stopped, since a queued message would touch the bound
        // views.
        unbinder.unbind();
    }

    @OnClick({R.id.pro_index_random_trainiing, R.id.pro_index_chapter_training_layout, R.id.pro_index_error_question_layout, R.id.pro_index_training_layout, R.id.pro_index_practice_test_layout, R.id.pro_index_apply_study_car, R.id.pro_index_test_notice_layout, R.id.pro_index_test_room_notice_layout,
            R.id.pro_index_sercert_img, R.id.pro_index_baozhang_img, R.id.index_is_scoach_test_layout})
    public void onViewClicked(View view) {
        // Ids bound in the annotation that have no case below fall out of the switch and do
        // nothing.
        switch (view.getId()) {
            case R.id.pro_index_random_trainiing:
                Intent intent = new Intent(getActivity(), TestCarActivity.class);
                // Each practice screen is opened for subject four, under the key that screen reads.
                intent.putExtra(RANDOM_TEST, TestCarActivity.randomTest);
                intent.putExtra("projectType", TestCarActivity.projiect_four);
                startActivity(intent);
                break;
            // The training block opens the ordered practice screen, also for subject four.
            case R.id.pro_index_training_layout:
                Intent intent_order = new Intent(getActivity(), TestCarOrderActivity.class);
                intent_order.putExtra(ORDER_TEST, TestCarOrderActivity.OrderTest);
                intent_order.putExtra("projectType", TestCarOrderActivity.projiect_four);
                startActivity(intent_order);
                break;
            case R.id.pro_index_chapter_training_layout:

                Intent intentTime = new Intent(getActivity(), ChaterExceriseActivity.class);

                // The chapter and error screens are both told subject type 1 through the same
                // "subject_type" key.
                intentTime.putExtra("subject_type", 1);


                startActivity(intentTime);
                break;
            case R.id.pro_index_error_question_layout:

                Intent errorIntent = new Intent(getActivity(), ErrorExceriseActivity.class);

                errorIntent.putExtra("subject_type", 1);

                startActivity(errorIntent);
                break;
            case R.id.pro_index_practice_test_layout:


                Intent praciteIntent = new Intent(getActivity(), PraticeActivity.class);
                praciteIntent.putExtra(PraticeActivity.PraticeTestType_key, PraticeActivity.PARTIVETESTFOUT);
                startActivity(praciteIntent);
                break;
            case R.id.pro_index_sercert_img://秘籍大全
                startActivity(new Intent(getActivity(), TestSecertActivity.class));
                break;
            case R.id.pro_index_baozhang_img://报考特权
                // The privilege screen needs a logged-in user; otherwise the login screen opens
                // instead.
                if (Constant.IsLogin()) {
                    startActivity(new Intent(getActivity(), PrivilegeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.pro_index_apply_study_car://申请驾校
                startActivity(new Intent(getActivity(), DrivingSchoolActivity.class));
                break;
            case R.id.index_is_scoach_test_layout:
                startActivity(new Intent(getActivity(), MyScoachTestNoticeActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(View view, int i) {//秘籍详细内容列表点击
        // The position is an index into the adapter's current data, the mijiinfos list given in
        // doBusiness; the bean is handed to the web screen as a Serializable extra.
        SubjectIndex.MijiinfoBean disCount = adapter.getItem(i);
        PrintLog("传入的是discout" + disCount);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_TYPE_TEST_SERCERT_tWO);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.WEB_SERCERT, disCount);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Pager adapter over three fixed drawables. instantiateItem wraps the position so it can
     * cycle, and destroyItem is empty, so pages stay in the container.
     */
    class TestNormalAdapter extends StaticPagerAdapter {
        private int[] imgs = {
                R.mipmap.bug_banner_one,
                R.mipmap.bg_learn_drive,
                R.mipmap.bg_school_info
        };
        Context context;

        public TestNormalAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            Log.i("haha", "调用子类而不调用父类的了");
            ImageView view = new ImageView(container.getContext());
            // Indexes imgs without wrapping, so position has to stay within 0 to 2.
            view.setImageResource(imgs[position]);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;

        }

        @Override
        public int getCount() {
            return imgs.length;
        }

        //이전 보기를 제거합니다.(순환하는 것은 사용할 필요가 없음)
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        //새 보기의 인스턴스를 초기화합니다.(순환하는 것은 사용할 필요가 없음)

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.i("haha", "启用子类");
            // Maps any position onto the three images: position 7 gives 1, and position -1 gives
            // -1 in Java, which the check below turns into 2.
            int i = position % imgs.length;
            if (i < 0) {//당 위치가 마이너스 일 때 조정
                i = i + imgs.length;
            }
            Log.e("hxl", "position==" + i);
            ImageView view = new ImageView(container.getContext());
            view.setImageResource(imgs[i]);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            // The page view is both added to the container and returned as the page's key object.
            container.addView(view);
            return view;

        }

        class ViewHolder {
            ImageView imageView;
            TextView banner_title_text;
        }
    }


}
