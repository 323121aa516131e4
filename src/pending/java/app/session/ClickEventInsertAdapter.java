package app.session;

import androidx.room.p1_2;

import d9.m_2;

/**
 * Binds a ClickEvent into the INSERT from e(). Indices 1 to 28 follow the column list in e() one
 * for one, so adding or moving a column means changing both places.
 */
public final class ClickEventInsertAdapter extends androidx.room.v_2 {
    @Override
    public final void i(final m_2 statement, final Object o) {
        // Anything other than a ClickEvent fails here with ClassCastException.
        final ClickEvent clickEvent = (ClickEvent)o;
        // id is bound as a primitive with no null branch. e() wraps this placeholder in nullif(?,
        // 0).
        statement.r0(1, clickEvent.id);
        // Each nullable field takes the F0 branch when null and otherwise binds its value at the
        // same index.
        if (clickEvent.pkSessionId == null) statement.F0(2);
        else statement.r0(2, clickEvent.pkSessionId);
        if (clickEvent.aid == null) statement.F0(3);
        else statement.k0(3, clickEvent.aid);
        if (clickEvent.ts == null) statement.F0(4);
        else statement.r0(4, clickEvent.ts);
        if (clickEvent.ect == null) statement.F0(5);
        else statement.k0(5, clickEvent.ect);
        if (clickEvent.src == null) statement.F0(6);
        else statement.k0(6, clickEvent.src);
        if (clickEvent.sdv == null) statement.F0(7);
        else statement.k0(7, clickEvent.sdv);
        if (clickEvent.san == null) statement.F0(8);
        else statement.k0(8, clickEvent.san);
        if (clickEvent.sav == null) statement.F0(9);
        else statement.k0(9, clickEvent.sav);
        if (clickEvent.pf == null) statement.F0(10);
        else statement.k0(10, clickEvent.pf);
        if (clickEvent.asid == null) statement.F0(11);
        else statement.k0(11, clickEvent.asid);
        if (clickEvent.cpid == null) statement.F0(12);
        else statement.k0(12, clickEvent.cpid);
        if (clickEvent.pcid == null) statement.F0(13);
        else statement.k0(13, clickEvent.pcid);
        if (clickEvent.bid == null) statement.F0(14);
        else statement.k0(14, clickEvent.bid);
        if (clickEvent.pgid == null) statement.F0(15);
        else statement.k0(15, clickEvent.pgid);
        if (clickEvent.cny == null) statement.F0(16);
        else statement.k0(16, clickEvent.cny);
        if (clickEvent.loc == null) statement.F0(17);
        else statement.k0(17, clickEvent.loc);
        if (clickEvent.dvc == null) statement.F0(18);
        else statement.k0(18, clickEvent.dvc);
        if (clickEvent.atyn == null) statement.F0(19);
        else statement.k0(19, clickEvent.atyn);
        // The Integer fields are unwrapped with intValue() only on the non-null branch, so a null
        // is never unboxed.
        if (clickEvent.atyf == null) statement.F0(20);
        else statement.r0(20, clickEvent.atyf.intValue());
        if (clickEvent.usrb == null) statement.F0(21);
        else statement.r0(21, clickEvent.usrb.intValue());
        if (clickEvent.pctp == null) statement.F0(22);
        else statement.k0(22, clickEvent.pctp);
        if (clickEvent.mxlt == null) statement.F0(23);
        else statement.r0(23, clickEvent.mxlt.intValue());
        if (clickEvent.atmp == null) statement.F0(24);
        else statement.r0(24, clickEvent.atmp.intValue());
        if (clickEvent.bpid == null) statement.F0(25);
        else statement.k0(25, clickEvent.bpid);
        if (clickEvent.bpfr == null) statement.F0(26);
        else statement.k0(26, clickEvent.bpfr);
        if (clickEvent.vr == null) statement.F0(27);
        else statement.r0(27, clickEvent.vr.intValue());
        // The early return stops index 28 from being bound twice. Both branches end the method.
        if (clickEvent.tysrc == null) {
            statement.F0(28);
            return;
        }
        statement.k0(28, clickEvent.tysrc);
    }
    
    public ClickEventInsertAdapter(final p1_2 database) {
        super(database);
    }
    
    @Override
    public final String e() {
        // nullif(?, 0) sends an id of 0 as NULL and any other id unchanged: 0 goes in as NULL, 42
        // as 42. OR ABORT makes a constraint conflict abort this statement.
        return "INSERT OR ABORT INTO `GeClickEvent` (`id`,`pkSessionId`,`aid`,`ts`,`ect`,`src`,`sdv`,`san`,`sav`,`pf`,`asid`,`cpid`,`pcid`,`bid`,`pgid`,`cny`,`loc`,`dvc`,`atyn`,`atyf`,`usrb`,`pctp`,`mxlt`,`atmp`,`bpid`,`bpfr`,`vr`,`tysrc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
