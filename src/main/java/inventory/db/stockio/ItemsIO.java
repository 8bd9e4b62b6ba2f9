/*
 * Lists the vouchers of one voucher group within an inclusive date range, one InvVoucher per
 * voucher. It binds the group and the dates to LIST_BY_PERMIT and maps the rows through DbObject.
 */
package inventory.db.stockio;

import app.db.query.DbLoader;
import app.db.query.DbObject;

import java.util.ArrayList;

import pos.model.InvVoucher;

/**
 * Category/Item Inward Outward
 */
public class ItemsIO {

    String VIEW_STOCK_IO = "VIEW_STOCK_IO";
    /**
     * Grouping by the voucher fields and TOTAL_QNTY sums every line of a voucher into one row,
     * with TOTAL_QNTY passed through as TOTAL_ITEM. Rows are ordered by date only.
     */
    String LIST_BY_PERMIT = "SELECT  MASTER_ID,  VCH_NO,  LONGDATE, ORDER_NO, ORDER_DATE, TOTAL_QNTY AS TOTAL_ITEM,  SUM(QNTY_BL) AS QNTY_BL,  SUM(QNTY_LPL) AS QNTY_LPL, SUM(ITEM_TOTAL) AS ITEM_TOTAL, SUM(ADV_LAVY_AMOUNT) AS ADV_LAVY_AMOUNT, SUM(VAT_AMOUNT) AS VAT_AMOUNT, SUM(FEES) AS FEES, SUM(BILLED_AMOUNT) AS BILLED_AMOUNT  FROM " + VIEW_STOCK_IO + " WHERE VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <=? )  GROUP BY  MASTER_ID, VCH_NO, LONGDATE, ORDER_NO, ORDER_DATE, TOTAL_QNTY  ORDER BY LONGDATE ASC ";


    DbLoader loader;
    ArrayList<InvVoucher> sList;

    public ItemsIO() {
    }

    public ArrayList<InvVoucher> byPermit(String vchGroup, long from, long to) {

        DbObject<InvVoucher> db = new DbObject<InvVoucher>(InvVoucher.class);
        db.setQuery(LIST_BY_PERMIT);
        db.bindParam(vchGroup);
        db.bindParam(from);
        db.bindParam(to);
        return db.getAll();
    }

}
