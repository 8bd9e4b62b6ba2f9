/*
 * Wraps DbLoader and Result so a caller sets a query, binds values in order and gets one model per
 * row.
 */
package app.db.query;

import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Runs a query through DbLoader and returns a model per row. Parameters bind in call order.
 */
public class DbObject<T> {

    Class<T> type;
    DbLoader loader = new DbLoader();
    int paramIndex = 0;
    /**
     * Starts empty, so getAll returns an empty list when the query fails.
     */
    ArrayList<T> list = new ArrayList<T>();

    public DbObject(Class<T> type) {
        this.type = type;
    }

    public void setQuery(String query) {
        loader.setQuery(query);
    }

    public void bindParam(Object value) {
        // The pre-increment makes the first bound value index 1, as JDBC counts from 1.
        loader.bindParam(++paramIndex, value);
    }

    public ArrayList<T> getAll() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                list = new Result<T>(type, rs).build().getList();
            }
        });
        return list;
    }
}
