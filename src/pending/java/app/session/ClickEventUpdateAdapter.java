package app.session;

import androidx.room.p1_2;

import d9.m_2;

/**
 * Binds a ClickEvent into the UPDATE from e(), which has 29 placeholders. The first 28 follow the
 * SET list in column order, and the last is the WHERE id.
 */
public final class ClickEventUpdateAdapter extends androidx.room.u_2 {
    @Override
    public final void i(final m_2 statement, final Object o) {
        final ClickEvent clickEvent = (ClickEvent)o;
        // Index 1 sets id to the same value that index 29 matches on, so the row keeps its id.
        statement.r0(1, clickEvent.id);
        // The null and non-null branches mirror ClickEventInsertAdapter index for index. A column
        // change has to be made in both adapters and both SQL strings.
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
        if (clickEvent.atyf == null) statement.F0(20);
        else statement.r0(20, clickEvent.atyf);
        if (clickEvent.usrb == null) statement.F0(21);
        else statement.r0(21, clickEvent.usrb);
        if (clickEvent.pctp == null) statement.F0(22);
        else statement.k0(22, clickEvent.pctp);
        if (clickEvent.mxlt == null) statement.F0(23);
        else statement.r0(23, clickEvent.mxlt);
        if (clickEvent.atmp == null) statement.F0(24);
        else statement.r0(24, clickEvent.atmp);
        if (clickEvent.bpid == null) statement.F0(25);
        else statement.k0(25, clickEvent.bpid);
        if (clickEvent.bpfr == null) statement.F0(26);
        else statement.k0(26, clickEvent.bpfr);
        if (clickEvent.vr == null) statement.F0(27);
        else statement.r0(27, clickEvent.vr);
        if (clickEvent.tysrc == null) statement.F0(28);
        else statement.k0(28, clickEvent.tysrc);
        // Must stay the last index, matching the final ? after WHERE in e().
        statement.r0(29, clickEvent.id);
    }
    
    public ClickEventUpdateAdapter(final p1_2 database) {
        super(database);
    }
    
    @Override
    public final String e() {
        // OR ABORT makes a constraint conflict abort this statement. If no row has the given id,
        // nothing changes.
        return "UPDATE OR ABORT `GeClickEvent` SET `id` = ?,`pkSessionId` = ?,`aid` = ?,`ts` = ?,`ect` = ?,`src` = ?,`sdv` = ?,`san` = ?,`sav` = ?,`pf` = ?,`asid` = ?,`cpid` = ?,`pcid` = ?,`bid` = ?,`pgid` = ?,`cny` = ?,`loc` = ?,`dvc` = ?,`atyn` = ?,`atyf` = ?,`usrb` = ?,`pctp` = ?,`mxlt` = ?,`atmp` = ?,`bpid` = ?,`bpfr` = ?,`vr` = ?,`tysrc` = ? WHERE `id` = ?";
    }
}
