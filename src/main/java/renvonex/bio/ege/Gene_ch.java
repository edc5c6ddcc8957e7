/*
 * Lists ten practice topics in portrait. Topics one to three always open, and topics four to ten
 * open only when the BillingHelper reports premium as purchased or granted; otherwise an
 * activation dialog appears that can start the premium purchase. onCreate creates the helper,
 * hooks its initialization and update callbacks to refreshPurchases when billing is available, and
 * warns with a toast when it is not. Every gated handler and the dialog read the billing field, so
 * its assignment in onCreate has to precede any click.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import renvonex.bio.ege.Gene.Gene_1;
import renvonex.bio.ege.Gene.Gene_10;
import renvonex.bio.ege.Gene.Gene_2;
import renvonex.bio.ege.Gene.Gene_3;
import renvonex.bio.ege.Gene.Gene_4;
import renvonex.bio.ege.Gene.Gene_5;
import renvonex.bio.ege.Gene.Gene_6;
import renvonex.bio.ege.Gene.Gene_7;
import renvonex.bio.ege.Gene.Gene_8;
import renvonex.bio.ege.Gene.Gene_9;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

public class Gene_ch extends BaseActivity {

    /**
     * Assigned in onCreate and shared by the gated handlers' premium checks and the dialog's
     * purchase button.
     */
    public BillingHelper billing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gene_ch);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        billing = new BillingHelper(this);

        // Callbacks are attached only inside this availability check, so on a device without
        // billing the helper does not trigger refreshPurchases through them.
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> {
                billing.processor.e();
                refreshPurchases();
            };
            billing.onUpdated = this::refreshPurchases;
        }

        billing = new BillingHelper(this);

        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = this::refreshPurchases;
            billing.onUpdated = this::refreshPurchases;
        } else {
            // A long toast tells the user purchases are unavailable. Topics one to three still
            // open, and the rest fall through to the activation dialog unless the helper reports
            // premium.
            Toast.makeText(this, "Покупки недоступны на вашем устройстве", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Free topics launch with an explicit intent and no extras, without consulting billing.
     */
    public void practik_1_Click(View view) {
        Intent intent = new Intent(this, Gene_1.class);
        startActivity(intent);
    }

    public void practik_2_Click(View view) {
        Intent intent = new Intent(this, Gene_2.class);
        startActivity(intent);
    }

    public void practik_3_Click(View view) {
        Intent intent = new Intent(this, Gene_3.class);
        startActivity(intent);
    }

    public void practik_4_Click(View view) {
        // The || short-circuits: isPremiumGranted runs only when isPremiumPurchased returns false,
        // so purchased=true opens Gene_4 with one call, while purchased=false, granted=false shows
        // the dialog.
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Gene_4.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }

    public void practik_5_Click(View view) {
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Gene_5.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }

    public void practik_6_Click(View view) {
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Gene_6.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }

    public void practik_7_Click(View view) {
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Gene_7.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }

    public void practik_8_Click(View view) {
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Gene_8.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }

    public void practik_9_Click(View view) {
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Gene_9.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }

    public void practik_10_Click(View view) {
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Gene_10.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }


    /**
     * The dialog is non-cancelable, so back and outside taps are ignored. Активировать hands this
     * activity to purchasePremium, and Позже has an empty listener that only dismisses; the empty
     * title string leaves the dialog with no visible heading text.
     */
    public void showActivationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Gene_ch.this); //context
        builder.setCancelable(false);
        builder.setTitle(""); // заголовок для диалога
        builder.setMessage("Эта тема доступна после активаци премиум доступа.\n\nАктивируй премиум сейчас! Тебе станут доступны:\n - весь теоретический материал для подготовки к ЕГЭ\n - разборы всех заданий\n- тестирование, максимально приближенное к реальному\n - доступ в онлайн чат для общения и помощи\n\nСтоимость всего 99 рублей, никаких подписок и повторных платежей!"); // сообщение
        builder.setPositiveButton("Активировать", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                billing.purchasePremium(Gene_ch.this);
            }
        });
        builder.setNegativeButton("Позже", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Evaluates the purchased-then-granted condition in the same order as the gated handlers,
     * calling isPremiumGranted only when the purchase check is false.
     */
    public final void refreshPurchases() {
        boolean gotDonation = billing.isPremiumPurchased();
        if (!gotDonation) gotDonation = billing.isPremiumGranted();
    }

}
