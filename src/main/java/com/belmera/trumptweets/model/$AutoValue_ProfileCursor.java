/*
 * Immutable value that holds a UserProfile and a max_created_at long, with value-based equals and
 * hashCode. The constructor rejects a null profile, so equals, hashCode and toString can use it
 * without null checks.
 */
package com.belmera.trumptweets.model;

/**
 * Pairs a required user profile with a created_at value. StatusRepository sends both to
 * ApiService.
 */
abstract class $AutoValue_ProfileCursor extends ProfileCursor {

  private final UserProfile user_profile;
  private final long max_created_at;

  $AutoValue_ProfileCursor(
      UserProfile user_profile,
      long max_created_at) {
    if (user_profile == null) {
      throw new NullPointerException("Null user_profile");
    }
    this.user_profile = user_profile;
    this.max_created_at = max_created_at;
  }

  @Override
  public long getMaxCreatedAt() {
    return max_created_at;
  }

  @Override
  public UserProfile getUserProfile() {
    return user_profile;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileCursor) {
      ProfileCursor that = (ProfileCursor) o;
      // Compares with any ProfileCursor, not only this class, through its getters, using
      // UserProfile.equals for the profile.
      return (this.user_profile.equals(that.getUserProfile()))
           && (this.max_created_at == that.getMaxCreatedAt());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= user_profile.hashCode();
    h *= 1000003;
    // The long is folded into the int hash by XOR-ing its high and low halves.
    h ^= (max_created_at >>> 32) ^ max_created_at;
    return h;
  }

  @Override
  public String toString() {
    return "UserProfileMaxCreated{"
        + "user_profile=" + user_profile + ", "
        + "max_created_at=" + max_created_at
        + "}";
  }

}
