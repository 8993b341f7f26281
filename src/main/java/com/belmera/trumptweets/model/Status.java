/*
 * Tweet value type that adds display helpers on top of the stored fields. It formats the creation
 * time in a US locale, extracts its month-and-year part, and picks out an external link from the
 * text.
 */
package com.belmera.trumptweets.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belmera.trumptweets.TweetBase;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Locale;

@AutoValue
public abstract class Status implements TweetBase {

    public static final TweetBase.Factory<Status> FACTORY = new TweetBase.Factory<>(AutoValue_Status::new);
    public static final TweetBase.Mapper<Status> DEFAULT = FACTORY.mapper();

    /**
     * Prints created_at, read as epoch milliseconds, in a form such as 05-Mar-17 02:30 PM.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("dd-MMM-yy hh:mm a").withLocale(Locale.US);

    public static TypeAdapter<Status> typeAdapter(Gson gson) {
        return new $AutoValue_Status.StatusTypeAdapter(gson);
    }

    // "MMM-yy" part of the formatted date, written as "MMM 'yy"
    public String getMonthYear() {
        // From 05-Mar-17 02:30 PM, characters 3 to 8 give Mar-17, which becomes Mar '17.
        return getFormattedCreatedAt().substring(3,9).replaceFirst("-"," '");
    }

    public String getFormattedCreatedAt() {
        return DATE_FORMAT.print(getCreatedAt());
    }

    public String getExternalUrl() {

        String url = null;
        final String[] split = getText().split("\\s");

        // Later matches overwrite earlier ones, so the last http token not containing twitter.com
        // wins, with double quotes removed. The result is null when no token matches.
        for(String part: split) {
            if (part.startsWith("http") && !part.contains("twitter.com")) {
                url = part.replace("\"", "");
            }
        }

        return url;
    }
}
