/*
 * Robolectric tests that drive the app through its screens against the event data loaded before
 * each test. They cover the drawer, the expo plan, product tabs and categories, search, details,
 * and refreshes on data updates. The helpers read the action-bar title, the standard list and its
 * row texts, and count the log lines written by the analytics classes. They also start whichever
 * activity another one asked for, since Robolectric records startActivity calls instead of
 * launching them.
 */
package a2z.Mobile.BaseMultiEvent;

import a2z.Mobile.BaseMultiEvent.Classes.ChirpEDataHandler;
import a2z.Mobile.BaseMultiEvent.Classes.Product;
import a2z.Mobile.BaseMultiEvent.base.A2zApplication;
import a2z.Mobile.BaseMultiEvent.planner.PlannerActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void setUp() throws Exception {
        // This runs before each test, so every test starts from the same event data and
        // currentEventID.
        StartApp.loadEvent();
    }

    private static void dataUpdated(String sql) {
        // The database is changed first, and then the broadcast the list fragments listen for is
        // sent. Idling the main looper delivers that broadcast and its refresh before the test
        // checks the list.
        ChirpEDataHandler.current().getWritableDatabase().execSQL(sql);
        LocalBroadcastManager.getInstance(A2zApplication.getApp()).sendBroadcast(new Intent(A2zApplication.ACTION_DATA_UPDATED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity activity) {
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
    }

    private static ListView list(Activity activity) {
        // Finds the first list with this id. On the products screen that is the first pager page's
        // list, which is why categories() looks inside the second page.
        return activity.findViewById(android.R.id.list);
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            // Row text comes from each item's toString, the same text the simple_list_item_1
            // adapters show.
            rows.add(list.getItemAtPosition(i).toString());
        }
        return rows;
    }

    private static long logged(String tag, String text) {
        // Returns a count rather than a yes or no, so that tests can assert an event was logged
        // exactly once.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    /** Starts the activity that the given one asked for. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> follow(Activity from) throws Exception {
        // Takes the next recorded intent and builds that activity through setup, passing the same
        // intent so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    private static DrawerLayout drawer(Activity activity) {
        // BaseDrawerActivity puts its DrawerLayout straight into the content frame as child 0.
        // Within the DrawerLayout, child 0 is the screen and child 1 is the drawer list.
        return (DrawerLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The Products screen, opened from the launcher's drawer. */
    private static ActivityController<Activity> products() throws Exception {
        // Position 1 of the drawer list is the Products entry. The null view is accepted because
        // the drawer's click listener does not use it.
        PlannerActivity planner = Robolectric.setupActivity(PlannerActivity.class);
        ((ListView) drawer(planner).getChildAt(1)).performItemClick(null, 1, 1);
        return follow(planner);
    }

    /** The list on the pager's second page, "By Product Type". */
    private static ListView categories(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.view_pager)).getChildAt(1).findViewById(android.R.id.list);
    }

    @Test
    public void launcherDrawerOpensProducts() throws Exception {
        PlannerActivity planner = Robolectric.setupActivity(PlannerActivity.class);
        // BaseDrawerActivity turns the home button into opening the drawer, and the looper then
        // runs the open animation for a second.
        shadowOf(planner).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer(planner).computeScroll(); // Robolectric draws no frames, so the slide is stepped here
        assertTrue(drawer(planner).isDrawerVisible(GravityCompat.START));
        ((ListView) drawer(planner).getChildAt(1)).performItemClick(null, 1, 1);
        assertEquals("Products", title(follow(planner).get()));
        // The Products screen is expected to log with referrer MyExhibitors, which is the screen
        // the planner last reported through ChirpEAnalytics.
        assertEquals(1, logged("ChirpEAnalytics", "screen=ProductList referrer=MyExhibitors"));
    }

    @Test
    public void expoPlanListsPlanOpensProfileAndRefreshes() throws Exception {
        PlannerActivity planner = Robolectric.setupActivity(PlannerActivity.class);
        assertEquals("Planner (Expo Plan)", title(planner));
        // The rows follow Exhibitor.getExpoPlan, ordered by name and shown with their toString
        // text.
        assertEquals(Arrays.asList("Acme Seating\nBooth A12", "Sign Works\nBooth C03"), rows(list(planner)));
        assertEquals(1, logged("ChirpEAnalytics", "screen=MyExhibitors"));
        assertEquals(1, logged("ChirpEGoogleAnalytics", "VIEWITINERARY"));
        list(planner).performItemClick(null, 1, 1);
        assertEquals("Sign Works", title(follow(planner).get()));
        assertEquals(1, logged("ChirpEAnalytics", "screen=ExhibitorProfile referrer=ExpoPlan"));
        // Adding booth 102 must reach the open list through the broadcast, growing it from two
        // rows to three.
        dataUpdated("INSERT INTO ExpoPlan VALUES (102)");
        assertEquals(3, list(planner).getCount());
    }

    @Test
    public void productsWithTypesShowTabs() throws Exception {
        Activity activity = products().get();
        View tabs = activity.findViewById(R.id.sliding_tabs);
        ViewGroup strip = (ViewGroup) ((ViewGroup) tabs).getChildAt(0);
        assertEquals(activity.getResources().getColor(R.color.theme_color), ((ColorDrawable) tabs.getBackground()).getColor());
        assertEquals("All Products", ((TextView) strip.getChildAt(0)).getText().toString());
        // Page 0 is current at start, so setViewPager marks its tab selected.
        assertTrue(strip.getChildAt(0).isSelected());
        // Clicking the second tab moves the pager, and the page listener then selects that tab.
        strip.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());
        assertEquals(Arrays.asList("Furniture", "Lighting", "Signage"), rows(categories(activity)));
    }

    @Test
    public void productsWithoutTypesShowOnePlainList() throws Exception {
        // Deletes every product type with an id below 10. The asserts expect the screen to hide
        // the pager, build no tabs and show all four products in one list.
        ChirpEDataHandler.current().getWritableDatabase().execSQL("DELETE FROM ProductType WHERE _id < 10");
        Activity activity = products().get();
        assertEquals(View.GONE, activity.findViewById(R.id.view_pager).getVisibility());
        assertEquals(0, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0)).getChildCount());
        assertEquals(4, list(activity).getCount());
    }

    @Test
    public void categoryOpensItsProductsWithoutSearch() throws Exception {
        Activity activity = products().get();
        // Position 1 is Lighting, the second name in the sorted category list.
        categories(activity).performItemClick(null, 1, 1);
        Activity category = follow(activity).get();
        assertEquals("Lighting", title(category));
        assertEquals(Arrays.asList("LED Panel\nLighting"), rows(list(category)));
        // The SearchView's text box is absent, so this category screen is expected to have no
        // search field.
        assertNull(category.findViewById(android.support.v7.appcompat.R.id.search_src_text));
        dataUpdated("INSERT INTO Product VALUES (5, 'Lighting Desk', 'Lit desk', 1)");
        // After a type-1 product is added and the update is broadcast, this screen's rows are
        // expected to stay the same.
        assertEquals(Arrays.asList("LED Panel\nLighting"), rows(list(category)));
    }

    @Test
    public void productOpensDetails() throws Exception {
        Activity activity = products().get();
        list(activity).performItemClick(null, 0, 0);
        assertEquals("Banner Stand", title(follow(activity).get()));
    }

    @Test
    public void searchFiltersAndReportsOnce() throws Exception {
        ActivityController<Activity> controller = products();
        TextView search = controller.get().findViewById(android.support.v7.appcompat.R.id.search_src_text);
        // Each setText fires the SearchView's text listener, so every change runs doSearch at
        // once.
        search.setText("zzz");
        assertEquals("No Results Found", ShadowToast.getTextOfLatestToast());
        search.setText("panel");
        search.setText("chair");
        assertEquals(Arrays.asList("Office Chair\nFurniture"), rows(list(controller.get())));
        // Two pauses with a resume between them are expected to log the final search only once.
        controller.pause().resume().pause();
        assertEquals(1, logged("ChirpEAnalytics", "screen=ProductList?Keyword=chair"));
    }

    @Test
    public void dataUpdateRefreshesLists() throws Exception {
        Activity activity = products().get();
        dataUpdated("INSERT INTO ProductType VALUES (3, 'Audio')");
        dataUpdated("INSERT INTO Product VALUES (5, 'Speaker', 'Loud', 3)");
        // A new type and a product of that type are added, so the products list grows from four to
        // five and the categories from three to four.
        assertEquals(5, list(activity).getCount());
        assertEquals(4, categories(activity).getCount());
    }

    @Test
    public void keywordMatchesNameOrTypeName() {
        // LIKE matches without regard to ASCII case. "light" finds LED Panel through its type
        // name, not its own name.
        assertEquals(1, Product.getList("CHAIR").size());
        assertEquals("LED Panel", Product.getList("light").get(0).getProductName());
        assertEquals(0, Product.getList("zzz").size());
        // Empty and null keywords both widen to "%%" and return all four products.
        assertEquals(4, Product.getList("").size());
        assertEquals(4, Product.getList(null).size());
    }
}
