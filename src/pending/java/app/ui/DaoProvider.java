package app.ui;

import androidx.room.p1_2;

public final class DaoProvider implements DaoContract {
    public final p1_2 database;
    public final StringifiedEventInsertAdapter firstDao;
    public final StringifiedEventDeleteAdapter secondDao;

    /**
     * Each adapter is built against the same database instance passed in here.
     */
    public DaoProvider(p1_2 database) {
        this.database = database;
        this.firstDao = new StringifiedEventInsertAdapter(database);
        this.secondDao = new StringifiedEventDeleteAdapter(database);
        new StringifiedEventUpdateAdapter(database);
        new StringifiedJsonDeleteQuery(database);
    }
}
