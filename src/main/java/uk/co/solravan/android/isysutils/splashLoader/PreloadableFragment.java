/*
 * Gives a Fragment the same publisher holding as GenericLoadableItem, so a screen can itself run a
 * preload step and report progress.
 */
package uk.co.solravan.android.isysutils.splashLoader;

import android.app.Fragment;

public abstract class PreloadableFragment extends Fragment implements AsyncLoadable {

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
