package a2z.Mobile.BaseMultiEvent.products;

import a2z.Mobile.BaseMultiEvent.Classes.AppSettings;
import a2z.Mobile.BaseMultiEvent.Classes.CFunctions;
import a2z.Mobile.BaseMultiEvent.R;
import a2z.Mobile.BaseMultiEvent.Views.SlidingTabLayout;
import a2z.Mobile.BaseMultiEvent.activities.BaseDrawerActivity;
import a2z.Mobile.BaseMultiEvent.base.A2zApplication;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.View;

/**
 * This is an activity that shows all the products.
 * It can be accessed from different areas of the app.
 */
public class ProductsListActivity extends BaseDrawerActivity{

    private ViewPager mViewPager;
    private SlidingTabLayout mSlidingTabLayout;
    private ProductsViewPagerAdapter mViewPagerAdapter;

    private ActionBar.Tab productsTab;
    private ActionBar.Tab categoryTab;

    private boolean hasProductType = false;

    public interface IFragmentCallback{
        void doSearch(String keyword);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);


        return true;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * Initializes the fragments, adapters and toolbars for the product activity
     * If a category exists, it will only load a specific fragment
     * Otherwise, it loads multiple fragments
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null keeps the base activity from restoring saved fragments, so the pager and
        // fragments below are always built fresh.
        super.onCreate(null);

        setContentView(R.layout.activity_product_list);

        onCreateAdView();

        // Expects the launching intent to carry extras. A category, as sent by
        // ProductCategoryListFragment, takes priority over any title.
        Bundle bundle = getIntent().getExtras();
        String category = bundle.getString("category");

        String title = bundle.getString("title");
        if(category != null) {
            mActionBar.setTitle(category);
            startProductsListFragment();
        } else {
            // A missing or empty title falls back to "Products".
            if(title != null && !title.equals("")) {
                mActionBar.setTitle(title);
            } else {
                mActionBar.setTitle("Products");
            }

            onCreateTabs();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows only the {@link ProductsListFragment} in the view pager,
     * used when a category is given.
     */
    private void startProductsListFragment() {
        mViewPager = findViewById(R.id.view_pager);
        // A count of 1 limits the pager to position 0, the all-products list, and no tab strip is
        // set up.
        mViewPagerAdapter = new ProductsViewPagerAdapter(getSupportFragmentManager(), 1);
        mViewPager.setAdapter(mViewPagerAdapter);
    }

    /**
     * Initialize the tabs (i.e ProductsListFragment, ProductCategoryFragment).
     * If no product types are found, show a fragment listing products.
     * If product types are found, create tabs which list products and their categories
     */
    private void onCreateTabs(){
        String dbName = CFunctions.getConfig(this,"currentEventID");

        // Counts ProductType rows with _id below 10. Only the number is needed, so the cursor is
        // closed before branching.
        Cursor prodTypeCheck = A2zApplication.getApp().getChirpEDataHandler(dbName).executeSql("SELECT count(*) count from ProductType where _id<10;");
        prodTypeCheck.moveToFirst();
        int count = prodTypeCheck.getInt(0);
        prodTypeCheck.close();
        // With no such rows, the pager is hidden and a plain ProductsListFragment is added to the
        // frame, so there are no tabs.
        if(count <= 0){
            //disable tabs
            mViewPager = findViewById(R.id.view_pager);
            mViewPager.setVisibility(View.GONE);
            //Add the products list fragment directly
            ProductsListFragment productsFragment = new ProductsListFragment();
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().add(R.id.view_pager_frame, productsFragment).commit();
        }else if (count>0){
            mViewPager = findViewById(R.id.view_pager);
            mViewPagerAdapter = new ProductsViewPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mViewPagerAdapter);
            mSlidingTabLayout = findViewById(R.id.sliding_tabs);

            // Custom tab view
            mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);

            // Set theme color
            mSlidingTabLayout.setBackgroundColor(AppSettings.get().getThemeColor(this));

            // Selected indicator strip color
            mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.tab_selected_strip));

            // Share viewPager with SlidingTabLayout
            mSlidingTabLayout.setDistributeEvenly(true);
            mSlidingTabLayout.setViewPager(mViewPager);
        }
    }

    /**
     * Pager adapter for the all-products and product-type tabs
     */
    private class ProductsViewPagerAdapter extends FragmentPagerAdapter {

        private static final int NUM_FRAGS = 2;
        private int count = NUM_FRAGS;

        public ProductsViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public  ProductsViewPagerAdapter(FragmentManager fm, int count){
            super(fm);
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frag = null;

            Bundle args = new Bundle();


            switch (position) {
                case 0:

                    frag = new ProductsListFragment();
                    frag.setArguments(args);
                break;
                case 1:

                    frag = new ProductCategoryListFragment();
                    frag.setArguments(args);
                break;

                default:

                break;
            }

            return frag;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same positions, and anything out of range gets an empty title.
            if (position >= 0 && position < count) {

                return position == 0 ? "All Products" : "By Product Type";
            }
            return "";
        }
    }

}
