/*
 * Hosts the waste-analysis workflow screen for one skip ticket. showWorkflowFragment passes the
 * ticket id in the arguments bundle, onCreate reads it back, and onCreateView builds an
 * AnalysisWorkflowView for that ticket. The fragment returns to the skip-ticket list when a
 * back-button event arrives on the EventBus or when the view reports the ticket complete.
 */
package uk.co.solravan.android.weighsoft.places.analyser.workflow;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import uk.co.solravan.android.isysuikit.applicationFramework.events.BackButtonPressed;
import uk.co.solravan.android.isysuikit.views.workflowElements.ScrollTableWorkflowView;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobAnalysisPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public class AnalysisWorkflowFragment extends Fragment implements ScrollTableWorkflowView.OnTicketCompletedListener {

    /**
     * Swaps whatever sits in the container for a new instance bound to the given ticket, fading
     * between them. commitAllowingStateLoss lets the swap run even after the activity has saved
     * its state, but the change may then be lost on restore.
     */
    @SuppressWarnings("unused")
    public static void showWorkflowFragment(Activity context, long skipTicketId) {
        final Fragment fragment = new AnalysisWorkflowFragment();
        final Bundle bundle = new Bundle();

        // The key must match the one onCreate reads. Bundle.getLong returns 0 if the key is
        // absent.
        bundle.putLong("ticketReferenceId", skipTicketId);
        fragment.setArguments(bundle);

        final FragmentManager fm = context.getFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.animator.item_fades_in, R.animator.item_fades_out);
        ft.replace(R.id.container, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * EventBus calls this for each BackButtonPressed post, such as the one from the view's back
     * arrow, but only while the fragment is registered.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEvent(BackButtonPressed event) {
        close();
    }

    private void close() {
        // The host activity must be a MainActivity; any other host throws ClassCastException here.
        final MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.switchScreens(Weighsoft.FRAGMENT_ID.SKIP_TICKETS.ordinal(), true);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering here pairs with the registration in onStart, so back events stop reaching
        // this fragment once it is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    //==============================================================================================
    //  Instance-Specific
    //==============================================================================================


    @Override
    public void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        // Only showWorkflowFragment sets the arguments, so a fragment created any other way fails
        // here.
        if (getArguments() == null) {
            throw new RuntimeException("Ticket ID and workflow phase not provided to fragment!");
        }
        ticketReferenceId = getArguments().getLong("ticketReferenceId");
    }

    private long ticketReferenceId;
    private ScrollTableWorkflowView<SkipJobAnalysisPhase, SkipTicket> workflowView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle icicle) {
        // The framework calls onCreate before onCreateView, so ticketReferenceId is already set.
        workflowView = new AnalysisWorkflowView(getActivity(), ticketReferenceId);
        workflowView.completeLayout();
        workflowView.setOnTicketCompletedListener(this);
        return workflowView;
    }

    @Override
    public void onTicketCompleted(final long ticketId) {
        // The view's listener is removed before the screen is left.
        workflowView.removeOnTicketCompletedListener();
        ((MainActivity) getActivity()).refreshMenu();
        close();
    }

}
