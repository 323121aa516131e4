/*
 * Room's concrete database: it builds the SQLite open helper and the invalidation tracker for five
 * tables, empties those tables on request, and creates one DAO per accessor when first asked. The
 * open helper wraps the DatabaseConfiguration that Room passes in around an AppDatabaseCallback,
 * which reaches back into this class through the static accessors for callbacks, the database
 * handle and tracker setup. The DAO caches are volatile fields filled under the instance lock, so
 * each accessor returns the same object for as long as this database lives.
 */
package com.galsavik.jiogamessdk.analytics.database;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import analytics.schema.AppDatabaseCallback;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ui.AppSessionDao;
import app.ui.ClickEventDao;
import app.ui.ClickEventDao2;
import app.ui.EmptyMarker2;
import app.ui.GameSessionDao;
import app.ui.GameSessionDao_Impl;
import app.ui.PageViewDao;
import app.ui.SessionMarker;
import app.ui.SessionRepository;
import app.ui.DaoProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a thread reading the cache without the lock sees a fully built DAO once
   * another thread has stored it.
   */
  public volatile AppSessionDao appSessionDaoCache;

  public volatile ClickEventDao2 clickEventDaoCache;

  public volatile GameSessionDao_Impl gameSessionDaoCache;

  public volatile PageViewDao pageViewDaoCache;

  public volatile DaoProvider stringifiedJsonDaoCache;

  // Accessors used by the open-helper callback to reach the database's internals
  public static List getDropCallbacks(AppDatabase_Impl impl) {
    // Returns the same mCallbacks list as getCreateCallbacks and getOpenCallbacks.
    return impl.mCallbacks;
  }

  public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    // Stores the opened handle in RoomDatabase's mDatabase, which later queries use.
    impl.mDatabase = database;
  }

  public static List getCreateCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    // Hands the freshly opened database to Room so the tracker can set up its change tracking on
    // it.
    impl.internalInitInvalidationTracker(database);
  }

  public static List getOpenCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper takes these two strings as the schema's identity hashes and checks them
    // against what the opened file has stored.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AppDatabaseCallback(this), "907aaf328671219126970c7e4bd58265", "b897226c0bb1327629616e3ec0df5477");
    // The helper configuration takes config.context, config.name and the callback, and
    // config.sqliteOpenHelperFactory then builds the helper from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these five tables, the same five that clearAllTables empties; a write to
    // any of them notifies that table's observers.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "AppSession","GameSession","ClickEvent","PageView","StringifiedJsonEvent");
  }

  @Override
  public void clearAllTables() {
    // Empties every table in one transaction; the schema and the version stay.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through Room's beginTransaction rather than the raw handle, so the invalidation
      // tracker sees the transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppSession`");
      _db.execSQL("DELETE FROM `GameSession`");
      _db.execSQL("DELETE FROM `ClickEvent`");
      _db.execSQL("DELETE FROM `PageView`");
      _db.execSQL("DELETE FROM `StringifiedJsonEvent`");
      super.setTransactionSuccessful();
    } finally {
      // If any DELETE throws before setTransactionSuccessful, this rolls all five back, and every
      // table keeps its rows.
      super.endTransaction();
      // Runs even after a failure; a FULL checkpoint copies the write-ahead log into the main
      // file, and the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations, whatever specs are passed in.
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    // Each of the five classes maps to an empty list, so Room needs no type converters for them.
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(SessionRepository.class, Collections.emptyList());
    _typeConvertersMap.put(GameSessionDao.class, Collections.emptyList());
    _typeConvertersMap.put(ClickEventDao.class, Collections.emptyList());
    _typeConvertersMap.put(EmptyMarker2.class, Collections.emptyList());
    _typeConvertersMap.put(SessionMarker.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final AppSessionDao appSessionDao() {
    // Fast path without the lock; the check is repeated under the lock so two racing threads still
    // create only one DAO.
    if (appSessionDaoCache != null) {
      return appSessionDaoCache;
    } else {
      synchronized(this) {
        if(appSessionDaoCache == null) {
          appSessionDaoCache = new AppSessionDao(this);
        }
        return appSessionDaoCache;
      }
    }
  }

  @Override
  public final GameSessionDao gameSessionDao() {
    // Cached in gameSessionDaoCache. The same locking applies.
    if (gameSessionDaoCache != null) {
      return gameSessionDaoCache;
    } else {
      synchronized(this) {
        if(gameSessionDaoCache == null) {
          gameSessionDaoCache = new GameSessionDao_Impl(this);
        }
        return gameSessionDaoCache;
      }
    }
  }

  @Override
  public final ClickEventDao clickEventDao() {
    // Cached in clickEventDaoCache. The same locking applies.
    if (clickEventDaoCache != null) {
      return clickEventDaoCache;
    } else {
      synchronized(this) {
        if(clickEventDaoCache == null) {
          clickEventDaoCache = new ClickEventDao2(this);
        }
        return clickEventDaoCache;
      }
    }
  }

  @Override
  public final PageViewDao pageViewDao() {
    // Same double-checked pattern as appSessionDao.
    if (pageViewDaoCache != null) {
      return pageViewDaoCache;
    } else {
      synchronized(this) {
        if(pageViewDaoCache == null) {
          pageViewDaoCache = new PageViewDao(this);
        }
        return pageViewDaoCache;
      }
    }
  }

  @Override
  public final DaoProvider stringifiedJsonDao() {
    // Same double-checked pattern as appSessionDao.
    if (stringifiedJsonDaoCache != null) {
      return stringifiedJsonDaoCache;
    } else {
      synchronized(this) {
        if(stringifiedJsonDaoCache == null) {
          stringifiedJsonDaoCache = new DaoProvider(this);
        }
        return stringifiedJsonDaoCache;
      }
    }
  }
}
