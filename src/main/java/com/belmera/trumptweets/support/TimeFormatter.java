package com.belmera.trumptweets.support;

import android.content.Context;

import h.a.a.a.a;

import org.joda.time.b_2;

public abstract class TimeFormatter {

    /**
     * The time is handed on unchanged, so it must already be in the unit the wrapped value
     * expects.
     */
    public static CharSequence formatTimeAgo(Context context, long time) {

        return a.c(context, new b_2(time));
    }
}
