/*
 * Supplies the SQL and bindings Room uses to insert one AppSession. createQuery gives a statement
 * with sixteen placeholders, and bind fills them from the entity's fields in column order, binding
 * NULL for any null reference.
 */
package app.session;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppSessionInsertAdapter extends EntityInsertionAdapter<AppSession> {
  public AppSessionInsertAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL so SQLite generates the key; for example, id 0 gets
    // a new key while id 7 is stored as 7. OR ABORT makes a clash, such as an existing id 7, abort
    // the statement and throw.
    return "INSERT OR ABORT INTO `GEAppSession` (`id`,`sessionId`,`aid`,`ts`,`ect`,`src`,`sdv`,`san`,`sav`,`pf`,`asid`,`alt`,`aet`,`dur`,`loc`,`dvc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final AppSession entity) {
    // Each _argIndex must line up with the column list in createQuery. Placeholders are numbered
    // from 1, so index 1 is id and index 16 is dvc.
    int _argIndex = 1;
    // id is a primitive long and is bound directly; the case of 0 is handled by nullif in the SQL.
    statement.bindLong(_argIndex, entity.id);
    _argIndex = 2;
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
    // ts is a Long, and a null is bound as NULL instead of being unboxed, which would throw a
    // NullPointerException.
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
  }
}
