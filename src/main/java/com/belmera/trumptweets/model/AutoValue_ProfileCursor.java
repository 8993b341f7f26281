/*
 * Holds a user profile together with a long maxCreatedAt value, and adds a Gson TypeAdapter
 * mapping it to and from a JSON object with keys "user_profile" and "max_created_at". Both read
 * and write fetch their delegate adapters from the Gson instance on first use and cache them in
 * volatile fields, so either direction can fill the cache for the other. The adapter tolerates
 * missing, null and unknown keys when reading.
 */
package com.belmera.trumptweets.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ProfileCursor extends $AutoValue_ProfileCursor {

    AutoValue_ProfileCursor(UserProfile userProfile, long maxCreatedAt) {
        super(userProfile, maxCreatedAt);
    }

    public static final class ProfileCursorTypeAdapter extends TypeAdapter<ProfileCursor> {
        private final com.google.gson.Gson gson;
        /**
         * Lazily filled caches. Each use copies the field into a local first, so the volatile
         * field is read once and the adapter looked up at most once per call.
         */
        private volatile TypeAdapter<UserProfile> userProfileAdapter;
        private volatile TypeAdapter<Long> maxCreatedAtAdapter;

        public ProfileCursorTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public ProfileCursor read(JsonReader in) throws IOException {
            // A JSON null at the top level produces a null ProfileCursor rather than an empty
            // object.
            JsonToken jsonToken = in.peek();
            if (jsonToken == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            UserProfile userProfile = null;
            // Defaults for absent keys: for example {"extra":1} reads as userProfile null and
            // maxCreatedAt 0.
            long maxCreatedAt = 0;
            while (in.hasNext()) {
                String name = in.nextName();
                // An explicit JSON null for any key is consumed and ignored, leaving that field at
                // its default, so {"max_created_at":null} also yields 0.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Unrecognised properties are skipped.
                switch (name) {
                    case "user_profile":
                        TypeAdapter<UserProfile> userProfileAdapter = this.userProfileAdapter;
                        if (userProfileAdapter == null) {
                            this.userProfileAdapter = userProfileAdapter = gson.getAdapter(UserProfile.class);
                        }
                        userProfile = userProfileAdapter.read(in);
                        break;
                    case "max_created_at":
                        TypeAdapter<Long> longAdapter = this.maxCreatedAtAdapter;
                        if (longAdapter == null) {
                            this.maxCreatedAtAdapter = longAdapter = gson.getAdapter(Long.class);
                        }
                        // The boxed Long is unboxed here. JSON null tokens were already consumed
                        // above, so this read does not see null.
                        maxCreatedAt = longAdapter.read(in);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return new AutoValue_ProfileCursor(userProfile, maxCreatedAt);
        }

        @Override
        public void write(JsonWriter out, ProfileCursor object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // user_profile is written as a JSON null when absent, which the reader treats the same
            // as a missing key.
            out.name("user_profile");
            if (object.getUserProfile() == null) {
                out.nullValue();
            } else {
                TypeAdapter<UserProfile> userProfileAdapter = this.userProfileAdapter;
                if (userProfileAdapter == null) {
                    this.userProfileAdapter = userProfileAdapter = gson.getAdapter(UserProfile.class);
                }
                userProfileAdapter.write(out, object.getUserProfile());
            }
            out.name("max_created_at");
            TypeAdapter<Long> longAdapter = this.maxCreatedAtAdapter;
            if (longAdapter == null) {
                this.maxCreatedAtAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            // The primitive long is boxed to Long for the delegate adapter, so the key is always
            // written with a number.
            longAdapter.write(out, object.getMaxCreatedAt());
            out.endObject();
        }
    }
}
