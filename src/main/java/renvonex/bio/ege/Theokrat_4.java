/*
 * Activity listing two biology theory sections in portrait, each title paired by index with an
 * HTML-formatted body. On creation it connects billing through Theokrat_ch, passing ensureAccess
 * as the callback. It then hands the titles, bodies, billing helper and premium dialog to
 * Theokrat_ch.listSections, which returns the adapter. The dialog either starts a purchase through
 * the billing helper or simply closes.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

public class Theokrat_4 extends BaseActivity {

    public BillingHelper premiumManager;

    public ArrayAdapter<String> adapter;

    /**
     * Titles and bodies are matched by index, so both arrays must keep the same length and order.
     */
    public String[] sections = {"Органы человека", "Нервная система"};
    public String[] contents = {
            "<b>Органы человека</b><br>Раздел об органах человека.",
            "<b>Нервная система</b><br>Раздел о нервной системе."
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theokrat);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // This must run before listSections, which receives premiumManager.
        premiumManager = Theokrat_ch.connectBilling(this, this::ensureAccess);

        adapter = Theokrat_ch.listSections(this, premiumManager, sections, contents, this::showPremiumDialog);
    }

    public void showPremiumDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancellable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage("Эта тема доступна после активаци премиум доступа.\n\n" +
                "Активируй премиум сейчас! Тебе станут доступны:\n" +
                " - весь теоретический материал для подготовки к ЕГЭ\n" +
                " - разборы всех заданий\n" +
                "- тестирование, максимально приближенное к реальному\n " +
                "- доступ в онлайн чат для общения и помощи\n\n" +
                "Стоимость всего 99 рублей, никаких подписок и повторных платежей!");
        builder.setPositiveButton("Активировать", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                premiumManager.purchasePremium(Theokrat_4.this);
             }
        });

        // The empty handler still closes the dialog, because AlertDialog dismisses itself on any
        // button click.
        builder.setNegativeButton("Позже", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    // Prepares the premium manager if it is not ready yet.
    public final void ensureAccess() {
        // Initialization runs only when billing reports unavailable, so a repeated callback leaves
        // a ready connection alone.
        if (!premiumManager.isBillingAvailable()) {
            premiumManager.initialize();
        }
    }
}
