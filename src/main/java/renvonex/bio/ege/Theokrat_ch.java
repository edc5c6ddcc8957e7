package renvonex.bio.ege;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

/**
 * Chapter screen that sets up billing and opens the Theokrat_1 to Theokrat_5 screens.
 */
public class Theokrat_ch extends BaseActivity {

    public BillingHelper billing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theokrat_ch);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Once this first helper is initialized, it calls processor.e() before refreshing.
        billing = new BillingHelper(this);
        if (billing.isBillingAvailable()) {
            billing.initialize();
            // These lambdas call refreshBilling, which reads the billing field at call time. After
            // the reassignment below they act on the second helper.
            billing.onInitialized = () -> {
                billing.processor.e();
                refreshBilling();
            };
            billing.onUpdated = () -> refreshBilling();
        }

        //Повторная инициализация биллинга
        billing = new BillingHelper(this);
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> refreshBilling();
            billing.onUpdated = () -> refreshBilling();
        } else {
            // This toast appears only when the second helper reports billing as unavailable.
            Toast.makeText(this, "Покупки недоступны на вашем устройстве", Toast.LENGTH_LONG).show();
        }
    }

    //Обновить покупки
    public final void refreshBilling() {
        // Purchases are checked only while no purchase is recorded. The boolean result of
        // isPremiumGranted is ignored here.
        if (!billing.isPremiumPurchased()) {
            //Если покупка не активирована, проверить её
            billing.isPremiumGranted();
        }
    }

    public void theo1_Click(View view) {
        Intent intent1 = new Intent(this, Theokrat_1.class);
        startActivity(intent1);

    }

    public void theo2_Click(View view) {
        Intent intent1 = new Intent(this, Theokrat_2.class);
        startActivity(intent1);

    }

    public void Theokrat_3_Click(View view) {
        Intent intent = new Intent(this, Theokrat_3.class);
        startActivity(intent);
    }

    public void Theokrat_4_Click(View view) {
        Intent intent = new Intent(this, Theokrat_4.class);
        startActivity(intent);
    }

    public void Theokrat_5_Click(View view) {
        Intent intent = new Intent(this, Theokrat_5.class);
        startActivity(intent);
    }
}
