/*
 * Concrete user profile whose fields may all be null, with a JSON adapter for the "guid",
 * "push_enabled" and "device_token" keys. The constructor forwards the values to UserProfileBase.
 * Writing sends each field through the shared Gson instance's String or Boolean adapter, or writes
 * a JSON null itself when the field is null. Reading fills three nullable locals before
 * constructing the profile. The String adapter is cached through a helper method, while the
 * Boolean adapter is cached inline at both of its uses with the same read-check-store steps.
 */
package com.belmera.trumptweets.model;

import java.io.IOException;

/**
 * Concrete user profile; the fields appear in JSON as "guid", "push_enabled" and "device_token".
 */
final class AutoValue_UserProfile extends UserProfileBase {

  AutoValue_UserProfile(
      String guid,
      Boolean push_enabled,
      String device_token) {
    super(guid, push_enabled, device_token);
  }

  @SuppressWarnings("unchecked")
  public static final class UserProfileTypeAdapter extends com.google.gson.TypeAdapter<UserProfile> {

    private final com.google.gson.Gson gson;
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;
    private volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;

    public UserProfileTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    private com.google.gson.TypeAdapter<String> stringAdapter() {
      com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
      }
      return stringAdapter;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, UserProfile object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("guid");
      // Writing the null directly keeps null values away from the String adapter. Whether the key
      // then appears in the output depends on the writer's serializeNulls setting, which, when
      // off, drops a name that is followed by a null.
      if (object.getGuid() == null) {
        jsonWriter.nullValue();
      } else {
        stringAdapter().write(jsonWriter, object.getGuid());
      }
      jsonWriter.name("push_enabled");
      if (object.getPushEnabled() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.getPushEnabled());
      }
      jsonWriter.name("device_token");
      if (object.getDeviceToken() == null) {
        jsonWriter.nullValue();
      } else {
        stringAdapter().write(jsonWriter, object.getDeviceToken());
      }
      jsonWriter.endObject();
    }

    @Override
    public UserProfile read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A key that is missing, null or unknown leaves its local null. For example,
      // {"push_enabled":true} reads a profile with no guid and no token, for which
      // isTokenUpdateRequired is true.
      String guid = null;
      Boolean push_enabled = null;
      String device_token = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "guid": {
            guid = stringAdapter().read(jsonReader);
            break;
          }
          case "push_enabled": {
            // Same lazy lookup as on the write path, repeated inline; both paths store into the
            // one volatile field.
            com.google.gson.TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            push_enabled = booleanAdapter.read(jsonReader);
            break;
          }
          case "device_token": {
            device_token = stringAdapter().read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserProfile(
          guid,
          push_enabled,
          device_token);
    }
  }
}
