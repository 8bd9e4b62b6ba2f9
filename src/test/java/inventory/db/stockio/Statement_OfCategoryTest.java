/*
 * Checks Statement_OfCategory on the group SPIRITS with GOLD and SILVER. GOLD has two 750 items
 * opening at 10 and 5 plus a 375 item, and SILVER has one 180 item. Every movement hits GOLD 750:
 * purchases of 100, 20 and 1000 on dates 5, 10 and 11, a sale of 45, a TL of 5 and an X of 7.
 */
package inventory.db.stockio;

import static data.Rows.*;
import static org.junit.Assert.assertEquals;

import inventory.model.InvStock;
import inventory.model.StockIO;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Statement_OfCategoryTest {

    Statement_OfCategory statement = new Statement_OfCategory();

    @Before
    public void setUp() throws Exception {
        category(10, "SPIRITS", 1);
        category(11, "GOLD", 10);
        category(12, "SILVER", 10);
        item(100, 11, 750, 6000, 10, 0, 0);
        item(101, 11, 750, 6000, 5, 0, 0);
        item(102, 11, 375, 3000, 0, 0, 0);
        item(103, 12, 180, 1200, 3, 0, 0);
        voucher(1, "PURCHASE", "I", 5, 1, 0, 0);
        line(1, 100, 100, 0, 0, 0);
        voucher(3, "SALE", "O", 8, 1, 0, 0);
        line(3, 100, 45, 0, 0, 0);
        voucher(5, "X", "X", 9, 1, 0, 0);
        line(5, 100, 7, 0, 0, 0);
        voucher(4, "BREAKAGE", "TL", 9, 1, 0, 0);
        line(4, 100, 5, 0, 0, 0);
        voucher(2, "PURCHASE", "I", 10, 1, 0, 0);
        line(2, 101, 20, 0, 0, 0);
        voucher(6, "PURCHASE", "I", 11, 1, 0, 0);
        line(6, 100, 1000, 0, 0, 0);
    }

    @After
    public void tearDown() throws Exception {
        clear();
    }

    /**
     * Returns the summed quantity of GOLD 750 for one voucher group, or -1 when no such row
     * exists.
     */
    static int qnty(ArrayList<StockIO> list, String vchGroup) {
        for (StockIO io : list) {
            if (io.getCategoryId() == 11 && io.getPacking() == 750 && io.getVchGroup().equals(vchGroup)) {
                return io.getQntySubUnit();
            }
        }
        return -1;
    }

    @Test
    public void loadWithBLnLPLSumsOpeningPerCategoryAndPacking() {
        ArrayList<InvStock> list = statement.loadWithBLnLPL();
        // Three category-and-packing pairs exist: GOLD 750, GOLD 375 and SILVER 180, and the test
        // takes GOLD 750 to be second.
        assertEquals(3, list.size());
        InvStock gold = list.get(1);
        assertEquals("SPIRITS", gold.getItemGroupName());
        assertEquals("GOLD", gold.getItemCategoryName());
        assertEquals(750, gold.getPacking());
        assertEquals(15, gold.getOpeningStock());
        assertEquals(0.75, gold.getBLInSubUnit(), 0);
    }

    @Test
    public void loadStockReadsOneCategoryAndPacking() {
        InvStock stock = statement.loadStock(11, 750);
        assertEquals("GOLD", stock.getItemCategoryName());
        assertEquals(15, stock.getOpeningStock());
        assertEquals(500, stock.getSubUnitValue(), 0);
    }

    @Test
    public void statementSummarySumsPerGroupInRange() {
        ArrayList<StockIO> list = statement.statementSummary(5, 10);
        assertEquals(4, list.size());
        // Dates 5 to 10 are inclusive, so purchases give 100 + 20 and date 11's 1000 is left out;
        // SALE, X and BREAKAGE make up the other rows.
        assertEquals(120, qnty(list, "PURCHASE"));
        assertEquals(45, qnty(list, "SALE"));
    }

    @Test
    public void statementLinesOfOneCategoryInDateOrder() {
        ArrayList<StockIO> list = statement.statementSummary(11, 750, 5, 10);
        long[] masters = new long[list.size()];
        for (int i = 0; i < masters.length; i++) {
            masters[i] = list.get(i).getMasterId();
        }
        // Vouchers 4 and 5 share date 9 and come out as 4 then 5, although 5 was entered first.
        assertEquals("[1, 3, 4, 5, 2]", java.util.Arrays.toString(masters));
        assertEquals(100, list.get(0).getQntySubUnit());
        assertEquals("I", list.get(0).getIoType());
    }

    @Test
    public void ioSumIsInwardLessOutwardAndLossUpToTheDate() {
        // 100 + 20 - 45 - 5 = 70, because the X voucher, the opening stock of 15 and date 11 do
        // not count.
        assertEquals(70, statement.getIOSum(11, 750, 10));
    }

    @Test
    public void openingListLeavesOutTheDateItself() {
        ArrayList<StockIO> list = statement.getOpeningList(10);
        assertEquals(4, list.size());
        // Date 10 itself is excluded, so purchase 2 drops out and only 100 remains.
        assertEquals(100, qnty(list, "PURCHASE"));
    }

    @Test
    public void failedQueriesGiveEmptyLists() {
        String url = System.getProperty("db.url");
        // A Derby in-memory name without create=true makes the connection fail, and the property
        // is restored so later tests reach the real database.
        System.setProperty("db.url", "jdbc:derby:memory:missing");
        try {
            assertEquals(0, statement.loadWithBLnLPL().size());
            assertEquals(0, statement.getOpeningList(10).size());
        } finally {
            System.setProperty("db.url", url);
        }
    }
}
