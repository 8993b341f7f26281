/*
 * Gives each caller a new ModelAdapterFactory to register as a Gson type adapter factory.
 */
package com.belmera.trumptweets.support;

import com.google.gson.TypeAdapterFactory;

public abstract class GsonAdapterFactoryProvider implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new ModelAdapterFactory();
    }
}
