/*
 * Hands out one shared AppSettings object; getThemeColor reads the theme_color resource through
 * the caller's Context on each call.
 */
package a2z.Mobile.BaseMultiEvent.Classes;

import a2z.Mobile.BaseMultiEvent.R;

import android.content.Context;

public class AppSettings {

    private static final AppSettings instance = new AppSettings();

    public static AppSettings get() {
        return instance;
    }

    public int getThemeColor(Context context) {
        return context.getResources().getColor(R.color.theme_color);
    }
}
