/*
 * Builds the answer-sheet popup: a six-column grid with one numbered cell per question in the list
 * shared through TestCarFragment, each coloured by its iscorrect mark, plus the right and wrong
 * counts from Constant and a clear button. Tapping a cell passes its index through snapToScreen to
 * the TestCarCallBack and closes the window. A successful clear zeroes the counts; for test types
 * 3 and 4 it also resets each question and sends the reset list as message 9, and for other types
 * it sends message 7. initAdapter must run before setNewData, because it assigns the static
 * adapter.
 */
package com.jg.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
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

public class SelectQuestionPopupWindow extends PopupWindow implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    private RelativeLayout pop_all_layout;
    private RecyclerView recyckerView;
    private Context contexts;
    private Handler pophandler;
    /**
     * Static, so it refers to the adapter of the most recently built popup; each constructor
     * replaces it in initAdapter.
     */
    public static BaseQuickAdapter<ProjectQuestion> adapter;
    private TextView pro_exercise_clear_btn,window_right_text,window_error_text;
    private String deviceid;
    private OKHttpService okHttpService;
    private int TestType; //考试类型
    private int toprojectType;
    private View mMenuView;
    private List<ProjectQuestion> projectQuestionLists= new ArrayList<>();
    private List<ProjectQuestion> projectQuestionLists2= new ArrayList<>();

    private boolean isfirst=true;
    private TestCarCallBack testCarCallBack;
    private ProOrderAndRandom proOrderAndRandom;
    private ProOnlyOrder proOrderQuestion;
    
    /**
     * The steps run in a fixed order: views are bound before initAdapter and Lisentener use them,
     * and the adapter exists before setNewData fills it.
     */
    public SelectQuestionPopupWindow(Context context, int TestType, int ToprojectType,
            TestCarCallBack testCarCallBack,List<ProjectQuestion> projectQuestionList,ProOnlyOrder proOrderQuestion,Handler handler) {
    	super(context);
        this.TestType=TestType;
        this.toprojectType=ToprojectType;
        this.testCarCallBack=testCarCallBack;
        this.proOrderQuestion=proOrderQuestion;
        this.projectQuestionLists=Constant.ConsprojectQuestionList;
        this.pophandler=handler;
        this.contexts=context;
        Log.i("single", "欧呼气"+isfirst);
        okHttpService=OKHttpService.getInstance();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_dialog_pro_question, null);
        pop_all_layout=(RelativeLayout) mMenuView.findViewById(R.id.pop_all_siying_layout);
        recyckerView = (RecyclerView) mMenuView.findViewById(R.id.recyckerView);
        pro_exercise_clear_btn=(TextView) mMenuView.findViewById(R.id.pro_exercise_clear_btn);
        window_right_text=(TextView) mMenuView.findViewById(R.id.window_right_text);
        window_error_text=(TextView) mMenuView.findViewById(R.id.window_error_text);
        recyckerView.setLayoutManager(new GridLayoutManager(context, 6));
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
        initAdapter();
        Lisentener();
        
        // Joins every mark for the log; three questions marked 1, 0 and 3 log "103".
        StringBuilder b4 = new StringBuilder();
        for (int i = 0; i < TestCarFragment.projectQuestionList.size(); i++) {
            b4.append(TestCarFragment.projectQuestionList.get(i).getIscorrect());
        }
        Log.i("huoqu", "答题页面SelectQuestionPopupWindow： "+b4.toString());
        adapter.setNewData(TestCarFragment.projectQuestionList);
        // Test types 1 and 4 hide the clear button; other types keep it visible.
        if (1==TestType) {
        	pro_exercise_clear_btn.setVisibility(View.GONE);
		}
        if (4==TestType) {
        	pro_exercise_clear_btn.setVisibility(View.GONE);
		}
        window_right_text.setText(String.valueOf(Constant.Pro_right_question));
        window_error_text.setText(String.valueOf(Constant.Pro_error_question));
        // For type 4, a ConstantPlay.isAutoOutError() result of "1" makes the right count show 0;
        // "0" or any other value leaves the counter already shown.
        if (TestType==4) {
			if ("1".equals(ConstantPlay.isAutoOutError())) {
				window_right_text.setText(String.valueOf(0));
				
			}else if ("0".equals(ConstantPlay.isAutoOutError())) {
				window_right_text.setText(String.valueOf(Constant.Pro_right_question));
			}


		}
        
    }
    
    /**
     * deviceid is fixed when the listener is wired: the logged-in user id, or else the push device
     * id.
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
                        if (wappper.successful()) {
                            ToolToast.showShort("清空成功");
                            Constant.Pro_right_question=0;
                            Constant.Pro_error_question=0;
                            // Besides the counters, Constant.prodidQuestionList is emptied before
                            // the grid is refreshed.
                            Constant.prodidQuestionList.clear();//清空错题解析列表
                            adapter.notifyDataSetChanged();
                            SelectQuestionPopupWindow.this.dismiss();
                            // These texts are set after dismiss, so they matter only if this same
                            // window is shown again.
                            window_right_text.setText(String.valueOf(0));//刷新正确题数
                            window_error_text.setText(String.valueOf(0));//刷新错误题数
                            // Types 3 and 4 also set isdoit "0" and iscorrect "3" on every shared
                            // question and pass the list in message 9; other types send only
                            // message 7, as SelectOrderPopupWindow does.
                            if (TestType==3||TestType==4) {
                            	// The new list holds the same objects as the shared one, so an
                            	// iscorrect set after add still shows in it; 50 questions give a
                            	// 50-item list with every mark "3".
                            	ArrayList<ProjectQuestion> projectQuestionLis=new ArrayList<ProjectQuestion>();
                            	for (int i=0;i<TestCarFragment.projectQuestionList.size();i++) {
                                	ProjectQuestion proques=TestCarFragment.projectQuestionList.get(i);
    								proques.setIsdoit("0");
    								projectQuestionLis.add(proques);
    								proques.setIscorrect("3");	
    								TestCarFragment.projectQuestionList.set(i, proques);	
    							}
                            	 UpdateRequestRecord2(projectQuestionLis);
							}else{
								UpdateRequestRecord();
							}
                           
                        } else {
                            ToolToast.showShort(wappper.msg);
                        }

                    }
                });
            }
        });
    }
    
    private void UpdateRequestRecord() {
		 Message messagetwo = new Message();  
         messagetwo.what = 7;  
         pophandler.sendMessage(messagetwo);
	}
    
    /**
     * Wraps the list in a Bundle under the key "Trackinglist" with what 9; the receiving handler
     * must read it by that key.
     */
    private void UpdateRequestRecord2(ArrayList<ProjectQuestion> projectQuestionLis) {
    	Bundle bundle=new Bundle();
    	bundle.putSerializable("Trackinglist", projectQuestionLis);
   	 	Message msg=new Message();
   	 	msg.what=9;
   	 	msg.setData(bundle);
   	 	pophandler.sendMessage(msg);
	}

	/**
	 * convert labels each cell position+1 and chooses its look from the mark: "0" gets the wrong
	 * icon and colour, "1" the right ones, and anything else, including "3" or null, the grey rule
	 * shape. For example, position 4 marked "1" shows "5" on the right icon.
	 */
	private void initAdapter() {

        adapter =new BaseQuickAdapter<ProjectQuestion>(R.layout.question_liebiao_item_layout, null){
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProjectQuestion projectQuestion) {
                TextView dialog_question_item = baseViewHolder.getView(R.id.dialog_question_item);
                int position = baseViewHolder.getPosition();
                dialog_question_item.setText(String.valueOf(position+1));
                String iscorret =projectQuestion.getIscorrect();
                Log.i("shux", "属性值是："+iscorret);
                if ("0".equals(iscorret)) {
                	dialog_question_item.setBackgroundResource(R.mipmap.quanquan_cuo);
                	dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_pro_fenshe));
                }else if ("1".equals(iscorret)) {
                	dialog_question_item.setBackgroundResource(R.mipmap.quanquan_dui);
                	dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_theme));
				}else{
					dialog_question_item.setTextColor(contexts.getResources().getColor(R.color.app_pro_question_item_bg));
					dialog_question_item.setBackgroundResource(R.drawable.pro_shape_grey_rule);
				}
            }
        };


        recyckerView.setAdapter(adapter);
        // Taps go to onItemClick, which forwards the position to snapToScreen.
        adapter.setOnRecyclerViewItemClickListener(this);
    }
    
    @Override
    public void onItemClick(View view, int posi) {
        snapToScreen(posi);
    }



    /**
     * An index outside the shared list skips the callback but still closes the window.
     */
    private void snapToScreen(int switchPosition) {
        if (switchPosition < TestCarFragment.projectQuestionList.size()&& switchPosition >= 0) {
            testCarCallBack.snapToScreen(switchPosition);
        }
        dismiss();
    }


}
