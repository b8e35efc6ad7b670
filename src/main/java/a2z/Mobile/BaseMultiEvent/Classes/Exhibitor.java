/*
 * Loads exhibitor rows from the current event's database into read-only objects. Every lookup goes
 * through one query helper, which adds a WHERE clause, sorts by name, copies each row and then
 * closes the cursor.
 */
package a2z.Mobile.BaseMultiEvent.Classes;

import android.database.Cursor;

import java.util.ArrayList;

public class Exhibitor {

    private final int boothId;
    private final String name, booth;

    /**
     * Columns are read by position, so they must stay in the order of the SELECT in query.
     */
    private Exhibitor(Cursor c) {
        boothId = c.getInt(0);
        name = c.getString(1);
        booth = c.getString(2);
    }

    private static ArrayList<Exhibitor> query(String where, String... args) {
        ArrayList<Exhibitor> list = new ArrayList<Exhibitor>();
        Cursor c = ChirpEDataHandler.current().executeSql("SELECT BoothID, Name, Booth FROM Exhibitor WHERE " + where + " ORDER BY Name", args);
        while (c.moveToNext()) {
            list.add(new Exhibitor(c));
        }
        c.close();
        return list;
    }

    /** The exhibitors in the user's expo plan. */
    public static ArrayList<Exhibitor> getExpoPlan() {
        return query("BoothID IN (SELECT BoothID FROM ExpoPlan)");
    }

    public static Exhibitor get(int boothId) {
        // Throws IndexOutOfBoundsException when no exhibitor has that booth id.
        return query("BoothID = ?", String.valueOf(boothId)).get(0);
    }

    public int BoothID() {
        return boothId;
    }

    public String getName() {
        return name;
    }

    public String getBooth() {
        return booth;
    }

    @Override
    public String toString() {
        // ArrayAdapter rows use this text. For example, name Sign Works and booth C03 give "Sign
        // Works\nBooth C03".
        return name + "\nBooth " + booth;
    }
}
