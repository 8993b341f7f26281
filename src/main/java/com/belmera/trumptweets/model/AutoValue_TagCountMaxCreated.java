/*
 * Concrete tag count type that passes the tag, the count and the latest creation time to
 * TagCountBase.
 */
package com.belmera.trumptweets.model;

import com.belmera.trumptweets.Labeled;

final class AutoValue_TagCountMaxCreated<T1 extends Labeled> extends TagCountBase<T1> {

  AutoValue_TagCountMaxCreated(
      T1 tag,
      long count,
      long max_created_at) {
    super(tag, count, max_created_at);
  }

}
