package com.galsavik.jiogamessdk.analytics.database;

import androidx.room.k_2;
import androidx.room.p1_2;

import app.ClickEventDao;
import app.ui.EmptyMarker2;
import app.GameSessionDao;
import app.ui.SessionMarker;
import app.ui.SessionRepository;

@k_2(version = 6)
public abstract class AppDatabase extends p1_2 {
     /**
      * AppDatabase_Impl implements each accessor and creates the instance it returns only once, on
      * first request.
      */
     abstract public SessionRepository appSessionDao();
     abstract public ClickEventDao gameSessionDao();
     abstract public GameSessionDao clickEventDao();
     abstract public EmptyMarker2 pageViewDao();
     abstract public SessionMarker stringifiedJsonDao();
}
