package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

/**
 * classes should return a string that can be used as an alias instead of a full classname for serialization
 */
public interface SerializationAliasable {
    /**
     * Returns the alias written in place of the full class name when serializing.
     */
    String getSerializationAlias();
}
