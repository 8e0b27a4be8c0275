package uk.co.solravan.android.isysutils.splashLoader;

import android.content.Context;

import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;

public interface AsyncLoadable {

    /***
     * This is called as the preload stage is run
     * Note this will run in the context of a background
     * thread, so publishing updates here would need to be done with a Handler
     */
    public RemoteError onPreload(Context context);

    public void removeProgressPublisher();

    public void setProgressPublisher(IAsyncLoadPublisher publisher);

}
