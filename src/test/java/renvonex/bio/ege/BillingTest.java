/*
 * Robolectric tests of the premium gate in the Cito_ch topic menu: "Задача 1" opens Cito_1 without
 * premium, while "Задача 4" starts nothing and shows a premium prompt, and opens Cito_4 only in a
 * menu built after Support.own("premium").
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renvonex.bio.ege.Cito.Cito_1;
import renvonex.bio.ege.Cito.Cito_4;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Test
    public void lockedTopicAsksForPremiumAndActivatingLeavesTheAppUnpaid() {
        Cito_ch menu = Robolectric.buildActivity(Cito_ch.class).setup().get();
        Support.tap(menu, "Задача 4");
        // A null next activity means tapping the locked topic started no screen.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(Support.message().startsWith("Эта тема доступна после активаци премиум доступа"));
        // Pressing the prompt's positive button must not grant premium: both BillingHelper checks,
        // one-time and subscription, stay false, so the second tap is still blocked.
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(menu.billing.isPremiumPurchased() || menu.billing.isPremiumGranted());
        Support.tap(menu, "Задача 4");
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void freeTopicOpensWithoutPremiumAndLockedOneOpensWithIt() {
        Cito_ch menu = Robolectric.buildActivity(Cito_ch.class).setup().get();
        Support.tap(menu, "Задача 1");
        assertEquals(Cito_1.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        Support.own("premium");
        // A fresh menu is built after Support.own, so the check runs in an activity created once
        // premium is owned.
        menu = Robolectric.buildActivity(Cito_ch.class).setup().get();
        Support.tap(menu, "Задача 4");
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(Cito_4.class.getName(), opened.getComponent().getClassName());
    }
}
