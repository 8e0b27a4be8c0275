package uk.co.solravan.android.isysutils.provisioning;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public enum OTAUtils {
    ;

    /**
     * Opens the system package installer on the APK file; the user confirms the install there.
     * The file must be readable by the installer (external storage is).
     */
    public static void installAPK(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
