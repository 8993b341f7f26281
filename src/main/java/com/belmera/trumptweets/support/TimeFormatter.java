/*
 * Formats an epoch-millisecond time as a localized relative span, such as minutes or days ago,
 * through Joda-Time's Android DateUtils.
 */
package com.belmera.trumptweets.support;

import android.content.Context;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

public abstract class TimeFormatter {

    public static CharSequence formatTimeAgo(Context context, long time) {

        return DateUtils.getRelativeTimeSpanString(context, new DateTime(time));
    }
}
