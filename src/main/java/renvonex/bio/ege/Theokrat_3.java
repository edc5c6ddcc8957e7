package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

public class Theokrat_3 extends BaseActivity {

    public BillingHelper billing;
    public ArrayAdapter<String> adapter;

    public String[] sections = {"Растения", "Грибы"};
    public String[] contents = {
            "<b>Растения</b><br>Раздел о растениях.",
            "<b>Грибы</b><br>Раздел о грибах."
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theokrat_3);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        billing = new BillingHelper(this);
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> refreshBilling();
            billing.onUpdated = () -> refreshBilling();
        } else {
            Toast.makeText(this, "Покупки недоступны на вашем устройстве", Toast.LENGTH_LONG).show();
        }

        adapter = Theokrat_ch.listSections(this, billing, sections, contents, this::showPremiumDialog);
    }

    public void showPremiumDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only the two buttons close it.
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
                billing.purchasePremium(Theokrat_3.this);
            }
        });
        builder.setNegativeButton("Позже", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    // Refreshes the purchase state when premium is not yet active
    public final void refreshBilling() {
        if (!billing.isPremiumPurchased()) {
            billing.processor.e();
        }
    }
}
