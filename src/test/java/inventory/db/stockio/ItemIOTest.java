/*
 * Checks that lastPurchase picks an item's purchase line from the voucher with the latest date and
 * ignores later sales.
 */
package inventory.db.stockio;

import static data.Rows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

import pos.model.InvVoucher;

public class ItemIOTest {

    @After
    public void tearDown() throws Exception {
        clear();
    }

    @Test
    public void lastPurchaseIsNewestPurchaseLine() throws Exception {
        category(11, "GOLD", 10);
        item(100, 11, 750, 6000, 0, 0, 0);
        item(101, 11, 180, 1200, 0, 0, 0);
        voucher(1, "PURCHASE", "I", 5, 1, 0, 0);
        line(1, 100, 12, 9, 7.2, 1000);
        voucher(2, "PURCHASE", "I", 9, 1, 0, 0);
        line(2, 100, 24, 18, 14.4, 2000);
        voucher(3, "SALE", "O", 12, 1, 0, 0);
        line(3, 100, 1, 0.75, 0.6, 90);
        // Voucher 2 on date 9 beats voucher 1 on date 5, and the sale on date 12 is not a
        // purchase.
        InvVoucher last = new ItemIO().lastPurchase(100).get();
        assertEquals(2, last.getMasterId());
        assertEquals(24, last.getIoQntySubUnit());
        assertEquals(2000, last.getItemTotal(), 0);
        // Item 101 has no lines at all, so get() gives null.
        assertNull(new ItemIO().lastPurchase(101).get());
    }
}
