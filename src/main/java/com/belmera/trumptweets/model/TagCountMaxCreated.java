/*
 * Immutable value made of a tag of any Labeled type, a count of its statuses and a latest creation
 * time. Instances are assembled through the nested Builder, with one setter per property followed
 * by build.
 */
package com.belmera.trumptweets.model;

import com.google.auto.value.AutoValue;
import com.belmera.trumptweets.Labeled;

/**
 * A tag with its status count and the creation time of its latest status.
 */
@AutoValue
public abstract class TagCountMaxCreated<T extends Labeled> {

  public abstract T getTag();

  public abstract long getCount();

  public abstract long getMaxCreatedAt();

  @AutoValue.Builder
  public abstract static class Builder<T extends Labeled> {

    public abstract Builder<T> setTag(T tag);

    public abstract Builder<T> setCount(long count);

    public abstract Builder<T> setMaxCreatedAt(long max_created_at);

    public abstract TagCountMaxCreated<T> build();
  }
}
