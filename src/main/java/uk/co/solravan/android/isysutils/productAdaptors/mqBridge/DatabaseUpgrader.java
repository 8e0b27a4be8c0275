/*
 * Callback that moves a database schema from oldVersion to newVersion.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import org.greenrobot.greendao.database.Database;

public interface DatabaseUpgrader {
    void onUpgrade(Database db, int oldVersion, int newVersion);
}
