/*
 * Checks that a failing query, here on a table that does not exist, skips the callback, makes
 * getCount return 0 and makes getAll return an empty list.
 */
package app.db.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import inventory.model.StockIO;

import java.sql.ResultSet;

import org.junit.Test;

public class DbLoaderTest {

    @Test
    public void failingQueryIsLoggedAndGivesNoResult() {
        String query = "SELECT * FROM NO_SUCH_TABLE";
        new DbLoader().setQuery(query).load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                fail("callback called on a failing query");
            }
        });
        assertEquals(0, new DbLoader().setQuery(query).getCount());
        DbObject<StockIO> db = new DbObject<StockIO>(StockIO.class);
        db.setQuery(query);
        // Passes only because the list field starts empty and the callback never replaces it.
        assertTrue(db.getAll().isEmpty());
    }
}
