package com.belmera.trumptweets.support;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public abstract class SubscriptionUtils {

    /**
     * Checks if the Subscription is already unsubscribed before unsubscribing
     * This also catches errors that might otherwise crash.
     */
    public static void unsubscribeQuietly(Disposable subscriptions) {
        try {
            // Null input does nothing.
            if (subscriptions != null && !subscriptions.isDisposed()) {
                subscriptions.dispose();
            }
        } catch (Exception e) {
            // The exception is logged and not rethrown, so callers never see it.
            Timber.w(e, "Failure during unsubscribe");
        }

    }
}
