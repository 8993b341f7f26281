/*
 * Tests the Rsvp value type, built from Rsvp.none() plus a Status and moved through markAccepted,
 * markTentative, confirm and markNone. Each step returns a new Rsvp and leaves the receiver
 * unchanged. The id is a label that markAccepted and markNone keep as it was, while set and unset
 * are tracked apart from it.
 */
package com.belmera.trumptweets.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RsvpTest {

    /**
     * One shared status; the tests check that derived Rsvps keep this same instance.
     */
    private final Status status = Status.FACTORY.creator.create("7", "text", null, 1L);

    private Rsvp none() {
        return Rsvp.none().setStatus(status).build();
    }

    @Test
    public void noneIsUnset() {
        Rsvp rsvp = none();
        assertEquals("NONE", rsvp.getId());
        assertTrue(rsvp.isUnset());
        assertFalse(rsvp.isSet());
        assertSame(status, rsvp.getStatus());
    }

    @Test
    public void acceptedThenTentativeThenConfirmed() {
        // Accepting sets the flag but keeps the NONE label.
        Rsvp accepted = none().markAccepted();
        assertTrue(accepted.isSet());
        assertEquals("NONE", accepted.getId());

        Rsvp tentative = accepted.markTentative();
        assertEquals("TENTATIVE", tentative.getId());
        assertTrue(tentative.isSet());

        Rsvp confirmed = tentative.confirm();
        assertEquals("CONFIRMED", confirmed.getId());
        assertTrue(confirmed.isSet());
        assertSame(status, confirmed.getStatus());
        // the earlier values are unchanged
        assertEquals("TENTATIVE", tentative.getId());
    }

    @Test
    public void markNoneKeepsLabel() {
        Rsvp tentative = none().markAccepted().markTentative();
        // Clearing unsets the flag yet keeps the TENTATIVE label, and the tentative value it came
        // from stays set.
        Rsvp cleared = tentative.markNone();
        assertTrue(cleared.isUnset());
        assertFalse(cleared.isSet());
        assertEquals("TENTATIVE", cleared.getId());
        assertTrue(tentative.isSet());
    }

    /**
     * build throws IllegalStateException when no status was given.
     */
    @Test(expected = IllegalStateException.class)
    public void buildNeedsStatus() {
        Rsvp.none().build();
    }
}
