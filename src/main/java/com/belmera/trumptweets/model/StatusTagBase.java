/*
 * Stores a status-to-tag link as a row id, a non-null status id and a tag id, and gives StatusTag
 * value equality, hashing and a string form.
 */
package com.belmera.trumptweets.model;

abstract class StatusTagBase extends StatusTag {

  private final int status_tag_id;
  private final String status_id;
  private final int tag_id;

  StatusTagBase(
      int status_tag_id,
      String status_id,
      int tag_id) {
    this.status_tag_id = status_tag_id;
    // Only status_id can be null, so it is the only field checked.
    if (status_id == null) {
      throw new NullPointerException("Null status_id");
    }
    this.status_id = status_id;
    this.tag_id = tag_id;
  }

  @Override
  public String getStatusId() {
    return status_id;
  }

  @Override
  public int getTagId() {
    return tag_id;
  }

  @Override
  public int getStatusTagId() {
    return status_tag_id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The row id takes part in equality, so two links between the same status and tag with
    // different status_tag_id values are unequal.
    if (o instanceof StatusTag) {
      StatusTag that = (StatusTag) o;
      return (this.status_tag_id == that.getStatusTagId())
           && (this.status_id.equals(that.getStatusId()))
           && (this.tag_id == that.getTagId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int fields are XORed in directly after each multiply by 1000003, with no folding needed.
    h ^= status_tag_id;
    h *= 1000003;
    h ^= status_id.hashCode();
    h *= 1000003;
    h ^= tag_id;
    return h;
  }

  @Override
  public String toString() {
    return "StatusTag{"
        + "status_tag_id=" + status_tag_id + ", "
        + "status_id=" + status_id + ", "
        + "tag_id=" + tag_id
        + "}";
  }

}
