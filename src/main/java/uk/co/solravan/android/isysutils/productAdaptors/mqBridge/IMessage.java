package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

/**
 * Serves as a base for any message that is a part
 * of a protocol.
 */
public interface IMessage {

    /**
     * The label travels with the raw byte body set through setBody.
     */
    void setLabel(String sLabel);

    String getLabel();

    void setBody(byte[] chBody);

    byte[] getBody();

    int getSize();

}
