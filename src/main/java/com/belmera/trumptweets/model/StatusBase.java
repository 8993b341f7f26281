/*
 * Stores a tweet's id, text, optional media URL and creation time, and gives Status value
 * equality, hashing and a string form. The id and text must be non-null.
 */
package com.belmera.trumptweets.model;

abstract class StatusBase extends Status {

  private final String status_id;
  private final String text;
  private final String media_url;
  private final long created_at;

  StatusBase(
      String status_id,
      String text,
      String media_url,
      long created_at) {
    if (status_id == null) {
      throw new NullPointerException("Null status_id");
    }
    this.status_id = status_id;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    // media_url may be null, so equals and hashCode handle null specially for this field.
    this.media_url = media_url;
    this.created_at = created_at;
  }

  @Override
  public String getStatusId() {
    return status_id;
  }

  @Override
  public long getCreatedAt() {
    return created_at;
  }

  @Override
  public String getMediaUrl() {
    return media_url;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Status with the same four values is equal, whatever its concrete class.
    if (o instanceof Status) {
      Status that = (Status) o;
      return (this.status_id.equals(that.getStatusId()))
           && (this.text.equals(that.getText()))
           && ((this.media_url == null) ? (that.getMediaUrl() == null) : this.media_url.equals(that.getMediaUrl()))
           && (this.created_at == that.getCreatedAt());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= status_id.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= (media_url == null) ? 0 : media_url.hashCode();
    h *= 1000003;
    // The long is folded into the int hash by XORing its high 32 bits onto it. For example,
    // created_at 0x1_00000002 gives 0x1_00000003, which truncates to 3.
    h ^= (created_at >>> 32) ^ created_at;
    return h;
  }

  @Override
  public String toString() {
    return "Status{"
        + "status_id=" + status_id + ", "
        + "text=" + text + ", "
        + "media_url=" + media_url + ", "
        + "created_at=" + created_at
        + "}";
  }

}
