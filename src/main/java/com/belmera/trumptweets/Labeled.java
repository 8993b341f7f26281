/*
 * Models a tag row and turns cursor rows into it. A Factory wraps a caller-supplied Creator, its
 * mapper() returns a Mapper bound to that factory, and each map call reads one row and hands the
 * two values to the creator.
 */
package com.belmera.trumptweets;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.squareup.sqldelight.RowMapper;

/**
 * Model of a tag row (tag_id, tag).
 */
public interface Labeled {

  int getTagId();

  @NonNull
  String getTag();

  /**
   * The tag id.
   */
  default int getId() {
    return getTagId();
  }

  /**
   * The label text.
   */
  default String getLabel() {
    return getTag();
  }

  interface Creator<T extends Labeled> {
    T create(int tag_id, @NonNull String tag);
  }

  final class Mapper<T extends Labeled> implements RowMapper<T> {
    private final Factory<T> labeledFactory;

    public Mapper(Factory<T> labeledFactory) {
      this.labeledFactory = labeledFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // Reads by position, so the query must select tag_id first and tag second; neither column is
      // null-checked.
      return labeledFactory.creator.create(
          cursor.getInt(0),
          cursor.getString(1)
      );
    }
  }

  final class Factory<T extends Labeled> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public Mapper<T> mapper() {
      return new Mapper<T>(this);
    }
  }
}
