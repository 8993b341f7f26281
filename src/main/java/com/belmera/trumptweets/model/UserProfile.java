/*
 * User profile value that also serves as the database model type and the push registration type.
 * FACTORY turns rows into AutoValue_UserProfile through its constructor reference, and MAPPER is
 * taken from that factory. typeAdapter handles JSON, and toBuilder gives a copy whose single
 * fields can be changed.
 */
package com.belmera.trumptweets.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belmera.trumptweets.PushRegistration;
import com.belmera.trumptweets.UserProfileModel;

/**
 * The device's profile on the server. The stored row starts without a guid; the server assigns
 * one the first time the profile is posted.
 */
@AutoValue
public abstract class UserProfile implements UserProfileModel, PushRegistration {

  public static final UserProfileModel.Factory<UserProfile> FACTORY = new UserProfileModel.Factory<>(AutoValue_UserProfile::new);
  public static final UserProfileModel.Mapper<UserProfile> MAPPER = FACTORY.mapper();

  public static TypeAdapter<UserProfile> typeAdapter(Gson gson) {
    return new AutoValue_UserProfile.UserProfileTypeAdapter(gson);
  }

  /**
   * Starts from all three current fields, so that calling setGuid on the result changes only the
   * guid of the new profile.
   */
  public abstract Builder toBuilder();

  /**
   * The profile has no guid yet, so it must be posted once to get one.
   */
  public boolean isTokenUpdateRequired() {
    // For any profile exactly one of this and isTokenUpdatePending is true, since both test only
    // whether the guid is null.
    return getGuid() == null;
  }

  /**
   * The profile has a guid, so it can be posted with the current token.
   */
  public boolean isTokenUpdatePending() {
    return getGuid() != null;
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setGuid(String guid);

    public abstract Builder setPushEnabled(Boolean push_enabled);

    public abstract Builder setDeviceToken(String device_token);

    public abstract UserProfile build();
  }
}
