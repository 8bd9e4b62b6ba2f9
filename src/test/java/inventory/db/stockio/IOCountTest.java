/*
 * Checks IOCount.getQntyCount over the voucher header counts.
 */
package inventory.db.stockio;

import static data.Rows.*;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class IOCountTest {

    @After
    public void tearDown() throws Exception {
        clear();
    }

    @Test
    public void countsCasesAndBottlesOfOneTypeInRange() throws Exception {
        voucher(1, "PURCHASE", "I", 10, 1, 2, 4);
        voucher(2, "PURCHASE", "I", 20, 1, 1, 0);
        voucher(3, "SALE", "O", 15, 1, 5, 5);
        voucher(4, "PURCHASE", "I", 21, 1, 9, 9);
        // Vouchers 1 and 2 give 2 + 1 cases and 4 + 0 bottles, while the sale and the voucher on
        // date 21 are left out.
        assertEquals("3 CASE 4 BTLS", new IOCount().getQntyCount("I", 10, 20));
        assertEquals("", new IOCount().getQntyCount("I", 30, 40));
    }
}
