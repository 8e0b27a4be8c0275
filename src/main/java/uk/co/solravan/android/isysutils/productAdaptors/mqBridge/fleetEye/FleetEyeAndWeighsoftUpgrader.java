/*
 * Walks a database schema forward from oldVersion by falling through switch cases in ascending
 * version order. Each case applies the changes that lead to the next version and stops early only
 * when newVersion equals that case's version. Only the version-3 case creates a table before its
 * check, so that creation runs even when no further step follows. A database at version 3 upgraded
 * to 10 runs both table creations and seventeen ALTER statements. One at 5 upgraded to 7 adds the
 * completion timestamp and the two error report columns, then stops.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import android.annotation.SuppressLint;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.DatabaseUpgrader;

/**
 * Upgrades the FleetEye and Weighsoft database schema step by step from an older schema version.
 */
public class FleetEyeAndWeighsoftUpgrader implements DatabaseUpgrader {

    /**
     * Schema versions the switch recognises; there is none for 8, so a database reporting 8 takes
     * the default branch and is left unchanged.
     */
    public static final int VERSION_3_2016_04_25 = 3;
    public static final int VERSION_4_2016_04_25 = 4;
    public static final int VERSION_5_2016_05_03 = 5;
    public static final int VERSION_6_2016_05_16 = 6;
    public static final int VERSION_7_2016_07_28 = 7;
    public static final int VERSION_9_2016_10_04 = 9;
    public static final int VERSION_10_2016_10_11 = 10;

    @SuppressLint("LogConditional")
	@Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("Schema Upgrade", "Upgrading FleetEye & Weighsoft schema from: " + oldVersion + "  to: " + newVersion);

        switch(oldVersion) {
            // The creation call sits before the early exit, so it runs even when newVersion is 3.
            case VERSION_3_2016_04_25:
                //Create the SkipTicketDisposalInbound table if it is missing
                SkipTicketDisposalInboundDao.createTable(db, true);
                if(newVersion == VERSION_3_2016_04_25) {
                    //database schema exactly up to date
                    break;
                }
                db.execSQL("ALTER TABLE WEIGHSOFT_LOGIN ADD COLUMN 'VEHICLE_ID' INTEGER;");
            case VERSION_4_2016_04_25:
                if(newVersion == VERSION_4_2016_04_25) {
                    break;
                }
                db.execSQL("ALTER TABLE SKIP_TICKET ADD COLUMN 'DROID_TARE_WEIGHT' INTEGER;");
                db.execSQL("ALTER TABLE SKIP_TICKET ADD COLUMN 'DROID_GROSS_WEIGHT' INTEGER;");
                db.execSQL("ALTER TABLE SKIP_TICKET ADD COLUMN 'DROID_NETT_WEIGHT' INTEGER;");
                db.execSQL("ALTER TABLE SKIP_TICKET_COMPLETED ADD COLUMN 'ONBOARD_GROSS' REAL;");
                db.execSQL("ALTER TABLE SKIP_TICKET_COMPLETED ADD COLUMN 'ONBOARD_TARE' REAL;");
                db.execSQL("ALTER TABLE SKIP_TICKET_COMPLETED ADD COLUMN 'ONBOARD_NET' REAL;");
                // SQLite needs a default to add a NOT NULL column to existing rows, so every
                // vehicle already stored starts at 0.
                db.execSQL("ALTER TABLE VEHICLE ADD COLUMN 'ONBOARD_WEIGHING' INTEGER NOT NULL DEFAULT 0;");

            case VERSION_5_2016_05_03:
                if(newVersion == VERSION_5_2016_05_03) {
                    break;
                }
                db.execSQL("ALTER TABLE SKIP_TICKET ADD COLUMN 'DROID_COMPLETION_TIMESTAMP' INTEGER;");

            case VERSION_6_2016_05_16:
                if(newVersion == VERSION_6_2016_05_16) {
                    //database schema exactly up to date
                    break;
                }
                db.execSQL("ALTER TABLE ERROR_REPORT ADD COLUMN 'SEVERITY_LEVEL' INTEGER;");
                db.execSQL("ALTER TABLE ERROR_REPORT ADD COLUMN 'PRODUCT_NAME' TEXT;");
            case VERSION_7_2016_07_28:
                if(newVersion == VERSION_7_2016_07_28) {
                    break;
                }
                db.execSQL("ALTER TABLE SEND_PHOTO ADD COLUMN 'PHANTOM_CACHE_URI' TEXT;");
                db.execSQL("ALTER TABLE VEHICLE_CHECK_LIST_ITEM_INSTANCE ADD COLUMN 'DEPRECATED_PHOTO_THUMBNAIL' BLOB;");
            // The version-7 step leads straight into this case, since no version 8 step exists in
            // the chain.
            case VERSION_9_2016_10_04 :
                if(newVersion == VERSION_9_2016_10_04) {
                    break;
                }
                //Create the SkipTicketUpdate table if it is missing
                SkipTicketUpdateDao.createTable(db, true);

                db.execSQL("ALTER TABLE SKIP_TICKET ADD COLUMN 'CONSIGNMENT_NOTE_NO' TEXT;");
                db.execSQL("ALTER TABLE SKIP_TICKET ADD COLUMN 'CONSIGNMENT_NOTE_NO_REQUIRED' INTEGER;");
                db.execSQL("ALTER TABLE SKIP_TICKET ADD COLUMN 'CONSIGNMENT_NOTE_NO_EDITED_BY_USER' INTEGER NOT NULL DEFAULT 0;");
                db.execSQL("ALTER TABLE SKIP_TICKET_COMPLETED ADD COLUMN 'CONSIGNMENT_NOTE_NO' TEXT;");

            // Version 10 is the newest handled here, so a database already at 10 and one arriving
            // by fall-through both stop at this break.
            case VERSION_10_2016_10_11 :
                break;
            // Versions with no case, such as 1, 2, 8 or anything above 10, leave the schema as it
            // is.
            default:
                //unknown schema version
                //do nothing
                break;
        }
    }
}
