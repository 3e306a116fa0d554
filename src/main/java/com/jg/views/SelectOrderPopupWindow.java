/*
 * Builds a popup that slides up from the bottom and lists the questions in order mode. It shows a
 * six-column grid bound to the question list shared through TestCarFragment, the right and wrong
 * counts held in Constant, and a button that clears the exercise record on the server. The
 * constructor inflates the layout, binds the views and configures the window, then calls
 * Lisentener, which needs the clear button already bound. A successful clear marks every shared
 * question "3", zeroes both counters, closes the window and sends message 7 to the caller's
 * handler.
 */
package com.jg.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jg.R;
import com.jg.adapter.StickyExampleAdapter;
import com.jg.beam.ProOnlyOrder;
import com.jg.beam.ProOrderAndRandom;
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
 * 顺序模式弹窗口
 */
public class SelectOrderPopupWindow extends PopupWindow {
    /**
     * Root of the inflated layout; a tap on it closes the popup.
     */
    private RelativeLayout pop_all_layout;
    

    private RecyclerView recyckerView;

    private Context contexts;
    private Handler pophandler;
    public static BaseQuickAdapter<ProjectQuestion> adapter;
    
    private TextView pro_exercise_clear_btn,window_right_text,window_error_text;
    /**
     * Id sent with the clear request, set once in Lisentener: the logged-in user id, or else the
     * push device id.
     */
    private String deviceid;
    private String mposition;

    private int TestType; //考试类型
    /**
     * Sent as its decimal string as the second argument of the clear request.
     */
    private int toprojectType;
    private OKHttpService okHttpService;
    private List<String> datalist;
    private List<View> viewList;
    private List<String> titleList;
    private RecyclerView itemrecyclerView;
    private RecyclerView itemrecyclerView1;
    private RecyclerView itemrecyclerView2;
    private RecyclerView itemrecyclerView3;
    private RecyclerView itemrecyclerView4;
    private BaseQuickAdapter<ProjectQuestion> infoBeanBaseQuickAdapter;
    private BaseQuickAdapter<ProjectQuestion> infoBeanBaseQuickAdapter1;
    private BaseQuickAdapter<ProjectQuestion> infoBeanBaseQuickAdapter2;
    private BaseQuickAdapter<ProjectQuestion> infoBeanBaseQuickAdapter3;
    private BaseQuickAdapter<ProjectQuestion> infoBeanBaseQuickAdapter4;
    private View proOrder_view;
    private View proOrder_view1;
    private View proOrder_view2;
    private View proOrder_view3;
    private View proOrder_view4;
    private List<ProjectQuestion> projectQuestionLists= new ArrayList<>();
    private List<ProjectQuestion> projectQuestionLists2= new ArrayList<>();
    
   
    private View mMenuView;


    private boolean isfirst=true;
    private TestCarCallBack testCarCallBack;
   
    
    private ProOrderAndRandom proOrderAndRandom;
    private ProOnlyOrder proOrderQuestions;
    
    /**
     * The handler must be non-null, because a successful clear posts a message to it.
     */
    public SelectOrderPopupWindow(Context context, int TestType, int ToprojectType,
            TestCarCallBack testCarCallBack,List<ProjectQuestion> projectQuestionList,ProOnlyOrder proOrderQuestion,Handler handler) {
    	super(context);
        this.contexts=context;
        this.TestType=TestType;
        this.toprojectType=ToprojectType;
        this.testCarCallBack=testCarCallBack;
        this.projectQuestionLists=Constant.ConsprojectQuestionList;
        this.pophandler=handler;
        this.proOrderQuestions=proOrderQuestion;
        viewList=new ArrayList<>();
        titleList=new ArrayList<>();
        Log.i("single", "欧呼气"+isfirst);
        okHttpService=OKHttpService.getInstance();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.select_order_pop, null);
        
        pop_all_layout=(RelativeLayout) mMenuView.findViewById(R.id.pop_all_layout);
        recyckerView = (RecyclerView) mMenuView.findViewById(R.id.rv_sticky_example);
        
        pro_exercise_clear_btn=(TextView) mMenuView.findViewById(R.id.pro_exercise_clear_btn);
        window_right_text=(TextView) mMenuView.findViewById(R.id.window_right_text);
        window_error_text=(TextView) mMenuView.findViewById(R.id.window_error_text);
        
        
        pop_all_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        this.setFocusable(true);
        this.setTouchable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        // Counts are read once here, so later changes to Constant show only in a newly built
        // popup.
        window_right_text.setText(String.valueOf(Constant.Pro_right_question));
        window_error_text.setText(String.valueOf(Constant.Pro_error_question));
        // Six cells per row: 30 questions fill five rows, and a 31st starts a sixth.
        recyckerView.setLayoutManager(new GridLayoutManager(contexts, 6));
        
        // The adapter reads the list shared through TestCarFragment, so marks changed in it, as
        // the clear below does, show on the next bind.
        recyckerView.setAdapter(new StickyExampleAdapter(contexts,TestCarFragment.projectQuestionList));

        Lisentener();
    }
    
    /**
     * 顺序
     */
    private void initOrderAdapter(List<ProjectQuestion> projectquestion) {
    }

    
   
    /**
     * The id is picked when the listener is wired, not at click time, so a login while the popup
     * is open still sends the earlier id.
     */
    private void Lisentener() {
        if (Constant.IsLogin()) {
            deviceid=ConstantPlay.getUserid();
        }else{
            deviceid = ExampleUtil.getDeviceId();
        }
        pro_exercise_clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okHttpService.ProOrderClearExerciseRecord(deviceid, String.valueOf(toprojectType), "0", new ResponseCallbacksing<Wappper>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Notice.InetErrorNotice(e.toString());

                    }

                    @Override
                    public void onResponse(Wappper wappper, int id) {
                        Notice.InetSuccedNotice(wappper.msg);
                        // Local state changes only on a successful reply; otherwise the server's
                        // message is toasted and the marks and counters stay as they were.
                        if (wappper.successful()) {
                            ToolToast.showShort("清空成功");
                            // Items are changed in place, so set writes the same object back; "3"
                            // is neither "0" nor "1", so SelectQuestionPopupWindow's grid draws
                            // these cells in its grey default style.
                            for (int i=0;i<TestCarFragment.projectQuestionList.size();i++) {
                                ProjectQuestion pro=TestCarFragment.projectQuestionList.get(i);
    							pro.setIscorrect("3");	
    							TestCarFragment.projectQuestionList.set(i, pro);	
    						}
                            // Counters are zeroed before the message is sent, so a handler that
                            // reads them sees 0.
                            Constant.Pro_right_question=0;
                            Constant.Pro_error_question=0;
                            SelectOrderPopupWindow.this.dismiss();
                            UpdateRequestRecord();
                        } else {
                            ToolToast.showShort(wappper.msg);
                        }

                    }
                });
            }
        });
    }
    
    /**
     * Posts a bare message with what 7 and no data to the handler from the constructor.
     */
    private void UpdateRequestRecord() {
		 Message messagetwo = new Message();  
         messagetwo.what = 7;  
         pophandler.sendMessage(messagetwo);
	}

	/**
	 * The index is checked against the shared list before the callback moves to that question; an
	 * out-of-range index, such as 100 on a 100-item list, only closes the window.
	 */
	private void snapToScreen(int switchPosition) {
        if (switchPosition < TestCarFragment.projectQuestionList.size()&& switchPosition >= 0) {
            testCarCallBack.snapToScreen(switchPosition);
        }
        dismiss();
    }


}
