/*
 * Supplies question data for a practice or test screen chosen by a numeric type.
 * getFragmentAdapter must be called first. It fetches the shared HTTP service, starts an
 * asynchronous fetch of project questions for type 0 only, and fills an in-memory list of four
 * fixed sample questions. The getters then return whatever those steps have stored, and the
 * network callback fills the project list later.
 */
package com.jg.car;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.jg.beam.ProOrderAndRandom;
import com.jg.beam.ProjectQuestion;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.push.ExampleUtil;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TestCarController {
    /**
     * Kept for the life of this controller and returned by getContext.
     */
    Context context;
    FragmentPagerAdapter adapter;
    private TestCarController testCarController;
    private OKHttpService okHttpService;
    /**
     * Identity sent with the request: the user id when logged in, otherwise ExampleUtil's device
     * id.
     */
    private String deviceid;
    private List<Question> questionList;
    /**
     * Null until a type-0 request gets a successful response, then replaced by that response's
     * info list.
     */
    private List<ProjectQuestion> projectQuestionList;
    private ProOrderAndRandom proOrderAndRandom;

    public TestCarController(Context context) {
        this.context = context;
    }

    /**
     * TestType picks the request: 0 starts a network fetch, 1 to 4 only log, and any other value
     * does neither. subjectztw is sent as a string with the type-0 request. The sample list is
     * rebuilt on every call, whatever the type.
     */
    public FragmentPagerAdapter getFragmentAdapter(final FragmentManager fm, final TestCarCallBack testCarCallBack, final int TestType, int subjectztw) {
        testCarController = this;
        okHttpService = OKHttpService.getInstance();
        switch (TestType) {
            case 0:
                Log.i("test", "网络请求随机练习1" + subjectztw);

                if (TestType == 0) {
                    Log.i("test", "网络请求随机练习");
                    if (Constant.IsLogin()) {
                        deviceid = ConstantPlay.getUserid();
                    } else {
                        deviceid = ExampleUtil.getDeviceId();
                    }
                    // The call is asynchronous, so this method returns before onResponse runs;
                    // reading getProjectQuestionList right away may still give null or the
                    // previous result.
                    okHttpService.ProPraticeQuestion(deviceid, String.valueOf(subjectztw), "1", new ResponseCallbacksing<Wappper<ProOrderAndRandom>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure only a notice is shown, and projectQuestionList keeps its
                            // earlier value.
                            Notice.InetErrorNotice(e.toString());
                        }

                        @Override
                        public void onResponse(Wappper<ProOrderAndRandom> proOrderAndRandomWappper, int id) {
                            // The server message is shown whether or not the response reports
                            // success; data is stored only when successful() returns true.
                            Notice.InetSuccedNotice(proOrderAndRandomWappper.msg);
                            if (proOrderAndRandomWappper.successful()) {
                                proOrderAndRandom = proOrderAndRandomWappper.data;
                                projectQuestionList = proOrderAndRandom.getInfo();
                            }
                        }
                    });
                }


                break;
            case 1:
                Log.i("test", "网络请求模拟考试");
                break;
            case 2:
                Log.i("test", "网络请求顺序练习");

                break;
            case 3:
                Log.i("test", "网络请求章节练习");
                break;
            case 4:
                Log.i("test", "网络请求错题集");
                break;
        }
        // A new list on each call, so a list an earlier caller got from getQuestionList stays as
        // it was while the field points at the fresh one.
        questionList = new ArrayList<Question>();
        Question question1 = new Question();
        Question question2 = new Question();
        Question question3 = new Question();
        Question question4 = new Question();
        Question question5 = new Question();
        // Each sample question gets its text, one image, four answers, an analysis and the letter
        // of the correct answer.
        question1.setQuestion("驾驶人违反交通运输管理法规发生重大事故致人重伤、死亡，可能会受到什么刑罚1111111111111？");
        List<String> imgs2 = new ArrayList<String>();
        imgs2.add("http://ww2.sinaimg.cn/large/c05f42f9jw1e2utamdtgxj.jpg");
        question1.setImgs(imgs2);
        question1.setAnswer_a("处3年以下徒刑或者拘役");
        question1.setAnswer_b("处3年以上7年以下徒刑");
        question1.setAnswer_c("处5年以上徒刑");
        question1.setAnswer_d("处7年以上徒刑");
        question1.setAnalyze("《刑法》第一百三十三条规定：违反交通运输管理法规，因而发生重大事故，致人重伤、死亡或者使公私财产遭受重大损失的，处三年以下有期徒刑或者拘役；交通运输肇事后逃逸或者有其他特别恶劣情节的，处三年以上七年以下有期徒刑；因逃逸致人死亡的，处七年以上有期徒刑。");
        question1.setAnswer_righter("A");

        question3.setQuestion("驾驶人违反交通运输管理法规发生重大事故致人重伤、死亡，可能会受到什么刑罚333333333333333？");
        List<String> imgs4 = new ArrayList<String>();
        imgs4.add("http://ww2.sinaimg.cn/large/c05f42f9jw1e2utamdtgxj.jpg");
        question3.setImgs(imgs4);
        question3.setAnswer_a("处3年以下徒刑或者拘役");
        question3.setAnswer_b("处3年以上7年以下徒刑");
        question3.setAnswer_c("处5年以上徒刑");
        question3.setAnswer_d("处7年以上徒刑");
        question3.setAnalyze("《刑法》第一百三十三条规定：违反交通运输管理法规，因而发生重大事故，致人重伤、死亡或者使公私财产遭受重大损失的，处三年以下有期徒刑或者拘役；交通运输肇事后逃逸或者有其他特别恶劣情节的，处三年以上七年以下有期徒刑；因逃逸致人死亡的，处七年以上有期徒刑。");
        question3.setAnswer_righter("A");

        question4.setQuestion("驾驶人违反交通运输管理法规发生重大事故致人重伤、死亡，可能会受到什么刑罚444444444444444？");
        List<String> imgs5 = new ArrayList<String>();
        imgs5.add("http://ww2.sinaimg.cn/large/c05f42f9jw1e2utamdtgxj.jpg");
        question4.setImgs(imgs5);
        question4.setAnswer_a("处3年以下徒刑或者拘役");
        question4.setAnswer_b("处3年以上7年以下徒刑");
        question4.setAnswer_c("处5年以上徒刑");
        question4.setAnswer_d("处7年以上徒刑");
        question4.setAnalyze("《刑法》第一百三十三条规定：违反交通运输管理法规，因而发生重大事故，致人重伤、死亡或者使公私财产遭受重大损失的，处三年以下有期徒刑或者拘役；交通运输肇事后逃逸或者有其他特别恶劣情节的，处三年以上七年以下有期徒刑；因逃逸致人死亡的，处七年以上有期徒刑。");
        question4.setAnswer_righter("A");

        question5.setQuestion("遇到这种情形怎样行驶？5555555555555");
        List<String> imgs6 = new ArrayList<String>();
        imgs6.add("http://ww2.sinaimg.cn/large/c05f42f9jw1e2utamdtgxj.jpg");
        question5.setImgs(imgs6);
        question5.setAnswer_a("停车让对方车辆通过");
        question5.setAnswer_b("开启左转向灯向左行驶");
        question5.setAnswer_c("加速超越障碍后会车");
        question5.setAnswer_d("开前照灯告知对方让行");
        question5.setAnalyze("《道路交通安全法实施条例》第四十八条： " +
                "在没有中心隔离设施或者没有中心线的道路上，在有障碍的路段，无障碍的一方先行；但有障碍的一方已驶入障碍路段而无障碍的一方未驶入时，有障碍的一方先行。");
        question5.setAnswer_righter("A");


        // The list ends with four entries, in this order.
        questionList.add(question1);
        questionList.add(question3);
        questionList.add(question4);
        questionList.add(question5);
        return adapter;
    }

    /**
     * Null before the first getFragmentAdapter call, then the four sample questions.
     */
    public List<Question> getQuestionList() {
        return questionList;
    }

    /**
     * Null until a type-0 fetch succeeds.
     */
    public List<ProjectQuestion> getProjectQuestionList() {
        return projectQuestionList;
    }

    public Context getContext() {
        return context;
    }
}
