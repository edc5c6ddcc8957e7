/*
 * Starts every activity the app's package declares, each with the extras its callers pass. It also
 * checks that menu entries open their screens and that each opened screen shows its own heading.
 * The same three extras (name, content, image) go on every intent whether or not a screen reads
 * them.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvonex.bio.ege.Gene.Gene_1;
import renvonex.bio.ege.Theory.T_1;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyDeclaredScreenStartsWithTheExtrasItsCallerPasses() throws Exception {
        // A real topic name, so that screens looking up questions by name find a list.
        String topic = new Praktik_ch().topics[0];
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("renvonex.bio.ege", PackageManager.GET_ACTIVITIES).activities;
        // Pinned count: adding or removing a declared activity fails here until the number is
        // updated.
        assertEquals(94, activities.length);
        // A chatUrl is stored before the loop so that screens reading it start with a value.
        WebViewForChatTest.settings().edit().putString("chatUrl", "http://127.0.0.1/access/8").commit();
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setClassName("renvonex.bio.ege", info.name)
                    .putExtra("name", topic)
                    .putExtra("content", "<b>Раздел</b>")
                    .putExtra("image", R.drawable.t1);
            // Loads each declared class by name; asSubclass throws ClassCastException for any
            // entry that is not an Activity.
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            assertNotNull(info.name, Robolectric.buildActivity(screen, intent).setup().get());
        }
    }

    @Test
    public void eachMenuOpensItsFreeEntryAndTheEntryNamesItself() {
        // The Gene_1 screen shows "Генетика 1" rather than its menu label, hence the separate text
        // argument.
        assertOpens(C_ch.class, "Ботаника", C_botan.class, "Ботаника");
        assertOpens(C_ch.class, "Применение знаний", C_primznan.class, "Применение знаний");
        assertOpens(Theory_ch.class, "Тема 1", T_1.class, "Тема 1");
        assertOpens(Gene_ch.class, "Задача 1", Gene_1.class, "Генетика 1");
    }

    static void assertOpens(Class<? extends Activity> menu, String label, Class<? extends Activity> screen, String text) {
        Activity activity = Robolectric.buildActivity(menu).setup().get();
        Support.tap(activity, label);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, started).setup().get();
        // Support.find searches the opened screen's whole view tree for a view whose text equals
        // the given text exactly.
        assertNotNull(Support.find(opened.getWindow().getDecorView(), text));
    }
}
