/*
 * Shows the activity_t_39 layout, locked to portrait orientation.
 */
package renvonex.bio.ege.Theory;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import renvonex.bio.ege.R;

import app.core.base.BaseActivity;

public class T_39 extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first: BaseActivity sets the theme before setContentView inflates the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_39);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
