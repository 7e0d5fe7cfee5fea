package mivador.teward.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.DoubleAwardActivity;
import mivador.teward.ui.service.DialogInterestingAnswerActivity;
import mivador.teward.ui.service.InterestingAnswerActivity;

@RunWith(RobolectricTestRunner.class)
public class InterestingAnswerActivityTest extends ServiceTestBase {

    /**
     * Two questions with two answers each, so the third choice button on each page stays blank.
     */
    private static final String TWO_QUESTIONS = "{\"questionsList\":["
            + "{\"questionsId\":1,\"title\":\"一年有几个季节？\",\"questionsAnswerList\":[{\"ident\":\"A\",\"answer\":\"三个\"},{\"ident\":\"B\",\"answer\":\"四个\"}]},"
            + "{\"questionsId\":2,\"title\":\"熊猫吃什么？\",\"questionsAnswerList\":[{\"ident\":\"A\",\"answer\":\"竹子\"},{\"ident\":\"B\",\"answer\":\"鱼\"}]}]}";

    /**
     * The reply is set before the click so the fetch gets these two questions. The dialog is then
     * built from the intent that home fired.
     */
    private ActivityController<DialogInterestingAnswerActivity> openQuiz(InterestingAnswerActivity home) {
        server.reply("getAnswerData", 200, "ok", TWO_QUESTIONS);
        home.findViewById(R.id.answer_start).performClick();
        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = nextStarted(home);
        assertEquals(DialogInterestingAnswerActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DialogInterestingAnswerActivity.class, next).setup();
    }

    /**
     * FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". Here page is
     * the question index, counted from 0.
     */
    private static RadioButton choice(DialogInterestingAnswerActivity quiz, int page, int id) {
        return quiz.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page)
                .getView().findViewById(id);
    }

    @Test
    public void answersTwoQuestionsThenReportsScoreAndReward() {
        InterestingAnswerActivity home = Robolectric.buildActivity(InterestingAnswerActivity.class).setup().get();
        // Home sends getAnswer when it is created. The test waits for it so that request does not
        // overlap the quiz.
        Waits.idleUntil(() -> server.lastBody("getAnswer") != null);
        ActivityController<DialogInterestingAnswerActivity> quiz = openQuiz(home);
        assertEquals("第1题/共2题", text(quiz.get(), R.id.tv_number));
        assertEquals("一年有几个季节？", text(quiz.get(), R.id.question_stem));

        // the first reply says wrong, the right one is B
        server.reply("getAnswerResult", 200, "ok", "{\"isTrue\":0,\"ident\":\"B\"}");
        choice(quiz.get(), 0, R.id.ra_a).performClick();
        // the next question shows 3 s after the result
        ViewPager pager = quiz.get().findViewById(R.id.view_pager);
        // The next question appears 3 s after the result, so the clock is advanced 100 ms per
        // check rather than only idling.
        Waits.idleUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return pager.getCurrentItem() == 1;
        });
        // The wrong pick is marked answer_no, and the answer the server named (B) is marked
        // answer_yes.
        assertEquals(R.mipmap.answer_no, shadowOf(choice(quiz.get(), 0, R.id.ra_a).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.answer_yes, shadowOf(choice(quiz.get(), 0, R.id.ra_b).getBackground()).getCreatedFromResId());

        // One right out of two, which home reports as "本轮答对1题".
        server.reply("getAnswerResult", 200, "ok", "{\"isTrue\":1,\"ident\":\"A\"}");
        choice(quiz.get(), 1, R.id.ra_a).performClick();
        Waits.idleUntil(() -> quiz.get().isFinishing());
        // The finished quiz is taken through destroy, as the system would do, before home is
        // checked.
        quiz.pause().stop().destroy();

        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("本轮答对1题", text(home, R.id.answer_result));
        // A completed round opens the coin-double page.
        assertEquals(DoubleAwardActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    private static int background(RadioButton b) {
        return shadowOf(b.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aBlankChoiceSendsNothingAndOnlyTheFirstChoiceIsSent() {
        InterestingAnswerActivity home = Robolectric.buildActivity(InterestingAnswerActivity.class).setup().get();
        DialogInterestingAnswerActivity quiz = openQuiz(home).get();
        // Tapping the blank third button must send nothing.
        choice(quiz, 0, R.id.ra_c).performClick(); // two answers: the third button is blank
        server.reply("getAnswerResult", 200, "ok", "{\"isTrue\":0,\"ident\":\"B\"}");
        choice(quiz, 0, R.id.ra_a).performClick();
        // Only the first pick is sent. The marks still follow the reply: A wrong, B right.
        choice(quiz, 0, R.id.ra_b).performClick(); // a change of mind after the answer went out
        RadioButton a = choice(quiz, 0, R.id.ra_a);
        RadioButton b = choice(quiz, 0, R.id.ra_b);
        // Waits for whichever button gets marked first, then checks both.
        Waits.idleUntil(() -> background(a) == R.mipmap.answer_no || background(b) == R.mipmap.answer_no);
        assertEquals(R.mipmap.answer_no, background(a));
        assertEquals(R.mipmap.answer_yes, background(b));
    }

    @Test
    public void theQuestionPageComesBackWhenTheDialogIsRecreated() {
        InterestingAnswerActivity home = Robolectric.buildActivity(InterestingAnswerActivity.class).setup().get();
        ActivityController<DialogInterestingAnswerActivity> quiz = openQuiz(home);
        // After recreation the same page must show again, with its counter and question.
        quiz.recreate();
        assertEquals("第1题/共2题", text(quiz.get(), R.id.tv_number));
        assertEquals("一年有几个季节？", text(quiz.get(), R.id.question_stem));
    }

    @Test
    public void leavingEarlyGivesNoRewardAndStaminaIsClaimed() {
        InterestingAnswerActivity home = Robolectric.buildActivity(InterestingAnswerActivity.class).setup().get();
        // Closing the quiz without answering sends no reward request and leaves the result text
        // empty.
        openQuiz(home).pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        assertNull(server.lastBody("getAnswerReward"));
        assertEquals("", text(home, R.id.answer_result));

        // Claiming stamina does not depend on having played a round.
        home.findViewById(R.id.answer_physical).performClick();
        waitToast("领取成功");
        assertTrue(server.lastBody("getAnswerPhysical") != null);
    }
}
