/*
 * Runs a query with positionally bound parameters on a fresh Kanexon connection and passes the
 * open result set to an OnLoad callback; connection, statement and result set close when load
 * returns. getCount builds on load to read a single int, and DbObject builds on it to read models.
 */
package app.db.query;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs one query on its own connection and hands the result set to a callback. On SQLException
 * the error is logged and the callback is not called.
 */
public class DbLoader {

    String query;
    /**
     * The TreeMap keeps parameters in index order, binding an index again replaces its value, and
     * the map is kept across load calls.
     */
    Map<Integer, Object> params = new TreeMap<Integer, Object>();
    int count;

    public DbLoader setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbLoader bindParam(int index, Object value) {
        params.put(index, value);
        return this;
    }

    public void load(OnLoad onLoad) {
        try (Connection conn = new Kanexon().db();
                PreparedStatement stmt = conn.prepareStatement(query)) {
            for (Map.Entry<Integer, Object> param : params.entrySet()) {
                stmt.setObject(param.getKey(), param.getValue());
            }
            try (ResultSet rs = stmt.executeQuery()) {
                onLoad.result(rs);
            }
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns the first column of the first row as an int, or 0 when there is no row.
     */
    public int getCount() {
        // Reset first, so a failed query or an empty result gives 0 rather than the last count; a
        // field is used because the callback cannot assign a local.
        count = 0;
        load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                try {
                    if (rs.next()) {
                        count = rs.getInt(1);
                    }
                } catch (SQLException ex) {
                    Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
        return count;
    }
}
