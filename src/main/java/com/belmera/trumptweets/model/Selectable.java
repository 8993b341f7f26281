/*
 * Contract for items that report whether they are set, carry an id, and can be confirmed into a
 * new T.
 */
package com.belmera.trumptweets.model;

public interface Selectable<T> {

    boolean isSet();
    boolean isUnset();
    String getId();

    T confirm();
}
