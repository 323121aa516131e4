/*
 * Runs the session table operations against a RoomDatabase. Each write opens a transaction, hands
 * the entity to a statement adapter built once in the constructor, marks the transaction
 * successful and ends it in finally, so a thrown error rolls the write back. Each read acquires a
 * pooled query, binds any key and resolves every column index by name once. It then copies each
 * row into a new AppSession through its sixteen-argument constructor, keeping SQL NULL as Java
 * null. The cursor and query are closed and released in finally, whether mapping succeeds or
 * throws.
 */
package app.session;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class AppSessionDaoImpl implements AppSessionDao {
  /**
   * Shared by every adapter and query here; each method first checks it is not inside a suspending
   * transaction before using it.
   */
  public final RoomDatabase __db;

  /**
   * The adapters are created once per DAO instance and reused by every call, rather than built per
   * operation.
   */
  public final AppSessionInsertAdapter __insertAdapterOfAppSession;

  public final AppSessionDeleteAdapter __deleteAdapterOfAppSession;

  public final AppSessionUpdateAdapter __updateAdapterOfAppSession;

  /**
   * Builds one adapter per kind of write against the same database, so insert, update and delete
   * all run through __db and its transactions.
   */
  public AppSessionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAppSession = new AppSessionInsertAdapter(__db);
    this.__deleteAdapterOfAppSession = new AppSessionDeleteAdapter(__db);
    this.__updateAdapterOfAppSession = new AppSessionUpdateAdapter(__db);
  }

  /**
   * Returns the key SQLite assigns. For example, inserting a new AppSession() with id 0 into a
   * never-used table returns 1. If the insert throws, for instance on a duplicate id under OR
   * ABORT, setTransactionSuccessful is skipped and endTransaction rolls back before the exception
   * reaches the caller.
   */
  @Override
  public long insert(final AppSession _session) {
    // Room guard that fails fast when this blocking call is made from inside a suspending
    // coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertAdapterOfAppSession.insertAndReturnId(_session);
      // Must run before endTransaction in the finally block; without it the transaction is rolled
      // back even though the insert ran.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row whose id equals _session.id. When no row has that id, the
   * statement changes nothing and raises no error, because the affected-row count returned by
   * handle is discarded.
   */
  @Override
  public void update(final AppSession _session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through AppSessionUpdateAdapter.bind and runs the UPDATE inside
      // the transaction opened above.
      __updateAdapterOfAppSession.handle(_session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with _session.id. Only the id is read, so a session carrying just the right id
   * is enough; an id that matches no row deletes nothing and raises no error.
   */
  @Override
  public void delete(final AppSession _session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE from AppSessionDeleteAdapter inside this transaction, so a failure here is
      // rolled back in finally.
      __deleteAdapterOfAppSession.handle(_session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row as a raw ArrayList of AppSession, in whatever order SQLite yields them since
   * there is no ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public ArrayList getAll() {
    // The query has no placeholders, so the statement is acquired with zero bind slots.
    final int _bindArgIndex = 0;
    // acquire takes a statement from Room's pool; release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM geappsession", _bindArgIndex);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory and null passes no cancellation signal, so
    // this is a live cursor that must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop, so the mapping does not depend
      // on the column order of SELECT *. A missing column makes this lookup throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfEct = CursorUtil.getColumnIndexOrThrow(_cursor, "ect");
      final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
      final int _cursorIndexOfSdv = CursorUtil.getColumnIndexOrThrow(_cursor, "sdv");
      final int _cursorIndexOfSan = CursorUtil.getColumnIndexOrThrow(_cursor, "san");
      final int _cursorIndexOfSav = CursorUtil.getColumnIndexOrThrow(_cursor, "sav");
      final int _cursorIndexOfPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pf");
      final int _cursorIndexOfAsid = CursorUtil.getColumnIndexOrThrow(_cursor, "asid");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfAet = CursorUtil.getColumnIndexOrThrow(_cursor, "aet");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "loc");
      final int _cursorIndexOfDvc = CursorUtil.getColumnIndexOrThrow(_cursor, "dvc");
      // Sized to the row count so adding the rows does not grow the list.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and does not run
      // at all on an empty result.
      while (_cursor.moveToNext()) {
        final long _tmpId;
        // id is the primary key and is read without a NULL check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSessionId;
        // Every nullable column is checked with isNull before it is read, so SQL NULL arrives in
        // the entity as Java null.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpAid;
        if (_cursor.isNull(_cursorIndexOfAid)) {
          _tmpAid = null;
        } else {
          _tmpAid = _cursor.getString(_cursorIndexOfAid);
        }
        final Long _tmpTs;
        // For the Long columns this check matters: getLong returns a primitive and cannot report
        // NULL, so reading first would turn a missing value into a number.
        if (_cursor.isNull(_cursorIndexOfTs)) {
          _tmpTs = null;
        } else {
          _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        }
        final String _tmpEct;
        if (_cursor.isNull(_cursorIndexOfEct)) {
          _tmpEct = null;
        } else {
          _tmpEct = _cursor.getString(_cursorIndexOfEct);
        }
        final String _tmpSrc;
        if (_cursor.isNull(_cursorIndexOfSrc)) {
          _tmpSrc = null;
        } else {
          _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
        }
        final String _tmpSdv;
        if (_cursor.isNull(_cursorIndexOfSdv)) {
          _tmpSdv = null;
        } else {
          _tmpSdv = _cursor.getString(_cursorIndexOfSdv);
        }
        final String _tmpSan;
        if (_cursor.isNull(_cursorIndexOfSan)) {
          _tmpSan = null;
        } else {
          _tmpSan = _cursor.getString(_cursorIndexOfSan);
        }
        final String _tmpSav;
        if (_cursor.isNull(_cursorIndexOfSav)) {
          _tmpSav = null;
        } else {
          _tmpSav = _cursor.getString(_cursorIndexOfSav);
        }
        final String _tmpPf;
        if (_cursor.isNull(_cursorIndexOfPf)) {
          _tmpPf = null;
        } else {
          _tmpPf = _cursor.getString(_cursorIndexOfPf);
        }
        final String _tmpAsid;
        if (_cursor.isNull(_cursorIndexOfAsid)) {
          _tmpAsid = null;
        } else {
          _tmpAsid = _cursor.getString(_cursorIndexOfAsid);
        }
        final Long _tmpAlt;
        if (_cursor.isNull(_cursorIndexOfAlt)) {
          _tmpAlt = null;
        } else {
          _tmpAlt = _cursor.getLong(_cursorIndexOfAlt);
        }
        final Long _tmpAet;
        if (_cursor.isNull(_cursorIndexOfAet)) {
          _tmpAet = null;
        } else {
          _tmpAet = _cursor.getLong(_cursorIndexOfAet);
        }
        final Long _tmpDur;
        if (_cursor.isNull(_cursorIndexOfDur)) {
          _tmpDur = null;
        } else {
          _tmpDur = _cursor.getLong(_cursorIndexOfDur);
        }
        final String _tmpLoc;
        if (_cursor.isNull(_cursorIndexOfLoc)) {
          _tmpLoc = null;
        } else {
          _tmpLoc = _cursor.getString(_cursorIndexOfLoc);
        }
        final String _tmpDvc;
        if (_cursor.isNull(_cursorIndexOfDvc)) {
          _tmpDvc = null;
        } else {
          _tmpDvc = _cursor.getString(_cursorIndexOfDvc);
        }
        // Arguments are positional and must follow the constructor's parameter order. This
        // constructor is also the only place the final fields ts, loc and dvc can be filled.
        final AppSession _item = new AppSession(_tmpId,_tmpSessionId,_tmpAid,_tmpTs,_tmpEct,_tmpSrc,_tmpSdv,_tmpSan,_tmpSav,_tmpPf,_tmpAsid,_tmpAlt,_tmpAet,_tmpDur,_tmpLoc,_tmpDvc);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws; the cursor is closed first, then the statement goes back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with this id, or null when there is none. id is the primary key, so at most
   * one row can match.
   */
  @Override
  public AppSession findById(final long id) {
    final String _sql = "SELECT * FROM geappsession WHERE id=?";
    final int _argCount = 1;
    // One bind slot for the single ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // SQLite bind indexes start at 1, so the only placeholder is slot 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfEct = CursorUtil.getColumnIndexOrThrow(_cursor, "ect");
      final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
      final int _cursorIndexOfSdv = CursorUtil.getColumnIndexOrThrow(_cursor, "sdv");
      final int _cursorIndexOfSan = CursorUtil.getColumnIndexOrThrow(_cursor, "san");
      final int _cursorIndexOfSav = CursorUtil.getColumnIndexOrThrow(_cursor, "sav");
      final int _cursorIndexOfPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pf");
      final int _cursorIndexOfAsid = CursorUtil.getColumnIndexOrThrow(_cursor, "asid");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfAet = CursorUtil.getColumnIndexOrThrow(_cursor, "aet");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "loc");
      final int _cursorIndexOfDvc = CursorUtil.getColumnIndexOrThrow(_cursor, "dvc");
      final AppSession _result;
      // moveToFirst is false on an empty result, which is how an unknown id becomes the null
      // return below.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpAid;
        if (_cursor.isNull(_cursorIndexOfAid)) {
          _tmpAid = null;
        } else {
          _tmpAid = _cursor.getString(_cursorIndexOfAid);
        }
        final Long _tmpTs;
        if (_cursor.isNull(_cursorIndexOfTs)) {
          _tmpTs = null;
        } else {
          _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        }
        final String _tmpEct;
        if (_cursor.isNull(_cursorIndexOfEct)) {
          _tmpEct = null;
        } else {
          _tmpEct = _cursor.getString(_cursorIndexOfEct);
        }
        final String _tmpSrc;
        if (_cursor.isNull(_cursorIndexOfSrc)) {
          _tmpSrc = null;
        } else {
          _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
        }
        final String _tmpSdv;
        if (_cursor.isNull(_cursorIndexOfSdv)) {
          _tmpSdv = null;
        } else {
          _tmpSdv = _cursor.getString(_cursorIndexOfSdv);
        }
        final String _tmpSan;
        if (_cursor.isNull(_cursorIndexOfSan)) {
          _tmpSan = null;
        } else {
          _tmpSan = _cursor.getString(_cursorIndexOfSan);
        }
        final String _tmpSav;
        if (_cursor.isNull(_cursorIndexOfSav)) {
          _tmpSav = null;
        } else {
          _tmpSav = _cursor.getString(_cursorIndexOfSav);
        }
        final String _tmpPf;
        if (_cursor.isNull(_cursorIndexOfPf)) {
          _tmpPf = null;
        } else {
          _tmpPf = _cursor.getString(_cursorIndexOfPf);
        }
        final String _tmpAsid;
        if (_cursor.isNull(_cursorIndexOfAsid)) {
          _tmpAsid = null;
        } else {
          _tmpAsid = _cursor.getString(_cursorIndexOfAsid);
        }
        final Long _tmpAlt;
        if (_cursor.isNull(_cursorIndexOfAlt)) {
          _tmpAlt = null;
        } else {
          _tmpAlt = _cursor.getLong(_cursorIndexOfAlt);
        }
        final Long _tmpAet;
        if (_cursor.isNull(_cursorIndexOfAet)) {
          _tmpAet = null;
        } else {
          _tmpAet = _cursor.getLong(_cursorIndexOfAet);
        }
        final Long _tmpDur;
        if (_cursor.isNull(_cursorIndexOfDur)) {
          _tmpDur = null;
        } else {
          _tmpDur = _cursor.getLong(_cursorIndexOfDur);
        }
        final String _tmpLoc;
        if (_cursor.isNull(_cursorIndexOfLoc)) {
          _tmpLoc = null;
        } else {
          _tmpLoc = _cursor.getString(_cursorIndexOfLoc);
        }
        final String _tmpDvc;
        if (_cursor.isNull(_cursorIndexOfDvc)) {
          _tmpDvc = null;
        } else {
          _tmpDvc = _cursor.getString(_cursorIndexOfDvc);
        }
        _result = new AppSession(_tmpId,_tmpSessionId,_tmpAid,_tmpTs,_tmpEct,_tmpSrc,_tmpSdv,_tmpSan,_tmpSav,_tmpPf,_tmpAsid,_tmpAlt,_tmpAet,_tmpDur,_tmpLoc,_tmpDvc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose alt equals the argument, or null. alt is not a key, so with
   * several matches only the first row the cursor yields is mapped, and without ORDER BY which row
   * that is is not fixed. Rows whose alt is NULL never match, because NULL = ? is never true in
   * SQL.
   */
  @Override
  public AppSession findByAlt(final long alt) {
    final String _sql = "SELECT * FROM geappsession WHERE alt=?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The long is bound as an integer, matching how the insert and update adapters store alt.
    _statement.bindLong(_argIndex, alt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfEct = CursorUtil.getColumnIndexOrThrow(_cursor, "ect");
      final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
      final int _cursorIndexOfSdv = CursorUtil.getColumnIndexOrThrow(_cursor, "sdv");
      final int _cursorIndexOfSan = CursorUtil.getColumnIndexOrThrow(_cursor, "san");
      final int _cursorIndexOfSav = CursorUtil.getColumnIndexOrThrow(_cursor, "sav");
      final int _cursorIndexOfPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pf");
      final int _cursorIndexOfAsid = CursorUtil.getColumnIndexOrThrow(_cursor, "asid");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfAet = CursorUtil.getColumnIndexOrThrow(_cursor, "aet");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "loc");
      final int _cursorIndexOfDvc = CursorUtil.getColumnIndexOrThrow(_cursor, "dvc");
      final AppSession _result;
      // Only the first row is read; any further matches stay in the cursor and are dropped when it
      // closes.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpAid;
        if (_cursor.isNull(_cursorIndexOfAid)) {
          _tmpAid = null;
        } else {
          _tmpAid = _cursor.getString(_cursorIndexOfAid);
        }
        final Long _tmpTs;
        if (_cursor.isNull(_cursorIndexOfTs)) {
          _tmpTs = null;
        } else {
          _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        }
        final String _tmpEct;
        if (_cursor.isNull(_cursorIndexOfEct)) {
          _tmpEct = null;
        } else {
          _tmpEct = _cursor.getString(_cursorIndexOfEct);
        }
        final String _tmpSrc;
        if (_cursor.isNull(_cursorIndexOfSrc)) {
          _tmpSrc = null;
        } else {
          _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
        }
        final String _tmpSdv;
        if (_cursor.isNull(_cursorIndexOfSdv)) {
          _tmpSdv = null;
        } else {
          _tmpSdv = _cursor.getString(_cursorIndexOfSdv);
        }
        final String _tmpSan;
        if (_cursor.isNull(_cursorIndexOfSan)) {
          _tmpSan = null;
        } else {
          _tmpSan = _cursor.getString(_cursorIndexOfSan);
        }
        final String _tmpSav;
        if (_cursor.isNull(_cursorIndexOfSav)) {
          _tmpSav = null;
        } else {
          _tmpSav = _cursor.getString(_cursorIndexOfSav);
        }
        final String _tmpPf;
        if (_cursor.isNull(_cursorIndexOfPf)) {
          _tmpPf = null;
        } else {
          _tmpPf = _cursor.getString(_cursorIndexOfPf);
        }
        final String _tmpAsid;
        if (_cursor.isNull(_cursorIndexOfAsid)) {
          _tmpAsid = null;
        } else {
          _tmpAsid = _cursor.getString(_cursorIndexOfAsid);
        }
        final Long _tmpAlt;
        if (_cursor.isNull(_cursorIndexOfAlt)) {
          _tmpAlt = null;
        } else {
          _tmpAlt = _cursor.getLong(_cursorIndexOfAlt);
        }
        final Long _tmpAet;
        if (_cursor.isNull(_cursorIndexOfAet)) {
          _tmpAet = null;
        } else {
          _tmpAet = _cursor.getLong(_cursorIndexOfAet);
        }
        final Long _tmpDur;
        if (_cursor.isNull(_cursorIndexOfDur)) {
          _tmpDur = null;
        } else {
          _tmpDur = _cursor.getLong(_cursorIndexOfDur);
        }
        final String _tmpLoc;
        if (_cursor.isNull(_cursorIndexOfLoc)) {
          _tmpLoc = null;
        } else {
          _tmpLoc = _cursor.getString(_cursorIndexOfLoc);
        }
        final String _tmpDvc;
        if (_cursor.isNull(_cursorIndexOfDvc)) {
          _tmpDvc = null;
        } else {
          _tmpDvc = _cursor.getString(_cursorIndexOfDvc);
        }
        _result = new AppSession(_tmpId,_tmpSessionId,_tmpAid,_tmpTs,_tmpEct,_tmpSrc,_tmpSdv,_tmpSan,_tmpSav,_tmpPf,_tmpAsid,_tmpAlt,_tmpAet,_tmpDur,_tmpLoc,_tmpDvc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
