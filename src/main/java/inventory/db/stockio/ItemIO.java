/*
 * Fetches the newest PURCHASE row of one item from VIEW_STOCK_IO as an InvVoucher in two steps:
 * lastPurchase prepares the loader and get runs it.
 */
package inventory.db.stockio;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

import pos.model.InvVoucher;

public class ItemIO {

    String VIEW_STOCK_IO = "VIEW_STOCK_IO";
    /**
     * Sorting by LONGDATE descending and keeping only the first row gives the latest purchase.
     */
    String LAST_PURCHASE = "SELECT * FROM "+VIEW_STOCK_IO+" WHERE ITEM_ID = ? AND VCH_GROUP = 'PURCHASE' ORDER BY LONGDATE DESC FETCH FIRST 1 ROW ONLY";
    DbLoader loader;
    InvVoucher voucher;

    public ItemIO() {
    }

    public ItemIO lastPurchase(long itemId) {

        loader = new DbLoader()
                .setQuery(LAST_PURCHASE)
                .bindParam(1, itemId);
        return this;
    }

    /**
     * lastPurchase must be called first, or loader is null and this throws NullPointerException.
     * voucher is reset so that only this load's model is returned.
     */
    public InvVoucher get() {
        voucher = null;

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {

                Result<InvVoucher> result = new Result<InvVoucher>(InvVoucher.class)
                        .setResult(rs)
                        .build();
                voucher = result.getModel();
            }
        });

        return voucher;
    }

}
