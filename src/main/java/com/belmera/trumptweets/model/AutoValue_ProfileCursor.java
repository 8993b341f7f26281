package com.belmera.trumptweets.model;

import com.google.gson.s;
import com.google.gson.stream.a;
import com.google.gson.stream.b_2;
import com.google.gson.stream.c_2;

import java.io.IOException;

/**
 * Concrete cursor that pairs a user profile with a creation-time bound. Both values are held by
 * the superclass.
 */
final class AutoValue_ProfileCursor extends $AutoValue_ProfileCursor {

    AutoValue_ProfileCursor(UserProfile userProfile, long maxCreatedAt) {
        super(userProfile, maxCreatedAt);
    }

    /**
     * Maps a cursor to a JSON object with "user_profile" and "max_created_at" keys. The reading
     * and writing sides must use the same key names.
     */
    public static final class ProfileCursorTypeAdapter extends s<ProfileCursor> {
        private final com.google.gson.f_2 gson;
        /**
         * Delegate adapters are fetched from gson on first use and kept for reuse. If two threads
         * use it for the first time together, each may fetch one, and the last assignment stays.
         */
        private volatile s<UserProfile> userProfileAdapter;
        private volatile s<Long> maxCreatedAtAdapter;

        public ProfileCursorTypeAdapter(com.google.gson.f_2 gson) {
            this.gson = gson;
        }

        @Override
        public ProfileCursor b(a in) throws IOException {
            b_2 jsonToken = in.k0();
            if (jsonToken == b_2.NULL) {
                in.g0();
                return null;
            }
            in.h();
            UserProfile userProfile = null;
            // These defaults apply when a key is absent or null: no profile, and a timestamp of 0.
            long maxCreatedAt = 0;
            while (in.C()) {
                String name = in.e0();
                // A null value for any key is consumed and leaves that field at its default.
                if (in.k0() == b_2.NULL) {
                    in.g0();
                    continue;
                }
                // Unrecognised properties are skipped.
                switch (name) {
                    case "user_profile":
                        s<UserProfile> userProfileAdapter = this.userProfileAdapter;
                        if (userProfileAdapter == null) {
                            this.userProfileAdapter = userProfileAdapter = gson.g(UserProfile.class);
                        }
                        userProfile = userProfileAdapter.b(in);
                        break;
                    case "max_created_at":
                        s<Long> longAdapter = this.maxCreatedAtAdapter;
                        if (longAdapter == null) {
                            this.maxCreatedAtAdapter = longAdapter = gson.g(Long.class);
                        }
                        // Nulls were filtered out above, so unboxing here only sees a value read
                        // from a non-null token.
                        maxCreatedAt = longAdapter.b(in);
                        break;
                    default:
                        in.u0();
                        break;
                }
            }
            in.t();
            return new AutoValue_ProfileCursor(userProfile, maxCreatedAt);
        }

        @Override
        public void d(c_2 out, ProfileCursor object) throws IOException {
            // A null cursor is written as JSON null, not as an empty object.
            if (object == null) {
                out.I();
                return;
            }
            out.m();
            out.C("user_profile");
            // A missing profile is written as an explicit null, so reading it back yields null
            // again.
            if (object.getUserProfile() == null) {
                out.I();
            } else {
                s<UserProfile> userProfileAdapter = this.userProfileAdapter;
                if (userProfileAdapter == null) {
                    this.userProfileAdapter = userProfileAdapter = gson.g(UserProfile.class);
                }
                userProfileAdapter.d(out, object.getUserProfile());
            }
            out.C("max_created_at");
            s<Long> longAdapter = this.maxCreatedAtAdapter;
            if (longAdapter == null) {
                this.maxCreatedAtAdapter = longAdapter = gson.g(Long.class);
            }
            // max_created_at is always written, because it is a primitive long and has no null
            // case.
            longAdapter.d(out, object.getMaxCreatedAt());
            out.t();
        }
    }
}
