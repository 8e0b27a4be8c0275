/*
 * Provides a row with a single button that prints a disposal document for the current ticket. Its
 * internal and external variants differ only in the row's label. onRestore records the ticket's
 * skip job id, and a tap hands that id to a worker run on the printer thread. The worker reloads
 * the ticket by id, gathers the printer address, driver, vehicle and logo, renders the disposal
 * template to HTML and sends it to the printer. If the printer is unavailable or busy, a warning
 * dialog is shown instead.
 */
package uk.co.solravan.android.weighsoft.places.disposals.workflow.nonEditableFieldRows;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.workflowElements.NonEditableFieldRow;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.printing.PrintTemplateRenderer;
import uk.co.solravan.android.isysutils.printing.Printer;
import uk.co.solravan.android.isysutils.printing.PrinterBusyException;
import uk.co.solravan.android.isysutils.printing.PrinterUnavailableException;
import uk.co.solravan.android.isysutils.printing.PrinterWorker;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.HtmlPrintout;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public abstract class PrintDOCButton extends NonEditableFieldRow<SkipTicket> {

    /**
     * Zero until onRestore copies the skip job id in. The click uses whatever value is held at tap
     * time.
     */
    private long ticketReference;
    boolean internal;

    public PrintDOCButton(Context context) {
        super(context);
    }

    /**
     * Must run after internal is assigned, because the label text is chosen from it here. Each
     * subclass constructor sets internal before calling this.
     */
    final void initialize(){
        inflate(getContext(), R.layout.tablerow_print_doc, this);
        TextView button = (TextView) findViewById(R.id.notesText);

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only the id is handed over, so the worker fetches the ticket itself on the
                    // print thread. Both warning dialogs cast the context to MainActivity, so the
                    // row must be hosted there.
                    Printer.executeOnPrinterThread(getContext(),
                            new DisposalDOCPrinterWorker(ticketReference));
                } catch (PrinterUnavailableException e) {
                    new Dialogs.PrinterUnavailableWarning((MainActivity) getContext()).show();
                } catch (PrinterBusyException e) {
                    new Dialogs.PrinterBusyWarning((MainActivity) getContext()).show();
                }
            }
        });
        ((TextView) findViewById(R.id.textView10)).setText(internal ? "Internal Disposal" : "External Disposal");
    }

    @Override
    public void onRestore(IsysTicketWorkflow currentStatus,
                          SkipTicket transientSkipTicket) {
        ticketReference = transientSkipTicket.getSkipJobId();
    }

    public final static class PrintInternalDOCButton extends PrintDOCButton{
        public PrintInternalDOCButton(Context context) {
            super(context);
            internal = true;
            initialize();
        }
    }

    public static class PrintExternalDOCButton extends PrintDOCButton{
        public PrintExternalDOCButton(Context context) {
            super(context);
            internal = false;
            initialize();
        }
    }

    private final static class DisposalDOCPrinterWorker extends PrinterWorker {
        /**
         * Copied at construction, so later onRestore calls on the row do not change what this job
         * prints.
         */
        final long ticketReference;

        public DisposalDOCPrinterWorker(long ticketReference) {
            this.ticketReference = ticketReference;
        }

        @Override
        protected void doOnPrintThread() {
            String sharedPreferencesFileName = ((Weighsoft) getContext()
                    .getApplicationContext())
                    .getDefaultSharedPreferencesFileName();
            // An unset printer address comes back as an empty string and is passed unchanged to
            // HtmlPrintout.
            String printerAddr = PreferenceManager
                    .getDefaultSharedPreferences(getContext())
                    .getString("prefPrinterAddress", "");

            Bitmap copLogoBitmap = BitmapFactory.decodeResource(
                    getContext().getResources(),
                    uk.co.solravan.android.isysuikit.R.drawable.customer_print_logo);

            // Driver and vehicle are taken from the current session when the job runs, not when
            // the button is tapped. The ticket is read from the data store by id, so the printout
            // reflects what is stored at that moment.
            PrintTemplateRenderer tmp = new PrintTemplateRenderer.Builder<>()
                    .withPreferencesFileName(sharedPreferencesFileName)
                    .withDriver(Weighsoft.data(getContext()).getCurrentWeighsoftSession().getDriver())
                    .withVehicle(Weighsoft.data(getContext()).getCurrentWeighsoftSession().getVehicle())
                    .withCompanyLogo(copLogoBitmap)
                    .withTicket(Weighsoft.data(getContext()).findSkipTicketById(ticketReference))
                    .build(PrintTemplateRenderer.Templates.DISPOSAL_DOC);

            // The renderer receives the worker's context cast to Activity, so that context must be
            // an Activity.
            String html = tmp.renderHTML((Activity) getContext(), Weighsoft.data(getContext()));
            HtmlPrintout.print(getContext(), html, printerAddr);
        }
    }

}
