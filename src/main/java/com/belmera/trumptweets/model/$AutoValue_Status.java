/*
 * Reads and writes Status values as JSON objects through Gson. StatusTypeAdapter writes the four
 * fields by name, reads them back in any order and builds an AutoValue_Status from what it found.
 * Its String and Long adapters are fetched from the supplied Gson on first use and kept in
 * volatile fields for later calls.
 */
package com.belmera.trumptweets.model;

import java.io.IOException;

/**
 * Adds Gson serialization to the value class; the fields appear in JSON as "status_id", "text",
 * "media_url" and "created_at" (milliseconds).
 */
abstract class $AutoValue_Status extends StatusBase {

  $AutoValue_Status(
      String status_id,
      String text,
      String media_url,
      long created_at) {
    super(status_id, text, media_url, created_at);
  }

  @SuppressWarnings("unchecked")
  public static final class StatusTypeAdapter extends com.google.gson.TypeAdapter<Status> {

    private final com.google.gson.Gson gson;
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;
    private volatile com.google.gson.TypeAdapter<Long> longAdapter;

    public StatusTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    private com.google.gson.TypeAdapter<String> stringAdapter() {
      // Reads the volatile field once into a local. Two threads calling at once may both fetch an
      // adapter, and the later write is the one kept.
      com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
      }
      return stringAdapter;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, Status object) throws IOException {
      // A null Status writes JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status_id");
      stringAdapter().write(jsonWriter, object.getStatusId());
      jsonWriter.name("text");
      stringAdapter().write(jsonWriter, object.getText());
      jsonWriter.name("media_url");
      // media_url is the only field checked for null before writing, so a missing image URL is
      // written as an explicit null.
      if (object.getMediaUrl() == null) {
        jsonWriter.nullValue();
      } else {
        stringAdapter().write(jsonWriter, object.getMediaUrl());
      }
      jsonWriter.name("created_at");
      com.google.gson.TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = this.longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getCreatedAt());
      jsonWriter.endObject();
    }

    @Override
    public Status read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // A JSON null where the object is expected reads back as a null Status.
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String status_id = null;
      String text = null;
      String media_url = null;
      // Fields absent from the JSON keep these defaults, so a missing created_at becomes 0.
      long created_at = 0L;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key, known or not, is consumed and skipped, so {"text":null} leaves
        // text null and created_at at 0.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status_id": {
            status_id = stringAdapter().read(jsonReader);
            break;
          }
          case "text": {
            text = stringAdapter().read(jsonReader);
            break;
          }
          case "media_url": {
            media_url = stringAdapter().read(jsonReader);
            break;
          }
          case "created_at": {
            com.google.gson.TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.longAdapter = gson.getAdapter(Long.class);
            }
            created_at = longAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays, so parsing
            // continues with the next key.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Status(
          status_id,
          text,
          media_url,
          created_at);
    }
  }
}
