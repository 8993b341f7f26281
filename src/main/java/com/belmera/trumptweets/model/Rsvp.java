/*
 * Immutable RSVP value holding a Status, an integer state and an id string, changed only by
 * copying through its builder. State 0 means unset and 1 means set. Each mark or confirm method
 * returns a new Rsvp built from toBuilder.
 */
package com.belmera.trumptweets.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Rsvp implements Selectable<Rsvp> {


    public abstract Status getStatus();


    public abstract int getState();

    /**
     * Returns a builder rather than an Rsvp, preset with id NONE and state 0. The caller sets the
     * remaining fields and calls build.
     */
    public static RsvpBuilder none() {
        final RsvpBuilder builder = new AutoValue_Rsvp.Builder();
        builder.setId("NONE");
        builder.setState(0);
        return builder;
    }

    @Override
    public boolean isSet() {
        // Any state other than 0 or 1, such as 2, makes both isSet and isUnset false.
        return getState() ==1;
    }

    @Override
    public boolean isUnset() {
        return getState() ==0;
    }

    @Override
    public Rsvp confirm() {
        // Only the id changes; the state is kept, so confirming does not by itself mark the RSVP
        // accepted.
        final RsvpBuilder builder = toBuilder();
        builder.setId("CONFIRMED");
        return builder.build();
    }

    public abstract RsvpBuilder toBuilder();

    public Rsvp markNone()
    {
        final RsvpBuilder rsvp = toBuilder();
        rsvp.setState(0);
        return rsvp.build();
    }
    public Rsvp markAccepted()
    {
        final RsvpBuilder rsvp = toBuilder();
        rsvp.setState(1);
        return rsvp.build();
    }

    /**
     * Like confirm, this changes only the id, to TENTATIVE, and leaves the state untouched.
     */
    public Rsvp markTentative() {
        final RsvpBuilder builder = toBuilder();
        builder.setId("TENTATIVE");
        return builder.build();
    }
    @AutoValue.Builder
    public abstract static class RsvpBuilder {

        public abstract RsvpBuilder setStatus(Status value);

        public abstract RsvpBuilder setState(int value);

        public abstract RsvpBuilder setId(String value);

        public abstract Rsvp build();
    }
}
