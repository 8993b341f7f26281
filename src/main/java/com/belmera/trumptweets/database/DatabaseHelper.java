/*
 * Opens the app's SQLite database, trumptweets.db, at schema version 1 through SQLiteAssetHelper,
 * which supplies the database from packaged assets.
 */
package com.belmera.trumptweets.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "trumptweets.db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

}
