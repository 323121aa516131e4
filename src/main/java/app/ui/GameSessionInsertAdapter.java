package app.ui;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a GameSession into the GameSession insert; placeholders 1 to 11 follow the column list in
 * createQuery().
 */
public final class GameSessionInsertAdapter extends EntityInsertionAdapter {
   public GameSessionInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      GameSession session = (GameSession) entity;
      statement.bindLong(1, session.userId);
      if (session.name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, session.name);
      }
      if (session.code == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, session.code);
      }
      if (session.startTime == null) {
         statement.bindNull(4);
      } else {
         statement.bindLong(4, session.startTime);
      }
      if (session.endTime == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, session.endTime);
      }
      if (session.region == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, session.region);
      }
      if (session.entryFee == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, session.entryFee);
      }
      if (session.avatarUrl == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, session.avatarUrl);
      }
      if (session.email == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, session.email);
      }
      if (session.token == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, session.token);
      }
      if (session.note == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, session.note);
      }
   }

   /**
    * nullif(?, 0) sends an id of 0 as NULL, so SQLite assigns the key.
    */
   @Override
   public String createQuery() {
      return "INSERT OR ABORT INTO `GameSession` (`id`,`appSessionId`,`gameSessionId`,`opentime`,`score`,`gameId`,`duration`,`gameName`,`gameType`,`c1`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
   }
}
