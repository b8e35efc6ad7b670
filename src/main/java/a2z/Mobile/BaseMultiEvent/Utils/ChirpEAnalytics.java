package a2z.Mobile.BaseMultiEvent.Utils;

import a2z.Mobile.BaseMultiEvent.base.A2zApplication;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ChirpE analytics service: there is no analytics server here, so each event is written to the log.
 */
public class ChirpEAnalytics {

    public static void trackAnalyticsEvent(Context context, String screen, String referrer, String category, String action, String label) {
        Log.i("ChirpEAnalytics", "screen=" + screen + " referrer=" + referrer + " category=" + category + " action=" + action + " label=" + label);
        A2zApplication.getApp().setReferrer(screen);
    }
}
