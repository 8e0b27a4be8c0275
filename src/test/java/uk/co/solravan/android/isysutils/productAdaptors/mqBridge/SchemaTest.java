/*
 * Runs both greenDAO schemas against an in-memory SQLite database. The fleetEye DaoMaster is
 * expected to create 79 tables and this package's DaoMaster 4, and dropping both must leave none.
 * A second test writes a Drivers container and two Driver rows through a fleetEye session. It
 * reads them back through the container's relation and through queries on Driver properties.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Driver;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DriverDao;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Drivers;

import static org.junit.Assert.assertEquals;

/** Both databases' schemas, a container with its children, a data-manager query's property. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchemaTest {

    /**
     * Counts only user tables, skipping names that begin with android or sqlite, such as
     * android_metadata and sqlite_sequence.
     */
    private static int tables(SQLiteDatabase db) {
        return (int) android.database.DatabaseUtils.longForQuery(db,
                "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name NOT LIKE 'android%' AND name NOT LIKE 'sqlite%'", null);
    }

    @Test
    public void bothSchemasCreateAndDrop() {
        // A null path gives an in-memory database that lives only as long as this test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        StandardDatabase wrapped = new StandardDatabase(db);
        // The false flag makes createAllTables use plain CREATE TABLE with no IF NOT EXISTS.
        uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster.createAllTables(wrapped, false);
        assertEquals(79, tables(db));
        uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster.dropAllTables(wrapped, false);
        // The fleetEye tables are dropped first, so the count of 4 below belongs to this schema
        // alone.
        DaoMaster.createAllTables(wrapped, false);
        assertEquals(4, tables(db));
        DaoMaster.dropAllTables(wrapped, false);
        assertEquals(0, tables(db));
    }

    @Test
    public void containerChildrenReadBackThroughTheRelationAndByDataManagerProperties() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster.createAllTables(new StandardDatabase(db), false);
        uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoSession session =
                new uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DaoMaster(db).newSession();
        // insert returns the new row id, which both drivers take as their container key.
        long containerId = session.getDriversDao().insert(new Drivers());
        // Jo Baker is given true and Sam Carter false in the field that the Deleted property
        // reads, so each query below matches exactly one row.
        for (Driver driver : Arrays.asList(new Driver(null, 201L, "g1", "SC", "Sam Carter", null, false, containerId),
                new Driver(null, 202L, "g2", "JB", "Jo Baker", null, true, containerId)))
            session.getDriverDao().insert(driver);
        // Clearing the session's identity scope makes load and the relation read from the database
        // instead of returning the cached objects.
        session.clear();

        Drivers container = session.getDriversDao().load(containerId);
        assertEquals(2, container.getDrivers().size());
        // unique throws if more than one row matches, so this also proves only Jo Baker has
        // Deleted set.
        assertEquals("Jo Baker", session.getDriverDao().queryBuilder()
                .where(DriverDao.Properties.Deleted.eq(true)).unique().getName());
        assertEquals("Sam Carter", session.getDriverDao().queryBuilder()
                .where(DriverDao.Properties.Deleted.notEq(true)).orderAsc(DriverDao.Properties.Name).unique().getName());
    }
}
