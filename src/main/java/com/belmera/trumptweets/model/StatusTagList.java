/*
 * Pairs one Status with its list of Tags and exposes a Gson adapter for reading and writing that
 * pair.
 */
package com.belmera.trumptweets.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class StatusTagList {

  public static TypeAdapter<StatusTagList> typeAdapter(Gson gson) {
    return new $AutoValue_StatusTagList.StatusTagListTypeAdapter(gson);
  }

  public abstract Status getStatus();

  public abstract List<Tag> getTags();
}
