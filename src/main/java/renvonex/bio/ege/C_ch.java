/*
 * Shows a portrait-locked menu that applies the Roboto Regular font from assets to four text
 * views, and opens a different topic activity from each of four click handlers. The handlers have
 * the public void (View) signature that android:onClick attributes in a layout bind to.
 */
package renvonex.bio.ege;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.base.BaseActivity;

public class C_ch extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_ch);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The font path is relative to the assets folder; createFromAsset throws if no file is
        // found there, which would crash onCreate before any view is styled.
        Typeface tp= Typeface.createFromAsset(this.getAssets(),"fonts/Roboto-Regular.ttf");
        TextView textView0=findViewById(R.id.textView0);
        TextView textView1=findViewById(R.id.textView1);
        TextView textView2=findViewById(R.id.textView2);
        TextView textView3=findViewById(R.id.textView3);


        textView0.setTypeface(tp);
        textView1.setTypeface(tp);
        textView2.setTypeface(tp);
        textView3.setTypeface(tp);
    }

    public void botanic_Click(View view) {
        Intent intent = new Intent(this, C_botan.class);
        startActivity(intent);
    }



    public void primznan_Click(View view) {
        Intent intent = new Intent(this, C_primznan.class);
        startActivity(intent);
    }

    public void chelimnog_Click(View view) {
        Intent intent = new Intent(this, C_chelimnog.class);
        startActivity(intent);
    }

    public void evolution_Click(View view) {
        Intent intent = new Intent(this, C_evolzakon.class);
        startActivity(intent);
    }
}
