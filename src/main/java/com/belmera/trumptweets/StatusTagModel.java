/*
 * Turns status_tag cursor rows into caller-defined objects. Factory keeps the Creator, mapper()
 * wraps the factory in a Mapper, and Mapper.map passes the row's three values to Creator.create.
 */
package com.belmera.trumptweets;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.squareup.sqldelight.RowMapper;

/**
 * Model of a row of the status_tag table (status_tag_id, status_id, tag_id).
 */
public interface StatusTagModel {

  int getStatusTagId();

  @NonNull
  String getStatusId();

  int getTagId();

  interface Creator<T extends StatusTagModel> {
    T create(int status_tag_id, @NonNull String status_id, int tag_id);
  }

  final class Mapper<T extends StatusTagModel> implements RowMapper<T> {
    private final Factory<T> statusTagModelFactory;

    public Mapper(Factory<T> statusTagModelFactory) {
      this.statusTagModelFactory = statusTagModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // Columns are read by position, so queries must return status_tag_id, status_id and tag_id
      // in that order; status_id is not null-checked.
      return statusTagModelFactory.creator.create(
          cursor.getInt(0),
          cursor.getString(1),
          cursor.getInt(2)
      );
    }
  }

  final class Factory<T extends StatusTagModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public Mapper<T> mapper() {
      return new Mapper<T>(this);
    }
  }
}
