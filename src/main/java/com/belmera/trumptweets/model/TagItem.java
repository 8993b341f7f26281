/*
 * Immutable row made of a Labeled tag, a description and a timestamp, with a Gson adapter limited
 * to rows whose tag is a Tag.
 */
package com.belmera.trumptweets.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belmera.trumptweets.Labeled;

/**
 * A row of the tag list: the tag, a description and a timestamp (ms).
 */
@AutoValue
public abstract class TagItem<T extends Labeled> {

  /**
   * Reads and writes tag items whose tag is a {@link Tag}.
   */
  public static TypeAdapter<TagItem<Tag>> typeAdapter(Gson gson) {
    // No adapter is offered here for other Labeled types.
    return new AutoValue_TagItem.TagItemTypeAdapter(gson);
  }

  public abstract T getTag();

  public abstract String getDescription();

  public abstract long getTimestamp();
}
