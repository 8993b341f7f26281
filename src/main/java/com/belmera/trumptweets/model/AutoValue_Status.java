/*
 * Concrete status type that forwards the id, text, media URL and creation time to
 * $AutoValue_Status.
 */
package com.belmera.trumptweets.model;

final class AutoValue_Status extends $AutoValue_Status {

  AutoValue_Status(
      String status_id,
      String text,
      String media_url,
      long created_at) {
    super(status_id, text, media_url, created_at);
  }

}
