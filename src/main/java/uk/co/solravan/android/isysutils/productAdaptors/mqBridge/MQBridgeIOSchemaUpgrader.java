/*
 * Upgrades the MQBridge queue schema: it logs the old and new versions, then returns without
 * altering the database.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import android.annotation.SuppressLint;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

public class MQBridgeIOSchemaUpgrader implements DatabaseUpgrader {

    public static final int VERSION_3_EPOCH = 3;
    public static final int VERSION_4_2016_04_08 = 4;

    @Override
    @SuppressLint("LogConditional")
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("Schema Upgrade", "Upgrading MQBridge General IO schema from: " +
                oldVersion + "  to: " + newVersion);

        // The switch has only a default branch, so every oldVersion leaves the tables as they are.
        switch (oldVersion) {
            default:
                return;
        }
    }
}
