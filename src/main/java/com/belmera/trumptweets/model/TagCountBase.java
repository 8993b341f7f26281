/*
 * Immutable record of a labeled tag with a count and the latest creation time, together with its
 * builder. The builder keeps count and max_created_at as boxed Longs so it can tell an unset value
 * from zero. build refuses to construct until all three properties are supplied. Equality and
 * hashing use all three values.
 */
package com.belmera.trumptweets.model;

import com.belmera.trumptweets.Labeled;

abstract class TagCountBase<T1 extends Labeled> extends TagCountMaxCreated<T1> {

  private final T1 tag;
  private final long max_created_at;
  private final long count;

  TagCountBase(
      T1 tag,
      long count,
      long max_created_at) {
    if (tag == null) {
      throw new NullPointerException("Null tag");
    }
    this.tag = tag;
    this.count = count;
    this.max_created_at = max_created_at;
  }

  @Override
  public T1 getTag() {
    return tag;
  }

  @Override
  public long getMaxCreatedAt() {
    return max_created_at;
  }

  @Override
  public long getCount() {
    return count;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any TagCountMaxCreated, so neither the concrete class nor the type argument
    // matters.
    if (o instanceof TagCountMaxCreated) {
      TagCountMaxCreated<?> that = (TagCountMaxCreated<?>) o;
      return (this.tag.equals(that.getTag()))
           && (this.count == that.getCount())
           && (this.max_created_at == that.getMaxCreatedAt());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= tag.hashCode();
    h *= 1000003;
    // Each long is folded to an int by XORing its upper half onto it; for example, a count of 5
    // contributes 5.
    h ^= (count >>> 32) ^ count;
    h *= 1000003;
    h ^= (max_created_at >>> 32) ^ max_created_at;
    return h;
  }

  @Override
  public String toString() {
    return "TagCountMaxCreated{"
        + "tag=" + tag + ", "
        + "count=" + count + ", "
        + "max_created_at=" + max_created_at
        + "}";
  }

  static final class TagCountBuilder<T1 extends Labeled> extends TagCountMaxCreated.Builder<T1> {
    private T1 tag;
    /**
     * Boxed so that null means unset; an explicit 0 still counts as set.
     */
    private Long max_created_at;
    private Long count;
    TagCountBuilder() {
    }
    @Override
    public TagCountMaxCreated.Builder<T1> setTag(T1 tag) {
      // A null tag fails here at once, while a missing count or time fails only at build.
      if (tag == null) {
        throw new NullPointerException("Null tag");
      }
      this.tag = tag;
      return this;
    }
    @Override
    public TagCountMaxCreated.Builder<T1> setMaxCreatedAt(long max_created_at) {
      this.max_created_at = max_created_at;
      return this;
    }
    @Override
    public TagCountMaxCreated.Builder<T1> setCount(long count) {
      this.count = count;
      return this;
    }
    @Override
    public TagCountMaxCreated<T1> build() {
      // Collects every missing name before failing. For example, a builder with only a tag throws
      // "Missing required properties: count max_created_at".
      String missing = "";
      if (this.tag == null) {
        missing += " tag";
      }
      if (this.count == null) {
        missing += " count";
      }
      if (this.max_created_at == null) {
        missing += " max_created_at";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TagCountMaxCreated<>(
          this.tag,
          this.count,
          this.max_created_at);
    }
  }

}
