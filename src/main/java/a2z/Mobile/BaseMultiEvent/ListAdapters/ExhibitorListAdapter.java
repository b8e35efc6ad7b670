/*
 * Shows each exhibitor in a one-line simple_list_item_1 row. ArrayAdapter takes the row text from
 * Exhibitor's toString, which puts the name and booth on two lines.
 */
package a2z.Mobile.BaseMultiEvent.ListAdapters;

import a2z.Mobile.BaseMultiEvent.Classes.Exhibitor;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** Rows show each exhibitor's name and booth. */
public class ExhibitorListAdapter extends ArrayAdapter<Exhibitor> {

    public ExhibitorListAdapter(Context context, ArrayList<Exhibitor> exhibitors, String referrer) {
        super(context, android.R.layout.simple_list_item_1, exhibitors);
    }
}
