/*
 * Opens a new connection on every call and reads db.url each time, so the database can be switched
 * between calls. A database counts as set up when it holds VIEW_STOCK_IO.
 */
package data;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Opens a connection to the embedded Derby database named by the system property db.url, in
 * Derby's default schema APP. The first connection of a run creates the schema when the database
 * does not hold it yet. Callers close the connection.
 */
public class Kanexon {

    /**
     * Static and guarded by the class lock, so the check runs once per JVM even across threads; a
     * database reached after db.url changes is never checked.
     */
    static boolean schemaChecked = false;

    public Connection db() throws SQLException {
        Connection conn = DriverManager.getConnection(System.getProperty("db.url", "jdbc:derby:inventory;create=true"));
        synchronized (Kanexon.class) {
            if (!schemaChecked) {
                try (ResultSet rs = conn.getMetaData().getTables(null, "APP", "VIEW_STOCK_IO", null)) {
                    if (!rs.next()) {
                        createSchema(conn);
                    }
                }
                schemaChecked = true;
            }
        }
        return conn;
    }

    private void createSchema(Connection conn) throws SQLException {
        String script;
        try (InputStream in = Kanexon.class.getResourceAsStream("/schema.sql")) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new SQLException("schema.sql cannot be read", ex);
        }
        try (Statement stmt = conn.createStatement()) {
            // Splitting at every semicolon means no statement in schema.sql may hold one inside a
            // literal; the blank piece after the last semicolon is skipped.
            for (String sql : script.split(";")) {
                if (!sql.trim().isEmpty()) {
                    stmt.execute(sql);
                }
            }
        }
    }
}
