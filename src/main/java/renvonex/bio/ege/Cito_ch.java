/*
 * Lists eight practice topics in portrait. The first three always open, while topics four to eight
 * open only when the BillingHelper reports premium as purchased or granted; otherwise a dialog
 * appears whose positive button starts the premium purchase. onCreate builds the helper and, when
 * billing is available, points its initialization and update callbacks at refreshPurchases. The
 * click handlers and the dialog all read the billing field, so it must be set before any click
 * arrives, which onCreate ensures.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import renvonex.bio.ege.Cito.Cito_1;
import renvonex.bio.ege.Cito.Cito_2;
import renvonex.bio.ege.Cito.Cito_3;
import renvonex.bio.ege.Cito.Cito_4;
import renvonex.bio.ege.Cito.Cito_5;
import renvonex.bio.ege.Cito.Cito_6;
import renvonex.bio.ege.Cito.Cito_7;
import renvonex.bio.ege.Cito.Cito_8;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

public class Cito_ch extends BaseActivity {

    /**
     * Set in onCreate and read by each gated handler and by the activation dialog's purchase
     * button.
     */
    public BillingHelper billing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cito_ch);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        billing = new BillingHelper(this);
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
            // When billing is unavailable the user gets a long toast and no callbacks are
            // attached, though the gated handlers still ask the helper for premium state.
            Toast.makeText(this, "Покупки недоступны на вашем устройстве", Toast.LENGTH_LONG).show();
        }
    }

    public void practik_1_Click(View view) {
        Intent intent = new Intent(this, Cito_1.class);
        startActivity(intent);
    }

    public void practik_2_Click(View view) {
        Intent intent = new Intent(this, Cito_2.class);
        startActivity(intent);
    }

    public void practik_3_Click(View view) {
        Intent intent = new Intent(this, Cito_3.class);
        startActivity(intent);
    }

    public void practik_4_Click(View view) {
        // Either flag unlocks the topic, and || short-circuits, so isPremiumGranted is only asked
        // when isPremiumPurchased is false; for example purchased=false, granted=true still starts
        // Cito_4.
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Cito_4.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }

    public void practik_5_Click(View view) {
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Cito_5.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }

    public void practik_6_Click(View view) {
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Cito_6.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }

    public void practik_7_Click(View view) {
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Cito_7.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }

    public void practik_8_Click(View view) {
        if (billing.isPremiumPurchased() || billing.isPremiumGranted()) {
            Intent intent = new Intent(this, Cito_8.class);
            startActivity(intent);
        } else {
            showActivationDialog();
        }
    }

    /**
     * Builds a non-cancelable dialog, so back or an outside tap cannot dismiss it. The user must
     * choose Активировать, which calls purchasePremium with this activity, or Позже, whose empty
     * listener just lets the dialog close.
     */
    public void showActivationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Cito_ch.this); //context
        builder.setCancelable(false);
        builder.setTitle(""); // заголовок для диалога
        builder.setMessage("Эта тема доступна после активаци премиум доступа.\n\nАктивируй премиум сейчас! Тебе станут доступны:\n - весь теоретический материал для подготовки к ЕГЭ\n - разборы всех заданий\n- тестирование, максимально приближенное к реальному\n - доступ в онлайн чат для общения и помощи\n\nСтоимость всего 99 рублей, никаких подписок и повторных платежей!"); // сообщение
        builder.setPositiveButton("Активировать", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                billing.purchasePremium(Cito_ch.this);
            }
        });
        builder.setNegativeButton("Позже", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Repeats the purchased-then-granted check used by the gated handlers, querying the grant only
     * when the purchase check is false; it runs from the helper's callbacks set in onCreate.
     */
    public final void refreshPurchases() {
        boolean gotDonation = billing.isPremiumPurchased();
        if (!gotDonation) gotDonation = billing.isPremiumGranted();
    }

}
