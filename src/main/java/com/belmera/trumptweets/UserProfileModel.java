/*
 * Reads and writes the one user profile row, keyed _id 1. SELECT_USER_PROFILE fetches it and
 * Mapper decodes it; UpsertUserProfile creates or replaces it, and UpdatePushEnabled changes only
 * the push flag. The push flag is stored as an integer: it is written as 1 or 0 and read back as
 * true only for 1.
 */
package com.belmera.trumptweets;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;

/**
 * Model of the single user_profile row (_id 1: guid, push_enabled, device_token).
 */
public interface UserProfileModel {

  String SELECT_USER_PROFILE = ""
      + "SELECT * FROM user_profile WHERE _id = 1";

  @Nullable
  String getGuid();

  @Nullable
  Boolean getPushEnabled();

  @Nullable
  String getDeviceToken();

  interface Creator<T extends UserProfileModel> {
    T create(@Nullable String guid, @Nullable Boolean push_enabled, @Nullable String device_token);
  }

  final class Mapper<T extends UserProfileModel> implements RowMapper<T> {
    private final Factory<T> userProfileModelFactory;

    public Mapper(Factory<T> userProfileModelFactory) {
      this.userProfileModelFactory = userProfileModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // Column 0 is _id.
      return userProfileModelFactory.creator.create(
          cursor.isNull(1) ? null : cursor.getString(1),
          cursor.isNull(2) ? null : cursor.getInt(2) == 1,
          cursor.isNull(3) ? null : cursor.getString(3)
      );
    }
  }

  final class Factory<T extends UserProfileModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public Mapper<T> mapper() {
      return new Mapper<T>(this);
    }
  }

  final class UpsertUserProfile extends SqlDelightCompiledStatement.Insert {
    public UpsertUserProfile(SQLiteDatabase database) {
      // Because _id is fixed at 1, each upsert replaces the whole row, so a null argument clears
      // that column rather than keeping the old value.
      super("user_profile", database.compileStatement(""
          + "INSERT OR REPLACE INTO user_profile (_id, guid, push_enabled, device_token) VALUES (1, ?, ?, ?)"));
    }

    public void bind(@Nullable String guid, @Nullable Boolean push_enabled,
        @Nullable String device_token) {
      if (guid == null) {
        program.bindNull(1);
      } else {
        program.bindString(1, guid);
      }
      if (push_enabled == null) {
        program.bindNull(2);
      } else {
        program.bindLong(2, push_enabled ? 1 : 0);
      }
      if (device_token == null) {
        program.bindNull(3);
      } else {
        program.bindString(3, device_token);
      }
    }
  }

  final class UpdatePushEnabled extends SqlDelightCompiledStatement.Update {
    public UpdatePushEnabled(SQLiteDatabase database) {
      // The statement has no WHERE clause, so it sets push_enabled on every row of user_profile.
      super("user_profile", database.compileStatement(""
          + "UPDATE user_profile SET push_enabled = ?"));
    }

    public void bind(boolean push_enabled) {
      program.bindLong(1, push_enabled ? 1 : 0);
    }
  }
}
