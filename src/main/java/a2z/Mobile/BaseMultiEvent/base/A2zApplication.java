package a2z.Mobile.BaseMultiEvent.base;

import a2z.Mobile.BaseMultiEvent.Classes.ChirpEDataHandler;

import android.app.Application;

import java.util.HashMap;

public class A2zApplication extends Application {

    /** Local broadcast sent when the event data has been updated. */
    public static final String ACTION_DATA_UPDATED = "a2z.Mobile.BaseMultiEvent.DATA_UPDATED";

    private static A2zApplication app;
    private final HashMap<String, ChirpEDataHandler> dataHandlers = new HashMap<String, ChirpEDataHandler>();
    private String referrer = "";

    public static A2zApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /** The screen last reported to ChirpEAnalytics. */
    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /** One handler per event database, kept for the app's life. */
    public ChirpEDataHandler getChirpEDataHandler(String dbName) {
        ChirpEDataHandler handler = dataHandlers.get(dbName);
        if (handler == null) {
            handler = new ChirpEDataHandler(this, dbName);
            dataHandlers.put(dbName, handler);
        }
        return handler;
    }
}
