/*
 * Builds and holds the Room AppDatabase stored under the name MyAppSession, registering the
 * stringified-JSON event migration; getDatabase returns that one built instance.
 */
package app.ui;

import android.content.Context;

import androidx.room.Room;

import com.galsavik.jiogamessdk.analytics.database.AppDatabase;

public final class AppDatabaseProvider {
    public static final CacheProvider lock = new CacheProvider();
    public static AppDatabaseProvider instance;
    public final AppDatabase database;

    public AppDatabaseProvider(Context context) {
        StringifiedJsonEventMigration migration = new StringifiedJsonEventMigration();
        // If no registered migration covers a schema version change,
        // fallbackToDestructiveMigration makes Room drop and recreate the tables, so stored rows
        // are lost.
        this.database = Room.databaseBuilder(context, AppDatabase.class, "MyAppSession")
                .addMigrations(migration)
                .fallbackToDestructiveMigration()
                .build();
    }

    public final AppDatabase getDatabase() {
        return this.database;
    }
}
