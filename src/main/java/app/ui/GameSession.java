package app.ui;

/**
 * Mutable holder. userId is fixed at construction, while every other field can be replaced through
 * setters or direct field access.
 */
public final class GameSession {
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

    /**
     * Defaults are userId 0, every string empty and every Long 0L, so no field starts out null.
     */
    public GameSession() {
        this(0L, "", "", 0L, 0L, "", 0L, "", "", "", "");
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Accepts null, after which getEntryFee returns null.
     */
    public final void setEntryFee(Long l) {
        this.entryFee = l;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final Long getEntryFee() {
        return this.entryFee;
    }

    /**
     * Stored as given; no ordering against endTime is checked.
     */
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
}
