package uk.co.solravan.android.isysutils.productAdaptors;

/**
 * A class used to signal the completion of a message queue transaction.
 */
public class TransactionComplete {

}
