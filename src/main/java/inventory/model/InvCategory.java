/*
 * Row model filled by Result, through which the tests read Excise_MonthlySummary's groups and
 * categories; ID and CATEGORY_NAME are the only columns mapped.
 */
package inventory.model;

import app.db.query.Column;

/**
 * A category or group of VIEW_INVENTORY_CATEGORY.
 */
public class InvCategory {

    @Column("ID")
    long id;
    @Column("CATEGORY_NAME")
    String categoryName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
