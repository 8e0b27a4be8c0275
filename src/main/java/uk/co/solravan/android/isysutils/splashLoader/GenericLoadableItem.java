/*
 * Base for non-fragment loadables that holds the progress publisher subclasses may use in
 * onPreload; null means no publisher is attached.
 */
package uk.co.solravan.android.isysutils.splashLoader;

public abstract class GenericLoadableItem implements AsyncLoadable {

    protected IAsyncLoadPublisher publisher;

    @Override
    public void setProgressPublisher(IAsyncLoadPublisher _publisher) {
        this.publisher = _publisher;
    }

    @Override
    public void removeProgressPublisher() {
        this.publisher = null;
    }
}
