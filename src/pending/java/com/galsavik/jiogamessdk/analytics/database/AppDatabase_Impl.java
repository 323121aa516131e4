package com.galsavik.jiogamessdk.analytics.database;

import androidx.room.InvalidationTracker;
import androidx.room.l_2;
import androidx.room.t1_2;

import analytics.schema.AppDatabaseCallback;

import d9.i_2;
import d9.j_2;

import app.AppSessionDao_Impl;
import app.ClickEventDao;
import app.ClickEventDao_Impl;
import app.ui.EmptyMarker2;
import app.GameSessionDao;
import app.GameSessionDao_Impl;
import app.PageViewDao_Impl;
import app.ui.SessionMarker;
import app.ui.SessionRepository;
import app.StringifiedJsonEventDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the open helper, tracks five tables and caches one DAO instance per accessor.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile AppSessionDao_Impl appSessionDaoCache;

  public volatile GameSessionDao_Impl clickEventDaoCache;

  public volatile ClickEventDao_Impl gameSessionDaoCache;

  public volatile PageViewDao_Impl pageViewDaoCache;

  public volatile StringifiedJsonEventDao_Impl stringifiedJsonDaoCache;

  // Accessors used by the open-helper callback to reach the database's internals
  public static List getDropCallbacks(AppDatabase_Impl impl) {
    return impl.h;
  }

  public static void setDatabase(AppDatabase_Impl impl, i_2 database) {
    impl.a = database;
  }

  public static List getCreateCallbacks(AppDatabase_Impl impl) {
    return impl.h;
  }

  public static void initInvalidationTracker(AppDatabase_Impl impl, i_2 database) {
    impl.v(database);
  }

  public static List getOpenCallbacks(AppDatabase_Impl impl) {
    return impl.h;
  }

  @Override
  public final j_2 h(l_2 config) {
    // The open callback gets the config and an AppDatabaseCallback bound to this database. Both
    // fixed strings are passed through unchanged.
    final t1_2 _openCallback = new t1_2(config, new AppDatabaseCallback(this), "907aaf328671219126970c7e4bd58265", "b897226c0bb1327629616e3ec0df5477");
    // The helper configuration takes config.a, config.b and the callback, and config.c then builds
    // the helper from it.
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a)
        .d(config.b)
        .c(_openCallback)
        .b();
    final j_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker g() {
    // There are no shadow tables or views. Only the five names listed are tracked, so a renamed
    // table must be renamed here too.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "AppSession","GameSession","ClickEvent","PageView","StringifiedJsonEvent");
  }

  @Override
  public final List j(Map autoMigrationSpecs) {
    // No auto-migrations. Each call returns a new empty list.
    return new ArrayList<>();
  }

  @Override
  public final Set o() {
    // Empty because no auto-migration spec is required.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map p() {
    // Each DAO type maps to an empty list, meaning it declares no type converters.
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(SessionRepository.class, Collections.emptyList());
    _typeConvertersMap.put(GameSessionDao.class, Collections.emptyList());
    _typeConvertersMap.put(ClickEventDao.class, Collections.emptyList());
    _typeConvertersMap.put(EmptyMarker2.class, Collections.emptyList());
    _typeConvertersMap.put(SessionMarker.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final SessionRepository appSessionDao() {
    // Double-checked locking. The volatile read skips the lock once the field is set, and the
    // recheck under the lock keeps it to one instance.
    if (appSessionDaoCache != null) {
      return appSessionDaoCache;
    } else {
      synchronized(this) {
        if(appSessionDaoCache == null) {
          appSessionDaoCache = new AppSessionDao_Impl(this);
        }
        return appSessionDaoCache;
      }
    }
  }

  @Override
  public final ClickEventDao gameSessionDao() {
    // Cached in gameSessionDaoCache, whose declared type is ClickEventDao_Impl. The same locking
    // applies.
    if (gameSessionDaoCache != null) {
      return gameSessionDaoCache;
    } else {
      synchronized(this) {
        if(gameSessionDaoCache == null) {
          gameSessionDaoCache = new ClickEventDao_Impl(this);
        }
        return gameSessionDaoCache;
      }
    }
  }

  @Override
  public final GameSessionDao clickEventDao() {
    // Cached in clickEventDaoCache, whose declared type is GameSessionDao_Impl. The same locking
    // applies.
    if (clickEventDaoCache != null) {
      return clickEventDaoCache;
    } else {
      synchronized(this) {
        if(clickEventDaoCache == null) {
          clickEventDaoCache = new GameSessionDao_Impl(this);
        }
        return clickEventDaoCache;
      }
    }
  }

  @Override
  public final EmptyMarker2 pageViewDao() {
    if (pageViewDaoCache != null) {
      return pageViewDaoCache;
    } else {
      synchronized(this) {
        if(pageViewDaoCache == null) {
          pageViewDaoCache = new PageViewDao_Impl(this);
        }
        return pageViewDaoCache;
      }
    }
  }

  @Override
  public final SessionMarker stringifiedJsonDao() {
    if (stringifiedJsonDaoCache != null) {
      return stringifiedJsonDaoCache;
    } else {
      synchronized(this) {
        if(stringifiedJsonDaoCache == null) {
          stringifiedJsonDaoCache = new StringifiedJsonEventDao_Impl(this);
        }
        return stringifiedJsonDaoCache;
      }
    }
  }
}
