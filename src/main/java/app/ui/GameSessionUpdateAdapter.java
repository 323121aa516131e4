/*
 * Room update adapter for GameSession rows: createQuery gives the UPDATE, and bind fills its
 * placeholders from one GameSession. Bind positions follow the SET list, so name goes to
 * appSessionId, code to gameSessionId, startTime to opentime, endTime to score, region to gameId,
 * entryFee to duration, avatarUrl to gameName, email to gameType, token to c1 and note to
 * categoryId.
 */
package app.ui;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a GameSession into a twelve-placeholder UPDATE on the GameSession table.
 */
public final class GameSessionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public GameSessionUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      GameSession profile = (GameSession)entity;
      statement.bindLong(1, profile.userId);
      // The text and number locals are reused for each field, and a null value is bound as SQL
      // NULL at its position.
      String text = profile.name;
      if (text == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, text);
      }

      text = profile.code;
      if (text == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, text);
      }

      Long number = profile.startTime;
      if (number == null) {
         statement.bindNull(4);
      } else {
         statement.bindLong(4, number);
      }

      number = profile.endTime;
      if (number == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, number);
      }

      text = profile.region;
      if (text == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, text);
      }

      number = profile.entryFee;
      if (number == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, number);
      }

      text = profile.avatarUrl;
      if (text == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, text);
      }

      text = profile.email;
      if (text == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, text);
      }

      text = profile.token;
      if (text == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, text);
      }

      text = profile.note;
      if (text == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, text);
      }

      // userId fills both SET id and the WHERE key, so the row whose id equals userId is rewritten
      // in place and keeps the same key.
      statement.bindLong(12, profile.userId);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint violation abort the statement with an error.
      return "UPDATE OR ABORT `GameSession` SET `id` = ?,`appSessionId` = ?,`gameSessionId` = ?,`opentime` = ?,`score` = ?,`gameId` = ?,`duration` = ?,`gameName` = ?,`gameType` = ?,`c1` = ?,`categoryId` = ? WHERE `id` = ?";
   }
}
