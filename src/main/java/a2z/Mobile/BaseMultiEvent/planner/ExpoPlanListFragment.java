/*
 * Lists the exhibitors in the user's expo plan and opens an exhibitor's profile when one is
 * tapped. onCreate loads the plan from Exhibitor.getExpoPlan() and builds an adapter over that
 * list, and refresh reloads it and builds a new adapter the same way. The click handler reads
 * exhibitorList by position, so the field must stay the list the current adapter was built from. A
 * load event goes to both analytics services whenever the fragment is resumed while visible or is
 * shown again after being hidden.
 */
package a2z.Mobile.BaseMultiEvent.planner;

import a2z.Mobile.BaseMultiEvent.Classes.ChirpEGoogleAnalytics;
import a2z.Mobile.BaseMultiEvent.Classes.Exhibitor;
import a2z.Mobile.BaseMultiEvent.ListAdapters.ExhibitorListAdapter;
import a2z.Mobile.BaseMultiEvent.Utils.ChirpEAnalytics;
import a2z.Mobile.BaseMultiEvent.base.A2zApplication;
import a2z.Mobile.BaseMultiEvent.base.BaseListFragment;
import a2z.Mobile.BaseMultiEvent.exhibitors.ExhibitorProfileActivity;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * This is the fragment in the planner that lists out all of the exhibitors
 * in a user's expo plan. You can click on this to view the exhibitors profile
 */
public class ExpoPlanListFragment extends BaseListFragment {
    private ArrayList<Exhibitor>exhibitorList;
    private ExhibitorListAdapter exhibitorListAdapter;
    private DataSetObserver exhibitorDataSetObserver;
    public static final String TAG = ExpoPlanListFragment.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity().setTitle("Planner (Expo Plan)");

        // The list must be loaded first, because setExhibitorAdapter builds the adapter from this
        // field.
        exhibitorList = Exhibitor.getExpoPlan();
        setExhibitorAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume while hidden sends nothing; the event is sent later by onHiddenChanged when the
        // fragment is shown.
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
        // Position maps straight into exhibitorList because the adapter was built over this same
        // list.
        Exhibitor exhibitor = exhibitorList.get(position);
        goToEbooth(exhibitor);
    }

    /**
     * Sets the adapter on the list
     */
    private void setExhibitorAdapter(){
        exhibitorListAdapter = new ExhibitorListAdapter(getActivity(),exhibitorList, getReferrer());
        setListAdapter(exhibitorListAdapter);
    }

    /**
     * Launches the ExhibitorProfileActivity when user clicks on one of the exhibitors
     * in their expo plan list
     */
    public void goToEbooth(Exhibitor exhibitor){
        Intent myIntent = new Intent(getActivity(), ExhibitorProfileActivity.class);
        // The profile screen is opened by booth ID, with "ExpoPlan" as the referrer extra.
        myIntent.putExtra("BoothID",exhibitor.BoothID());
        myIntent.putExtra("Referrer", "ExpoPlan");
        startActivity(myIntent);
    }

    /**
     * Refreshes the list of exhibitors in the user's expo plan
     */
    @Override
    protected void refresh(String keyword)
    {
        // Posts the reload to the UI thread, so the adapter swap happens there whatever thread
        // calls refresh.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null adapter means onCreate has not run yet, so there is nothing to reload;
                // the keyword is ignored here.
                if (exhibitorListAdapter!=null) {
                    // The old adapter is invalidated before the field is replaced with a fresh
                    // list and a new adapter.
                    exhibitorListAdapter.notifyDataSetInvalidated();
                    exhibitorList = Exhibitor.getExpoPlan();
                    setExhibitorAdapter();

                }
            }
        });
    }

    /**
     * Search has no effect on this list.
     */
    @Override
    protected void doSearch(String keyword) {

    }

    private void trackAnalytics() {
        ChirpEGoogleAnalytics.sendEvent("", "VIEWITINERARY", "ItineraryList", 0, 0, 0, "ExpoPlan");
        ChirpEAnalytics.trackAnalyticsEvent(getActivity(), "MyExhibitors", A2zApplication.getApp().getReferrer(),
                "MyExhibitors", "Load", "");
    }


}
