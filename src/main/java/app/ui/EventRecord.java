package app.ui;

public final class EventRecord {

    /**
     * id is fixed at construction. All other fields stay mutable, and the boxed Long fields can be
     * null if a caller passes null.
     */
    public final long id;

    public Long sessionId;

    public String eventType, screenName, category, label, action;

    public Long value;

    public Long timestamp;

    /**
     * The default record has id 0, empty strings and zero for every Long, so none of its fields
     * start out null.
     */
    public EventRecord() {
        this(0, 0L, "", "", "", "", "", 0L, 0L);
    }

    public String getCategory() {
        return category;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setValue(Long value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getEventType() {
        return eventType;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * "pv" is the only event type this class assigns itself.
     */
    public void markAsPageView() {
        this.eventType = "pv";
    }

    public Long getValue() {
        return value;
    }

    /**
     * Resets to 0L, not to null, so getters on a reset record still see a number.
     */
    public void resetTimestamp() {
        this.timestamp = 0L;
    }

    public EventRecord(long id, Long sessionId, String eventType, String screenName, String category, String label, String action, Long value, Long timestamp) {
        this.id = id;
        this.sessionId = sessionId;
        this.eventType = eventType;
        this.screenName = screenName;
        this.category = category;
        this.label = label;
        this.action = action;
        this.value = value;
        this.timestamp = timestamp;
    }

    // This is the Room entity of the analytics table PageView: its fields hold the table's columns in
    // column order (id id, sessionId pkSessionId, eventType ect, screenName pid, category cid, label cn,
    // action rca, value ts, timestamp dms). The accessors below give the columns' names to the analytics
    // code: its timestamp is the ts column (value); the dms column is the field named timestamp.
    public void setPageViewCategory() {
        markAsPageView();
    }

    public void setDefaultDms() {
        resetTimestamp();
    }

    public final void setUserId(Long value) {
        this.sessionId = value;
    }

    public final String getEventCategory() {
        return this.eventType;
    }

    public final String getPageId() {
        return this.screenName;
    }

    public final void setPageId(String value) {
        this.screenName = value;
    }

    public final String getCategoryId() {
        return this.category;
    }

    public final void setCategoryId(String value) {
        this.category = value;
    }

    public final String getCategoryName() {
        return this.label;
    }

    public final void setCategoryName(String value) {
        this.label = value;
    }

    public final String getRefCatAll() {
        return this.action;
    }

    public final void setRefCatAll(String value) {
        this.action = value;
    }

    public final Long getTimestamp() {
        return this.value;
    }

    public final void setTimestamp(Long value) {
        this.value = value;
    }
}
