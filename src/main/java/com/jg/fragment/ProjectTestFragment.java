/*
 * Shows the subject-one practice home screen from one SubjectIndex snapshot passed as a fragment
 * argument: a banner carousel, the done/total question count with a progress bar, the learner's
 * coach and exam status, and a list of tip articles. doBusiness reads the snapshot and fills the
 * views that ButterKnife bound in onCreateView. The done count is kept in the static
 * Constant.AllSum1, and the static pro_one_handler lets other code redraw the count and progress
 * from it by sending message 1. Taps on buttons, banners and list items open other activities, and
 * onDestroyView stops the handler before the views are unbound.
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

public class ProjectTestFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener {


    ////////////////滚动广告/////////////////
    @BindView(R.id.roll_view_pager)
    RollPagerView mRollViewPager;
    /**
     * Carousel that doBusiness fills with the banner image URLs; its taps go to
     * mAdCycleViewListener, whose positions index bannerinfos.
     */
    @BindView(R.id.index_banner)
    ImageCycleViewByProject indexBanner;
    ///////////////////////////////////////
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
    @BindView(R.id.pro_scoach_head_img)
    CircleImageView proScoachHeadImg;
    @BindView(R.id.pro_scoach_name)
    TextView proScoachName;
    @BindView(R.id.pro_scoach_school)
    TextView proScoachSchool;
    @BindView(R.id.pro_my_coach)
    ImageView proMyCoach;
    @BindView(R.id.pro_index_test_room_notice_layout)
    LinearLayout proIndexTestRoomNoticeLayout;
    @BindView(R.id.pro_index_test_schedule_layout)
    LinearLayout proIndexTestScheduleLayout;
    @BindView(R.id.pro_index_test_notice_layout)
    LinearLayout proIndexTestNoticeLayout;

    @BindView(R.id.pro_index_sercert_img)
    ImageView proIndexSercertImg;
    @BindView(R.id.pro_index_baozhang_img)
    ImageView proIndexBaozhangImg;
    @BindView(R.id.pro_index_order_training)
    TextView proIndexOrderTraining;
    @BindView(R.id.pro_all_see)
    ImageView proAllSee;
    @BindView(R.id.pro_index_training_looking_num)
    TextView proIndexTrainingLookingNum;
    @BindView(R.id.recyckerView)
    RecyclerView recyckerView;
    @BindView(R.id.pro_index_apply_study_car)
    TextView proIndexApplyStudyCar;
    @BindView(R.id.pro_did_progress)
    ProgressBar pro_did_progress;
    @BindView(R.id.pro_apply_school)
    LinearLayout pro_apply_school;
    @BindView(R.id.pro_no_apply_school)
    LinearLayout pro_no_apply_school;
    @BindView(R.id.index_is_no_scoach_layout)
    LinearLayout indexIsNoScoachLayout;
    @BindView(R.id.index_is_scoach_test_layout)
    LinearLayout indexIsScoachTestLayout;
    @BindView(R.id.pro_test_type)
    TextView proTestType;
    @BindView(R.id.pro_test_state)
    TextView proTestState;
    @BindView(R.id.pro_test_time)
    TextView proTestTime;
    /**
     * Snapshot parts taken from the "bean" argument in doBusiness; bannerinfos must keep the order
     * used to build bannerImages so a tapped carousel position maps to the right banner.
     */
    private List<SubjectIndex.BannerinfoBean> bannerinfos;
    private List<SubjectIndex.MijiinfoBean> mijiinfos;
    private BaseQuickAdapter<SubjectIndex.MijiinfoBean> adapter;
    private SubjectIndex.CoachinfoBean coachinfo;
    private SubjectIndex sub;
    /**
     * Static so code outside this fragment can post message 1 to refresh the progress views; it is
     * set in doBusiness and cleared to null in onDestroyView, so callers must check it for null.
     */
    public static Handler pro_one_handler;
    /**
     * Filled once per doBusiness call from bannerinfos; it is never cleared, so a second call on
     * the same instance would append duplicate URLs.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();


    /**
     * Stores the snapshot under "bean" in the arguments rather than a field, because fragment
     * arguments are restored when the system recreates the fragment; doBusiness reads it back with
     * the same key.
     */
    public static ProjectTestFragment newInstance(SubjectIndex bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        ProjectTestFragment fragment = new ProjectTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_project, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {


    }

    @Override
    protected void doBusiness() {
        // Assumes the fragment was built through newInstance; without the "bean" argument, sub is
        // null and the next line throws.
        sub = (SubjectIndex) getArguments().getSerializable("bean");
        coachinfo = sub.getCoachinfo();
        bannerinfos = sub.getBannerinfo();
        mijiinfos = sub.getMijiinfo();

        /**
         * 滚动图片的轮播
         */

        for (int i = 0; i < bannerinfos.size(); i++) {
            bannerImages.add(bannerinfos.get(i).getImg_url());

        }
        // With no banners the carousel is left untouched instead of being given an empty list.
        if (bannerImages.size() > 0) {
            indexBanner.setImageResources(bannerImages, mAdCycleViewListener, true);
        }

        /**
         * 已做题目的数量
         */
        int didquestion = Integer.valueOf(sub.getSum1());
        int allquestion = Integer.valueOf(sub.getSum2());
        proIndexTrainingLookingNum.setText(sub.getSum1() + "/" + sub.getSum2());
        // Seeds the shared done count that pro_one_handler later reads, so a refresh starts from
        // the server value.
        Constant.AllSum1 = Integer.valueOf(sub.getSum1());

        // Progress is the done/total ratio from ConstantPlay.div, scaled by 100 and rounded; if
        // div returns 0.3 for 30 done of 100, the bar is set to 30.
        pro_did_progress.setProgress(Integer.valueOf(String.valueOf(Math.round(ConstantPlay.div(didquestion, allquestion, 2) * 100))));


        /**
         * 判断用户是否报名学车
         */
        String coachName = coachinfo.getCoach_name();


        // A non-empty coach name means the learner has enrolled, so the coach card replaces the
        // enrol prompt; otherwise the enrol prompt and the apply button are shown.
        if (StringUtils.isNoEmptyString(coachName)) {

            pro_apply_school.setVisibility(View.VISIBLE);
            pro_no_apply_school.setVisibility(View.GONE);
            proIndexApplyStudyCar.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(coachinfo.getHeadimg(), proScoachHeadImg);
            proScoachName.setText(coachName);
            proScoachSchool.setText(coachinfo.getSc_name());

            // Exam details appear only when ishascoach and isexam are both "1"; "0" in either
            // shows the no-coach layout, and any other value leaves both layouts as the XML
            // defines them.
            if ("0".equals(coachinfo.getIshascoach())) {


                indexIsNoScoachLayout.setVisibility(View.VISIBLE);
                indexIsScoachTestLayout.setVisibility(View.GONE);

            } else if ("1".equals(coachinfo.getIshascoach())) {
                if ("0".equals(coachinfo.getIsexam())) {
                    indexIsScoachTestLayout.setVisibility(View.GONE);
                    indexIsNoScoachLayout.setVisibility(View.VISIBLE);
                } else if ("1".equals(coachinfo.getIsexam())) {
                    indexIsScoachTestLayout.setVisibility(View.VISIBLE);
                    indexIsNoScoachLayout.setVisibility(View.GONE);
                    proTestType.setText(coachinfo.getExamsubject());
                    proTestState.setText(coachinfo.getExamstate());
                    proTestTime.setText(coachinfo.getExamtime());

                    // Shares the coach record with other screens, and only when exam details are
                    // shown.
                    Constant.testinfo = coachinfo;

                }
            }

        } else {

            pro_apply_school.setVisibility(View.GONE);
            pro_no_apply_school.setVisibility(View.VISIBLE);
            proIndexApplyStudyCar.setVisibility(View.VISIBLE);


        }

        /**
         * 科目一资讯的加载
         */

        recyckerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Built with no data; the rows arrive from setNewData below, and convert skips null beans
        // so such a row keeps its blank title and image.
        adapter = new BaseQuickAdapter<SubjectIndex.MijiinfoBean>(R.layout.pro_inedex_tui_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, SubjectIndex.MijiinfoBean mijiinfoBean) {


                TextView xinxi_title = baseViewHolder.getView(R.id.xinxi_title);
                ImageView xinxi_img = baseViewHolder.getView(R.id.xinxi_img);
                if (mijiinfoBean != null) {
                    xinxi_title.setText(mijiinfoBean.getTitle());
                    ImageLoader.getInstance().displayImage(mijiinfoBean.getLogoxx(), xinxi_img);
                }

            }

        };
        recyckerView.setAdapter(adapter);

        // The listener is this fragment, so taps land in onItemClick, which reads the row back
        // through adapter.getItem.
        adapter.setNewData(mijiinfos);
        adapter.setOnRecyclerViewItemClickListener(this);


        // Message 1 rebuilds the "done/total" text and the progress bar from Constant.AllSum1,
        // using the same formula as the first fill; the total still comes from sub, which this
        // fragment set earlier. Any other message is ignored.
        pro_one_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:

                        proIndexTrainingLookingNum.setText(Constant.AllSum1 + "/" + sub.getSum2());
                        pro_did_progress.setProgress(Integer.valueOf(String.valueOf(Math.round(ConstantPlay.div(Constant.AllSum1, Integer.valueOf(sub.getSum2()), 2) * 100))));

                        break;
                    default:
                        break;
                }
            }
        };

    }


    /**
     * Pager adapter over three fixed local images; nothing in this fragment attaches it to
     * mRollViewPager.
     */
    class TestNormalAdapter extends StaticPagerAdapter {
        private int[] imgs = {R.mipmap.bug_banner_one, R.mipmap.bg_learn_drive, R.mipmap.bg_school_info
        };
        Context context;

        public TestNormalAdapter(Context context) {
            this.context = context;
        }

        /**
         * Builds a full-size, center-cropped ImageView for the image at position; position must
         * lie between 0 and 2, or the array index throws.
         */
        @Override
        public View getView(ViewGroup container, int position) {

            Log.i("haha", "调用子类而不调用父类的了");


            ImageView view = new ImageView(container.getContext());
            view.setImageResource(imgs[position]);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {


        }

        /**
         * Maps any position onto the three images so the pager can page endlessly, then adds the
         * new view to the container and returns it as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            Log.i("haha", "启用子类");

            // Java's % keeps the sign of the dividend, so a negative position gives a negative
            // remainder that needs the correction below; for example, 7 maps to 1, and -1 gives
            // -1, which becomes 2.
            int realPosition = position % imgs.length;
            if (realPosition < 0) {
                realPosition += imgs.length;
            }
            Log.e("hxl", "position==" + realPosition);


            ImageView view = new ImageView(container.getContext());
            view.setImageResource(imgs[realPosition]);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }


            container.addView(view);
            return view;
        }


        class ViewHolder {
            ImageView imageView;
            TextView banner_title_text;
        }

    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class; binding to it is what fills every @BindView
        // field, so none of those fields may be used before this line runs.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The handler goes first: pending messages are dropped and the static reference cleared
        // before unbind, so a late message 1 cannot touch views after they are unbound, and the
        // static field stops holding this fragment.
        if (pro_one_handler != null) {
            pro_one_handler.removeCallbacksAndMessages(null);
            pro_one_handler = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves all the listed clicks; ids that have no case below fall through to
     * default and do nothing.
     */
    @OnClick({R.id.pro_index_random_trainiing, R.id.pro_index_training_layout, R.id.pro_index_chapter_training_layout, R.id.pro_index_error_question_layout, R.id.pro_index_practice_test_layout, R.id.pro_index_sercert_img, R.id.pro_index_baozhang_img, R.id.pro_index_apply_study_car, R.id.pro_test_time, R.id.pro_my_coach, R.id.pro_test_type, R.id.index_is_scoach_test_layout})

    public void onViewClicked(View view) {

        switch (view.getId()) {
            // The random-practice and sequential-practice entries open different activities but
            // pass the same two extra keys, each value taken from its own activity's constants.
            case R.id.pro_index_random_trainiing:
                Intent intent_one = new Intent(getActivity(), TestCarActivity.class);
                intent_one.putExtra("randomTest", TestCarActivity.randomTest);
                intent_one.putExtra("projectType", TestCarActivity.projiect_one);
                startActivity(intent_one);

                break;
            case R.id.pro_index_training_layout:
                Intent intent_two = new Intent(getActivity(), TestCarOrderActivity.class);
                intent_two.putExtra("randomTest", TestCarOrderActivity.OrderTest);
                intent_two.putExtra("projectType", TestCarOrderActivity.projiect_one);
                startActivity(intent_two);
                break;
            // Subject type 0 is the value these two entries send to the chapter and wrong-question
            // screens.
            case R.id.pro_index_chapter_training_layout:

                Intent chapter_intent = new Intent(getActivity(), ChaterExceriseActivity.class);
                chapter_intent.putExtra("subject_type", 0);
                startActivity(chapter_intent);

                break;
            case R.id.pro_index_error_question_layout:
                Intent error_intent = new Intent(getActivity(), ErrorExceriseActivity.class);
                error_intent.putExtra("subject_type", 0);
                startActivity(error_intent);
                break;
            case R.id.pro_index_practice_test_layout:
                Intent pra_intent = new Intent(getActivity(), PraticeActivity.class);
                pra_intent.putExtra(PraticeActivity.PraticeTestType_key, PraticeActivity.PARTICETESTONE);
                startActivity(pra_intent);

                break;
            case R.id.pro_index_sercert_img:

                startActivity(new Intent(getActivity(), TestSecertActivity.class));
                break;
            // The privilege screen opens only for a logged-in user; otherwise the login screen
            // opens instead.
            case R.id.pro_index_baozhang_img:

                if (Constant.IsLogin()) {
                    startActivity(new Intent(getActivity(), PrivilegeActivity.class));
                } else {

                    startActivity(new Intent(getActivity(), LoginActivity.class));

                }


                break;
            case R.id.pro_index_apply_study_car:

                startActivity(new Intent(getActivity(), DrivingSchoolActivity.class));

                break;
            case R.id.index_is_scoach_test_layout:

                startActivity(new Intent(getActivity(), MyScoachTestNoticeActivity.class));

                break;
            default:
                break;

        }

    }

    /**
     * Passes the tapped tip bean to the web view under Constant.WEB_SERCERT, with a page type that
     * tells the web view to read it.
     */
    @Override
    public void onItemClick(View view, int i) {
        SubjectIndex.MijiinfoBean disCount = adapter.getItem(i);
        PrintLog("传入的是discout" + disCount);
        Intent intent_one = new Intent(getActivity(), WebViewActivity.class);
        intent_one.putExtra(Constant.WEB_TYPPE, Constant.WEB_TYPE_TEST_SERCERT_tWO);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.WEB_SERCERT, disCount);
        intent_one.putExtras(bundle);
        startActivity(intent_one);
    }

    /**
     * Created when the fragment is constructed, so it already exists when doBusiness hands it to
     * the carousel.
     */
    private ImageCycleViewByProject.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewByProject.ImageCycleViewListener() {

        @Override
        public void onImageClick(String info, int position, View imageView) {


            // position indexes bannerinfos directly, which holds because bannerImages was built
            // from it in the same order; only banners whose b_type is "1" open a web page, and
            // taps on any other banner do nothing.
            SubjectIndex.BannerinfoBean banner = bannerinfos.get(position);
            if ("1".equals(banner.getB_type())) {
                Intent intent_one = new Intent(getActivity(), WebViewActivity.class);
                intent_one.putExtra(Constant.WEB_TYPPE, Constant.WEB_INDEX_BANNER_TEST);
                Bundle bundle = new Bundle();
                bundle.putSerializable("banner", banner);
                intent_one.putExtras(bundle);
                getActivity().startActivity(intent_one);
            }


        }

        // The carousel hands image loading to the same ImageLoader used for the coach photo and
        // the list rows.
        @Override
        public void displayImage(String imageURL, ImageView imageView) {

            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        Log.i("sssbbb", "ti酸辣粉ergdaesg" + Constant.AllSum1);

    }
}
