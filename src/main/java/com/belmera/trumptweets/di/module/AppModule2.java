package com.belmera.trumptweets.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import c.e.a.a;

public class AppModule2 {
    public c.e.a.e_2 provideSqlBrite() {
        c.e.a.e_2.d_2 logger = new c.e.a.e_2.d_2() {
            @Override
            public void a(String message) {
                l.a.a.f("Database").a(message);
            }
        };
        c.e.a.e_2.c_2 builder = new c.e.a.e_2.c_2();

        builder.b(logger);
        // The transformer is the identity, so query streams reach callers exactly as produced.
        builder.c(AppModule2::asUpcast);

        return builder.a();
    }

    public SQLiteOpenHelper createOpenHelper(Context context) {
       return new com.belmera.trumptweets.database.DatabaseHelper(context);
    }

    public a createDatabase(c.e.a.e_2 sqlBrite, SQLiteOpenHelper helper) {
        final a database = sqlBrite.a(helper, f.a.s.a.b());
        // Q(true) runs before the return, so no consumer ever receives the database without that
        // setting.
        database.Q(true);
        return database;
    }

    // Query transformer that passes the upstream through unchanged.
    static f.a.g_2 asUpcast(f.a.e_2 e) {
        return e;
    }
}
