package com.evsalia.rbth.other;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.evsalia.rbth.R;
import com.evsalia.rbth.other.di.AppComponent;
import com.evsalia.rbth.other.di.AppModule;
import com.evsalia.rbth.other.di.DaggerAppComponent;

import java.util.Locale;

/**
 * Builds the component once, and keeps the chosen edition and the web text zoom in the default
 * preferences.
 */
public class App extends Application {
    private static final String PREF_EDITION = "edition";
    private static final String PREF_TEXT_ZOOM = "web_view_text_zoom";

    private static App instance;
    private static AppComponent component;

    public static AppComponent getComponent() {
        return component;
    }

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    /**
     * For the code that has no context, such as the model.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        setLocale(getEdition());
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * The stored edition code, or the first of editions_code until one is picked.
     */
    public String getEdition() {
        return getPreferences().getString(PREF_EDITION, getResources().getStringArray(R.array.editions_code)[0]);
    }

    public void setLocale(String code) {
        getPreferences().edit().putString(PREF_EDITION, code).apply();
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * The current edition's site: a listing's href appended to it gives that listing's page.
     */
    public String getBaseUrlForWebView() {
        return getString(R.string.server_url) + getEdition();
    }

    public void changeTextSize(int size) {
        getPreferences().edit().putInt(PREF_TEXT_ZOOM, size).apply();
    }

    public int getTextSize() {
        return getPreferences().getInt(PREF_TEXT_ZOOM, 100);
    }
}
