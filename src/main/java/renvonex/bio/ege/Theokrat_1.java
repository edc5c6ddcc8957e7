/*
 * Shows a portrait screen of biology theory sections whose titles and HTML-formatted bodies sit in
 * two parallel arrays, handing them to Theokrat_ch together with a billing helper. onCreate
 * creates the billing helper first, because the section list receives it along with the callback
 * that opens the premium dialog. That dialog's Activate button starts a purchase through the same
 * helper, and requestPremium is passed to the billing connection as its callback.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

public class Theokrat_1 extends BaseActivity
{
        public ArrayAdapter<String> adapter;

        public BillingHelper premiumGate;

        public String[] sections = {"Строение клетки", "Деление клетки"};
        /**
         * Entries match sections by index, so both arrays must keep the same length and order.
         */
        public String[] contents = {
                "<b>Строение клетки</b><br>Раздел о строении клетки.",
                "<b>Деление клетки</b><br>Раздел о делении клетки."
        };

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_theokrat);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                // Must run before listSections, because the resulting helper is passed to it.
                premiumGate = Theokrat_ch.connectBilling(this, this::requestPremium);

                adapter = Theokrat_ch.listSections(this, premiumGate, sections, contents, this::showPremiumDialog);
        }

        public void showPremiumDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so the dialog closes only through one of its two buttons.
		builder.setCancelable(false);
		builder.setTitle("");
		builder.setMessage("Эта тема доступна после активаци премиум доступа.\n\n" +
                "Активируй премиум сейчас! Тебе станут доступны:\n" +
                " - весь теоретический материал для подготовки к ЕГЭ\n - разборы всех заданий\n"+
                "- тестирование, максимально приближенное к реальному\n - доступ в онлайн чат для общения и помощи\n\n" +
                "Стоимость всего 99 рублей, никаких подписок и повторных платежей!");
		builder.setPositiveButton("Активировать", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				premiumGate.purchasePremium(Theokrat_1.this);
			}
		});
		// The empty listener just lets the dialog close with no further action.
		builder.setNegativeButton("Позже", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.show();
	}

        // Starts the premium request unless premium is already active.
        public final void requestPremium() {
                if (!premiumGate.isPremiumPurchased()) {
                        premiumGate.processor.e();
                }
        }

}
