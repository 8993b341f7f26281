/*
 * Builds the database stack in three steps: provideSqlBrite makes a SqlBrite that logs through
 * Timber, createOpenHelper makes a DatabaseHelper, and createDatabase joins the two into a
 * BriteDatabase. createDatabase needs both earlier results, so callers must build them first.
 */
package com.belmera.trumptweets.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite2.BriteDatabase;

public class DatabaseModule {
    public com.squareup.sqlbrite2.SqlBrite provideSqlBrite() {
        com.squareup.sqlbrite2.SqlBrite.Logger logger = new com.squareup.sqlbrite2.SqlBrite.Logger() {
            @Override
            public void log(String message) {
                // Every SQL line SqlBrite logs goes to Timber at debug level under the tag
                // Database.
                timber.log.Timber.tag("Database").d(message);
            }
        };
        com.squareup.sqlbrite2.SqlBrite.Builder builder = new com.squareup.sqlbrite2.SqlBrite.Builder();

        builder.logger(logger);
        // The transformer is the identity, so query streams reach callers exactly as produced.
        builder.queryTransformer(DatabaseModule::asUpcast);

        return builder.build();
    }

    public SQLiteOpenHelper createOpenHelper(Context context) {
       return new com.belmera.trumptweets.database.DatabaseHelper(context);
    }

    public BriteDatabase createDatabase(com.squareup.sqlbrite2.SqlBrite sqlBrite, SQLiteOpenHelper helper) {
        // Query notifications run on Schedulers.io(), so subscribers receive results off the main
        // thread unless they switch back.
        final BriteDatabase database = sqlBrite.wrapDatabaseHelper(helper, io.reactivex.schedulers.Schedulers.io());
        // setLoggingEnabled(true) runs before the return, so no consumer ever receives the database without that
        // setting.
        database.setLoggingEnabled(true);
        return database;
    }

    // Query transformer that passes the upstream through unchanged.
    static io.reactivex.ObservableSource asUpcast(io.reactivex.Observable e) {
        return e;
    }
}
