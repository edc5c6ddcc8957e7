package renvonex.bio.ege;

import android.app.Application;

/**
 * The manifest's application class. It keeps the dark-mode setting in the app's preferences, so
 * the setting lasts across launches.
 */
public class MainApplication extends Application {

    public static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public boolean getDarkMode() {
        return getSharedPreferences("app_settings", MODE_PRIVATE).getBoolean("darkMode", false);
    }

    public void setDarkMode(boolean darkMode) {
        getSharedPreferences("app_settings", MODE_PRIVATE).edit().putBoolean("darkMode", darkMode).apply();
    }
}
