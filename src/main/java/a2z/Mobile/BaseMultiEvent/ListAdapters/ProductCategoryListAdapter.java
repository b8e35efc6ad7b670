/*
 * Shows each product type in a simple_list_item_1 row. ArrayAdapter takes the row text from
 * toString, which is the type name alone.
 */
package a2z.Mobile.BaseMultiEvent.ListAdapters;

import a2z.Mobile.BaseMultiEvent.Classes.ProductType;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** Rows show each product type's name. */
public class ProductCategoryListAdapter extends ArrayAdapter<ProductType> {

    public ProductCategoryListAdapter(Context context, List<ProductType> categories) {
        super(context, android.R.layout.simple_list_item_1, categories);
    }
}
