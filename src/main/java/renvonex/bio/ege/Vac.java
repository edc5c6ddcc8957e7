/*
 * Shows two HTML-formatted role descriptions, one for content makers and one for testers, and
 * opens a separate external form for each role when its button is tapped. The text is set once in
 * onCreate, and each click handler only launches a browser-style view intent, so the methods share
 * no state.
 */
package renvonex.bio.ege;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.core.base.BaseActivity;

public class Vac extends BaseActivity {

    public TextView contentMakerView, testerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vac);
        // Portrait is requested after the layout is set, so this screen always shows in portrait
        // whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Both views must exist in activity_vac with these ids, or the setText calls below throw a
        // NullPointerException.
        contentMakerView = findViewById(R.id.textView1);
        testerView = findViewById(R.id.textView2);

        // Html.fromHtml turns tags such as b, p and br into styled spans, so the view shows bold
        // headings and line breaks instead of raw markup.
        contentMakerView.setText(Html.fromHtml("<p style=\"text-align: center;\"><b>Контент-мейкер</b></p><br> " +
                "<b>Обязанности:</b><br> - следить за актуальностью контента в приложениях;<br> " +
                "- обновлять сущестующий материал;<br> - создавать новый материал.<br><br> " +
                "<b>Требования:</b><br> - проживание на территории РФ;<br> " +
                "- грамотная устная и письменная речь;<br> - возможность уделять работе 3-5 часов в неделю;<br> " +
                "- желание не только заработать, но в первую очередь помочь выпускникам.<br><br> " +
                "<b>Условия:</b><br> - свободный график;<br> - полностью удаленная работа;<br> " +
                "- общение через телеграм, скайп;<br> - уровень ЗП зависит от количества предметов.<br><br>" +
                    "Если ты хочешь стать частью большой команды, создавать что-то новое и делать нечто действительно полезное - заполняй анкету, мы обязательно свяжемся с тобой!"));

        // Has the same markup layout as the first description, with a different title, duties and
        // pay basis.
        testerView.setText(Html.fromHtml("<p style=\"text-align: center;\"><b>Тестировщик</b></p><br> " +
                "<b>Обязанности:</b><br> - регулярно проверять приложение на предмет багов и опечаток;<br> " +
                "- придумывать и предлагать новые решения в UX/UI;<br> - сообщать о наличии новых ошибок.<br><br> " +
                "<b>Требования:</b><br> - проживание на территории РФ;<br> " +
                "- грамотная устная и письменная речь;<br> - возможность уделять работе 3-5 часов в неделю;<br> " +
                "- желание не только заработать, но в первую очередь помочь выпускникам.<br><br> " +
                "<b>Условия:</b><br> - свободный график;<br> - полностью удаленная работа;<br> " +
                "- общение через телеграм, скайп;<br> - уровень ЗП зависит от количества приложений.<br><br>" +
                "Если ты хочешь стать частью большой команды, создавать что-то новое и делать нечто действительно полезное - заполняй анкету, мы обязательно свяжемся с тобой!"));


    }
    /**
     * The View parameter matches the signature Android needs for a layout onClick attribute. The
     * form URI is handed to whatever app handles ACTION_VIEW.
     */
    public void silka1_Click(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/e/YOUR_CONTENT_MAKER_FORM_ID/viewform?usp=sf_link"));
        startActivity(intent);
    }

    /**
     * Works like silka1_Click but opens the tester form.
     */
    public void silka2_Click(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/e/YOUR_TESTER_FORM_ID/viewform?usp=sf_link"));
        startActivity(intent);
    }
}
