/*
 * Checks Excise_MonthlySummary against a tree of parent 1 holding SERVICE, IFML and BEER, with
 * WHISKY and RUM under IFML (4). Opening and movement values are BL and LPL pairs, summed either
 * for one category or for a whole group.
 */
package inventory.db.stockio;

import static data.Rows.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import inventory.model.InvCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Excise_MonthlySummaryTest {

    Excise_MonthlySummary summary = new Excise_MonthlySummary();

    @Before
    public void setUp() throws Exception {
        category(2, "SERVICE", 1);
        category(4, "IFML", 1);
        category(10, "BEER", 1);
        category(41, "WHISKY", 4);
        category(42, "RUM", 4);
        item(100, 41, 750, 6000, 10, 7.5, 6);
        item(101, 41, 180, 1200, 5, 0.9, 0.7);
        item(102, 42, 750, 5000, 2, 1.5, 1.2);
        voucher(1, "PURCHASE", "I", 10, 1, 0, 0);
        line(1, 100, 12, 9, 7.2, 0);
        line(1, 102, 12, 9, 7.2, 0);
        voucher(2, "SALE", "O", 10, 1, 0, 0);
        line(2, 100, 1, 0.75, 0.6, 0);
        voucher(3, "PURCHASE", "I", 21, 1, 0, 0);
        line(3, 100, 1, 0.75, 0.6, 0);
    }

    @After
    public void tearDown() throws Exception {
        clear();
    }

    @Test
    public void groupsLeaveOutIfmlAndTwoCategoriesAreUnderFour() {
        ArrayList<InvCategory> groups = summary.getGroupList();
        // Of the three children of 1, only BEER is returned as a group.
        assertEquals(1, groups.size());
        assertEquals("BEER", groups.get(0).getCategoryName());
        HashSet<Long> ids = new HashSet<Long>();
        for (InvCategory category : summary.getCategoryList()) {
            ids.add(category.getId());
        }
        assertEquals(new HashSet<Long>(Arrays.asList(41L, 42L)), ids);
    }

    @Test
    public void openingSumsByCategoryAndGroup() {
        // Category 41 holds items 100 and 101, giving 7.5 + 0.9 = 8.4 and 6 + 0.7 = 6.7; group 4
        // adds item 102's 1.5 and 1.2, and an unknown id gives zeros.
        assertArrayEquals(new double[]{8.4, 6.7}, summary.getOpening(41, true), 1e-9);
        assertArrayEquals(new double[]{9.9, 7.9}, summary.getOpening(4, false), 1e-9);
        assertArrayEquals(new double[]{0, 0}, summary.getOpening(99, true), 0);
    }

    @Test
    public void ioSumsOneTypeInRangeByCategoryAndGroup() {
        assertArrayEquals(new double[]{9, 7.2}, summary.getIO(10, 20, 41, "I", true), 1e-9);
        assertArrayEquals(new double[]{18, 14.4}, summary.getIO(10, 20, 4, "I", false), 1e-9);
    }
}
