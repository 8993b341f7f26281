/*
 * Adds Gson JSON support for Tag. TagTypeAdapter writes a tag as an object with tag_id and tag
 * fields, and reads such an object back into an AutoValue_Tag. The Integer and String adapters are
 * fetched from the shared Gson instance on first use and cached in volatile fields. Concurrent
 * callers may each fetch an adapter once, but they then reuse the cached one.
 */
package com.belmera.trumptweets.model;

import java.io.IOException;

abstract class $AutoValue_Tag extends $$AutoValue_Tag {

  $AutoValue_Tag(
      int tag_id,
      String tag) {
    super(tag_id, tag);
  }

  @SuppressWarnings("unchecked")
  public static final class TagTypeAdapter extends com.google.gson.TypeAdapter<Tag> {

    private final com.google.gson.Gson gson;
    /**
     * Lazily filled caches, null until the first write or read that needs them.
     */
    private volatile com.google.gson.TypeAdapter<Integer> intAdapter;
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;

    public TagTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, Tag object) throws IOException {
      // A null tag becomes JSON null, and read turns JSON null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("tag_id");
      com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = this.intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.getTagId());
      jsonWriter.name("tag");
      if (object.getTag() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getTag());
      }
      jsonWriter.endObject();
    }

    @Override
    public Tag read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for absent or null fields: tag_id falls back to 0 and tag stays null.
      int tag_id = 0;
      String tag = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped, so the field keeps its default.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "tag_id": {
            com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = this.intAdapter = gson.getAdapter(Integer.class);
            }
            tag_id = intAdapter.read(jsonReader);
            break;
          }
          case "tag": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            tag = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped, so extra JSON fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A missing or null tag field makes this constructor throw NullPointerException. For
      // example, {"tag_id":3} fails, while {"tag_id":3,"tag":"x"} yields id 3 with text x.
      return new AutoValue_Tag(
          tag_id,
          tag);
    }
  }
}
