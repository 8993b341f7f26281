/*
 * User profile record of a guid, a push-notification flag and a device token, any of which may be
 * null. Its builder can start empty or from an existing profile. toBuilder copies the current
 * values into a new builder, so a caller can change one field and build a new profile while the
 * original stays as it was. Equality and hashing treat two nulls in the same field as equal.
 */
package com.belmera.trumptweets.model;

abstract class UserProfileBase extends UserProfile {

  private final String guid;
  /**
   * A boxed Boolean, so null is a third state distinct from true and false.
   */
  private final Boolean push_enabled;
  private final String device_token;

  UserProfileBase(
      String guid,
      Boolean push_enabled,
      String device_token) {
    this.guid = guid;
    this.push_enabled = push_enabled;
    this.device_token = device_token;
  }

  @Override
  public Boolean getPushEnabled() {
    return push_enabled;
  }

  @Override
  public String getDeviceToken() {
    return device_token;
  }

  @Override
  public String getGuid() {
    return guid;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserProfile) {
      UserProfile that = (UserProfile) o;
      // Each field uses a null-aware comparison, so null matches only null.
      return ((this.guid == null) ? (that.getGuid() == null) : this.guid.equals(that.getGuid()))
           && ((this.push_enabled == null) ? (that.getPushEnabled() == null) : this.push_enabled.equals(that.getPushEnabled()))
           && ((this.device_token == null) ? (that.getDeviceToken() == null) : this.device_token.equals(that.getDeviceToken()));
    }
    return false;
  }

  @Override
  public UserProfile.Builder toBuilder() {
    return new UserProfileBuilder(this);
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 to the hash, consistent with equals treating two nulls as equal.
    h ^= (guid == null) ? 0 : guid.hashCode();
    h *= 1000003;
    h ^= (push_enabled == null) ? 0 : push_enabled.hashCode();
    h *= 1000003;
    h ^= (device_token == null) ? 0 : device_token.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "UserProfile{"
        + "guid=" + guid + ", "
        + "push_enabled=" + push_enabled + ", "
        + "device_token=" + device_token
        + "}";
  }

  static final class UserProfileBuilder extends UserProfile.Builder {
    private String guid;
    private Boolean push_enabled;
    private String device_token;
    UserProfileBuilder() {
    }
    /**
     * Copies all three values, so a builder from toBuilder rebuilds an equal profile if no setter
     * is called.
     */
    private UserProfileBuilder(UserProfile source) {
      this.guid = source.getGuid();
      this.push_enabled = source.getPushEnabled();
      this.device_token = source.getDeviceToken();
    }
    @Override
    public UserProfile.Builder setGuid(String guid) {
      this.guid = guid;
      return this;
    }
    @Override
    public UserProfile.Builder setPushEnabled(Boolean push_enabled) {
      this.push_enabled = push_enabled;
      return this;
    }
    @Override
    public UserProfile.Builder setDeviceToken(String device_token) {
      this.device_token = device_token;
      return this;
    }
    @Override
    public UserProfile build() {
      // No field is required, so build never fails for missing values; an empty builder yields a
      // profile of three nulls.
      return new AutoValue_UserProfile(
          this.guid,
          this.push_enabled,
          this.device_token);
    }
  }

}
