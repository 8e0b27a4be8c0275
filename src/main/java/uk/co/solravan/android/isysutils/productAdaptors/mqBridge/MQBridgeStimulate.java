/*
 * Declares an empty, memberless class in the mqBridge package.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

public class MQBridgeStimulate {

}
