/*
 * Mutable session record with a fixed long userId and ten nullable fields. Every field can be
 * reached under a second accessor name, and startTime under a third, all reading and writing the
 * same storage. For example, setEntryFee(30L) makes getDuration() return 30, and setOpenTime,
 * setTimestamp and setStartTime all overwrite startTime, so the last of them wins. Setters store
 * values as given, with no checks.
 */
package app.ui;

public final class GameSession {
    /**
     * Set only by a constructor; getUserId and getId both return it, and no setter changes it.
     */
    public final long userId;

    public String name;

    public String code;

    public Long startTime;

    public Long endTime;

    public String region;

    public Long entryFee;

    public String avatarUrl;

    public String email;

    public String token;

    public String note;

    public GameSession() {
        // Starts userId, startTime, endTime and entryFee at 0 and every string at empty, so a new
        // instance holds no nulls until a setter passes one.
        this(0L, "", "", 0L, 0L, "", 0L, "", "", "", "");
    }

    public final String getName() {
        return this.name;
    }

    public final void setEntryFee(Long l) {
        this.entryFee = l;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final Long getEntryFee() {
        return this.entryFee;
    }

    public final void setStartTime(Long l) {
        this.startTime = l;
    }

    public final void setToken(String str) {
        this.token = str;
    }

    public final String getRegion() {
        return this.region;
    }

    public final void setEndTime(Long l) {
        this.endTime = l;
    }

    public final void setNote(String str) {
        this.note = str;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setRegion(String str) {
        this.region = str;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final void setAvatarUrl(String str) {
        this.avatarUrl = str;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    /**
     * Stores each argument as given. The Long parameters may be null, so getters such as getScore
     * or getDuration can return null, and unboxing that value into a long would throw
     * NullPointerException.
     */
    public GameSession(long userId, String name, String code, Long startTime, Long endTime, String region,
            Long entryFee, String avatarUrl, String email, String token, String note) {
        this.userId = userId;
        this.name = name;
        this.code = code;
        this.startTime = startTime;
        this.endTime = endTime;
        this.region = region;
        this.entryFee = entryFee;
        this.avatarUrl = avatarUrl;
        this.email = email;
        this.token = token;
        this.note = note;
    }

    // This is the Room entity of the analytics table GameSession: its fields hold the table's columns in
    // column order (userId id, name appSessionId, code gameSessionId, startTime opentime, endTime score,
    // region gameId, entryFee duration, avatarUrl gameName, email gameType, token c1, note categoryId).
    // The accessors below give the columns' names to the analytics code.
    public final long getId() {
        // Same value as getUserId; both read the final userId field.
        return this.userId;
    }

    public final String getAppSessionId() {
        return this.name;
    }

    public final void setAppSessionId(String str) {
        this.name = str;
    }

    public final String getGameSessionId() {
        return this.code;
    }

    public final void setGameSessionId(String str) {
        this.code = str;
    }

    public final Long getOpenTime() {
        return this.startTime;
    }

    public final void setOpenTime(Long l) {
        this.startTime = l;
    }

    /**
     * The open time under the name the tracker gives it.
     */
    public final Long getTimestamp() {
        return this.startTime;
    }

    /**
     * Writes startTime, the same field that setStartTime and setOpenTime write, so mixing these
     * setters leaves only the last value.
     */
    public final void setTimestamp(Long l) {
        this.startTime = l;
    }

    public final Long getScore() {
        // Reads endTime, the field that setEndTime writes; setScore(12L) followed by getEndTime()
        // returns 12.
        return this.endTime;
    }

    public final void setScore(Long l) {
        this.endTime = l;
    }

    public final String getGameId() {
        return this.region;
    }

    public final void setGameId(String str) {
        this.region = str;
    }

    public final Long getDuration() {
        // Reads entryFee, so getEntryFee and getDuration always return the same value.
        return this.entryFee;
    }

    public final void setDuration(Long l) {
        this.entryFee = l;
    }

    public final String getGameName() {
        return this.avatarUrl;
    }

    public final void setGameName(String str) {
        this.avatarUrl = str;
    }

    public final String getGameType() {
        return this.email;
    }

    public final void setGameType(String str) {
        this.email = str;
    }

    public final String getC1() {
        // Reads token, the field that setToken writes; there is no getToken, so this getter and
        // the public field are the only ways to read it.
        return this.token;
    }

    public final void setC1(String str) {
        this.token = str;
    }

    public final String getCategoryId() {
        return this.note;
    }

    public final void setCategoryId(String str) {
        this.note = str;
    }
}
