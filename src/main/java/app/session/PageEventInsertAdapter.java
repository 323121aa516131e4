/*
 * Room insertion adapter that writes one ClickEvent2 as a PageEvent row, binding its sixteen
 * fields into the sixteen placeholders in column order.
 */
package app.session;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PageEventInsertAdapter extends EntityInsertionAdapter<ClickEvent2> {
  public PageEventInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // INSERT OR ABORT makes a constraint violation, such as a repeated primary key, fail the
    // statement and undo its changes instead of replacing the existing row. nullif(?, 0) turns an
    // id of 0 into NULL, so SQLite can assign the key when id is the table's integer primary key.
    // A nonzero id, say 42, is stored as given.
    return "INSERT OR ABORT INTO `PageEvent` (`id`,`pkSessionId`,`aid`,`ts`,`ect`,`src`,`sdv`,`san`,`sav`,`pf`,`asid`,`lipg`,`bpid`,`bpfr`,`vr`,`tysrc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final ClickEvent2 entity) {
    int _argIndex = 1;
    // id is a primitive and is bound without a null check; the nullif in the SQL handles the 0
    // case.
    statement.bindLong(_argIndex, entity.id);
    _argIndex = 2;
    // Each nullable field binds NULL when absent, so the column stays NULL rather than getting a
    // default value.
    if (entity.sessionId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindLong(_argIndex, entity.sessionId);
    }
    _argIndex = 3;
    if (entity.appId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.appId);
    }
    _argIndex = 4;
    if (entity.timestamp == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindLong(_argIndex, entity.timestamp);
    }
    _argIndex = 5;
    if (entity.eventCategory == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.eventCategory);
    }
    _argIndex = 6;
    if (entity.source == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.source);
    }
    _argIndex = 7;
    if (entity.sdkVersion == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.sdkVersion);
    }
    _argIndex = 8;
    if (entity.sdkName == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.sdkName);
    }
    _argIndex = 9;
    if (entity.sdkAppVersion == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.sdkAppVersion);
    }
    _argIndex = 10;
    if (entity.platform == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.platform);
    }
    _argIndex = 11;
    if (entity.appSessionId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.appSessionId);
    }
    _argIndex = 12;
    if (entity.pageGroupLink == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.pageGroupLink);
    }
    _argIndex = 13;
    if (entity.bundlePageId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.bundlePageId);
    }
    _argIndex = 14;
    if (entity.bundlePageFrom == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.bundlePageFrom);
    }
    _argIndex = 15;
    if (entity.version == null) {
      statement.bindNull(_argIndex);
    } else {
      // version is an Integer widened to long for binding; SQLite stores it as an integer either
      // way.
      statement.bindLong(_argIndex, entity.version);
    }
    _argIndex = 16;
    if (entity.typeSource == null) {
      statement.bindNull(_argIndex);
    } else {
      // typeSource fills the last placeholder, 16. Adding a column needs a matching change to both
      // the column list and this index.
      statement.bindString(_argIndex, entity.typeSource);
    }
  }
}
