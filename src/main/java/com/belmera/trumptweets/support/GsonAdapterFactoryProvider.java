package com.belmera.trumptweets.support;

import com.google.gson.t;

public abstract class GsonAdapterFactoryProvider implements t {
    /**
     * Each call returns a new ModelAdapterFactory instance.
     */
    public static t create() {
        return new ModelAdapterFactory();
    }
}
