/*
 * Checks two values Status derives from its fields: the month label of its creation time and the
 * external link found in its text.
 */
package com.belmera.trumptweets.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StatusTest {

    /**
     * Only text and createdAt vary; the id is fixed and the media URL is null.
     */
    private static Status status(String text, long createdAt) {
        return Status.FACTORY.creator.create("1", text, null, createdAt);
    }

    @Test
    public void monthYear() {
        // 2017-03-15 12:00 UTC: mid-month, so the month is the same in every time zone.
        assertEquals("Mar '17", status("text", 1489579200000L).getMonthYear());
        // 2020-11-14 22:13 UTC
        assertEquals("Nov '20", status("text", 1605392000000L).getMonthYear());
    }

    @Test
    public void externalUrl() {
        // Short links and status-page links are skipped and the first other link is returned; the
        // double quote ends the URL, so it is not part of the result.
        assertEquals("https://example.com/a",
                status("Read https://t.co/x and https://example.com/a\" now https://twitter.com/i/status/1",
                        0L).getExternalUrl());
        // Returns null when every link is skipped or the text has none.
        assertNull(status("Only https://twitter.com/i/status/1 here", 0L).getExternalUrl());
        assertNull(status("No link at all", 0L).getExternalUrl());
    }
}
