/*
 * Robolectric tests that walk the app's screens in order: the launcher splash handing over to the
 * start screen after two seconds, the splash picking ad ids for this package from its JSON, the
 * start control, the name form's checks, the ten-question quiz and its score, and the result
 * screen's buttons. Each test builds its activity directly, acts on views by id and reads the
 * intent it launched from the shadow. The helper consumes that intent, so a second read returns
 * the next launch or null.
 */
package com.welreren.bfftest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.welreren.bfftest.activity.QuestionActivity;
import com.welreren.bfftest.activity.ResultActivity;
import com.welreren.bfftest.activity.SplashActivity;
import com.welreren.bfftest.activity.StartActivity;
import com.welreren.bfftest.activity.StartingFormActivity;
import com.welreren.bfftest.other.Method;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class BffTestAppTest {

    /**
     * Pops the oldest intent the activity started; null when it started none since the last read.
     */
    private static Intent startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherSplashOpensStartAfterTwoSeconds() throws Exception {
        // Taken before the splash is built, so the deadlines below count from its creation.
        long created = SystemClock.uptimeMillis();
        Activity splash = Screens.open(Screens.launcher());
        assertTrue(splash instanceof SplashActivity);
        // Advances the looper to 1 ms short of two seconds after creation; if building took 40 ms,
        // it idles 1959 ms, and nothing may have started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()));
        assertNull(startedBy(splash));
        // The last millisecond reaches the two-second mark, by which the start screen must have
        // been launched.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(StartActivity.class.getName(), startedBy(splash).getComponent().getClassName());
    }

    @Test
    public void adIdsAreTheFirstEntryOfThisPackage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The static flag is set before the parse, so the result does not rest on what setup left
        // in it.
        SplashActivity.MobileAdsinitialize = 0;
        // One entry of another package comes first, then two of this one, so both the package
        // filter and the choice of the first match are exercised.
        splash.get_my_data(new JSONObject("{\"keyadids\":["
                + "{\"id\":\"1\",\"application_id\":\"oa\",\"banner_id\":\"ob\",\"inser_id\":\"oi\",\"package_name\":\"com.other\"},"
                + "{\"id\":\"2\",\"application_id\":\"a1\",\"banner_id\":\"b1\",\"inser_id\":\"i1\",\"package_name\":\"com.welreren.bfftest\"},"
                + "{\"id\":\"3\",\"application_id\":\"a2\",\"banner_id\":\"b2\",\"inser_id\":\"i2\",\"package_name\":\"com.welreren.bfftest\"}]}"));
        // Only the two entries naming this package are kept.
        assertEquals(2, SplashActivity.adids_list.size());
        // The ids come from the first kept entry, id 2, not from the later id 3.
        assertEquals("a1", SplashActivity.var_application_id);
        assertEquals("b1", SplashActivity.var_banner_id);
        assertEquals("i1", SplashActivity.var_inser_id);
        // The parse also loads the interstitial after the inser id is set, so it carries i1.
        assertEquals("i1", Method.interstitialAd.getAdUnitId());
    }

    @Test
    public void startControlOpensTheForm() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.txt_start).performClick();
        assertEquals(StartingFormActivity.class.getName(), startedBy(start).getComponent().getClassName());
    }

    @Test
    public void formAsksForEachNameThenOpensTheQuiz() {
        StartingFormActivity form = Robolectric.buildActivity(StartingFormActivity.class).setup().get();
        TextView start = form.findViewById(R.id.txt_start);
        // With both names empty, the toast asks for the own name first.
        start.performClick();
        assertEquals("Please Enter Your Name..!!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_yourname)).setText("Alex");
        start.performClick();
        // With only the own name filled, the friend name is asked for and no quiz starts.
        assertEquals("Please Enter Your Frind Name..!!", ShadowToast.getTextOfLatestToast());
        assertNull(startedBy(form));
        ((EditText) form.findViewById(R.id.edt_yourfriendname)).setText("Sam");
        start.performClick();
        Intent quiz = startedBy(form);
        assertEquals(QuestionActivity.class.getName(), quiz.getComponent().getClassName());
        // The names travel as the extras ownname and friendname.
        assertEquals("Alex", quiz.getStringExtra("ownname"));
        assertEquals("Sam", quiz.getStringExtra("friendname"));
    }

    @Test
    public void quizAsksTenQuestionsAndScoresTheAnswers() {
        Intent intent = new Intent().putExtra("ownname", "Alex").putExtra("friendname", "Sam");
        QuestionActivity quiz = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        TextView question = quiz.findViewById(R.id.txt_question);
        TextView counter = quiz.findViewById(R.id.txt_show_question_counter);
        Set<String> asked = new HashSet<>();
        for (int n = 1; n <= 10; n++) {
            // The counter shows the question's place out of ten before each answer.
            assertEquals(n + "/10", counter.getText().toString());
            assertTrue(question.getText().toString().contains("Sam"));
            // The friend's name must have replaced the placeholder in every question.
            assertFalse(question.getText().toString().contains("tmpname"));
            asked.add(question.getText().toString());
            // Each question shows a third answer.
            assertFalse(((TextView) quiz.findViewById(R.id.txt_answer_three)).getText().toString().isEmpty());
            // No result may start before the tenth answer.
            assertNull(startedBy(quiz));
            // Odd questions take the third answer and even ones the first; the score 87 below
            // belongs to this fixed pattern.
            quiz.findViewById(n % 2 == 0 ? R.id.txt_answer_one : R.id.txt_answer_three).performClick();
        }
        // Ten distinct texts, so no question repeats.
        assertEquals(10, asked.size());
        Intent result = startedBy(quiz);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Sam", result.getStringExtra("friendname"));
        // The score is sent as a string without the percent sign.
        assertEquals("87", result.getStringExtra("resultis"));
        // A tap after the last question must start nothing more.
        quiz.findViewById(R.id.txt_answer_one).performClick();
        assertNull(startedBy(quiz));
    }

    @Test
    public void resultShowsTheScoreAndOffersRetryBackAndShare() {
        Intent intent = new Intent().putExtra("friendname", "Sam").putExtra("resultis", "87");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("You and Sam are having", ((TextView) result.findViewById(R.id.txt_namelabl)).getText().toString());
        // The result screen adds the percent sign to the received score.
        assertEquals("87%", ((TextView) result.findViewById(R.id.txt_persnt)).getText().toString());

        // Try different returns to the name form.
        result.findViewById(R.id.txt_try_different).performClick();
        assertEquals(StartingFormActivity.class.getName(), startedBy(result).getComponent().getClassName());

        // Share opens a chooser wrapping a text intent with the app's word and its store address.
        result.findViewById(R.id.txt_share_app).performClick();
        Intent chooser = startedBy(result);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Friendship test : " + result.getString(R.string.app_word) + "...\n\n"
                + "https://play.google.com/store/apps/details?id=com.welreren.bfftest",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Back both finishes this screen and starts the form.
        result.onBackPressed();
        assertTrue(result.isFinishing());
        assertEquals(StartingFormActivity.class.getName(), startedBy(result).getComponent().getClassName());
    }
}
