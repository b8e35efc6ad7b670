package a2z.Mobile.BaseMultiEvent.Classes;

import android.util.Log;

/**
 * Stand-in for Google Analytics: there is no analytics server here, so each event is written to the log.
 */
public class ChirpEGoogleAnalytics {

    public static void sendEvent(String screen, String category, String action, long value, long itemId, long subItemId, String label) {
        Log.i("ChirpEGoogleAnalytics", "screen=" + screen + " category=" + category + " action=" + action + " value=" + value
                + " itemId=" + itemId + " subItemId=" + subItemId + " label=" + label);
    }
}
