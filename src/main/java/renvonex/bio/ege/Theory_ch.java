/*
 * Portrait menu of theory topics, where each handler starts its topic's screen. Topics 1–11,
 * 13–15, 28, 34 and 35 open directly. Every other topic handler checks the stored purchase, then
 * isPremiumGranted, and otherwise shows the activation dialog, whose positive button calls
 * billing.purchasePremium. onCreate runs refreshBilling from both the onInitialized and the
 * onUpdated callbacks. Unlike Theokrat_ch, no toast appears when billing is unavailable.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import renvonex.bio.ege.Theory.T_1;
import renvonex.bio.ege.Theory.T_10;
import renvonex.bio.ege.Theory.T_11;
import renvonex.bio.ege.Theory.T_13;
import renvonex.bio.ege.Theory.T_14;
import renvonex.bio.ege.Theory.T_15;
import renvonex.bio.ege.Theory.T_16;
import renvonex.bio.ege.Theory.T_17;
import renvonex.bio.ege.Theory.T_18;
import renvonex.bio.ege.Theory.T_19;
import renvonex.bio.ege.Theory.T_2;
import renvonex.bio.ege.Theory.T_20;
import renvonex.bio.ege.Theory.T_21;
import renvonex.bio.ege.Theory.T_22;
import renvonex.bio.ege.Theory.T_23;
import renvonex.bio.ege.Theory.T_24;
import renvonex.bio.ege.Theory.T_25;
import renvonex.bio.ege.Theory.T_26;
import renvonex.bio.ege.Theory.T_27;
import renvonex.bio.ege.Theory.T_28;
import renvonex.bio.ege.Theory.T_29;
import renvonex.bio.ege.Theory.T_3;
import renvonex.bio.ege.Theory.T_30;
import renvonex.bio.ege.Theory.T_31;
import renvonex.bio.ege.Theory.T_32;
import renvonex.bio.ege.Theory.T_33;
import renvonex.bio.ege.Theory.T_34;
import renvonex.bio.ege.Theory.T_35;
import renvonex.bio.ege.Theory.T_36;
import renvonex.bio.ege.Theory.T_37;
import renvonex.bio.ege.Theory.T_38;
import renvonex.bio.ege.Theory.T_39;
import renvonex.bio.ege.Theory.T_4;
import renvonex.bio.ege.Theory.T_40;
import renvonex.bio.ege.Theory.T_41;
import renvonex.bio.ege.Theory.T_42;
import renvonex.bio.ege.Theory.T_43;
import renvonex.bio.ege.Theory.T_44;
import renvonex.bio.ege.Theory.T_5;
import renvonex.bio.ege.Theory.T_6;
import renvonex.bio.ege.Theory.T_7;
import renvonex.bio.ege.Theory.T_8;
import renvonex.bio.ege.Theory.T_9;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

public class Theory_ch extends BaseActivity {

    /**
     * Assigned in onCreate, and read by every gated click handler and by the activation dialog.
     */
    public BillingHelper billing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_ch);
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
        // If billing is unavailable, the helper stays uninitialized and without callbacks, and no
        // message tells the user.
        if (billing.isBillingAvailable()) {
            billing.initialize();
            billing.onInitialized = () -> refreshBilling();
            billing.onUpdated = () -> refreshBilling();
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

    // Оповещение о премиум доступе
    public void showActivationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Theory_ch.this);
        // The dialog is not cancellable, so only "Активировать" or "Позже" closes it.
        builder.setCancelable(false);
        builder.setTitle("");

        // The message is shown as plain text; each \n\n pair leaves a blank line between the
        // intro, the feature list and the price line.
        String alertMessage = "Эта тема доступна после активаци премиум доступа.\n\nАктивируй премиум сейчас! Тебе станут доступны:\n" +
                " - весь теоретический материал для подготовки к ЕГЭ\n" +
                " - разборы всех заданий\n" +
                "- тестирование, максимально приближенное к реальному\n" +
                " - доступ в онлайн чат для общения и помощи\n\n" +
                "Стоимость всего 99 рублей, никаких подписок и повторных платежей!";

        builder.setMessage(alertMessage);
        builder.setPositiveButton("Активировать", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                billing.purchasePremium(Theory_ch.this);
            }
        });

        // The empty handler still closes the dialog, because AlertDialog buttons dismiss it after
        // their listener runs.
        builder.setNegativeButton("Позже", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    /**
     * Free topics open at once, with no billing call.
     */
    public void t_1_Click(View view) { startActivity(new Intent(this, T_1.class)); }

    public void t_2_Click(View view) { startActivity(new Intent(this, T_2.class)); }

    public void t_3_Click(View view) { startActivity(new Intent(this, T_3.class)); }

    public void t_4_Click(View view) { startActivity(new Intent(this, T_4.class)); }

    public void t_5_Click(View view) { startActivity(new Intent(this, T_5.class)); }

    public void t_6_Click(View view) { startActivity(new Intent(this, T_6.class)); }

    public void t_7_Click(View view) { startActivity(new Intent(this, T_7.class)); }

    public void t_8_Click(View view) { startActivity(new Intent(this, T_8.class)); }

    public void t_9_Click(View view) { startActivity(new Intent(this, T_9.class)); }

    public void t_10_Click(View view) { startActivity(new Intent(this, T_10.class)); }

    public void t_11_Click(View view) { startActivity(new Intent(this, T_11.class)); }

    public void t_13_Click(View view) { startActivity(new Intent(this, T_13.class)); }

    public void t_14_Click(View view) { startActivity(new Intent(this, T_14.class)); }

    public void t_15_Click(View view) { startActivity(new Intent(this, T_15.class)); }

    /**
     * Gated topic. The stored purchase flag is tried first. If it is not set, isPremiumGranted
     * decides, and the activation dialog appears only when both find nothing.
     */
    public void t_16_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_16.class));
        } else {
            // Example: with no stored purchase but isPremiumGranted true, T_16 still opens; with
            // both false, the dialog shows and nothing starts.
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_16.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Gated like t_16: the stored purchase flag is read first, and isPremiumGranted is asked only
     * when that flag is false.
     */
    public void t_17_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_17.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_17.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Both successful branches start T_18. The nesting only decides which check runs, and when
     * both are false the activation dialog takes the place of the launch.
     */
    public void t_18_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_18.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_18.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Every tap asks billing again, since this activity keeps no result of its own between clicks.
     */
    public void t_19_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_19.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_19.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Unlike in refreshBilling, the boolean from isPremiumGranted decides the outcome here: true
     * opens T_20, false shows the dialog.
     */
    public void t_20_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_20.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_20.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Once the dialog appears, nothing in this handler opens T_21 afterwards; even after a
     * purchase from the dialog, the topic needs another tap.
     */
    public void t_21_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_21.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_21.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * With the purchase flag true, T_22 opens and isPremiumGranted is never called.
     */
    public void t_22_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_22.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_22.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * With no purchase stored and no grant, the tap only shows the dialog, and T_23 is never
     * started.
     */
    public void t_23_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_23.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_23.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * T_24 is started on top of this menu, so leaving it returns here.
     */
    public void t_24_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_24.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_24.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Relies on the billing field assigned in onCreate.
     */
    public void t_25_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_25.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_25.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * The dialog this may show cannot be closed with Back, so the user must choose "Активировать"
     * or "Позже" before returning to the list.
     */
    public void t_26_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_26.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_26.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Last of the gated run from 16 to 27; topic 28 below opens free.
     */
    public void t_27_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_27.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_27.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * A free topic between gated ones, opened without consulting billing.
     */
    public void t_28_Click(View view) { startActivity(new Intent(this, T_28.class)); }

    /**
     * Starts the second gated run, 29 to 33, with the same two-step check.
     */
    public void t_29_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_29.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_29.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * isPremiumGranted is reached only through the else branch, so a stored purchase spares that
     * call.
     */
    public void t_30_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_30.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_30.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * The activation dialog is the only outcome that does not open T_31.
     */
    public void t_31_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_31.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_31.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Same nested check; each call's result is used directly and not stored.
     */
    public void t_32_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_32.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_32.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Ends the 29–33 run; topics 34 and 35 below skip the check.
     */
    public void t_33_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_33.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_33.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Free topic: there is no billing call, so it opens even when billing is unavailable.
     */
    public void t_34_Click(View view) { startActivity(new Intent(this, T_34.class)); }

    /**
     * Also free; the gated run resumes at 36.
     */
    public void t_35_Click(View view) { startActivity(new Intent(this, T_35.class)); }

    /**
     * First of the last gated run, 36 to 44.
     */
    public void t_36_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_36.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_36.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Tapping "Позже" returns to this menu with T_37 not started.
     */
    public void t_37_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_37.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_37.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * When isPremiumPurchased is true, T_38 opens at once and the grant check is skipped.
     */
    public void t_38_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_38.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_38.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Each tap runs both checks again, so an earlier refusal does not block a later open.
     */
    public void t_39_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_39.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_39.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * The Intent carries no extras; T_40 receives only its class.
     */
    public void t_40_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_40.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_40.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Shows the same activation dialog as every other gated topic; its message does not name T_41.
     */
    public void t_41_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_41.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_41.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * If neither check passes, the dialog appears and T_42 stays closed.
     */
    public void t_42_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_42.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_42.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Either passing check leads to the same launch of T_43.
     */
    public void t_43_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_43.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_43.class));
            } else {
                showActivationDialog();
            }
        }
    }

    /**
     * Last handler; like the other gated ones, it depends on the billing helper created in
     * onCreate.
     */
    public void t_44_Click(View view) {
        if (billing.isPremiumPurchased()) {
            startActivity(new Intent(this, T_44.class));
        } else {
            if (billing.isPremiumGranted()) {
                startActivity(new Intent(this, T_44.class));
            } else {
                showActivationDialog();
            }
        }
    }
}
