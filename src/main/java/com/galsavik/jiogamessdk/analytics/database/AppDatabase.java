/*
 * Room database with five DAO accessors that AppDatabase_Impl supplies.
 */
package com.galsavik.jiogamessdk.analytics.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.ui.AppSessionDao;
import app.ui.ClickEventDao;
import app.ui.DaoProvider;
import app.ui.EmptyMarker2;
import app.ui.GameSessionDao;
import app.ui.PageViewDao;
import app.ui.SessionMarker;
import app.ui.SessionRepository;

/**
 * Room compares this version with the one stored in the database file; raising it needs a matching
 * migration or a destructive fallback.
 */
@Database(version = 6)
public abstract class AppDatabase extends RoomDatabase {
     abstract public AppSessionDao appSessionDao();
     abstract public GameSessionDao gameSessionDao();
     abstract public ClickEventDao clickEventDao();
     abstract public PageViewDao pageViewDao();
     abstract public DaoProvider stringifiedJsonDao();
}
