/*
 * Converts a status-tag link to and from a JSON object holding two int ids and one string id. The
 * constructor forwards the three values to StatusTagBase. The nested adapter reads and writes them
 * with the shared Gson instance's Integer and String adapters. One cached Integer adapter serves
 * both int fields, and each adapter is fetched on first use and kept in a volatile field.
 */
package com.belmera.trumptweets.model;

import java.io.IOException;

/**
 * Concrete status-tag link; the fields appear in JSON as "status_tag_id", "status_id" and
 * "tag_id".
 */
final class AutoValue_StatusTag extends StatusTagBase {

  AutoValue_StatusTag(
      int status_tag_id,
      String status_id,
      int tag_id) {
    super(status_tag_id, status_id, tag_id);
  }

  @SuppressWarnings("unchecked")
  public static final class StatusTagTypeAdapter extends com.google.gson.TypeAdapter<StatusTag> {

    private final com.google.gson.Gson gson;
    private volatile com.google.gson.TypeAdapter<Integer> intAdapter;
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;

    public StatusTagTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    private com.google.gson.TypeAdapter<Integer> intAdapter() {
      com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = this.intAdapter = gson.getAdapter(Integer.class);
      }
      return intAdapter;
    }

    private com.google.gson.TypeAdapter<String> stringAdapter() {
      com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
      }
      return stringAdapter;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, StatusTag object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status_tag_id");
      // The int getters are autoboxed to Integer for the shared adapter.
      intAdapter().write(jsonWriter, object.getStatusTagId());
      jsonWriter.name("status_id");
      stringAdapter().write(jsonWriter, object.getStatusId());
      jsonWriter.name("tag_id");
      intAdapter().write(jsonWriter, object.getTagId());
      jsonWriter.endObject();
    }

    @Override
    public StatusTag read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The int ids default to 0, so a missing key and an explicit JSON null both produce 0, while
      // a missing status_id stays null.
      int status_tag_id = 0;
      String status_id = null;
      int tag_id = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys other than the three names are skipped whole, so extra fields in the input do not
        // stop reading.
        switch (_name) {
          case "status_tag_id": {
            // The Integer result is unboxed here. It cannot come from a JSON null because null
            // values were consumed above.
            status_tag_id = intAdapter().read(jsonReader);
            break;
          }
          case "status_id": {
            status_id = stringAdapter().read(jsonReader);
            break;
          }
          case "tag_id": {
            tag_id = intAdapter().read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StatusTag(
          status_tag_id,
          status_id,
          tag_id);
    }
  }
}
