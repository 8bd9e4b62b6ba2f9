/*
 * Callback type used by DbLoader.getCount and DbObject.getAll.
 */
package app.db.query;

import java.sql.ResultSet;

/**
 * Receives the result set of a query run by DbLoader. The result set is closed after the call.
 */
public interface OnLoad {

    void result(ResultSet rs);
}
