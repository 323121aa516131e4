/*
 * Declares the Room database for the four listed entity classes at schema version 3 and exposes
 * one abstract accessor per DAO; GeAppDatabase_Impl supplies the tables and implements each
 * accessor with a lazily built instance that is then reused.
 */
package com.galsavik.appEconomyCore.analytics.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.session.AppSession;
import app.session.AppSessionDao;
import app.session.ClickEvent;
import app.session.ClickEvent2;
import app.session.ClickEventDao;
import app.session.PageEventDao;
import app.session.TransactionEvent;
import app.session.TransactionEventDao;

@Database(
        entities = {AppSession.class, ClickEvent.class, ClickEvent2.class, TransactionEvent.class},
        version = 3
)
public abstract class GeAppDatabase extends RoomDatabase {
    public abstract AppSessionDao getSessionDao();
    public abstract ClickEventDao getClickEventDao();
    public abstract PageEventDao getPageEventDao();
    public abstract TransactionEventDao getTransactionEventDao();
}
