/*
 * Lists product categories from ProductType.getList("") and opens ProductsListActivity filtered to
 * the tapped category. The list field and the adapter are replaced together in onCreate and
 * refresh, so a click position indexes the same list the rows were built from. Analytics logs one
 * load event each time the fragment becomes visible, whether it resumes unhidden or is shown
 * again.
 */
package a2z.Mobile.BaseMultiEvent.products;

import a2z.Mobile.BaseMultiEvent.Classes.ProductType;
import a2z.Mobile.BaseMultiEvent.ListAdapters.ProductCategoryListAdapter;
import a2z.Mobile.BaseMultiEvent.Utils.ChirpEAnalytics;
import a2z.Mobile.BaseMultiEvent.base.A2zApplication;
import a2z.Mobile.BaseMultiEvent.base.BaseListFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

public class ProductCategoryListFragment extends BaseListFragment{

	public static final String TAG = ProductCategoryListFragment.class.getName();
	private List<ProductType> categoriesList ;
	private ProductCategoryListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        categoriesList = ProductType.getList("");

        // An empty result still gets an adapter below, so the list shows no rows rather than
        // staying unset; the toast only informs the user.
        if (categoriesList.size() == 0) {
            Toast.makeText(getActivity(), "No Results Found", Toast.LENGTH_LONG).show();
        }
        adapter = new ProductCategoryListAdapter(getActivity(), categoriesList);
        setListAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isHidden()) {
            trackAnalytics();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(!hidden) {
            trackAnalytics();
        }
    }


    @Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		ProductType category = categoriesList.get(position);
		Intent myIntent = new Intent(getActivity(),ProductsListActivity.class);
		// The category name is sent as both keyword and category. The nonzero type id makes
		// ProductsListFragment load by type, and showMenu false is passed to its
		// setHasActionSearchBar.
		myIntent.putExtra("keyword", category.getProductTypeName());
        myIntent.putExtra("category", category.getProductTypeName());
        myIntent.putExtra("prodCatTypeId", category.getProductTypeId());
        myIntent.putExtra("showMenu", false);
		startActivity(myIntent);

	}

	

	@Override
	protected void refresh(String keyword) {
        // The keyword argument is ignored; the full category list is reloaded and bound to a new
        // adapter.
        categoriesList = ProductType.getList("");
        adapter = new ProductCategoryListAdapter(getActivity(), categoriesList);
        setListAdapter(adapter);
	}

    @Override
    protected void doSearch(String keyword) {

    }

    private void trackAnalytics() {
        ChirpEAnalytics.trackAnalyticsEvent(getActivity(), "ProductCategoryList", A2zApplication.getApp().getReferrer(),
                "ProductCategoryList", "Load", "");
    }




}
