/*
 * Converts a status-with-tags value to and from a JSON object with "status" and "tags" keys. Each
 * field goes through the adapter that the shared Gson instance provides for Status or List<Tag>.
 * The constructor only forwards both fields to StatusTagListBase, and reading ends by building the
 * concrete AutoValue_StatusTagList. Both adapters are looked up on first use and cached in
 * volatile fields, so one adapter instance can be shared across threads.
 */
package com.belmera.trumptweets.model;

import java.io.IOException;
import java.util.List;

/**
 * Adds Gson serialization to the value class; the fields appear in JSON as "status" and "tags".
 */
abstract class $AutoValue_StatusTagList extends StatusTagListBase {

  $AutoValue_StatusTagList(
      Status status,
      List<Tag> tags) {
    super(status, tags);
  }

  @SuppressWarnings("unchecked")
  public static final class StatusTagListTypeAdapter extends com.google.gson.TypeAdapter<StatusTagList> {

    private final com.google.gson.Gson gson;
    private volatile com.google.gson.TypeAdapter<Status> statusAdapter;
    private volatile com.google.gson.TypeAdapter<List<Tag>> listTagAdapter;

    public StatusTagListTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    /**
     * Reads the volatile field once into a local so the null check and the return see the same
     * value. If two threads race, both call gson.getAdapter and the last store wins, which only
     * repeats a lookup.
     */
    private com.google.gson.TypeAdapter<Status> statusAdapter() {
      com.google.gson.TypeAdapter<Status> statusAdapter = this.statusAdapter;
      if (statusAdapter == null) {
        statusAdapter = this.statusAdapter = gson.getAdapter(Status.class);
      }
      return statusAdapter;
    }

    private com.google.gson.TypeAdapter<List<Tag>> listTagAdapter() {
      com.google.gson.TypeAdapter<List<Tag>> listTagAdapter = this.listTagAdapter;
      if (listTagAdapter == null) {
        // getAdapter on a parameterized TypeToken is typed as TypeAdapter<?>, hence the unchecked
        // cast that the class-level suppression covers.
        listTagAdapter = this.listTagAdapter = (com.google.gson.TypeAdapter<List<Tag>>) gson.getAdapter(
            com.google.gson.reflect.TypeToken.getParameterized(List.class, Tag.class));
      }
      return listTagAdapter;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, StatusTagList object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter().write(jsonWriter, object.getStatus());
      jsonWriter.name("tags");
      listTagAdapter().write(jsonWriter, object.getTags());
      jsonWriter.endObject();
    }

    @Override
    public StatusTagList read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Status status = null;
      List<Tag> tags = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the field keeps its null default. For example,
        // {"status":{...},"tags":null,"x":1} reads tags as null and skips "x" through the default
        // branch.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter().read(jsonReader);
            break;
          }
          case "tags": {
            tags = listTagAdapter().read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StatusTagList(
          status,
          tags);
    }
  }
}
