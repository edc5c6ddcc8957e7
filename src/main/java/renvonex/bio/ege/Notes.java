/*
 * Shows the activity_notes layout, locked to portrait.
 */
package renvonex.bio.ege;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import app.core.base.BaseActivity;

public class Notes extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first: BaseActivity sets the theme before setContentView inflates the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
