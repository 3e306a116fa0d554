/*
 * Wires each view field of a TestCarForFragment to a view in its inflated layout, and later lets
 * those views go. The constructor looks up every required id under the source view, checks the
 * view's type and assigns it straight into the target's fields. The fragment's code can rely on
 * those fields only after this object has been built. unbind() reverses this by nulling the same
 * fields and then dropping the target reference, so each binder can be unbound once and a second
 * unbind() throws.
 */
package com.jg.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jg.R;

    public class TestCarForFragment_ViewBinding<T extends TestCarForFragment> implements Unbinder {
        /**
         * Set only between construction and unbind() and null afterwards; unbind() treats that
         * null as its already-cleared marker.
         */
        protected T target;

        /**
         * Marked for the main thread because it reads views. Pass the root view the fragment's
         * layout was inflated into, because every lookup below searches only under source.
         */
        @UiThread
        public TestCarForFragment_ViewBinding(T target, View source) {
            this.target = target;

            // Each findRequiredViewAsType call finds the id under source and casts it to the given
            // class. If the view is absent or of another type, it throws an IllegalStateException
            // whose message uses the quoted field text. A layout missing any of these ids
            // therefore fails here at bind time rather than with a NullPointerException later.
            target.questionErrorLayout = Utils.findRequiredViewAsType(source, R.id.question_error_layout, "field 'questionErrorLayout'", LinearLayout.class);
            target.carnameOneBg = Utils.findRequiredViewAsType(source, R.id.carname_one_bg, "field 'carnameOneBg'", ImageView.class);
            target.carnameOne = Utils.findRequiredViewAsType(source, R.id.carname_one, "field 'carnameOne'", LinearLayout.class);
            target.carnameTwoBg = Utils.findRequiredViewAsType(source, R.id.carname_two_bg, "field 'carnameTwoBg'", ImageView.class);
            target.carnameTwo = Utils.findRequiredViewAsType(source, R.id.carname_two, "field 'carnameTwo'", LinearLayout.class);
            target.carnameThereBg = Utils.findRequiredViewAsType(source, R.id.carname_there_bg, "field 'carnameThereBg'", ImageView.class);
            target.carnameThere = Utils.findRequiredViewAsType(source, R.id.carname_there, "field 'carnameThere'", LinearLayout.class);
            target.carnameFoutBg = Utils.findRequiredViewAsType(source, R.id.carname_fout_bg, "field 'carnameFoutBg'", ImageView.class);
            target.carnameFout = Utils.findRequiredViewAsType(source, R.id.carname_fout, "field 'carnameFout'", LinearLayout.class);

            // All four answer TextViews are required, so the layout must contain answer_a to
            // answer_d whatever kind of question the fragment shows.
            target.answerA = Utils.findRequiredViewAsType(source, R.id.answer_a, "field 'answerA'", TextView.class);
            target.answerB = Utils.findRequiredViewAsType(source, R.id.answer_b, "field 'answerB'", TextView.class);
            target.answerC = Utils.findRequiredViewAsType(source, R.id.answer_c, "field 'answerC'", TextView.class);
            target.answerD = Utils.findRequiredViewAsType(source, R.id.answer_d, "field 'answerD'", TextView.class);

            target.pro_question_img = Utils.findRequiredViewAsType(source, R.id.pro_question_img, "field 'pro_question_img'", ImageView.class);


            target.carname_question_id= Utils.findRequiredViewAsType(source, R.id.carname_question_id, "field 'carname_question_id'", TextView.class);

            target.pro_onlyone_select_layout = Utils.findRequiredViewAsType(source, R.id.pro_onlyone_select_layout, "field 'pro_onlyone_select_layout'", LinearLayout.class);
            target.pro_duoxuan_btn= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_btn, "field 'pro_duoxuan_btn'", TextView.class);

            // Each picture-choice group binds three views whose ids share one suffix: a choose
            // image, a choice picture and the LinearLayout around them. Group one goes with letter
            // A, two with B, three with C and four with D.
            target.proDuoxuanPicItemChooseImgOne= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_choose_img_one, "field 'proDuoxuanPicItemChooseImgOne'", ImageView.class);
            target.proDuoxuanPicChoooseA= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_chooose_a, "field 'proDuoxuanPicChoooseA'", ImageView.class);
            target.proDuoxuanPicItemOneLayout= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_one_layout, "field 'proDuoxuanPicItemOneLayout'", LinearLayout.class);

            target.proDuoxuanPicItemChooseImgTwo= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_choose_img_two, "field 'proDuoxuanPicItemChooseImgTwo'", ImageView.class);
            target.proDuoxuanPicChoooseB= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_chooose_b, "field 'proDuoxuanPicChoooseB'", ImageView.class);
            target.proDuoxuanPicItemTwoLayout= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_two_layout, "field 'proDuoxuanPicItemTwoLayout'", LinearLayout.class);


            target.proDuoxuanPicItemChooseImgThere= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_choose_img_there, "field 'proDuoxuanPicItemChooseImgThere'", ImageView.class);
            target.proDuoxuanPicChoooseC= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_chooose_c, "field 'proDuoxuanPicChoooseC'", ImageView.class);
            target.proDuoxuanPicItemThereLayout= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_there_layout, "field 'proDuoxuanPicItemThereLayout'", LinearLayout.class);


            target.proDuoxuanPicItemChooseImgFour= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_choose_img_four, "field 'proDuoxuanPicItemChooseImgFour'", ImageView.class);
            target.proDuoxuanPicChoooseD= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_chooose_d, "field 'proDuoxuanPicChoooseD'", ImageView.class);
            target.proDuoxuanPicItemFourLayout= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_item_four_layout, "field 'proDuoxuanPicItemFourLayout'", LinearLayout.class);

            // The outer picture-choice layout is bound on its own, apart from the four item
            // layouts it groups.
            target.proDuoxuanPicLayout= Utils.findRequiredViewAsType(source, R.id.pro_duoxuan_pic_layout, "field 'proDuoxuanPicLayout'", LinearLayout.class);
            target.pro_question_iscorret= Utils.findRequiredViewAsType(source, R.id.pro_question_iscorret, "field 'pro_question_iscorret'", TextView.class);

            // Five separate ImageViews are bound, one field per pro_sart id, with no array. Code
            // that drives them must name each field.
            target.proSartOne = Utils.findRequiredViewAsType(source, R.id.pro_sart_one, "field 'proSartOne'", ImageView.class);
            target.proSartTwo = Utils.findRequiredViewAsType(source, R.id.pro_sart_two, "field 'proSartTwo'", ImageView.class);
            target.proSartThere = Utils.findRequiredViewAsType(source, R.id.pro_sart_there, "field 'proSartThere'", ImageView.class);
            target.proSartFour = Utils.findRequiredViewAsType(source, R.id.pro_sart_four, "field 'proSartFour'", ImageView.class);
            target.proSartFive = Utils.findRequiredViewAsType(source, R.id.pro_sart_five, "field 'proSartFive'", ImageView.class);


            // The WebView and VideoView are only looked up and stored. Nothing here sets them up
            // or stops them, so unbind() below just clears the references.
            target.pro_webView = Utils.findRequiredViewAsType(source, R.id.pro_webView, "field 'pro_webView'", WebView.class);
            target.pro_question_videoview= Utils.findRequiredViewAsType(source, R.id.pro_question_videoview, "field 'pro_question_videoview'", VideoView.class);

            // Here the carname_question id goes into the snake-case field carname_question, next
            // to carname_question_biaozhi.
            target.carname_question_biaozhi = Utils.findRequiredViewAsType(source, R.id.carname_question_biaozhi, "field 'carname_question_biaozhi'", TextView.class);
            target.carname_question = Utils.findRequiredViewAsType(source, R.id.carname_question, "field 'carname_question'", TextView.class);


        }

        @Override
        @CallSuper
        public void unbind() {
            T target = this.target;
            // Guards against unbinding twice: the target reference is nulled at the end of this
            // method, so a repeat call stops here with an exception.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Fields are nulled in the same groups in which they were bound. The fragment then
            // stops holding on to views from its destroyed layout, and any later code in it that
            // touches them sees null.
            target.questionErrorLayout = null;
            target.carnameOneBg = null;
            target.carnameOne = null;
            target.carnameTwoBg = null;
            target.carnameTwo = null;
            target.carnameThereBg = null;
            target.carnameThere = null;
            target.carnameFoutBg = null;
            target.carnameFout = null;

            target.answerA = null;
            target.answerB = null;
            target.answerC = null;
            target.answerD = null;

            target.pro_question_img= null;

            target.carname_question_id= null;

            target.pro_onlyone_select_layout= null;

            target.pro_duoxuan_btn= null;

            target.proDuoxuanPicItemChooseImgOne= null;
            target.proDuoxuanPicChoooseA= null;
            target.proDuoxuanPicItemOneLayout= null;

            target.proDuoxuanPicItemChooseImgTwo= null;
            target.proDuoxuanPicChoooseB= null;
            target.proDuoxuanPicItemTwoLayout= null;


            target.proDuoxuanPicItemChooseImgThere= null;
            target.proDuoxuanPicChoooseC= null;
            target.proDuoxuanPicItemThereLayout= null;


            target.proDuoxuanPicItemChooseImgFour= null;
            target.proDuoxuanPicChoooseD= null;
            target.proDuoxuanPicItemFourLayout= null;

            target.proDuoxuanPicLayout= null;

            target.pro_question_iscorret= null;
            target.proSartOne= null;
            target.proSartTwo= null;
            target.proSartThere= null;
            target.proSartFour= null;
            target.proSartFive= null;

            target.pro_webView = null;
            target.pro_question_videoview = null;

            target.carname_question_biaozhi = null;
            target.carname_question= null;

            // Dropping the target last releases the fragment and arms the null check above for any
            // repeated call.
            this.target = null;
        }
    }
