package com.galsavik.jiogamessdk.analytics.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.ui.ClickEventDao;
import app.ui.EmptyMarker2;
import app.ui.GameSessionDao;
import app.ui.SessionMarker;
import app.ui.SessionRepository;

@Database(version = 6)
public abstract class AppDatabase extends RoomDatabase {
     /**
      * AppDatabase_Impl implements each accessor and creates the instance it returns only once, on
      * first request.
      */
     abstract public SessionRepository appSessionDao();
     abstract public GameSessionDao gameSessionDao();
     abstract public ClickEventDao clickEventDao();
     abstract public EmptyMarker2 pageViewDao();
     abstract public SessionMarker stringifiedJsonDao();
}
