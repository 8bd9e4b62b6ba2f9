/*
 * Checks CategoryIO's per-voucher rows for PURCHASE within a date range. The setup has one
 * category with two packings, two purchases on date 10, one on date 11, and a sale on date 10 that
 * must never appear.
 */
package inventory.db.stockio;

import static data.Rows.*;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pos.model.InvVoucher;

public class CategoryIOTest {

    @Before
    public void setUp() throws Exception {
        category(11, "GOLD", 10);
        item(100, 11, 750, 6000, 0, 0, 0);
        item(101, 11, 375, 3000, 0, 0, 0);
        voucher(3, "PURCHASE", "I", 10, 2, 0, 0);
        line(3, 100, 12, 9, 7.2, 1000);
        line(3, 101, 24, 9, 7.2, 500);
        voucher(2, "PURCHASE", "I", 10, 1, 0, 0);
        line(2, 100, 6, 4.5, 3.6, 400);
        voucher(4, "PURCHASE", "I", 11, 1, 0, 0);
        line(4, 100, 1, 1, 1, 1);
        voucher(5, "SALE", "O", 10, 1, 0, 0);
        line(5, 100, 1, 1, 1, 1);
    }

    @After
    public void tearDown() throws Exception {
        clear();
    }

    @Test
    public void detailByPermitSplitsPackingsOnlyWithSubUnit() {
        // With the flag set, voucher 3 splits into its 750 and 375 rows beside voucher 2's single
        // row, giving 3.
        assertEquals(3, new CategoryIO().detailByPermit("PURCHASE", 10, 10, true).size());

        ArrayList<InvVoucher> summed = new CategoryIO().detailByPermit("PURCHASE", 10, 10, false);
        assertEquals(2, summed.size());
        InvVoucher v = summed.get(1);
        assertEquals(3, v.getMasterId());
        assertEquals("GOLD", v.getCategoryName());
        assertEquals(36, v.getIoQntySubUnit());
        assertEquals(18, v.getQntyBL(), 1e-9);
        assertEquals(14.4, v.getQntyLPL(), 1e-9);
        assertEquals(1500, v.getBilledAmount(), 0);
    }

    @Test
    public void summaryByPermitOrdersByDateThenMaster() {
        ArrayList<InvVoucher> list = new CategoryIO().summaryByPermit("PURCHASE", 10, 11);
        // Voucher 4 on date 11 falls inside the inclusive range, but the sale does not.
        assertEquals(3, list.size());
        assertEquals(2, list.get(0).getMasterId());
        assertEquals(3, list.get(1).getMasterId());
        assertEquals(36, list.get(1).getIoQntySubUnit());
        assertEquals(4, list.get(2).getMasterId());
    }
}
