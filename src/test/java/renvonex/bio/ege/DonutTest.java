/*
 * Drives the Donut donation screen by tapping its amount labels and reading the latest dialog. The
 * tests check which amounts start a purchase, which are refused with a "=(" dialog, and that the
 * review label opens the app's store page. Each test builds a new activity through open().
 * Ownership is seeded first with Support.own, which writes a true flag under the product id into
 * the billing_products preferences, so it must run before open() for the screen to see it.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DonutTest {

    /**
     * Labels exactly as the screen shows them, spaces and ruble sign included, because Support.tap
     * matches the whole text of a view.
     */
    static final String[] AMOUNTS = {"50 ₽", "100 ₽", "300 ₽", "500 ₽", "1000 ₽"};

    static Donut open() {
        return Robolectric.buildActivity(Donut.class).setup().get();
    }

    /** Whether tapping the amount showed the "=(" refusal instead of starting a purchase. */
    static boolean refuses(Donut donut, String amount) {
        // Taken before the tap because ShadowAlertDialog keeps the latest dialog across taps; only
        // a new instance proves this tap showed a dialog, so an earlier "=(" dialog is not counted
        // twice.
        AlertDialog before = Support.dialog();
        Support.tap(donut, amount);
        return Support.dialog() != before && "=(".equals(Support.title());
    }

    @Test
    public void everyUnownedAmountStartsItsPurchaseAndTheAppStaysUnpaid() {
        Donut donut = open();
        for (String amount : AMOUNTS) {
            assertFalse(amount, refuses(donut, amount));
        }
        // Starting every purchase must leave premium neither bought nor granted.
        assertFalse(donut.billing.isPremiumPurchased() || donut.billing.isPremiumGranted());
    }

    @Test
    public void anyOwnedDonationRefusesFiftyAndThousandButOnlyItsOwnOtherAmount() {
        // With d300 owned, 300 and also 50 and 1000 are refused, while 100 and 500 still start
        // their purchases.
        Support.own("d300");
        Donut donut = open();
        assertTrue(refuses(donut, "300 ₽"));
        assertTrue(refuses(donut, "50 ₽"));
        assertTrue(refuses(donut, "1000 ₽"));
        assertFalse(refuses(donut, "100 ₽"));
        assertFalse(refuses(donut, "500 ₽"));
    }

    @Test
    public void reviewOpensTheStorePage() {
        Donut donut = open();
        Support.tap(donut, "Отзыв");
        assertEquals("https://play.google.com/store/apps/details?id=renvonex.bio.ege", Support.opened(donut));
    }
}
