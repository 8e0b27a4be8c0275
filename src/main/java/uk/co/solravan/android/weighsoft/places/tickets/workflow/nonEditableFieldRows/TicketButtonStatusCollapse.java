/*
 * Supplies three action rows for a ticket workflow screen, each a fixed button rather than an
 * editable field: one opens the disposal workflow, one the analysis workflow, and one only closes
 * the current workflow. Each row is made through its nested Builder, whose createObj calls the
 * private constructor, and that constructor inflates the shared option-button layout and wires the
 * click handler. The base class keeps the ticket's skip job id in ticketReference when
 * restoreFieldDataFromTicket runs, and the two navigation rows read it on click, so a row clicked
 * before any restore passes 0. The other field-row callbacks do nothing, so these rows never hold
 * back a status advance.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.nonEditableFieldRows;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.places.analyser.workflow.AnalysisWorkflowFragment;
import uk.co.solravan.android.weighsoft.places.disposals.workflow.DisposalWorkflowFragment;
import uk.co.solravan.android.weighsoft.reference.R;

public abstract class TicketButtonStatusCollapse extends EditableFieldRow<SkipJobWorkPhase, SkipTicket> {
    /**
     * Set by each subclass's initialize from the inflated layout and handed to the base class
     * through getContainerLayout; null until initialize has run.
     */
    protected RelativeLayout topLayout;
    /**
     * Skip job id of the ticket last restored into this row; stays at the default 0 until
     * restoreFieldDataFromTicket is called.
     */
    protected long ticketReference;

    public static class GoToDisposal extends TicketButtonStatusCollapse {
        /**
         * getThis lets the generic base builder return this concrete Builder type, and createObj
         * supplies the instance it builds.
         */
        public static class Builder extends EditableFieldRow.Builder<SkipJobWorkPhase, SkipTicket, TicketButtonStatusCollapse.GoToDisposal,
                Builder> {
            public Builder(Context context) {
                super(context);
            }

            @Override
            protected TicketButtonStatusCollapse.GoToDisposal createObj(Context context) {
                return new TicketButtonStatusCollapse.GoToDisposal(context);
            }

            @Override
            protected Builder getThis() {
                return this;
            }
        }

        /**
         * Private, so the row can only be created through Builder.createObj; initialize runs here,
         * so the layout and listener exist before createObj returns the row.
         */
        private GoToDisposal(Context context) {
            super(context);
            initialize();
        }

        /**
         * Inflates the shared option-button layout into this row, records its topLayout, sets the
         * recycle icon from the UI kit's own resources and labels the text "Dispose"; the text
         * view, not the whole row, receives the click.
         */
        protected final void initialize() {
            inflate(getContext(), R.layout.tablerow_option_button, this);
            this.topLayout = (RelativeLayout) findViewById(R.id.topLayout);
            ((ImageView) findViewById(R.id.imageView37)).setImageResource(uk.co.solravan.android.isysuikit.R.drawable.recycle);
            TextView option = (TextView) findViewById(R.id.notesText);
            option.setText("Dispose");
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Context is cast to Activity, so the row must be built with an Activity
                    // context; whatever fragment currently sits in container2 is looked up so it
                    // can be taken out before the new workflow is shown.
                    Fragment workflowFragment = ((Activity) getContext()).getFragmentManager().findFragmentById(R.id.container2);
                    if (workflowFragment != null) {
                        //Remove the current workflow fragment with a fade animation
                        ((Activity) getContext()).getFragmentManager().beginTransaction().setCustomAnimations(R.animator.item_fades_in,
                                R.animator.item_fades_out).remove(workflowFragment).commit();
                    }

                    // Opens the disposal workflow for ticketReference; FragmentTransaction.commit
                    // only schedules the removal above, so it may be carried out after this call
                    // starts.
                    DisposalWorkflowFragment.showWorkflowFragment((Activity) getContext(), ticketReference);
                }
            });
        }
    }


    public static class GoToAnalysis extends TicketButtonStatusCollapse {
        public static class Builder extends EditableFieldRow.Builder<SkipJobWorkPhase, SkipTicket, TicketButtonStatusCollapse.GoToAnalysis,
                Builder> {
            public Builder(Context context) {
                super(context);
            }

            @Override
            protected TicketButtonStatusCollapse.GoToAnalysis createObj(Context context) {
                return new TicketButtonStatusCollapse.GoToAnalysis(context);
            }

            @Override
            protected Builder getThis() {
                return this;
            }
        }

        private GoToAnalysis(Context context) {
            super(context);
            initialize();
        }

        /**
         * Same construction as the disposal row, but with the app's graph icon and the label
         * "Analyse".
         */
        protected final void initialize() {
            inflate(getContext(), R.layout.tablerow_option_button, this);
            this.topLayout = (RelativeLayout) findViewById(R.id.topLayout);
            ((ImageView) findViewById(R.id.imageView37)).setImageResource(R.drawable.graph_icon);
            TextView option = (TextView) findViewById(R.id.notesText);
            option.setText("Analyse");
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment workflowFragment = ((Activity) getContext()).getFragmentManager().findFragmentById(R.id.container2);
                    if (workflowFragment != null) {
                        //Remove the current workflow fragment with a fade animation
                        ((Activity) getContext()).getFragmentManager().beginTransaction().setCustomAnimations(R.animator.item_fades_in,
                                R.animator.item_fades_out).remove(workflowFragment).commit();
                    }

                    // Opens the analysis workflow for the same ticket reference after the fragment
                    // in container2 has been scheduled for removal.
                    AnalysisWorkflowFragment.showWorkflowFragment((Activity) getContext(), ticketReference);
                }
            });
        }
    }

    public static class BackToTicketListButton extends TicketButtonStatusCollapse {
        public static class Builder extends EditableFieldRow.Builder<SkipJobWorkPhase, SkipTicket,
                TicketButtonStatusCollapse.BackToTicketListButton, Builder> {
            public Builder(Context context) {
                super(context);
            }

            @Override
            protected TicketButtonStatusCollapse.BackToTicketListButton createObj(Context context) {
                return new TicketButtonStatusCollapse.BackToTicketListButton(context);
            }

            @Override
            protected Builder getThis() {
                return this;
            }
        }

        private BackToTicketListButton(Context context) {
            super(context);
            initialize();
        }

        /**
         * Uses the same layout with a tick icon and the label "Back To List"; its click only
         * removes the fragment in container2 and opens nothing.
         */
        protected final void initialize() {
            inflate(getContext(), R.layout.tablerow_option_button, this);
            this.topLayout = (RelativeLayout) findViewById(R.id.topLayout);
            ((ImageView) findViewById(R.id.imageView37)).setImageResource(R.drawable.tick_inverse);
            TextView option = (TextView) findViewById(R.id.notesText);
            option.setText("Back To List");
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If container2 holds no fragment, the click has no effect.
                    Fragment workflowFragment = ((Activity) getContext()).getFragmentManager().findFragmentById(R.id.container2);
                    if (workflowFragment != null) {
                        //Remove the current workflow fragment with a fade animation
                        ((Activity) getContext()).getFragmentManager().beginTransaction().setCustomAnimations(R.animator.item_fades_in,
                                R.animator.item_fades_out).remove(workflowFragment).commit();
                    }
                }
            });
        }
    }

    public TicketButtonStatusCollapse(Context context) {
        super(context);
    }

    @Override
    protected RelativeLayout getContainerLayout() {
        // Returns null if asked before a subclass has set topLayout in initialize.
        return topLayout;
    }

    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobWorkPhase newStatus) {
        // Always reports the row as valid with no message, so these buttons never stop the
        // workflow from advancing to newStatus.
        return new Pair<>(true, null);
    }

    @Override
    protected void clearFieldData() {
        //Irrelevant!
    }

    @Override
    protected void unlock() {
        //Irrelevant!
    }

    @Override
    protected void lock() {
        //Irrelevant!
    }

    @Override
    public void notifyUserInvalid(Activity _activity, String message) {
        //Irrelevant!
    }

    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket) {
        // Keeps only the ticket's skip job id; the click handlers read it later to open the
        // matching workflow.
        ticketReference = transientTicket.getSkipJobId();
    }

    /**
     * Returns the ticket unchanged, as the row holds no field data to write back.
     */
    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket) {
        //Irrelevant!
        return transientTicket;
    }
}
