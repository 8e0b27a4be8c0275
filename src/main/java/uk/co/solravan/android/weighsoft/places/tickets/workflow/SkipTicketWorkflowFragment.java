/*
 * Shows the step-by-step workflow for one skip ticket in the activity's second container and
 * reacts to how that workflow ends. The static launcher stores the ticket id in the fragment's
 * arguments. onCreate reads the id back, and onCreateView builds the workflow view from it, makes
 * this fragment the view's completion and cancellation listener, and may show the ticket's notes.
 * While started, the fragment is registered on the default EventBus, so back presses and ticket
 * events reach it; those handlers post their work to the main looper and first check that the
 * fragment is still attached. Completion or cancellation detaches the listeners, clears the
 * current skip ticket, and may close the fragment or hand over to the waste-analysis workflow.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import uk.co.solravan.android.isysuikit.applicationFramework.events.BackButtonPressed;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.workflowElements.ScrollTableWorkflowView;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftEvent;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.dialogs.ViewingTicketDeAssignedDialog;
import uk.co.solravan.android.weighsoft.places.analyser.workflow.AnalysisWorkflowFragment;
import uk.co.solravan.android.weighsoft.reference.R;

public class SkipTicketWorkflowFragment
    extends Fragment
    implements ScrollTableWorkflowView.OnTicketCancelledListener,
               ScrollTableWorkflowView.OnTicketCompletedListener
{
    /**
     * Kept so the event handlers can ask which ticket is on screen and refresh payments after the
     * view has been built.
     */
    private ScrollTableWorkflowView<SkipJobWorkPhase, SkipTicket> workflowView;
    /**
     * Read from the fragment arguments in onCreate; passed to the workflow view and to the
     * analysis workflow.
     */
    private long ticketReferenceId;

    /**
     * Replaces whatever is in container2 with a new instance. commitAllowingStateLoss lets the
     * transaction run even after the activity has saved its state, and the change is lost if that
     * state is later restored.
     */
    public static void showWorkflowFragment(Activity context, long ticketReferenceId)
    {
        SkipTicketWorkflowFragment fragment = new SkipTicketWorkflowFragment();
        Bundle args = new Bundle();
        args.putLong("ticketReferenceId", ticketReferenceId);
        fragment.setArguments(args);
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.animator.item_fades_in, R.animator.item_fades_out);
        transaction.replace(R.id.container2, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only delivered between onStart and onStop, because that is when the fragment is registered
     * on the bus.
     */
    public void onEvent(BackButtonPressed event)
    {
        close();
    }

    /**
     * Needs an attached activity, since getActivity() is dereferenced; the posted runnables check
     * for null before calling this. It uses commit(), so it is meant to be called while the
     * activity's state is not yet saved.
     */
    private void close()
    {
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.item_fades_in, R.animator.item_fades_out);
        transaction.remove(this).commit();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so events reach the fragment
        // only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Opaque white, so the fragment's view is not drawn transparent over its container.
        view.setBackgroundColor(0xFFFFFFFF);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The arguments come from showWorkflowFragment; creating the fragment any other way
        // without arguments fails here. If the key is absent, getLong returns 0.
        if (getArguments() != null)
        {
            ticketReferenceId = getArguments().getLong("ticketReferenceId");
        }
        else
        {
            throw new RuntimeException("Ticket ID and workflow phase not provided to fragment!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // completeLayout runs before the listeners are set, and the listeners are set before the
        // view is returned to the framework.
        workflowView = new SkipTicketWorkflowView(getActivity(), ticketReferenceId);
        workflowView.completeLayout();
        workflowView.setOnTicketCompletedListener(this);
        workflowView.setOnTicketCancelledListener(this);

        String sharedPreferencesFileName =
            ((Weighsoft) getActivity().getApplicationContext()).getDefaultSharedPreferencesFileName();
        // Defaults to true, so the notes dialog is shown unless the preference has been turned
        // off.
        boolean prefShowTicketNotesMessageBox = getActivity().
            getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE).
            getBoolean("prefShowTicketNotesMessageBox", true);

        if (!prefShowTicketNotesMessageBox) return workflowView;

        // The ticket is looked up by the argument id, and its notes are read straight from the
        // result.
        String jobNotes = Weighsoft.data(getActivity()).findSkipTicketById(ticketReferenceId).getNotes();

        // Null or empty notes show no dialog; whitespace-only notes such as " " still show one.
        if ((jobNotes != null) && ! jobNotes.equals(""))
        new Dialogs.JobNotes((MainActivity) getActivity(), jobNotes).show();

        return workflowView;
    }

    public void onEvent(FleetEyeAndWeighsoftEvent event)
    {
        // The event code is used as an index into EventCodes.values(). For example, code 0 maps to
        // the first constant, and a code outside the array throws ArrayIndexOutOfBoundsException.
        // Codes not listed below fall through the switch and do nothing.
        FleetEyeAndWeighsoftEvent.EventCodes eventCode = FleetEyeAndWeighsoftEvent.EventCodes.values()[event.getEventCode()];
        switch (eventCode)
        {
            case TICKET_DEASSIGNED_NOT_CURRENT:
            case TICKET_IN_PROGRESS_DEASSIGNED:
                // EventBus calls onEvent on the thread that posted the event, so the dialog and
                // fragment transaction are moved onto the main thread here.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run()
                    {
                        // By the time the runnable runs, the fragment may have been detached and
                        // getActivity() may return null.
                        if (getActivity() == null) {
                            return;
                        }
                        // Looks up the ticket the view is currently showing, not
                        // ticketReferenceId.
                        SkipTicket skipTicket =
                            Weighsoft.data(getActivity()).findSkipTicketById(workflowView.getViewingTicket());
                        SkipJobWorkPhase workPhase = SkipJobWorkPhase.NEW.
                            getWorkflowStatusFromTicketObject(skipTicket);
                        // The event alone does not close the screen; the stored ticket's derived
                        // phase must also be DEASSIGNED.
                        if (workPhase != SkipJobWorkPhase.DEASSIGNED) return;
                        // For a ticket that was not current, the user gets a dialog before the
                        // workflow closes; an in-progress de-assignment closes it without one.
                        if (eventCode.equals(FleetEyeAndWeighsoftEvent.EventCodes.TICKET_DEASSIGNED_NOT_CURRENT))
                        {
                            new ViewingTicketDeAssignedDialog((MainActivity) getActivity()).show();
                        }

                        close();
                    }
                });
                break;

            case TICKET_IN_PROGRESS_PAYMENTS_UPDATED:
                new Handler(Looper.getMainLooper()).post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Same detach check as above: the view is refreshed first, then a dialog
                        // tells the user about payments made from the office.
                        if (getActivity() == null) {
                            return;
                        }
                        ((SkipTicketWorkflowView) workflowView).updatePayments();
                        new Dialogs.PaymentsMadeFromOffice((MainActivity) getActivity()).show();
                    }
                });
                break;
        }
    }

    /**
     * Called by the workflow view when the ticket is finished. uniqueId is used for the analysis
     * checks, and ticketReferenceId is passed to the analysis workflow.
     */
    @Override
    public void onTicketCompleted(long uniqueId)
    {
        // The view is detached from this fragment before any dialog or fragment change, so it
        // makes no further completion or cancellation calls here.
        workflowView.removeOnTicketCancelledListener();
        workflowView.removeOnTicketCompletedListener();
        Weighsoft.data(getActivity()).clearCurrentSkipTicket();

        String sharedPreferencesFileName =
            ((Weighsoft) getActivity().getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences prefs =
            getActivity().
                getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE);
        // Both preferences default to true when they have never been stored.
        boolean prefAlwaysDoWasteAnalysisOnASkipJob =
            prefs.getBoolean("prefAlwaysDoWasteAnalysisOnASkipJob", true);
        boolean prefWasteAnalyserEnabled =
            prefs.getBoolean("prefWasteAnalyserEnabled", true);
        boolean isTicketAnalysable =
            Weighsoft.data(getActivity()).isSkipTicketAnalysable(uniqueId);

        // For example, analysable, analyser enabled and always-analyse on leads to close and open
        // analysis. Always-analyse off and a ticket that does not mandate analysis leads to asking
        // the user. A ticket that is not analysable, or a disabled analyser, only refreshes the
        // menu, and this fragment stays open.
        if (isTicketAnalysable && prefWasteAnalyserEnabled)
        {
            if (prefAlwaysDoWasteAnalysisOnASkipJob
                || Weighsoft.data(getActivity()).doesSkipTicketMandateAnalysis(uniqueId))
            {
                // Both transactions are committed asynchronously, so getActivity() on the next
                // line still returns the activity after close().
                close();
                AnalysisWorkflowFragment.showWorkflowFragment(getActivity(), ticketReferenceId);
            }
            else
            {
                // Cancelling the dialog closes the workflow only; confirming closes it and opens
                // the analysis workflow for the same ticket.
                new Dialogs.WhetherGoToAnalysisWhenMandated((MainActivity) getActivity())
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        SkipTicketWorkflowFragment.this.close();
                    }

                    @Override
                    protected void onConfirm()
                    {
                        SkipTicketWorkflowFragment.this.close();
                        // The activity is read when the user confirms, not when the dialog was
                        // built.
                        AnalysisWorkflowFragment.showWorkflowFragment(SkipTicketWorkflowFragment.this.getActivity(),
                            SkipTicketWorkflowFragment.this.ticketReferenceId);
                    }
                }.show();
            }
            ((MainActivity) getActivity()).refreshMenu();
        }
        else
        {
            ((MainActivity) getActivity()).refreshMenu();
        }
    }

    /**
     * Called by the workflow view when the ticket is abandoned; tidies up as completion does, but
     * always ends by closing.
     */
    @Override
    public void onTicketCancelled(long uniqueId)
    {
        workflowView.removeOnTicketCancelledListener();
        workflowView.removeOnTicketCompletedListener();
        Weighsoft.data(getActivity()).clearCurrentSkipTicket();

        ((MainActivity) getActivity()).refreshMenu();
        // The menu is refreshed while the fragment is still attached, because close() removes it.
        close();
    }
}
