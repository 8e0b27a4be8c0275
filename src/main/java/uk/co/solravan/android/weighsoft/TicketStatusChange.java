/*
 * Empty event type; posting one makes MainActivity flash its overlay.
 */
package uk.co.solravan.android.weighsoft;

public class TicketStatusChange {
}
