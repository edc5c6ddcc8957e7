/*
 * Tests the practice topic lists Praktik_ch and Time_ch and the question screens they open,
 * Praktik_sh_img and Time_sh. Rows are tapped through Support.tapRow, and the started intent is
 * used to build the question screen, so the screen receives the "name" extra exactly as its list
 * sets it. Questions come from the static Praktik_sh.questionsByTopic map keyed by topic name.
 * Each screen holds currentQuestion, whose text, picture and empty answer field assertShows checks
 * after each step.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * Reads the public topics field by reflection so that both list classes share one check. Rows
     * 0 to 6 open the screen with their topic name, which must be a key of the question map. Row 7
     * is locked without premium, and row 19 opens once premium is owned.
     */
    static void checkTopicList(Class<? extends Activity> listClass, Class<?> screen) throws Exception {
        Activity menu = Robolectric.buildActivity(listClass).setup().get();
        String[] topics = (String[]) listClass.getField("topics").get(menu);
        for (int i = 0; i < 7; i++) {
            Intent opened = Support.tapRow(menu, i);
            assertEquals(screen.getName(), opened.getComponent().getClassName());
            assertEquals(topics[i], opened.getStringExtra("name"));
            assertTrue(topics[i], Praktik_sh.questionsByTopic.containsKey(topics[i]));
        }
        // Locked row 7 starts nothing and shows the premium notice instead.
        assertNull(Support.tapRow(menu, 7));
        assertTrue(Support.message().startsWith("Эта тема доступна после активаци премиум доступа"));

        Support.own("premium");
        // Rebuilt after own() so that the new list sees premium; topics from the first list are
        // reused, so both instances must list topics in the same order.
        menu = Robolectric.buildActivity(listClass).setup().get();
        assertEquals(topics[19], Support.tapRow(menu, 19).getStringExtra("name"));
    }

    static <T extends Activity> T open(Class<? extends Activity> listClass, int position, Class<T> screen) {
        Activity menu = Robolectric.buildActivity(listClass).setup().get();
        // The tapped row's intent carries the extras the list sets; position must be a free row,
        // since tapRow returns null for a locked one.
        return Robolectric.buildActivity(screen, Support.tapRow(menu, position)).setup().get();
    }

    static void answer(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.editText)).setText(text);
        Support.tap(screen, "Проверить");
    }

    static void assertShows(Activity screen, Praktik_sh.Question question) {
        assertEquals(question.text, ((TextView) screen.findViewById(R.id.que)).getText().toString());
        ImageView image = screen.findViewById(R.id.imageView);
        // getCreatedFromResId gives the resource the drawable was loaded from, so the picture is
        // compared by resource id.
        assertEquals(question.imageRes, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("", ((EditText) screen.findViewById(R.id.editText)).getText().toString());
    }

    @Test
    public void praktikListOpensFreeTopicsAndLocksTheRest() throws Exception {
        checkTopicList(Praktik_ch.class, Praktik_sh_img.class);
    }

    @Test
    public void timeListOpensFreeTopicsAndLocksTheRest() throws Exception {
        checkTopicList(Time_ch.class, Time_sh.class);
    }

    @Test
    public void rightAnswerShowsExplanationThenNextQuestionWithItsPicture() {
        Praktik_sh_img screen = open(Praktik_ch.class, 2, Praktik_sh_img.class);
        Praktik_sh.Question first = screen.currentQuestion;
        // The first question comes from the list of the topic named in the screen's intent.
        assertTrue(Praktik_sh.questionsByTopic.get(screen.getIntent().getStringExtra("name")).contains(first));
        assertShows(screen, first);

        answer(screen, first.answer);
        assertEquals("Верно!", Support.title());
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(first.explanation, Support.message());
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertShows(screen, screen.currentQuestion);
    }

    @Test
    public void checkShowsTheRightAnswerOnErrorAndIgnoresCaseAndTrailingSpace() {
        Praktik_sh_img screen = open(Praktik_ch.class, 0, Praktik_sh_img.class);
        Praktik_sh.Question question = screen.currentQuestion;

        answer(screen, "неверно");
        assertEquals("Ошибка!", Support.title());
        assertEquals("Правильный ответ - " + question.answer, Support.message());
        // Neutral closes the error dialog but keeps the same question, so it can be answered
        // again.
        Support.press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(question, screen.currentQuestion);

        // An upper-cased answer with a trailing space is still accepted as right.
        answer(screen, question.answer.toUpperCase() + " ");
        assertEquals("Верно!", Support.title());
    }

    @Test
    public void timePracticeShowsAnswerAndExplanationAndCountsQuestions() {
        Time_sh screen = open(Time_ch.class, 4, Time_sh.class);
        Praktik_sh.Question first = screen.currentQuestion;
        assertShows(screen, first);

        // Time practice does not grade: any text asks whether to show the answer. Positive shows
        // it, neutral shows the explanation, and positive on that moves on and adds one to
        // questionCount.
        answer(screen, "что-то");
        assertEquals("Показать ответ?", Support.title());
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Ответ:", Support.title());
        assertEquals(first.answer, Support.message());
        Support.press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(first.explanation, Support.message());
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, screen.questionCount);
        assertShows(screen, screen.currentQuestion);

        // An empty answer follows the same path. Pressing positive on the answer dialog skips the
        // explanation, yet the question still counts, making 2.
        answer(screen, "");
        Support.press(AlertDialog.BUTTON_POSITIVE);
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, screen.questionCount);
        assertShows(screen, screen.currentQuestion);
    }
}
