/*
 * Shows products for the hosting activity's intent: by product type when a nonzero prodCatTypeId
 * extra is present, otherwise by the keyword extra. Later searches and refreshes replace the list.
 * Row taps read productsList, so the paths that change it also give it to an adapter. A load event
 * is logged whenever the fragment becomes visible, and a search event is logged when it is paused
 * or hidden, using the keyword saved by the last doSearch.
 */
package a2z.Mobile.BaseMultiEvent.products;

import a2z.Mobile.BaseMultiEvent.Classes.Product;
import a2z.Mobile.BaseMultiEvent.ListAdapters.ProductsListAdapter;
import a2z.Mobile.BaseMultiEvent.Utils.ChirpEAnalytics;
import a2z.Mobile.BaseMultiEvent.base.BaseListFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment which lists out all the products
 * and provides functionality for filtering a search
 * to locate a particular product.
 */
public class ProductsListFragment extends BaseListFragment {
	public static final String TAG = ProductsListFragment.class.getName();
    private List<Product>productsList;
	private ProductsListAdapter adapter;
	private String keyword;
    private long mProductTypeId;
    private boolean showMenu = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Absent extras leave keyword null and the type id 0, since Bundle.getLong defaults to 0.
        // Starting with an empty list gives the first search something to compare against.
        keyword = this.getActivity().getIntent().getExtras().getString("keyword");
        mProductTypeId = this.getActivity().getIntent().getExtras().getLong("prodCatTypeId");
        productsList = new ArrayList<Product>();

        // The category list passes false here, turning off the search bar when the list is already
        // narrowed to one type.
        showMenu = this.getActivity().getIntent().getBooleanExtra("showMenu",true);
        setHasActionSearchBar(showMenu);

        // For example, prodCatTypeId 5 loads products of type 5 and ignores the keyword, while 0
        // falls back to a keyword search whose keyword may be null.
        if(mProductTypeId != 0) {
            doSearchByProductType(mProductTypeId);
        } else {
            doSearch(keyword);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        if(!isHidden()) {
            trackAnalytics();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trackAnalyticsSearchEventIfNeeded();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(!hidden) {
            trackAnalytics();
        } else {
            trackAnalyticsSearchEventIfNeeded();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container,
                savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A zero divider height removes the separator lines between rows.
        this.getListView().setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


	@Override
	public void onListItemClick(ListView l, View v, int position, long id){
		super.onListItemClick(l, v, position, id);

		// The tapped position is looked up in productsList, and only the product id is passed on
		// to the details screen.
		Product product = productsList.get(position);
		Intent myIntent = new Intent(getActivity(), ProductDetailsActivity.class);
		myIntent.putExtra("productId", product.getProductId());
        startActivity(myIntent);

	}


	@Override
	public void doSearch(String keyword) {
        List<Product> prevList = productsList;
        // The keyword is saved before the lookup, so the search event on pause or hide reports it
        // even when the results did not change.
        mSavedSearch = keyword;
        productsList = Product.getList(keyword);

        // Only a change in results replaces the adapter. On the first call the previous list
        // is empty, so an empty first result sets no adapter and shows no toast.
        if(!productsList.equals(prevList)) {

            if(productsList.size() == 0){
                    Toast.makeText(getActivity(), "No Results Found", Toast.LENGTH_LONG).show();
                }

            adapter = new ProductsListAdapter(getActivity(), productsList);
            setListAdapter(adapter);
        }
	}

    /**
     * Search for a product by using ProductTypeID
     */
    private void doSearchByProductType(long productTypeId){
        List<Product> prevList = productsList;


        productsList = getProductListByType(productTypeId);

        // Only the result counts are compared. Going from 0 to 3 products updates the list, but a
        // new list of the same size leaves the current rows in place.
        if(productsList.size()!= prevList.size()) {

            if (productsList.size() == 0) {
                Toast.makeText(getActivity(), "No Results Found", Toast.LENGTH_LONG).show();
            }


            // The first change creates and sets the adapter. After that, its contents are swapped
            // in place and the view is told to redraw.
            if (adapter == null) {
                adapter = new ProductsListAdapter(getActivity(), productsList);
                setListAdapter(adapter);
            } else {
                adapter.clear();
                adapter.addAll(productsList);
                adapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * Filters the products list by a specific category
     * @return list of products in a specific category
     */
    private List<Product> getProductListByType(long productTypeId){
        return Product.getListByProductTypeId(productTypeId);

    }


	@Override
	protected void refresh(String keyword) {

        // A product type from the intent comes first, then a keyword from the intent. The one passed
        // in is used only when none was given, and it is then kept for later refreshes.
        if(this.keyword==null)
        {
            this.keyword=keyword;
        }
        // A stored type id wins over the keyword here, the same order onCreate uses.
        productsList = mProductTypeId != 0 ? getProductListByType(mProductTypeId) : Product.getList(this.keyword);
        adapter = new ProductsListAdapter(getActivity(), productsList);

        setListAdapter(adapter);
	}


    private void trackAnalytics() {
        // With type id 5 the screen name becomes ProductList?ProdCatTypeID=5 with label 5.
        // Otherwise it is plain ProductList with an empty label.
        if (mProductTypeId > 0) {
            ChirpEAnalytics.trackAnalyticsEvent(getActivity().getApplicationContext(), String.format("%s?%s=%s", "ProductList", "ProdCatTypeID", String.valueOf(mProductTypeId)), getReferrer(),
                    "ProductList", "Load", String.valueOf(mProductTypeId));
        } else {
            ChirpEAnalytics.trackAnalyticsEvent(getActivity().getApplicationContext(), "ProductList", getReferrer(),
                    "ProductList", "Load", "");
        }
    }


    private void trackAnalyticsSearchEventIfNeeded() {
        // For a saved search "pump" the event is named ProductList?Keyword=pump with action
        // ProductSearch. updateSearchValueForAnalytics runs whether or not the event was sent.
        if (isSearchValid()) {
            ChirpEAnalytics.trackAnalyticsEvent(getActivity().getApplicationContext(),
                    String.format("%s?%s=%s", "ProductList", "Keyword", mSavedSearch), getReferrer(), "ProductList",
                    "ProductSearch", mSavedSearch);
        }
        updateSearchValueForAnalytics();
    }


}
