/*
 * Exercises the coach's screens, from login through the student-management page. Each test logs a
 * coach account in, reopens the me tab and reaches ScoachCertificationActivity. From there it
 * checks the counts, the student list, a student's progress, the exam-notice form and its
 * validation, and a lost login. Robolectric does not resume an activity when the one above it
 * finishes, so resumed() pauses and resumes the screen below by hand, letting its resume work run.
 * Pickers in popups are driven by setting a NumberPicker value and calling its listener, because
 * setValue alone fires no change callback.
 */
package com.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jg.activity.ApplyStudentInfoActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.ScoachCertificationActivity;
import com.jg.activity.ScoachChooseUserListActivity;
import com.jg.activity.StudentManagerActivity;
import com.jg.activity.UpdateStudentInfoActivityTwo;
import com.jg.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The coach side: the coach's page and students, a student's progress and its update. */
@RunWith(RobolectricTestRunner.class)
public class CoachTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so data changed by one test does not carry
        // into the next.
        server.stop();
    }

    /** Logs the coach in and opens the "me" page's 学员管理 row: ScoachCertificationActivity with its counts. */
    private ScoachCertificationActivity coachPage() throws Exception {
        // login() returns MainActivity while the login screen above it is finishing.
        MainActivity main = AppFlow.login("13900000002", "123456");
        resumed(main); // it was under the login screen
        AppFlow.click(main.findViewById(R.id.ll_menu_wo));
        // The idle lets the me tab load the user's page; the management row must be visible for
        // this account.
        AppFlow.idle(1000);
        View row = main.findViewById(R.id.personal_participants_management_view);
        assertEquals(View.VISIBLE, row.getVisibility());
        AppFlow.click(row);
        ScoachCertificationActivity page = AppFlow.next(main, ScoachCertificationActivity.class);
        AppFlow.idle(1000);
        return page;
    }

    /** Pauses and resumes {@code a}, as when a screen opened over it closes. */
    private static void resumed(Activity a) {
        // Calls pause then resume directly on the activity; the idle lets replies to requests made
        // on resume arrive before the caller reads the screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        AppFlow.idle(800);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the row of {@code list} that shows {@code word}. */
    private static void clickRow(RecyclerView list, String word) {
        // Only children the list has already created are searched. The first row whose visible
        // texts contain the word is clicked, so a partial match counts.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppFlow.texts(row).contains(word)) {
                AppFlow.click(row);
                return;
            }
        }
        // The list's visible texts go into the message so a failure shows what was on screen.
        throw new AssertionError("no row " + word + " in " + AppFlow.texts(list));
    }

    @Test
    public void coachPageShowsCountsAndListsStudents() throws Exception {
        ScoachCertificationActivity page = coachPage();
        assertEquals("李教练", text(page, R.id.ss_scoachname));
        assertEquals("东方驾校", text(page, R.id.ss_drivername));
        assertEquals("3", text(page, R.id.ss_driver_students_num));
        assertEquals("2", text(page, R.id.subject_one));
        assertEquals("1", text(page, R.id.subject_two));
        assertEquals("0", text(page, R.id.subject_four));

        AppFlow.click(page.findViewById(R.id.student_manager_layout));
        StudentManagerActivity students = AppFlow.next(page, StudentManagerActivity.class);
        AppFlow.idle(300);
        String shown = AppFlow.texts(students.findViewById(R.id.student_manager_list));
        // A row's texts come out one per line in view order, so name, phone and subject are
        // matched as one block.
        assertTrue(shown, shown.contains("王小明") && shown.contains("赵小红") && shown.contains("张学员\n13800000001\n科目二"));
    }

    @Test
    public void studentProgressShowsLatestNotice() throws Exception {
        ScoachCertificationActivity page = coachPage();
        AppFlow.click(page.findViewById(R.id.student_manager_layout));
        StudentManagerActivity students = AppFlow.next(page, StudentManagerActivity.class);
        AppFlow.idle(300);
        // The idle above lets the student list reply arrive so the rows exist when clickRow
        // searches them.
        clickRow((RecyclerView) students.findViewById(R.id.student_manager_list), "张学员");
        ApplyStudentInfoActivity info = AppFlow.next(students, ApplyStudentInfoActivity.class);
        AppFlow.idle(1000);
        assertEquals("张学员", text(info, R.id.realname));
        assertEquals("科目二", text(info, R.id.item_subject));
        assertEquals("已预约", text(info, R.id.itme_status));
        assertEquals("北京市朝阳区东方驾校考场", text(info, R.id.itme_address));

        AppFlow.click(info.findViewById(R.id.item_subject_update_btn));
        UpdateStudentInfoActivityTwo update = AppFlow.next(info, UpdateStudentInfoActivityTwo.class);
        // Opened from a student's page, the form starts with that student already chosen.
        assertEquals("张学员", text(update, R.id.user_after_school));

        clickRow((RecyclerView) students.findViewById(R.id.student_manager_list), "王小明"); // no notice yet
        ApplyStudentInfoActivity none = AppFlow.next(students, ApplyStudentInfoActivity.class);
        AppFlow.idle(1000);
        // Time and address both show the same placeholder when the student has no notice.
        assertEquals("未更新|未更新", text(none, R.id.item_time) + "|" + text(none, R.id.itme_address));
    }

    /** Turns the wheel of a popup's picker view to {@code index}, as a swipe does. */
    private static void turn(ViewGroup pickView, int wheel, int index) {
        // The popup's picker view holds one NumberPicker per wheel, in child order.
        NumberPicker p = (NumberPicker) pickView.getChildAt(wheel);
        int old = p.getValue();
        p.setValue(index);
        // setValue does not call the change listener, so the listener Robolectric recorded is
        // called with the old and new values, as a swipe would.
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, index);
    }

    /** Opens the popup behind {@code row}, turns its wheel and confirms. */
    private static void pick(View row, int viewId, int wheel, int index) {
        AppFlow.click(row);
        // The popup opened by the row click is the latest one the application shadow has seen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        turn((ViewGroup) popup.getContentView().findViewById(viewId), wheel, index);
        // sure_btn confirms the turned value and writes it into the field behind the row.
        AppFlow.click(popup.getContentView().findViewById(R.id.sure_btn));
    }

    @Test
    public void updateSendsExamNoticeToChosenStudents() throws Exception {
        ScoachCertificationActivity page = coachPage();
        AppFlow.click(page.findViewById(R.id.update_subject_info_layout));
        UpdateStudentInfoActivityTwo update = AppFlow.next(page, UpdateStudentInfoActivityTwo.class);

        AppFlow.click(update.findViewById(R.id.school_after_layout));
        ScoachChooseUserListActivity choose = AppFlow.next(update, ScoachChooseUserListActivity.class);
        // Tapping a row selects that student; the sure button hands the choice back and finishes
        // the chooser.
        clickRow((RecyclerView) choose.findViewById(R.id.scoach_choose_user_list), "王小明");
        AppFlow.click(choose.findViewById(R.id.scoach_choose_user_sure));
        assertTrue(choose.isFinishing());
        // The chosen name appears on the form only after it is resumed.
        resumed(update);
        assertEquals("王小明", text(update, R.id.user_after_school));

        // Index 2 of the subject wheel and index 0 of the state wheel give the subject and state
        // texts checked just below.
        pick(update.findViewById(R.id.school_after_subject_one), R.id.pickString, 0, 2);
        assertEquals("科目三", text(update, R.id.test_subject));
        pick(update.findViewById(R.id.school_after_state_two), R.id.pickString, 0, 0);
        assertEquals("待考", text(update, R.id.test_subject_state));
        // Setting the time wheel to index 3 gives an accepted time, unlike the wheel left where it
        // opened, which the next test shows is refused.
        pick(update.findViewById(R.id.school_after_time_there), R.id.pickTime, 0, 3);
        ((EditText) update.findViewById(R.id.test_subject_address)).setText("北京市顺义区考场");
        // iv_right sends the notice; on success a toast shows and the form finishes.
        AppFlow.click(update.findViewById(R.id.iv_right));
        AppFlow.idle(1000);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());

        resumed(page); // fresh counts: 王小明 moved from subject one to three
        assertEquals("1", text(page, R.id.subject_one));
        // Subject one drops from 2 to 1 and subject three now counts the moved student.
        assertEquals("1", text(page, R.id.subject_there));
        AppFlow.click(page.findViewById(R.id.student_manager_layout));
        StudentManagerActivity students = AppFlow.next(page, StudentManagerActivity.class);
        AppFlow.idle(300);
        clickRow((RecyclerView) students.findViewById(R.id.student_manager_list), "王小明");
        ApplyStudentInfoActivity info = AppFlow.next(students, ApplyStudentInfoActivity.class);
        AppFlow.idle(1000);
        // The progress page shows exactly what the form sent, so the server stored the new notice.
        assertEquals("科目三", text(info, R.id.item_subject));
        assertEquals("待考", text(info, R.id.itme_status));
        assertEquals("北京市顺义区考场", text(info, R.id.itme_address));
    }

    @Test
    public void updateRefusesIncompleteFormAndPastTime() throws Exception {
        ScoachCertificationActivity page = coachPage();
        AppFlow.click(page.findViewById(R.id.update_subject_info_layout));
        UpdateStudentInfoActivityTwo update = AppFlow.next(page, UpdateStudentInfoActivityTwo.class);
        // The form is still empty, and the missing student is the problem reported.
        AppFlow.click(update.findViewById(R.id.iv_right));
        assertEquals("请选择学员", ShadowToast.getTextOfLatestToast());

        AppFlow.click(update.findViewById(R.id.school_after_time_there));
        // The time popup is confirmed without turning its wheel.
        AppFlow.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_btn));
        assertEquals("请选择有效时间", ShadowToast.getTextOfLatestToast()); // the wheel left at now
        assertEquals("", text(update, R.id.test_subject_time));
        assertFalse(update.isFinishing());
        // The server still holds a single exam record, so nothing was sent.
        assertEquals(1, server.data.getAsJsonArray("exams").size());
    }

    @Test
    public void coachPageWithLostLoginOpensLogin() throws Exception {
        ScoachCertificationActivity page = coachPage();
        // With the token removed on the server, the coach page's reload on resume ends in the page
        // finishing and LoginActivity starting.
        com.jg.server.AccountApi.userById(server, "2").remove("token"); // logged in elsewhere since
        resumed(page);
        assertTrue(page.isFinishing());
        assertEquals(com.jg.activity.LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
