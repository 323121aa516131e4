/*
 * Updates one GeClickEvent row so that every column matches a ClickEvent, finding the row by its
 * id. Room compiles createQuery() and then calls bind() to fill its placeholders from the entity's
 * public fields. ClickEventDaoImpl builds an instance of this adapter but does not store it.
 */
package app.session;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a ClickEvent into the UPDATE from createQuery(), which has 29 placeholders. The first 28 follow the
 * SET list in column order, and the last is the WHERE id.
 */
public final class ClickEventUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        // This adapter is not generic, so the cast throws ClassCastException for any object that
        // is not a ClickEvent.
        final ClickEvent clickEvent = (ClickEvent)o;
        // The same id is bound here in SET and again at index 29 in WHERE, so the key is rewritten
        // to its own value. For example, with id 5 the statement becomes SET id = 5 … WHERE id =
        // 5.
        statement.bindLong(1, clickEvent.id);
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
        // Unlike the insert adapter, the Integer is unboxed automatically and widened to long. The
        // bound value is the same as with intValue().
        if (clickEvent.atyf == null) statement.bindNull(20);
        else statement.bindLong(20, clickEvent.atyf);
        if (clickEvent.usrb == null) statement.bindNull(21);
        else statement.bindLong(21, clickEvent.usrb);
        if (clickEvent.pctp == null) statement.bindNull(22);
        else statement.bindString(22, clickEvent.pctp);
        if (clickEvent.mxlt == null) statement.bindNull(23);
        else statement.bindLong(23, clickEvent.mxlt);
        if (clickEvent.atmp == null) statement.bindNull(24);
        else statement.bindLong(24, clickEvent.atmp);
        if (clickEvent.bpid == null) statement.bindNull(25);
        else statement.bindString(25, clickEvent.bpid);
        if (clickEvent.bpfr == null) statement.bindNull(26);
        else statement.bindString(26, clickEvent.bpfr);
        if (clickEvent.vr == null) statement.bindNull(27);
        else statement.bindLong(27, clickEvent.vr);
        if (clickEvent.tysrc == null) statement.bindNull(28);
        else statement.bindString(28, clickEvent.tysrc);
        // Must stay the last index, matching the final ? after WHERE in createQuery().
        statement.bindLong(29, clickEvent.id);
    }
    
    public ClickEventUpdateAdapter(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        // If no row has the given id, the UPDATE changes nothing and raises no error. Under OR
        // ABORT, a constraint violation aborts the statement instead.
        return "UPDATE OR ABORT `GeClickEvent` SET `id` = ?,`pkSessionId` = ?,`aid` = ?,`ts` = ?,`ect` = ?,`src` = ?,`sdv` = ?,`san` = ?,`sav` = ?,`pf` = ?,`asid` = ?,`cpid` = ?,`pcid` = ?,`bid` = ?,`pgid` = ?,`cny` = ?,`loc` = ?,`dvc` = ?,`atyn` = ?,`atyf` = ?,`usrb` = ?,`pctp` = ?,`mxlt` = ?,`atmp` = ?,`bpid` = ?,`bpfr` = ?,`vr` = ?,`tysrc` = ? WHERE `id` = ?";
    }
}
