/*
 * Exercises MainActivity's launch dialogs, premium gating, support mail, share and link buttons,
 * and navigation. Buttons are found by their shown text, and results are read from the latest
 * dialog and from the next intent the shadow activity recorded. Each launch() builds a new
 * activity within the same test, and what one launch did carries into the next: the first unpaid
 * launch is silent and the second offers premium. Premium comes from Support.own("premium") before
 * a launch. getNextStartedActivity removes the intent it returns, so each check sees only intents
 * started since the previous one.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The app's own store page; the share text must end with it and the rating buttons must open
     * it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=renvonex.bio.ege";

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void secondUnpaidLaunchOffersPremiumWhoseBuyLeavesUnpaidAndProblemsLeadToMail() {
        // The first unpaid launch shows no dialog; the premium offer appears only from the second
        // launch on.
        launch();
        assertNull(Support.dialog());

        MainActivity main = launch();
        assertEquals("Премиум доступ", Support.title());
        Support.press(AlertDialog.BUTTON_POSITIVE);
        // The buy button leaves the app unpaid and starts no activity.
        assertFalse(main.billing.isPremiumPurchased() || main.billing.isPremiumGranted());
        assertNull(shadowOf(main).getNextStartedActivity());

        Support.tap(main, "Премиум");
        assertEquals("Премиум доступ", Support.title());
        // The offer's negative button leads to the "Проблемы" dialog, whose neutral button starts
        // a mail chooser to the support address.
        Support.press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Проблемы", Support.title());
        Support.press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("support@mail.example", Support.mailTo(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void premiumLaunchHidesTheSaleAndThanksUntilRated() {
        // With premium owned, the sale row is hidden and each launch thanks the user until the
        // positive (rate) button is pressed. After that, a new launch shows no new dialog, which
        // assertSame checks by finding the latest dialog unchanged.
        Support.own("premium");
        MainActivity main = launch();
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutSale).getVisibility());
        assertEquals("Спасибо!", Support.title());
        // Neutral closes without rating, so the next launch thanks again.
        Support.press(AlertDialog.BUTTON_NEUTRAL);

        main = launch();
        assertEquals("Спасибо!", Support.title());
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORE, Support.opened(main));

        AlertDialog rated = Support.dialog();
        launch();
        assertSame(rated, Support.dialog());
    }

    @Test
    public void chatAndTestOpenOnlyWithPremium() {
        MainActivity main = launch();
        Support.tap(main, "Чат");
        // Unpaid, the chat shows a notice and the test shows the "100^20 вариантов" dialog. The
        // single assertNull after both presses proves that neither button started an activity.
        assertTrue(Support.message().startsWith("Во избежание массового спама чат открыт только"));
        Support.press(AlertDialog.BUTTON_POSITIVE);
        Support.tap(main, "Тест");
        assertEquals("100^20 вариантов", Support.title());
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(main).getNextStartedActivity());

        Support.own("premium");
        // A new activity is needed so that the screen reads the product owned just above.
        main = launch();
        Support.tap(main, "Чат");
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://t.me/joinchat/EXAMPLE_INVITE", Support.opened(main));
        Support.tap(main, "Тест");
        assertEquals(renvonex.bio.ege.Test.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mistakeReportAndDisabledChildrenOfferWriteToSupport() {
        MainActivity main = launch();
        // Both labels show a dialog whose positive button opens a support mail chooser; the label
        // is the assert message, so a failure names its button.
        for (String label : new String[] {"Ошибка?", "Инвалидам"}) {
            Support.tap(main, label);
            Support.press(AlertDialog.BUTTON_POSITIVE);
            assertEquals(label, "support@mail.example", Support.mailTo(shadowOf(main).getNextStartedActivity()));
        }
    }

    @Test
    public void shareSendsTheStoreLinkAndLinksOpenTheirPages() {
        MainActivity main = launch();
        Support.tap(main, "Поделиться");
        // Sharing uses ACTION_SEND with text/plain, and the text ends with the store link.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        Support.tap(main, "Оценить");
        assertEquals(STORE, Support.opened(main));
        Support.tap(main, "Ещё");
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", Support.opened(main));
        Support.tap(main, "Телеграм");
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://t.me/examplechannel", Support.opened(main));
        Support.tap(main, "ЕГЭ Жиза");
        Support.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=zhiza.ege.zhiza", Support.opened(main));
    }

    @Test
    public void eachNavigationButtonOpensItsScreen() {
        // LinkedHashMap keeps insertion order, so buttons are tapped in a fixed order and the key
        // doubles as the assert message.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put("Репетиторы", Rep.class);
        screens.put("Заметки", Notes.class);
        screens.put("Таблицы", Tables_ch.class);
        screens.put("Настройки", SettingsWindow.class);
        screens.put("Термины", Terms.class);
        screens.put("Теория", Theory_ch.class);
        screens.put("Цитология", Cito_ch.class);
        screens.put("Краткая теория", Theokrat_ch.class);
        screens.put("Задания", Praktik_ch.class);
        screens.put("Поддержать", Donut.class);
        screens.put("Часть С", C_ch.class);
        screens.put("Генетика", Gene_ch.class);
        screens.put("На время", Time_ch.class);
        screens.put("Законы", Zakon.class);
        screens.put("Вакансии", Vac.class);

        MainActivity main = launch();
        // Each tap's intent is consumed before the next tap, so every check sees only the activity
        // its own button started.
        for (Map.Entry<String, Class<? extends Activity>> screen : screens.entrySet()) {
            Support.tap(main, screen.getKey());
            assertEquals(screen.getKey(), screen.getValue().getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
