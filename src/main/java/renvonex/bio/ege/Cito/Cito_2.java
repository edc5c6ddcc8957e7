/*
 * Screen that inflates the fixed layout activity_cito_2 and locks itself to portrait orientation;
 * it keeps no state and handles no input.
 */
package renvonex.bio.ege.Cito;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import renvonex.bio.ege.R;

import app.core.base.BaseActivity;

public class Cito_2 extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cito_2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
