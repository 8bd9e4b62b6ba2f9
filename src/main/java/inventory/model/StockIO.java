/*
 * Model for one movement row, or for movements summed per voucher group, of one category and
 * packing; Statement_OfCategory's statement methods return lists of it.
 */
package inventory.model;

import app.db.query.Column;

/**
 * Sub-unit movement of one category and packing, read from VIEW_STOCK_IO.
 */
public class StockIO {

    @Column("MASTER_ID")
    long masterId;
    @Column("LONGDATE")
    long longDate;
    @Column("VCH_TYPE")
    String vchType;
    @Column("VCH_NO")
    String vchNo;
    @Column("ORDER_NO")
    String orderNo;
    @Column("ORDER_DATE")
    String orderDate;
    @Column("CATEGORY_ID")
    long categoryId;
    @Column("PACKING")
    int packing;
    /**
     * The tests enter I, O, TL and X here, and getIOSum counts I, O and TL but not X.
     */
    @Column("IO_TYPE")
    String ioType;
    /**
     * The statement tests pick rows by this value together with category and packing.
     */
    @Column("VCH_GROUP")
    String vchGroup;
    /**
     * When a result set holds both columns, IO_QNTY wins because Result takes the first name
     * present; otherwise IO_QNTY_SUB_UNIT is read.
     */
    @Column({"IO_QNTY", "IO_QNTY_SUB_UNIT"})
    int qntySubUnit;

    public long getMasterId() {
        return masterId;
    }

    public long getLongDate() {
        return longDate;
    }

    public String getVchType() {
        return vchType;
    }

    public String getVchNo() {
        return vchNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getPacking() {
        return packing;
    }

    public void setPacking(int packing) {
        this.packing = packing;
    }

    public String getIoType() {
        return ioType;
    }

    public String getVchGroup() {
        return vchGroup;
    }

    public void setVchGroup(String vchGroup) {
        this.vchGroup = vchGroup;
    }

    public int getQntySubUnit() {
        return qntySubUnit;
    }

    public void setQntySubUnit(int qntySubUnit) {
        this.qntySubUnit = qntySubUnit;
    }
}
