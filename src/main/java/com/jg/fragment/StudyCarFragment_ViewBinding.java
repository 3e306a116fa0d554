/*
 * Connects a StudyCarFragment to the views of an already inflated layout, and later disconnects
 * it. The constructor finds each view by resource id under source, casts it to the declared type
 * and stores it in a field of target. Fifteen of those views also get a click listener that
 * forwards to target.onViewClicked, and the binding keeps its own reference to each of them.
 * unbind reverses all of this: it nulls every field the constructor set, detaches each listener
 * and drops target, so it works once per binding. The constructor must complete before unbind is
 * called, and both touch views, so they run on the UI thread.
 */
package com.jg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jg.R;
import com.jg.views.ImageCycleViewByProject;
import com.lx.ratingbarlib.MyRatingBar;

/**
 * The bound type is generic over subclasses of StudyCarFragment, so one binding serves a subclass
 * too. Every field it fills must be reachable from this package, because the fields are assigned
 * directly rather than through setters.
 */
public class StudyCarFragment_ViewBinding<T extends StudyCarFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. A null value here is how unbind tells
   * that the bindings are already gone.
   */
  protected T target;

  /**
   * Each of these fifteen private View fields holds one view that got a click listener. They exist
   * so that unbind can detach that listener, including for the two views that have no matching
   * field on target.
   */
  private View view2131296966;

  private View view2131297080;

  private View view2131297067;

  private View view2131297866;

  private View view2131297072;

  private View view2131296710;

  private View view2131297863;

  private View view2131297083;

  private View view2131296881;

  private View view2131296884;

  private View view2131297499;

  private View view2131297109;

  private View view2131297498;

  private View view2131298075;

  private View view2131296892;

  /**
   * Lookups run in a fixed order, and Utils throws IllegalStateException, naming the field or
   * method from the description string, at the first id that is missing or has the wrong type. On
   * that path no binding is returned, so target may be left with only some of its fields set.
   */
  @UiThread
  public StudyCarFragment_ViewBinding(final T target, View source) {
    // Stored first so that unbind later reaches the same fragment whose fields are filled below.
    this.target = target;

    // One local is reused for every view that needs both a field and a listener: it is looked up,
    // cast into target, saved in the matching private field, and only then given its listener.
    View view;
    // The description names both the field and the method, so a missing view yields an error
    // message that points at the click handler as well.
    view = Utils.findRequiredView(source, R.id.index_select_city, "field 'indexSelectCity' and method 'onViewClicked'");
    // castView checks the View found above against TextView and stores the same object. A view of
    // another class fails here instead of later at the first use of the field.
    target.indexSelectCity = Utils.castView(view, R.id.index_select_city, "field 'indexSelectCity'", TextView.class);
    // This reference is the only way unbind can remove the listener afterwards, because target's
    // field is nulled before the listeners are detached.
    view2131296966 = view;
    // DebouncingOnClickListener calls doClick only while clicks are enabled, and it re-enables
    // them on a later pass of the main thread. A second tap that arrives before then is dropped
    // rather than delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same target method with the clicked view. onViewClicked
        // must therefore branch on that view, usually by its id, to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    // A view that needs no listener is found and cast in a single call, and no private reference
    // is kept for it.
    target.ivSearch1 = Utils.findRequiredViewAsType(source, R.id.iv_search1, "field 'ivSearch1'", ImageView.class);
    target.inputEdittext1 = Utils.findRequiredViewAsType(source, R.id.input_edittext1, "field 'inputEdittext1'", TextView.class);
    // The field is typed RelativeLayout. If the layout declares any other view class under this
    // id, binding fails with the cast error described above.
    view = Utils.findRequiredView(source, R.id.fragment_map_ll, "field 'fragmentMapLl' and method 'onViewClicked'");
    target.fragmentMapLl = Utils.castView(view, R.id.fragment_map_ll, "field 'fragmentMapLl'", RelativeLayout.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_search_btn, "field 'indexSearchBtn' and method 'onViewClicked'");
    target.indexSearchBtn = Utils.castView(view, R.id.index_search_btn, "field 'indexSearchBtn'", TextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain lookups are not optional: a layout without any one of these ids makes the
    // constructor throw, even though no listener is involved.
    target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'searchBarLayout'", LinearLayout.class);
    // The field name and the resource id differ here: the view under recyckerView is stored in
    // recyckerView1.
    target.recyckerView1 = Utils.findRequiredViewAsType(source, R.id.recyckerView, "field 'recyckerView1'", RecyclerView.class);
    target.refershLayout = Utils.findRequiredViewAsType(source, R.id.refershLayout, "field 'refershLayout'", BGARefreshLayout.class);
    target.rlSchool1 = Utils.findRequiredViewAsType(source, R.id.rl_school1, "field 'rlSchool1'", RelativeLayout.class);
    // The target field holds the project's own banner view type, so the cast needs the layout to
    // declare that exact class or a subclass of it.
    target.indexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'indexBanner'", ImageCycleViewByProject.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    // The field keeps the id's underscore spelling, so the target class must declare
    // index_search_car under exactly that name.
    view = Utils.findRequiredView(source, R.id.index_search_car, "field 'index_search_car' and method 'onViewClicked'");
    target.index_search_car = Utils.castView(view, R.id.index_search_car, "field 'index_search_car'", LinearLayout.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_search_carschool, "field 'index_search_carschool' and method 'onViewClicked'");
    target.index_search_carschool = Utils.castView(view, R.id.index_search_carschool, "field 'index_search_carschool'", LinearLayout.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is saved in view2131297866. The saved fields are assigned in a different order
    // from the one in which they are declared, but each lookup pairs its own view with its own
    // field.
    view = Utils.findRequiredView(source, R.id.index_chezixun_more, "field 'index_chezixun_more' and method 'onViewClicked'");
    target.index_chezixun_more = Utils.castView(view, R.id.index_chezixun_more, "field 'index_chezixun_more'", TextView.class);
    view2131297866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_buy_car_title, "field 'index_buy_car_title' and method 'onViewClicked'");
    target.index_buy_car_title = Utils.castView(view, R.id.index_buy_car_title, "field 'index_buy_car_title'", LinearLayout.class);
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three image slots and the title under this block are filled in sequence and have no
    // handlers. Only the enclosing container, indexCarzixunAll, is clickable.
    target.indexCarzixunImgOne = Utils.findRequiredViewAsType(source, R.id.index_carzixun_img_one, "field 'indexCarzixunImgOne'", ImageView.class);
    target.indexCarzixunImgTwo = Utils.findRequiredViewAsType(source, R.id.index_carzixun_img_two, "field 'indexCarzixunImgTwo'", ImageView.class);
    target.indexCarzixunImgThere = Utils.findRequiredViewAsType(source, R.id.index_carzixun_img_there, "field 'indexCarzixunImgThere'", ImageView.class);
    target.indexCarZixunShowTitle = Utils.findRequiredViewAsType(source, R.id.index_car_zixun_show_title, "field 'indexCarZixunShowTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.index_carzixun_all, "field 'indexCarzixunAll' and method 'onViewClicked'");
    target.indexCarzixunAll = Utils.castView(view, R.id.index_carzixun_all, "field 'indexCarzixunAll'", LinearLayout.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView gets the same debounced listener as the layouts, so text labels and containers
    // all report to the one handler.
    view = Utils.findRequiredView(source, R.id.gold_coach_more, "field 'gold_coach_more' and method 'onViewClicked'");
    target.gold_coach_more = Utils.castView(view, R.id.gold_coach_more, "field 'gold_coach_more'", TextView.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields describe the first entry: images, name, age, school, score and location. Each
    // is a required lookup with no listener.
    target.indexGoucheTaotiao = Utils.findRequiredViewAsType(source, R.id.index_gouche_taotiao, "field 'indexGoucheTaotiao'", TextView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.indexTeacherCarImgOne = Utils.findRequiredViewAsType(source, R.id.index_teacher_car_img_one, "field 'indexTeacherCarImgOne'", ImageView.class);
    target.indexSchoolCoachName = Utils.findRequiredViewAsType(source, R.id.index_school_coach_name, "field 'indexSchoolCoachName'", TextView.class);
    target.indexCoachAge = Utils.findRequiredViewAsType(source, R.id.index_coach_age, "field 'indexCoachAge'", TextView.class);
    target.indexSchoolName = Utils.findRequiredViewAsType(source, R.id.index_school_name, "field 'indexSchoolName'", TextView.class);
    target.indexCoachScore = Utils.findRequiredViewAsType(source, R.id.index_coach_score, "field 'indexCoachScore'", TextView.class);
    target.indexSchoolLocation = Utils.findRequiredViewAsType(source, R.id.index_school_location, "field 'indexSchoolLocation'", TextView.class);
    // Clicks on the whole first entry container go to onViewClicked. The child views bound above
    // have no listeners of their own.
    view = Utils.findRequiredView(source, R.id.gold_coach_layout_one, "field 'goldCoachLayoutOne' and method 'onViewClicked'");
    target.goldCoachLayoutOne = Utils.castView(view, R.id.gold_coach_layout_one, "field 'goldCoachLayoutOne'", LinearLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexTeacherCarImgTwo = Utils.findRequiredViewAsType(source, R.id.index_teacher_car_img_two, "field 'indexTeacherCarImgTwo'", ImageView.class);
    target.indexSchoolCoachNameTwo = Utils.findRequiredViewAsType(source, R.id.index_school_coach_name_two, "field 'indexSchoolCoachNameTwo'", TextView.class);
    target.imageView3S = Utils.findRequiredViewAsType(source, R.id.imageView3_s, "field 'imageView3S'", ImageView.class);
    target.indexCoachAgeTwo = Utils.findRequiredViewAsType(source, R.id.index_coach_age_two, "field 'indexCoachAgeTwo'", TextView.class);
    target.indexSchoolNameTwo = Utils.findRequiredViewAsType(source, R.id.index_school_name_two, "field 'indexSchoolNameTwo'", TextView.class);
    target.linearLayout1S = Utils.findRequiredViewAsType(source, R.id.linearLayout1_s, "field 'linearLayout1S'", LinearLayout.class);
    target.indexSchoolLocationTwo = Utils.findRequiredViewAsType(source, R.id.index_school_location_two, "field 'indexSchoolLocationTwo'", TextView.class);
    // The second entry repeats the pattern of the first. Its container is stored in
    // goldCoachLayoutTwo and saved in view2131297499 for unbind.
    view = Utils.findRequiredView(source, R.id.gold_coach_layout_two, "field 'goldCoachLayoutTwo' and method 'onViewClicked'");
    target.goldCoachLayoutTwo = Utils.castView(view, R.id.gold_coach_layout_two, "field 'goldCoachLayoutTwo'", LinearLayout.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields cover the no-connection state: image, text, location icon and container. Only
    // the retry view bound next is clickable.
    target.noIntenetImg = Utils.findRequiredViewAsType(source, R.id.no_intenet_img, "field 'noIntenetImg'", ImageView.class);
    target.noIntenetText = Utils.findRequiredViewAsType(source, R.id.no_intenet_text, "field 'noIntenetText'", TextView.class);
    target.iconLocation = Utils.findRequiredViewAsType(source, R.id.icon_location, "field 'iconLocation'", ImageView.class);
    target.no_intenet_layout = Utils.findRequiredViewAsType(source, R.id.no_intenet_layout, "field 'no_intenet_layout'", RelativeLayout.class);
    // The retry view sends its clicks to the same onViewClicked as every other listener here.
    view = Utils.findRequiredView(source, R.id.no_intenet_tryagain, "field 'no_intenet_tryagain' and method 'onViewClicked'");
    target.no_intenet_tryagain = Utils.castView(view, R.id.no_intenet_tryagain, "field 'no_intenet_tryagain'", TextView.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third entry's children are bound in the same way as the first two. Their field names mix
    // camel case and underscores exactly as target declares them.
    target.indexCoachAgeTwoThere = Utils.findRequiredViewAsType(source, R.id.index_coach_age_two_there, "field 'indexCoachAgeTwoThere'", TextView.class);
    target.indexSchoolNameTwoThere = Utils.findRequiredViewAsType(source, R.id.index_school_name_two_there, "field 'indexSchoolNameTwoThere'", TextView.class);
    target.indexCoachScoreTwpThere = Utils.findRequiredViewAsType(source, R.id.index_coach_score_twp_there, "field 'indexCoachScoreTwpThere'", TextView.class);
    target.iconLocationThere = Utils.findRequiredViewAsType(source, R.id.icon_location_there, "field 'iconLocationThere'", ImageView.class);
    target.indexSchoolLocationTwoThere = Utils.findRequiredViewAsType(source, R.id.index_school_location_two_there, "field 'indexSchoolLocationTwoThere'", TextView.class);
    target.index_teacher_car_img_two_there = Utils.findRequiredViewAsType(source, R.id.index_teacher_car_img_two_there, "field 'index_teacher_car_img_two_there'", ImageView.class);
    target.index_school_coach_name_two_there = Utils.findRequiredViewAsType(source, R.id.index_school_coach_name_two_there, "field 'index_school_coach_name_two_there'", TextView.class);
    // The third entry container is stored in gold_coach_layout_two_there and saved in
    // view2131297498.
    view = Utils.findRequiredView(source, R.id.gold_coach_layout_two_there, "field 'gold_coach_layout_two_there' and method 'onViewClicked'");
    target.gold_coach_layout_two_there = Utils.castView(view, R.id.gold_coach_layout_two_there, "field 'gold_coach_layout_two_there'", LinearLayout.class);
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields repeat the title and three images of the earlier block under _add ids, again
    // without listeners.
    target.indexCarZixunShowTitleAdd = Utils.findRequiredViewAsType(source, R.id.index_car_zixun_show_title_add, "field 'indexCarZixunShowTitleAdd'", TextView.class);
    target.indexCarzixunImgOneAdd = Utils.findRequiredViewAsType(source, R.id.index_carzixun_img_one_add, "field 'indexCarzixunImgOneAdd'", ImageView.class);
    target.indexCarzixunImgTwoAdd = Utils.findRequiredViewAsType(source, R.id.index_carzixun_img_two_add, "field 'indexCarzixunImgTwoAdd'", ImageView.class);
    target.indexCarzixunImgThereAdd = Utils.findRequiredViewAsType(source, R.id.index_carzixun_img_there_add, "field 'indexCarzixunImgThereAdd'", ImageView.class);
    target.index_all_gold_coach = Utils.findRequiredViewAsType(source, R.id.index_all_gold_coach, "field 'index_all_gold_coach'", LinearLayout.class);
    target.car_zixun_time2 = Utils.findRequiredViewAsType(source, R.id.car_zixun_time2, "field 'car_zixun_time2'", TextView.class);
    target.car_zixun_time = Utils.findRequiredViewAsType(source, R.id.car_zixun_time, "field 'car_zixun_time'", TextView.class);
    target.indexCoachScoreTwp = Utils.findRequiredViewAsType(source, R.id.index_coach_score_twp, "field 'indexCoachScoreTwp'", TextView.class);
    target.gold_one = Utils.findRequiredViewAsType(source, R.id.gold_one, "field 'gold_one'", RelativeLayout.class);
    target.gold_two = Utils.findRequiredViewAsType(source, R.id.gold_two, "field 'gold_two'", RelativeLayout.class);
    target.gold_there = Utils.findRequiredViewAsType(source, R.id.gold_there, "field 'gold_there'", RelativeLayout.class);
    // All three rating bars are bound as MyRatingBar, so each of the three ids must use that view
    // class in the layout.
    target.teachingRatingbarGoldOne = Utils.findRequiredViewAsType(source, R.id.teaching_ratingbar_gold_one, "field 'teachingRatingbarGoldOne'", MyRatingBar.class);
    target.teachingRatingbarGoldtwo = Utils.findRequiredViewAsType(source, R.id.teaching_ratingbar_gold_two, "field 'teachingRatingbarGoldtwo'", MyRatingBar.class);
    target.teachingRatingbarGoldthere = Utils.findRequiredViewAsType(source, R.id.teaching_ratingbar_gold_there, "field 'teachingRatingbarGoldthere'", MyRatingBar.class);
    // student_all_layout is the last view stored on target. The two lookups after it are bound
    // only for their clicks.
    target.student_all_layout = Utils.findRequiredViewAsType(source, R.id.student_all_layout, "field 'student_all_layout'", LinearLayout.class);
    // The description names only the method because target has no field for this view. Its only
    // reference is the private field, which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.index_carzixun_all2, "method 'onViewClicked'");
    view2131298075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is also bound only for its click, and it is still required: if it is missing, the
    // constructor throws after every field above has been set.
    view = Utils.findRequiredView(source, R.id.index_project_test_layout, "method 'onViewClicked'");
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so that the fields can be cleared through it while
    // this.target is still set. It is only nulled at the very end.
    T target = this.target;
    // A second call, or a call after a completed unbind, ends here with an exception rather than a
    // NullPointerException part way through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field stops the fragment from holding views after its view hierarchy is
    // gone. Code that reads these fields after unbind will see null.
    target.indexSelectCity = null;
    target.ivSearch1 = null;
    target.inputEdittext1 = null;
    target.fragmentMapLl = null;
    target.indexSearchBtn = null;
    target.searchBarLayout = null;
    target.recyckerView1 = null;
    target.refershLayout = null;
    target.rlSchool1 = null;
    target.indexBanner = null;
    target.imageView3 = null;
    target.linearLayout1 = null;
    target.index_search_car = null;
    target.index_search_carschool = null;
    target.index_chezixun_more = null;
    target.index_buy_car_title = null;
    target.indexCarzixunImgOne = null;
    target.indexCarzixunImgTwo = null;
    target.indexCarzixunImgThere = null;
    target.indexCarZixunShowTitle = null;
    target.indexCarzixunAll = null;
    target.gold_coach_more = null;
    target.indexGoucheTaotiao = null;
    target.imageView5 = null;
    target.imageView4 = null;
    target.textView8 = null;
    target.indexTeacherCarImgOne = null;
    target.indexSchoolCoachName = null;
    target.indexCoachAge = null;
    target.indexSchoolName = null;
    target.indexCoachScore = null;
    target.indexSchoolLocation = null;
    target.goldCoachLayoutOne = null;
    target.indexTeacherCarImgTwo = null;
    target.indexSchoolCoachNameTwo = null;
    target.imageView3S = null;
    target.indexCoachAgeTwo = null;
    target.indexSchoolNameTwo = null;
    target.linearLayout1S = null;
    target.indexSchoolLocationTwo = null;
    target.goldCoachLayoutTwo = null;
    target.noIntenetImg = null;
    target.noIntenetText = null;
    target.iconLocation = null;
    target.no_intenet_layout = null;
    target.no_intenet_tryagain = null;
    target.indexCoachAgeTwoThere = null;
    target.indexSchoolNameTwoThere = null;
    target.indexCoachScoreTwpThere = null;
    target.iconLocationThere = null;
    target.indexSchoolLocationTwoThere = null;
    target.index_teacher_car_img_two_there = null;
    target.index_school_coach_name_two_there = null;
    target.gold_coach_layout_two_there = null;
    target.indexCarZixunShowTitleAdd = null;
    target.indexCarzixunImgOneAdd = null;
    target.indexCarzixunImgTwoAdd = null;
    target.indexCarzixunImgThereAdd = null;
    target.index_all_gold_coach = null;
    target.car_zixun_time2 = null;
    target.car_zixun_time = null;
    target.indexCoachScoreTwp = null;
    target.gold_one = null;
    target.gold_two = null;
    target.gold_there = null;
    target.teachingRatingbarGoldOne = null;
    target.teachingRatingbarGoldtwo = null;
    target.teachingRatingbarGoldthere = null;
    target.student_all_layout = null;

    // Each saved view has its listener set to null before the reference is dropped. This breaks
    // the link from the view back to target through the listener, which would otherwise outlive
    // unbind.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131297866.setOnClickListener(null);
    view2131297866 = null;
    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    // The two views with no field on target are detached here in the same way, which is why their
    // private references were kept.
    view2131298075.setOnClickListener(null);
    view2131298075 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;

    // Clearing target last is what makes any later unbind call fail the check at the top of the
    // method.
    this.target = null;
  }
}
