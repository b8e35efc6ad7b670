/*
 * Shows one product, picked by the productId extra, with its name as the title and its description
 * and type name as text.
 */
package a2z.Mobile.BaseMultiEvent.products;

import a2z.Mobile.BaseMultiEvent.Classes.Product;
import a2z.Mobile.BaseMultiEvent.activities.BaseDrawerActivity;

import android.os.Bundle;

public class ProductDetailsActivity extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Product product = Product.get(getIntent().getLongExtra("productId", 0));
        showText(product.getProductName(), product.getDescription() + "\n\nType: " + product.getProductTypeName());
    }
}
