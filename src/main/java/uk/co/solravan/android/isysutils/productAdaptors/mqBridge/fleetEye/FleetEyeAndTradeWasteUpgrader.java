/*
 * Brings an older database schema forward by switching on the stored version and letting each case
 * fall through into the next, so the steps from oldVersion up to the latest run in order. A step
 * stops early only when newVersion equals the version that case represents; otherwise the walk
 * continues to version 10. For example, oldVersion 6 with newVersion 10 adds the two photo
 * columns, creates the skip ticket update table and adds the four consignment note columns.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.annotation.SuppressLint;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DatabaseUpgrader;

/**
 * Upgrades the FleetEye and Trade Waste database schema step by step from an older schema version.
 */
public class FleetEyeAndTradeWasteUpgrader implements DatabaseUpgrader {

    public static final int VERSION_6_2016_05_16 = 6;
    public static final int VERSION_9_2016_10_04 = 9;
    public static final int VERSION_10_2016_10_11 = 10;
    @SuppressLint("LogConditional")
	@Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("Schema Upgrade", "Upgrading FleetEye & Weighsoft schema from: " + oldVersion + "  to: " + newVersion);

        switch(oldVersion) {
            case VERSION_6_2016_05_16:
                if(newVersion == VERSION_6_2016_05_16) {
                    //database schema exactly up to date
                    break;
                }
                db.execSQL("ALTER TABLE SEND_PHOTO ADD COLUMN 'PHANTOM_CACHE_URI' TEXT;");
                db.execSQL("ALTER TABLE VEHICLE_CHECK_LIST_ITEM_INSTANCE ADD COLUMN 'DEPRECATED_PHOTO_THUMBNAIL' BLOB;");
            case VERSION_9_2016_10_04 :
                if(newVersion == VERSION_9_2016_10_04) {
                    break;
                }
                //Create the SkipTicketUpdate table if it is missing
                SkipTicketUpdateDao.createTable(db, true);

                db.execSQL("ALTER TABLE SKIP_TICKET ADD COLUMN 'CONSIGNMENT_NOTE_NO' TEXT;");
                db.execSQL("ALTER TABLE SKIP_TICKET ADD COLUMN 'CONSIGNMENT_NOTE_NO_REQUIRED' INTEGER;");
                // SQLite needs a default to add a NOT NULL column to a table that may already hold
                // rows, so every existing ticket gets 0.
                db.execSQL("ALTER TABLE SKIP_TICKET ADD COLUMN 'CONSIGNMENT_NOTE_NO_EDITED_BY_USER' INTEGER NOT NULL DEFAULT 0;");
                db.execSQL("ALTER TABLE SKIP_TICKET_COMPLETED ADD COLUMN 'CONSIGNMENT_NOTE_NO' TEXT;");

            case VERSION_10_2016_10_11 :
                break;
            // Versions with no case, such as 7, 8 or anything above 10, leave the schema
            // unchanged.
            default:
                //unknown schema version
                //do nothing
                break;
        }
    }
}
