/*
 * Walks the twenty-question Test activity through its answer, confirm and result dialogs. It
 * checks the score, the question counter, the cleared answer field, and that question n is drawn
 * from the n-th topic of Praktik_ch. answer() fills R.id.editText, taps "Проверить", confirms with
 * the positive button and returns the result message. The caller must then press the positive
 * button once more to reach the next question. After the twentieth question a "Результат" dialog
 * reports the score, and its button finishes the activity.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    static renvonex.bio.ege.Test start() {
        return Robolectric.buildActivity(renvonex.bio.ege.Test.class).setup().get();
    }

    /** Answers the question on screen, confirms it with "Да" and returns the result dialog's message. */
    static String answer(renvonex.bio.ege.Test test, boolean right) {
        ((EditText) test.findViewById(R.id.editText)).setText(right ? test.currentQuestion.answer : "неверно");
        // The check first asks for confirmation; asserting the message here makes a missing
        // confirmation fail at this step rather than at the later button press.
        Support.tap(test, "Проверить");
        assertEquals("Подтвердить ответ?", Support.message());
        Support.press(AlertDialog.BUTTON_POSITIVE);
        return Support.message();
    }

    static void assertFromTopic(renvonex.bio.ege.Test test, int number) {
        // Topics are read from a Praktik_ch that is built but not started. The numbering is
        // 1-based, so question 1 maps to topics[0].
        String topic = Robolectric.buildActivity(Praktik_ch.class).get().topics[number - 1];
        // The current question must belong to that topic's list in Praktik_sh.questionsByTopic and
        // must be the text on screen.
        assertTrue(topic, Praktik_sh.questionsByTopic.get(topic).contains(test.currentQuestion));
        assertEquals(test.currentQuestion.text, ((TextView) test.findViewById(R.id.que)).getText().toString());
    }

    @Test
    public void rightThenWrongAnswerShowResultsAndMoveTheCounter() {
        renvonex.bio.ege.Test test = start();
        assertFromTopic(test, 1);

        assertEquals("Верно!", answer(test, true));
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, test.questionNumber);
        assertEquals(1, test.score);
        assertFromTopic(test, 2);
        assertEquals("", ((EditText) test.findViewById(R.id.editText)).getText().toString());

        String rightAnswer = test.currentQuestion.answer;
        assertEquals("Ошибка! Правильный ответ - " + rightAnswer, answer(test, false));
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, test.questionNumber);
        assertEquals(1, test.score);
        assertFromTopic(test, 3);
    }

    @Test
    public void twentyQuestionsEndWithTheScoreAndItsButtonClosesTheTest() {
        renvonex.bio.ege.Test test = start();
        // Even numbers are answered right and odd ones wrong, so 2, 4, … 20 give ten right
        // answers, hence "10 из 20".
        for (int number = 1; number <= 20; number++) {
            assertEquals(number, test.questionNumber);
            assertFromTopic(test, number);
            answer(test, number % 2 == 0);
            Support.press(AlertDialog.BUTTON_POSITIVE);
        }
        assertEquals("Результат", Support.title());
        assertEquals("10 из 20", Support.message());
        // The activity stays open while the result dialog shows; only pressing its button finishes
        // it.
        assertFalse(test.isFinishing());
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(test.isFinishing());
    }
}
