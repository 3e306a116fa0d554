/*
 * Builds several modal dialogs on one Dialog subclass. Each builder method inflates its own
 * layout, makes it the content view, shows the dialog, then fills the text views and wires button
 * clicks to a callback interface. A null text argument leaves the layout's own text in place. The
 * callback is saved in a field before show() and read only when a button is clicked. Most buttons
 * only forward the click and leave closing to the caller; the notice, test-over, error-notice and
 * cancel-only dialogs, and a successful coupon activation, dismiss themselves.
 */
package com.jg.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jg.R;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.utils.toast.ToolToast;
import com.lx.ratingbarlib.MyRatingBar;

import okhttp3.Call;

public class SimpleDialog extends Dialog {
    /**
     * Context given to the constructors, used by every builder to get a LayoutInflater.
     */
    private Context mContext;
    /**
     * Only the themed constructor sets this. Each builder inflates into a local variable of the
     * same name, which shadows this field.
     */
    private View view;
    /**
     * Each builder stores its callback in one of these fields, and its click listeners read the
     * field at click time, not the parameter. A later builder call on the same instance therefore
     * replaces the callback as well as the content view.
     */
    private DialogOnClick dialogOnClick1;
    private DialogBackOnClickPratice dialogBackOnClickPratice;
    private DialogThereOnClick dialogThereOnClick;
    private DialogOnClickByStudent dialogOnClickByStudent;
    private DialogBackOnClickPraticeOver onClickPraticeOver;
    private DialogBackOnClick dialogBackOnClicks;

    /**
     * Uses the default dialog theme. No callback is set until a builder method runs.
     */
    public SimpleDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }


    /**
     * Applies the given style resource to the dialog window and keeps the passed view in the
     * field.
     */
    public SimpleDialog(@NonNull Context context, @StyleRes int themeResId, View view) {
        super(context, themeResId);
        this.mContext = context;
        this.view = view;
    }

    /**
     * Passes cancelable and the cancel listener to Dialog. The DialogOnClick given here is
     * overwritten by any builder that takes its own DialogOnClick.
     */
    protected SimpleDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, DialogOnClick dialogOnClick) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.dialogOnClick1 = dialogOnClick;
    }


    //内容按HTML显示的确认dialog
    public void createGongShangPay(String title, String content, String sure, String cancel, final DialogOnClick dialogOnClick) {
        // The layout is inflated with no parent, so the root's XML layout params are not applied.
        // setContentView then attaches the root to the dialog window.
        View view = LayoutInflater.from(mContext).inflate(R.layout.gong_shang_pay_dialog, null);

        setContentView(view);
        this.dialogOnClick1 = dialogOnClick;
        // Showing before looking up the views works because the views already exist in the
        // inflated tree, so the text set afterwards appears in the visible dialog.
        show();
        //初始化
        TextView tvtitle = view.findViewById(R.id.user_feed_back_tv_title);
        TextView callnumber = view.findViewById(R.id.user_feed_back_tv_messag_call);
        TextView usercallconfirm = view.findViewById(R.id.user_feed_back_btn_confirm_submit);
        TextView callcancer = view.findViewById(R.id.user_feed_back_btn_cance_submit);

        if (title != null) {
            tvtitle.setText(title);
        }

        if (content != null) {
            // The plain setText is replaced at once by the HTML-parsed text, so markup such as
            // "<b>12</b>" shows a bold 12 rather than the tags. The message is then centred and
            // drawn black.
            callnumber.setText(content);
            callnumber.setText(Html.fromHtml(content));
            callnumber.setGravity(Gravity.CENTER);
            callnumber.setTextColor(Color.BLACK);

        }
        if (sure != null) {
            usercallconfirm.setText(sure);
        }
        if (cancel != null) {
            callcancer.setText(cancel);
        }

        usercallconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only calls the callback. The dialog stays open unless the callback calls
                // dismiss().
                dialogOnClick1.confirm();
            }
        });
        callcancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel likewise only forwards, with no automatic dismiss.
                dialogOnClick1.cancel();
            }
        });
    }

    /**
     * Same steps as createGongShangPay: HTML-parsed, centred black message and two forwarding
     * buttons. The only difference is the all_have_read layout.
     */
    public void allHaveRead(String title, String content, String sure, String cancel, final DialogOnClick dialogOnClick) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.all_have_read, null);
        setContentView(view);
        this.dialogOnClick1 = dialogOnClick;
        show();
        //初始化
        TextView tvtitle = view.findViewById(R.id.user_feed_back_tv_title);
        TextView callnumber = view.findViewById(R.id.user_feed_back_tv_messag_call);
        TextView usercallconfirm = view.findViewById(R.id.user_feed_back_btn_confirm_submit);
        TextView callcancer = view.findViewById(R.id.user_feed_back_btn_cance_submit);

        if (title != null) {
            tvtitle.setText(title);
        }

        if (content != null) {
            callnumber.setText(content);
            callnumber.setText(Html.fromHtml(content));
            callnumber.setGravity(Gravity.CENTER);
            callnumber.setTextColor(Color.BLACK);
        }
        if (sure != null) {
            usercallconfirm.setText(sure);
        }
        if (cancel != null) {
            callcancer.setText(cancel);
        }

        usercallconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOnClick1.confirm();
            }
        });
        callcancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOnClick1.cancel();
            }
        });


    }


    //简单的dialog
    public void CreateSimpleDialog(String title, String content, String sure, String cancel, final DialogOnClick dialogOnClick) {

        // Plain two-button dialog on the feedback layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_feed_back_view, null);
        setContentView(view);
        this.dialogOnClick1 = dialogOnClick;
        show();
        //初始化
        TextView tvtitle = view.findViewById(R.id.user_feed_back_tv_title);
        TextView callnumber = view.findViewById(R.id.user_feed_back_tv_messag_call);
        TextView usercallconfirm = view.findViewById(R.id.user_feed_back_btn_confirm_submit);
        TextView callcancer = view.findViewById(R.id.user_feed_back_btn_cance_submit);

        if (title != null) {
            tvtitle.setText(title);
        }

        // Content is set as plain text, so unlike the HTML variants any markup is shown literally.
        if (content != null) {
            callnumber.setText(content);
        }
        if (sure != null) {
            usercallconfirm.setText(sure);
        }
        if (cancel != null) {
            callcancer.setText(cancel);
        }

        usercallconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOnClick1.confirm();
            }
        });
        callcancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOnClick1.cancel();
            }
        });
    }
    //简单的dialog，取消时直接关闭

    public void CreateSimpleTestDialog(String title, String content, String sure, String cancel, final DialogBackOnClick dialogBackOnClick) {
        // Uses the same layout as CreateSimpleDialog. The difference is the callback type, which
        // has only a confirm method.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_feed_back_view, null);
        setContentView(view);
        this.dialogBackOnClicks = dialogBackOnClick;
        show();
        //初始化
        TextView tvtitle = view.findViewById(R.id.user_feed_back_tv_title);
        TextView callnumber = view.findViewById(R.id.user_feed_back_tv_messag_call);
        TextView usercallconfirm = view.findViewById(R.id.user_feed_back_btn_confirm_submit);
        TextView callcancer = view.findViewById(R.id.user_feed_back_btn_cance_submit);

        if (title != null) {
            tvtitle.setText(title);
        }

        if (content != null) {
            callnumber.setText(content);
        }
        if (sure != null) {
            usercallconfirm.setText(sure);
        }
        if (cancel != null) {
            callcancer.setText(cancel);
        }

        usercallconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm forwards to confirmback() and leaves the dialog open.
                dialogBackOnClicks.confirmback();
            }
        });
        callcancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog directly, and the caller is not notified.
                dismiss();
            }
        });
    }

    //用来显示提示语
    public void CreateSimpleNoticeDialog(String title, String content, DialogBackOnClickPratice dialogBackOnClickPro) {
        // Single-button notice: title and message plus one confirm button, with no cancel view
        // looked up.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_feed_back_notice_view, null);
        setContentView(view);
        this.dialogBackOnClickPratice = dialogBackOnClickPro;
        show();
        //初始化
        TextView tvtitle = view.findViewById(R.id.user_feed_back_tv_title);
        TextView callnumber = view.findViewById(R.id.user_feed_back_tv_messag_call);
        TextView usercallconfirm = view.findViewById(R.id.user_feed_back_btn_confirm_submit);
        if (title != null) {
            tvtitle.setText(title);
        }

        if (content != null) {
            callnumber.setText(content);
        }

        usercallconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback can show
                // another dialog without this one still on screen.
                dismiss();
                dialogBackOnClickPratice.confirmPratice();
            }
        });

    }

    //用来显示提示语
    public void CreateSimpleTestOverDialog(DialogBackOnClickPraticeOver onClickPraticeOvers) {
        // Takes no text arguments. Everything shown comes from the test-over layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_feed_back_notice__by_test_overview, null);
        setContentView(view);
        this.onClickPraticeOver = onClickPraticeOvers;
        show();
        //初始化
        TextView usercallconfirm = view.findViewById(R.id.user_feed_back_btn_confirm_submit);
        usercallconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the notice dialog: close first, then notify.
                dismiss();
                onClickPraticeOver.confirmPraticeOver();
            }
        });
    }

    //考试确认的dialog，内容显示在标题位置
    public void CreateSimpleDialog(String content, String sure, String cancel, final DialogOnClick dialogOnClick) {

        // Four-argument overload on the exam confirmation layout. The content string goes into the
        // title view, and the message view is looked up but keeps its layout text.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_student_sure_exam, null);
        setContentView(view);
        this.dialogOnClick1 = dialogOnClick;
        show();
        //初始化
        TextView tvtitle = view.findViewById(R.id.user_feed_back_tv_title);
        TextView callnumber = view.findViewById(R.id.user_feed_back_tv_messag_call);
        TextView usercallconfirm = view.findViewById(R.id.user_feed_back_btn_confirm_submit);
        TextView callcancer = view.findViewById(R.id.user_feed_back_btn_cance_submit);

        if (content != null) {
            tvtitle.setText(content);
        }
        if (sure != null) {
            usercallconfirm.setText(sure);
        }
        if (cancel != null) {
            callcancer.setText(cancel);
        }

        usercallconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOnClick1.confirm();
            }
        });
        callcancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOnClick1.cancel();
            }
        });
    }

    //错题的相关提示语dialog
    public void CreateErrorNoticeDialog() {

        // Needs no callback. Its only button closes the dialog, so nothing outside learns it was
        // acknowledged.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_test_onece_error, null);
        setContentView(view);
        show();
        //初始化
        TextView usercallconfirm = view.findViewById(R.id.user_feed_back_btn_confirm_submit);


        usercallconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    //学生创建评论
    public void CreateSimpleDialogByStudent(String sure, String cancel, final DialogOnClickByStudent dialogOnClickByStudent) {

        // Rating dialog with two MyRatingBar views, one for teaching and one for service. They are
        // final so the click listener can read them when confirm is pressed.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_student_commit_scoach, null);
        setContentView(view);
        this.dialogOnClickByStudent = dialogOnClickByStudent;

        show();
        //初始化
        TextView usercallconfirm = view.findViewById(R.id.user_feed_back_btn_confirm_submit);
        TextView callcancer = view.findViewById(R.id.user_feed_back_btn_cance_submit);
        final MyRatingBar ratingBarteaing = view.findViewById(R.id.teaching);
        final MyRatingBar ratingServe = view.findViewById(R.id.serve);


        if (sure != null) {
            usercallconfirm.setText(sure);
        }
        if (cancel != null) {
            callcancer.setText(cancel);
        }


        usercallconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ratings are read at click time, not when the dialog opens, so they reflect what
                // the user chose last.
                float teachingNumStars = ratingBarteaing.getRating();
                float serveNumStars = ratingServe.getRating();
                Notice.InetSuccedNotice("教学" + teachingNumStars + "服务" + serveNumStars);
                // String.valueOf on a float always yields a decimal form, e.g. 4.5 gives "4.5" and
                // 3 stars gives "3.0"; the callback receives these strings.
                String teachL = String.valueOf(teachingNumStars);
                String serveL = String.valueOf(serveNumStars);
                // The dialog remains open after confirm; the callback decides whether to dismiss.
                dialogOnClickByStudent.confirm(teachL, serveL);
            }
        });
        callcancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOnClickByStudent.cancel();
            }
        });
    }

    //带确定、取消、重置三个按钮的dialog
    public void CreateSimpleProQuestionErrorDialog(String title, String content, String sure, String cancel, String reset, final DialogThereOnClick dialogOnClick) {

        // Three-button dialog. A null reset argument leaves the reset button's layout text, but
        // the button is still wired.
        View view = LayoutInflater.from(mContext).inflate(R.layout.subject_error_question_conmmit_layout, null);
        setContentView(view);
        this.dialogThereOnClick = dialogOnClick;
        show();
        //初始化
        TextView tvtitle = view.findViewById(R.id.user_feed_back_tv_title);
        TextView callnumber = view.findViewById(R.id.user_feed_back_tv_messag_call);
        TextView usercallconfirm = view.findViewById(R.id.user_feed_back_btn_confirm_submit);
        TextView resetBtn = view.findViewById(R.id.user_feed_back_btn_reset_submit);
        TextView callcancer = view.findViewById(R.id.user_feed_back_btn_cance_submit);

        if (title != null) {
            tvtitle.setText(title);
        }

        if (content != null) {
            callnumber.setText(content);
        }
        if (sure != null) {
            usercallconfirm.setText(sure);
        }
        if (cancel != null) {
            callcancer.setText(cancel);
        }
        if (reset != null) {

            resetBtn.setText(reset);
        }

        usercallconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three buttons maps to one DialogThereOnClick method, and none of
                // them dismisses the dialog.
                dialogThereOnClick.confirmThere();
            }
        });
        callcancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogThereOnClick.cancelThere();
            }
        });
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogThereOnClick.reset();
            }
        });
    }


    //优惠激活
    public void CreateSimpleDialogYouhui(final String youid) {
        // Coupon activation form. youid is captured by the listener and sent unchanged with the
        // three typed values.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_youhui_item, null);
        setContentView(view);
        show();

        final EditText car_user_name = view.findViewById(R.id.car_user_name);
        final EditText car_type = view.findViewById(R.id.car_type);
        final EditText car_num = view.findViewById(R.id.car_num);
        TextView car_cmmit = view.findViewById(R.id.car_cmmit);
        car_cmmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //名字
                String name = car_user_name.getText().toString().trim();
                //驾照
                String cartp = car_type.getText().toString().trim();
                //车牌
                String carnum = car_num.getText().toString().trim();

                // Shows the collected values through Notice before validation, so it also runs
                // when a field is empty.
                Notice.InetSuccedNotice("传人信息是：" + "name  " + name + "cartp  " + cartp + "carnum  " + carnum);

                // All three fields are trimmed first, so input of only spaces becomes an empty
                // string. Any empty field skips the request and shows the "fill in everything"
                // toast.
                if (!StringUtils.isEmptyString(name) && !StringUtils.isEmptyString(cartp) && !StringUtils.isEmptyString(carnum)) {
                    // The shared OKHttpService instance sends the user id and token from
                    // ConstantPlay, the coupon id, and the name, licence type and plate number in
                    // that order.
                    OKHttpService okHttpService = OKHttpService.getInstance();
                    okHttpService.GetUserCheapJiHuo(ConstantPlay.getUserid(),
                            ConstantPlay.getToken(),
                            youid,
                            name,
                            cartp,
                            carnum,
                            new ResponseCallbacksing<Wappper>() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // On a network or parsing error only the exception text is
                                    // shown. The dialog stays open, so the user can press submit
                                    // again.
                                    Notice.InetErrorNotice(e.toString());
                                }

                                @Override
                                public void onResponse(Wappper wappper, int id) {

                                    // The server message is shown on every response. Then
                                    // successful() decides: true toasts the pending-review text
                                    // and closes the dialog; false toasts the message and keeps
                                    // the form open for correction.
                                    Notice.InetErrorNotice(wappper.msg);
                                    if (wappper.successful()) {
                                        ToolToast.showShort("提交审核，请耐心等待");
                                        dismiss();
                                    } else {
                                        ToolToast.showShort(wappper.msg);
                                    }
                                }
                            }

                    );
                } else {
                    ToolToast.showShort("请填写完整信息");
                }
            }
        });


    }

    /**
     * Two-button callback used by createGongShangPay, allHaveRead and both CreateSimpleDialog
     * overloads. Neither method is called after an automatic dismiss.
     */
    public interface DialogOnClick {
        void confirm();

        void cancel();
    }

    /**
     * Confirm-only callback for CreateSimpleTestDialog, whose cancel just dismisses.
     */
    public interface DialogBackOnClick {
        void confirmback();
    }

    /**
     * Called by the notice dialog after it has already dismissed itself.
     */
    public interface DialogBackOnClickPratice {
        void confirmPratice();
    }


    /**
     * Called by the test-over dialog after it has already dismissed itself.
     */
    public interface DialogBackOnClickPraticeOver {
        void confirmPraticeOver();
    }

    /**
     * Three-way callback for the confirm, cancel and reset buttons of
     * CreateSimpleProQuestionErrorDialog.
     */
    public interface DialogThereOnClick {
        void confirmThere();

        void cancelThere();

        void reset();
    }

    /**
     * Rating callback. Confirm receives the teaching and service star values as decimal strings
     * such as "4.0".
     */
    public interface DialogOnClickByStudent {
        void confirm(String teaching, String serve);     //发表

        void cancel();
    }
}
