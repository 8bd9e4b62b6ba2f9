/*
 * Maps each result set row onto a new model by reflection, matching Column names against column
 * labels. The result set must be given, by the constructor or setResult, before build, and build
 * must run while it is still open, as inside an OnLoad callback.
 */
package app.db.query;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds a model per row of a result set. Each field annotated with Column is read from the first
 * of its columns that the result set holds, by the field's type; other fields keep their defaults.
 */
public class Result<T> {

    Class<T> type;
    ResultSet rs;
    ArrayList<T> list = new ArrayList<T>();

    public Result(Class<T> type) {
        this.type = type;
    }

    public Result(Class<T> type, ResultSet rs) {
        this.type = type;
        this.rs = rs;
    }

    public Result<T> setResult(ResultSet rs) {
        this.rs = rs;
        return this;
    }

    public Result<T> build() {
        try {
            // Labels, not names, are collected, so a column renamed with AS matches its alias; the
            // lookup is case-sensitive.
            Set<String> columns = new HashSet<String>();
            ResultSetMetaData md = rs.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                columns.add(md.getColumnLabel(i));
            }
            while (rs.next()) {
                // The model needs a no-argument constructor, and getDeclaredFields covers only
                // fields declared on the model class itself.
                T model = type.getDeclaredConstructor().newInstance();
                for (Field field : type.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    for (String name : column == null ? new String[0] : column.value()) {
                        if (columns.contains(name)) {
                            field.setAccessible(true);
                            field.set(model, read(name, field.getType()));
                            break;
                        }
                    }
                }
                list.add(model);
            }
        } catch (SQLException | ReflectiveOperationException ex) {
            Logger.getLogger(Result.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    /**
     * Only primitive int, long and double get typed reads; every other field type, String
     * included, is read with getString, and SQL NULL gives 0 for the primitives.
     */
    private Object read(String name, Class<?> fieldType) throws SQLException {
        if (fieldType == int.class) {
            return rs.getInt(name);
        } else if (fieldType == long.class) {
            return rs.getLong(name);
        } else if (fieldType == double.class) {
            return rs.getDouble(name);
        }
        return rs.getString(name);
    }

    public ArrayList<T> getList() {
        return list;
    }

    /**
     * The first row's model, or null when there is no row.
     */
    public T getModel() {
        return list.isEmpty() ? null : list.get(0);
    }
}
