package a2z.Mobile.BaseMultiEvent.Classes;

import android.content.Context;
import android.preference.PreferenceManager;

public class CFunctions {

    /** The value saved under key in the app's settings, or null. */
    public static String getConfig(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
