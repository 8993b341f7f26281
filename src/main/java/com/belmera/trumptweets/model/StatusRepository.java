/*
 * Central data access for tweets, favorites and the user profile, combining a local SQLite cache
 * accessed through SqlBrite with the remote ApiService. The constructor opens the writable
 * database once and compiles every insert, delete and profile statement up front, and the fields
 * holding these statements are shared by all calls. Writes are wrapped in Observable.fromCallable,
 * so nothing runs until subscription. Writes go through BriteDatabase with a table name, so
 * queries on that table re-emit.
 */
package com.belmera.trumptweets.model;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.belmera.trumptweets.UserProfileModel;
import com.belmera.trumptweets.service.ApiService;

import java.util.Arrays;
import java.util.List;

public class StatusRepository {

    ApiService api;


    com.squareup.sqlbrite2.BriteDatabase cache;


    public StatusRepository(SQLiteOpenHelper helper, com.squareup.sqlbrite2.BriteDatabase cache, ApiService api) {
        this.cache = cache;
        this.api = api;
        // The compiled statements are bound to this database handle, so the helper must be usable
        // at construction time; this call may create or upgrade the database.
        SQLiteDatabase db = helper.getWritableDatabase();
        userProfileUpsert = new UserProfileModel.UpsertUserProfile(db);
        userProfileSettings = new UserProfileModel.UpdatePushEnabled(db);

        // Inserts the status only if no row with that status_id exists. Parameter 5 repeats the id
        // for the NOT EXISTS check.
        insertStatusStatement = db.compileStatement("INSERT INTO status (status_id, text, media_url, created_at)\n" +
                "SELECT ?, ?, ?, ?\n" +
                "WHERE NOT EXISTS (SELECT * FROM status WHERE status_id=?);\n");
        insertStatusTagStatement = db.compileStatement("INSERT INTO status_tag (status_id, tag_id)\n" +
                "SELECT ?, ?\n" +
                "WHERE NOT EXISTS (SELECT * FROM status_tag WHERE status_id=? AND tag_id=?);\n");

        // A row that hits a constraint conflict is skipped instead of raising an error.
        insertFavoriteStatement = db.compileStatement("INSERT OR IGNORE INTO favorite (status_id) VALUES (?);");
        deleteFavoriteStatement = db.compileStatement("DELETE FROM favorite WHERE status_id = ?;");

    }

    private final UserProfileModel.UpsertUserProfile userProfileUpsert;
    private final UserProfileModel.UpdatePushEnabled userProfileSettings;

    private final SQLiteStatement insertStatusStatement;
    private final SQLiteStatement insertStatusTagStatement;

    private final SQLiteStatement insertFavoriteStatement;
    private final SQLiteStatement deleteFavoriteStatement;


    public io.reactivex.Observable<Integer> removeFavorite(Status status) {
        return io.reactivex.Observable.fromCallable(() -> {
            deleteFavoriteStatement.bindString(1, status.getStatusId());
            // Returns the number of rows deleted, which is 0 if the status was not a favorite.
            return cache.executeUpdateDelete("favorite", deleteFavoriteStatement);
        });
    }


    public io.reactivex.Observable<Long> getLatestCreatedAt() {

        // IFNULL makes an empty table report 0 instead of null, so mapToOne always receives a
        // value.
        return cache.createQuery("status", "SELECT IFNULL(MAX(created_at), 0) AS max_created_at FROM status;")
                .mapToOne(cursor -> cursor.getLong(0));
    }

    /**
     * Fetches from the API only; nothing is written to the cache here, which saveStatuses does.
     */
    public io.reactivex.Observable<List<StatusTagList>> getStatusTagLists(ProfileCursor profileCursor) {
        return api.getStatuses(
                profileCursor.getMaxCreatedAt(),
                profileCursor.getUserProfile().getGuid()
        );
    }

    public io.reactivex.Observable<List<Status>> searchStatuses(String query) {
        // Listing both tables makes the query re-run when either status or favorite changes. The
        // caller supplies the full SQL, whose columns must suit Status.DEFAULT's mapper.
        String[] tables = {"status", "favorite"};
        return cache.createQuery(Arrays.asList(tables), query)
                .mapToList(Status.DEFAULT::map);
    }

    public io.reactivex.Observable<UserProfile> getUserProfile() {
        return cache.createQuery("user_profile", UserProfile.SELECT_USER_PROFILE).mapToOne(UserProfile.MAPPER::map);
    }

    public io.reactivex.Observable<Long> addFavorite(Status status) {
        return io.reactivex.Observable.fromCallable(() -> {
            insertFavoriteStatement.bindString(1, status.getStatusId());
            return cache.executeInsert("favorite", insertFavoriteStatement);
        });
    }

    public io.reactivex.Observable<Integer> saveStatuses(List<StatusTagList> statusTagLists) {
        return io.reactivex.Observable.fromCallable(() -> {

            int count = 0;
            // All inserts share one transaction, so query listeners are notified once at the end
            // and a failure rolls back the whole batch.
            final com.squareup.sqlbrite2.BriteDatabase.Transaction transaction = cache.newTransaction();

            try
            {
                for (StatusTagList statusTagList : statusTagLists) {
                    // Bindings are cleared on each pass because a null media_url leaves index 3
                    // unbound; without this, the previous status's URL would be reused.
                    insertStatusStatement.clearBindings();
                    insertStatusStatement.bindString(1, statusTagList.getStatus().getStatusId());
                    insertStatusStatement.bindString(2, statusTagList.getStatus().getText());
                    if (statusTagList.getStatus().getMediaUrl() != null) {
                        insertStatusStatement.bindString(3, statusTagList.getStatus().getMediaUrl());
                    }
                    insertStatusStatement.bindLong(4, statusTagList.getStatus().getCreatedAt());

                    insertStatusStatement.bindString(5, statusTagList.getStatus().getStatusId());

                    // Counts only statuses actually inserted, since an existing status_id yields 0
                    // changes. For example, 5 statuses of which 2 are already cached return 3.
                    count += cache.executeUpdateDelete("status", insertStatusStatement);

                    // Only the first tag of a status is linked
                    if (!statusTagList.getTags().isEmpty()) {
                        insertStatusTagStatement.bindString(1, statusTagList.getStatus().getStatusId());
                        insertStatusTagStatement.bindLong(2, statusTagList.getTags().get(0).getTagId());
                        insertStatusTagStatement.bindString(3, statusTagList.getStatus().getStatusId());
                        insertStatusTagStatement.bindLong(4, statusTagList.getTags().get(0).getTagId());

                        cache.executeUpdateDelete("status_tag", insertStatusTagStatement);
                    }

                }
                // Without markSuccessful, end() rolls back; an exception inside the loop skips
                // this line and discards every insert.
                transaction.markSuccessful();

            }
            finally
            {
                transaction.end();

            }


            return count;


        });
    }

    public io.reactivex.Observable<UserProfile> updateUserProfile(UserProfile userProfile) {
        // Only posts to the server; the local user_profile row is left as it is, which
        // insertUserProfile changes.
        return api.postUser(userProfile);
    }

    public io.reactivex.Observable<retrofit2.Response<okhttp3.ResponseBody>> postOffset(ProfileCursor profileCursor) {
        return api.postOffset(profileCursor);
    }

    public io.reactivex.Observable<Integer> insertUserProfile(UserProfile userProfile) {
        return io.reactivex.Observable.fromCallable(() -> {
            userProfileUpsert.bind(userProfile.getGuid(), userProfile.getPushEnabled(), userProfile.getDeviceToken());
            // Returns the affected row count, and queries on user_profile such as getUserProfile
            // re-emit.
            return cache.executeUpdateDelete("user_profile", userProfileUpsert.program);
        });
    }

    public io.reactivex.Observable<Integer> setPushEnabled(boolean pushEnabled) {
        return io.reactivex.Observable.fromCallable(() -> {
            userProfileSettings.bind(pushEnabled);
            // Queries on user_profile, including getUserProfile, re-emit after this update.
            return cache.executeUpdateDelete("user_profile", userProfileSettings.program);
        });
    }
}
