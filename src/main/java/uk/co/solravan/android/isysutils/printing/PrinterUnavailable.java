/*
 * Empty class with no members, so it carries meaning through its type alone.
 */
package uk.co.solravan.android.isysutils.printing;

public class PrinterUnavailable {
}
