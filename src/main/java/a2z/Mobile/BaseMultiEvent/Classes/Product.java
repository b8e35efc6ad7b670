/*
 * Reads products from the current event's database into read-only objects, each joined to its
 * type's name. All lookups share one query helper, which adds a WHERE clause, sorts by product
 * name and closes the cursor after copying the rows.
 */
package a2z.Mobile.BaseMultiEvent.Classes;

import android.database.Cursor;

import java.util.ArrayList;

public class Product {

    private final long productId;
    private final String productName, description, productTypeName;

    private Product(Cursor c) {
        productId = c.getLong(0);
        productName = c.getString(1);
        description = c.getString(2);
        productTypeName = c.getString(3);
    }

    private static ArrayList<Product> query(String where, String... args) {
        ArrayList<Product> list = new ArrayList<Product>();
        // The LEFT JOIN keeps products whose ProductTypeID has no matching type, and their type
        // name is then null. The where text is placed inside the SQL, while the args are bound to
        // its placeholders.
        Cursor c = ChirpEDataHandler.current().executeSql("SELECT p._id, p.ProductName, p.Description, t.ProductTypeName"
                + " FROM Product p LEFT JOIN ProductType t ON t._id = p.ProductTypeID WHERE " + where + " ORDER BY p.ProductName", args);
        while (c.moveToNext()) {
            list.add(new Product(c));
        }
        c.close();
        return list;
    }

    /** Products whose name or type name contains the keyword; null or "" gives all. */
    public static ArrayList<Product> getList(String keyword) {
        // The % wrapping makes LIKE a contains-match, which SQLite applies without regard to ASCII
        // case. For example, "CHAIR" becomes "%CHAIR%" and matches "Office Chair". The same
        // pattern is bound twice, once for each placeholder.
        String like = "%" + (keyword == null ? "" : keyword) + "%";
        return query("p.ProductName LIKE ? OR t.ProductTypeName LIKE ?", like, like);
    }

    public static ArrayList<Product> getListByProductTypeId(long productTypeId) {
        return query("p.ProductTypeID = ?", String.valueOf(productTypeId));
    }

    public static Product get(long productId) {
        // Throws IndexOutOfBoundsException if no product has that id.
        return query("p._id = ?", String.valueOf(productId)).get(0);
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    @Override
    public String toString() {
        // A product with no type shows only its name; otherwise the text is, for example, "LED
        // Panel\nLighting".
        return productTypeName == null ? productName : productName + "\n" + productTypeName;
    }
}
