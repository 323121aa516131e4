package app.ui;

import android.database.Cursor;

import androidx.room.p1_2;
import androidx.room.v1_2;

/**
 * Reads and writes AppSession rows through the given database and the adapters built in the
 * constructor.
 */
public final class AppSessionDao implements SessionRepository {
    public final p1_2 database;
    public final AppSessionInsertAdapter insertAdapter;
    public final AppSessionUpsertAdapter upsertAdapter;
    public final AppSessionUpdateAdapter updateAdapter;

    public AppSessionDao(p1_2 database) {
        this.database = database;
        this.insertAdapter = new AppSessionInsertAdapter(database);
        this.upsertAdapter = new AppSessionUpsertAdapter(database);
        this.updateAdapter = new AppSessionUpdateAdapter(database);
    }

    /**
     * d, e, the write and B run in this order; i sits in finally, so it runs even when the write
     * or B throws.
     */
    public void insert(SessionInfo session) {
        this.database.d();
        this.database.e();
        try {
            this.upsertAdapter.j(session);
            this.database.B();
        } finally {
            this.database.i();
        }
    }

    /**
     * Same sequence as insert, writing through updateAdapter instead.
     */
    public void update(SessionInfo session) {
        this.database.d();
        this.database.e();
        try {
            this.updateAdapter.j(session);
            this.database.B();
        } finally {
            this.database.i();
        }
    }

    /**
     * Returns null when no row has this id; otherwise only the first row is read.
     */
    public SessionInfo findById(long id) {
        v1_2 statement = v1_2.e("SELECT * FROM appsession WHERE id=?", 1);
        statement.r0(1, id);
        this.database.d();
        SessionInfo result = null;
        // The cursor is closed and the statement released in finally, even if reading a column
        // throws.
        Cursor cursor = y8.b_2.b(this.database, statement, false, null);
        try {
            int columnId = y8.a_2.e(cursor, "id");
            int columnSessionId = y8.a_2.e(cursor, "sessionId");
            int columnOpenTime = y8.a_2.e(cursor, "opentime");
            int columnCloseTime = y8.a_2.e(cursor, "closetime");
            int columnDuration = y8.a_2.e(cursor, "duration");
            int columnDim1 = y8.a_2.e(cursor, "c1");
            int columnAdditionalInfo = y8.a_2.e(cursor, "ac");
            if (cursor.moveToFirst()) {
                // id is read as a primitive long; every other column becomes null when the stored
                // value is NULL.
                long id2 = cursor.getLong(columnId);
                String sessionId = cursor.isNull(columnSessionId) ? null : cursor.getString(columnSessionId);
                Long openTime = cursor.isNull(columnOpenTime) ? null : Long.valueOf(cursor.getLong(columnOpenTime));
                Long closeTime = cursor.isNull(columnCloseTime) ? null : Long.valueOf(cursor.getLong(columnCloseTime));
                Long duration = cursor.isNull(columnDuration) ? null : Long.valueOf(cursor.getLong(columnDuration));
                String dim1 = cursor.isNull(columnDim1) ? null : cursor.getString(columnDim1);
                String additionalInfo = cursor.isNull(columnAdditionalInfo) ? null : cursor.getString(columnAdditionalInfo);
                result = new SessionInfo(id2, sessionId, openTime, closeTime, duration, dim1, additionalInfo);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * opentime is not the key, so several rows may match; without ORDER BY, SQL does not fix which
     * row comes first.
     */
    public SessionInfo findByOpenTime(long openTime) {
        v1_2 statement = v1_2.e("SELECT * FROM appsession WHERE opentime=?", 1);
        statement.r0(1, openTime);
        this.database.d();
        SessionInfo result = null;
        Cursor cursor = y8.b_2.b(this.database, statement, false, null);
        try {
            int columnId = y8.a_2.e(cursor, "id");
            int columnSessionId = y8.a_2.e(cursor, "sessionId");
            int columnOpenTime = y8.a_2.e(cursor, "opentime");
            int columnCloseTime = y8.a_2.e(cursor, "closetime");
            int columnDuration = y8.a_2.e(cursor, "duration");
            int columnDim1 = y8.a_2.e(cursor, "c1");
            int columnAdditionalInfo = y8.a_2.e(cursor, "ac");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(columnId);
                String sessionId = cursor.isNull(columnSessionId) ? null : cursor.getString(columnSessionId);
                Long openTime2 = cursor.isNull(columnOpenTime) ? null : Long.valueOf(cursor.getLong(columnOpenTime));
                Long closeTime = cursor.isNull(columnCloseTime) ? null : Long.valueOf(cursor.getLong(columnCloseTime));
                Long duration = cursor.isNull(columnDuration) ? null : Long.valueOf(cursor.getLong(columnDuration));
                String dim1 = cursor.isNull(columnDim1) ? null : cursor.getString(columnDim1);
                String additionalInfo = cursor.isNull(columnAdditionalInfo) ? null : cursor.getString(columnAdditionalInfo);
                result = new SessionInfo(id, sessionId, openTime2, closeTime, duration, dim1, additionalInfo);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
