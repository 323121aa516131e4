/*
 * Supplies the SQL and bindings Room uses to update one AppSession by id. Every column, including
 * id, is overwritten with the entity's current values through sixteen SET placeholders plus one
 * placeholder in the WHERE clause.
 */
package app.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppSessionUpdateAdapter extends EntityDeletionOrUpdateAdapter<AppSession> {
  public AppSessionUpdateAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // id is both set and matched, and both slots receive entity.id, so the key stays the same; for
    // example, id 5 gives SET id = 5 … WHERE id = 5. OR ABORT makes a constraint failure abort the
    // statement and throw.
    return "UPDATE OR ABORT `GEAppSession` SET `id` = ?,`sessionId` = ?,`aid` = ?,`ts` = ?,`ect` = ?,`src` = ?,`sdv` = ?,`san` = ?,`sav` = ?,`pf` = ?,`asid` = ?,`alt` = ?,`aet` = ?,`dur` = ?,`loc` = ?,`dvc` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final AppSession entity) {
    // Slots 1 to 16 follow the SET list in order, so the query text and these indexes have to
    // change together.
    int _argIndex = 1;
    statement.bindLong(_argIndex, entity.id);
    _argIndex = 2;
    // Null fields are bound as NULL, so a null in the entity clears the stored value rather than
    // keeping the old one.
    if (entity.sessionId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.sessionId);
    }
    _argIndex = 3;
    if (entity.aid == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.aid);
    }
    _argIndex = 4;
    if (entity.ts == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindLong(_argIndex, entity.ts);
    }
    _argIndex = 5;
    if (entity.ect == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.ect);
    }
    _argIndex = 6;
    if (entity.src == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.src);
    }
    _argIndex = 7;
    if (entity.sdv == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.sdv);
    }
    _argIndex = 8;
    if (entity.san == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.san);
    }
    _argIndex = 9;
    if (entity.sav == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.sav);
    }
    _argIndex = 10;
    if (entity.pf == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.pf);
    }
    _argIndex = 11;
    if (entity.asid == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.asid);
    }
    _argIndex = 12;
    if (entity.alt == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindLong(_argIndex, entity.alt);
    }
    _argIndex = 13;
    if (entity.aet == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindLong(_argIndex, entity.aet);
    }
    _argIndex = 14;
    if (entity.dur == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindLong(_argIndex, entity.dur);
    }
    _argIndex = 15;
    if (entity.loc == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.loc);
    }
    _argIndex = 16;
    if (entity.dvc == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.dvc);
    }
    _argIndex = 17;
    // Slot 17 is the WHERE id = ? placeholder; it reuses entity.id, so the row to change is chosen
    // by the entity's own key.
    statement.bindLong(_argIndex, entity.id);
  }
}
