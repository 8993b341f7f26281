/*
 * Turns status cursor rows into caller-defined tweet objects through a Factory, Creator and Mapper
 * chain. getId and getName give the status id and the text under a second name, so code can use
 * either name.
 */
package com.belmera.trumptweets;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;

/**
 * Model of a row of the status table (status_id, text, media_url, created_at).
 */
public interface TweetBase {

  @NonNull
  String getStatusId();

  @NonNull
  String getText();

  @Nullable
  String getMediaUrl();

  long getCreatedAt();

  /**
   * The status id, as used in the tweet's twitter.com URL.
   */
  default String getId() {
    return getStatusId();
  }

  /**
   * The card's main text: the tweet text.
   */
  default String getName() {
    return getText();
  }

  interface Creator<T extends TweetBase> {
    T create(@NonNull String status_id, @NonNull String text, @Nullable String media_url,
        long created_at);
  }

  final class Mapper<T extends TweetBase> implements RowMapper<T> {
    private final Factory<T> tweetBaseFactory;

    public Mapper(Factory<T> tweetBaseFactory) {
      this.tweetBaseFactory = tweetBaseFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // Only media_url is checked for SQL NULL, so a NULL image column becomes null while the
      // other columns are read as they are. Columns must be selected in the order status_id, text,
      // media_url, created_at.
      return tweetBaseFactory.creator.create(
          cursor.getString(0),
          cursor.getString(1),
          cursor.isNull(2) ? null : cursor.getString(2),
          cursor.getLong(3)
      );
    }
  }

  final class Factory<T extends TweetBase> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public Mapper<T> mapper() {
      return new Mapper<T>(this);
    }
  }
}
