/*
 * Offers printing of a waste transfer note for a finished skip job. Each status update records the
 * ticket id and shows the button only for COMPLETE and CANCELLED. In every other listed phase it
 * hides the button and drops its touch listener and EventBus registration. While visible, its
 * enabled state follows printer availability: when the printer is unavailable it subscribes to
 * PrinterReady and PrinterUnavailable events and starts a quiet status check. Releasing a touch
 * hands a TicketPrinterWorker to the printer thread, which renders the note as HTML and prints it.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.workflowElements.StatusAwareButton;
import uk.co.solravan.android.isysutils.printing.PrintTemplateRenderer;
import uk.co.solravan.android.isysutils.printing.Printer;
import uk.co.solravan.android.isysutils.printing.PrinterBusyException;
import uk.co.solravan.android.isysutils.printing.PrinterReady;
import uk.co.solravan.android.isysutils.printing.PrinterUnavailable;
import uk.co.solravan.android.isysutils.printing.PrinterUnavailableException;
import uk.co.solravan.android.isysutils.printing.PrinterWorker;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.HtmlPrintout;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;

@SuppressLint("Instantiatable")
public final class PrintButton extends StatusAwareButton<SkipJobWorkPhase, SkipTicket> implements View.OnTouchListener {

    private SkipJobWorkPhase currentStatus;
    private long ticketReference;

    private final AtomicBoolean itineraryPrintCompositionThreadBusy = new AtomicBoolean(false);

    public PrintButton(final Context context) {
        super(context);
    }

    public PrintButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PrintButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onStatusChange(final SkipJobWorkPhase status, final SkipTicket transientSkipTicket) {
        // Unlike the other workflow buttons, there is no same-phase check, so every update
        // refreshes the ticket id and the printer state.
        currentStatus = status;
        ticketReference = transientSkipTicket.getSkipJobId();
        // Phases outside the listed ones reach the empty default and leave visibility, listener
        // and registration as they were.
        switch (currentStatus) {
            case NEW:
            case ENROUTE:
            case ONSITE:
            case PAYING:
            case DEASSIGNED:
                setOnTouchListener(null);
                setVisibility(View.GONE);
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                break;
            case COMPLETE:
            case CANCELLED:

                setPrinterIconEnabled(Printer.isPrinterAvailable());

                final String prefPrinterPort = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("prefPrinterAddress", "");

                if (!Printer.isPrinterAvailable()) {
                    // The guard avoids registering this subscriber twice across repeated updates.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    // Registering before starting the check means any PrinterReady or
                    // PrinterUnavailable event the check posts reaches this button.
                    Printer.quietCheckStatus(prefPrinterPort);
                }
                setOnTouchListener(this);
                setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    private void setPrinterIconEnabled(final boolean available) {
        if (available) {
            setEnabled(true);
            setAlpha(1f);
        } else {
            setEnabled(false);
            setAlpha(0.3f);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Printer events missed while detached are made up for by reading the printer's state.
        if (currentStatus == SkipJobWorkPhase.COMPLETE || currentStatus == SkipJobWorkPhase.CANCELLED) {
            setPrinterIconEnabled(Printer.isPrinterAvailable());
            // Registration is added only when the printer is unavailable. Once registered, it
            // stays until detach or a non-final phase, so later availability changes still update
            // the icon.
            if (!Printer.isPrinterAvailable() && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before the superclass call means no printer event is delivered to a
        // detached view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * greenrobot EventBus calls onEvent on the thread that posted the event, so the view change is
     * posted to the main looper. Ready enables the icon and unavailable dims it to 0.3 alpha.
     */
    public void onEvent(PrinterReady event){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setPrinterIconEnabled(true);
            }
        });
    }
    public void onEvent(PrinterUnavailable event){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setPrinterIconEnabled(false);
            }
        });
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
            // Printing starts on release only. True is returned for every action, so the view
            // performs no click or long-click handling of its own.
            if(event.getAction() == MotionEvent.ACTION_UP) {
                // Print
                try {
                    Printer.executeOnPrinterThread(getContext(), new TicketPrinterWorker(ticketReference));
                } catch (PrinterUnavailableException e) {
                    // Each exception maps to its own warning dialog. The context must be a
                    // MainActivity for these casts.
                    new Dialogs.PrinterUnavailableWarning((MainActivity) getContext()).show();
                } catch (PrinterBusyException e) {
                    new Dialogs.PrinterBusyWarning((MainActivity) getContext()).show();
                }
            }
            return true;
    }

    /**
     * Static and holding only the ticket id, so the worker keeps no reference to the view. It
     * loads the ticket by id when it runs on the print thread.
     */
    private static final class TicketPrinterWorker extends PrinterWorker {

        final long ticketReference;

        public TicketPrinterWorker(final long ticketReference) {
            this.ticketReference = ticketReference;
        }

        @Override
        protected void doOnPrintThread() {

            final String sharedPreferencesFileName = ((Weighsoft) getContext().getApplicationContext()).getDefaultSharedPreferencesFileName();
            final String prefPrinterPort = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("prefPrinterAddress", "");


            Bitmap customerLogo = BitmapFactory.decodeResource(getContext().getResources(),R.drawable.customer_print_logo);

            // The session's driver and vehicle are read when printing runs, not when the button
            // was pressed.
            PrintTemplateRenderer printer = new PrintTemplateRenderer.Builder<>()
                    .withPreferencesFileName(sharedPreferencesFileName)
                    .withDriver(Weighsoft.data(getContext()).getCurrentWeighsoftSession().getDriver())
                    .withVehicle(Weighsoft.data(getContext()).getCurrentWeighsoftSession().getVehicle())
                    .withCompanyLogo(customerLogo)
                    .withTicket(Weighsoft.data(getContext()).findSkipTicketById(ticketReference))
                    .build(PrintTemplateRenderer.Templates.WASTE_TRANSFER_NOTE);

            // renderHTML needs an Activity, so the worker's context must be one or the cast
            // throws. The HTML is then sent to the saved printer address.
            final String html = printer.renderHTML((Activity) getContext(), Weighsoft.data(getContext()));

            HtmlPrintout.print(getContext(), html, prefPrinterPort);
        }
    }
}
