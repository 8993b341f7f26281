/*
 * Immutable holder for a tag's integer id and its non-null text, giving Tag value-based equality,
 * hashing and a string form.
 */
package com.belmera.trumptweets.model;

abstract class $$AutoValue_Tag extends Tag {

  private final int tag_id;
  private final String tag;

  $$AutoValue_Tag(
      int tag_id,
      String tag) {
    this.tag_id = tag_id;
    // A null tag is rejected here, so equals and hashCode can call methods on it without null
    // checks.
    if (tag == null) {
      throw new NullPointerException("Null tag");
    }
    this.tag = tag;
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public int getTagId() {
    return tag_id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Tag through its getters, so another Tag implementation with the same id
    // and text counts as equal.
    if (o instanceof Tag) {
      Tag that = (Tag) o;
      return (this.tag_id == that.getTagId())
           && (this.tag.equals(that.getTag()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and then XORing, so the order of the
    // fields affects the result.
    h *= 1000003;
    h ^= tag_id;
    h *= 1000003;
    h ^= tag.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Tag{"
        + "tag_id=" + tag_id + ", "
        + "tag=" + tag
        + "}";
  }

}
