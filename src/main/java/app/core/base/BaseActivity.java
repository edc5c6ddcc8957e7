package app.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import renvonex.bio.ege.MainApplication;
import renvonex.bio.ege.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The one base of every screen: Calligraphy's wrapper gives its views the default font that
 * MainActivity configures, and the stored dark-mode setting picks the theme.
 */
public class BaseActivity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so a recreate() after the setting changes shows the new theme.
        setTheme(MainApplication.instance.getDarkMode() ? R.style.AppTheme_Dark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }
}
