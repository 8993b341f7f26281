package com.belmera.trumptweets.support;

import f.a.m.b_2;

import l.a.a;

public abstract class SubscriptionUtils {

    /**
     * Checks if the Subscription is already unsubscribed before unsubscribing
     * This also catches errors that might otherwise crash.
     */
    public static void unsubscribeQuietly(b_2 subscriptions) {
        try {
            // Null input does nothing.
            if (subscriptions != null && !subscriptions.j()) {
                subscriptions.g();
            }
        } catch (Exception e) {
            // The exception is logged and not rethrown, so callers never see it.
            a.g(e, "Failure during unsubscribe");
        }

    }
}
