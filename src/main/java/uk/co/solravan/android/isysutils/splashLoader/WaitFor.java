/*
 * Blocks a background preload until the server has delivered every message type named by the given
 * classes, or until an error arrives. The constructor turns the classes into serialization
 * aliases. onPreload registers on the default EventBus, sends a device init through the
 * DataManager and polls every 100 ms. Meanwhile the onEvent handlers remove received aliases or
 * record a RemoteError taken from the bus. Each removal republishes a percentage and the list of
 * aliases still awaited.
 */
package uk.co.solravan.android.isysutils.splashLoader;

import android.content.Context;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import uk.co.solravan.android.isysutils.productAdaptors.OnMessageProcessed;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DataManager;
import uk.co.solravan.android.isysutils.serialization.SerializationHelper;

public class WaitFor implements AsyncLoadable {

    CopyOnWriteArrayList<String> waitFor = new CopyOnWriteArrayList<>();
    private int originalNumberOfItems;
    private DataManager dataManager;
    private IAsyncLoadPublisher publisher;
    private volatile RemoteError error;

    /**
     * Classes without an alias are logged and skipped; duplicates are kept, so each copy needs its
     * own message before the wait ends.
     */
    public <T extends Class<?>> WaitFor(DataManager _dataManager, T... classes) {
        for (T aClass : classes) {
            String classAlias = SerializationHelper.aliasIndex.get(aClass);
            if (classAlias == null) {
                Log.e("WaitFor", "ERROR! The alias for class: " + aClass.getSimpleName() + " could not be found!");
            } else {
                waitFor.add(classAlias);
            }
        }

        originalNumberOfItems = waitFor.size();

        // Also guarantees that the divisor in buildProgressAndPublish is never zero.
        if (originalNumberOfItems == 0)
            throw new RuntimeException("The 'Wait For' class ended up with no classes to wait for!");

        this.dataManager = _dataManager;
    }

    @Override
    public void setProgressPublisher(IAsyncLoadPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void removeProgressPublisher() {
        this.publisher = null;
    }

    private void buildProgressAndPublish() {
        StringBuilder sb = new StringBuilder();
        Iterator<String> i = waitFor.iterator();
        if (i.hasNext()) {
            sb.append("Waiting for:\n");
            sb.append(i.next());
            while (i.hasNext()) {
                sb.append("\n");
                sb.append(i.next());
            }
        } else {
            sb.append("Done.");
        }

        // Example: with 3 aliases and 1 received, the percentage is 100 * (3 - 2) / 3 = 33 by
        // integer division.
        if (publisher != null)
            publisher.publishProgress(
                    new LoadingProgress(100 * (originalNumberOfItems - waitFor.size()) / originalNumberOfItems, sb.toString()));
    }

    @Override
    public RemoteError onPreload(Context context) {
        buildProgressAndPublish();

        // Registered before sendDeviceInit so that replies arriving at once are not missed.
        EventBus.getDefault().register(this);
        dataManager.sendDeviceInit(context);

        do {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; the result is then null unless an
                // error had already arrived.
                Thread.currentThread().interrupt();
                break;
            }
        } while (this.error == null && waitFor.size() > 0);

        EventBus.getDefault().unregister(this);

        return error;
    }

    public void onEvent(OnMessageProcessed event) {
        waitFor.remove(event.getLabel());
        buildProgressAndPublish();
    }

    public void onEvent(RemoteError event) {
        this.error = event;
    }

}
