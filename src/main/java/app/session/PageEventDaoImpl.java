/*
 * Implements PageEventDao on a Room database with one insert, one bulk delete by session and one
 * query by session, all against the same event table. The constructor builds the statement helpers
 * once, and each call reuses them, so a DAO instance is tied to the database it was given. Writes
 * run inside a transaction that is committed only when the statement returns normally. The query
 * maps each cursor row to a ClickEvent2 and keeps SQL NULLs as Java nulls. Every method asserts
 * that it is not called inside a suspending transaction before it touches the database.
 */
package app.session;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PageEventDaoImpl implements PageEventDao {
  public final RoomDatabase __db;

  public final PageEventInsertAdapter __insertAdapterOfClickEvent2;

  public final PageEventDeleteBySessionQuery __preparedStmtOfDeleteBySessionId;

  public PageEventDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter compiles the INSERT statement that insert() runs, and holding it here
    // lets repeated inserts reuse it.
    this.__insertAdapterOfClickEvent2 = new PageEventInsertAdapter(__db);
    // The delete and update adapters are created but not kept.
    new PageEventDeleteAdapter(__db);
    new PageEventUpdateAdapter(__db);
    // Shared statement that deleteBySessionId acquires and releases on each call.
    this.__preparedStmtOfDeleteBySessionId = new PageEventDeleteBySessionQuery(__db);
  }

  @Override
  public long insert(final ClickEvent2 event) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the row
    // back.
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the inserted row.
      final long _result = __insertAdapterOfClickEvent2.insertAndReturnId(event);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySessionId(final long sessionId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in the outer finally
    // block, so it is released even when the delete or the commit fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySessionId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sessionId);
    try {
      __db.beginTransaction();
      try {
        // Deletes every row whose pkSessionId equals the argument. A session with no rows changes
        // nothing, and rows with a NULL pkSessionId are never matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBySessionId.release(_stmt);
    }
  }

  @Override
  public ArrayList<ClickEvent2> findBySessionId(final long sessionId) {
    // The lowercase table name refers to the same table as PageEvent in the adapters, because
    // SQLite table names are case-insensitive.
    final String _sql = "SELECT * FROM pageevent WHERE pkSessionId=?";
    // Pooled query object sized for one bound argument. It must be released, which the finally
    // block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than once per row, so the
      // loop below only does indexed reads.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(_cursor, "pkSessionId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "aid");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "ts");
      final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndex(_cursor, "ect");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndex(_cursor, "src");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndex(_cursor, "sdv");
      final int _cursorIndexOfSdkName = CursorUtil.getColumnIndex(_cursor, "san");
      final int _cursorIndexOfSdkAppVersion = CursorUtil.getColumnIndex(_cursor, "sav");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndex(_cursor, "pf");
      final int _cursorIndexOfAppSessionId = CursorUtil.getColumnIndex(_cursor, "asid");
      final int _cursorIndexOfPageGroupLink = CursorUtil.getColumnIndex(_cursor, "lipg");
      final int _cursorIndexOfBundlePageId = CursorUtil.getColumnIndex(_cursor, "bpid");
      final int _cursorIndexOfBundlePageFrom = CursorUtil.getColumnIndex(_cursor, "bpfr");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "vr");
      final int _cursorIndexOfTypeSource = CursorUtil.getColumnIndex(_cursor, "tysrc");
      // The capacity is the row count. With no matching rows the method returns an empty list,
      // never null.
      final ArrayList<ClickEvent2> _result = new ArrayList<ClickEvent2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClickEvent2 _item;
        final long _tmpId;
        // id is read directly because it maps to a primitive long. Every other column is checked
        // with isNull first, so a SQL NULL becomes a Java null instead of whatever the getter
        // returns for NULL.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final String _tmpEventCategory;
        if (_cursor.isNull(_cursorIndexOfEventCategory)) {
          _tmpEventCategory = null;
        } else {
          _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpSdkVersion;
        if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
          _tmpSdkVersion = null;
        } else {
          _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        }
        final String _tmpSdkName;
        if (_cursor.isNull(_cursorIndexOfSdkName)) {
          _tmpSdkName = null;
        } else {
          _tmpSdkName = _cursor.getString(_cursorIndexOfSdkName);
        }
        final String _tmpSdkAppVersion;
        if (_cursor.isNull(_cursorIndexOfSdkAppVersion)) {
          _tmpSdkAppVersion = null;
        } else {
          _tmpSdkAppVersion = _cursor.getString(_cursorIndexOfSdkAppVersion);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpAppSessionId;
        if (_cursor.isNull(_cursorIndexOfAppSessionId)) {
          _tmpAppSessionId = null;
        } else {
          _tmpAppSessionId = _cursor.getString(_cursorIndexOfAppSessionId);
        }
        final String _tmpPageGroupLink;
        if (_cursor.isNull(_cursorIndexOfPageGroupLink)) {
          _tmpPageGroupLink = null;
        } else {
          _tmpPageGroupLink = _cursor.getString(_cursorIndexOfPageGroupLink);
        }
        final String _tmpBundlePageId;
        if (_cursor.isNull(_cursorIndexOfBundlePageId)) {
          _tmpBundlePageId = null;
        } else {
          _tmpBundlePageId = _cursor.getString(_cursorIndexOfBundlePageId);
        }
        final String _tmpBundlePageFrom;
        if (_cursor.isNull(_cursorIndexOfBundlePageFrom)) {
          _tmpBundlePageFrom = null;
        } else {
          _tmpBundlePageFrom = _cursor.getString(_cursorIndexOfBundlePageFrom);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final String _tmpTypeSource;
        if (_cursor.isNull(_cursorIndexOfTypeSource)) {
          _tmpTypeSource = null;
        } else {
          _tmpTypeSource = _cursor.getString(_cursorIndexOfTypeSource);
        }
        // The constructor arguments follow the column order of the insert statement, from id
        // through tysrc.
        _item = new ClickEvent2(_tmpId,_tmpSessionId,_tmpAppId,_tmpTimestamp,_tmpEventCategory,_tmpSource,_tmpSdkVersion,_tmpSdkName,_tmpSdkAppVersion,_tmpPlatform,_tmpAppSessionId,_tmpPageGroupLink,_tmpBundlePageId,_tmpBundlePageFrom,_tmpVersion,_tmpTypeSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to its pool, both on success and on
      // exception.
      _cursor.close();
      _statement.release();
    }
  }
}
