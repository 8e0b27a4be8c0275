/*
 * Shows today's skip tickets either as a Google map of numbered markers or as a list, with a
 * button that switches between the two and a print button that sends an itinerary printout to the
 * printer thread. The static mode flag picks the view (false is the list at child 0, true is the
 * map at child 1), and the other steps read it to decide which view to refresh. The page lifecycle
 * drives the data: onStart registers on the EventBus, checks the printer and fills the list;
 * onResume refreshes whichever view is showing; onStop unregisters and closes the list's query.
 * Bus events are re-posted to the main looper before they touch views. Each list adapter and each
 * print job holds its own LazyList, and that LazyList is closed when it is replaced, stopped or
 * printed.
 */
package uk.co.solravan.android.weighsoft.places.tickets.lists;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.greendao.query.LazyList;

import uk.co.solravan.android.isysuikit.views.PinnedSectionListView;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.listAdapters.ORMListAdapter;
import uk.co.solravan.android.isysuikit.views.pageGroup.Page;
import uk.co.solravan.android.isysutils.printing.PrintTemplateRenderer;
import uk.co.solravan.android.isysutils.printing.Printer;
import uk.co.solravan.android.isysutils.printing.PrinterBusyException;
import uk.co.solravan.android.isysutils.printing.PrinterReady;
import uk.co.solravan.android.isysutils.printing.PrinterUnavailable;
import uk.co.solravan.android.isysutils.printing.PrinterUnavailableException;
import uk.co.solravan.android.isysutils.printing.PrinterWorker;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.HtmlPrintout;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftEvent;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.isysutils.utilities.ViewUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.tickets.SkipJobStatusBar;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * Acts as a page in the page group through Page, and handles the switch button and the map's
 * marker, info-window and load callbacks itself.
 */
public class SkipTicketsMapItineraryPage extends RelativeLayout implements Page, View.OnClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapLoadedCallback, GoogleMap.OnMarkerClickListener {

    private MapView mapView;
    private GoogleMap map;
    /**
     * Static, so every instance of the page shares it and a new page opens on the view chosen
     * last.
     */
    private static boolean mode = false;
    private ViewSwitcher viewSwitcher;
    private ListView skipTicketsListView;
    /**
     * When true, a clicked marker bounces. It starts false.
     */
    private final AtomicBoolean bottomBarDisplayed = new AtomicBoolean(false);
    private ImageView switchButton;
    /**
     * Rebuilt on each map refresh and read by zoomToBounds to fit the camera.
     */
    private List<Marker> markers = new ArrayList<>();
    private Marker lastSelectedMarker;
    private ImageView printButton;

    public SkipTicketsMapItineraryPage(final Context context) {
        super(context);
        initializeView();
    }

    /**
     * Inflates the layout into this view and wires the map and list, then shows the child that
     * matches mode. The button shows the icon of the other view, not the current one.
     */
    private void initializeView() {
        inflate(getContext(), R.layout.map_itin_view, this);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher2);
        switchButton = ((ImageView) findViewById(R.id.switch_button));
        switchButton.setOnClickListener(this);
        populateItineraryMapView();
        populateItineraryListView();
        if (mode) {
            viewSwitcher.setDisplayedChild(1);
            switchButton.setImageDrawable(getContext().getResources().getDrawable(uk.co.solravan.android.isysuikit.R.drawable.list_icon_shadow));
        } else {
            viewSwitcher.setDisplayedChild(0);
            switchButton.setImageDrawable(getContext().getResources().getDrawable(uk.co.solravan.android.isysuikit.R.drawable.map_icon_shadow));
        }
    }

    /**
     * Initializes the map view and sets up the properties
     */
    private void populateItineraryMapView() {
        mapView = (MapView) findViewById(R.id.map2);
        // The MapView needs its lifecycle forwarded, starting with onCreate. No saved state is
        // passed.
        mapView.onCreate(null);

        // When getMap returns null, no listeners are set and checkReady stays false, so
        // refreshMapData draws nothing.
        map = mapView.getMap();
        if (map != null) {
            // We need to make sure the Google Maps API is initialized before we access any of the
            // Google Maps methods.
            MapsInitializer.initialize(getContext());
            // setMyLocationEnabled throws a SecurityException unless a location permission is
            // granted, so both permissions are checked first.
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
            }
            // Keeps the map controls and the fitted camera clear of the bottom 90 dp. The page's
            // context must be an Activity for this cast.
            map.setPadding(0, 0, 0, ViewUtils.dpToPixels((Activity) getContext(), 90));
            map.setOnMarkerClickListener(this);
            map.setOnInfoWindowClickListener(this);
            map.setContentDescription("Map with lots of markers.");
            // Once the tiles have loaded, onMapLoaded fits the camera to the markers.
            map.setOnMapLoadedCallback(this);
        }
    }

    private void populateItineraryListView() {
        skipTicketsListView = (ListView) findViewById(R.id.listView);
        skipTicketsListView.setItemsCanFocus(false);
        printButton = (ImageView) findViewById(R.id.action_button);
        printButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Prints a LazyList of its own, from the list adapter's query. The worker owns it,
                // runs on the printer thread and closes it when done.
                LazyList<SkipTicket> list = queryActiveSkipTicketsToday(getContext());
                // If scheduling throws, the worker never runs and never closes the list, so each
                // catch closes it here before it warns.
                try {
                    Printer.executeOnPrinterThread(getContext(), new ItineraryPrinterWorker(list));
                } catch (PrinterUnavailableException e) {
                    list.close();
                    new Dialogs.PrinterUnavailableWarning((MainActivity) getContext()).show();
                } catch (PrinterBusyException e) {
                    list.close();
                    new Dialogs.PrinterBusyWarning((MainActivity) getContext()).show();
                }
            }
        });
        // Sets the button's first state from the printer's current availability. PrinterReady and
        // PrinterUnavailable events update it later.
        setPrintButtonEnabled(Printer.isPrinterAvailable());
        // A transparent divider of zero height leaves the item layouts to space the rows.
        skipTicketsListView.setDivider(getContext().getResources().getDrawable(com.jwetherell.quick_response_code.R.color.transparent));
        skipTicketsListView.setDividerHeight(0);
    }

    @Override
    public void onClick(View v) {
        // Flips mode, sets the icon for the view being left, refreshes the data of the view being
        // shown, then moves the switcher on. For example, with mode false (list at child 0), mode
        // becomes true, the list icon is shown, the map is refreshed and showNext displays child
        // 1.
        viewSwitcher.post(new Runnable() {
            @Override
            public void run() {
                if (mode) {
                    mode = false;
                    switchButton.setImageDrawable(getContext().getResources().getDrawable(uk.co.solravan.android.isysuikit.R.drawable.map_icon_shadow));
                    refreshList(getContext());
                } else {
                    mode = true;
                    switchButton.setImageDrawable(getContext().getResources().getDrawable(uk.co.solravan.android.isysuikit.R.drawable.list_icon_shadow));
                    refreshMapData(getContext());
                }
                viewSwitcher.showNext();
            }
        });
    }

    /**
     * Posts the rebuild to a Handler on the calling thread's looper, so it runs after the current
     * message. new Handler() needs that thread to have a Looper.
     */
    private void refreshMapData(final Context context) {
        Handler handler = new Handler();

        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (checkReady()) {

                    // Clears the old markers and starts a new list, so zoomToBounds sees only this
                    // refresh's markers.
                    map.clear();
                    markers = new ArrayList<Marker>();

                    final String sharedPreferencesFileName = ((Weighsoft) context.getApplicationContext()).getDefaultSharedPreferencesFileName();
                    final SharedPreferences sharedPrefs = context.getSharedPreferences(sharedPreferencesFileName, 0);
                    // Uses the same preference keys and defaults as queryActiveSkipTicketsToday (0
                    // hours early, expiry on). The map, however, queries all of today's tickets,
                    // so finished jobs appear too.
                    final int prefShowTicketHoursEarly = sharedPrefs.getInt("prefShowTicketsHoursEarly", 0);
                    final boolean prefExpireOpenTickets = sharedPrefs.getBoolean("prefExpireOpenTickets", true);
                    final List<SkipTicket> tickets = Weighsoft.data(context).lazyQuerySkipTicketsToday(prefShowTicketHoursEarly, prefExpireOpenTickets);
                    Geocoder geocoder = new Geocoder(getContext());
                    boolean someLatLongsUnavailable = false;
                    // Counts only solid markers, so the numbers run in query order across jobs
                    // still to do. For tickets NEW, done, in progress, the labels are "1", "",
                    // "2".
                    int i = 0;
                    for (SkipTicket ticket : tickets) {
                        // Jobs still to do get a solid, numbered marker
                        boolean solid = (SkipJobWorkPhase.getJobStatusFromSkipTicket(ticket).isInProgress() || SkipJobWorkPhase.getJobStatusFromSkipTicket(ticket) == SkipJobWorkPhase.NEW);
                        BitmapDescriptor bd;
                        // Any job type not listed falls to the collection marker through default.
                        switch (ticket.getJobType()) {
                            case "COL":
                            default:
                                bd = solid ? makeJobMarker(uk.co.solravan.android.isysuikit.R.drawable.marker_todo_collection, ++i + "") : makeJobMarker(uk.co.solravan.android.isysuikit.R.drawable.marker_done_collection, "");
                                break;
                            case "EXC":
                                bd = solid ? makeJobMarker(uk.co.solravan.android.isysuikit.R.drawable.marker_todo_exchange, ++i + "") : makeJobMarker(uk.co.solravan.android.isysuikit.R.drawable.marker_done_exchange, "");
                                break;
                            case "DEL":
                                bd = solid ? makeJobMarker(uk.co.solravan.android.isysuikit.R.drawable.marker_todo_delivery, ++i + "") : makeJobMarker(uk.co.solravan.android.isysuikit.R.drawable.marker_done_delivery, "");
                                break;
                            case "WL":
                                bd = solid ? makeJobMarker(uk.co.solravan.android.isysuikit.R.drawable.marker_todo_fill, ++i + "") : makeJobMarker(uk.co.solravan.android.isysuikit.R.drawable.marker_done_fill, "");
                                break;
                            case "REP":
                                bd = solid ? makeJobMarker(uk.co.solravan.android.isysuikit.R.drawable.marker_todo_reposition, ++i + "") : makeJobMarker(uk.co.solravan.android.isysuikit.R.drawable.marker_done_reposition, "");
                                break;
                        }

                        // Position precedence: the device's latitude/longitude pair, then the
                        // ticket's own pair, then geocoding of the site address. Each pair is used
                        // only when both of its values are non-null.
                        if ((ticket.getDroidLatitude() != null) && (ticket.getDroidLongitude() != null)) {
                            Marker m = map.addMarker(new MarkerOptions().position(new LatLng(ticket.getDroidLatitude(), ticket.getDroidLongitude())).title(ticket.getSiteContactName()).snippet(ticket.getAccountName()).icon(bd));
                            markers.add(m);
                        } else if ((ticket.getLatitude() != null) && (ticket.getLongitude() != null)) {
                            Marker m = map.addMarker(new MarkerOptions().position(new LatLng(ticket.getLatitude(), ticket.getLongitude())).title(ticket.getSiteContactName()).snippet(ticket.getAccountName()).icon(bd));
                            markers.add(m);
                        } else {
                            List<Address> addresses = null;
                            try {
                                // Joins the address parts with no separators, appends ",UK" and
                                // asks for at most one result. This runs synchronously inside the
                                // posted runnable. An IOException leaves addresses null, and the
                                // ticket then counts as not located.
                                addresses = geocoder.getFromLocationName(ticket.getSiteAddressNo() + ticket.getSiteAddressLine1() + ticket.getSiteAddressLine2() + ticket.getSiteAddressPostcode() + ",UK", 1);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if ((addresses != null) && (addresses.size() >= 1)) {
                                Marker m = map.addMarker(new MarkerOptions().position(new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude())).title(ticket.getSiteContactName()).snippet(ticket.getAccountName()).icon(bd));
                                markers.add(m);
                            } else {
                                someLatLongsUnavailable = true;
                            }
                        }
                    }
                    // Three outcomes. If any ticket could not be placed, the empty-state layout is
                    // hidden and a warning dialog is shown without re-zooming. If no markers were
                    // placed, the empty-state layout is shown. Otherwise the camera fits the
                    // markers.
                    if (someLatLongsUnavailable == true) {
                        findViewById(R.id.topLayoutList).setVisibility(ListView.GONE);
                        new Dialogs.SomeLocationsNotFound((MainActivity) getContext()).show();
                    } else if (markers.size() < 1) {
                        findViewById(R.id.topLayoutList).setVisibility(ListView.VISIBLE);
                    } else {
                        zoomToBounds();
                        findViewById(R.id.topLayoutList).setVisibility(ListView.GONE);
                    }
                }
            }
        };
        handler.post(r);
    }

    /**
     * Builds a 200x300 marker. The background image is scaled into the lower 200x200 square (y 100
     * to 300), and the label is drawn in 66 px text in the top strip, starting at x 80 with its
     * baseline at y 70. An empty label leaves the top strip blank. The resource is decoded again
     * on every call.
     */
    private BitmapDescriptor makeJobMarker(final int imageResource, final String text) {
        final Bitmap markerBackgroundBitmap = BitmapFactory.decodeResource(this.getResources(), imageResource);
        final Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        final Bitmap bmp = Bitmap.createBitmap(200, 300, conf);
        final Canvas canvas = new Canvas(bmp);
        final Paint paint = new Paint();
        paint.setTextSize(66);
        paint.setColor(getResources().getColor(R.color.isys_blue));
        canvas.drawBitmap(markerBackgroundBitmap, new Rect(0, 0, markerBackgroundBitmap.getWidth(), markerBackgroundBitmap.getHeight()), new Rect(0, 100, 200, 300), paint);
        canvas.drawText(text, 80, 70, paint);
        return BitmapDescriptorFactory.fromBitmap(bmp);
    }

    /**
     * Today's active tickets for the list and its printout, using the same hours-early and expiry
     * preferences as the map.
     */
    private static LazyList<SkipTicket> queryActiveSkipTicketsToday(final Context context) {
        final String sharedPreferencesFileName = ((Weighsoft) context.getApplicationContext()).getDefaultSharedPreferencesFileName();
        final SharedPreferences sharedPrefs = context.getSharedPreferences(sharedPreferencesFileName, 0);
        final int prefShowTicketHoursEarly = sharedPrefs.getInt("prefShowTicketsHoursEarly", 0);
        final boolean prefExpireOpenTickets = sharedPrefs.getBoolean("prefExpireOpenTickets", true);
        // Each call runs a new query and returns a new LazyList. The caller owns it and must close
        // it.
        return Weighsoft.data(context).lazyQueryActiveSkipTicketsToday(prefShowTicketHoursEarly, prefExpireOpenTickets);
    }

    /**
     * Closes the current adapter's LazyList before a new adapter with a fresh query replaces it.
     * After that, topLayout2 is shown only when the new list has no rows.
     */
    private void refreshList(final Context context) {
        if ((skipTicketsListView != null) && (skipTicketsListView.getAdapter() != null)) {
            final LazyList<SkipTicket> lazyList = (LazyList<SkipTicket>) ((ORMListAdapter) skipTicketsListView.getAdapter()).getList();
            lazyList.close();
        }
        skipTicketsListView.setAdapter(new SkipTicketsAdapter(context));
        if (skipTicketsListView.getCount() < 1) {
            findViewById(R.id.topLayout2).setVisibility(ListView.VISIBLE);
        } else {
            findViewById(R.id.topLayout2).setVisibility(ListView.GONE);
        }
    }

    /**
     * The EventBus finds this handler by the onEvent name and the parameter type. The event code
     * is an ordinal into EventCodes, and only the five codes listed refresh the page. Others are
     * ignored. The refresh is posted to the main looper because views are touched.
     */
    public void onEvent(final FleetEyeAndWeighsoftEvent event) {

        switch (FleetEyeAndWeighsoftEvent.EventCodes.values()[event.getEventCode()]) {

            case TICKETS_REORDERED:
            case TICKET_DEASSIGNED_NOT_CURRENT:
            case TICKET_IN_PROGRESS_DEASSIGNED:
            case TICKET_DELETED:
            case NEW_TICKET:
                final Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        onRefresh();
                    }
                };

                handler.post(runnable);
                break;
        }
    }

    public void onEvent(final RemoteError remoteError) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                //TODO: We should do something with remote errors.
            }
        };

        handler.post(runnable);
    }

    /**
     * Re-enables the print button on the main thread when the printer reports ready.
     */
    public void onEvent(final PrinterReady event) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                setPrintButtonEnabled(true);
            }
        };
        handler.post(runnable);
    }

    /**
     * Dims the print button on the main thread when the printer reports unavailable.
     */
    public void onEvent(final PrinterUnavailable event) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                setPrintButtonEnabled(false);
            }
        };
        handler.post(runnable);
    }

    /**
     * Dim or re-enable the print button.
     *
     * @param value Whether to enable or disable the print button.
     */
    private synchronized void setPrintButtonEnabled(final boolean value) {
        printButton.setEnabled(value);
        // A disabled button is drawn at 30% opacity.
        printButton.setAlpha(value ? 1.0f : 0.3f);
    }

    @Override
    public String getTitle() {
        return "Today's Itinerary";
    }

    @Override
    public int getIconResource() {
        return uk.co.solravan.android.isysuikit.R.drawable.itinerary;
    }

    /**
     * Unregisters first, so no ticket event can start a refresh after the list's query has been
     * closed.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        stopList();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onResume() {
        // The map view is resumed before either view is refreshed.
        mapView.onResume();
        if (mode) {
            refreshMapData(getContext());
        } else {
            refreshList(getContext());
        }
    }

    /**
     * Cancels any long-running DB actions
     */
    private void stopList() {
        // Closes the adapter's LazyList, ending its database cursor. The adapter stays attached
        // until refreshList replaces it.
        if ((skipTicketsListView != null) && (skipTicketsListView.getAdapter() != null)) {
            final LazyList<SkipTicket> lazyList = (LazyList<SkipTicket>) ((ORMListAdapter) skipTicketsListView.getAdapter()).getList();
            lazyList.close();
        }
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
        // Checked once registered, so the PrinterReady or PrinterUnavailable that follows is heard.
        // An empty address is used when no printer has been set up.
        Printer.quietCheckStatus(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("prefPrinterAddress", ""));
        // Fills the list even while the map is showing. onResume then refreshes whichever view
        // mode selects.
        refreshList(getContext());
    }

    /**
     * Called by the page group and by ticket events. It refreshes only the view that mode says is
     * showing.
     */
    @Override
    public void onRefresh() {
        if (mode) {
            refreshMapData(getContext());
        } else {
            refreshList(getContext());
        }
    }

    /**
     * The page is not ready for use until the Map is initialised.
     *
     * @return True if the map is ready, otherwise false.
     */
    private boolean checkReady() {
        // Stays false when the MapView gave no GoogleMap, and that disables all map drawing.
        return map != null;
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Bounces the marker for 1500 ms. t runs from 1 down to 0 through a BounceInterpolator,
        // and the vertical anchor is 2t+1, so it falls from 3 (the marker drawn above its point)
        // to 1 (resting on it). The step re-posts itself every 16 ms while t is above 0.
        if (bottomBarDisplayed.get()) {
            final android.os.Handler handler = new android.os.Handler();
            final long start = SystemClock.uptimeMillis();
            final Interpolator interpolator = new BounceInterpolator();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = Math.max(
                            1 - interpolator.getInterpolation((float) elapsed
                                    / 1500), 0);
                    marker.setAnchor(0.5f, (2.0f * t) + 1);
                    if (t > 0.0) {
                        handler.postDelayed(this, 16);
                    }
                }
            });
        }
        lastSelectedMarker = marker;
        // Returning false keeps the map's default click behaviour of centring on the marker and
        // opening its info window.
        return false;
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {
        Toast.makeText(getContext(), "Click Info Window", Toast.LENGTH_SHORT).show();
    }

    /**
     * Fits the camera to every marker with 50 px padding. With no markers, it fits two fixed
     * corner points instead.
     */
    private void zoomToBounds() {
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        if (markers.size() > 0) {
            for (Marker m : markers) {
                b.include(m.getPosition());
            }
        } else {
            b.include(new LatLng(51.926545, -5.165981));
            b.include(new LatLng(52.427082, 1.63905));
        }
        try {
            // newLatLngBounds throws IllegalStateException before the map view has a size. The
            // exception is ignored because onMapLoaded calls this again later.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(adjustBoundsForMaxZoomLevel(b.build()), 50));
        } catch (IllegalStateException e) {
            // view not yet laid out
        }
    }

    @Override
    public void onMapLoaded() {
        zoomToBounds();
    }

    /**
     * Widens a span narrower than 0.01 degrees to exactly 0.01 around its centre, so one marker or
     * a tight cluster is not shown at maximum zoom. For example, a latitude span of 0.004 is
     * extended by 0.005 - 0.002 = 0.003 on each side, giving 0.010. Because of the else, only
     * latitude is widened when both spans are small.
     */
    private LatLngBounds adjustBoundsForMaxZoomLevel(final LatLngBounds bounds) {
        LatLngBounds adjustedBounds = bounds;
        final LatLng sw = adjustedBounds.southwest;
        final LatLng ne = adjustedBounds.northeast;
        final double deltaLat = Math.abs(sw.latitude - ne.latitude);
        final double deltaLon = Math.abs(sw.longitude - ne.longitude);

        final double zoomN = 0.005; // minimum zoom coefficient

        if (deltaLat < zoomN * 2) {
            final LatLng southwest = new LatLng(sw.latitude - (zoomN - deltaLat / 2), sw.longitude);
            final LatLng northeast = new LatLng(ne.latitude + (zoomN - deltaLat / 2), ne.longitude);
            adjustedBounds = new LatLngBounds(southwest, northeast);
        } else if (deltaLon < zoomN * 2) {
            final LatLng southwest = new LatLng(sw.latitude, sw.longitude - (zoomN - deltaLon / 2));
            final LatLng northeast = new LatLng(ne.latitude, ne.longitude + (zoomN - deltaLon / 2));
            adjustedBounds = new LatLngBounds(southwest, northeast);
        }
        return adjustedBounds;
    }

    /**
     * This class prints the list of skip tickets on the printer thread.
     */
    private static final class ItineraryPrinterWorker extends PrinterWorker {

        /**
         * Owned by the worker from construction. doOnPrintThread closes it.
         */
        final LazyList<SkipTicket> list;

        public ItineraryPrinterWorker(final LazyList<SkipTicket> list) {
            this.list = list;
        }

        @Override
        protected void doOnPrintThread() {
            // The finally closes the list whether the printout succeeds, throws or is skipped
            // because the list is empty.
            try {
            final String sharedPreferencesFileName = ((Weighsoft) getContext().getApplicationContext()).getDefaultSharedPreferencesFileName();
            // The template reads the application's named preferences file, while the printer
            // address comes from the default preferences, with an empty string when none is set.
            final String btAddress = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("prefPrinterAddress", "");
            // An empty itinerary prints nothing.
            if (list.size() >= 1) {
                Bitmap customerLogo = BitmapFactory.decodeResource(getContext().getResources(), uk.co.solravan.android.isysuikit.R.drawable.customer_print_logo);
                final PrintTemplateRenderer printer = new PrintTemplateRenderer.Builder()
                        .withPreferencesFileName(sharedPreferencesFileName)
                        .withDriver(Weighsoft.data(getContext()).getCurrentWeighsoftSession().getDriver())
                        .withVehicle(Weighsoft.data(getContext()).getCurrentWeighsoftSession().getVehicle())
                        .withTicketList(list)
                        .withCompanyLogo(customerLogo)
                        .build(PrintTemplateRenderer.Templates.ITINERARY);
                // Renders the itinerary template to HTML, using the worker's context as an
                // Activity, then sends it to the printer at btAddress.
                final String htmlToPrint = printer.renderHTML((Activity) getContext(), Weighsoft.data(getContext()));
                HtmlPrintout.print(getContext(), htmlToPrint, btAddress);
            }
            } finally {
                list.close();
            }
        }
    }

    /**
     * Populates the ListView to display the Job List
     */
    private static final class SkipTicketsAdapter extends ORMListAdapter<LazyList<SkipTicket>, SkipTicket> implements PinnedSectionListView.PinnedSectionListAdapter {

        public SkipTicketsAdapter(final Context context) {
            super(context, queryActiveSkipTicketsToday(context));
        }

        @Override
        public View newView(final Context context, final SkipTicket item, final ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = inflater.inflate(R.layout.skip_ticket_itin_item, parent, false);

            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.textView8);
            viewHolder.summary = (TextView) convertView.findViewById(R.id.textView9);
            viewHolder.jobIcon = (ImageView) convertView.findViewById(R.id.jobIcon);
            viewHolder.goButton = (ImageView) convertView.findViewById(R.id.goButton);
            viewHolder.statusBar = (SkipJobStatusBar) convertView.findViewById(R.id.jobStatusBar);
            viewHolder.cashIcon = (ImageView) convertView.findViewById(R.id.cashIcon);
            viewHolder.bottomBar = (RelativeLayout) convertView.findViewById(R.id.bottomBar);
            convertView.setTag(viewHolder);

            return convertView;
        }

        @Override
        public void bindView(final View view, final Context context, final SkipTicket item) {
            final ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.setData(context, item);
        }

        @Override
        public boolean isItemViewTypePinned(final int viewType) {
            // No row type is pinned, so the pinned-section list behaves as a plain list.
            return false;
        }

        private final class ViewHolder {

            TextView title;
            TextView summary;
            ImageView jobIcon;
            ImageView goButton;
            SkipJobStatusBar statusBar;
            ImageView cashIcon;
            RelativeLayout bottomBar;

            /**
             * Picks the job icon by job type, with collection for any unknown type. The title
             * reads "number - container time type" and the summary "contact, first address line,
             * postcode". The cash icon is removed from the layout (GONE) for sales not made in
             * cash.
             */
            public void setData(Context context, SkipTicket ticket) {
                switch (ticket.getJobType()) {
                    case "COL":
                    default:
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.collection);
                        break;
                    case "EXC":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.exchange);
                        break;
                    case "DEL":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.delivery);
                        break;
                    case "WL":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.fill);
                        break;
                    case "REP":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.reposition);
                        break;
                }
                title.setText(ticket.getTicketNumber() + " - " + ticket.getContainerCode() + " " + ticket.getPlannedDeliveryTime() + " " + ticket.getJobType());
                summary.setText(ticket.getSiteContactName() + ", " + ticket.getSiteAddressLine1() + ", " + ticket.getSiteAddressPostcode());
                if (ticket.getCashSale()) {
                    cashIcon.setVisibility(ImageView.VISIBLE);
                } else {
                    cashIcon.setVisibility(ImageView.GONE);
                }
            }
        }
    }

}
