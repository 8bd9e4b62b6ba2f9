/*
 * Row model shared by queries of different shape: a whole voucher with its totals, a voucher's
 * lines summed per category, or one item line. Result fills only the fields whose columns the
 * query returns. The others stay 0 or null, so a getter reading them says nothing about the data.
 */
package pos.model;

import app.db.query.Column;

/**
 * A voucher, or its totals per category or item, read from VIEW_STOCK_IO or VIEW_INV_VOUCHER.
 */
public class InvVoucher {

    @Column("MASTER_ID")
    long masterId;
    @Column("VCH_NO")
    String vchNo;
    @Column("VCH_TYPE")
    String vchType;
    @Column("VCH_GROUP")
    String vchGroup;
    @Column("IO_TYPE")
    String ioType;
    @Column("LONGDATE")
    long longDate;
    @Column("ORDER_NO")
    String orderNo;
    @Column("ORDER_DATE")
    String orderDate;
    /**
     * In the tests this carries the voucher's entered TOTAL_QNTY, for example 7, not a count of
     * its lines.
     */
    @Column("TOTAL_ITEM")
    int totalItem;
    @Column("ITEM_ID")
    long itemId;
    @Column("CATEGORY_ID")
    long categoryId;
    @Column("CATEGORY_NAME")
    String categoryName;
    @Column("PACKING")
    int packing;
    @Column("UNIT_VALUE")
    double unitValue;
    /**
     * Sub-unit quantity, which CategoryIO sums per voucher and category; for example, 12 and 24
     * over two packings give 36.
     */
    @Column("IO_QNTY_SUB_UNIT")
    int ioQntySubUnit;
    @Column("QNTY_BL")
    double qntyBL;
    @Column("QNTY_LPL")
    double qntyLPL;
    /**
     * ItemIO.lastPurchase returns the line value itself, for example 2000 for the newest purchase
     * line.
     */
    @Column("ITEM_TOTAL")
    double itemTotal;
    @Column("ADV_LAVY_AMOUNT")
    double advLavyAmount;
    @Column("VAT_AMOUNT")
    double vatAmount;
    @Column("FEES")
    double fees;
    /**
     * Summed over a voucher's lines by ItemsIO.byPermit and CategoryIO, so 1000 and 500 give 1500.
     */
    @Column("BILLED_AMOUNT")
    double billedAmount;
    /**
     * Taken from the voucher header's QNTY_IN_UNIT; StrStocks.getIOTotal adds it over a list, so 3
     * and 1 give 4 CASE.
     */
    @Column("QNTY_IN_UNIT")
    int qntyInUnit;
    @Column("QNTY_IN_SUBUNIT")
    int qntyInSubUnit;

    public long getMasterId() {
        return masterId;
    }

    public String getVchNo() {
        return vchNo;
    }

    public String getVchType() {
        return vchType;
    }

    public String getVchGroup() {
        return vchGroup;
    }

    public String getIoType() {
        return ioType;
    }

    public long getLongDate() {
        return longDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public long getItemId() {
        return itemId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getPacking() {
        return packing;
    }

    public double getUnitValue() {
        return unitValue;
    }

    public int getIoQntySubUnit() {
        return ioQntySubUnit;
    }

    public double getQntyBL() {
        return qntyBL;
    }

    public double getQntyLPL() {
        return qntyLPL;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public double getAdvLavyAmount() {
        return advLavyAmount;
    }

    public double getVatAmount() {
        return vatAmount;
    }

    public double getFees() {
        return fees;
    }

    public double getBilledAmount() {
        return billedAmount;
    }

    public int getQntyInUnit() {
        return qntyInUnit;
    }

    public int getQntyInSubUnit() {
        return qntyInSubUnit;
    }
}
