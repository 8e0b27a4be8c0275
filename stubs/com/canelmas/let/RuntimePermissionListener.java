/*
 * Stand-in for Let's com.canelmas.let.RuntimePermissionListener, implemented by the activity that
 * hosts @AskPermission methods.
 */
package com.canelmas.let;

import java.util.List;

public interface RuntimePermissionListener {
    void onShowPermissionRationale(List<String> permissions, RuntimePermissionRequest request);

    void onPermissionDenied(List<DeniedPermission> deniedPermissions);
}
