/*
 * Checks the Rep screen's WebView back navigation and its offer to post an ad by mail.
 * Robolectric's WebView records history only through pushEntryToHistory, so the test pushes two
 * entries to mimic two loaded pages. The first back press steps to the earlier page, and the
 * second, with nothing left behind, finishes the activity.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RepTest {

    @Test
    public void backStepsThroughThePagesBeforeClosingTheScreen() {
        Rep rep = Robolectric.buildActivity(Rep.class).setup().get();
        ShadowWebView page = shadowOf(rep.webView);
        String first = page.getLastLoadedUrl();
        // Robolectric's WebView records history only through pushEntryToHistory, as a page load would.
        page.pushEntryToHistory(first);
        // The shadow WebView fetches nothing, so this address only marks a second history entry.
        rep.webView.loadUrl("http://127.0.0.1/tutor");
        page.pushEntryToHistory("http://127.0.0.1/tutor");

        rep.onBackPressed();
        assertFalse(rep.isFinishing());
        // Going back lands on the first page without finishing the activity.
        assertEquals(first, rep.webView.getOriginalUrl());

        rep.onBackPressed();
        assertTrue(rep.isFinishing());
    }

    @Test
    public void postingAnAdOffersTheMail() {
        Rep rep = Robolectric.buildActivity(Rep.class).setup().get();
        Support.tap(rep, "Разместить");
        assertEquals("Разместить объявление", Support.title());
        Support.press(AlertDialog.BUTTON_POSITIVE);
        // The dialog's positive button starts a mail chooser addressed to the contact address.
        assertEquals("contact@mail.example", Support.mailTo(shadowOf(rep).getNextStartedActivity()));
    }
}
