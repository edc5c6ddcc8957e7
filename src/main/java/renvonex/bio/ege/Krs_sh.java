/*
 * Shows a portrait screen whose title and body come from the launching intent's name and content
 * string extras, with the body rendered from HTML.
 */
package renvonex.bio.ege;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import app.core.base.BaseActivity;

public class Krs_sh extends BaseActivity {
    public TextView contentView;
    public TextView nameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_krs_sh);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        contentView = findViewById(R.id.textViewContent);
        nameView = findViewById(R.id.textViewName);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String content = intent.getStringExtra("content");

        // A missing name extra gives null, which setText shows as empty text.
        nameView.setText(name);
        contentView.setText(Html.fromHtml(content));
    }
}
