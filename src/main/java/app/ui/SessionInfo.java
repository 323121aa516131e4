/*
 * Mutable record of one game session: id and game type are fixed at construction, and the other
 * fields can change. The no-argument constructor fills zeros and empty strings, so its Long fields
 * start non-null. The seven-argument constructor stores whatever it receives, nulls included.
 */
package app.ui;

public final class SessionInfo {
   public final long id;
   public String gameName;
   public Long score;
   public Long duration;
   public Long timestamp;
   public String gameId;
   public final String gameType;

   public SessionInfo() {
      // Defaults: id 0, empty name, score, duration and timestamp of 0, and empty game ID and
      // type.
      this(0L, "", 0L, 0L, 0L, "", "");
   }

   public SessionInfo(long id, String gameName, Long score, Long duration, Long timestamp, String gameId, String gameType) {
      this.id = id;
      this.gameName = gameName;
      this.score = score;
      this.duration = duration;
      this.timestamp = timestamp;
      this.gameId = gameId;
      this.gameType = gameType;
   }

   public final Long getDuration() {
      return this.duration;
   }

   public final String getGameId() {
      return this.gameId;
   }

   public final String getGameName() {
      return this.gameName;
   }

   public final String getGameType() {
      return this.gameType;
   }

   public final long getId() {
      return this.id;
   }

   public final Long getScore() {
      return this.score;
   }

   public final Long getTimestamp() {
      return this.timestamp;
   }

   public final void setGameId(String gameId) {
      this.gameId = gameId;
   }

   public final void setGameName(String gameName) {
      this.gameName = gameName;
   }

   public final void setScore(Long score) {
      this.score = score;
   }

   public final void setTimestamp(Long timestamp) {
      this.timestamp = timestamp;
   }
}
