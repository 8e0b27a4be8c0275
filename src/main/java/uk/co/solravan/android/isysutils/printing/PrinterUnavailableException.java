/*
 * Checked exception that carries nothing beyond what Exception itself holds.
 */
package uk.co.solravan.android.isysutils.printing;

public class PrinterUnavailableException extends Exception {
}
