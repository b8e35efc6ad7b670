/*
 * Loads the event data into the app's database, then runs the launcher activity, printing its
 * title and list rows and saving a picture of its screen. loadEvent is shared with AppTest. It
 * sets currentEventID to event1 so that ChirpEDataHandler.current() resolves to the same database
 * it fills.
 */
package a2z.Mobile.BaseMultiEvent;

import a2z.Mobile.BaseMultiEvent.base.A2zApplication;
import a2z.Mobile.BaseMultiEvent.planner.PlannerActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/** The host's part: stands in for the event download with stubs/event.sql, then starts the launcher activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void loadEvent() throws Exception {
        A2zApplication app = A2zApplication.getApp();
        // commit() writes synchronously, so the setting is in place before any database lookup.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("currentEventID", "event1").commit();
        // execSQL runs a single statement, so the script is split on every semicolon and each
        // piece is run alone. The script must hold no semicolon inside a value, and blank pieces,
        // such as the one after the last semicolon, are skipped.
        for (String sql : new String(Files.readAllBytes(Paths.get("stubs/event.sql")), "UTF-8").split(";")) {
            if (!sql.trim().isEmpty()) {
                app.getChirpEDataHandler("event1").getWritableDatabase().execSQL(sql);
            }
        }
    }

    @Test
    public void start() throws Exception {
        loadEvent();
        PlannerActivity activity = Robolectric.setupActivity(PlannerActivity.class);
        // Runs posted work such as the fragment transaction, so the list is filled before it is
        // read.
        shadowOf(activity.getMainLooper()).idle();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        ListView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("Row: " + list.getItemAtPosition(i));
        }
        // Drawing the decor view into a bitmap gives real pixels only because of the native
        // graphics mode set on this class.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
        System.out.println("Screen: target/start.png");
    }
}
