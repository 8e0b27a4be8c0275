/*
 * Builds and drives the waste-analysis screen for one skip ticket on top of the shared
 * scroll-table workflow base. prepareLayout wires up the fixed widgets, and setUpTicketDetailRows
 * fills the table with a percentage row for each waste component, a count row for each bulky item,
 * and the photo rows. The percentage rows call back into onPercentageChanged and
 * onPercentageConfirmed, which keep currentTotal up to date and drive the progress bar and the
 * done button. When an advance is attempted, preAttemptToAdvanceJob requires a 100% total and
 * applies the photo rules. postAdvance then encodes the picks into the ticket, saves and sends it,
 * and signals completion.
 */
package uk.co.solravan.android.weighsoft.places.analyser.workflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.philjay.valuebar.ValueBar;
import com.philjay.valuebar.colors.BarColorFormatter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import uk.co.solravan.android.isysuikit.applicationFramework.events.BackButtonPressed;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.workflowElements.ScrollTableWorkflowView;
import uk.co.solravan.android.isysuikit.views.workflowElements.StatusAwareButton;
import uk.co.solravan.android.isysuikit.views.workflowElements.photos.CameraButton;
import uk.co.solravan.android.isysutils.photos.CameraSupport;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.ProductData;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobAnalysisPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.isysutils.utilities.MathUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.TicketStatusChange;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.analyser.workflow.editableFieldRows.NumericPickerRow;
import uk.co.solravan.android.weighsoft.places.analyser.workflow.editableFieldRows.PercentagePickerRow;
import uk.co.solravan.android.weighsoft.places.analyser.workflow.nonEditableFieldRows.WasteAnalysisTopChunk;
import uk.co.solravan.android.weighsoft.reference.R;
import uk.co.solravan.android.weighsoft.shared.PhotoManager;

/**
 * Built in code with a ticket id rather than inflated from XML, so the lint check for the standard
 * view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class AnalysisWorkflowView extends
        ScrollTableWorkflowView<SkipJobAnalysisPhase, SkipTicket> implements PercentagePickerRow.OnPercentageChangeInterface {

    public AnalysisWorkflowView(final Context c, final long ticketId){
        super(c, ticketId);
    }

    private ValueBar valueBar;
    private TextView percentageText;
    private StatusAwareButton doneButton;
    private PhotoManager photoManager;
    /**
     * These lists are rebuilt on each setUpTicketDetailRows call. onPercentageChanged,
     * preAttemptToAdvanceJob and postAdvance iterate them, so those need the rows to exist first.
     */
    private ArrayList<PercentagePickerRow> percentagePickers;
    private ArrayList<NumericPickerRow> numberPickers;

    @Override
    protected void prepareLayout() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        inflate(getContext(), R.layout.analyse_tab, this);
        // scrollView, masterTable and topBorder are inherited fields, assigned here from the
        // inflated layout.
        scrollView = (ScrollView) findViewById(R.id.scrollView3);
        masterTable = (TableLayout) findViewById(R.id.master_table);
        topBorder = findViewById(R.id.relativeLayout14);
        // Returning true consumes every event, ACTION_DOWN included, so the rest of the gesture
        // keeps arriving here. The back event is posted once, on release.
        findViewById(R.id.backArrow).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    final EventBus eventBus = EventBus.getDefault();
                    eventBus.post(new BackButtonPressed());
                }
                return true;
            }
        });
        scrollView.setVerticalScrollbarPosition(ScrollView.SCROLLBAR_POSITION_LEFT);
        scrollView.setSmoothScrollingEnabled(true);

        // The bar is display-only: touch, gestures and its own text are switched off, it starts
        // empty, and BarColourFormatter picks its colour.
        valueBar = (ValueBar) findViewById(R.id.valueBar1);
        valueBar.setDrawMinMaxText(false);
        valueBar.setOverScrollMode(ValueBar.OVER_SCROLL_IF_CONTENT_SCROLLS);
        valueBar.setDrawValueText(false);
        valueBar.setColorFormatter(new BarColourFormatter());
        valueBar.setDrawBorder(false);
        valueBar.setTouchEnabled(false);
        valueBar.setEnabled(false);
        valueBar.setGestureDetector(null);
        valueBar.setValue(0);

        percentageText = (TextView) findViewById(R.id.textView18);

        final TextView title = (TextView) findViewById(R.id.textView15);
        title.setText(getName());

        clearButtons();

        doneButton = (StatusAwareButton) findViewById(R.id.goButton);
        attachWorkflowButtons(R.id.goButton);
        final CameraButton cameraButton = (CameraButton) findViewById(R.id.cameraButton);
        // The PhotoManager ties photos to this view's ticket under the stage name "Analysing".
        // getActivity casts the view's context, so the host must be an activity that also
        // implements CameraSupport.
        photoManager = new PhotoManager(cameraButton){
            @Override
            protected <T extends Activity & CameraSupport> T getActivity() {
                return (T) AnalysisWorkflowView.this.getContext();
            }

            @Override
            protected void onPictureRowExpanded(View v) {
            }

            @Override
            protected long getTicketHostId() {
                return AnalysisWorkflowView.this.getViewingTicket();
            }

            @Override
            protected String getProcessingStageName() {
                return "Analysing";
            }
        };
        buttons.add(cameraButton);

    }

    @Override
    protected String getName() {
        final SkipTicket ticket = getTicketObject(getViewingTicket());
        // With placeholder values, ticket number N1, container code C1, time T1 and job type J1
        // give "N1 - C1 T1 J1".
        return String.format("%s - %s %s %s",
                ticket.getTicketNumber(), ticket.getContainerCode(), ticket.getPlannedDeliveryTime(),
                ticket.getJobType()
        );
    }

    @Override
    public SkipTicket getTicketObject(final long ticketId) {
        return Weighsoft.data(getContext()).findSkipTicketById(ticketId);
    }

    @Override
    public void setUpTicketDetailRows(final Context context, final SkipTicket ticket) {
        // Clearing first means a repeat call for a refreshed ticket does not stack a second set of
        // rows.
        clearRows();

        final List<ProductData> components = Weighsoft.data(context).queryWasteComponents();
        final List<ProductData> bulkies = Weighsoft.data(context).queryBulkyItems();

        percentagePickers = new ArrayList<PercentagePickerRow>();
        numberPickers = new ArrayList<NumericPickerRow>();

        addNonEditableRow(new WasteAnalysisTopChunk(context));

        // Each component becomes a percentage row that reports changes back to this view.
        // percentagePickers keeps the same order as the rows added to the table.
        for (final ProductData component : components) {
            percentagePickers.add(
                    new PercentagePickerRow.Builder(context)
                            .withTitle(component.getDescription())
                            .withProductCode(component.getCode())
                            .withOnPercentageChangeInterface(this)
                            .build()
            );
            addEditableRow(percentagePickers.get(percentagePickers.size()-1));
        }

        // Bulky items get count rows with no change callback, so they never affect currentTotal or
        // the bar.
        for (final ProductData bulky : bulkies) {
            numberPickers.add(
                    new NumericPickerRow.Builder(context)
                            .withProductCode(bulky.getCode())
                            .withTitle(bulky.getDescription())
                        .build()
            );
            addEditableRow(numberPickers.get(numberPickers.size()-1));
        }

        // Photo rows go after all the picker rows, at the bottom of the table.
        photoManager.addPhotoRows(masterTable);

        // reset the animation state
        valueBar.setValue(0);
        // With the total at 0, the text shows "0%" and the done button stays invisible until the
        // total reaches 100.
        currentTotal = 0;
        doneButton.setAlpha(0f);
        percentageText.setAlpha(1f);
        percentageText.setText(currentTotal + "%");
    }

    @Override
    public int getCurrentTotal() {
        return currentTotal;
    }

    /**
     * Holds the sum of all percentage rows as last computed in onPercentageChanged.
     * getCurrentTotal returns it, and preAttemptToAdvanceJob checks it.
     */
    private int currentTotal = 0;

    @Override
    public void onPercentageChanged() {
        // The total is rebuilt from scratch on each change. For example, a row moving from 30 to
        // 20 lowers it by 10 instead of adding to a running sum.
        currentTotal = 0;
        // first, calculate the current total, so we have something to enforce constraints off
        for (final PercentagePickerRow percentagePicker : percentagePickers) {
            currentTotal += percentagePicker.getPercentage();
        }
        // now, enforce all the constraints
        for (final PercentagePickerRow percentagePicker : percentagePickers) {
            percentagePicker.enforceMinMax();
        }
    }

    @Override
    public void onPercentageConfirmed() {
        // animate the bar towards the new total
        valueBar.animate(valueBar.getValue(), currentTotal, 300);
        // Only an exact 100 swaps the text for the done button. For example, a total of 85 keeps
        // the button invisible and shows "85%".
        if (currentTotal == 100) {
            doneButton.setAlpha(1f);
            percentageText.setAlpha(0f);
        } else {
            doneButton.setAlpha(0f);
            percentageText.setAlpha(1f);
            percentageText.setText(currentTotal + "%");
        }
    }

    @Override
    protected SkipJobAnalysisPhase getStatusFromTicketObject(final SkipTicket object) {
        // The phase is read from the ticket object through PENDING's lookup method, not from any
        // state held by this view.
        return SkipJobAnalysisPhase.PENDING.getWorkflowStatusFromTicketObject(object);
    }

    @Override
    protected boolean preAttemptToAdvanceJob(final SkipJobAnalysisPhase phase) {
        // Below 100% the advance is refused without a dialog.
        if (currentTotal < 100) {
            return false;
        }

        // The preferences come from the application's own named file. Each flag counts as off when
        // missing.
        final String sharedPreferencesFileName = ((Weighsoft)getContext().getApplicationContext()).getDefaultSharedPreferencesFileName();
        final SharedPreferences sharedPrefs = getContext().getSharedPreferences(sharedPreferencesFileName, Activity.MODE_PRIVATE);
        // Load preferences
        boolean prefRequireWasteAnalysisPictures = sharedPrefs.getBoolean("prefRequireWasteAnalysisPictures", false);
        boolean prefRequireWasteAnalysisPicturesIfMultipleComponents = sharedPrefs.getBoolean("prefRequireWasteAnalysisPicturesIfMultipleComponents", false);
        boolean prefRequireWasteAnalysisPicturesIfWasteTypeChange = sharedPrefs.getBoolean("prefRequireWasteAnalysisPicturesIfWasteTypeChange", false);

        // check if we have enough photos to proceed
        if(photoManager.count() > 0){
            return true;
        } else if (prefRequireWasteAnalysisPictures) {
            new Dialogs.NotEnoughPhotos((MainActivity) getContext()).show();
            return false;
        } else if (prefRequireWasteAnalysisPicturesIfWasteTypeChange
                && getTicketObject(getViewingTicket()).getDroidAdjustedWasteTypeId() != null) {
            new Dialogs.NotEnoughPhotosTypeChanged((MainActivity) getContext()).show();
            return  false;
        } else if(prefRequireWasteAnalysisPicturesIfMultipleComponents) {
            // Counts components above 0% and stops at the second one. For example, 70% plus 30%
            // shows the dialog, while a single 100% component falls through to true.
            int nonZeroCount = 0;
            for (final PercentagePickerRow percentagePickerRow : percentagePickers) {
                if(percentagePickerRow.getPercentage() > 0){
                    ++nonZeroCount;
                }
                if(nonZeroCount > 1){
                    new Dialogs.NotEnoughPhotosForMultipleComponents((MainActivity) getContext()).show();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void saveTicketChanges(final SkipTicket ticket) {
        Weighsoft.data(getContext()).saveChangesToSkipTicket(ticket);
    }

    @Override
    protected void postAdvance(final SkipJobAnalysisPhase ignored) {
        // The ticket is fetched again by id, so the encoded strings are written onto its stored
        // state.
        final SkipTicket ticket = getTicketObject(getViewingTicket());

        {
            // Encodes each component at 1% or more as code$percent; for example, codes A at 70 and
            // B at 30 give "A$70;B$30;". Components at 0 are left out, so no picks give an empty
            // string.
            final StringBuilder sb = new StringBuilder();
            for (final PercentagePickerRow percentagePickerRow : percentagePickers) {
                final int value = percentagePickerRow.getPercentage();
                if(value >= 1){
                    sb.append(percentagePickerRow.getProductCode());
                    sb.append("$");
                    sb.append(value);
                    sb.append(";");
                }
            }
            ticket.setDroidWasteAllocation(sb.toString());
        }

        {
            // Bulky counts use the same format; for example, two of code X give "X$2;".
            final StringBuilder sb = new StringBuilder();
            for (final NumericPickerRow numericPickerRow : numberPickers) {
                final int value = numericPickerRow.getValue();
                if(value >= 1){
                    sb.append(numericPickerRow.getProductCode());
                    sb.append("$");
                    sb.append(value);
                    sb.append(";");
                }
            }
            ticket.setDroidBulkyItems(sb.toString());
        }

        // save the updated ticket and send out the completed analysis
        Weighsoft.data(getContext()).saveChangesToSkipTicket(ticket);
        // The save comes first, so the stored ticket already carries both encoded strings when the
        // analysis is sent.
        Weighsoft.data(getContext()).sendWasteAnalysisComplete(ticket);

        // The status change goes out on the EventBus before the base class's ticket-complete event
        // is raised.
        EventBus.getDefault().post(new TicketStatusChange());
        raiseTicketCompleteEvent();
    }

    /**
     * Colours the bar by how full it is. value times 1/maxVal gives the mix ratio for
     * MathUtils.mixTwoColors; for example, 50 of a maximum of 100 gives 0.5.
     */
    static class BarColourFormatter implements BarColorFormatter {
        final int colour1 = Color.parseColor("#994646");
        final int colour2 = Color.parseColor("#44aa44");

        @Override
        public int getColor(float value, float maxVal, float minVal) {
            return MathUtils.mixTwoColors(colour2, colour1, (1 / maxVal) * value);
        }
    }
}
