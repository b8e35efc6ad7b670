/*
 * Lists product types from the current event's database as read-only id and name pairs, filtered
 * by a contains-match on the name and sorted by name.
 */
package a2z.Mobile.BaseMultiEvent.Classes;

import android.database.Cursor;

import java.util.ArrayList;

public class ProductType {

    private final long productTypeId;
    private final String productTypeName;

    private ProductType(long productTypeId, String productTypeName) {
        this.productTypeId = productTypeId;
        this.productTypeName = productTypeName;
    }

    /** Types whose name contains the keyword; null or "" gives all. */
    public static ArrayList<ProductType> getList(String keyword) {
        ArrayList<ProductType> list = new ArrayList<ProductType>();
        // A null or empty keyword becomes "%%", which matches every non-null name. Rows with a
        // null name are left out because LIKE on null is never true.
        Cursor c = ChirpEDataHandler.current().executeSql("SELECT _id, ProductTypeName FROM ProductType"
                + " WHERE ProductTypeName LIKE ? ORDER BY ProductTypeName", "%" + (keyword == null ? "" : keyword) + "%");
        while (c.moveToNext()) {
            list.add(new ProductType(c.getLong(0), c.getString(1)));
        }
        c.close();
        return list;
    }

    public long getProductTypeId() {
        return productTypeId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    @Override
    public String toString() {
        return productTypeName;
    }
}
