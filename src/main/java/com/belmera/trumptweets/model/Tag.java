/*
 * Tag label type that can be read from JSON and passed through Parcels, with an EMPTY sentinel of
 * id 0 and empty text.
 */
package com.belmera.trumptweets.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belmera.trumptweets.Labeled;

@AutoValue
public abstract class Tag implements Labeled, Parcelable {

    public static Tag EMPTY = new AutoValue_Tag(0, "");

    public static final Labeled.Factory<Tag> FACTORY = new Labeled.Factory<>(AutoValue_Tag::new);
    static {
        FACTORY.mapper();
    }

    public static TypeAdapter<Tag> typeAdapter(Gson gson) {
        return new $AutoValue_Tag.TagTypeAdapter(gson);
    }

    public boolean isEmpty() {
        // True for any tag with id 0 and empty text, because equals compares values rather than
        // identity.
        return this.equals(EMPTY);
    }

}
