/*
 * Gives each subclass a navigation drawer around whatever content it sets. Both setContentView
 * overloads end by wrapping the view in a new DrawerLayout together with a fixed two-item list,
 * and the action bar's home button opens that drawer. Picking the first item starts
 * PlannerActivity, and any other item starts ProductsListActivity. showText replaces the content
 * with a padded text view and sets the title; because it goes through setContentView, it builds a
 * fresh drawer each time.
 */
package a2z.Mobile.BaseMultiEvent.activities;

import a2z.Mobile.BaseMultiEvent.planner.PlannerActivity;
import a2z.Mobile.BaseMultiEvent.products.ProductsListActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * An activity whose content sits in a navigation drawer, opened from the action bar's home button.
 */
public class BaseDrawerActivity extends AppCompatActivity {

    /**
     * This is set in onCreate, so subclasses can use it only after calling super.onCreate.
     */
    protected ActionBar mActionBar;
    /**
     * This is replaced on every setContentView call, so the home button opens whichever drawer was
     * built last.
     */
    private DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with no parent leaves the wrapping to the View overload. The layout root's own
        // LayoutParams are dropped, since there is no parent to read them against.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        mDrawerLayout = new DrawerLayout(this);
        // The content must be the DrawerLayout's first child, and the drawer list must come later
        // with a gravity, as DrawerLayout expects.
        mDrawerLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListView drawerList = new ListView(this);
        drawerList.setBackgroundColor(Color.WHITE);
        drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[]{"Planner", "Products"}));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDrawerLayout.closeDrawers();
                Intent intent = new Intent(BaseDrawerActivity.this, position == 0 ? PlannerActivity.class : ProductsListActivity.class);
                startActivity(intent.putExtra("title", "Products"));
            }
        });
        // The drawer is 240 dp wide, for example 480 px at density 2.0, and slides in from the
        // start edge.
        mDrawerLayout.addView(drawerList, new DrawerLayout.LayoutParams(
                (int) (240 * getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START));
        super.setContentView(mDrawerLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows a plain text view under the given title. */
    protected void showText(String title, String text) {
        TextView view = new TextView(this);
        // Padding is in raw pixels and is not scaled by density.
        view.setPadding(32, 32, 32, 32);
        view.setText(text);
        setContentView(view);
        mActionBar.setTitle(title);
    }

    /** Stand-in for the ad banner: there is no ad service here, so no banner is shown. */
    protected void onCreateAdView() {
    }
}
