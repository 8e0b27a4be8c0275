/*
 * Hosts the disposal workflow for one skip ticket, whose id reaches it as a fragment argument set
 * by showWorkflowFragment. When the view is created it looks up the ticket's tip outlet and builds
 * the internal workflow view unless the outlet is marked external. While started it listens on the
 * event bus, and a back press or ticket completion switches the activity back to the skip tickets
 * screen. An internal-disposal notification closes the workflow with a dialog if the ticket has
 * already been disposed.
 */
package uk.co.solravan.android.weighsoft.places.disposals.workflow;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Outlet;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobDisposalPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public class DisposalWorkflowFragment extends Fragment implements ScrollTableWorkflowView.OnTicketCompletedListener {

    private long ticketReferenceId;
    private ScrollTableWorkflowView<SkipJobDisposalPhase, SkipTicket> workflowView;

    /**
     * Replaces whatever is in the container with a new instance, fading between them;
     * commitAllowingStateLoss lets the commit go ahead even after the activity's state has been
     * saved, at the cost of that change possibly being lost.
     */
    public static void showWorkflowFragment(Activity context, long ticketReferenceId) {
        DisposalWorkflowFragment fragment = new DisposalWorkflowFragment();
        Bundle args = new Bundle();
        args.putLong("ticketReferenceId", ticketReferenceId);
        fragment.setArguments(args);

        FragmentManager manager = context.getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();

        ft.setCustomAnimations(R.animator.item_fades_in, R.animator.item_fades_out);
        ft.replace(R.id.container, fragment);
        ft.commitAllowingStateLoss();

    }

    public void onEvent(BackButtonPressed event) {
        close();
    }

    private void close() {
        ((MainActivity) getActivity()).switchScreens(Weighsoft.FRAGMENT_ID.SKIP_TICKETS.ordinal(), true);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the ticket id is unknown, so creation fails at once instead of
        // building a workflow with no ticket.
        if (getArguments() == null) {
            throw new RuntimeException("Ticket ID and workflow phase not provided to fragment!");
        }
        this.ticketReferenceId = getArguments().getLong("ticketReferenceId");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        SkipTicket ticket = Weighsoft.data(getActivity()).findSkipTicketById(ticketReferenceId);
        Long id = ticket.getTipOutletId();
        Outlet outlet = Weighsoft.data(getActivity()).findDisposalSiteById(id);
        boolean external;
        // A null external flag is treated as false, so such outlets get the internal workflow.
        if (outlet.getExternal() == null) {
            external = false;
        } else {
            external = outlet.getExternal();
        }

        if (!external) {
            workflowView = new InternalDisposalWorkflowView(getActivity(), ticketReferenceId);
        } else {
            workflowView = new DisposalWorkflowView(getActivity(), ticketReferenceId);
        }

        // The layout is completed before the view is handed back, and this fragment becomes its
        // completion listener.
        workflowView.completeLayout();
        workflowView.setOnTicketCompletedListener(this);

        return workflowView;
    }

    public void onEvent(final FleetEyeAndWeighsoftEvent event) {

        switch (FleetEyeAndWeighsoftEvent.EventCodes.values()[event.getEventCode()]) {
            case INTERNAL_DISPOSAL_NOTIFIED:
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The posted runnable can run after the fragment has been detached, in
                        // which case there is no activity and nothing is done.
                        if (getActivity() == null) {
                            return;
                        }
                        SkipTicket ticket = Weighsoft.data(getActivity()).findSkipTicketById(workflowView.getViewingTicket());
                        if (ticket.getDroidDisposed()) {
                            new Dialogs.TicketDisposedFromServer((MainActivity) getActivity()).show();
                            close();
                        }
                    }
                });
                break;
            default:
                break;
        }


    }

    @Override
    public void onTicketCompleted(long uniqueId) {
        // The listener is removed before closing, then the menu is refreshed and the skip tickets
        // screen is shown.
        this.workflowView.removeOnTicketCompletedListener();
        ((MainActivity) getActivity()).refreshMenu();
        close();

    }
}
