/*
 * Shows a bottom popup that lists question numbers grouped by chapter and jumps to the tapped
 * question. The constructor builds one section per chapter from the info list. There must be at
 * least two chapters, and at most eight are shown. Each section's six-column grid is filled from
 * the matching static Constant.projectquestionN list, and the sections are stacked in an outer
 * RecyclerView. A tapped number becomes a zero-based index that goes to the TestCarCallBack when
 * it is in range, and then the popup closes. The clear button sends a reset request; on success it
 * empties the shared static records, closes the popup and posts message 7 to the caller's handler.
 */
package com.jg.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.adapter.IndexHomeAdapter;
import com.jg.beam.ProOnlyOrder;
import com.jg.beam.ProjectQuestion;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.car.TestCarCallBack;
import com.jg.car.TestCarFragment;
import com.jg.okhttp.OKHttpService;
import com.jg.push.ExampleUtil;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.toast.ToolToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 按章节列出题号的弹出菜单，点击题号跳转到对应题目
 */

public class SelectOrderQuestionPopupWindow extends PopupWindow {
    /**
     * Root of the popup layout; a tap on it closes the popup.
     */
    private RelativeLayout pop_all_layout;
    private TextView window_right_text;
    private TextView window_error_text;
    /**
     * Inflated content view of the popup; the header widgets and the outer list are looked up
     * inside it.
     */
    private View mMenuView;
    private TextView pro_exercise_clear_btn;
    /**
     * Shared service instance, used here only by the clear button's request.
     */
    private OKHttpService okHttpService;
    /**
     * Context kept after the constructor returns, for color lookups in the grid adapters and for
     * building their layout managers.
     */
    private Context contexts;
    private int TestType;
    /**
     * Sent as the second argument of the clear request, converted to a string.
     */
    private int toprojectType;
    /**
     * Identity sent with the clear request: the user id when logged in, otherwise the device id.
     * It is set in Lisentener, so it is null until the end of the constructor.
     */
    private String deviceid;
    private RecyclerView recyckerView;
    /**
     * One grid adapter per chapter slot, numbered 0 to 7. A slot's adapter stays null when that
     * chapter is absent or its static question list is empty.
     */
    private BaseQuickAdapter<ProjectQuestion> infoBeanBaseQuickAdapter,infoBeanBaseQuickAdapter1,
            infoBeanBaseQuickAdapter2,infoBeanBaseQuickAdapter3,infoBeanBaseQuickAdapter4,infoBeanBaseQuickAdapter5,
            infoBeanBaseQuickAdapter6,infoBeanBaseQuickAdapter7;
    public static BaseQuickAdapter<ProjectQuestion> adapter;
    /**
     * Chapter section views in display order, handed to the outer adapter. It holds between two
     * and eight views.
     */
    private List<View> viewList;
    /**
     * Section view for each chapter slot. Slots 0 and 1 are always inflated; slots 2 to 7 are
     * inflated only when the info list is long enough.
     */
    private View proOrder_view,proOrder_view1,proOrder_view2,proOrder_view3,proOrder_view4,proOrder_view5,proOrder_view6,proOrder_view7;
    private List<String> titleList;
    /**
     * Six-column number grid inside each section view. A grid gets an adapter only when its static
     * question list is non-empty, so an empty chapter shows just its title.
     */
    private RecyclerView itemrecyclerView,itemrecyclerView1,itemrecyclerView2,itemrecyclerView3,itemrecyclerView4,
            itemrecyclerView5,itemrecyclerView6,itemrecyclerView7;
    /**
     * One entry per info item, passed to the outer adapter together with viewList.
     */
    private List<String> datalist;
    /**
     * Number text of the most recently tapped question, as read from its item.
     */
    private String mposition;
    /**
     * Receives message what = 7 after a successful clear. It is supplied by the caller and used
     * without a null check.
     */
    private Handler pophandler;
    private ProOnlyOrder proOrderQuestions;
    /**
     * Receives the zero-based index of the tapped question.
     */
    private TestCarCallBack testCarCallBack;

    /**
     * Builds the whole popup eagerly. Entries 0 and 1 of proOrderQuestion.getInfo() are read
     * without a size check, so the list must hold at least two. With more than eight entries, only
     * the first eight get sections. Grid data comes from the static Constant.projectquestion to
     * projectquestion7 lists, so those must be filled, in the same chapter order as the info list,
     * before this runs.
     */
    public SelectOrderQuestionPopupWindow(Context context, int testType, int toprojectType, final TestCarCallBack testCarCallBack, final List<ProjectQuestion> projectQuestionList, final ProOnlyOrder proOrderQuestion, Handler pophandler){
        super(context);
        this.contexts = context;
        this.TestType = testType;
        this.toprojectType = toprojectType;
        this.testCarCallBack = testCarCallBack;
        this.pophandler = pophandler;
        this.proOrderQuestions = proOrderQuestion;
        viewList = new ArrayList<>();
        titleList = new ArrayList<>();
        okHttpService = OKHttpService.getInstance();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_dialog_order_question, null);
        pop_all_layout = mMenuView.findViewById(R.id.pop_all_layout);
        recyckerView = mMenuView.findViewById(R.id.recyckerView);
        pro_exercise_clear_btn = mMenuView.findViewById(R.id.pro_exercise_clear_btn);
        window_right_text = mMenuView.findViewById(R.id.window_right_text);
        window_error_text = mMenuView.findViewById(R.id.window_error_text);
        // Tapping the root layout dismisses the popup. This closes it on taps inside the popup
        // window but outside the content.
        pop_all_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setFocusable(true);
        setTouchable(true);
        // A non-null background is what lets setOutsideTouchable and the back key dismiss a
        // PopupWindow on older platform versions. Without it, those taps can leave the popup open.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        final List<ProjectQuestion> infoBeanList = new ArrayList<>();
        // Chapter slot 0 takes its title from info entry 0 and its grid data from
        // Constant.projectquestion. Every later slot repeats these steps with its own index, view,
        // grid, adapter and static list.
        proOrder_view = inflater.inflate(R.layout.order_qustion_itme_layout, null);
        TextView title = proOrder_view.findViewById(R.id.pro_order_chapter_name_text);
        ProOnlyOrder.InfoBean infoBean = proOrderQuestion.getInfo().get(0);
        String chaptername = infoBean.getChaptername();
        title.setText(chaptername);
        itemrecyclerView = proOrder_view.findViewById(R.id.pro_order_test);
        // An empty static list skips adapter setup entirely, leaving the grid without an adapter
        // rather than with an empty one.
        if (Constant.projectquestion.size() > 0){
            initOrderAdapter(Constant.projectquestion);
        }

        // The view is added even when its grid got no adapter, so every shown chapter keeps its
        // title row.
        viewList.add(proOrder_view);
        proOrder_view1 = inflater.inflate(R.layout.order_qustion_itme_layout, null);
        TextView title1 = proOrder_view1.findViewById(R.id.pro_order_chapter_name_text);
        // Read without a size check, so an info list with a single entry throws
        // IndexOutOfBoundsException here.
        ProOnlyOrder.InfoBean infoBean1 = proOrderQuestion.getInfo().get(1);
        String chaptername1 = infoBean1.getChaptername();
        title1.setText(chaptername1);
        itemrecyclerView1 = proOrder_view1.findViewById(R.id.pro_order_test);
        if (Constant.projectquestion1.size() > 0){
            initOrderAdapter1(Constant.projectquestion1);
        }

        viewList.add(proOrder_view1);
        // Slots 2 to 7 are each guarded by the info list size. For a size of 5, slots 2, 3 and 4
        // are built, while slots 5 to 7 are skipped and their fields stay null.
        if (proOrderQuestion.getInfo().size() > 2){
            proOrder_view2 = inflater.inflate(R.layout.order_qustion_itme_layout, null);
            TextView title2 = proOrder_view2.findViewById(R.id.pro_order_chapter_name_text);
            ProOnlyOrder.InfoBean infoBean2 = proOrderQuestion.getInfo().get(2);
            String chaptername2 = infoBean2.getChaptername();
            title2.setText(chaptername2);
            itemrecyclerView2 = proOrder_view2.findViewById(R.id.pro_order_test);
            if (Constant.projectquestion2.size() > 0){
                initOrderAdapter2(Constant.projectquestion2);
            }

            viewList.add(proOrder_view2);
        }
        if (proOrderQuestion.getInfo().size() > 3){
            proOrder_view3 = inflater.inflate(R.layout.order_qustion_itme_layout, null);
            TextView title3 = proOrder_view3.findViewById(R.id.pro_order_chapter_name_text);
            ProOnlyOrder.InfoBean infoBean3 = proOrderQuestion.getInfo().get(3);
            String chaptername3 = infoBean3.getChaptername();
            title3.setText(chaptername3);
            itemrecyclerView3 = proOrder_view3.findViewById(R.id.pro_order_test);
            if (Constant.projectquestion3.size() > 0){
                initOrderAdapter3(Constant.projectquestion3);
            }

            viewList.add(proOrder_view3);
        }
        if (proOrderQuestion.getInfo().size() > 4){
            proOrder_view4 = inflater.inflate(R.layout.order_qustion_itme_layout, null);
            TextView title4 = proOrder_view4.findViewById(R.id.pro_order_chapter_name_text);
            ProOnlyOrder.InfoBean infoBean4 = proOrderQuestion.getInfo().get(4);
            String chaptername4 = infoBean4.getChaptername();
            title4.setText(chaptername4);
            itemrecyclerView4 = proOrder_view4.findViewById(R.id.pro_order_test);
            if (Constant.projectquestion4.size() > 0){
                initOrderAdapter4(Constant.projectquestion4);
            }

            viewList.add(proOrder_view4);
        }
        if (proOrderQuestion.getInfo().size() > 5){
            proOrder_view5 = inflater.inflate(R.layout.order_qustion_itme_layout, null);
            TextView title5 = proOrder_view5.findViewById(R.id.pro_order_chapter_name_text);
            ProOnlyOrder.InfoBean infoBean5 = proOrderQuestion.getInfo().get(5);
            String chaptername5 = infoBean5.getChaptername();
            title5.setText(chaptername5);
            itemrecyclerView5 = proOrder_view5.findViewById(R.id.pro_order_test);
            if (Constant.projectquestion5.size() > 0){
                initOrderAdapter5(Constant.projectquestion5);
            }

            viewList.add(proOrder_view5);
        }
        if (proOrderQuestion.getInfo().size() > 6){
            proOrder_view6 = inflater.inflate(R.layout.order_qustion_itme_layout, null);
            TextView title6 = proOrder_view6.findViewById(R.id.pro_order_chapter_name_text);
            ProOnlyOrder.InfoBean infoBean6 = proOrderQuestion.getInfo().get(6);
            String chaptername6 = infoBean6.getChaptername();
            title6.setText(chaptername6);
            itemrecyclerView6 = proOrder_view6.findViewById(R.id.pro_order_test);
            if (Constant.projectquestion6.size() > 0){
                initOrderAdapter6(Constant.projectquestion6);
            }

            viewList.add(proOrder_view6);
        }
        // Last slot; info entries past index 7 get no section view.
        if (proOrderQuestion.getInfo().size() > 7){
            proOrder_view7 = inflater.inflate(R.layout.order_qustion_itme_layout, null);
            TextView title7 = proOrder_view7.findViewById(R.id.pro_order_chapter_name_text);
            ProOnlyOrder.InfoBean infoBean7 = proOrderQuestion.getInfo().get(7);
            String chaptername7 = infoBean7.getChaptername();
            title7.setText(chaptername7);
            itemrecyclerView7 = proOrder_view7.findViewById(R.id.pro_order_test);
            if (Constant.projectquestion7.size() > 0){
                initOrderAdapter7(Constant.projectquestion7);
            }

            viewList.add(proOrder_view7);
        }

        // One string per info entry; each string carries only its loop index.
        datalist = new ArrayList<>();
        for (int i=0;i<proOrderQuestion.getInfo().size();i++){
            String s = "我就是6666" + "--" + i;
            datalist.add(s);
        }
        Log.e("hxl","datalist=============="+datalist.size());
        // Custom manager created with a span count of 1 and vertical orientation, so the chapter
        // sections stack one per row.
        MyStaggerGrildLayoutManger layoutManger = new MyStaggerGrildLayoutManger(contexts,1,
                StaggeredGridLayoutManager.VERTICAL);//瀑布流
        recyckerView.setLayoutManager(layoutManger);

        // Local variable; inside the constructor it hides the static field of the same name.
        IndexHomeAdapter adapter = new IndexHomeAdapter(context,datalist,viewList);
        recyckerView.setAdapter(adapter);
        recyckerView.setFocusableInTouchMode(false);
        // Both counts are copied once, at construction. Later changes to
        // Constant.Pro_right_question or Pro_error_question do not update this popup.
        window_right_text.setText(String.valueOf(Constant.Pro_right_question));
        window_error_text.setText(String.valueOf(Constant.Pro_error_question));
        // Listeners are wired last, after all views exist.
        Lisentener();
    }

    /**
     * Sets up the grid for chapter slot 0. The adapter starts with a null list and receives its
     * data through setNewData after it is attached. A tap maps the item's number to a question
     * index and closes the popup. initOrderAdapter1 to initOrderAdapter7 repeat this with their
     * own grid and adapter field.
     */
    private void initOrderAdapter(List<ProjectQuestion> projectquestion) {
        infoBeanBaseQuickAdapter = new BaseQuickAdapter<ProjectQuestion>(R.layout.question_liebiao_item_layout, null) {
            // Binds one number cell. Cells are recycled, so every bind sets both the background
            // and the text color. Otherwise a cell would keep the style of the question it showed
            // before.
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProjectQuestion infoBean) {
                TextView dialog_question_item =baseViewHolder.getView(R.id.dialog_question_item);
                baseViewHolder.getPosition();
                dialog_question_item.setText(infoBean.getDijiti());
                // On a view's first bind, its layout-defined text colors are stored as a tag keyed
                // by the view id. The else branch below restores them, because the other two
                // branches overwrite the only copy the view has.
                if (dialog_question_item.getTag(R.id.dialog_question_item) == null) {
                    dialog_question_item.setTag(R.id.dialog_question_item, dialog_question_item.getTextColors());
                }
                // The literal is compared on the left, so a null value falls through to the else
                // branch instead of throwing.
                String iscorret = infoBean.getIscorrect();
                Log.i("shux", "属性值是：" + iscorret);
                // "0" and "1" each get their own image background and color resource. Any other
                // value, null included, gets the grey shape and the saved colors.
                if ("0".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_cuo);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_pro_fenshe));
                } else if ("1".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_dui);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_theme));
                } else {
                    dialog_question_item.setBackgroundResource(R.drawable.pro_shape_grey_rule);
                    dialog_question_item.setTextColor((ColorStateList) dialog_question_item.getTag(R.id.dialog_question_item));
                }
            }
        };
        // Six columns: numbers 1 to 6 fill the first row, 7 to 12 the second, and so on.
        itemrecyclerView.setLayoutManager(new GridLayoutManager(contexts, 6));
        itemrecyclerView.setAdapter(infoBeanBaseQuickAdapter);
        // Only slot 0's grid also sets these focus flags and requests focus; the other slots skip
        // these calls.
        itemrecyclerView.setFocusableInTouchMode(false);
        itemrecyclerView.requestFocus();
        infoBeanBaseQuickAdapter.setNewData(projectquestion);
        infoBeanBaseQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Takes the item at the tapped adapter position; its getDijiti text is the number
                // shown in the cell.
                ProjectQuestion projectquestion = infoBeanBaseQuickAdapter.getItem(i);
                mposition = projectquestion.getDijiti();
                // The one-based number becomes a zero-based index, so "12" gives 11.
                // Integer.valueOf throws NumberFormatException for text that is not an integer,
                // and that happens before any dismiss.
                snapToScreen(Integer.valueOf(mposition) - 1);
                // snapToScreen already dismisses, so the popup closes on this path whether or not
                // the index was in range.
                dismiss();
            }
        });
    }
    /**
     * Grid for chapter slot 1, fed from Constant.projectquestion1. It is wired like slot 0 but
     * without the focus calls.
     */
    private void initOrderAdapter1(List<ProjectQuestion> projectquestion) {
        infoBeanBaseQuickAdapter1 = new BaseQuickAdapter<ProjectQuestion>(R.layout.question_liebiao_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProjectQuestion infoBean) {
                TextView dialog_question_item =baseViewHolder.getView(R.id.dialog_question_item);
                baseViewHolder.getPosition();
                dialog_question_item.setText(infoBean.getDijiti());
                if (dialog_question_item.getTag(R.id.dialog_question_item) == null) {
                    dialog_question_item.setTag(R.id.dialog_question_item, dialog_question_item.getTextColors());
                }
                String iscorret = infoBean.getIscorrect();
                if ("0".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_cuo);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_pro_fenshe));
                } else if ("1".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_dui);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_theme));
                } else {
                    dialog_question_item.setBackgroundResource(R.drawable.pro_shape_grey_rule);
                    dialog_question_item.setTextColor((ColorStateList) dialog_question_item.getTag(R.id.dialog_question_item));
                }
            }
        };
        itemrecyclerView1.setLayoutManager(new GridLayoutManager(contexts, 6));
        itemrecyclerView1.setAdapter(infoBeanBaseQuickAdapter1);
        infoBeanBaseQuickAdapter1.setNewData(projectquestion);
        infoBeanBaseQuickAdapter1.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ProjectQuestion projectquestion = infoBeanBaseQuickAdapter1.getItem(i);
                mposition = projectquestion.getDijiti();
                snapToScreen(Integer.valueOf(mposition) - 1);
                dismiss();
            }
        });
    }
    /**
     * Grid for chapter slot 2, fed from Constant.projectquestion2. It runs only when the info list
     * has at least three entries.
     */
    private void initOrderAdapter2(List<ProjectQuestion> projectquestion) {
        infoBeanBaseQuickAdapter2 = new BaseQuickAdapter<ProjectQuestion>(R.layout.question_liebiao_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProjectQuestion infoBean) {
                TextView dialog_question_item =baseViewHolder.getView(R.id.dialog_question_item);
                baseViewHolder.getPosition();
                dialog_question_item.setText(infoBean.getDijiti());
                if (dialog_question_item.getTag(R.id.dialog_question_item) == null) {
                    dialog_question_item.setTag(R.id.dialog_question_item, dialog_question_item.getTextColors());
                }
                String iscorret = infoBean.getIscorrect();
                if ("0".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_cuo);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_pro_fenshe));
                } else if ("1".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_dui);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_theme));
                } else {
                    dialog_question_item.setBackgroundResource(R.drawable.pro_shape_grey_rule);
                    dialog_question_item.setTextColor((ColorStateList) dialog_question_item.getTag(R.id.dialog_question_item));
                }
            }
        };
        itemrecyclerView2.setLayoutManager(new GridLayoutManager(contexts, 6));
        itemrecyclerView2.setAdapter(infoBeanBaseQuickAdapter2);
        infoBeanBaseQuickAdapter2.setNewData(projectquestion);
        infoBeanBaseQuickAdapter2.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ProjectQuestion projectquestion = infoBeanBaseQuickAdapter2.getItem(i);
                mposition = projectquestion.getDijiti();
                snapToScreen(Integer.valueOf(mposition) - 1);
                dismiss();
            }
        });
    }
    /**
     * Grid for chapter slot 3, fed from Constant.projectquestion3. It runs only when the info list
     * has at least four entries.
     */
    private void initOrderAdapter3(List<ProjectQuestion> projectquestion) {
        infoBeanBaseQuickAdapter3 = new BaseQuickAdapter<ProjectQuestion>(R.layout.question_liebiao_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProjectQuestion infoBean) {
                TextView dialog_question_item =baseViewHolder.getView(R.id.dialog_question_item);
                baseViewHolder.getPosition();
                dialog_question_item.setText(infoBean.getDijiti());
                if (dialog_question_item.getTag(R.id.dialog_question_item) == null) {
                    dialog_question_item.setTag(R.id.dialog_question_item, dialog_question_item.getTextColors());
                }
                String iscorret = infoBean.getIscorrect();
                if ("0".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_cuo);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_pro_fenshe));
                } else if ("1".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_dui);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_theme));
                } else {
                    dialog_question_item.setBackgroundResource(R.drawable.pro_shape_grey_rule);
                    dialog_question_item.setTextColor((ColorStateList) dialog_question_item.getTag(R.id.dialog_question_item));
                }
            }
        };
        itemrecyclerView3.setLayoutManager(new GridLayoutManager(contexts, 6));
        itemrecyclerView3.setAdapter(infoBeanBaseQuickAdapter3);
        infoBeanBaseQuickAdapter3.setNewData(projectquestion);
        infoBeanBaseQuickAdapter3.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ProjectQuestion projectquestion = infoBeanBaseQuickAdapter3.getItem(i);
                mposition = projectquestion.getDijiti();
                snapToScreen(Integer.valueOf(mposition) - 1);
                dismiss();
            }
        });
    }
    /**
     * Grid for chapter slot 4, fed from Constant.projectquestion4. It runs only when the info list
     * has at least five entries.
     */
    private void initOrderAdapter4(List<ProjectQuestion> projectquestion) {
        infoBeanBaseQuickAdapter4 = new BaseQuickAdapter<ProjectQuestion>(R.layout.question_liebiao_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProjectQuestion infoBean) {
                TextView dialog_question_item =baseViewHolder.getView(R.id.dialog_question_item);
                baseViewHolder.getPosition();
                dialog_question_item.setText(infoBean.getDijiti());
                if (dialog_question_item.getTag(R.id.dialog_question_item) == null) {
                    dialog_question_item.setTag(R.id.dialog_question_item, dialog_question_item.getTextColors());
                }
                String iscorret = infoBean.getIscorrect();
                if ("0".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_cuo);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_pro_fenshe));
                } else if ("1".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_dui);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_theme));
                } else {
                    dialog_question_item.setBackgroundResource(R.drawable.pro_shape_grey_rule);
                    dialog_question_item.setTextColor((ColorStateList) dialog_question_item.getTag(R.id.dialog_question_item));
                }
            }
        };
        itemrecyclerView4.setLayoutManager(new GridLayoutManager(contexts, 6));
        itemrecyclerView4.setAdapter(infoBeanBaseQuickAdapter4);
        infoBeanBaseQuickAdapter4.setNewData(projectquestion);
        infoBeanBaseQuickAdapter4.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ProjectQuestion projectquestion = infoBeanBaseQuickAdapter4.getItem(i);
                mposition = projectquestion.getDijiti();
                snapToScreen(Integer.valueOf(mposition) - 1);
                dismiss();
            }
        });
    }
    /**
     * Grid for chapter slot 7, fed from Constant.projectquestion7. It runs only when the info list
     * has at least eight entries.
     */
    private void initOrderAdapter7(List<ProjectQuestion> projectquestion) {
        infoBeanBaseQuickAdapter7 = new BaseQuickAdapter<ProjectQuestion>(R.layout.question_liebiao_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProjectQuestion infoBean) {
                TextView dialog_question_item =baseViewHolder.getView(R.id.dialog_question_item);
                baseViewHolder.getPosition();
                dialog_question_item.setText(infoBean.getDijiti());
                if (dialog_question_item.getTag(R.id.dialog_question_item) == null) {
                    dialog_question_item.setTag(R.id.dialog_question_item, dialog_question_item.getTextColors());
                }
                String iscorret = infoBean.getIscorrect();
                if ("0".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_cuo);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_pro_fenshe));
                } else if ("1".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_dui);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_theme));
                } else {
                    dialog_question_item.setBackgroundResource(R.drawable.pro_shape_grey_rule);
                    dialog_question_item.setTextColor((ColorStateList) dialog_question_item.getTag(R.id.dialog_question_item));
                }
            }
        };
        itemrecyclerView7.setLayoutManager(new GridLayoutManager(contexts, 6));
        itemrecyclerView7.setAdapter(infoBeanBaseQuickAdapter7);
        infoBeanBaseQuickAdapter7.setNewData(projectquestion);
        infoBeanBaseQuickAdapter7.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ProjectQuestion projectquestion = infoBeanBaseQuickAdapter7.getItem(i);
                mposition = projectquestion.getDijiti();
                snapToScreen(Integer.valueOf(mposition) - 1);
                dismiss();
            }
        });
    }
    /**
     * Grid for chapter slot 5, fed from Constant.projectquestion5. It runs only when the info list
     * has at least six entries.
     */
    private void initOrderAdapter5(List<ProjectQuestion> projectquestion) {
        infoBeanBaseQuickAdapter5 = new BaseQuickAdapter<ProjectQuestion>(R.layout.question_liebiao_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProjectQuestion infoBean) {
                TextView dialog_question_item =baseViewHolder.getView(R.id.dialog_question_item);
                baseViewHolder.getPosition();
                dialog_question_item.setText(infoBean.getDijiti());
                if (dialog_question_item.getTag(R.id.dialog_question_item) == null) {
                    dialog_question_item.setTag(R.id.dialog_question_item, dialog_question_item.getTextColors());
                }
                String iscorret = infoBean.getIscorrect();
                if ("0".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_cuo);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_pro_fenshe));
                } else if ("1".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_dui);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_theme));
                } else {
                    dialog_question_item.setBackgroundResource(R.drawable.pro_shape_grey_rule);
                    dialog_question_item.setTextColor((ColorStateList) dialog_question_item.getTag(R.id.dialog_question_item));
                }
            }
        };
        itemrecyclerView5.setLayoutManager(new GridLayoutManager(contexts, 6));
        itemrecyclerView5.setAdapter(infoBeanBaseQuickAdapter5);
        infoBeanBaseQuickAdapter5.setNewData(projectquestion);
        infoBeanBaseQuickAdapter5.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ProjectQuestion projectquestion = infoBeanBaseQuickAdapter5.getItem(i);
                mposition = projectquestion.getDijiti();
                snapToScreen(Integer.valueOf(mposition) - 1);
                dismiss();
            }
        });
    }
    /**
     * Grid for chapter slot 6, fed from Constant.projectquestion6. It runs only when the info list
     * has at least seven entries.
     */
    private void initOrderAdapter6(List<ProjectQuestion> projectquestion) {
        infoBeanBaseQuickAdapter6 = new BaseQuickAdapter<ProjectQuestion>(R.layout.question_liebiao_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProjectQuestion infoBean) {
                TextView dialog_question_item =baseViewHolder.getView(R.id.dialog_question_item);
                baseViewHolder.getPosition();
                dialog_question_item.setText(infoBean.getDijiti());
                if (dialog_question_item.getTag(R.id.dialog_question_item) == null) {
                    dialog_question_item.setTag(R.id.dialog_question_item, dialog_question_item.getTextColors());
                }
                String iscorret = infoBean.getIscorrect();
                if ("0".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_cuo);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_pro_fenshe));
                } else if ("1".equals(iscorret)) {
                    dialog_question_item.setBackgroundResource(R.mipmap.quanquan_dui);
                    dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_theme));
                } else {
                    dialog_question_item.setBackgroundResource(R.drawable.pro_shape_grey_rule);
                    dialog_question_item.setTextColor((ColorStateList) dialog_question_item.getTag(R.id.dialog_question_item));
                }
            }
        };
        itemrecyclerView6.setLayoutManager(new GridLayoutManager(contexts, 6));
        itemrecyclerView6.setAdapter(infoBeanBaseQuickAdapter6);
        infoBeanBaseQuickAdapter6.setNewData(projectquestion);
        infoBeanBaseQuickAdapter6.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ProjectQuestion projectquestion = infoBeanBaseQuickAdapter6.getItem(i);
                mposition = projectquestion.getDijiti();
                snapToScreen(Integer.valueOf(mposition) - 1);
                dismiss();
            }
        });
    }

    /**
     * Resolves the identity for the clear request and wires the clear button. It is called once,
     * at the end of the constructor.
     */
    private void Lisentener(){
        // The id is captured here, so a login or logout while the popup is open does not change
        // which id the clear request sends.
        if (Constant.IsLogin()){
            deviceid = ConstantPlay.getUserid();
        }else{
            deviceid = ExampleUtil.getDeviceId();
        }
        pro_exercise_clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument is fixed at "0". The reply arrives on the callback below,
                // either as an error or as a response.
                okHttpService.ProOrderClearExerciseRecord(deviceid, String.valueOf(toprojectType), "0", new ResponseCallbacksing<Wappper>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a notice; no local state changes and the
                        // popup stays open.
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper wappper, int id) {
                        // The server message is shown for every response, before the success
                        // check.
                        Notice.InetSuccedNotice(wappper.msg);
                        // Only a successful wrapper changes local state; any other response leaves
                        // the records and counters as they were.
                        if (wappper.successful()){
                            ToolToast.showShort("清空成功");
                            // Clears the shared record list and zeroes both counters, which other
                            // code reads through Constant. This reset happens before the handler
                            // message is posted.
                            Constant.prodidQuestionList.clear();
                            Constant.Pro_right_question = 0;
                            Constant.Pro_error_question = 0;
                            // Dismisses before notifying, so the popup is already closing when
                            // message 7 is queued.
                            dismiss();
                            // Notifies the owner through the handler, after the local reset and
                            // the dismiss.
                            UpdateRequestRecord();
                        }else{
                            // On a non-success response nothing is cleared, and the server message
                            // is shown as a toast.
                            ToolToast.showShort(wappper.msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts a message with what = 7 to the handler passed to the constructor. The receiving
     * handler must handle that code, and a null handler throws here.
     */
    private void UpdateRequestRecord() {
        Message messagetwo = new Message();
        messagetwo.what = 7;
        pophandler.sendMessage(messagetwo);
    }

    /**
     * Forwards a zero-based index to the callback only when it is a valid index into
     * TestCarFragment.projectQuestionList. For a list of 50, indexes 0 to 49 pass, while -1 or 50
     * are dropped without notice.
     */
    private void snapToScreen(int position) {
        if (position < TestCarFragment.projectQuestionList.size() && position >= 0) {
            testCarCallBack.snapToScreen(position);
        }
        // The popup closes whether or not the index was forwarded.
        dismiss();
    }
}
