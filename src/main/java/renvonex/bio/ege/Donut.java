/*
 * Offers a review link and five one-time donation buttons in a portrait screen. Each donation
 * handler first checks whether its product is already held and, if so, shows a dialog saying the
 * amount can be sent only once; otherwise it passes this activity and the product id string to
 * billing.processor.a. The BillingHelper field is built in onCreate, and when billing is available
 * its callbacks call refreshPurchases.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

public class Donut extends BaseActivity {

    public BillingHelper billing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donut);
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
        }

    }

    /**
     * Opens the app's store listing through an implicit ACTION_VIEW intent; startActivity throws
     * ActivityNotFoundException when no installed app can handle the URI.
     */
    public void otziv_Click(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=renvonex.bio.ege")));
    }

    public void d50_Click(View view) {
        // This handler and d1000_Click decide on billing.hasDonation(), while the d100, d300 and
        // d500 handlers pass their own product id to processor.d_4.a.
        if (billing.hasDonation()) {
            showAlreadySentDialog();
        } else {
            billing.processor.a(this, "d50");
        }
    }

    public void d100_Click(View view) {
        // The same product id string is used for the held check and for processor.a, so renaming a
        // product means changing both literals.
        if (billing.processor.d_4.a("d100")) {
            showAlreadySentDialog();
        } else {
            billing.processor.a(this, "d100");
        }
    }

    public void d300_Click(View view) {
        if (billing.processor.d_4.a("d300")) {
            showAlreadySentDialog();
        } else {
            billing.processor.a(this, "d300");
        }
    }

    public void d500_Click(View view) {
        if (billing.processor.d_4.a("d500")) {
            showAlreadySentDialog();
        } else {
            billing.processor.a(this, "d500");
        }
    }

    public void d1000_Click(View view) {
        if (billing.hasDonation()) {
            showAlreadySentDialog();
        } else {
            billing.processor.a(this, "d1000");
        }
    }

    // Queries the cached purchase state of each donation; the results are not used
    public final void refreshPurchases() {
        billing.hasDonation();
        billing.processor.d_4.a("d100");
        billing.processor.d_4.a("d300");
        billing.processor.d_4.a("d500");
        d.b.a.a.a.b_2 cache = billing.processor.d_4;
        cache.g();
        cache.b.containsKey("d1000");
    }

    /**
     * Unlike the premium dialogs in the topic screens, this one stays cancelable, and both buttons
     * have empty listeners, so any choice simply closes it.
     */
    public void showAlreadySentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Donut.this); //context
        builder.setTitle("=("); // заголовок для диалога
        builder.setMessage("К сожалению, отправить эту сумму можно только один раз.");
        builder.setPositiveButton("Понял", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton("Принял", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

}
