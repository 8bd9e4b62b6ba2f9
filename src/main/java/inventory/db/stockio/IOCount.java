/*
 * Reads summed unit and sub-unit quantities from VIEW_INV_VOUCHER for one IO type and an inclusive
 * date range, and formats them as text.
 */
package inventory.db.stockio;

import app.db.query.DbLoader;
import app.db.query.OnLoad;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sums voucher quantities of one IO type within a date range.
 */
public class IOCount {

    DbLoader loader;

    public IOCount() {
    }

    /**
     * Written by the load callback and read after load returns. It is reset to "NILL" at the start
     * of each call so an earlier result is not handed back.
     */
    String total = "NILL";

    public String getQntyCount(String ioType, long from, long to) {
        total = "NILL";

        String query = "SELECT SUM(QNTY_IN_UNIT) AS QNTY_IN_UNIT, SUM(QNTY_IN_SUBUNIT) AS QNTY_IN_SUBUNIT FROM VIEW_INV_VOUCHER WHERE IO_TYPE = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )";
        loader = new DbLoader()
                .setQuery(query)
                .bindParam(1, ioType)
                .bindParam(2, from)
                .bindParam(3, to);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                try {
                    if (rs.next()) {
                        int unit = rs.getInt("QNTY_IN_UNIT");
                        int sunit = rs.getInt("QNTY_IN_SUBUNIT");

                        StringBuilder builder = new StringBuilder();
                        // Zero parts are dropped: 3 units and 12 sub-units give "3 CASE 12 BTLS",
                        // 3 and 0 give "3 CASE ", and 0 and 0 give an empty string. "NILL" remains
                        // only when no row is read or an exception is logged.
                        builder.append((unit > 0 ? unit + " CASE " : ""));
                        builder.append((sunit > 0 ? sunit + " BTLS" : ""));
                        
                        total = builder.toString();
                    }

                } catch (SQLException ex) {
                    Logger.getLogger(IOCount.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
        
        return total;
    }
}
