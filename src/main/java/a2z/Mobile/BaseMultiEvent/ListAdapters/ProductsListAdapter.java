/*
 * Shows each product in a simple_list_item_1 row. The row text is Product's toString: the name,
 * with the type name below when there is one.
 */
package a2z.Mobile.BaseMultiEvent.ListAdapters;

import a2z.Mobile.BaseMultiEvent.Classes.Product;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** Rows show each product's name and type. */
public class ProductsListAdapter extends ArrayAdapter<Product> {

    public ProductsListAdapter(Context context, List<Product> products) {
        super(context, android.R.layout.simple_list_item_1, products);
    }
}
