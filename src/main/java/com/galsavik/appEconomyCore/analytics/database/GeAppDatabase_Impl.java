/*
 * Builds and opens the SQLite database behind GeAppDatabase, which holds four event tables whose
 * columns are all nullable apart from an autoincrement id key. createOpenHelper wires a
 * RoomOpenHelper delegate into the platform open helper. Table creation, destructive drops, schema
 * checks and open callbacks then run through that delegate as the file is created, migrated or
 * opened. onOpen stores the connection and starts the invalidation tracker, whose table list names
 * the same four tables that createAllTables, dropAllTables and clearAllTables touch. Each DAO is
 * created lazily, once per database object, and is handed this database.
 */
package com.galsavik.appEconomyCore.analytics.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.session.AppSessionDao;
import app.session.AppSessionDaoImpl;
import app.session.ClickEventDao;
import app.session.ClickEventDaoImpl;
import app.session.PageEventDao;
import app.session.PageEventDaoImpl;
import app.session.TransactionEventDao;
import app.session.TransactionEventDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A change to any table (its name, a column, a column type or its nullability) has to be made
 * together in createAllTables, onValidateSchema, dropAllTables, clearAllTables and
 * createInvalidationTracker. The version 3 passed to the delegate has to match the one declared on
 * GeAppDatabase.
 */
public final class GeAppDatabase_Impl extends GeAppDatabase {
  /**
   * Created on the first call to getSessionDao and reused afterwards; volatile, so the unlocked
   * read in the getter sees a fully constructed object that was published under the lock.
   */
  public volatile AppSessionDaoImpl _appSessionDao;

  /**
   * Same lazy, lock-published pattern as _appSessionDao, set by getClickEventDao.
   */
  public volatile ClickEventDaoImpl _clickEventDao;

  /**
   * Same lazy pattern, set by getPageEventDao.
   */
  public volatile PageEventDaoImpl _pageEventDao;

  /**
   * Same lazy pattern, set by getTransactionEventDao.
   */
  public volatile TransactionEventDaoImpl _transactionEventDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares this 3 with the version stored in the file to choose between create,
    // migrate or a plain open. The two strings after the delegate are the identity hash that
    // createAllTables writes into room_master_table and a legacy hash accepted from older files.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already holds the table without failing.
        // Only id is NOT NULL and every other column accepts null, which is what onValidateSchema
        // expects (notNull false).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GEAppSession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `aid` TEXT, `ts` INTEGER, `ect` TEXT, `src` TEXT, `sdv` TEXT, `san` TEXT, `sav` TEXT, `pf` TEXT, `asid` TEXT, `alt` INTEGER, `aet` INTEGER, `dur` INTEGER, `loc` TEXT, `dvc` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GeClickEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkSessionId` INTEGER, `aid` TEXT, `ts` INTEGER, `ect` TEXT, `src` TEXT, `sdv` TEXT, `san` TEXT, `sav` TEXT, `pf` TEXT, `asid` TEXT, `cpid` TEXT, `pcid` TEXT, `bid` TEXT, `pgid` TEXT, `cny` TEXT, `loc` TEXT, `dvc` TEXT, `atyn` TEXT, `atyf` INTEGER, `usrb` INTEGER, `pctp` TEXT, `mxlt` INTEGER, `atmp` INTEGER, `bpid` TEXT, `bpfr` TEXT, `vr` INTEGER, `tysrc` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PageEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkSessionId` INTEGER, `aid` TEXT, `ts` INTEGER, `ect` TEXT, `src` TEXT, `sdv` TEXT, `san` TEXT, `sav` TEXT, `pf` TEXT, `asid` TEXT, `lipg` TEXT, `bpid` TEXT, `bpfr` TEXT, `vr` INTEGER, `tysrc` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkSessionId` INTEGER, `aid` TEXT, `ts` INTEGER, `ect` TEXT, `src` TEXT, `sdv` TEXT, `san` TEXT, `sav` TEXT, `pf` TEXT, `asid` TEXT, `pgid` TEXT, `loc` TEXT, `dvc` TEXT, `cny` TEXT, `amt` INTEGER, `sln` INTEGER, `csln` INTEGER, `cpid` TEXT, `pcid` TEXT, `bpid` TEXT, `bpfr` TEXT, `vr` INTEGER, `tysrc` TEXT)");
        // room_master_table keeps the identity hash that RoomOpenHelper reads back on later opens
        // to tell whether the stored schema still matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, even when this runs against
        // a file that already has one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5096b533e49128f94e827aa47e596544')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when Room decides on a destructive migration, after which it rebuilds the schema
        // through createAllTables; room_master_table is not dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `GEAppSession`");
        _db.execSQL("DROP TABLE IF EXISTS `GeClickEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `PageEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `TransactionEvent`");
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added; each callback hears of the drop only after all four tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Reached only for a freshly created file, after createAllTables has run, so callbacks
        // here can already write into the new tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
        // that queries through this database finds an open connection and table observers already
        // in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing has to be prepared before migrations run for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers left after a migration; none of the four
        // tables declared here is a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 16 equals this table's column count: id, sessionId, aid, ts, ect, src, sdv,
        // san, sav, pf, asid, alt, aet, dur, loc and dvc.
        final HashMap<String, TableInfo.Column> _columnsGEAppSession = new HashMap<String, TableInfo.Column>(16);
        // The arguments are name, declared type, notNull, primary-key position and default value.
        // id is the only NOT NULL column and sits at key position 1; every other column is
        // nullable, has position 0 and has no default.
        _columnsGEAppSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("ts", new TableInfo.Column("ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("ect", new TableInfo.Column("ect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("src", new TableInfo.Column("src", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("sdv", new TableInfo.Column("sdv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("san", new TableInfo.Column("san", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("sav", new TableInfo.Column("sav", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("pf", new TableInfo.Column("pf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("asid", new TableInfo.Column("asid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("alt", new TableInfo.Column("alt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("aet", new TableInfo.Column("aet", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("dur", new TableInfo.Column("dur", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("loc", new TableInfo.Column("loc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGEAppSession.put("dvc", new TableInfo.Column("dvc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the table is expected to carry no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGEAppSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGEAppSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGEAppSession = new TableInfo("GEAppSession", _columnsGEAppSession, _foreignKeysGEAppSession, _indicesGEAppSession);
        final TableInfo _existingGEAppSession = TableInfo.read(_db, "GEAppSession");
        // TableInfo equality compares the table name and each column's name, type affinity,
        // nullability and key position. A column added to CREATE TABLE but not to this map, or the
        // reverse, therefore fails here.
        if (!_infoGEAppSession.equals(_existingGEAppSession)) {
          // Returning early means the tables after this one are not checked; the message carries
          // both the expected and the found layout for diagnosing the mismatch.
          return new RoomOpenHelper.ValidationResult(false, "GEAppSession(com.galsavik.appEconomyCore.analytics.database.entity.GEAppSession).\n"
                  + " Expected:\n" + _infoGEAppSession + "\n"
                  + " Found:\n" + _existingGEAppSession);
        }
        // 28 entries, one per column of GeClickEvent in createAllTables. The ten columns after id
        // match GEAppSession's, except that pkSessionId (INTEGER) takes the place of sessionId
        // (TEXT).
        final HashMap<String, TableInfo.Column> _columnsGeClickEvent = new HashMap<String, TableInfo.Column>(28);
        _columnsGeClickEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("pkSessionId", new TableInfo.Column("pkSessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("ts", new TableInfo.Column("ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("ect", new TableInfo.Column("ect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("src", new TableInfo.Column("src", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("sdv", new TableInfo.Column("sdv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("san", new TableInfo.Column("san", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("sav", new TableInfo.Column("sav", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("pf", new TableInfo.Column("pf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("asid", new TableInfo.Column("asid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("cpid", new TableInfo.Column("cpid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("pcid", new TableInfo.Column("pcid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("bid", new TableInfo.Column("bid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("pgid", new TableInfo.Column("pgid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("cny", new TableInfo.Column("cny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("loc", new TableInfo.Column("loc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("dvc", new TableInfo.Column("dvc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("atyn", new TableInfo.Column("atyn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("atyf", new TableInfo.Column("atyf", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("usrb", new TableInfo.Column("usrb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("pctp", new TableInfo.Column("pctp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("mxlt", new TableInfo.Column("mxlt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("atmp", new TableInfo.Column("atmp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("bpid", new TableInfo.Column("bpid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("bpfr", new TableInfo.Column("bpfr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("vr", new TableInfo.Column("vr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeClickEvent.put("tysrc", new TableInfo.Column("tysrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeClickEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeClickEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeClickEvent = new TableInfo("GeClickEvent", _columnsGeClickEvent, _foreignKeysGeClickEvent, _indicesGeClickEvent);
        final TableInfo _existingGeClickEvent = TableInfo.read(_db, "GeClickEvent");
        if (!_infoGeClickEvent.equals(_existingGeClickEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "GeClickEvent(com.galsavik.appEconomyCore.analytics.database.entity.GeClickEvent).\n"
                  + " Expected:\n" + _infoGeClickEvent + "\n"
                  + " Found:\n" + _existingGeClickEvent);
        }
        // 16 columns: the same leading eleven as GeClickEvent (id through asid), then lipg, then
        // the bpid, bpfr, vr, tysrc group that also ends GeClickEvent.
        final HashMap<String, TableInfo.Column> _columnsPageEvent = new HashMap<String, TableInfo.Column>(16);
        _columnsPageEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("pkSessionId", new TableInfo.Column("pkSessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("ts", new TableInfo.Column("ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("ect", new TableInfo.Column("ect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("src", new TableInfo.Column("src", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("sdv", new TableInfo.Column("sdv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("san", new TableInfo.Column("san", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("sav", new TableInfo.Column("sav", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("pf", new TableInfo.Column("pf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("asid", new TableInfo.Column("asid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("lipg", new TableInfo.Column("lipg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("bpid", new TableInfo.Column("bpid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("bpfr", new TableInfo.Column("bpfr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("vr", new TableInfo.Column("vr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageEvent.put("tysrc", new TableInfo.Column("tysrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageEvent = new TableInfo("PageEvent", _columnsPageEvent, _foreignKeysPageEvent, _indicesPageEvent);
        final TableInfo _existingPageEvent = TableInfo.read(_db, "PageEvent");
        if (!_infoPageEvent.equals(_existingPageEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "PageEvent(com.galsavik.appEconomyCore.analytics.database.entity.PageEvent).\n"
                  + " Expected:\n" + _infoPageEvent + "\n"
                  + " Found:\n" + _existingPageEvent);
        }
        // 24 columns: the shared leading eleven, then pgid, loc, dvc and cny, the INTEGER columns
        // amt, sln and csln, then cpid and pcid, and finally the trailing bpid, bpfr, vr, tysrc
        // group (11 + 4 + 3 + 2 + 4).
        final HashMap<String, TableInfo.Column> _columnsTransactionEvent = new HashMap<String, TableInfo.Column>(24);
        _columnsTransactionEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("pkSessionId", new TableInfo.Column("pkSessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("ts", new TableInfo.Column("ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("ect", new TableInfo.Column("ect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("src", new TableInfo.Column("src", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("sdv", new TableInfo.Column("sdv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("san", new TableInfo.Column("san", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("sav", new TableInfo.Column("sav", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("pf", new TableInfo.Column("pf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("asid", new TableInfo.Column("asid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("pgid", new TableInfo.Column("pgid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("loc", new TableInfo.Column("loc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("dvc", new TableInfo.Column("dvc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("cny", new TableInfo.Column("cny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("amt", new TableInfo.Column("amt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("sln", new TableInfo.Column("sln", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("csln", new TableInfo.Column("csln", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("cpid", new TableInfo.Column("cpid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("pcid", new TableInfo.Column("pcid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("bpid", new TableInfo.Column("bpid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("bpfr", new TableInfo.Column("bpfr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("vr", new TableInfo.Column("vr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEvent.put("tysrc", new TableInfo.Column("tysrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactionEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactionEvent = new TableInfo("TransactionEvent", _columnsTransactionEvent, _foreignKeysTransactionEvent, _indicesTransactionEvent);
        final TableInfo _existingTransactionEvent = TableInfo.read(_db, "TransactionEvent");
        if (!_infoTransactionEvent.equals(_existingTransactionEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "TransactionEvent(com.galsavik.appEconomyCore.analytics.database.entity.TransactionEvent).\n"
                  + " Expected:\n" + _infoTransactionEvent + "\n"
                  + " Found:\n" + _existingTransactionEvent);
        }
        // Reached only when all four tables match; the null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5096b533e49128f94e827aa47e596544", "2a429a83cc2f9ad8497fe0ac61b561c1");
    // Passes the RoomOpenHelper as the callback, so the platform helper's create, upgrade,
    // downgrade and open events reach the delegate above. A null config.name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The factory chosen on the builder builds the concrete helper from this configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables and no views, so both maps are empty and the
    // tracker watches only the four base tables passed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names have to match the created table names exactly; changes to a table left out here
    // are not reported to its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GEAppSession","GeClickEvent","PageEvent","TransactionEvent");
  }

  @Override
  public void clearAllTables() {
    // Empties every table in one transaction; the schema and the version stay.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which runs creation or
    // migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using RoomDatabase's transaction methods instead of calling _db directly lets the
      // invalidation tracker sync before the deletes and notice them afterwards, so observers of
      // the four tables are notified.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GEAppSession`");
      _db.execSQL("DELETE FROM `GeClickEvent`");
      _db.execSQL("DELETE FROM `PageEvent`");
      _db.execSQL("DELETE FROM `TransactionEvent`");
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete threw, so the transaction begun above does not stay open on
      // this connection.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file; the returned
      // cursor is closed at once because only this side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller still has an outer transaction
      // open, the rebuild that shrinks the file is skipped and only the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, meaning none of them needs a type converter registered on
    // the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppSessionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ClickEventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PageEventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TransactionEventDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migrations are declared and so no spec classes are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new empty list, so any move from an older version to 3 has to come from migrations added
    // on the builder or from destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AppSessionDao getSessionDao() {
    // Double-checked locking: the unlocked read serves every call after the first. The second
    // check under the lock stops two threads that both saw null from each building an instance.
    if (_appSessionDao != null) {
      return _appSessionDao;
    } else {
      // Locks on the database object itself, which all four getters share, so concurrent first
      // calls to different getters wait on one another briefly.
      synchronized(this) {
        if(_appSessionDao == null) {
          _appSessionDao = new AppSessionDaoImpl(this);
        }
        return _appSessionDao;
      }
    }
  }

  @Override
  public ClickEventDao getClickEventDao() {
    // Same double-checked creation as getSessionDao, for _clickEventDao.
    if (_clickEventDao != null) {
      return _clickEventDao;
    } else {
      synchronized(this) {
        if(_clickEventDao == null) {
          _clickEventDao = new ClickEventDaoImpl(this);
        }
        return _clickEventDao;
      }
    }
  }

  @Override
  public PageEventDao getPageEventDao() {
    // Same double-checked creation as getSessionDao, for _pageEventDao.
    if (_pageEventDao != null) {
      return _pageEventDao;
    } else {
      synchronized(this) {
        if(_pageEventDao == null) {
          _pageEventDao = new PageEventDaoImpl(this);
        }
        return _pageEventDao;
      }
    }
  }

  @Override
  public TransactionEventDao getTransactionEventDao() {
    // Same double-checked creation as getSessionDao, for _transactionEventDao.
    if (_transactionEventDao != null) {
      return _transactionEventDao;
    } else {
      synchronized(this) {
        if(_transactionEventDao == null) {
          _transactionEventDao = new TransactionEventDaoImpl(this);
        }
        return _transactionEventDao;
      }
    }
  }
}
