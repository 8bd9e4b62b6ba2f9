/*
 * Supplies lists and stock quantity pairs for a monthly summary, working either on single
 * categories or on whole groups. The two list methods share runQuery, which turns each
 * VIEW_INVENTORY_CATEGORY row into an InvCategory holding only id and name. getOpening sums
 * opening BL and LPL from VIEW_STOCK, and getIO sums BL and LPL movements of one IO type over an
 * inclusive date range from VIEW_STOCK_IO. In both, a boolean chooses the CATEGORY_ID or the
 * GROUP_ID query. Each call opens its own connection, overwrites the shared conn, stmt and rs
 * fields, and closes them in its finally block.
 */
package inventory.db.stockio;

import data.Kanexon;

import inventory.model.InvCategory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class Excise_MonthlySummary {

    /**
     * Categories are the rows whose parent id is 4, while the groups below are the rows under
     * parent 1 with ids 2 and 4 left out.
     */
    String QUERY_LOAD_IFML_CATEGORIES = "SELECT * FROM VIEW_INVENTORY_CATEGORY WHERE PARENT_ID = 4 ";
    String QUERY_LOAD_NON_IFML_GROUPS = "SELECT * FROM VIEW_INVENTORY_CATEGORY WHERE PARENT_ID = 1 AND ( ID !=4 AND ID != 2 )";
    
    String QUERY_GROUP_OPENING = "SELECT SUM(OPENING_BL) AS OPENING_BL, SUM(OPENING_LPL) AS OPENING_LPL  FROM VIEW_STOCK WHERE GROUP_ID = ? ";
    String QUERY_CATEGORY_OPENING = "SELECT SUM(OPENING_BL) AS OPENING_BL, SUM(OPENING_LPL) AS OPENING_LPL  FROM VIEW_STOCK WHERE CATEGORY_ID = ? ";
    
    String QUERY_CATEGORY_IO = "SELECT SUM(QNTY_BL) AS QNTY_BL, SUM(QNTY_LPL) AS QNTY_LPL  FROM VIEW_STOCK_IO WHERE CATEGORY_ID = ? AND IO_TYPE = ? AND (LONGDATE >=? AND LONGDATE <= ?) ";
    String QUERY_GROUP_IO = "SELECT SUM(QNTY_BL) AS QNTY_BL, SUM(QNTY_LPL) AS QNTY_LPL  FROM VIEW_STOCK_IO WHERE GROUP_ID = ? AND IO_TYPE = ? AND (LONGDATE >=? AND LONGDATE <= ?) ";

    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;

    public ArrayList<InvCategory> getGroupList() {
        return runQuery(QUERY_LOAD_NON_IFML_GROUPS);
    }
    
    public ArrayList<InvCategory> getCategoryList() {
        return runQuery(QUERY_LOAD_IFML_CATEGORIES);
    }
    
    /**
     * On a SQL error the message is shown in a dialog and the rows read so far are still returned,
     * so callers get an empty or partial list rather than an exception.
     */
    private ArrayList<InvCategory> runQuery(String query) {
        ArrayList<InvCategory> list = new ArrayList<InvCategory>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            InvCategory ic;
            while (rs.next()) {
                ic = new InvCategory();
                ic.setId(rs.getLong("ID"));
                ic.setCategoryName(rs.getString("CATEGORY_NAME"));
                list.add(ic);
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }
        return list;        
    }
    
    
    
    /**
     * Returns {BL, LPL}, and both stay 0 when there is no row, when SUM yields SQL NULL (getDouble
     * reads NULL as 0) or when the query fails.
     */
    public double[] getOpening(long id, boolean isCategory){
        double bl = 0, lpl = 0;
        String query = isCategory ? QUERY_CATEGORY_OPENING : QUERY_GROUP_OPENING;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();
            if (rs.next()) {
                bl = rs.getDouble("OPENING_BL");
                lpl = rs.getDouble("OPENING_LPL");
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {

            }
        }
        return new double[]{bl,lpl};
    }
    
    
    /**
     * Bind order follows the query: id, ioType, then from and to, which are both inclusive. The
     * result has the same {BL, LPL} shape and zero defaults as getOpening.
     */
    public double[] getIO(long from, long to, long id, String ioType, boolean isCategory){
        String query = isCategory ? QUERY_CATEGORY_IO : QUERY_GROUP_IO;
        double bl = 0, lpl = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, id);
            stmt.setString(2, ioType);
            stmt.setLong(3, from);
            stmt.setLong(4, to);
            rs = stmt.executeQuery();
            if (rs.next()) {
                bl = rs.getDouble("QNTY_BL");
                lpl = rs.getDouble("QNTY_LPL");
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {

            }
        }
        return new double[]{bl,lpl};
    }
    
    }
