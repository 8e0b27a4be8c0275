/*
 * Checks how VehicleCheckStorageUtils turns the default shared preferences into the rules for
 * vehicle checks. These cover enforcement of the start and end checks, whether items may be
 * skipped, and which odometer unit to use. Each test writes a preference and reads the rule back
 * through the utility, starting with nothing set so the defaults are tested too.
 */
package uk.co.solravan.android.weighsoft.checks;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Vehicle;
import uk.co.solravan.android.weighsoft.places.checks.VehicleCheckStorageUtils;
import uk.co.solravan.android.weighsoft.places.checks.VehicleCheckStorageUtils.VehicleCheckEnforcementTypes;
import uk.co.solravan.android.weighsoft.places.checks.VehicleCheckStorageUtils.VehicleEndCheckEnforcementTypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings the vehicle-check rules read: enforcement of the start and end checks, skipped items, the odometer unit. */
@RunWith(RobolectricTestRunner.class)
public class CheckRulesTest {
    /**
     * The Robolectric application, whose default shared preferences are the ones the utility
     * reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stores a string preference. commit() writes it before returning, so the read that follows
     * sees the new value.
     */
    private void set(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    @Test
    public void startChecksBlockUntilSubmittedUnlessTheOfficeSaysOtherwise() {
        // With nothing stored, start checks block the driver until they are submitted.
        assertEquals(VehicleCheckEnforcementTypes.BLOCK_UNTIL_SUBMITTED, VehicleCheckStorageUtils.retrieveVehicleCheckEnforcementType(context));
        set("prefVehicleCheckConstraint", "0");
        assertEquals(VehicleCheckEnforcementTypes.CHECKS_NOT_REQUIRED, VehicleCheckStorageUtils.retrieveVehicleCheckEnforcementType(context));
        set("prefVehicleCheckConstraint", "3");
        assertEquals(VehicleCheckEnforcementTypes.BLOCK_ON_ANY_FAIL, VehicleCheckStorageUtils.retrieveVehicleCheckEnforcementType(context));
        set("prefVehicleCheckConstraint", "7");
        assertEquals(VehicleCheckEnforcementTypes.BLOCK_UNTIL_SUBMITTED, VehicleCheckStorageUtils.retrieveVehicleCheckEnforcementType(context));
    }

    @Test
    public void endChecksAreNotRequiredUnlessTheOfficeSaysSo() {
        // End-of-shift checks default the other way: with nothing stored they are not required.
        assertEquals(VehicleEndCheckEnforcementTypes.CHECKS_NOT_REQUIRED, VehicleCheckStorageUtils.retrieveVehicleEndCheckEnforcementType(context));
        set("prefVehicleEndCheckConstraint", "1");
        assertEquals(VehicleEndCheckEnforcementTypes.BLOCK_UNTIL_SUBMITTED, VehicleCheckStorageUtils.retrieveVehicleEndCheckEnforcementType(context));
        set("prefVehicleEndCheckConstraint", "5");
        assertEquals(VehicleEndCheckEnforcementTypes.CHECKS_NOT_REQUIRED, VehicleCheckStorageUtils.retrieveVehicleEndCheckEnforcementType(context));
    }

    @Test
    public void itemsMayBeLeftUncheckedUntilSkippingIsDisabled() {
        // With nothing stored, items may be left unchecked.
        assertTrue(VehicleCheckStorageUtils.retrieveAllowUnchecked(context));
        // The skip setting is a boolean preference, unlike the string-valued enforcement settings
        // above.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("prefDisableVehicleCheckSkip", true).commit();
        assertFalse(VehicleCheckStorageUtils.retrieveAllowUnchecked(context));
    }

    @Test
    public void theOdometerUnitIsTheVehiclesLastOneElseTheFleetSetting() {
        // Only the registration is set, which is enough for the utility to store and find a unit
        // for this vehicle.
        Vehicle vehicle = new Vehicle();
        vehicle.setRegistration("AB12 CDE");
        // With no fleet setting and no saved unit, the unit is kilometres (true).
        assertTrue(VehicleCheckStorageUtils.retrieveLastOdometerUnit(context, vehicle));
        // The fleet-wide setting changes to miles.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("prefVehicleCheckUnitAreKilometres", false).commit();
        // The vehicle has no unit of its own yet, so the fleet setting applies.
        assertFalse(VehicleCheckStorageUtils.retrieveLastOdometerUnit(context, vehicle));
        // A unit saved for this vehicle takes precedence over the fleet setting, even though the
        // fleet still says miles.
        VehicleCheckStorageUtils.saveOdometerUnit(context, vehicle, true);
        assertTrue(VehicleCheckStorageUtils.retrieveLastOdometerUnit(context, vehicle));
    }
}
