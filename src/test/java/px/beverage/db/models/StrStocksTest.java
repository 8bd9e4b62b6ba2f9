/*
 * Checks StrStocks formatting of bottle counts into cases and the summing of voucher header
 * counts.
 */
package px.beverage.db.models;

import static data.Rows.*;
import static org.junit.Assert.assertEquals;

import app.db.query.DbObject;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;

import pos.model.InvVoucher;

public class StrStocksTest {

    @After
    public void tearDown() throws Exception {
        clear();
    }

    @Test
    public void strStockSplitsBottlesIntoCases() {
        // 27 = 2 × 12 + 3; with no remainder the BTLS part is dropped, so 0 gives 0 CASE.
        assertEquals("2 CASE 3 BTLS", StrStocks.getStrStock(27, 12));
        assertEquals("0 CASE", StrStocks.getStrStock(0, 12));
    }

    @Test
    public void ioTotalSumsLoadedVouchers() throws Exception {
        voucher(1, "PURCHASE", "I", 5, 1, 3, 4);
        voucher(2, "SALE", "O", 6, 1, 1, 5);
        DbObject<InvVoucher> db = new DbObject<InvVoucher>(InvVoucher.class);
        db.setQuery("SELECT * FROM VIEW_INV_VOUCHER");
        // Sums cases 3 + 1 and bottles 4 + 5 over both vouchers, inward and outward alike; an
        // empty list gives an empty string.
        assertEquals("4 CASE 9 BTLS", StrStocks.getIOTotal(db.getAll()));
        assertEquals("", StrStocks.getIOTotal(new ArrayList<InvVoucher>()));
    }
}
