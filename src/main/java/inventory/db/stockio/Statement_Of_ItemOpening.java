/*
 * Declares a public class in this package with no members declared.
 */
package inventory.db.stockio;

public class Statement_Of_ItemOpening {
}
