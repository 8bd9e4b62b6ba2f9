/*
 * Checks that byPermit returns one row per voucher of the given group, with line totals summed and
 * the header quantity carried over.
 */
package inventory.db.stockio;

import static data.Rows.*;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;

import pos.model.InvVoucher;

public class ItemsIOTest {

    @After
    public void tearDown() throws Exception {
        clear();
    }

    @Test
    public void byPermitGivesOneRowPerVoucher() throws Exception {
        category(11, "GOLD", 10);
        category(12, "SILVER", 10);
        item(100, 11, 750, 6000, 0, 0, 0);
        item(101, 12, 180, 1200, 0, 0, 0);
        voucher(1, "PURCHASE", "I", 5, 7, 0, 0);
        line(1, 100, 12, 9, 7.2, 1000);
        line(1, 101, 48, 8.64, 6.72, 500);
        voucher(2, "SALE", "O", 5, 1, 0, 0);
        line(2, 100, 1, 0.75, 0.6, 90);
        ArrayList<InvVoucher> list = new ItemsIO().byPermit("PURCHASE", 5, 5);
        assertEquals(1, list.size());
        InvVoucher v = list.get(0);
        assertEquals("V1", v.getVchNo());
        // Comes from the header's total quantity 7, not from the two lines.
        assertEquals(7, v.getTotalItem());
        // The two lines sum to 9 + 8.64 and 7.2 + 6.72, while the sale voucher on the same date is
        // excluded by its group.
        assertEquals(17.64, v.getQntyBL(), 1e-9);
        assertEquals(13.92, v.getQntyLPL(), 1e-9);
        assertEquals(1500, v.getBilledAmount(), 0);
    }
}
