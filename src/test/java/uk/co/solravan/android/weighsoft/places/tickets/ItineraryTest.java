/*
 * Tests today's itinerary as a list and as a map. One ticket has no stored position, and its site
 * is placed by the shadowed geocoder. At first the geocoder cannot find the site, so only three
 * markers are drawn and the driver is warned. Once the postcode is added to the shadow's places,
 * the site is found and four markers are drawn. The markers helper reads the marker titles and
 * positions straight from the map view.
 */
package uk.co.solravan.android.weighsoft.places.tickets;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.SkipTicketSteps;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SkipTicketSteps.SCREEN, shadows = SkipTicketSteps.Geocoding.class)
public class ItineraryTest {
    /**
     * A fresh App per test, so no state carries over between tests.
     */
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theItineraryListsTodaysTicketsAndMapsThemGeocodingTheSiteWithNoPosition() throws Exception {
        // Gives T5004 no position before start, so its site (Robin Ellis, NF3 9LM) has to be
        // geocoded.
        SkipTicketSteps steps = new SkipTicketSteps(app).unlocated("T5004").start();
        // The left page leads to the itinerary.
        steps.touch(app.view("Left page"));
        app.waitFor("Today's Itinerary");
        // All four sites are listed, including the one with no position.
        for (String site : new String[]{"Chris Holt, 12 Station Road, NF1 4QR", "Dana Reeve, 3 Orchard Close, NF2 7HJ",
                "Lee Morgan, Wharf Street, EB1 1XY", "Robin Ellis, 27 Beech Avenue, NF3 9LM"})
            assertTrue(app.screen(), app.screen().contains(site));

        // The geocoder doesn't know the site: the three tickets with a position are mapped, and the driver is told.
        app.tap("List or map");
        // NF3 9LM is not yet in the geocoder's places, so the map warns that some locations were
        // not found.
        app.waitFor("Locations not found");
        // The markers come back in ticket order as "title lat,lng". Robin Ellis is missing because
        // no position was found.
        assertEquals("[Chris Holt 53.3811,-1.4701, Dana Reeve 53.3902,-1.4553, Lee Morgan 53.401,-1.4302]", markers());
        app.tap("OK");

        // Back to the list and to the map again, with the geocoder finding the postcode.
        SkipTicketSteps.Geocoding.places.put("NF3 9LM", new double[]{53.3755, -1.4888});
        // The first tap goes back to the list and the second opens the map again, which geocodes
        // the site again.
        app.tap("List or map").tap("List or map");
        // Robin Ellis is now mapped at the coordinates the geocoder was given.
        assertEquals("[Chris Holt 53.3811,-1.4701, Dana Reeve 53.3902,-1.4553, Lee Morgan 53.401,-1.4302, Robin Ellis 53.3755,-1.4888]", markers());
        assertFalse(app.screen(), app.screen().contains("Locations not found"));
    }

    /**
     * Lists the markers on map2 as "title lat,lng", in the order getMarkers() returns them. The
     * list's toString form is what the asserts compare.
     */
    private String markers() {
        List<String> shown = new ArrayList<>();
        for (Marker m : ((MapView) app.activity().findViewById(R.id.map2)).getMap().getMarkers())
            shown.add(m.getTitle() + " " + m.getPosition().latitude + "," + m.getPosition().longitude);
        return shown.toString();
    }
}
