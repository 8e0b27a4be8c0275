/*
 * Receives the LoadingProgress updates a loadable sends during preloading.
 */
package uk.co.solravan.android.isysutils.splashLoader;

public interface IAsyncLoadPublisher {

    void publishProgress(LoadingProgress progress);

}
