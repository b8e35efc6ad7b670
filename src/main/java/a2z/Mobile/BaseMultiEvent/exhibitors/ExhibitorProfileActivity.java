/*
 * Shows one exhibitor, picked by the BoothID extra, with its name as the title and its booth as
 * text. It then logs a load event with the booth id and the caller's Referrer extra.
 */
package a2z.Mobile.BaseMultiEvent.exhibitors;

import a2z.Mobile.BaseMultiEvent.Classes.Exhibitor;
import a2z.Mobile.BaseMultiEvent.Utils.ChirpEAnalytics;
import a2z.Mobile.BaseMultiEvent.activities.BaseDrawerActivity;

import android.os.Bundle;

public class ExhibitorProfileActivity extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Exhibitor exhibitor = Exhibitor.get(getIntent().getIntExtra("BoothID", 0));
        showText(exhibitor.getName(), "Booth " + exhibitor.getBooth());
        ChirpEAnalytics.trackAnalyticsEvent(this, "ExhibitorProfile", getIntent().getStringExtra("Referrer"),
                "ExhibitorProfile", "Load", String.valueOf(exhibitor.BoothID()));
    }
}
