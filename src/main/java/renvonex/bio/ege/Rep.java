/*
 * Hosts a portrait-only WebView with JavaScript enabled that loads a fixed page, keeps link
 * navigation inside the view and lets Back walk its history before closing the screen. Two button
 * handlers sit beside it. One opens a dialog offering to compose an email through a chooser of
 * mail apps, and the other opens an external link in whatever app handles it.
 */
package renvonex.bio.ege;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.base.BaseActivity;

public class Rep extends BaseActivity {

    public WebView webView;

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history. Only when there is nothing left to
        // go back to does the screen itself close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void add_Click(View view) { showPostAdDialog(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rep);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        webView = findViewById(R.id.webView);
        // Without a client, link taps would be handed to an outside browser; the inner class loads
        // each link in this same view instead.
        webView.setWebViewClient(new InAppWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.loadUrl("https://telegra.ph/Repetitory-testovyj-prosmotr-09-26-2");
    }

    // Webview - это InApp приложение => переход по ссылкам внутри приложения
    public class InAppWebViewClient extends WebViewClient {
        /**
         * The platform calls this overload only from API 24 on.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            // Returning true tells the WebView the request is handled, because loadUrl above has
            // already started it.
            return true;
        }
    }

    public void showPostAdDialog() {
        AlertDialog.Builder post_ad_builder = new AlertDialog.Builder(Rep.this);
        // The dialog is not cancellable, so it closes only through "Написать" or "Назад".
        post_ad_builder.setCancelable(false);
        post_ad_builder.setTitle("Разместить объявление");
        post_ad_builder.setMessage("Чтобы узнать подробности, напиши на почту contact@mail.example с пометкой 'Репетитор'.");
        post_ad_builder.setPositiveButton("Написать", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // An ACTION_SENDTO intent with a mailto URI matches only email apps, and the
                // chooser lets the user pick one of them.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","contact@mail.example", null));

                startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));

            }
        });

        post_ad_builder.setNegativeButton("Назад", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });

        post_ad_builder.show();
    }

    public void reprekl_Click(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://ad.admitad.com/g/AFFILIATE_ID/?ulp=https%3A%2F%2Frepetitor.ru%2Frepetitors%2Fbiologiya%2Fege-olimpiady")));
    }
}
