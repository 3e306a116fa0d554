/*
 * Connects DriveringSchoolPresentFragment's view fields to views found under a root view, and
 * sends clicks from six of those views to the fragment's onViewClicked. The constructor looks up
 * each id and fails when a required view is missing or has the wrong type. Each clickable view is
 * also kept in a field of its own, so unbind can still reach it after the fragment's fields are
 * cleared. unbind nulls every view field on the fragment, removes the six listeners and clears
 * target, so a second call throws IllegalStateException.
 */
package com.jg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jg.R;
import com.jg.views.ImageCycleViewCenter;

public class DriveringSchoolPresentFragment_ViewBinding<T extends DriveringSchoolPresentFragment> implements Unbinder {
  /**
   * The fragment being bound; it is set back to null by unbind and serves as the "already cleared"
   * marker.
   */
  protected T target;

  /**
   * This and the next five fields hold only the views that got click listeners, so unbind can
   * detach them.
   */
  private View view2131689979;

  private View view2131690356;

  private View view2131690066;

  private View view2131690073;

  private View view2131690071;

  private View view2131690078;

  @UiThread
  public DriveringSchoolPresentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.index_banner, "field 'indexBanner' and method 'onViewClicked'");
    // castView checks that the found view is an ImageCycleViewCenter before assigning it.
    target.indexBanner = Utils.castView(view, R.id.index_banner, "field 'indexBanner'", ImageCycleViewCenter.class);
    view2131689979 = view;
    // The DebouncingOnClickListener drops repeated clicks that arrive in quick succession, then
    // passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and type-checked in one call.
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.schoolIntroduce = Utils.findRequiredViewAsType(source, R.id.school_introduce, "field 'schoolIntroduce'", TextView.class);
    target.schoolStudyType = Utils.findRequiredViewAsType(source, R.id.school_study_type, "field 'schoolStudyType'", TextView.class);
    target.schoolAddress = Utils.findRequiredViewAsType(source, R.id.school_address, "field 'schoolAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_location, "field 'schoolLocation' and method 'onViewClicked'");
    target.schoolLocation = Utils.castView(view, R.id.school_location, "field 'schoolLocation'", LinearLayout.class);
    view2131690356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTypeTwo = Utils.findRequiredViewAsType(source, R.id.ll_type_two, "field 'llTypeTwo'", LinearLayout.class);
    target.chetaocanIco = Utils.findRequiredViewAsType(source, R.id.chetaocan_ico, "field 'chetaocanIco'", ImageView.class);
    target.chePriceNormalOne = Utils.findRequiredViewAsType(source, R.id.che_price_normal_one, "field 'chePriceNormalOne'", TextView.class);
    target.chePriceMarketOne = Utils.findRequiredViewAsType(source, R.id.che_price_market_one, "field 'chePriceMarketOne'", TextView.class);
    target.chetaocanIco1 = Utils.findRequiredViewAsType(source, R.id.chetaocan_ico1, "field 'chetaocanIco1'", ImageView.class);
    target.chePriceNormalTwo = Utils.findRequiredViewAsType(source, R.id.che_price_normal_two, "field 'chePriceNormalTwo'", TextView.class);
    target.chePriceMarketTwo = Utils.findRequiredViewAsType(source, R.id.che_price_market_two, "field 'chePriceMarketTwo'", TextView.class);
    target.baozhangI = Utils.findRequiredViewAsType(source, R.id.baozhang_i, "field 'baozhangI'", TextView.class);
    target.huabeiLayout = Utils.findRequiredViewAsType(source, R.id.huabei_layout, "field 'huabeiLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.normal_taocan_relative, "field 'normalTaocanRelative' and method 'onViewClicked'");
    target.normalTaocanRelative = Utils.castView(view, R.id.normal_taocan_relative, "field 'normalTaocanRelative'", RelativeLayout.class);
    view2131690066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.superr_taocan_relative, "field 'superrTaocanRelative' and method 'onViewClicked'");
    target.superrTaocanRelative = Utils.castView(view, R.id.superr_taocan_relative, "field 'superrTaocanRelative'", RelativeLayout.class);
    view2131690073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_commit, "field 'normalCommit' and method 'onViewClicked'");
    target.normalCommit = Utils.castView(view, R.id.normal_commit, "field 'normalCommit'", TextView.class);
    view2131690071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_commit, "field 'superCommit' and method 'onViewClicked'");
    target.superCommit = Utils.castView(view, R.id.super_commit, "field 'superCommit'", TextView.class);
    view2131690078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taocanTypeTextNormal = Utils.findRequiredViewAsType(source, R.id.taocan_type_text_normal, "field 'taocanTypeTextNormal'", TextView.class);
    target.taocanTypeTextSuper = Utils.findRequiredViewAsType(source, R.id.taocan_type_text_super, "field 'taocanTypeTextSuper'", TextView.class);
    // Divider lines are bound as plain View, so no cast is needed.
    target.taocanLine2 = Utils.findRequiredView(source, R.id.taocan_line2, "field 'taocanLine2'");
    target.jiaxiao_line3 = Utils.findRequiredView(source, R.id.jiaxiao_line3, "field 'jiaxiao_line3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise dereference the listener fields
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields drops its references to the destroyed view hierarchy.
    target.indexBanner = null;
    target.tvSchoolName = null;
    target.schoolIntroduce = null;
    target.schoolStudyType = null;
    target.schoolAddress = null;
    target.schoolLocation = null;
    target.llTypeTwo = null;
    target.chetaocanIco = null;
    target.chePriceNormalOne = null;
    target.chePriceMarketOne = null;
    target.chetaocanIco1 = null;
    target.chePriceNormalTwo = null;
    target.chePriceMarketTwo = null;
    target.baozhangI = null;
    target.huabeiLayout = null;
    target.normalTaocanRelative = null;
    target.superrTaocanRelative = null;
    target.normalCommit = null;
    target.superCommit = null;
    target.taocanTypeTextNormal = null;
    target.taocanTypeTextSuper = null;
    target.taocanLine2 = null;
    target.jiaxiao_line3 = null;

    // Removing each listener breaks the view's reference back to the fragment through the click
    // callback.
    view2131689979.setOnClickListener(null);
    view2131689979 = null;
    view2131690356.setOnClickListener(null);
    view2131690356 = null;
    view2131690066.setOnClickListener(null);
    view2131690066 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131690078.setOnClickListener(null);
    view2131690078 = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
