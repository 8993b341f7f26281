/*
 * Concrete status-with-tags type that forwards both fields to $AutoValue_StatusTagList.
 */
package com.belmera.trumptweets.model;

import java.util.List;

final class AutoValue_StatusTagList extends $AutoValue_StatusTagList {

  AutoValue_StatusTagList(
      Status status,
      List<Tag> tags) {
    super(status, tags);
  }

}
