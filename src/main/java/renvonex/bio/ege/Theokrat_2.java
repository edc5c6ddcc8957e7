/*
 * Shows a portrait screen of two biology theory sections whose access depends on a premium
 * purchase. onCreate connects billing first, passing checkAccess as a callback, then hands the
 * helper, the section arrays and showPremiumDialog to Theokrat_ch.listSections, which returns the
 * list adapter. The premium dialog's positive button starts the purchase through the same helper.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

public class Theokrat_2 extends BaseActivity {

    public BillingHelper mBillingManager;
    public ArrayAdapter<String> adapter;

    /**
     * Parallel with contents by index: section i has the HTML body contents[i], so both arrays
     * must keep the same length and order.
     */
    public String[] sections = {"Наследственность", "Изменчивость"};
    public String[] contents = {
            "<b>Наследственность</b><br>Раздел о наследственности.",
            "<b>Изменчивость</b><br>Раздел об изменчивости."
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theokrat);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must run before listSections, which receives mBillingManager; a null helper would be
        // passed otherwise.
        mBillingManager = Theokrat_ch.connectBilling(this, this::checkAccess);

        adapter = Theokrat_ch.listSections(this, mBillingManager, sections, contents, this::showPremiumDialog);
    }

    public void showPremiumDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back press or an outside tap won't close the dialog, so the user must pick one of the
        // two buttons.
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage("Эта тема доступна после активаци премиум доступа.\n\n" +
                "Активируй премиум сейчас! Тебе станут доступны:\n" +
                " - весь теоретический материал для подготовки к ЕГЭ\n" +
                " - разборы всех заданий\n" +
                "- тестирование, максимально приближенное к реальному\n" +
                " - доступ в онлайн чат для общения и помощи\n" +
                "\nСтоимость всего 99 рублей, никаких подписок и повторных платежей!");
        builder.setPositiveButton("Активировать", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mBillingManager.purchasePremium(Theokrat_2.this);
            }
        });
        // Only closes the dialog and starts no purchase.
        builder.setNegativeButton("Позже", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

	// Refreshes the purchase state when premium is not yet active
	public final void checkAccess() {
        if (!mBillingManager.isPremiumPurchased()) {
            mBillingManager.processor.e();
        }
	}
}
