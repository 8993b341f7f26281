package com.belmera.trumptweets.repository;

import c.d.c.a;

import com.belmera.trumptweets.model.Selectable;

import f.a.e_2;

/**
 * All streams filter one shared subject by id, CONFIRMED or TENTATIVE, then by isSet or isUnset.
 */
public class SelectionChangeBus<T extends Selectable<T>> {

    private a<T> subject = a.X();

    public e_2<T> getConfirmed() {
        // Ids other than CONFIRMED and TENTATIVE reach none of these streams.
        return subject.r(t -> t.getId().equals("CONFIRMED"));
    }

    public e_2<T> getConfirmedNeutral() {
        return subject.r(t -> t.getId().equals("CONFIRMED")).r(T::isUnset);
    }

    public e_2<T> getConfirmedPositive() {
        return subject.r(t ->  t.getId().equals("CONFIRMED")).r(T::isSet);
    }

    /**
     * Publish a state to update the tracked states.
     *
     * @param state the new state that is being set to current
     */
    public void publishChange(T state) {
        // The state goes to subscribers before it is logged.
        subject.b(state);
        l.a.a.a("Published change: %s", state);

        l.a.a.a("Positive: %s, Neutral: %s", state.isSet(), state.isUnset());
    }

    public e_2<T> getTentative() { return subject.r(t -> t.getId().equals("TENTATIVE")); }

    public e_2<T> getTentativeNeutral() { return subject.r(t -> t.getId().equals("TENTATIVE")).r(T::isUnset); }

    public e_2<T> getTentativePositive() { return subject.r(t -> t.getId().equals("TENTATIVE")).r(T::isSet); }


}
