/*
 * A skip-ticket workflow row that records a GPS position for the ticket, or records that the user
 * chose to skip it. Tapping the row's button while the row is editable opens a dialog that offers
 * to fetch the current position or to bypass. Fetching builds a Google API client, reads the fused
 * provider's last known location once connected, and then disconnects. Callbacks set position and
 * post label updates through the text view so they run on its UI thread. position and
 * explicitlyBypassed are the state shared by these callbacks, the dialog, the validity check and
 * the ticket read and write overrides.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import de.greenrobot.event.EventBus;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.trackingservice.OnPositionEstablished;
import uk.co.solravan.android.trackingservice.OnPositionUnavailable;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.dialogs.EditTagDialog;
import uk.co.solravan.android.weighsoft.reference.R;

public class GpsTagRow
    extends EditableFieldRow<SkipJobWorkPhase, SkipTicket>
    implements View.OnClickListener,
               GoogleApiClient.ConnectionCallbacks,
               GoogleApiClient.OnConnectionFailedListener
{
    /**
     * Null means no tag is held, either because none has been fetched yet or because the last
     * attempt failed or was bypassed.
     */
    private LatLng position;
    private RelativeLayout topLayout;
    private TextView textView;
    /**
     * Loaded once in initialize and replayed on the container layout when the row is reported
     * invalid.
     */
    private AnimatorSet wiggleAnimationSet;
    /**
     * Set only by the dialog's bypass button or restored from the ticket; reset by clearFieldData.
     */
    private boolean explicitlyBypassed = false;

    /**
     * A new client is built for each fetch and disconnected after a reading.
     */
    private GoogleApiClient googleApiClient;

////////////////////////////////////////////////////////////////////////////////////
//  Row creation and initialisation
////////////////////////////////////////////////////////////////////////////////////
    private GpsTagRow(Context context)
    {
        // The constructor is private, so rows are made through Builder.createObj; the layout is
        // inflated before any field is used.
        super(context);
        initialize();
    }

    @Override
    protected RelativeLayout getContainerLayout()
    {
        return topLayout;
    }

    private void initialize()
    {
        // Inflates into this row itself, so the findViewById lookups below search the inflated
        // layout.
        inflate(getContext(), R.layout.tablerow_skip_ticket_tag, this);

        topLayout = ((RelativeLayout) this.findViewById(R.id.topLayout));

        wiggleAnimationSet = ((AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.wiggle));

        ImageView button = (ImageView) this.findViewById(R.id.addButton);
        textView = (TextView) this.findViewById(R.id.textView11);

        button.setOnClickListener(this);
    }

    private void findLocation()
    {
        // The old position is cleared so a stale fix is not kept while the new request runs;
        // explicitlyBypassed is left as it is.
        position = null;
        textView.setText("Getting GPS Tag...");
        // connect() is asynchronous, and its outcome arrives in onConnected or onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(getContext())
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build();
        googleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle)
    {
        // Just after connection
        // Get the current device location

        if ((ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
             != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED))
        {
            // Both the fine and the coarse location permissions must be granted; if either is
            // missing, the label reports it and the client is disconnected without a reading.
            position = null;
            textView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    textView.setText("GPS Not Permitted!");
                }
            });
            googleApiClient.disconnect();
            return;
        }

        // Returns the provider's cached fix, which is null when no location is known yet.
        Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        if (currentLocation == null)
        {
            position = null;
            textView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    textView.setText("GPS Tag Failed!");
                }
            });
            googleApiClient.disconnect();
            return;
        }

        // The stored float coordinates from a ticket are widened to the doubles that LatLng holds.
        position = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

        // The label update is posted through the view so it runs on the UI thread whatever thread
        // the callback came on.
        textView.post(new Runnable()
        {
            @Override
            public void run()
            {
                setText();
            }
        });

        // One reading is enough, so the client is disconnected and not reused; the next fetch
        // builds a new one.
        googleApiClient.disconnect();
    }

    /**
     * Suspension changes nothing, so the label keeps whatever text it showed before.
     */
    @Override
    public void onConnectionSuspended(int cause)
    {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        // The client is not reused after a failure, and the label shows the failure text.
        position = null;
        textView.post(new Runnable()
        {
            @Override
            public void run()
            {
                textView.setText("GPS Tag Failed!");
            }
        });
    }

    /**
     * Unregisters on the first position event, so later events from the tracking service do not
     * change this row.
     */
    public void onEvent(OnPositionEstablished event)
    {
        EventBus.getDefault().unregister(this);
        position = event.getPosition();
        textView.post(new Runnable()
        {
            @Override
            public void run()
            {
                setText();
            }
        });
    }

    /**
     * Like the handler above, it handles one event, then leaves position null and shows the
     * failure text.
     */
    public void onEvent(OnPositionUnavailable event)
    {
        EventBus.getDefault().unregister(this);
        position = null;
        textView.post(new Runnable()
        {
            @Override
            public void run()
            {
                textView.setText("GPS Tag Failed!");
            }
        });
    }

    /**
     * position takes priority over the bypass flag: a held position shows "obtained" even if the
     * flag is set. With no position, the flag picks "ignored" or "No GPS tag set".
     */
    private void setText()
    {
        if (position == null)
        {
            if (explicitlyBypassed)
            {
                textView.setText("GPS tag ignored");
            }
            else
            {
                textView.setText("No GPS tag set");
            }
        }
        else
        {
            textView.setText("GPS tag obtained");
        }
    }

    /**
     * Does nothing unless the supertype reports the row as editable. Any click inside the dialog
     * reaches the overridden handler and dismisses the dialog after acting.
     */
    @Override
    public void onClick(View v)
    {
        if (! isCurrentlyEditable()) return;
        final EditTagDialog editTagDialog = new EditTagDialog(((MainActivity) getContext()))
        {
            @Override
            public void onClick(View v)
            {
                if (v.getId() == R.id.btn_current)
                {
                    GpsTagRow.this.findLocation();
                }
                else if (v.getId() == R.id.btn_bypass)
                {
                    // Bypass clears the position and sets the flag, which alone makes the row
                    // valid for advancing.
                    GpsTagRow.this.explicitlyBypassed = true;
                    GpsTagRow.this.position = null;
                    GpsTagRow.this.setText();
                }
                dismiss();
            }
        };
        editTagDialog.show();
    }










////////////////////////////////////////////////////////////////////////////////////
//  -------- Overrides of row supertype functions -----------------------------------
////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobWorkPhase newStatus)
    {
        // Valid once a GPS tag has been obtained or explicitly ignored
        return (explicitlyBypassed || (position != null)) ?
            new Pair<Boolean, String>(true, null) :
            new Pair<Boolean, String>(false, "GPS Tag must be set or ignored");
    }

    /**
     * Both coordinates must be present to form a position. For example, a latitude of 51.5 with a
     * null longitude gives no position, and then a fetch starts unless the ticket records a
     * bypass.
     */
    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket)
    {
        explicitlyBypassed = transientTicket.getDroidGpsTagWasExplicitlyIgnored();
        Float lat = transientTicket.getDroidLatitude();
        Float lng = transientTicket.getDroidLongitude();
        if ((lat == null) || (lng == null))
        {
            position = null;
        }
        else
        {
            position = new LatLng(lat, lng);
        }
        setText();

        if ((position == null) && (! explicitlyBypassed))
        {
            findLocation();
        }
    }

    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket)
    {
        transientTicket.setDroidGpsTagWasExplicitlyIgnored(explicitlyBypassed);
        // Coordinates are written when a position exists and cleared when the tag was ignored;
        // otherwise a null position leaves the ticket's existing coordinates in place.
        if (position != null)
        {
            // The coordinates are narrowed to float, the type the ticket stores.
            transientTicket.setDroidLatitude((float) position.latitude);
            transientTicket.setDroidLongitude((float) position.longitude);
        }
        else if (explicitlyBypassed)
        {
            transientTicket.setDroidLatitude(null);
            transientTicket.setDroidLongitude(null);
        }
        return transientTicket;
    }

    /**
     * Resets the state only; the label is not refreshed here.
     */
    @Override
    protected void clearFieldData()
    {
        position = null;
        explicitlyBypassed = false;
    }

    /**
     * Editing is gated in onClick through isCurrentlyEditable, so locking needs no extra work
     * here.
     */
    @Override
    protected void unlock()
    {
        // Need to do nothing
    }

    @Override
    protected void lock()
    {
        // Need to do nothing
    }

    /**
     * Shakes the container and anchors the toast to it, so the user can see which row blocked the
     * status change.
     */
    @Override
    public void notifyUserInvalid(Activity activity, String message)
    {
        wiggleAnimationSet.setTarget(topLayout);
        wiggleAnimationSet.start();
        FancyToast.go(activity, message, topLayout);
    }

    /**
     * The supertype builder calls createObj to make the row, and getThis returns the builder typed
     * as GpsTagRow.Builder so calls can be chained.
     */
    public static class Builder
        extends EditableFieldRow.Builder<SkipJobWorkPhase, SkipTicket, GpsTagRow, Builder>
    {
        public Builder(Context context)
        {
            super(context);
        }

        @Override
        protected GpsTagRow createObj(Context context)
        {
            return new GpsTagRow(context);
        }

        @Override
        protected Builder getThis()
        {
            return this;
        }
    }
}
