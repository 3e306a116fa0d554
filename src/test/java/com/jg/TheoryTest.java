/*
 * Drives the theory-test screens of subjects one and four from the home tab's entry, with a new
 * StubServer and an emptied Constant.builder for each test. Helpers find tab fragments, views and
 * their text. tap checks the intent a tap started without building it, while open builds the
 * started screen and keeps its controller. Tests pause, stop and destroy that controller, wait,
 * and then read back through TheoryApi.record what the server stored. answer taps the right option
 * set or a wrong one on a ViewPager page. Subject one is stored under "0" and subject four under
 * "1".
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import com.jg.activity.GradeActivity;
import com.jg.activity.WebViewActivity;
import com.jg.beam.TestSecert;
import com.jg.utils.Constant;
import org.robolectric.shadows.ShadowDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.jg.beam.ProjectQuestion;
import com.jg.car.TestCarFragment;
import com.jg.push.ExampleUtil;
import com.jg.server.TheoryApi;
import com.jg.activity.MyScoachTestNoticeActivity;
import com.jg.activity.PrivilegeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import android.widget.TextView;

import com.jg.activity.ChaterExceriseActivity;
import com.jg.activity.DrivingSchoolActivity;
import com.jg.activity.ErrorExceriseActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.PraticeActivity;
import com.jg.activity.ProjectActivity;
import com.jg.activity.TestSecertActivity;
import com.jg.car.TestCarActivity;
import com.jg.car.TestCarOrderActivity;
import com.jg.fragment.ProjectTestFragment;
import com.jg.fragment.ProjectTestFragmentFout;
import com.jg.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Theory test, subjects one and four: the subject pages, practice, mock exam, wrong answers, chapters, tips. */
@RunWith(RobolectricTestRunner.class)
public class TheoryTest {

    /**
     * Read back through stored and TheoryApi.record, so the same instance must serve the whole
     * test.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // each test is a fresh start of the app: the exam's wrong ids an earlier test's screens left unsent go
        Constant.builder = new StringBuilder();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** From the start to the home tab, then its theory-test entry: ProjectActivity with its index loaded. */
    private static ProjectActivity subjects() throws Exception {
        // AppFlow.main gives the home tab, logged out; the other overload takes a MainActivity
        // that may be logged in.
        return subjects(AppFlow.main());
    }

    private static ProjectActivity subjects(MainActivity main) {
        AppFlow.click(main.findViewById(R.id.index_project_test_layout));
        ProjectActivity project = AppFlow.next(main, ProjectActivity.class);
        // The wait lets ProjectActivity fetch its index from the server before the tests read the
        // "0/10" counts and the coach card.
        AppFlow.idle(1500);
        return project;
    }

    /**
     * This returns the first fragment of that type whether visible or not; a missing tab fails the
     * test with the type's name.
     */
    private static <T extends Fragment> T tab(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * getView is null until the fragment has created its view, so this works only on fragments
     * already laid out.
     */
    private static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /**
     * Callers pass only TextViews; any other view throws ClassCastException.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Taps {@code id} on {@code f} and returns the intent that the tap started, checking its screen. */
    private static Intent tap(Activity host, Fragment f, int id, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each tap's intent
        // is checked on its own; a tap that starts nothing throws NullPointerException.
        AppFlow.click(view(f, id));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }


    /** Builds the activity that {@code from} started last, keeping its controller so that it can be destroyed. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // The intent is consumed, so a later tap or open on the same activity sees only screens
        // started after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume; keeping the controller lets a test destroy the
        // screen, which is when the answers tests check get sent.
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        AppFlow.idle(1500);
        return c;
    }

    /** Starts the mock exam that {@code start} offers, through its confirm dialog. */
    private static ActivityController<TestCarActivity> startExam(PraticeActivity start) {
        // The start button only shows a confirm dialog; the exam opens once its confirm button is
        // tapped.
        AppFlow.click(start.findViewById(R.id.start_kemu_test_btn));
        AppFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.user_feed_back_btn_confirm_submit));
        return open(start, TestCarActivity.class);
    }

    /**
     * Both arrays list options A to D in order, so a letter's index is c - 'A', e.g. 'C' gives 2.
     */
    private static final int[] TEXT_OPTIONS = {R.id.carname_one, R.id.carname_two, R.id.carname_there, R.id.carname_fout};
    private static final int[] PIC_OPTIONS = {R.id.pro_duoxuan_pic_item_choose_img_one, R.id.pro_duoxuan_pic_item_choose_img_two,
            R.id.pro_duoxuan_pic_item_choose_img_there, R.id.pro_duoxuan_pic_item_choose_img_four};

    /** Answers the question on page {@code pos} by tapping its options, rightly or not; returns the question. */
    private static ProjectQuestion answer(FragmentActivity a, int pos, boolean right) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; the page
        // must already exist, which holds for the current page and its neighbours.
        Fragment page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pos);
        // The question list is a static field, so it holds whichever screen loaded last.
        ProjectQuestion q = TestCarFragment.projectQuestionList.get(pos);
        String pick = q.getAnswer();
        // Answer type "2" is multiple choice. A wrong pick is "AB" when the answer is "ABCD" and
        // "ABCD" otherwise, so an answer "AC" is answered wrong by tapping all four options.
        if (!right && "2".equals(q.getAnswertype())) {
            pick = "ABCD".equals(pick) ? "AB" : "ABCD";
        } else if (!right) {
            // Single choice: "A" becomes "B" and any other answer becomes "A". For example, an
            // answer "C" is answered wrong by tapping A.
            pick = "A".equals(pick) ? "B" : "A";
        }
        // Answer type-xx "2" marks picture options, which have their own ids.
        for (char c : pick.toCharArray()) AppFlow.click(view(page, ("2".equals(q.getAnswertypexx()) ? PIC_OPTIONS : TEXT_OPTIONS)[c - 'A']));
        // A multiple-choice answer is only judged once its confirm button is tapped; a single
        // choice is judged on the tap.
        if ("2".equals(q.getAnswertype())) AppFlow.click(view(page, R.id.pro_duoxuan_btn));
        return q;
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** What the server keeps for this device in a subject: answers and the wrong set. */
    private JsonObject stored(String subject) {
        // A logged-out app keeps its record under the device id; a logged-in one is read with the
        // user's key instead.
        return TheoryApi.record(server, ExampleUtil.getDeviceId(), subject);
    }

    @Test
    public void subjectPagesShowBothSubjectsFromOneIndexAndOpenTheirEntries() throws Exception {
        ProjectActivity project = subjects();
        ProjectTestFragment one = tab(project, ProjectTestFragment.class);
        ProjectTestFragmentFout four = tab(project, ProjectTestFragmentFout.class);
        // Both subjects show "0/10" from the one index ProjectActivity loaded.
        assertEquals("0/10", text(view(one, R.id.pro_index_training_looking_num)));
        assertEquals("0/10", text(view(four, R.id.pro_index_training_looking_num)));
        // no school signed up: the apply button shows instead of the coach card
        assertEquals(View.VISIBLE, view(one, R.id.pro_no_apply_school).getVisibility());
        assertEquals(View.GONE, view(one, R.id.pro_apply_school).getVisibility());
        assertTrue(AppFlow.texts(one.getView()).contains("科目一顺口溜：速度题一次记牢"));

        // Random practice of subject one passes 0 as its practice mode, and subject four passes
        // project type 1.
        Intent random = tap(project, one, R.id.pro_index_random_trainiing, TestCarActivity.class);
        assertEquals(0, random.getIntExtra(TestCarActivity.PRACTTICE_TEST, -1));
        assertEquals(1, tap(project, four, R.id.pro_index_random_trainiing, TestCarActivity.class)
                .getIntExtra(TestCarActivity.PROJECTTYPE, -1));
        tap(project, one, R.id.pro_index_training_layout, TestCarOrderActivity.class);
        assertEquals(1, tap(project, four, R.id.pro_index_chapter_training_layout, ChaterExceriseActivity.class)
                .getIntExtra("subject_type", -1));
        tap(project, one, R.id.pro_index_error_question_layout, ErrorExceriseActivity.class);
        tap(project, four, R.id.pro_index_practice_test_layout, PraticeActivity.class);
        tap(project, one, R.id.pro_index_sercert_img, TestSecertActivity.class);
        // Logged out, the guarantee image leads to LoginActivity; logged in, it leads to
        // PrivilegeActivity.
        tap(project, one, R.id.pro_index_baozhang_img, LoginActivity.class);
        tap(project, four, R.id.pro_index_apply_study_car, DrivingSchoolActivity.class);
    }

    @Test
    public void loggedInThePagesAreTheUsersWithTheirCoachAndExamNotice() throws Exception {
        ProjectActivity project = subjects(AppFlow.login("13800000001", "123456"));
        ProjectTestFragment one = tab(project, ProjectTestFragment.class);
        assertEquals(View.VISIBLE, view(one, R.id.pro_apply_school).getVisibility());
        assertEquals("李教练", text(view(one, R.id.pro_scoach_name)));
        assertEquals("东方驾校", text(view(one, R.id.pro_scoach_school)));
        assertEquals("科目二\n已预约\n2018-06-20 09:00:00\n", AppFlow.texts(view(one, R.id.index_is_scoach_test_layout))); // the exam the coach set
        AppFlow.click(view(one, R.id.index_is_scoach_test_layout)); // 我的考试通知: the same coach's notice
        String notice = AppFlow.texts(open(project, MyScoachTestNoticeActivity.class).get().getWindow().getDecorView());
        assertTrue(notice, notice.contains("科目二") && notice.contains("2018-06-20 09:00:00") && notice.contains("北京市朝阳区东方驾校考场"));
        tap(project, one, R.id.pro_index_baozhang_img, PrivilegeActivity.class);

        // the answers are kept under the user, not the device
        AppFlow.click(view(one, R.id.pro_index_random_trainiing));
        // Answers are only sent once the screen is destroyed, so the test destroys it and waits
        // before reading the record.
        ActivityController<TestCarActivity> c = open(project, TestCarActivity.class);
        ProjectQuestion q = answer(c.get(), 0, true);
        c.pause().stop().destroy();
        AppFlow.idle(1000);
        // The answer appears under the key "1", while the device's record for the subject has no
        // answers.
        assertTrue(TheoryApi.record(server, "1", "0").getAsJsonObject("answers").has(q.getId()));
        assertEquals(0, stored("0").getAsJsonObject("answers").size());
    }

    @Test
    public void randomPracticeMarksEachAnswerAndTheServerKeepsThemWithTheWrongOnes() throws Exception {
        ProjectActivity project = subjects();
        ProjectTestFragment one = tab(project, ProjectTestFragment.class);
        AppFlow.click(view(one, R.id.pro_index_random_trainiing));
        ActivityController<TestCarActivity> c = open(project, TestCarActivity.class);
        TestCarActivity car = c.get();
        // The stub index gives ten questions for practice.
        assertEquals("10", text(car, R.id.pro_test_bottom_text_sum));
        ProjectQuestion right = answer(car, 0, true);
        // A right answer moves the pager to the next page by itself, which the current item of 1
        // confirms.
        AppFlow.idle(300);
        ViewPager pager = car.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        ProjectQuestion wrong = answer(car, 1, false);
        // After one right and one wrong answer, both counters read 1 and the wrong question's
        // title offers to remove it from the wrong set.
        assertEquals("1", text(car, R.id.other_right_text_quetion));
        assertEquals("1", text(car, R.id.other_text_error_question));
        assertEquals("移出错题集", text(car, R.id.title_error_text));

        // Back only finishes the activity; the controller's destroy is still needed before
        // anything reaches the server.
        AppFlow.click(car.findViewById(R.id.other_back));
        assertTrue(car.isFinishing());
        c.pause().stop().destroy();
        AppFlow.idle(1000);
        JsonObject answers = stored("0").getAsJsonObject("answers");
        assertEquals("1", answers.getAsJsonObject(right.getId()).get("correct").getAsString());
        assertEquals("0", answers.getAsJsonObject(wrong.getId()).get("correct").getAsString());
        // The wrong set holds only the wrongly answered id, as a JSON array.
        assertEquals("[\"" + wrong.getId() + "\"]", stored("0").get("wrong").toString());
        // On return the subject page counts both answered questions as done: "2/10".
        assertEquals("2/10", text(view(one, R.id.pro_index_training_looking_num)));
    }

    @Test
    public void orderPracticeJumpsThroughTheGridResumesAndClearingStartsOver() throws Exception {
        ProjectActivity project = subjects();
        ProjectTestFragmentFout four = tab(project, ProjectTestFragmentFout.class);
        AppFlow.click(view(four, R.id.pro_index_training_layout));
        ActivityController<TestCarOrderActivity> c = open(project, TestCarOrderActivity.class);
        TestCarOrderActivity order = c.get();
        ProjectQuestion first = answer(order, 0, false);
        // Subject four's order starts with question "201".
        assertEquals("201", first.getId());
        AppFlow.click(order.findViewById(R.id.question_btn_layout));
        // The question grid is a PopupWindow, so it is found through the application shadow rather
        // than the activity's views.
        View grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppFlow.idle(300);
        // the third chapter's first question is number 5 of the whole order
        RecyclerView chapters = grid.findViewById(R.id.recyckerView);
        // Each chapter row holds its own list of question cells. The third chapter's first cell is
        // number 5 of the whole order, so tapping it moves the pager to item 4.
        RecyclerView third = chapters.getChildAt(2).findViewById(R.id.pro_order_test);
        assertEquals("5", text(third.getChildAt(0).findViewById(R.id.dialog_question_item)));
        AppFlow.click(third.getChildAt(0));
        assertEquals(4, ((ViewPager) order.findViewById(R.id.viewpager)).getCurrentItem());
        c.pause().stop().destroy();
        AppFlow.idle(1000);
        // Only the first question, answered wrong, is in subject four's wrong set.
        assertEquals("[\"201\"]", stored("1").get("wrong").toString());

        // back in order practice the answer is still there; clearing the record starts over
        AppFlow.click(view(four, R.id.pro_index_training_layout));
        order = open(project, TestCarOrderActivity.class).get();
        assertEquals("1", text(order, R.id.other_text_error_question));
        // Reopening restores the stored answer: the counter shows one wrong and the first question
        // is marked done with "1".
        assertEquals("1", TestCarFragment.projectQuestionList.get(0).getIsdoit());
        AppFlow.click(order.findViewById(R.id.question_btn_layout));
        grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Clearing empties the server's answers and starts a new order screen, which is opened
        // from the old one below.
        AppFlow.click(grid.findViewById(R.id.pro_exercise_clear_btn));
        AppFlow.idle(1000);
        assertEquals(0, stored("1").getAsJsonObject("answers").size());
        order = open(order, TestCarOrderActivity.class).get();
        assertEquals("0", text(order, R.id.other_text_error_question));
        assertEquals("0", TestCarFragment.projectQuestionList.get(0).getIsdoit());
    }

    @Test
    public void anExamHandedInAtAWholeMinuteShowsThatMinuteUsed() throws Exception {
        ProjectActivity project = subjects();
        AppFlow.click(view(tab(project, ProjectTestFragmentFout.class), R.id.pro_index_practice_test_layout));
        PraticeActivity start = AppFlow.next(project, PraticeActivity.class);
        TestCarActivity exam = startExam(start).get();
        // This steps the clock 100 ms at a time, for at most 700 steps (70 s), until the 30-minute
        // countdown reads "29:00". Handing in then shows one minute used, "01:00".
        for (int t = 0; t < 700 && !"29:00".equals(text(exam, R.id.MSGCTV)); t++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        AppFlow.click(exam.findViewById(R.id.pratice_commit_layout));
        AppFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.user_feed_back_btn_confirm_submit));
        assertEquals("01:00", text(AppFlow.next(exam, GradeActivity.class), R.id.sub_grade_use_time));
    }

    @Test
    public void mockExamCountsDownGradesTheScoreAndKeepsTheBest() throws Exception {
        ProjectActivity project = subjects();
        AppFlow.click(view(tab(project, ProjectTestFragmentFout.class), R.id.pro_index_practice_test_layout));
        PraticeActivity start = AppFlow.next(project, PraticeActivity.class);
        // The start page promises 50 questions in 30 minutes, while the exam itself loads the
        // stub's ten.
        assertEquals("50", text(start, R.id.pratice_question_num));
        assertEquals("30", text(start, R.id.pratice_question_time));
        ActivityController<TestCarActivity> c = startExam(start);
        TestCarActivity exam = c.get();
        // In the exam the answer explanation stays hidden.
        assertEquals(View.GONE, exam.findViewById(R.id.pro_other_anser_layout).getVisibility());
        assertEquals("10", text(exam, R.id.pro_test_bottom_text_sum));
        // The countdown starts at 30:00 and has just begun, so it still reads 29:5x.
        assertTrue(text(exam, R.id.MSGCTV).startsWith("29:5"));
        answer(exam, 0, true);
        AppFlow.idle(300);
        ProjectQuestion wrong = answer(exam, 1, false);
        AppFlow.idle(300);
        // In the exam the pager moves on after a wrong answer too: two answers leave it on item 2.
        assertEquals(2, ((ViewPager) exam.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("1", text(exam, R.id.pratice_text_right_question));
        assertEquals("1", text(exam, R.id.pratice_text_error_question));

        // handing in early goes through the dialog that counts what is left
        AppFlow.click(exam.findViewById(R.id.pratice_commit_layout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The count of questions left uses the exam's 50, not the ten loaded: 50 - 2 answered =
        // 48.
        assertEquals("您还有48道题未做,确认交卷吗?", text(confirm.findViewById(R.id.user_feed_back_tv_messag_call)));
        AppFlow.click(confirm.findViewById(R.id.user_feed_back_btn_confirm_submit));
        GradeActivity grade = AppFlow.next(exam, GradeActivity.class);
        // One right answer scores 2, which is a fail.
        assertEquals("2", text(grade, R.id.sub_grade_num));
        assertEquals("不合格", text(grade, R.id.sub_isgood));
        // Handed in within seconds, the time used stays under ten seconds.
        assertTrue(text(grade, R.id.sub_grade_use_time).matches("00:0\\d"));
        c.pause().stop().destroy();
        AppFlow.idle(1000);
        // The exam's wrong answer is stored in subject four's wrong set once the exam screen is
        // destroyed.
        assertEquals("[\"" + wrong.getId() + "\"]", stored("1").get("wrong").toString());

        // The grade screen stays usable after the exam is destroyed; its buttons open the error
        // list and a new start page.
        AppFlow.click(grade.findViewById(R.id.sub_show_error_layout));
        ErrorExceriseActivity errors = AppFlow.next(grade, ErrorExceriseActivity.class);
        AppFlow.idle(1000);
        assertEquals("共1道错题", text(errors, R.id.chater_excerise_sum));
        AppFlow.click(grade.findViewById(R.id.sub_retest_layout));
        PraticeActivity again = AppFlow.next(grade, PraticeActivity.class);
        // The start page reports today's best score, the 2 just earned.
        assertEquals("你今天的最好的成绩是2分", text(again, R.id.pratice_notice));

        // then practice of subject one sends its one answer alone, none of the exam's
        AppFlow.click(view(tab(project, ProjectTestFragment.class), R.id.pro_index_random_trainiing));
        c = open(project, TestCarActivity.class);
        answer(c.get(), 0, true);
        c.pause().stop().destroy();
        AppFlow.idle(1000);
        // Subject one's record gets only its own single right answer, with an empty wrong set.
        assertEquals(1, stored("0").getAsJsonObject("answers").size());
        assertEquals("[]", stored("0").get("wrong").toString());
    }

    @Test
    public void theSixthWrongAnswerOfSubjectFourOffersToHandIn() throws Exception {
        ProjectActivity project = subjects();
        AppFlow.click(view(tab(project, ProjectTestFragmentFout.class), R.id.pro_index_practice_test_layout));
        PraticeActivity start = AppFlow.next(project, PraticeActivity.class);
        TestCarActivity exam = startExam(start).get();
        // Each of the first five wrong answers may raise its own dialog; the latest is kept to
        // compare with the next.
        for (int i = 0; i < 5; i++) answer(exam, i, false);
        Dialog fifth = ShadowDialog.getLatestDialog();
        answer(exam, 5, false);
        Dialog sixth = ShadowDialog.getLatestDialog();
        // A different dialog object proves that the sixth wrong answer raised its own prompt.
        assertTrue(fifth != sixth);
        assertEquals("您已经答错 6道题,考试得分是:0分,是否继续答题?", text(sixth.findViewById(R.id.user_feed_back_tv_messag_call)));
        // This button hands the exam in rather than continuing, leading straight to a grade of 0.
        AppFlow.click(sixth.findViewById(R.id.user_feed_back_btn_cance_submit));
        GradeActivity grade = AppFlow.next(exam, GradeActivity.class);
        assertEquals("0", text(grade, R.id.sub_grade_num));
    }

    @Test
    public void wrongAnswersListTheWrongSetAndARightAnswerRemovesIt() throws Exception {
        ProjectActivity project = subjects();
        ProjectTestFragment one = tab(project, ProjectTestFragment.class);
        AppFlow.click(view(one, R.id.pro_index_random_trainiing));
        ActivityController<TestCarActivity> c = open(project, TestCarActivity.class);
        ProjectQuestion wrong = answer(c.get(), 0, false);
        c.pause().stop().destroy();
        AppFlow.idle(1000);

        AppFlow.click(view(one, R.id.pro_index_error_question_layout));
        ErrorExceriseActivity errors = AppFlow.next(project, ErrorExceriseActivity.class);
        AppFlow.idle(1000);
        assertEquals("共1道错题", text(errors, R.id.chater_excerise_sum));
        RecyclerView list = errors.findViewById(R.id.chater_excerise_list);
        assertEquals(1, list.getChildCount());
        // The single row of the wrong set opens practice over just that one question.
        AppFlow.click(list.getChildAt(0));
        TestCarActivity set = open(errors, TestCarActivity.class).get();
        assertEquals("1", text(set, R.id.pro_test_bottom_text_sum));
        assertEquals("移出错题集", text(set, R.id.title_error_text));
        // Answering it right removes it from the server's wrong set and, the set now empty,
        // finishes the screen.
        assertEquals(wrong.getId(), answer(set, 0, true).getId());
        AppFlow.idle(1000);
        assertEquals("[]", stored("0").get("wrong").toString());
        assertTrue(set.isFinishing());
    }

    @Test
    public void chaptersListTheSubjectsChaptersAndPractiseTheTappedOne() throws Exception {
        ProjectActivity project = subjects();
        AppFlow.click(view(tab(project, ProjectTestFragmentFout.class), R.id.pro_index_chapter_training_layout));
        ChaterExceriseActivity chapters = AppFlow.next(project, ChaterExceriseActivity.class);
        AppFlow.idle(1000);
        // The summary counts the subject's ten questions, none answered yet.
        assertEquals("共10题  答对0  答错0", text(chapters, R.id.chater_excerise_sum));
        RecyclerView list = chapters.findViewById(R.id.chater_excerise_list);
        // The stub gives five chapters; row 1's first text is that chapter's title.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("安全行车常识", text(list.getChildAt(1)));
        AppFlow.click(list.getChildAt(1));
        ActivityController<TestCarActivity> c = open(chapters, TestCarActivity.class);
        TestCarActivity car = c.get();
        // The tapped chapter holds two questions.
        assertEquals("2", text(car, R.id.pro_test_bottom_text_sum));
        // the first question into the wrong set by hand, the second answered wrong
        AppFlow.click(car.findViewById(R.id.title_error_text));
        AppFlow.idle(500);
        assertEquals("[\"203\"]", stored("1").get("wrong").toString());
        assertEquals("204", answer(car, 1, false).getId());
        c.pause().stop().destroy();
        AppFlow.idle(1500);
        // Back on the chapter list, the summary counts only the wrongly answered question, not the
        // one added by hand.
        assertEquals("共10题  答对0  答错1", text(chapters, R.id.chater_excerise_sum));
        // The wrong set keeps both ids, the hand-added one first.
        assertEquals("[\"203\",\"204\"]", stored("1").get("wrong").toString());
    }

    @Test
    public void tipsShowWhatTheServerGivesAndOpenTheTappedOne() throws Exception {
        ProjectActivity project = subjects();
        AppFlow.click(view(tab(project, ProjectTestFragment.class), R.id.pro_index_sercert_img));
        TestSecertActivity tips = AppFlow.next(project, TestSecertActivity.class);
        AppFlow.idle(1000);
        RecyclerView list = tips.findViewById(R.id.test_secert_list);
        // The server gives four tips.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(AppFlow.texts(list).contains("扣分题技巧：12分、6分、3分怎么分"));
        AppFlow.click(list.getChildAt(1));
        // Tapping a tip starts WebViewActivity with the TestSecert passed as a Serializable extra
        // under Constant.WEB_SERCERT.
        Intent web = shadowOf(tips).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("扣分题技巧：12分、6分、3分怎么分", ((TestSecert) web.getSerializableExtra(Constant.WEB_SERCERT)).getTitle());
    }
}
