/*
 * Checks that the dark-mode switch in SettingsWindow stores the choice in MainApplication and that
 * screens then use a dark theme. The theme is judged through android:isLightTheme, so the check
 * does not depend on which style a screen uses.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    static boolean light(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        // The resolved data is non-zero for a light theme and zero for a dark one.
        return value.data != 0;
    }

    @Test
    public void settingsSwitchStoresDarkModeAndEveryScreenFollowsIt() {
        ActivityController<SettingsWindow> controller = Robolectric.buildActivity(SettingsWindow.class).setup();
        Switch sw = controller.get().findViewById(R.id.dark_mode_switch);
        assertFalse(sw.isChecked());
        assertTrue(light(controller.get()));

        sw.setChecked(true);
        assertTrue(MainApplication.instance.getDarkMode());
        // The theme is read at creation, so the activity is recreated before checking it; the
        // switch must come back checked from the stored value.
        controller.recreate();
        assertFalse(light(controller.get()));
        assertTrue(((Switch) controller.get().findViewById(R.id.dark_mode_switch)).isChecked());

        // A screen started afterwards also follows the stored setting.
        assertFalse(light(Robolectric.buildActivity(Terms.class).setup().get()));
    }
}
