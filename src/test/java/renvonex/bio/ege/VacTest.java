/*
 * Checks the Vac screen, which shows two vacancies. Each text must start with its title, contain
 * the duties heading and show no leftover markup. The view placed right after each text in its
 * parent must open that vacancy's form address when clicked.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VacTest {

    @Test
    public void bothVacanciesShowRenderedAndTheFormUnderEachOpens() {
        Vac vac = Robolectric.buildActivity(Vac.class).setup().get();
        String[][] vacancies = {
                {"Контент-мейкер", "https://docs.google.com/forms/d/e/YOUR_CONTENT_MAKER_FORM_ID/viewform?usp=sf_link"},
                {"Тестировщик", "https://docs.google.com/forms/d/e/YOUR_TESTER_FORM_ID/viewform?usp=sf_link"}};
        TextView[] texts = {vac.findViewById(R.id.textView1), vac.findViewById(R.id.textView2)};
        for (int i = 0; i < 2; i++) {
            String text = texts[i].getText().toString();
            assertTrue(text, text.startsWith(vacancies[i][0]) && text.contains("Обязанности:"));
            // A '<' would mean the markup was shown raw instead of being rendered.
            assertFalse(text, text.contains("<"));

            // The button is found by position, so it must stay directly after its text in the same
            // parent.
            ViewGroup column = (ViewGroup) texts[i].getParent();
            column.getChildAt(column.indexOfChild(texts[i]) + 1).performClick();
            assertEquals(vacancies[i][1], Support.opened(vac));
        }
    }
}
