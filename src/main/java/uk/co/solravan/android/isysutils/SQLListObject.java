package uk.co.solravan.android.isysutils;

/**
 * Interface for SQL-type classes that have the concept of ID
 *
 */
public interface SQLListObject{
    /**
     * Returned as a boxed Long, so the ID can be null.
     */
    public Long getId();
}
