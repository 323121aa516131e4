/*
 * Supplies Room's open helper with the schema steps for one SQLite database at version 6: creating
 * the five analytics tables plus Room's master table, dropping them, checking an opened database
 * against the expected columns, and passing create, open and destructive-migration events on to
 * callbacks registered with the shared AppDatabase_Impl. The delegate keeps no state but that
 * database reference, which each forwarding method reads through static accessors on
 * AppDatabase_Impl. In onOpen the connection is bound and invalidation tracking started before any
 * user open callback runs.
 */
package analytics.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.galsavik.jiogamessdk.analytics.database.AppDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

/**
 * Room open-helper delegate for five tables: AppSession, GameSession, ClickEvent, PageView and
 * StringifiedJsonEvent. The CREATE statements in createAllTables, the DROP list in dropAllTables and
 * the expected columns in onValidateSchema describe one schema and must change together.
 */
public final class AppDatabaseCallback extends RoomOpenHelper.Delegate {
    /**
     * Generated database object whose connection slot, invalidation tracker and registered
     * callback lists the methods below reach through static accessors; being final, it stays the
     * same instance for the delegate's life.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseCallback(AppDatabase_Impl database) {
        // Hands schema version 6 to the base delegate; it has to rise together with any change to
        // the tables declared below.
        super(6);
        this.database = database;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
        // Only the registered create callbacks run here, since the tables themselves are made in
        // createAllTables; a null list means none were registered, and the loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCreateCallbacks(database);
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        {
            // The connection is bound first and the invalidation tracker set up on it second, so
            // both are in place before user onOpen callbacks run and may query or observe the
            // database.
            AppDatabase_Impl.setDatabase(database, _db);
            AppDatabase_Impl.initInvalidationTracker(database, _db);
            final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getOpenCallbacks(database);
            if (_callbacks != null) {
                for (RoomDatabase.Callback _callback : _callbacks) {
                    _callback.onOpen(_db);
                }
            }
        }
    }

    /**
     * No preparation is needed before migrations run.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {}

    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Room's helper for clearing full-text-search sync triggers after a migration; the tables
        // declared here are plain tables.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map is sized to its column count, 7 here. Only id is non-null and it sits at
        // primary key position 1. Every other column is nullable with no default, matching the
        // CREATE TABLE statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAppSession = new HashMap<String, TableInfo.Column>(7);
        // Column arguments in order: name, declared type, not-null flag, primary-key position (1
        // for the sole key column, 0 for the rest), default value, and a trailing 1 that every
        // column in this method shares.
        _columnsAppSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
        _columnsAppSession.put("opentime", new TableInfo.Column("opentime", "INTEGER", false, 0, null, 1));
        _columnsAppSession.put("closetime", new TableInfo.Column("closetime", "INTEGER", false, 0, null, 1));
        _columnsAppSession.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsAppSession.put("c1", new TableInfo.Column("c1", "TEXT", false, 0, null, 1));
        _columnsAppSession.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, 1));
        // Empty sets state that the table is expected to carry no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSession = new TableInfo("AppSession", _columnsAppSession, _foreignKeysAppSession, _indicesAppSession);
        // Reads the table as it actually exists in the opened database so its columns, foreign
        // keys and indices can be compared with the expectation built above.
        final TableInfo _existingAppSession = TableInfo.read(_db, "AppSession");
        if (! _infoAppSession.equals(_existingAppSession)) {
            // The first mismatching table ends validation, so tables after it are not checked; the
            // message prints the expected description followed by the one found.
            return new RoomOpenHelper.ValidationResult(false, "AppSession(com.galsavik.jiogamessdk.analytics.database.entity.AppSession).\n"
                    + " Expected:\n" + _infoAppSession + "\n"
                    + " Found:\n" + _existingAppSession);
        }
        // GameSession expects 11 columns; as before, only id is non-null and holds primary-key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsGameSession = new HashMap<String, TableInfo.Column>(11);
        _columnsGameSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGameSession.put("appSessionId", new TableInfo.Column("appSessionId", "TEXT", false, 0, null, 1));
        _columnsGameSession.put("gameSessionId", new TableInfo.Column("gameSessionId", "TEXT", false, 0, null, 1));
        _columnsGameSession.put("opentime", new TableInfo.Column("opentime", "INTEGER", false, 0, null, 1));
        _columnsGameSession.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, 1));
        _columnsGameSession.put("gameId", new TableInfo.Column("gameId", "TEXT", false, 0, null, 1));
        _columnsGameSession.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsGameSession.put("gameName", new TableInfo.Column("gameName", "TEXT", false, 0, null, 1));
        _columnsGameSession.put("gameType", new TableInfo.Column("gameType", "TEXT", false, 0, null, 1));
        _columnsGameSession.put("c1", new TableInfo.Column("c1", "TEXT", false, 0, null, 1));
        _columnsGameSession.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameSession = new TableInfo("GameSession", _columnsGameSession, _foreignKeysGameSession, _indicesGameSession);
        final TableInfo _existingGameSession = TableInfo.read(_db, "GameSession");
        if (! _infoGameSession.equals(_existingGameSession)) {
            return new RoomOpenHelper.ValidationResult(false, "GameSession(com.galsavik.jiogamessdk.analytics.database.entity.GameSession).\n"
                    + " Expected:\n" + _infoGameSession + "\n"
                    + " Found:\n" + _existingGameSession);
        }
        // ClickEvent also expects 11 columns, with id as the sole non-null key column and ts
        // stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsClickEvent = new HashMap<String, TableInfo.Column>(11);
        _columnsClickEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsClickEvent.put("pkSessionId", new TableInfo.Column("pkSessionId", "INTEGER", false, 0, null, 1));
        _columnsClickEvent.put("ect", new TableInfo.Column("ect", "TEXT", false, 0, null, 1));
        _columnsClickEvent.put("bid", new TableInfo.Column("bid", "TEXT", false, 0, null, 1));
        _columnsClickEvent.put("slid", new TableInfo.Column("slid", "TEXT", false, 0, null, 1));
        _columnsClickEvent.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, 1));
        _columnsClickEvent.put("gid", new TableInfo.Column("gid", "TEXT", false, 0, null, 1));
        _columnsClickEvent.put("gn", new TableInfo.Column("gn", "TEXT", false, 0, null, 1));
        _columnsClickEvent.put("c1", new TableInfo.Column("c1", "TEXT", false, 0, null, 1));
        _columnsClickEvent.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, 1));
        _columnsClickEvent.put("ts", new TableInfo.Column("ts", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClickEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClickEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClickEvent = new TableInfo("ClickEvent", _columnsClickEvent, _foreignKeysClickEvent, _indicesClickEvent);
        final TableInfo _existingClickEvent = TableInfo.read(_db, "ClickEvent");
        if (! _infoClickEvent.equals(_existingClickEvent)) {
            return new RoomOpenHelper.ValidationResult(false, "ClickEvent(com.galsavik.jiogamessdk.analytics.database.entity.ClickEvent).\n"
                    + " Expected:\n" + _infoClickEvent + "\n"
                    + " Found:\n" + _existingClickEvent);
        }
        // PageView expects 9 columns; pkSessionId, ts and dms are INTEGER, the rest besides id are
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsPageView = new HashMap<String, TableInfo.Column>(9);
        _columnsPageView.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPageView.put("pkSessionId", new TableInfo.Column("pkSessionId", "INTEGER", false, 0, null, 1));
        _columnsPageView.put("ect", new TableInfo.Column("ect", "TEXT", false, 0, null, 1));
        _columnsPageView.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsPageView.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, 1));
        _columnsPageView.put("cn", new TableInfo.Column("cn", "TEXT", false, 0, null, 1));
        _columnsPageView.put("rca", new TableInfo.Column("rca", "TEXT", false, 0, null, 1));
        _columnsPageView.put("ts", new TableInfo.Column("ts", "INTEGER", false, 0, null, 1));
        _columnsPageView.put("dms", new TableInfo.Column("dms", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageView = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageView = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageView = new TableInfo("PageView", _columnsPageView, _foreignKeysPageView, _indicesPageView);
        final TableInfo _existingPageView = TableInfo.read(_db, "PageView");
        if (! _infoPageView.equals(_existingPageView)) {
            return new RoomOpenHelper.ValidationResult(false, "PageView(com.galsavik.jiogamessdk.analytics.database.entity.PageView).\n"
                    + " Expected:\n" + _infoPageView + "\n"
                    + " Found:\n" + _existingPageView);
        }
        // StringifiedJsonEvent expects 7 columns, the same count as AppSession, with only id
        // non-null.
        final HashMap<String, TableInfo.Column> _columnsStringifiedJsonEvent = new HashMap<String, TableInfo.Column>(7);
        _columnsStringifiedJsonEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStringifiedJsonEvent.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
        _columnsStringifiedJsonEvent.put("pkSessionId", new TableInfo.Column("pkSessionId", "INTEGER", false, 0, null, 1));
        _columnsStringifiedJsonEvent.put("subscriberId", new TableInfo.Column("subscriberId", "TEXT", false, 0, null, 1));
        _columnsStringifiedJsonEvent.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, 1));
        _columnsStringifiedJsonEvent.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsStringifiedJsonEvent.put("dat", new TableInfo.Column("dat", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStringifiedJsonEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStringifiedJsonEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStringifiedJsonEvent = new TableInfo("StringifiedJsonEvent", _columnsStringifiedJsonEvent, _foreignKeysStringifiedJsonEvent, _indicesStringifiedJsonEvent);
        final TableInfo _existingStringifiedJsonEvent = TableInfo.read(_db, "StringifiedJsonEvent");
        if (! _infoStringifiedJsonEvent.equals(_existingStringifiedJsonEvent)) {
            return new RoomOpenHelper.ValidationResult(false, "StringifiedJsonEvent(com.galsavik.jiogamessdk.analytics.database.entity.StringifiedJsonEvent).\n"
                    + " Expected:\n" + _infoStringifiedJsonEvent + "\n"
                    + " Found:\n" + _existingStringifiedJsonEvent);
        }
        // Reached only once all five tables have matched; success carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets each drop succeed even when the table is absent; room_master_table is
        // left in place here.
        _db.execSQL("DROP TABLE IF EXISTS `AppSession`");
        _db.execSQL("DROP TABLE IF EXISTS `GameSession`");
        _db.execSQL("DROP TABLE IF EXISTS `ClickEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `PageView`");
        _db.execSQL("DROP TABLE IF EXISTS `StringifiedJsonEvent`");
        // Drop callbacks are told of the destructive migration only after all five tables are
        // gone.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getDropCallbacks(database);
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onDestructiveMigration(_db);
            }
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps these statements from failing on tables that already exist. Column
        // names and types here must match the expectations built in onValidateSchema, or validation fails after
        // creation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppSession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `opentime` INTEGER, `closetime` INTEGER, `duration` INTEGER, `c1` TEXT, `ac` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameSession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appSessionId` TEXT, `gameSessionId` TEXT, `opentime` INTEGER, `score` INTEGER, `gameId` TEXT, `duration` INTEGER, `gameName` TEXT, `gameType` TEXT, `c1` TEXT, `categoryId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClickEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkSessionId` INTEGER, `ect` TEXT, `bid` TEXT, `slid` TEXT, `cid` TEXT, `gid` TEXT, `gn` TEXT, `c1` TEXT, `at` TEXT, `ts` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PageView` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkSessionId` INTEGER, `ect` TEXT, `pid` TEXT, `cid` TEXT, `cn` TEXT, `rca` TEXT, `ts` INTEGER, `dms` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StringifiedJsonEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `pkSessionId` INTEGER, `subscriberId` TEXT, `eventName` TEXT, `data` TEXT, `dat` TEXT)");
        // The master table holds a single row with the fixed id 42; INSERT OR REPLACE overwrites
        // that row on each run, so repeated creation leaves exactly one stored identity hash,
        // which Room reads back to match the stored schema with this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '907aaf328671219126970c7e4bd58265')");
    }
}
