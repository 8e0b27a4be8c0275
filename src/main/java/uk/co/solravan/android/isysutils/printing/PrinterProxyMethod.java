/*
 * Runtime-retained method marker; the ProductData filter only invokes DataManager methods that
 * carry it.
 */
package uk.co.solravan.android.isysutils.printing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PrinterProxyMethod {
}
