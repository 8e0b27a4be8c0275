/*
 * Marks a protocol as serialization-aliasable and adds a refresh operation.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

public interface IProtocol extends SerializationAliasable {
    void refresh();
}
