/*
 * Value type linking a status to a tag, with a factory built from the concrete constructor and a
 * Gson adapter for JSON.
 */
package com.belmera.trumptweets.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belmera.trumptweets.StatusTagModel;

@AutoValue
public abstract class StatusTag implements StatusTagModel {

  public static final StatusTagModel.Factory<StatusTag> FACTORY = new StatusTagModel.Factory<>(AutoValue_StatusTag::new);
  static {
    FACTORY.mapper();
  }

  public static TypeAdapter<StatusTag> typeAdapter(Gson gson) {
    return new AutoValue_StatusTag.StatusTagTypeAdapter(gson);
  }
}
