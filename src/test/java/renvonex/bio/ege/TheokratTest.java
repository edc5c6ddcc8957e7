/*
 * Drives the Theokrat chapter screens under Robolectric, with no device or live app behind them.
 * open taps a numbered section on the chapter list and checks which activity class that tap
 * launches. It then builds that activity from the captured Intent, so the extras match the app's
 * own launch. Tests tap rows on a section screen and check the Intent aimed at Krs_sh, comparing
 * its name and content extras with the screen's public sections and contents arrays. Row 0 is
 * expected to open freely, while row 1 needs premium unless Support.own records it first.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TheokratTest {

    /**
     * Expected start of the locked-topic dialog message; it is checked with startsWith, so any
     * text after it does not matter.
     */
    static final String PREMIUM = "Эта тема доступна после активаци премиум доступа";

    /**
     * Returns a plain Activity because the class differs per section, so callers either cast it or
     * read its fields by reflection.
     */
    static Activity open(int section) throws Exception {
        Theokrat_ch chapter = Robolectric.buildActivity(Theokrat_ch.class).setup().get();
        Support.tap(chapter, "Раздел " + section);
        Intent opened = shadowOf(chapter).getNextStartedActivity();
        // The class name is built from the section number; for example, section 3 must launch
        // renvonex.bio.ege.Theokrat_3. Checking it before Class.forName makes a wrong target fail
        // here with a clear message.
        assertEquals("renvonex.bio.ege.Theokrat_" + section, opened.getComponent().getClassName());
        return Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
    }

    @Test
    public void firstSectionOpensKrsShWithItsTitleAndRenderedBody() throws Exception {
        Theokrat_3 screen = (Theokrat_3) open(3);
        Intent opened = Support.tapRow(screen, 0);
        assertEquals(Krs_sh.class.getName(), opened.getComponent().getClassName());

        // Built from the captured Intent, so the page renders the extras the row tap actually
        // sent.
        Krs_sh page = Robolectric.buildActivity(Krs_sh.class, opened).setup().get();
        assertEquals(screen.sections[0], ((TextView) page.findViewById(R.id.textViewName)).getText().toString());
        // Title line and body are expected as plain text joined by a newline.
        assertEquals("Растения\nРаздел о растениях.", ((TextView) page.findViewById(R.id.textViewContent)).getText().toString());
    }

    @Test
    public void otherSectionOpensWithPremiumOwned() {
        // Recorded before the screen is built, so row 1 is expected to open rather than show the
        // premium dialog.
        Support.own("premium");
        Theokrat_3 screen = Robolectric.buildActivity(Theokrat_3.class).setup().get();
        Intent opened = Support.tapRow(screen, 1);
        assertEquals(Krs_sh.class.getName(), opened.getComponent().getClassName());
        assertEquals(screen.sections[1], opened.getStringExtra("name"));
        assertEquals(screen.contents[1], opened.getStringExtra("content"));
    }

    @Test
    public void everyTheokratScreenOpensItsFirstSectionAndLocksItsSecond() throws Exception {
        for (int section = 1; section <= 5; section++) {
            Activity screen = open(section);
            // Read by reflection because the screen type varies; getField finds only public
            // fields, so every Theokrat screen must keep these arrays public.
            String[] sections = (String[]) screen.getClass().getField("sections").get(screen);
            String[] contents = (String[]) screen.getClass().getField("contents").get(screen);
            Intent opened = Support.tapRow(screen, 0);
            assertEquals(Krs_sh.class.getName(), opened.getComponent().getClassName());
            assertEquals(sections[0], opened.getStringExtra("name"));
            assertEquals(contents[0], opened.getStringExtra("content"));

            // Without premium, tapping row 1 is expected to start nothing and show the premium
            // notice instead.
            assertNull(Support.tapRow(screen, 1));
            assertTrue(Support.dialog().isShowing());
            assertTrue(Support.message().startsWith(PREMIUM));
            // Dismisses the notice before the loop opens the next section's screen.
            Support.press(AlertDialog.BUTTON_NEGATIVE);
        }
    }
}
