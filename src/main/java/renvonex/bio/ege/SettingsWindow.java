/*
 * Shows a switch bound to the application's dark-mode setting. It starts from the stored value,
 * and each toggle saves the new value and recreates the screen.
 */
package renvonex.bio.ege;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import app.core.base.BaseActivity;

public class SettingsWindow extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_window);
        Switch sw = findViewById(R.id.dark_mode_switch);
        sw.setChecked(MainApplication.instance.getDarkMode());
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MainApplication.instance.setDarkMode(isChecked);
                // recreate() rebuilds this activity, so its views are created anew after the
                // setting has been stored.
                recreate();
            }
        });
    }
}
