/*
 * Checks that Wikium shows its notice dialog on every launch until the positive button is pressed,
 * and then shows none afterwards. Support.dialog results are compared by identity: a different
 * object means the launch showed a new notice.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WikiumTest {

    static void launch() {
        Robolectric.buildActivity(Wikium.class).setup();
    }

    @Test
    public void noticeShowsUntilItsButtonIsPressedAndNeverAfter() {
        launch();
        AlertDialog first = Support.dialog();
        assertEquals("Братюня!", Support.title());

        launch();
        assertNotSame(first, Support.dialog());
        assertEquals("Братюня!", Support.title());
        Support.press(AlertDialog.BUTTON_POSITIVE);

        AlertDialog pressed = Support.dialog();
        // Getting the same dialog object back means this launch opened none.
        launch();
        assertSame(pressed, Support.dialog());
    }
}
