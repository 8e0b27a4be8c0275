package uk.co.solravan.android.host;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps of the skip-ticket jobs as a driver takes them, on top of App. */
public final class SkipTicketSteps {
    /** A tall phone screen, so that today's four tickets show without scrolling the list. */
    public static final String SCREEN = "w360dp-h1200dp";
    public final App app;
    private String unlocated;

    public SkipTicketSteps(App app) {
        this.app = app;
    }

    /** The office hands out the ticket with no position (no latitude and longitude); call before start(). */
    public SkipTicketSteps unlocated(String ticketNumber) {
        unlocated = ticketNumber;
        return this;
    }

    /**
     * The office (its settings list) asks no vehicle check of this fleet, so after login the app starts on
     * today's tickets; then the driver logs in with the vehicle that has today's tickets.
     */
    public SkipTicketSteps start() throws Exception {
        app.serve("VehicleCheckConstraint=0");
        if (unlocated != null) {
            Path tickets = app.host.data.resolve("tickets/101/today.xml");
            String all = new String(Files.readAllBytes(tickets), "UTF-8");
            int at = all.indexOf("<ticketNumber>" + unlocated + "</ticketNumber>");
            int end = all.indexOf("</longitude>", at) + "</longitude>".length();
            String ticket = all.substring(at, end).replaceAll("<latitude>[^<]*</latitude><longitude>[^<]*</longitude>", "");
            Files.write(tickets, (all.substring(0, at) + ticket + all.substring(end)).getBytes("UTF-8"));
        }
        app.launch();
        app.login("Sam Carter", "AB12 CDE");
        app.waitFor("T5001 - ");
        return this;
    }

    /** A finger on the screen where the view shows (down, then up), as the window hands it to its views. */
    public SkipTicketSteps touch(View view) throws Exception {
        app.touch(view).host.run(200);
        return this;
    }

    /** Opens the ticket from the list on screen and closes its job notes. */
    public SkipTicketSteps open(String ticketNumber) throws Exception {
        touch(app.view(row(ticketNumber)));
        app.waitFor("Job notes").tap("OK");
        return this;
    }

    /** The text of the list row of the ticket, as shown. */
    public String row(String ticketNumber) {
        for (String line : app.screen().split("\n"))
            if (line.startsWith(ticketNumber + " - ")) return line;
        throw new AssertionError("no row of " + ticketNumber + ":\n" + app.screen());
    }

    /** Go (set off), confirmed in its dialog. */
    public SkipTicketSteps go() throws Exception {
        app.tap("Next step").tap("Confirm");
        return this;
    }

    /** Go, then arrive on site, each confirmed. */
    public SkipTicketSteps goAndArrive() throws Exception {
        go();
        app.tap("Next step").tap("Confirm");
        return this;
    }

    /** The job statuses the device sent for the ticket (its SaveStatusData messages), in order. */
    public List<String> statusesSent(String ticketNumber) throws Exception {
        List<String> statuses = new ArrayList<>();
        for (String body : app.host.receivedBodies("Weighsoft_WeighsoftLiveSkip_Mobile_SaveStatusData"))
            if (body.contains("<ticketNo>" + ticketNumber + "</ticketNo>")) statuses.add(field(body, "jobStatus"));
        return statuses;
    }

    public static String field(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /** Runs the app until the server has received a message with the label (count of them reached). */
    public SkipTicketSteps serverGets(String label, int count) throws Exception {
        app.host.runUntil(count + " " + label + " at the server", 40000, () -> app.host.receivedBodies(label).size() >= count);
        return this;
    }

    /**
     * The device's geocoding service (the host's part), for @Config(shadows = ...): the app's address
     * lookups find the places the test put on its map, by postcode. Robolectric's own ShadowGeocoder
     * answers only the listener form of getFromLocationName, not the blocking form the app calls.
     */
    @Implements(Geocoder.class)
    public static class Geocoding {
        public static final Map<String, double[]> places = new LinkedHashMap<>();

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Map.Entry<String, double[]> place : places.entrySet())
                if (name.contains(place.getKey()) && found.size() < maxResults) {
                    Address address = new Address(Locale.UK);
                    address.setPostalCode(place.getKey());
                    address.setLatitude(place.getValue()[0]);
                    address.setLongitude(place.getValue()[1]);
                    found.add(address);
                }
            return found;
        }
    }
}
