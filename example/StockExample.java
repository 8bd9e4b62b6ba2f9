/*
 * Enters one purchase and one sale with plain INSERTs, then reads them back through ItemsIO,
 * Statement_OfCategory with StrStocks, and IOCount. The inserting connection is closed before the
 * reads. Each library call opens its own connection through Kanexon and still sees the rows,
 * because JDBC connections commit each statement by default.
 */
import data.Kanexon;

import inventory.db.stockio.IOCount;
import inventory.db.stockio.ItemsIO;
import inventory.db.stockio.Statement_OfCategory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import pos.model.InvVoucher;
import px.beverage.db.models.StrStocks;

/**
 * Enters a group, two categories, two items, a purchase and a sale, then prints what the library
 * reads back. Voucher entry belongs to the shop program, so plain INSERTs stand in for it here.
 */
public class StockExample {

    /**
     * Binds the values by position, so they must follow the table's column order. At least one
     * value is needed, since repeat(-1) throws IllegalArgumentException; with three values the
     * statement reads INSERT INTO t VALUES (?, ?, ?).
     */
    static void insert(Connection conn, String table, Object... values) throws SQLException {
        String marks = "?" + ", ?".repeat(values.length - 1);
        try (PreparedStatement stmt = conn.prepareStatement("INSERT INTO " + table + " VALUES (" + marks + ")")) {
            for (int i = 0; i < values.length; i++) {
                stmt.setObject(i + 1, values[i]);
            }
            stmt.executeUpdate();
        }
    }

    public static void main(String[] args) throws SQLException {
        try (Connection conn = new Kanexon().db()) {
            insert(conn, "INVENTORY_CATEGORY", 10L, "WHISKY", 1L);
            insert(conn, "INVENTORY_CATEGORY", 11L, "GOLD WHISKY", 10L);
            insert(conn, "INVENTORY_CATEGORY", 12L, "SILVER WHISKY", 10L);
            // ID, CATEGORY_ID, PACKING, UNIT_VALUE, SUB_UNIT_VALUE, BL_IN_SUB_UNIT, LPL_IN_SUB_UNIT, OPENING_STOCK, OPENING_BL, OPENING_LPL
            insert(conn, "INVENTORY_ITEM", 100L, 11L, 750, 6000.0, 500.0, 0.75, 0.6, 0, 0.0, 0.0);
            insert(conn, "INVENTORY_ITEM", 101L, 12L, 180, 4800.0, 100.0, 0.18, 0.14, 0, 0.0, 0.0);
            // ID, VCH_NO, VCH_TYPE, VCH_GROUP, IO_TYPE, LONGDATE, ORDER_NO, ORDER_DATE, TOTAL_QNTY, QNTY_IN_UNIT, QNTY_IN_SUBUNIT
            insert(conn, "INV_VOUCHER", 1L, "P-1", "PERMIT", "PURCHASE", "I", 20261201L, "ORD-7", "2026-11-30", 2, 3, 0);
            insert(conn, "INV_VOUCHER", 2L, "S-1", "BILL", "SALE", "O", 20261205L, "", "", 1, 0, 9);
            // MASTER_ID, ITEM_ID, IO_QNTY_SUB_UNIT, QNTY_BL, QNTY_LPL, ITEM_TOTAL, ADV_LAVY_AMOUNT, VAT_AMOUNT, FEES, BILLED_AMOUNT
            insert(conn, "INV_VOUCHER_ITEM", 1L, 100L, 24, 18.0, 14.4, 12000.0, 600.0, 1200.0, 50.0, 13850.0);
            insert(conn, "INV_VOUCHER_ITEM", 1L, 101L, 12, 2.16, 1.68, 1200.0, 60.0, 120.0, 5.0, 1385.0);
            insert(conn, "INV_VOUCHER_ITEM", 2L, 100L, 9, 6.75, 5.4, 4500.0, 0.0, 450.0, 0.0, 4950.0);
        }

        // Yields the single purchase voucher P-1 with total 2 taken from its header and its lines
        // summed: BL 18 + 2.16, LPL 14.4 + 1.68, billed 13850 + 1385 = 15235.
        for (InvVoucher v : new ItemsIO().byPermit("PURCHASE", 20261201L, 20261231L)) {
            System.out.println("Permit " + v.getVchNo() + ": " + v.getTotalItem() + " items, BL " + v.getQntyBL()
                    + ", LPL " + v.getQntyLPL() + ", billed " + v.getBilledAmount());
        }
        // Category 11 packing 750 takes 24 in and 9 out, so the sum is 15, which getStrStock
        // splits by 12 into 1 CASE 3 BTLS; item 101 is in category 12 and does not count.
        int gold = new Statement_OfCategory().getIOSum(11L, 750, 20261231L);
        System.out.println("GOLD WHISKY 750 in stock: " + StrStocks.getStrStock(gold, 12));
        System.out.println("Received in December: " + new IOCount().getQntyCount("I", 20261201L, 20261231L));
        System.out.println("Sold in December: " + new IOCount().getQntyCount("O", 20261201L, 20261231L));
    }
}
