package uk.co.solravan.android.isysutils.utilities;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.UUID;

/**
 * Gives this installation's device id: a random UUID made on first use and kept in a file in the
 * app's files directory. Every process of the app (the UI and the bridge service) reads the same
 * id, which stays until the app's data is cleared or the app is reinstalled.
 */
public class DeviceIDFactory {

    private static final String FILE_NAME = "device_uuid";

    /** The id once read, shared by every factory of this process. */
    private static UUID deviceUuid;

    private final Context context;

    public DeviceIDFactory(Context context) {
        this.context = context;
    }

    public UUID getDeviceUuid() {
        synchronized (DeviceIDFactory.class) {
            if (deviceUuid == null) {
                deviceUuid = readOrCreate(new File(context.getFilesDir(), FILE_NAME));
            }
            return deviceUuid;
        }
    }

    /**
     * The file lock makes a second process that asks at the same moment wait, then read the id the
     * first one wrote, so two processes never make two ids.
     */
    private static UUID readOrCreate(File file) {
        try {
            RandomAccessFile store = new RandomAccessFile(file, "rw");
            try {
                FileLock lock = store.getChannel().lock();
                try {
                    if (store.length() > 0) {
                        byte[] text = new byte[(int) store.length()];
                        store.readFully(text);
                        return UUID.fromString(new String(text, "US-ASCII").trim());
                    }
                    UUID uuid = UUID.randomUUID();
                    store.write(uuid.toString().getBytes("US-ASCII"));
                    store.getFD().sync();
                    return uuid;
                } finally {
                    lock.release();
                }
            } finally {
                store.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("The device id could not be read or stored in " + file, e);
        }
    }
}
