/*
 * Feeds a pager one page per entry of a question list, building each page as a new
 * TestCarFragment. Each page receives its position together with the shared list, test type,
 * handler, error text and callback. The list is held by reference, so its size at the moment
 * getCount() runs sets the page count.
 */
package com.jg.car;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.jg.beam.ProjectQuestion;

import java.util.ArrayList;
import java.util.List;

public class TestCarFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<Fragment>();

    private  List<ProjectQuestion> projectQuestionList;
    private List<String> stringList;
    private Handler handler;
    private int TestType;
    private String AutoError="";
    private TestCarCallBack testCarback;


    /**
     * The list must be non-null: it is logged through toString() here and sized in getCount().
     * AutoError keeps its empty default in this constructor.
     */
    public TestCarFragmentAdapter(FragmentManager fm, TestCarCallBack testCarback, TestCarController controller, int type, List<ProjectQuestion> projectQuestionList, Handler handler) {
        super(fm);
        Log.i("project","TestCarFragmentAdapter收到题目是："+projectQuestionList.toString());
        this.TestType=type;
        this.projectQuestionList=projectQuestionList;
        this.handler=handler;
        this.testCarback=testCarback;
    }

    //这里是自动纠错的
    public TestCarFragmentAdapter(FragmentManager fm, TestCarCallBack testCarback, TestCarController controller, int type, List<ProjectQuestion> projectQuestionList, Handler handler,String error) {
        // Works like the other constructor but stores error in AutoError, which every page made by
        // getItem then receives.
        super(fm);
        Log.i("project","TestCarFragmentAdapter收到题目是："+projectQuestionList.toString());
        this.TestType=type;
        this.projectQuestionList=projectQuestionList;
        this.handler=handler;
        this.AutoError=error;
        this.testCarback=testCarback;
    }

    /**
     * FragmentPagerAdapter calls this only when the page at position has no fragment in the
     * FragmentManager yet, so building a new fragment on each call fits that contract.
     */
    @Override
    public Fragment getItem(int position) {
        return new TestCarFragment(position,TestType,projectQuestionList,handler,AutoError,testCarback);
    }

    @Override
    public int getCount() {
        return projectQuestionList.size();
    }
}
