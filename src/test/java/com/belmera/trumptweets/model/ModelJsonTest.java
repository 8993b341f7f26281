/*
 * Checks that the Gson from provideGson reads the API's JSON into the model classes and writes it
 * back unchanged. The fields use snake_case names, nulls are written rather than dropped, and keys
 * come out in the order of the literals. Each test parses a literal, checks the getters, and then
 * compares toJson output with the same string.
 */
package com.belmera.trumptweets.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belmera.trumptweets.di.module.AppModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;

/** The API JSON read and written back through the app's Gson (AppModule.provideGson). */
public class ModelJsonTest {

    /**
     * Built with a null argument; provideGson works without it.
     */
    private final Gson gson = new AppModule(null).provideGson();

    @Test
    public void statusListWithTags() {
        String json = "[{\"status\":{\"status_id\":\"901\",\"text\":\"Big day https://t.co/a\","
                + "\"media_url\":\"https://pbs.example.com/a.jpg\",\"created_at\":1500000000000},"
                + "\"tags\":[{\"tag_id\":3,\"tag\":\"media\"},{\"tag_id\":5,\"tag\":\"news\"}]},"
                + "{\"status\":{\"status_id\":\"902\",\"text\":\"No media\",\"media_url\":null,"
                + "\"created_at\":1500000001000},\"tags\":[]}]";
        // The TypeToken keeps the List<StatusTagList> element type, which a raw List.class would
        // lose at runtime.
        Type type = new TypeToken<List<StatusTagList>>() {}.getType();

        List<StatusTagList> lists = gson.fromJson(json, type);

        assertEquals(2, lists.size());
        Status first = lists.get(0).getStatus();
        assertEquals("901", first.getStatusId());
        // getId returns the same value as getStatusId, and getName returns the text.
        assertEquals("901", first.getId());
        assertEquals("Big day https://t.co/a", first.getName());
        assertEquals(1500000000000L, first.getCreatedAt());
        assertEquals(3, lists.get(0).getTags().get(0).getId());
        assertEquals("news", lists.get(0).getTags().get(1).getLabel());
        assertNull(lists.get(1).getStatus().getMediaUrl());
        assertTrue(lists.get(1).getTags().isEmpty());
        // Round trip: the null media_url and the empty tags array both come back exactly as read.
        assertEquals(json, gson.toJson(lists, type));
    }

    @Test
    public void userProfile() {
        String json = "{\"guid\":null,\"push_enabled\":true,\"device_token\":\"token-1\"}";

        UserProfile profile = gson.fromJson(json, UserProfile.class);

        assertNull(profile.getGuid());
        // With push enabled, a token and no guid, the profile needs a token update, has none
        // pending and counts as registered.
        assertTrue(profile.isTokenUpdateRequired());
        assertFalse(profile.isTokenUpdatePending());
        assertTrue(profile.isRegistered());
        assertEquals(json, gson.toJson(profile));

        // toBuilder yields a modified copy; setting a guid and turning push off flips all three
        // flags.
        UserProfile assigned = profile.toBuilder().setGuid("g-1").setPushEnabled(false).build();
        assertFalse(assigned.isTokenUpdateRequired());
        assertTrue(assigned.isTokenUpdatePending());
        assertFalse(assigned.isRegistered());
        // equals compares values, so a parsed copy of the serialized profile equals the built one.
        assertEquals(assigned, gson.fromJson(gson.toJson(assigned), UserProfile.class));
    }

    @Test
    public void profileCursor() {
        String json = "{\"user_profile\":{\"guid\":\"g-1\",\"push_enabled\":null,\"device_token\":null},"
                + "\"max_created_at\":1500000001000}";

        ProfileCursor cursor = gson.fromJson(json, ProfileCursor.class);

        assertEquals("g-1", cursor.getUserProfile().getGuid());
        // A null push_enabled stays null instead of becoming false, so getPushEnabled returns an
        // object type.
        assertNull(cursor.getUserProfile().getPushEnabled());
        assertEquals(1500000001000L, cursor.getMaxCreatedAt());
        assertEquals(json, gson.toJson(cursor));
        // create(maxCreatedAt, profile) serializes the same as the parsed cursor.
        assertEquals(json, gson.toJson(ProfileCursor.create(1500000001000L, cursor.getUserProfile())));
    }
}
