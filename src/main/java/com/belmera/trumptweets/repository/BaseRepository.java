package com.belmera.trumptweets.repository;

import f.a.h_2;

public abstract class BaseRepository<T> {

    @SuppressWarnings("unchecked")
    h_2<Object, Object> subject;


    /**
     * Unchecked cast: the same subject is returned whatever V is.
     */
    @SuppressWarnings("unchecked")
    <V> h_2<V, V> getSubject() {
        return (h_2<V, V>)subject;
    }
}
