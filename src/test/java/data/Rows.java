/*
 * Test helpers that write rows into the four tables in their column order and empty the tables
 * again after each test. Every call opens its own Kanexon connection, so the first call also
 * creates the schema.
 */
package data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Enters test rows with plain SQL through Kanexon and clears them.
 */
public class Rows {

    static void insert(String table, Object... values) throws SQLException {
        try (Connection conn = new Kanexon().db();
                PreparedStatement stmt = conn.prepareStatement("INSERT INTO " + table + " VALUES (?" + ", ?".repeat(values.length - 1) + ")")) {
            for (int i = 0; i < values.length; i++) {
                stmt.setObject(i + 1, values[i]);
            }
            stmt.executeUpdate();
        }
    }

    public static void category(long id, String name, long parentId) throws SQLException {
        insert("INVENTORY_CATEGORY", id, name, parentId);
    }

    /** An item at 0.75 BL and 0.6 LPL a bottle. */
    public static void item(long id, long categoryId, int packing, double unitValue, int opening, double openingBl, double openingLpl) throws SQLException {
        // The sub-unit value is a twelfth of the unit value, so 6000 stores 500, as loadStock's
        // test expects.
        insert("INVENTORY_ITEM", id, categoryId, packing, unitValue, unitValue / 12, 0.75, 0.6, opening, openingBl, openingLpl);
    }

    public static void voucher(long id, String vchGroup, String ioType, long date, int totalQnty, int inUnit, int inSubUnit) throws SQLException {
        // VCH_NO becomes V plus the id, VCH_TYPE repeats the group and ORDER_NO is ORD plus the
        // id, with an empty order date.
        insert("INV_VOUCHER", id, "V" + id, vchGroup, vchGroup, ioType, date, "ORD" + id, "", totalQnty, inUnit, inSubUnit);
    }

    /** A voucher line whose item total is also its billed amount. */
    public static void line(long masterId, long itemId, int qnty, double bl, double lpl, double amount) throws SQLException {
        insert("INV_VOUCHER_ITEM", masterId, itemId, qnty, bl, lpl, amount, 0.0, 0.0, 0.0, amount);
    }

    public static void clear() throws SQLException {
        try (Connection conn = new Kanexon().db()) {
            // Lines go before vouchers and items before categories, so no table is emptied while
            // rows referring to it by id remain.
            for (String table : new String[]{"INV_VOUCHER_ITEM", "INV_VOUCHER", "INVENTORY_ITEM", "INVENTORY_CATEGORY"}) {
                conn.createStatement().executeUpdate("DELETE FROM " + table);
            }
        }
    }
}
