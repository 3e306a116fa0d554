/*
 * Shows a student-information screen whose choice fields are edited through small pop-up dialogs,
 * while its other fields are only looked up. The layout id comes from inflateContentView, and
 * initView binds every view into fields. doBusiness labels the submit button and routes clicks on
 * six views to onClick; it dereferences those fields, so initView has to have run first. onClick
 * either closes the screen, shows a toast, or builds a fresh Dialog for sex, subject, subject
 * status or car purchase. Tapping a dialog row writes its text straight into the matching screen
 * field and enables a confirm button that only dismisses.
 */
package com.jg.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;

/**
 * 学员信息
 */
public class MyStudentInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Back control; its click reaches onClick and calls finish.
     */
    private ImageView my_student_information_activity_view_back;
    /**
     * This view and the phone, name1, phone1, driving_apply and driving_apply_time views are bound
     * in initView but get no text or listener in this class, so their content comes only from the
     * layout.
     */
    private TextView my_student_information_activity_view_name;
    /**
     * Submit control; its text is set in doBusiness and its click only shows a toast.
     */
    private TextView my_student_information_activity_view_submit;
    private TextView my_student_information_activity_view_phone;
    private TextView my_student_information_activity_view_name1;
    private TextView my_student_information_activity_view_phone1;
    /**
     * Holds the sex choice; the sex dialog writes "男" or "女" here on each row tap.
     */
    private TextView my_student_information_activity_view_sex;
    /**
     * Holds the subject stage, written by the five-row subject dialog as one of 科目一 to 科目四 or 毕业.
     */
    private TextView my_student_information_activity_view_subject;
    /**
     * Holds the status shown after the subject, written by the four-row variant of the subject
     * dialog.
     */
    private TextView my_student_information_activity_view_subject_tv3;
    private TextView my_student_information_activity_view_driving_apply;
    private TextView my_student_information_activity_view_driving_apply_time;
    /**
     * Holds the car purchase answer "是" or "否", written by the two-option dialog it shares with
     * the sex field.
     */
    private TextView my_student_information_activity_view_car_purchase;
    /**
     * Edit box bound in initView; its text is never read in this class, so submit ignores whatever
     * is typed.
     */
    private EditText my_student_information_activity_view_ed_view;

    /**
     * Supplies the layout resource. Every id looked up in initView must exist in it, because
     * findViewById returns null for a missing id and the later setText or setOnClickListener on
     * that field would throw NullPointerException.
     */
    @Override
    public int inflateContentView() {
        return R.layout.my_student_information_activity_view;
    }

    /**
     * Caches every screen view into its field. doBusiness and all dialog handlers reach the screen
     * views only through these fields, so this has to run before them.
     */
    @Override
    public void initView() {
        my_student_information_activity_view_back = findViewById(R.id.my_student_information_activity_view_back);
        my_student_information_activity_view_submit = findViewById(R.id.my_student_information_activity_view_submit);
        my_student_information_activity_view_name = findViewById(R.id.my_student_information_activity_view_name);
        my_student_information_activity_view_phone = findViewById(R.id.my_student_information_activity_view_phone);
        my_student_information_activity_view_name1 = findViewById(R.id.my_student_information_activity_view_name1);
        my_student_information_activity_view_phone1 = findViewById(R.id.my_student_information_activity_view_phone1);
        my_student_information_activity_view_sex = findViewById(R.id.my_student_information_activity_view_sex);
        my_student_information_activity_view_subject = findViewById(R.id.my_student_information_activity_view_subject);
        my_student_information_activity_view_subject_tv3 = findViewById(R.id.my_student_information_activity_view_subject_tv3);
        my_student_information_activity_view_driving_apply = findViewById(R.id.my_student_information_activity_view_driving_apply);
        my_student_information_activity_view_driving_apply_time = findViewById(R.id.my_student_information_activity_view_driving_apply_time);
        my_student_information_activity_view_car_purchase = findViewById(R.id.my_student_information_activity_view_car_purchase);
        my_student_information_activity_view_ed_view = findViewById(R.id.my_student_information_activity_view_ed_view);
    }

    /**
     * Labels submit and registers this activity as the click listener for six views. onClick tells
     * them apart by view id, so a view left out of this list never reaches onClick even if a case
     * for it existed.
     */
    @Override
    public void doBusiness() {
        // The label is set in code, so it overrides whatever text the layout gives this view.
        my_student_information_activity_view_submit.setText("提交");

        // The back arrow, submit and four choice fields all share this activity as listener, which
        // keeps every route in the one switch in onClick.
        my_student_information_activity_view_back.setOnClickListener(this);
        my_student_information_activity_view_submit.setOnClickListener(this);
        my_student_information_activity_view_sex.setOnClickListener(this);
        my_student_information_activity_view_subject.setOnClickListener(this);
        my_student_information_activity_view_subject_tv3.setOnClickListener(this);
        my_student_information_activity_view_car_purchase.setOnClickListener(this);

    }

    /**
     * Dispatches by view id. Each dialog case builds a new Dialog on every click, so the dialog's
     * icons and colours start from the layout defaults each time and do not show the earlier
     * choice, while the screen field keeps the last written text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // finish closes the screen; nothing typed or chosen is stored first.
            case R.id.my_student_information_activity_view_back://返回
                finish();
                break;
            // Only shows a toast. No field is read, so the message appears even if no choice has
            // been made.
            case R.id.my_student_information_activity_view_submit://提交
                showToast("已经提交");
                break;
            // The sex dialog and the car-purchase dialog share one two-option layout, so the
            // header and both option labels are set in code here to tell them apart.
            case R.id.my_student_information_activity_view_sex://弹出性别
                Dialog dialog = new Dialog(MyStudentInformationActivity.this, R.style.Dialog);
                // Content is set before any lookup on the dialog, because dialog.findViewById
                // searches only this content and not the activity layout.
                dialog.setContentView(R.layout.dialog_my_student_information_activity_view_sex_layout);

                TextView dialog_my_student_information_activity_view_tv = dialog.findViewById(R.id.dialog_my_student_information_activity_view_tv);
                dialog_my_student_information_activity_view_tv.setText("请选择性别");

                // Left row of the two-option layout; the whole row is the tap target, not just its
                // icon or label.
                LinearLayout dialog_my_student_information_activity_view_sex_ll = dialog.findViewById(R.id.dialog_my_student_information_activity_view_ll);
                ImageView dialog_my_student_information_activity_view_iv = dialog.findViewById(R.id.dialog_my_student_information_activity_view_iv);
                TextView dialog_my_student_information_activity_view_title = dialog.findViewById(R.id.dialog_my_student_information_activity_view_title);
                // Left option label; tapping its row writes "男" to the screen.
                dialog_my_student_information_activity_view_title.setText("男");

                // Right row, paired with iv1 and title1, which tapping it writes "女" for.
                LinearLayout dialog_my_student_information_activity_view_sex_ll1 = dialog.findViewById(R.id.dialog_my_student_information_activity_view_ll1);
                ImageView dialog_my_student_information_activity_view_iv1 = dialog.findViewById(R.id.dialog_my_student_information_activity_view_iv1);
                TextView dialog_my_student_information_activity_view_title1 = dialog.findViewById(R.id.dialog_my_student_information_activity_view_title1);
                dialog_my_student_information_activity_view_title1.setText("女");

                TextView dialog_my_student_information_activity_view_tv1 = dialog.findViewById(R.id.dialog_my_student_information_activity_view_tv1);
                // Confirm starts disabled and only a row tap enables it, so it cannot close the
                // dialog before a choice. setCancelable is left at its default, so the back key
                // can still dismiss the dialog and leave the screen field as it was.
                dialog_my_student_information_activity_view_tv1.setEnabled(false);
                // show runs before the listeners are attached; this works because clicks are
                // delivered on the main thread only after this onClick returns.
                dialog.show();
                // The anonymous listeners capture the dialog-local views, which is why these stay
                // effectively final locals; each click on the sex field creates a new dialog with
                // new captures.
                dialog_my_student_information_activity_view_sex_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is shown only by swapping icons; label colours stay as they
                        // are. For example, tapping 男 then 女 leaves iv1 selected, iv unselected
                        // and the field reading "女".
                        dialog_my_student_information_activity_view_iv.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_iv1.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        // The field changes on the row tap itself, not on confirm, so a later
                        // back-key dismiss still keeps this value.
                        my_student_information_activity_view_sex.setText("男");
                        dialog_my_student_information_activity_view_tv1.setEnabled(true);
                    }
                });
                dialog_my_student_information_activity_view_sex_ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_my_student_information_activity_view_iv1.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_iv.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        my_student_information_activity_view_sex.setText("女");
                        dialog_my_student_information_activity_view_tv1.setEnabled(true);
                    }
                });
                // Confirm only dismisses; the value was already written by the row tap.
                dialog_my_student_information_activity_view_tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                break;
            // Five-row subject dialog. Unlike the status case below, the row titles are not set
            // here, so they come from the layout.
            case R.id.my_student_information_activity_view_subject://科目一到科目四、毕业
                Dialog dialog1 = new Dialog(MyStudentInformationActivity.this, R.style.Dialog);
                // Content is set first so the following lookups find the five rows and confirm in
                // this dialog.
                dialog1.setContentView(R.layout.dialog_my_student_information_activity_view_subject_layout);

                LinearLayout dialog_my_student_information_activity_view_subject_ll1 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_ll1);
                ImageView dialog_my_student_information_activity_view_subject_iv = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_iv);
                TextView dialog_my_student_information_activity_view_subject_title = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_title);

                LinearLayout dialog_my_student_information_activity_view_subject_ll2 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_ll2);
                ImageView dialog_my_student_information_activity_view_subject_iv1 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_iv1);
                TextView dialog_my_student_information_activity_view_subject_title1 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_title1);

                LinearLayout dialog_my_student_information_activity_view_subject_ll3 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_ll3);
                ImageView dialog_my_student_information_activity_view_subject_iv2 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_iv2);
                TextView dialog_my_student_information_activity_view_subject_title2 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_title2);

                LinearLayout dialog_my_student_information_activity_view_subject_ll4 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_ll4);
                ImageView dialog_my_student_information_activity_view_subject_iv3 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_iv3);
                TextView dialog_my_student_information_activity_view_subject_title3 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_title3);

                LinearLayout dialog_my_student_information_activity_view_subject_ll5 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_ll5);
                ImageView dialog_my_student_information_activity_view_subject_iv4 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_iv4);
                TextView dialog_my_student_information_activity_view_subject_title4 = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_title4);



                // Confirm control of the five-row layout; the status case reuses this same id.
                TextView dialog_my_student_information_activity_view_subject_sure = dialog1.findViewById(R.id.dialog_my_student_information_activity_view_subject_sure);
                // Disabled until a row tap, as in the sex dialog.
                dialog_my_student_information_activity_view_subject_sure.setEnabled(false);

                dialog1.show();
                // Each of the five row handlers sets its own row to the selected icon and colour
                // #1296ab and every other row to the unselected icon and #000000. After any tap
                // exactly one row is highlighted, whatever was chosen before.
                dialog_my_student_information_activity_view_subject_ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //科目一
                        dialog_my_student_information_activity_view_subject_iv.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        // Color.parseColor runs on every tap; the two hex strings are fixed, so it
                        // does not throw here.
                        dialog_my_student_information_activity_view_subject_title.setTextColor(Color.parseColor("#1296ab"));
                        dialog_my_student_information_activity_view_subject_iv1.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title1.setTextColor(Color.parseColor("#000000"));

                        dialog_my_student_information_activity_view_subject_iv2.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title2.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv3.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title3.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv4.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title4.setTextColor(Color.parseColor("#000000"));
                        // Writes the chosen stage to the screen on the tap, before confirm is
                        // pressed.
                        my_student_information_activity_view_subject.setText("科目一");
                        // Enabling again after the first tap changes nothing; confirm stays
                        // enabled for the life of this dialog.
                        dialog_my_student_information_activity_view_subject_sure.setEnabled(true);
                    }
                });
                // Second row: ll2 pairs with iv1 and title1, so those are highlighted, the rest
                // reset, and the field becomes "科目二".
                dialog_my_student_information_activity_view_subject_ll2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //科目二
                        dialog_my_student_information_activity_view_subject_iv.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv1.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_subject_title1.setTextColor(Color.parseColor("#1296ab"));

                        dialog_my_student_information_activity_view_subject_iv2.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title2.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv3.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title3.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv4.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title4.setTextColor(Color.parseColor("#000000"));
                        my_student_information_activity_view_subject.setText("科目二");
                        dialog_my_student_information_activity_view_subject_sure.setEnabled(true);
                    }
                });
                // Third row: row and view suffixes are offset by one, so ll3 pairs with iv2 and
                // title2, and the field becomes "科目三".
                dialog_my_student_information_activity_view_subject_ll3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //科目三
                        dialog_my_student_information_activity_view_subject_iv.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv1.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title1.setTextColor(Color.parseColor("#000000"));

                        dialog_my_student_information_activity_view_subject_iv2.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_subject_title2.setTextColor(Color.parseColor("#1296ab"));
                        dialog_my_student_information_activity_view_subject_iv3.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title3.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv4.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title4.setTextColor(Color.parseColor("#000000"));
                        my_student_information_activity_view_subject.setText("科目三");
                        dialog_my_student_information_activity_view_subject_sure.setEnabled(true);
                    }
                });
                // Fourth row: ll4 with iv3 and title3 are highlighted and the field becomes "科目四".
                dialog_my_student_information_activity_view_subject_ll4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //科目四
                        dialog_my_student_information_activity_view_subject_iv.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv1.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title1.setTextColor(Color.parseColor("#000000"));

                        dialog_my_student_information_activity_view_subject_iv2.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title2.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv3.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_subject_title3.setTextColor(Color.parseColor("#1296ab"));
                        dialog_my_student_information_activity_view_subject_iv4.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title4.setTextColor(Color.parseColor("#000000"));
                        my_student_information_activity_view_subject.setText("科目四");
                        dialog_my_student_information_activity_view_subject_sure.setEnabled(true);
                    }
                });
                // Fifth row: ll4's neighbour ll5 pairs with iv4 and title4 and writes "毕业". This
                // row is usable only in this dialog, since the status dialog hides it.
                dialog_my_student_information_activity_view_subject_ll5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //毕业
                        dialog_my_student_information_activity_view_subject_iv.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv1.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title1.setTextColor(Color.parseColor("#000000"));

                        dialog_my_student_information_activity_view_subject_iv2.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title2.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv3.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_title3.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_iv4.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_subject_title4.setTextColor(Color.parseColor("#1296ab"));
                        my_student_information_activity_view_subject.setText("毕业");
                        dialog_my_student_information_activity_view_subject_sure.setEnabled(true);
                    }
                });
                // Confirm only dismisses dialog1; the choice is already on screen.
                dialog_my_student_information_activity_view_subject_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                break;
            // Reuses the subject layout for the status shown after the subject, overwriting the
            // first four row titles and hiding the fifth row.
            case R.id.my_student_information_activity_view_subject_tv3://科目后面的状态
                Dialog dialog2 = new Dialog(MyStudentInformationActivity.this, R.style.Dialog);
                // Same layout as the subject dialog but a separate Dialog, so choices in one never
                // change the icons or colours of the other.
                dialog2.setContentView(R.layout.dialog_my_student_information_activity_view_subject_layout);

                LinearLayout dialog_my_student_information_activity_view_subject_tv3_ll1 = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_ll1);
                ImageView dialog_my_student_information_activity_view_subject_tv3_iv = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_iv);
                TextView dialog_my_student_information_activity_view_subject_tv3_title = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_title);
                // Titles are replaced in code, so this dialog never shows the layout's own subject
                // titles.
                dialog_my_student_information_activity_view_subject_tv3_title.setText("在学");

                LinearLayout dialog_my_student_information_activity_view_subject_tv3_ll2 = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_ll2);
                ImageView dialog_my_student_information_activity_view_subject_tv3_iv1 = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_iv1);
                TextView dialog_my_student_information_activity_view_subject_tv3_title1 = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_title1);
                dialog_my_student_information_activity_view_subject_tv3_title1.setText("待考");

                LinearLayout dialog_my_student_information_activity_view_subject_tv3_ll3 = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_ll3);
                ImageView dialog_my_student_information_activity_view_subject_tv3_iv2 = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_iv2);
                TextView dialog_my_student_information_activity_view_subject_tv3_title2 = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_title2);
                dialog_my_student_information_activity_view_subject_tv3_title2.setText("通过");

                LinearLayout dialog_my_student_information_activity_view_subject_tv3_ll4 = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_ll4);
                ImageView dialog_my_student_information_activity_view_subject_tv3_iv3 = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_iv3);
                TextView dialog_my_student_information_activity_view_subject_tv3_title3 = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_title3);
                dialog_my_student_information_activity_view_subject_tv3_title3.setText("补考");

                LinearLayout dialog_my_student_information_activity_view_subject_tv3_ll5 = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_ll5);
                // GONE removes the fifth row from both layout and touch, leaving four options; no
                // listener is set on it here either.
                dialog_my_student_information_activity_view_subject_tv3_ll5.setVisibility(View.GONE);


                TextView dialog_my_student_information_activity_view_subject_tv3_sure = dialog2.findViewById(R.id.dialog_my_student_information_activity_view_subject_sure);
                // Disabled until one of the four rows is tapped.
                dialog_my_student_information_activity_view_subject_tv3_sure.setEnabled(false);
                // As with the other dialogs, listeners attached after show still catch every tap,
                // since clicks arrive only after this method returns.
                dialog2.show();
                // Each of the four handlers selects its own row and resets the other three. The
                // hidden fifth row's icon is never touched, since it cannot be seen or tapped.
                dialog_my_student_information_activity_view_subject_tv3_ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //在学
                        dialog_my_student_information_activity_view_subject_tv3_iv.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title.setTextColor(Color.parseColor("#1296ab"));
                        dialog_my_student_information_activity_view_subject_tv3_iv1.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title1.setTextColor(Color.parseColor("#000000"));

                        dialog_my_student_information_activity_view_subject_tv3_iv2.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title2.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_tv3_iv3.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title3.setTextColor(Color.parseColor("#000000"));
                        // Writes to the status field, not the subject field, even though the
                        // dialog layout is the same.
                        my_student_information_activity_view_subject_tv3.setText("在学");
                        dialog_my_student_information_activity_view_subject_tv3_sure.setEnabled(true);
                    }
                });
                // Second row: ll2 with iv1 and title1 highlighted, field becomes "待考".
                dialog_my_student_information_activity_view_subject_tv3_ll2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //待考
                        dialog_my_student_information_activity_view_subject_tv3_iv.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_tv3_iv1.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title1.setTextColor(Color.parseColor("#1296ab"));

                        dialog_my_student_information_activity_view_subject_tv3_iv2.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title2.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_tv3_iv3.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title3.setTextColor(Color.parseColor("#000000"));
                        my_student_information_activity_view_subject_tv3.setText("待考");
                        dialog_my_student_information_activity_view_subject_tv3_sure.setEnabled(true);
                    }
                });
                // Third row: ll3 with iv2 and title2 highlighted, field becomes "通过".
                dialog_my_student_information_activity_view_subject_tv3_ll3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //通过
                        dialog_my_student_information_activity_view_subject_tv3_iv.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_tv3_iv1.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title1.setTextColor(Color.parseColor("#000000"));

                        dialog_my_student_information_activity_view_subject_tv3_iv2.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title2.setTextColor(Color.parseColor("#1296ab"));
                        dialog_my_student_information_activity_view_subject_tv3_iv3.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title3.setTextColor(Color.parseColor("#000000"));
                        my_student_information_activity_view_subject_tv3.setText("通过");
                        dialog_my_student_information_activity_view_subject_tv3_sure.setEnabled(true);
                    }
                });
                // Fourth row: ll4 with iv3 and title3 highlighted, field becomes "补考".
                dialog_my_student_information_activity_view_subject_tv3_ll4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //补考
                        dialog_my_student_information_activity_view_subject_tv3_iv.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_tv3_iv1.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title1.setTextColor(Color.parseColor("#000000"));

                        dialog_my_student_information_activity_view_subject_tv3_iv2.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title2.setTextColor(Color.parseColor("#000000"));
                        dialog_my_student_information_activity_view_subject_tv3_iv3.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_subject_tv3_title3.setTextColor(Color.parseColor("#1296ab"));
                        my_student_information_activity_view_subject_tv3.setText("补考");
                        dialog_my_student_information_activity_view_subject_tv3_sure.setEnabled(true);
                    }
                });


                // Only dismisses dialog2; the status was written on the row tap.
                dialog_my_student_information_activity_view_subject_tv3_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });


                break;
            // Same two-option layout as the sex dialog, with header and labels replaced so the
            // left row means yes and the right row means no.
            case R.id.my_student_information_activity_view_car_purchase://是否购车
                Dialog dialog3 = new Dialog(MyStudentInformationActivity.this, R.style.Dialog);
                dialog3.setContentView(R.layout.dialog_my_student_information_activity_view_sex_layout);
                TextView dialog_my_student_information_activity_view_car_tv = dialog3.findViewById(R.id.dialog_my_student_information_activity_view_tv);
                // The header is overwritten here because the shared layout is also used for the
                // sex prompt.
                dialog_my_student_information_activity_view_car_tv.setText("是否购车");
                LinearLayout dialog_my_student_information_activity_view_car_purchase_ll = dialog3.findViewById(R.id.dialog_my_student_information_activity_view_ll);
                ImageView dialog_my_student_information_activity_view_car_iv = dialog3.findViewById(R.id.dialog_my_student_information_activity_view_iv);
                TextView dialog_my_student_information_activity_view_car_title = dialog3.findViewById(R.id.dialog_my_student_information_activity_view_title);
                dialog_my_student_information_activity_view_car_title.setText("是");

                LinearLayout dialog_my_student_information_activity_view_car_purchase_ll1 = dialog3.findViewById(R.id.dialog_my_student_information_activity_view_ll1);
                ImageView dialog_my_student_information_activity_view_car_iv1 = dialog3.findViewById(R.id.dialog_my_student_information_activity_view_iv1);
                TextView dialog_my_student_information_activity_view_car_title1 = dialog3.findViewById(R.id.dialog_my_student_information_activity_view_title1);
                dialog_my_student_information_activity_view_car_title1.setText("否");

                TextView dialog_my_student_information_activity_view_car_tv1 = dialog3.findViewById(R.id.dialog_my_student_information_activity_view_tv1);
                // Disabled until a row tap, as with the sex dialog.
                dialog_my_student_information_activity_view_car_tv1.setEnabled(false);
                dialog3.show();
                // Highlights the left icon, clears the right one and writes "是" to the screen
                // field at once; label colours are not changed.
                dialog_my_student_information_activity_view_car_purchase_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_my_student_information_activity_view_car_iv.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_car_iv1.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        my_student_information_activity_view_car_purchase.setText("是");
                        dialog_my_student_information_activity_view_car_tv1.setEnabled(true);
                    }
                });
                // Mirror of the left handler: right icon selected, left cleared, field set to "否".
                dialog_my_student_information_activity_view_car_purchase_ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_my_student_information_activity_view_car_iv1.setImageResource(R.mipmap.my_student_information_activity_view_selector_icon);
                        dialog_my_student_information_activity_view_car_iv.setImageResource(R.mipmap.my_student_information_activity_view_unsrlrctor_icon);
                        my_student_information_activity_view_car_purchase.setText("否");
                        dialog_my_student_information_activity_view_car_tv1.setEnabled(true);
                    }
                });
                // Confirm only dismisses dialog3; the answer is already on screen.
                dialog_my_student_information_activity_view_car_tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog3.dismiss();
                    }
                });


                break;
        }
    }
}
