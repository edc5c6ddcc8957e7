/*
 * Loads a web page into a WebView with JavaScript and file access turned on, and on first launch
 * shows a one-time notice dialog. A boolean read from preferences in loadState decides whether the
 * notice appears. Pressing the dialog's only button calls saveState, which stores the flag so
 * later launches skip the notice. The nested WebViewClient closes a progress dialog once a page
 * finishes loading.
 */
package renvonex.bio.ege;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.base.BaseActivity;

public class Wikium extends BaseActivity {
    public WebView webView;
    public WebSettings webSettings;

    public SharedPreferences prefs;
    /**
     * True once the notice has been shown and saved. While it is false, which is the default,
     * onCreate shows the dialog.
     */
    public boolean adbCountChecked =false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wikium);


        webView = findViewById(R.id.webView);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        // включаем доступ к данным в webview
        webSettings.setAllowFileAccess(true);


        // ставим наш переопределенный класс с прогрессбаром
        webView.setWebViewClient(new ProgressWebViewClient());

        // указываем адрес
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.loadUrl("https://edugrampromo.com?rid=YOUR_REFERRAL_ID");


        // Объект для хранения настроечных ключ-значений счетчика ADB!
        prefs = getSharedPreferences("settingscheckWiki", MODE_PRIVATE);
        // loadState must run before this check because it overwrites the flag with the stored
        // value, keeping the current false when the key is absent.
        loadState();
        if (!adbCountChecked) {
            // Set before the dialog opens, so the saveState call from its button writes true.
            adbCountChecked =true;
            showWarningDialog();
        }
    }

    // загрузка состояния
    public void loadState() {
        // Объект для хранения настроечных ключ-значений счетчика ADB!
        prefs = getPreferences(MODE_PRIVATE);
        // loadState replaces the prefs object assigned in onCreate, and saveState writes through
        // this same object, so reads and writes use one store.
        adbCountChecked = prefs.getBoolean("adbcountcheckWiki", adbCountChecked);
    }

    // cохранение состояния
    public void saveState() {
        // Объект редактирования счетчика ADB prefs!
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("adbcountcheckWiki", adbCountChecked);
        editor.apply();
    }
    public void showWarningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Wikium.this);
        // The dialog cannot be cancelled, so it closes only through the positive button, the one
        // path that saves the flag. If the screen is left before that, nothing is saved and the
        // notice appears again on the next launch.
        builder.setCancelable(false);
        builder.setTitle("Братюня!");
        builder.setMessage("Викиум - это крутые тренажеры для мозгов. Тут ты можешь прокачать свои внимание, мышление и логику, все это в игровой форме и бесплатно.\n\n" +
                "Если есть желание - зарегайся через почту плиз и подтверди ее. У тебя статистика будет сохраняться, а нам бонус придет. Заранее спасибо. Сообщение это больше никогда не покажем.");
        builder.setPositiveButton("Далее",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        saveState(); // Сохраняем состояние! (диалог показан!)

                    }
                });
        builder.show();
    }

    // класс для переопределения
    public class ProgressWebViewClient extends WebViewClient {

        public ProgressDialog progressDialog;

        @Override
        public void onPageFinished(WebView view, String url) {
            // если диалог показан, то закрываем
            try {
                // Dismisses the dialog only if it is still on screen, then drops the reference.
                // Any exception raised here is printed and swallowed, so page loading carries on.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
