/*
 * Broadcasts selection changes on one PublishRelay and hands out views of it filtered by id and by
 * set or unset state. publishChange is the only way in. Every getter builds a new filtered
 * Observable on the same relay, so a caller sees only the changes published after it subscribes,
 * and nothing is replayed.
 */
package com.belmera.trumptweets.repository;

import com.jakewharton.rxrelay2.PublishRelay;

import com.belmera.trumptweets.model.Selectable;

import io.reactivex.Observable;

/**
 * All streams filter one shared subject by id, CONFIRMED or TENTATIVE, then by isSet or isUnset.
 */
public class StatusRepository<T extends Selectable<T>> {

    private PublishRelay<T> subject = PublishRelay.create();

    public Observable<T> getConfirmed() {
        // Ids other than CONFIRMED and TENTATIVE reach none of these streams.
        return subject.filter(t -> t.getId().equals("CONFIRMED"));
    }

    public Observable<T> getConfirmedNeutral() {
        // An item reaches both this stream and getConfirmedPositive only if isUnset and isSet are
        // both true for it.
        return subject.filter(t -> t.getId().equals("CONFIRMED")).filter(T::isUnset);
    }

    public Observable<T> getConfirmedPositive() {
        return subject.filter(t ->  t.getId().equals("CONFIRMED")).filter(T::isSet);
    }

    /**
     * Publish a state to update the tracked states.
     *
     * @param state the new state that is being set to current
     */
    public void publishChange(T state) {
        // The state goes to subscribers before it is logged.
        subject.accept(state);
        timber.log.Timber.d("Published change: %s", state);

        // isSet and isUnset are called again here, after the subscribers have run, only for the
        // log line.
        timber.log.Timber.d("Positive: %s, Neutral: %s", state.isSet(), state.isUnset());
    }

    public Observable<T> getTentative() { return subject.filter(t -> t.getId().equals("TENTATIVE")); }

    public Observable<T> getTentativeNeutral() { return subject.filter(t -> t.getId().equals("TENTATIVE")).filter(T::isUnset); }

    public Observable<T> getTentativePositive() { return subject.filter(t -> t.getId().equals("TENTATIVE")).filter(T::isSet); }


}
