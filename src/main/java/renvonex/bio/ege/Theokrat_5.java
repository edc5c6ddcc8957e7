/*
 * Shows a portrait-locked screen listing two biology theory topics, and lets users buy premium
 * access to locked ones. onCreate first connects billing, then passes the billing helper, the
 * topic titles and their HTML texts, and showPremiumDialog to Theokrat_ch.listSections, which
 * builds the list's adapter. The shared premiumManager field links the list, the purchase dialog
 * and ensureAccess.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import app.core.base.BaseActivity;
import app.core.base.BillingHelper;

public class Theokrat_5 extends BaseActivity {

  public ArrayAdapter<String> adapter;
  public BillingHelper premiumManager;

  /**
   * Titles and HTML texts are handed to listSections together; entries correspond by position, so
   * edits must keep both arrays aligned.
   */
  public String[] sections = {"Эволюция", "Экология"};
  public String[] contents = {
      "<b>Эволюция</b><br>Раздел об эволюции.",
      "<b>Экология</b><br>Раздел об экологии."
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_theokrat);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    // Billing must be assigned before listSections receives it, and ensureAccess reads this field
    // when billing calls back.
    premiumManager = Theokrat_ch.connectBilling(this, this::ensureAccess);

    adapter = Theokrat_ch.listSections(this, premiumManager, sections, contents, this::showPremiumDialog);
  }

  // Offers premium access for a locked topic; the positive button starts the purchase.
  public void showPremiumDialog() {
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    // Back presses and outside taps cannot close the dialog, so users must pick one of the two
    // buttons.
    dialog.setCancelable(false);
    dialog.setTitle("");
    dialog.setMessage("Эта тема доступна после активаци премиум доступа.\n\nАктивируй премиум сейчас! Тебе станут доступны:\n - весь теоретический материал для подготовки к ЕГЭ\n - разборы всех заданий\n- тестирование, максимально приближенное к реальному\n - доступ в онлайн чат для общения и помощи\n\nСтоимость всего 99 рублей, никаких подписок и повторных платежей!");
    dialog.setPositiveButton("Активировать", new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
          premiumManager.purchasePremium(Theokrat_5.this);
        }
        
      });
    // The empty listener means "Позже" only closes the dialog.
    dialog.setNegativeButton("Позже", new DialogInterface.OnClickListener(){

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
        }

      });
    dialog.show();

  }

  /**
   * Billing is re-initialized only when it reports unavailable, so repeated callbacks leave a
   * working connection alone.
   */
  public final void ensureAccess() {
    if (!premiumManager.isBillingAvailable()) {
      premiumManager.initialize();
    }
  }


}
