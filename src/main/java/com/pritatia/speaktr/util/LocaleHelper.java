package com.pritatia.speaktr.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the app language ("en" or "ar") in the default preferences and applies it to the
 * resources' configuration.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "selected_language";

    /**
     * The context to attach, configured for the kept language.
     */
    public static Context onAttach(Context context) {
        return context.createConfigurationContext(configurationFor(context, getLanguage(context)));
    }

    /**
     * The kept language code, or the device's language when none was chosen.
     */
    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static void setLocale(Context context, String lang) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, lang).apply();
        Locale.setDefault(new Locale(lang));
        Resources resources = context.getResources();
        resources.updateConfiguration(configurationFor(context, lang), resources.getDisplayMetrics());
    }

    /**
     * The code of a language given by its name, in its own language or in English, as
     * R.array.languages lists it; the name itself when no language has it.
     */
    public static String getISO3(String name) {
        for (String code : Locale.getISOLanguages()) {
            Locale locale = new Locale(code);
            if (name.equalsIgnoreCase(locale.getDisplayLanguage(locale))
                    || name.equalsIgnoreCase(locale.getDisplayLanguage(Locale.ENGLISH))) {
                return code;
            }
        }
        return name;
    }

    private static Configuration configurationFor(Context context, String lang) {
        Locale locale = new Locale(lang);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return configuration;
    }
}
