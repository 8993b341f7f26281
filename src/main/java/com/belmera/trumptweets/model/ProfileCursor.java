/*
 * Pairs a user profile with a latest creation time and exposes a Gson adapter for the pair.
 */
package com.belmera.trumptweets.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A user profile with the creation time of the latest stored status: the offset the server
 * records and the statuses are fetched after.
 */
@AutoValue
public abstract class ProfileCursor {

  /**
   * Argument order fits zipWith(latestCreatedAt, userProfile).
   */
  public static ProfileCursor create(long maxCreatedAt, UserProfile userProfile) {
    // The constructor takes the profile first, so the two arguments are swapped here. For example,
    // create(1500L, p) yields getUserProfile() == p and getMaxCreatedAt() == 1500.
    return new AutoValue_ProfileCursor(userProfile, maxCreatedAt);
  }

  public static TypeAdapter<ProfileCursor> typeAdapter(Gson gson) {
    return new AutoValue_ProfileCursor.ProfileCursorTypeAdapter(gson);
  }

  public abstract UserProfile getUserProfile();

  public abstract long getMaxCreatedAt();
}
