/*
 * Immutable tag-list row with a JSON adapter fixed to rows whose tag is a Tag. The constructor
 * rejects a null tag or description with NullPointerException, so every instance carries both,
 * while the timestamp is a plain long. The nested adapter writes the three fields through the
 * shared Gson instance's Tag, String and Long adapters and reads them back into a new instance. It
 * fetches each adapter on first use and caches it in a volatile field. Neither this class nor
 * TagItem overrides equals or hashCode, so two rows compare by identity.
 */
package com.belmera.trumptweets.model;

import com.belmera.trumptweets.Labeled;

import java.io.IOException;

/**
 * Concrete tag item; the fields appear in JSON as "tag", "description" and "timestamp".
 */
final class AutoValue_TagItem<T extends Labeled> extends TagItem<T> {

  private final T tag;
  private final String description;
  private final long timestamp;

  AutoValue_TagItem(
      T tag,
      String description,
      long timestamp) {
    // The nulls are checked before the fields are assigned, so a failed check leaves no partly
    // built object.
    if (tag == null) {
      throw new NullPointerException("Null tag");
    }
    this.tag = tag;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    this.timestamp = timestamp;
  }

  @Override
  public T getTag() {
    return tag;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    return "TagItem{"
        + "tag=" + tag + ", "
        + "description=" + description + ", "
        + "timestamp=" + timestamp
        + "}";
  }

  public static final class TagItemTypeAdapter extends com.google.gson.TypeAdapter<TagItem<Tag>> {

    private final com.google.gson.Gson gson;
    private volatile com.google.gson.TypeAdapter<Tag> tagAdapter;
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;
    private volatile com.google.gson.TypeAdapter<Long> longAdapter;

    public TagItemTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    private com.google.gson.TypeAdapter<Tag> tagAdapter() {
      com.google.gson.TypeAdapter<Tag> tagAdapter = this.tagAdapter;
      if (tagAdapter == null) {
        tagAdapter = this.tagAdapter = gson.getAdapter(Tag.class);
      }
      return tagAdapter;
    }

    private com.google.gson.TypeAdapter<String> stringAdapter() {
      com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
      }
      return stringAdapter;
    }

    private com.google.gson.TypeAdapter<Long> longAdapter() {
      com.google.gson.TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = this.longAdapter = gson.getAdapter(Long.class);
      }
      return longAdapter;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, TagItem<Tag> object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("tag");
      tagAdapter().write(jsonWriter, object.getTag());
      jsonWriter.name("description");
      stringAdapter().write(jsonWriter, object.getDescription());
      jsonWriter.name("timestamp");
      // The long timestamp is autoboxed to Long for the adapter.
      longAdapter().write(jsonWriter, object.getTimestamp());
      jsonWriter.endObject();
    }

    @Override
    public TagItem<Tag> read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Tag tag = null;
      String description = null;
      // Null JSON values are skipped and leave these defaults. A missing or null "tag" or
      // "description" therefore reaches the constructor as null, and reading fails with
      // NullPointerException, while a missing timestamp becomes 0.
      long timestamp = 0L;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "tag": {
            tag = tagAdapter().read(jsonReader);
            break;
          }
          case "description": {
            description = stringAdapter().read(jsonReader);
            break;
          }
          case "timestamp": {
            timestamp = longAdapter().read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are consumed whole, so the reader is left at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The diamond infers TagItem<Tag> from the declared return type of read.
      return new AutoValue_TagItem<>(
          tag,
          description,
          timestamp);
    }
  }
}
