/*
 * Room update adapter that rewrites every column of the PageEvent row whose id matches the entity.
 * It uses seventeen placeholders: sixteen for SET and one for WHERE.
 */
package app.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PageEventUpdateAdapter extends EntityDeletionOrUpdateAdapter<ClickEvent2> {
  public PageEventUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // UPDATE OR ABORT fails the statement on a constraint violation and undoes its changes. If no
    // row has the given id, nothing is changed and no error is raised.
    return "UPDATE OR ABORT `PageEvent` SET `id` = ?,`pkSessionId` = ?,`aid` = ?,`ts` = ?,`ect` = ?,`src` = ?,`sdv` = ?,`san` = ?,`sav` = ?,`pf` = ?,`asid` = ?,`lipg` = ?,`bpid` = ?,`bpfr` = ?,`vr` = ?,`tysrc` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final ClickEvent2 entity) {
    int _argIndex = 1;
    // Unlike the insert, id is bound as it is with no nullif, so an id of 0 sets and matches the
    // literal value 0.
    statement.bindLong(_argIndex, entity.id);
    _argIndex = 2;
    // Nullable fields bind NULL when absent, so an update can clear a column. The index order must
    // match the SET list.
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
      // version is widened from Integer to long, as in the insert adapter.
      statement.bindLong(_argIndex, entity.version);
    }
    _argIndex = 16;
    if (entity.typeSource == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.typeSource);
    }
    _argIndex = 17;
    // The WHERE placeholder gets the same id as SET column 1, so the key is written back unchanged
    // and also selects the row. For an entity with id 7, index 1 and index 17 are both bound to 7.
    statement.bindLong(_argIndex, entity.id);
  }
}
