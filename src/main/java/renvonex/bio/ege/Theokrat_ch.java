/*
 * Portrait menu for five topic screens, each opened by its own click handler with no purchase
 * check. onCreate builds the billing helper that refreshBilling reads, and the helper's
 * onInitialized and onUpdated callbacks run refreshBilling. Two static helpers serve other
 * screens: connectBilling builds a helper the same way, and listSections fills a list whose rows
 * open Krs_sh, with every row except the first gated on premium.
 */
package renvonex.bio.ege;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

public class Theokrat_ch extends BaseActivity {

    public BillingHelper billing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theokrat_ch);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        billing = new BillingHelper(this);
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> {
                billing.processor.e();
                refreshBilling();
            };
            billing.onUpdated = () -> refreshBilling();
        }

        //Повторная инициализация биллинга
        billing = new BillingHelper(this);
        // If billing is unavailable, this helper is neither initialized nor given callbacks, and
        // the toast is the only sign of it.
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> refreshBilling();
            billing.onUpdated = () -> refreshBilling();
        } else {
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

    /**
     * Topic screens in this menu open straight away, whatever the billing state.
     */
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

    /**
     * Creates a Theokrat screen's billing helper. Once billing is ready, and whenever the owned
     * purchases change, refresh runs; without billing a toast says so.
     */
    public static BillingHelper connectBilling(Activity screen, Runnable refresh) {
        BillingHelper billing = new BillingHelper(screen);
        // When billing is unavailable the helper is still returned, uninitialized and without
        // callbacks, so callers always receive a non-null object.
        if (billing.isBillingAvailable()) {
            billing.initialize();
            // The same Runnable serves both events, so refresh has to tolerate running more than
            // once.
            billing.onInitialized = refresh;
            billing.onUpdated = refresh;
        } else {
            Toast.makeText(screen, "Покупки недоступны на вашем устройстве", Toast.LENGTH_LONG).show();
        }
        return billing;
    }

    /**
     * Lists a Theokrat screen's sections on its listView. The first section opens in Krs_sh for
     * everyone, another only with premium purchased or granted; otherwise the screen's premium
     * dialog shows.
     */
    public static ArrayAdapter<String> listSections(final Activity screen, final BillingHelper billing,
            final String[] sections, final String[] contents, final Runnable showPremiumDialog) {
        // sections supplies the rows. contents is read at the same position, so it needs at least
        // as many entries as sections.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(screen, android.R.layout.simple_list_item_1, android.R.id.text1, sections);
        ListView listView = screen.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Short-circuit order: row 0 never touches billing, and isPremiumGranted runs only
                // when no purchase is stored. For example, tapping row 2 with both checks false
                // runs showPremiumDialog and does not start Krs_sh.
                if (position == 0 || billing.isPremiumPurchased() || billing.isPremiumGranted()) {
                    Intent intent = new Intent(screen, Krs_sh.class);
                    // Krs_sh receives the row's title as "name" and the matching contents entry as
                    // "content".
                    intent.putExtra("name", sections[position]);
                    intent.putExtra("content", contents[position]);
                    screen.startActivity(intent);
                } else {
                    showPremiumDialog.run();
                }
            }
        });
        return adapter;
    }
}
