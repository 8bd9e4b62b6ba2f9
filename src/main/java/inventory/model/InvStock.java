/*
 * Model for one category-and-packing stock row, filled by Result from the columns named on each
 * field; Statement_OfCategory's loadWithBLnLPL and loadStock return it, as the tests show.
 */
package inventory.model;

import app.db.query.Column;

/**
 * Stock of one category and packing, read from VIEW_STOCK.
 */
public class InvStock {

    @Column("CATEGORY_ID")
    long itemCategoryId;
    @Column("CATEGORY_NAME")
    String itemCategoryName;
    @Column("GROUP_NAME")
    String itemGroupName;
    /**
     * Together with itemCategoryId, this identifies the row, so opening stock and the other values
     * are per category and packing, not per item.
     */
    @Column("PACKING")
    int packing;
    /**
     * Has no setter, so only Result fills it by reflection; in the tests it reads 500 for an item
     * entered with unit value 6000, as Rows.item stores a twelfth.
     */
    @Column("SUB_UNIT_VALUE")
    double subUnitValue;
    @Column("BL_IN_SUB_UNIT")
    double bLInSubUnit;
    @Column("LPL_IN_SUB_UNIT")
    double lPLInSubUnit;
    /**
     * Summed over the items of one category and packing: two GOLD 750 items opening at 10 and 5
     * give 15.
     */
    @Column("OPENING_STOCK")
    int openingStock;

    public long getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    public String getItemGroupName() {
        return itemGroupName;
    }

    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }

    public int getPacking() {
        return packing;
    }

    public void setPacking(int packing) {
        this.packing = packing;
    }

    public double getSubUnitValue() {
        return subUnitValue;
    }

    public double getBLInSubUnit() {
        return bLInSubUnit;
    }

    public void setBLInSubUnit(double bLInSubUnit) {
        this.bLInSubUnit = bLInSubUnit;
    }

    public double getLPLInSubUnit() {
        return lPLInSubUnit;
    }

    public void setLPLInSubUnit(double lPLInSubUnit) {
        this.lPLInSubUnit = lPLInSubUnit;
    }

    public int getOpeningStock() {
        return openingStock;
    }

    public void setOpeningStock(int openingStock) {
        this.openingStock = openingStock;
    }
}
