/*
 * Holds one shared observable transformer that subclasses apply through compose, cast unchecked to
 * each stream's element type.
 */
package com.belmera.trumptweets.repository;

import io.reactivex.ObservableTransformer;

public abstract class BaseRepository<T> {

    @SuppressWarnings("unchecked")
    ObservableTransformer<Object, Object> subject;


    @SuppressWarnings("unchecked")
    <V> ObservableTransformer<V, V> getSubject() {
        return (ObservableTransformer<V, V>)subject;
    }
}
