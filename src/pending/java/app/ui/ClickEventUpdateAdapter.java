package app.ui;

import androidx.room.p1_2;
import androidx.room.u_2;

/**
 * Binds a ContestDetails into the ClickEvent update; placeholders 1 to 11 follow the SET column
 * order, and 12 is the WHERE id.
 */
public final class ClickEventUpdateAdapter extends u_2 {
    public ClickEventUpdateAdapter(p1_2 database) {
        super(database);
    }

    @Override
    public void i(d9.m_2 statement, Object o) {
        ContestDetails contest = (ContestDetails) o;
        statement.r0(1, contest.contestId);
        // Each nullable field goes through F0 at its index when null; numeric fields use r0, text
        // fields k0.
        if (contest.seatCount == null) {
            statement.F0(2);
        } else {
            statement.r0(2, contest.seatCount);
        }
        if (contest.title == null) {
            statement.F0(3);
        } else {
            statement.k0(3, contest.title);
        }
        if (contest.description == null) {
            statement.F0(4);
        } else {
            statement.k0(4, contest.description);
        }
        if (contest.imageUrl == null) {
            statement.F0(5);
        } else {
            statement.k0(5, contest.imageUrl);
        }
        if (contest.status == null) {
            statement.F0(6);
        } else {
            statement.k0(6, contest.status);
        }
        if (contest.categoryName == null) {
            statement.F0(7);
        } else {
            statement.k0(7, contest.categoryName);
        }
        if (contest.startDate == null) {
            statement.F0(8);
        } else {
            statement.k0(8, contest.startDate);
        }
        if (contest.endDate == null) {
            statement.F0(9);
        } else {
            statement.k0(9, contest.endDate);
        }
        if (contest.slug == null) {
            statement.F0(10);
        } else {
            statement.k0(10, contest.slug);
        }
        if (contest.maxPlayers == null) {
            statement.F0(11);
        } else {
            statement.r0(11, contest.maxPlayers);
        }
        // Placeholder 12 repeats contestId, so the row is found by the id it is being set to.
        statement.r0(12, contest.contestId);
    }

    @Override
    public String e() {
        return "UPDATE OR ABORT `ClickEvent` SET `id` = ?,`pkSessionId` = ?,`ect` = ?,`bid` = ?,`slid` = ?,`cid` = ?,`gid` = ?,`gn` = ?,`c1` = ?,`at` = ?,`ts` = ? WHERE `id` = ?";
    }
}
