package app.ui;

import android.content.Context;

import androidx.room.o1_2;

import com.galsavik.jiogamessdk.analytics.database.AppDatabase;

public final class AppDatabaseProvider {
    public static final AppDatabaseHolderFactory lock = new AppDatabaseHolderFactory();
    public static AppDatabaseProvider instance;
    public final AppDatabase database;

    /**
     * A new migration object is created for each provider and passed into the builder chain before
     * the database is built.
     */
    public AppDatabaseProvider(Context context) {
        StringifiedJsonEventMigration migration = new StringifiedJsonEventMigration();
        this.database = (AppDatabase) o1_2.a(context, AppDatabase.class, "MyAppSession")
                .b(migration)
                .e()
                .d();
    }

    public final AppDatabase getDatabase() {
        return this.database;
    }
}
