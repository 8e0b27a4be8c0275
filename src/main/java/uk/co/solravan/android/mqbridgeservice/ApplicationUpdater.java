/*
 * Checks a remote update service for a newer application build, downloads it and installs it once
 * it is present on external storage. checkServer first loads the saved group, URL and version from
 * shared preferences. It then queries the update URL, parses the XML reply into those fields and
 * saves them. After that, checkAndFetchFile decides whether to report that no update is pending,
 * reuse an existing file or start a download. The anonymous downloader reports progress and copies
 * the finished file to the per-version APK path. Each outcome goes to the optional IPC listener as
 * a numeric code, a number and a text; a RemoteException from the listener is only printed.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import uk.co.solravan.android.isysutils.http.HttpIO;
import uk.co.solravan.android.isysutils.http.TransactionError;
import uk.co.solravan.android.isysutils.provisioning.OTAUtils;
import uk.co.solravan.android.isysutils.provisioning.XMLUtils;
import uk.co.solravan.android.isysutils.utilities.FileUtils;

/**
 * Used for checking and updating application software remotely
 */
@SuppressWarnings("TryFinallyCanBeTryWithResources")
public class ApplicationUpdater {

    /**
     * A null namespace lets parser.require match the root tag without checking its namespace, and
     * namespace processing is switched off anyway.
     */
    private static final String XML_NAMESPACE = null;

    /**
     * softwareGroup, updateURL and newVersion mirror the three preference keys; load and save copy
     * them to and from preferences, and readUpdateResponse overwrites them.
     */
    private String softwareGroup;
    private String updateURL;
    private String newVersion;
    /**
     * Set only by checkServer, so newVersionPending compares against the version passed to the
     * latest check.
     */
    private String installedVersion;

    private String deviceId;
    private Context context;

    /**
     * Optional; every report is skipped while it is null.
     */
    private IPCUpdateProgressListener updateProgressListenerIPCImpl;

    /**
     * Shared by every download this updater starts; its callbacks read the newVersion field as it
     * stands when they run.
     */
    private FileUtils.Downloader downloader = new FileUtils.Downloader() {
        // Reports code 2 with the download percentage and the target version.
        @Override
        protected void reportProgress(int percentProgress) {
            if (updateProgressListenerIPCImpl != null) {
                try {
                    updateProgressListenerIPCImpl.onProgressUpdate(2, percentProgress, newVersion);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reports code 5 with zero and the downloader's error text.
        @Override
        protected void onError(String errorString) {
            if (updateProgressListenerIPCImpl != null) {
                try {
                    updateProgressListenerIPCImpl.onProgressUpdate(5, 0, errorString);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        // Copies the file to the versioned APK path that hasFileDownloadedCorrectly and
        // installVersion look for. If the copy fails, it reports code 5 with 1000 and returns, so
        // code 3 follows only a successful copy.
        @Override
        protected void onComplete(File result) {
            //copy the downloaded file to the shared download directory

            try {
                FileUtils.copyFile(result, new File(getAPKDirectory(newVersion)));
            } catch (IOException e) {
                if (updateProgressListenerIPCImpl != null) {
                    try {
                        updateProgressListenerIPCImpl.onProgressUpdate(5, 1000, e.getMessage());
                    } catch (RemoteException r) {
                        r.printStackTrace();
                    }
                }
                return;
            }

            if (updateProgressListenerIPCImpl != null) {
                try {
                    updateProgressListenerIPCImpl.onProgressUpdate(3, 0, newVersion);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public ApplicationUpdater(Context context, String deviceId) {
        this.context = context;
        this.deviceId = deviceId;
    }

    public void setUpdateListener(IPCUpdateProgressListener updateProgressListenerIPCImpl) {
        this.updateProgressListenerIPCImpl = updateProgressListenerIPCImpl;
    }

    /**
     * Missing keys become empty strings, which is what the emptiness checks in checkServer and
     * newVersionPending test for.
     */
    private void load() {
        SharedPreferences prefs = context.getSharedPreferences("updatePreferences.xml", Context.MODE_MULTI_PROCESS);

        softwareGroup = prefs.getString("NewSoftwareGroup", "");
        updateURL = prefs.getString("UpdateUrl", "");
        newVersion = prefs.getString("NewSoftwareVersion", "");
    }

    /**
     * apply writes asynchronously; the fields in memory stay authoritative for the rest of the
     * current call.
     */
    private void save() {
        SharedPreferences prefs = context.getSharedPreferences("updatePreferences.xml", Context.MODE_MULTI_PROCESS);

        prefs.edit()
                .putString("NewSoftwareGroup", softwareGroup)
                .putString("UpdateUrl", updateURL)
                .putString("NewSoftwareVersion", newVersion)
                .apply();
    }

    /**
     * The installed version is recorded and saved state is loaded first. An empty saved group is
     * then filled from impliedSoftwareGroup and persisted before it goes into the query. A
     * TransactionError reports code 4 and skips checkAndFetchFile. An IOException, including one
     * thrown while reading the XML, also reports code 4 and skips it.
     */
    public void checkServer(String currentVersionName, String impliedSoftwareGroup) {
        installedVersion = currentVersionName;

        load();

        if (softwareGroup.equals("")) {
            softwareGroup = impliedSoftwareGroup;
            save();
        }

        try {
            // Only spaces in the version are encoded, as %20; deviceId and softwareGroup are
            // appended as given, and the request body is empty.
            Object response = HttpIO.sendReceive(new byte[0], context.getString(uk.co.solravan.android.weighsoft.reference.R.string.update_url) + "?DeviceId=" + deviceId + "&SoftwareGroup=" + softwareGroup + "&CurrentVersion=" + currentVersionName.replace(" ", "%20"), null);

            if (response instanceof TransactionError) {
                Log.i("UpdatePoller", response.toString());

                if (updateProgressListenerIPCImpl != null) {
                    try {
                        updateProgressListenerIPCImpl.onProgressUpdate(4, 0, ((TransactionError) response).name());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                if (response instanceof byte[]) {
                    // The response is decoded with the platform default charset only for logging;
                    // the parser reads the raw bytes.
                    String responseString = new String((byte[]) response);
                    Log.i("UpdatePoller", responseString);

                    InputStream in = new ByteArrayInputStream((byte[]) response);
                    try {
                        // Note: this assumes the XML response is only going to contain the data we need
                        // instead of having some envelope which needs to be referenced
                        XmlPullParser parser = Xml.newPullParser();
                        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                        parser.setInput(in, null);
                        // Advances to the root start tag so that the require check in
                        // readUpdateResponse sees it.
                        parser.nextTag();

                        readUpdateResponse(parser);
                    } catch (XmlPullParserException e) {
                        // A malformed reply reports code 4 but still falls through to
                        // checkAndFetchFile, which then works from the values loaded from
                        // preferences.
                        e.printStackTrace();
                        if (updateProgressListenerIPCImpl != null) {
                            try {
                                updateProgressListenerIPCImpl.onProgressUpdate(4, 0, e.getMessage());
                            } catch (RemoteException r) {
                                r.printStackTrace();
                            }
                        }
                    } finally {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                // Reached whenever the response is not a TransactionError, even if it was not a
                // byte array or failed to parse; the decision then rests on the saved state.
                checkAndFetchFile();

            }
        } catch (IOException e) {
            e.printStackTrace();
            if (updateProgressListenerIPCImpl != null) {
                try {
                    updateProgressListenerIPCImpl.onProgressUpdate(4, 0, e.getMessage());
                } catch (RemoteException r) {
                    r.printStackTrace();
                }
            }
        }
    }

    /**
     * Example: installed "1.4" and saved version "1.5" with a non-empty URL gives true; saved
     * version "1.4", or an empty URL, gives false.
     */
    private boolean newVersionPending() {

        boolean updateRequired = updateURL != null && !updateURL.equals("")
                && newVersion != null && !newVersion.equals("")
                && !newVersion.equals(installedVersion);

        return updateRequired;
    }

    private void checkAndFetchFile() {

        Log.i("Updater", "Checking for new version");

        if (newVersionPending()) {

            Log.i("Updater", "New version required, checking if file has already been downloaded...");

            // Only the existence of the APK is checked, so any file already at that path counts as
            // downloaded and no new download starts.
            if (hasFileDownloadedCorrectly(newVersion)) {
                if (updateProgressListenerIPCImpl != null) {
                    try {
                        //already downloaded, reported as complete (3)
                        updateProgressListenerIPCImpl.onProgressUpdate(3, 0, newVersion);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            } else {

                Log.i("Updater", "Starting update download...");

                // Downloads update.zip into the per-version folder; onComplete then copies the
                // result to update.apk under external storage.
                downloader.download(updateURL, "update.zip", "/IsysDownloads/" + newVersion + "/");
            }
        } else {
            // Code 1 with empty text means no update is pending.
            if (updateProgressListenerIPCImpl != null) {
                try {
                    updateProgressListenerIPCImpl.onProgressUpdate(1, 0, "");
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            Log.i("Updater", "No new version required");
        }
    }

    /**
     * The loop stops at the first END_TAG event it meets, so each branch must leave the parser
     * past its child's end tag; otherwise the root would appear to close early.
     */
    private void readUpdateResponse(XmlPullParser parser) throws XmlPullParserException, IOException {

        String _newSoftwareGroup = null;
        String _newVersion = null;
        String _updateURL = null;
        boolean _updateRequired = false;

        // Expects an UpdateCheckResponse root element; UpdateRequired, UpdateUrl,
        // NewSoftwareVersion and NewSoftwareGroup are read, other elements are skipped

        parser.require(XmlPullParser.START_TAG, XML_NAMESPACE, "UpdateCheckResponse");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();

            if (name.equals("UpdateRequired")) {
                // Only the exact text "true" counts; "True" or "1" leaves the flag false.
                _updateRequired = XMLUtils.readText(parser, "UpdateRequired").equals("true");
            } else if (name.equals("UpdateUrl")) {
                _updateURL = XMLUtils.readText(parser, "UpdateUrl");
            } else if (name.equals("NewSoftwareVersion")) {
                _newVersion = XMLUtils.readText(parser, "NewSoftwareVersion");
            } else if (name.equals("NewSoftwareGroup")) {
                _newSoftwareGroup = XMLUtils.readText(parser, "NewSoftwareGroup");
            } else {
                XMLUtils.skip(parser);
            }
        }

        // An update is accepted only when all three values are non-empty and the version is a
        // plain name. Otherwise the version and URL are cleared so that newVersionPending returns
        // false, while the software group keeps its previous value.
        if (_updateRequired) {

            if (_updateURL != null && !_updateURL.equals("") &&
                    _newVersion != null && !_newVersion.equals("") && isPlainName(_newVersion) &&
                    _newSoftwareGroup != null && !_newSoftwareGroup.equals("")) {

                newVersion = _newVersion;
                softwareGroup = _newSoftwareGroup;
                updateURL = _updateURL;

            } else {
                newVersion = "";
                updateURL = "";
            }
        } else {
            newVersion = "";
            updateURL = "";
        }

        // Saved on every path, so a negative reply also erases a previously stored pending
        // version.
        save();
    }

    /**
     * Accepts only a single path segment, which keeps the version inside the IsysDownloads folder:
     * "2.1.0" passes, while ".", "..", "a/b" and "../x" fail, the last two because File.getName
     * returns a different string.
     */
    private static boolean isPlainName(String name) {
        return name != null && !name.equals(".") && !name.equals("..")
                && new File(name).getName().equals(name);
    }

    /**
     * Example: version "2.1.0" gives the external storage root followed by
     * /download/IsysDownloads/2.1.0/update.apk; despite the name, this is a file path.
     */
    private static String getAPKDirectory(String _newVersion) {
        return Environment.getExternalStorageDirectory()
                + "/download"
                + "/IsysDownloads/"
                + _newVersion
                + "/update.apk";
    }

    private static File getFileFromStorage(String _newVersion) {
        return new File(getAPKDirectory(_newVersion));
    }

    /**
     * Rejects names that are not plain before building a path, then tests only whether the file
     * exists.
     */
    private static boolean hasFileDownloadedCorrectly(String _newVersion) {
        if (!isPlainName(_newVersion)) {
            return false;
        }
        File apk = getFileFromStorage(_newVersion);
        return apk.exists();
    }

    /**
     * Does nothing when no APK exists for that version.
     */
    public static void installVersion(Context context, String newVersion) {

        if (hasFileDownloadedCorrectly(newVersion)) {
            OTAUtils.installAPK(context, getFileFromStorage(newVersion));
        }

    }

}
