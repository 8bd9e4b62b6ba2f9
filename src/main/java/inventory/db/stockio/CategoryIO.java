/*
 * Reads per-voucher, per-category totals from VIEW_STOCK_IO for one voucher group over an
 * inclusive LONGDATE range. Both public methods build a parameterized grouped query and bind the
 * group and the two dates in placeholder order. They then hand the query to a DbObject, which maps
 * each row to an InvVoucher. Quantity and money columns are summed, so several item lines of the
 * same category on one voucher collapse into one row, ordered by date and then master id.
 */
package inventory.db.stockio;

import app.db.query.DbLoader;
import app.db.query.DbObject;

import java.util.ArrayList;

import pos.model.InvVoucher;

public class CategoryIO {

    String VIEW_STOCK_IO = "VIEW_STOCK_IO";
    DbLoader loader;
    ArrayList<InvVoucher> sList;

    public CategoryIO() {
    }

    /**
     * haveSubUnit picks between two queries that differ only in PACKING and UNIT_VALUE. When those
     * columns are selected and grouped, a category held in two packings on one voucher yields two
     * rows instead of one.
     */
    public ArrayList<InvVoucher> detailByPermit(String vchGroup, long from, long to, boolean haveSubUnit) {
        String WITH_PACKING = "SELECT  MASTER_ID,  VCH_NO,  LONGDATE, ORDER_NO, ORDER_DATE,   CATEGORY_ID, CATEGORY_NAME, PACKING, UNIT_VALUE,  SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT,  SUM(QNTY_BL) AS QNTY_BL,  SUM(QNTY_LPL) AS QNTY_LPL, SUM(ITEM_TOTAL) AS ITEM_TOTAL, SUM(ADV_LAVY_AMOUNT) AS ADV_LAVY_AMOUNT, SUM(VAT_AMOUNT) AS VAT_AMOUNT, SUM(FEES) AS FEES, SUM(BILLED_AMOUNT) AS BILLED_AMOUNT  FROM " + VIEW_STOCK_IO + " WHERE VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <=? )  GROUP BY  MASTER_ID, VCH_NO, LONGDATE, ORDER_NO, ORDER_DATE,  CATEGORY_ID, CATEGORY_NAME, PACKING, UNIT_VALUE  ORDER BY LONGDATE ASC, MASTER_ID ASC ";
        String WITHOUT_PACKING = "SELECT  MASTER_ID,  VCH_NO,  LONGDATE, ORDER_NO, ORDER_DATE,   CATEGORY_ID, CATEGORY_NAME, SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT,  SUM(QNTY_BL) AS QNTY_BL,  SUM(QNTY_LPL) AS QNTY_LPL, SUM(ITEM_TOTAL) AS ITEM_TOTAL, SUM(ADV_LAVY_AMOUNT) AS ADV_LAVY_AMOUNT, SUM(VAT_AMOUNT) AS VAT_AMOUNT, SUM(FEES) AS FEES, SUM(BILLED_AMOUNT) AS BILLED_AMOUNT  FROM " + VIEW_STOCK_IO + " WHERE VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <=? )  GROUP BY  MASTER_ID, VCH_NO, LONGDATE, ORDER_NO, ORDER_DATE,  CATEGORY_ID, CATEGORY_NAME  ORDER BY LONGDATE ASC, MASTER_ID ASC ";
        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);
        db.setQuery(haveSubUnit ? WITH_PACKING : WITHOUT_PACKING);
        // Bound in the order of the three placeholders: group, range start, range end, and both
        // ends of the range are inclusive.
        db.bindParam(vchGroup);
        db.bindParam(from);
        db.bindParam(to);
        return db.getAll();
    }


    public ArrayList<InvVoucher> summaryByPermit(String vchGroup, long from, long to) {
        // This is the same text as WITHOUT_PACKING, so the method returns what detailByPermit
        // returns when haveSubUnit is false.
        String QUERY = "SELECT  MASTER_ID,  VCH_NO,  LONGDATE, ORDER_NO, ORDER_DATE,   CATEGORY_ID, CATEGORY_NAME, SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT,  SUM(QNTY_BL) AS QNTY_BL,  SUM(QNTY_LPL) AS QNTY_LPL, SUM(ITEM_TOTAL) AS ITEM_TOTAL, SUM(ADV_LAVY_AMOUNT) AS ADV_LAVY_AMOUNT, SUM(VAT_AMOUNT) AS VAT_AMOUNT, SUM(FEES) AS FEES, SUM(BILLED_AMOUNT) AS BILLED_AMOUNT  FROM " + VIEW_STOCK_IO + " WHERE VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <=? )  GROUP BY  MASTER_ID, VCH_NO, LONGDATE, ORDER_NO, ORDER_DATE,  CATEGORY_ID, CATEGORY_NAME  ORDER BY LONGDATE ASC, MASTER_ID ASC ";
        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(vchGroup);
        db.bindParam(from);
        db.bindParam(to);
        return db.getAll();
    }
}
