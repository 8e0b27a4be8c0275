/*
 * Empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package uk.co.solravan.android.isysuikit.applicationFramework.events;

public class BackButtonPressed { }
