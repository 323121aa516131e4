/*
 * Used by ClickEventDaoImpl.insert, this adapter turns a ClickEvent into one INSERT into
 * GeClickEvent. Room compiles the SQL from createQuery(), and bind() fills its 28 placeholders
 * from the entity's public fields. Index 1 is the id, indices 2 to 28 are the nullable columns,
 * and NULL is written wherever a field is null. The inherited insertAndReturnId then runs the
 * statement and returns the new row id.
 */
package app.session;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a ClickEvent into the INSERT from createQuery(). Indices 1 to 28 follow the column list in createQuery() one
 * for one, so adding or moving a column means changing both places.
 */
public final class ClickEventInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        // The insertion adapter is not generic, so it receives Object. Passing anything other than
        // a ClickEvent throws ClassCastException here.
        final ClickEvent clickEvent = (ClickEvent)o;
        // id is bound as a primitive with no null branch. createQuery() wraps this placeholder in nullif(?,
        // 0).
        statement.bindLong(1, clickEvent.id);
        // Each nullable field takes the bindNull branch when null and otherwise binds its value at the
        // same index.
        if (clickEvent.pkSessionId == null) statement.bindNull(2);
        else statement.bindLong(2, clickEvent.pkSessionId);
        if (clickEvent.aid == null) statement.bindNull(3);
        else statement.bindString(3, clickEvent.aid);
        if (clickEvent.ts == null) statement.bindNull(4);
        else statement.bindLong(4, clickEvent.ts);
        if (clickEvent.ect == null) statement.bindNull(5);
        else statement.bindString(5, clickEvent.ect);
        if (clickEvent.src == null) statement.bindNull(6);
        else statement.bindString(6, clickEvent.src);
        if (clickEvent.sdv == null) statement.bindNull(7);
        else statement.bindString(7, clickEvent.sdv);
        if (clickEvent.san == null) statement.bindNull(8);
        else statement.bindString(8, clickEvent.san);
        if (clickEvent.sav == null) statement.bindNull(9);
        else statement.bindString(9, clickEvent.sav);
        if (clickEvent.pf == null) statement.bindNull(10);
        else statement.bindString(10, clickEvent.pf);
        if (clickEvent.asid == null) statement.bindNull(11);
        else statement.bindString(11, clickEvent.asid);
        if (clickEvent.cpid == null) statement.bindNull(12);
        else statement.bindString(12, clickEvent.cpid);
        if (clickEvent.pcid == null) statement.bindNull(13);
        else statement.bindString(13, clickEvent.pcid);
        if (clickEvent.bid == null) statement.bindNull(14);
        else statement.bindString(14, clickEvent.bid);
        if (clickEvent.pgid == null) statement.bindNull(15);
        else statement.bindString(15, clickEvent.pgid);
        if (clickEvent.cny == null) statement.bindNull(16);
        else statement.bindString(16, clickEvent.cny);
        if (clickEvent.loc == null) statement.bindNull(17);
        else statement.bindString(17, clickEvent.loc);
        if (clickEvent.dvc == null) statement.bindNull(18);
        else statement.bindString(18, clickEvent.dvc);
        if (clickEvent.atyn == null) statement.bindNull(19);
        else statement.bindString(19, clickEvent.atyn);
        // Integer fields are widened to long for binding, so an atyf of 7 is bound as 7L. The same
        // holds for usrb, mxlt, atmp and vr.
        if (clickEvent.atyf == null) statement.bindNull(20);
        else statement.bindLong(20, clickEvent.atyf.intValue());
        if (clickEvent.usrb == null) statement.bindNull(21);
        else statement.bindLong(21, clickEvent.usrb.intValue());
        if (clickEvent.pctp == null) statement.bindNull(22);
        else statement.bindString(22, clickEvent.pctp);
        if (clickEvent.mxlt == null) statement.bindNull(23);
        else statement.bindLong(23, clickEvent.mxlt.intValue());
        if (clickEvent.atmp == null) statement.bindNull(24);
        else statement.bindLong(24, clickEvent.atmp.intValue());
        if (clickEvent.bpid == null) statement.bindNull(25);
        else statement.bindString(25, clickEvent.bpid);
        if (clickEvent.bpfr == null) statement.bindNull(26);
        else statement.bindString(26, clickEvent.bpfr);
        if (clickEvent.vr == null) statement.bindNull(27);
        else statement.bindLong(27, clickEvent.vr.intValue());
        // This last field is written as an early return instead of an if/else, but it has the same
        // effect: exactly one of bindNull or bindString runs for index 28.
        if (clickEvent.tysrc == null) {
            statement.bindNull(28);
            return;
        }
        statement.bindString(28, clickEvent.tysrc);
    }
    
    public ClickEventInsertAdapter(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, while any other id, such as 42, is inserted as
        // given. Under OR ABORT, a constraint violation aborts the statement and throws, so
        // insertAndReturnId never returns a row id.
        return "INSERT OR ABORT INTO `GeClickEvent` (`id`,`pkSessionId`,`aid`,`ts`,`ect`,`src`,`sdv`,`san`,`sav`,`pf`,`asid`,`cpid`,`pcid`,`bid`,`pgid`,`cny`,`loc`,`dvc`,`atyn`,`atyf`,`usrb`,`pctp`,`mxlt`,`atmp`,`bpid`,`bpfr`,`vr`,`tysrc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
