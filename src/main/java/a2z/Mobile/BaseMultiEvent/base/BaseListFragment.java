/*
 * Base for list screens that can show a search field in the action bar and reload when the event
 * data changes. Subclasses supply refresh, which is called with the saved search whenever an
 * ACTION_DATA_UPDATED local broadcast arrives, and doSearch, which is called on every change of
 * the search text. The receiver is registered in onCreate and removed in onDestroy, so refreshes
 * reach the fragment for its whole life, even while it is stopped. The two search fields let a
 * subclass report each distinct non-empty search once.
 */
package a2z.Mobile.BaseMultiEvent.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * A list with an optional search field in the action bar, refreshed when the event data is updated.
 */
public abstract class BaseListFragment extends ListFragment {

    /**
     * This is not set here. It is read when data updates arrive and when deciding whether a search
     * is worth reporting.
     */
    protected String mSavedSearch;
    /**
     * Holds the last search passed on by updateSearchValueForAnalytics. It is compared against
     * mSavedSearch so that the same keyword is not reported twice.
     */
    private String mReportedSearch;

    private final BroadcastReceiver mDataUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh(mSavedSearch);
        }
    };

    protected abstract void refresh(String keyword);

    protected abstract void doSearch(String keyword);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(mDataUpdatedReceiver, new IntentFilter(A2zApplication.ACTION_DATA_UPDATED));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mDataUpdatedReceiver);
        super.onDestroy();
    }

    public void setHasActionSearchBar(boolean hasActionSearchBar) {
        // The search field is built only when an options menu is requested, so passing false
        // leaves the action bar without one.
        setHasOptionsMenu(hasActionSearchBar);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        SearchView searchView = new SearchView(getActivity());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView do its default submit handling, since
                // filtering has already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                doSearch(newText);
                return true;
            }
        });
        menu.add("Search").setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /** True while the saved search is non-empty and not yet reported. */
    protected boolean isSearchValid() {
        // For example, a saved "chair" with nothing reported is valid. After
        // updateSearchValueForAnalytics it stays invalid until the saved text changes.
        return !TextUtils.isEmpty(mSavedSearch) && !mSavedSearch.equals(mReportedSearch);
    }

    protected void updateSearchValueForAnalytics() {
        mReportedSearch = mSavedSearch;
    }

    /** The activity's "Referrer" extra, else the app's referrer. */
    protected String getReferrer() {
        String referrer = getActivity().getIntent().getStringExtra("Referrer");
        return referrer != null ? referrer : A2zApplication.getApp().getReferrer();
    }
}
