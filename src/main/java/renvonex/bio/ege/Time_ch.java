/*
 * Shows twenty topics in a portrait list, and a tap opens Time_sh with the tapped topic's string
 * as the "name" extra. Access depends on premium status from BillingHelper, which is checked on
 * every tap. Without premium, only topics #1 to #7 open, and the others show a dialog whose button
 * starts the purchase. When billing is available, the helper's initialized and updated callbacks
 * call refreshAccess.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import java.util.Arrays;
import java.util.List;

public class Time_ch extends BaseActivity {
    /**
     * onCreate assigns this field twice. The click handler and the purchase dialog use the second
     * instance.
     */
    public BillingHelper billing;
    /**
     * Each entry starts and ends with a newline. The click handler compares these exact strings
     * and passes them on as "name", so any change to a title needs the matching change there.
     */
    public String[] topics = {"\n#1 Биологические термины и понятия\n",
            "\n#2 Биология как наука. Методы научного познания. Уровни организации живого\n",
            "\n#3 Генетическая информация в клетке\n",
            "\n#4 Клетка как биологическая система\n",
            "\n#5 Клетка, её жизненный цикл\n",
            "\n#6 Скрещивание\n",
            "\n#7 Генетические закономерности\n",
            "\n#8 Воспроизведение организмов. Селекция\n",
            "\n#9 Многообразие организмов (множественный\u0306 выбор)\n",
            "\n#10 Многообразие организмов. Бактерии, грибы, растения, животные, вирусы\n",
            "\n#11 Многообразие организмов. Основные систематические категории\n",
            "\n#12 Организм человека\n",
            "\n#13 Организм человека (установление соответствия)\n",
            "\n#14 Организм человека (установление последовательности)\n",
            "\n#15 Эволюция живой природы\n",
            "\n#16 Эволюция живой природы (установление соответствия)\n",
            "\n#17 Экосистемы и присущие им закономерности\n",
            "\n#18 Среды жизни. Биосфера\n",
            "\n#19 Общебиологические закономерности\n",
            "\n#20 Человек и его здоровье\n"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praktik_ch);
        billing = new BillingHelper(this);
        if (billing.isBillingAvailable()) {
            billing.initialize();

            billing.onInitialized = () -> {
                billing.processor.e();
                refreshAccess();
            };

            billing.onUpdated = () -> {
                refreshAccess();
            };
        }

        // This replaces the first helper. Only this branch shows the toast when purchases are
        // unavailable.
        billing = new BillingHelper(this);
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> { refreshAccess(); };
            billing.onUpdated = () -> { refreshAccess(); };
        } else {
            // In this case no callbacks are set, but each tap still queries premium status
            // directly.
            Toast.makeText(this, "Покупки недоступны на вашем устройстве", Toast.LENGTH_SHORT).show();
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((ListView) findViewById(R.id.listView)).setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
            {
                Intent razd;
                // Arrays.asList wraps the topics array, so the item is one of the strings above,
                // at the same position as pos.
                String dataFromListView = (String)parent.getAdapter().getItem(pos);

                // isPremiumGranted runs only when isPremiumPurchased is false, and its result alone
                // decides access for this tap.
                System.out.println("======================= " + dataFromListView);

                // Without premium only the first seven topics can be opened
                if (!(billing.isPremiumPurchased() || billing.isPremiumGranted())) {
                    // == compares references. The entries in topics and these literals are
                    // identical compile-time constants, which Java interns, so a tapped entry
                    // matches the same object. For example, "#3" opens Time_sh and "#8" goes to
                    // showPremiumDialog.
                    if ( (dataFromListView == "\n#1 Биологические термины и понятия\n")
                            || (dataFromListView == "\n#2 Биология как наука. Методы научного познания. Уровни организации живого\n")
                            || (dataFromListView == "\n#3 Генетическая информация в клетке\n") || (dataFromListView == "\n#4 Клетка как биологическая система\n")
                            || (dataFromListView == "\n#5 Клетка, её жизненный цикл\n") || (dataFromListView == "\n#6 Скрещивание\n")
                            || (dataFromListView == "\n#7 Генетические закономерности\n")){
                        razd = new Intent(Time_ch.this, Time_sh.class);
                    } else {
                        showPremiumDialog();
                        // Returning here skips the intent, so a locked topic opens nothing.
                        return;
                    }
                } else {
                    razd = new Intent(Time_ch.this, Time_sh.class);
                }


                // The full title, newlines included, goes to Time_sh as "name".
                razd.putExtra("name",dataFromListView);
                startActivity(razd);
            }
        });


        // The list view wraps the array in its original order, so list position pos always matches
        // topics[pos].
        List<String> topicsList = Arrays.asList(topics);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_list_item_1,
                android.R.id.text1, topicsList
        );
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
    }

    /**
     * Builds a purchase prompt that cannot be cancelled. "Активировать" calls purchasePremium for
     * this activity, and "Позже" only closes the dialog.
     */
    public void showPremiumDialog() {
        AlertDialog.Builder build = new AlertDialog.Builder(Time_ch.this);

        // Сообщение
        build.setCancelable(false).setTitle("").setMessage("Эта тема доступна после активаци премиум доступа.\n\nАктивируй премиум сейчас! Тебе станут доступны:\n - весь теоретический материал для подготовки к ЕГЭ\n - разборы всех заданий\n- тестирование, максимально приближенное к реальному\n - доступ в онлайн чат для общения и помощи\n\nСтоимость всего 99 рублей, никаких подписок и повторных платежей!");
        build.setPositiveButton("Активировать", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing is unlocked here. The next tap on a topic checks premium status again.
                billing.purchasePremium(Time_ch.this);
            }
        });

        build.setNegativeButton("Позже", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });

        build.show();
    }
    /**
     * isPremiumGranted is called only when isPremiumPurchased returns false, and its result is not
     * kept.
     */
    public final void refreshAccess() {
        if (!billing.isPremiumPurchased()) {
            billing.isPremiumGranted();
        }
    }
}
