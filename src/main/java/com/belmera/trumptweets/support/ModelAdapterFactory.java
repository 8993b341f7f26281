/*
 * Plugs model serialization into Gson. When Gson asks for a type, create returns the matching
 * model class's own type adapter, and it returns null for any other type so that Gson keeps
 * searching its remaining factories.
 */
package com.belmera.trumptweets.support;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.belmera.trumptweets.model.Status;
import com.belmera.trumptweets.model.StatusTag;
import com.belmera.trumptweets.model.StatusTagList;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.model.TagItem;
import com.belmera.trumptweets.model.UserProfile;
import com.belmera.trumptweets.model.ProfileCursor;

public final class ModelAdapterFactory extends GsonAdapterFactoryProvider {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();

        // isAssignableFrom also matches subclasses, and the branches are tried top to bottom, so a
        // type that fits several checks gets the adapter of the first one. For example, a subclass
        // of Tag is read with Tag.typeAdapter.
        if (Status.class.isAssignableFrom(rawType)) {
            // The unchecked cast holds only because this branch proved rawType is this class or a
            // subtype of it.
            return (TypeAdapter<T>) Status.typeAdapter(gson);
        } else if (StatusTag.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StatusTag.typeAdapter(gson);
        } else if (StatusTagList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StatusTagList.typeAdapter(gson);
        } else if (Tag.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Tag.typeAdapter(gson);
        } else if (TagItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TagItem.typeAdapter(gson);
        } else if (UserProfile.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserProfile.typeAdapter(gson);
        } else if (ProfileCursor.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ProfileCursor.typeAdapter(gson);
        }

        return null;
    }
}
