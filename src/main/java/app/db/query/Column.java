/*
 * Runtime field annotation that Result reads to map result set columns onto model fields, trying
 * the names in order.
 */
package app.db.query;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the result set column(s) a model field is read from; the first one present is used.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    String[] value();
}
