/*
 * Builds category stock statements from VIEW_STOCK (opening stock) and VIEW_STOCK_IO (movements),
 * keyed by category id and packing. loadWithBLnLPL and loadStock read opening figures, and the two
 * statementSummary overloads return movement totals per voucher group or per voucher for a period.
 * getOpeningList and getIOSum sum movements before or up to a date, for working out opening stock.
 * Methods mix raw JDBC through Kanexon with the DbLoader and DbObject helpers, and the JDBC ones
 * share the conn, stmt and rs fields, which each call overwrites and closes.
 */
package inventory.db.stockio;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.OnLoad;
import app.db.query.Result;

import data.Kanexon;

import inventory.model.InvStock;
import inventory.model.StockIO;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Statement_OfCategory {

    ArrayList<StockIO> stkList = new ArrayList<StockIO>();
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    public Statement_OfCategory() {
    }

    /**
     * Returns one row per category, packing and BL/LPL per sub-unit, with its opening stock summed
     * and COALESCE turning a missing sum into 0. Rows are sorted by group, category, then packing.
     * On a SQL error the message is printed and the rows read so far are returned.
     */
    public ArrayList<InvStock> loadWithBLnLPL() {
        ArrayList<InvStock> list = new ArrayList<InvStock>();

        String QUERY = "SELECT  CATEGORY_ID, CATEGORY_NAME, GROUP_NAME, PACKING,  LPL_IN_SUB_UNIT, BL_IN_SUB_UNIT,  COALESCE(SUM(OPENING_STOCK), 0) AS OPENING_STOCK  FROM VIEW_STOCK  GROUP BY  CATEGORY_ID, CATEGORY_NAME, GROUP_NAME, PACKING, LPL_IN_SUB_UNIT, BL_IN_SUB_UNIT  ORDER BY GROUP_NAME ASC, CATEGORY_NAME ASC, PACKING ASC";

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY);
            rs = stmt.executeQuery();
            while (rs.next()) {
                InvStock stock = new InvStock();
                stock.setItemCategoryId(rs.getLong("CATEGORY_ID"));
                stock.setItemCategoryName(rs.getString("CATEGORY_NAME"));
                stock.setItemGroupName(rs.getString("GROUP_NAME"));
                stock.setPacking(rs.getInt("PACKING"));
                stock.setBLInSubUnit(rs.getDouble("BL_IN_SUB_UNIT"));
                stock.setLPLInSubUnit(rs.getDouble("LPL_IN_SUB_UNIT"));
                stock.setOpeningStock(rs.getInt("OPENING_STOCK"));
                list.add(stock);
            }

        } catch (SQLException ex) {
            System.out.println("VIEW STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }

        }
        return list;
    }

    /**
     * Holds the model set inside loadStock's callback, and each call replaces it with a fresh
     * InvStock before loading.
     */
    InvStock stock;

    /**
     * Loads the category name and opening stock of one category and packing.
     *
     * @param catId
     * @param packing
     * @return
     */
    public InvStock loadStock(long catId, int packing) {
        stock = new InvStock();
        // catId and packing are numeric, so concatenating them puts only digits into the SQL. If
        // the callback never sets a model, the fresh empty InvStock is returned.
        String query = "SELECT CATEGORY_ID, CATEGORY_NAME, PACKING, SUB_UNIT_VALUE, LPL_IN_SUB_UNIT, BL_IN_SUB_UNIT, COALESCE(SUM(OPENING_STOCK), 0) AS OPENING_STOCK FROM APP.VIEW_STOCK "
                + " WHERE CATEGORY_ID = " + catId + " AND PACKING = " + packing + " "
                + " GROUP BY CATEGORY_ID, CATEGORY_NAME, PACKING, SUB_UNIT_VALUE, LPL_IN_SUB_UNIT, BL_IN_SUB_UNIT ";

        DbLoader loader = new DbLoader()
                .setQuery(query);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvStock> res = new Result<InvStock>(InvStock.class, rs).build();
                stock = res.getModel();
            }
        });

        return stock;
    }

    /**
     * Sums sub-unit quantities per category, packing and voucher group over an inclusive date
     * range, one row per combination, with 0 in place of a NULL sum.
     */
    public ArrayList<StockIO> statementSummary(long fromDate, long toDate) {

        String query = "SELECT CATEGORY_ID, PACKING, VCH_GROUP,  COALESCE(SUM(IO_QNTY_SUB_UNIT), 0) AS IO_QNTY"
                + " FROM VIEW_STOCK_IO"
                + " WHERE LONGDATE >= ? AND LONGDATE <= ? "
                + " GROUP BY CATEGORY_ID, PACKING, VCH_GROUP ";

        DbObject<StockIO> db = new DbObject<StockIO>(StockIO.class);
        db.setQuery(query);
        db.bindParam(fromDate);
        db.bindParam(toDate);

        return db.getAll();
    }

    /**
     * Lists one row per voucher for a single category and packing, summing that voucher's lines,
     * ordered by date and then voucher type. stkList is replaced at the start of each call and
     * then by the callback's list.
     */
    public ArrayList<StockIO> statementSummary(long catId, int packing, long fromDate, long toDate) {

        stkList = new ArrayList<StockIO>();
        String query = "SELECT MASTER_ID, LONGDATE, VCH_TYPE, VCH_NO, ORDER_NO, ORDER_DATE, CATEGORY_ID, PACKING, IO_TYPE,  COALESCE(SUM(IO_QNTY_SUB_UNIT), 0) AS IO_QNTY_SUB_UNIT FROM VIEW_STOCK_IO WHERE CATEGORY_ID = ? AND PACKING = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) GROUP BY MASTER_ID, LONGDATE, VCH_TYPE, VCH_NO, ORDER_NO, ORDER_DATE, CATEGORY_ID, PACKING, IO_TYPE ORDER BY LONGDATE ASC, VCH_TYPE ASC  ";

        DbLoader loader = new DbLoader()
                .setQuery(query).bindParam(1, catId).bindParam(2, packing).bindParam(3, fromDate).bindParam(4, toDate);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<StockIO> res = new Result<StockIO>(StockIO.class, rs).build();
                stkList = res.getList();
            }
        });

        return stkList;
    }

    /**
     * Runs the same summed query three times, changing only the IO_TYPE bound to the fourth
     * placeholder. It returns inward minus outward minus the "TL" sum up to and including
     * dateTill, so 120 in, 45 out and 5 TL give 70.
     */
    public int getIOSum(long categoryId, int packing, long dateTill) {
        String query = "SELECT COALESCE(SUM(IO_QNTY_SUB_UNIT), 0) AS IO_QNTY FROM VIEW_STOCK_IO WHERE CATEGORY_ID  = ? AND PACKING = ? AND LONGDATE <= ? AND IO_TYPE = ? ";

        DbLoader loader = new DbLoader()
                .setQuery(query)
                .bindParam(1, categoryId)
                .bindParam(2, packing)
                .bindParam(3, dateTill)
                .bindParam(4, "I");

        int inward = loader.getCount();

        loader = new DbLoader()
                .setQuery(query)
                .bindParam(1, categoryId)
                .bindParam(2, packing)
                .bindParam(3, dateTill)
                .bindParam(4, "O");

        int outward = loader.getCount();

        loader = new DbLoader()
                .setQuery(query)
                .bindParam(1, categoryId)
                .bindParam(2, packing)
                .bindParam(3, dateTill)
                .bindParam(4, "TL");

        int lost = loader.getCount();

        return inward - outward - lost;
    }

    /**
     * This list is used for calculating opening of all list
     *
     * @param toDate is the starting date of selected period
     * @return the inward outward sums before the selected period start date
     */
    public ArrayList<StockIO> getOpeningList(long toDate) {
        // The comparison is strict, so movements on the start date itself fall inside the period
        // rather than the opening. Grouping matches the two-date statementSummary, so rows of both
        // lists share the same category, packing and voucher group keys.
        String query = "SELECT CATEGORY_ID, PACKING, VCH_GROUP, COALESCE(SUM(IO_QNTY_SUB_UNIT), 0) AS IO_QNTY  FROM VIEW_STOCK_IO WHERE LONGDATE < ?  GROUP BY CATEGORY_ID, PACKING, VCH_GROUP ";

        ArrayList<StockIO> list = new ArrayList<StockIO>();

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, toDate);
            rs = stmt.executeQuery();
            while (rs.next()) {
                StockIO io = new StockIO();
                io.setCategoryId(rs.getLong("CATEGORY_ID"));
                io.setPacking(rs.getInt("PACKING"));
                io.setVchGroup(rs.getString("VCH_GROUP"));
                io.setQntySubUnit(rs.getInt("IO_QNTY"));
                list.add(io);
            }

        } catch (SQLException ex) {
            // On failure the message is printed and the returned list holds the rows read before
            // the error.
            System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }

        }
        return list;
    }

}
