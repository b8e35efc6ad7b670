/*
 * Hosts an ExpoPlanListFragment in a frame that the drawer base wraps.
 */
package a2z.Mobile.BaseMultiEvent.planner;

import a2z.Mobile.BaseMultiEvent.R;
import a2z.Mobile.BaseMultiEvent.activities.BaseDrawerActivity;

import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The app's start: the user's expo plan.
 */
public class PlannerActivity extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.planner_frame);
        setContentView(frame);
        // On re-creation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.planner_frame, new ExpoPlanListFragment()).commit();
        }
    }
}
