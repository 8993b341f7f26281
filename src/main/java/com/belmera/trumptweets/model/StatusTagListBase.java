/*
 * Holds a status and its tags, both required to be non-null, with equality, hashing and string
 * form derived from them.
 */
package com.belmera.trumptweets.model;

import java.util.List;

abstract class StatusTagListBase extends StatusTagList {

  private final Status status;
  private final List<Tag> tags;

  StatusTagListBase(
      Status status,
      List<Tag> tags) {
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    // The list is stored as given, so later changes to the caller's list show through getTags and
    // alter equals and hashCode.
    this.tags = tags;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  @Override
  public List<Tag> getTags() {
    return tags;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StatusTagList) {
      StatusTagList that = (StatusTagList) o;
      // Tag order matters: List.equals compares element by element, so the same tags in another
      // order are unequal.
      return (this.status.equals(that.getStatus()))
           && (this.tags.equals(that.getTags()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= tags.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "StatusTagList{"
        + "status=" + status + ", "
        + "tags=" + tags
        + "}";
  }

}
