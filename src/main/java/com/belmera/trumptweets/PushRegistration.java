/*
 * A null push flag makes isRegistered return false, exactly as FALSE does; Boolean.TRUE.equals
 * avoids unboxing null.
 */
package com.belmera.trumptweets;

import androidx.annotation.Nullable;

/**
 * The push part of a user profile: registered means push_enabled is TRUE.
 */
public interface PushRegistration {

  @Nullable
  Boolean getPushEnabled();

  default boolean isRegistered() {
    return Boolean.TRUE.equals(getPushEnabled());
  }
}
