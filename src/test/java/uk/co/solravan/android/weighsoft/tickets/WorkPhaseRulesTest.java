/*
 * Pins the SkipJobWorkPhase rules without any UI. It checks the forward chain NEW, ENROUTE,
 * ONSITE, PAYING, COMPLETE, the only backward steps, and the reset target. It checks which phases
 * count as in progress, de-assignable or completed. It also checks how server status strings map
 * to phases, and which name each phase sends back.
 */
package uk.co.solravan.android.weighsoft.tickets;

import org.junit.Test;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase.*;

/** The work phases a ticket moves through, and what the server is told of each. */
public class WorkPhaseRulesTest {

    /**
     * Builds a bare ticket that has only its job status set, and asks SkipJobWorkPhase to map it
     * to a phase.
     */
    private static SkipJobWorkPhase phaseOf(String status) {
        SkipTicket ticket = new SkipTicket();
        ticket.setJobStatus(status);
        return SkipJobWorkPhase.getJobStatusFromSkipTicket(ticket);
    }

    @Test
    public void aTicketGoesForwardFromNewToCompleteAndStepsBackOnlyFromSiteToEnRoute() {
        assertEquals(ENROUTE, NEW.getNextStatus());
        assertEquals(ONSITE, ENROUTE.getNextStatus());
        assertEquals(PAYING, ONSITE.getNextStatus());
        assertEquals(COMPLETE, PAYING.getNextStatus());
        // COMPLETE and CANCELLED have no next phase, so a null here marks the end of the chain.
        assertNull(COMPLETE.getNextStatus());
        assertNull(CANCELLED.getNextStatus());
        assertEquals(ENROUTE, ONSITE.getPreviousStatus());
        // PAYING steps back to ENROUTE, not to ONSITE, and ENROUTE has no previous phase.
        assertEquals(ENROUTE, PAYING.getPreviousStatus());
        assertNull(ENROUTE.getPreviousStatus());
        // Resetting from PAYING goes all the way back to NEW.
        assertEquals(NEW, PAYING.getResetStatus());
        // ENROUTE is the starting phase, not NEW.
        assertTrue(ENROUTE.isStartingStatus());
        assertFalse(NEW.isStartingStatus());
    }

    @Test
    public void onlyWorkUnderWayCountsAsInProgressAndOnlyUnfinishedWorkCanBeTakenAway() {
        for (SkipJobWorkPhase phase : SkipJobWorkPhase.values()) {
            // Every phase is checked, so a phase added later must fit these three rules or the
            // test fails with its name.
            boolean underWay = phase == ENROUTE || phase == ONSITE || phase == PAYING;
            assertEquals(phase.name(), underWay, phase.isInProgress());
            // De-assignable means under way or NEW. COMPLETE, CANCELLED and DEASSIGNED therefore
            // cannot be taken away.
            assertEquals(phase.name(), underWay || phase == NEW, phase.isDeAssignable());
            assertEquals(phase.name(), phase == COMPLETE, phase.hasBeenCompleted());
        }
    }

    @Test
    public void theServersStatusesMapOntoThePhasesAndBack() {
        assertEquals(NEW, phaseOf("ACTIVE"));
        // The empty string and an unknown status such as "CreditCardCharged" both map to NEW.
        assertEquals(NEW, phaseOf(""));
        assertEquals(NEW, phaseOf("CreditCardCharged"));
        // Lower-case "onsite" still maps to ONSITE.
        assertEquals(ONSITE, phaseOf("onsite"));
        // The server is told ONSITE while the phase is PAYING. Yet applying PAYING to a ticket
        // stores "PAYING" as its job status, as the last assertion shows.
        assertEquals("ONSITE", PAYING.getServerStatusName());
        // DEASSIGNED is reported to the server as CANCELLED.
        assertEquals("CANCELLED", DEASSIGNED.getServerStatusName());
        SkipTicket ticket = new SkipTicket();
        assertEquals("PAYING", PAYING.applyWorkflowStatusToTicket(ticket).getJobStatus());
    }
}
