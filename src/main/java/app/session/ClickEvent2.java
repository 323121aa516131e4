/*
 * A Room entity whose rows live in the PageEvent table, one row per recorded event tied to a
 * session through pkSessionId. PageEventDao inserts these rows, reads them back by session and
 * deletes them by session. Callers build an instance with one of the two constructors, adjust
 * fields through the setters or markSourceAsSdk, and hand it to PageEventDao.insert. The id is
 * final and has no setter, so only the constructor sets it.
 */
package app.session;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

/**
 * PageEventDao's queries name the table in lower case, as pageevent. They still reach this table
 * because SQLite matches table names without regard to case.
 */
@androidx.room.Entity(tableName = "PageEvent")
public final class ClickEvent2 {
    @PrimaryKey(autoGenerate = true)
    public final long id;
    /**
     * Both queries in PageEventDao filter on the column name pkSessionId, so renaming this column
     * means changing those queries as well.
     */
    @ColumnInfo(name = "pkSessionId")
    public Long sessionId;
    @ColumnInfo(name = "aid")
    public String appId;
    @ColumnInfo(name = "ts")
    public Long timestamp;
    @ColumnInfo(name = "ect")
    public String eventCategory;
    @ColumnInfo(name = "src")
    public String source;
    @ColumnInfo(name = "sdv")
    public String sdkVersion;
    @ColumnInfo(name = "san")
    public String sdkName;
    @ColumnInfo(name = "sav")
    public String sdkAppVersion;
    @ColumnInfo(name = "pf")
    public String platform;
    @ColumnInfo(name = "asid")
    public String appSessionId;
    @ColumnInfo(name = "lipg")
    public String pageGroupLink;
    @ColumnInfo(name = "bpid")
    public String bundlePageId;
    @ColumnInfo(name = "bpfr")
    public String bundlePageFrom;
    @ColumnInfo(name = "vr")
    public Integer version;
    @ColumnInfo(name = "tysrc")
    public String typeSource;

    public final String getTypeSource() {
        return this.typeSource;
    }

    public final Integer getVersion() {
        return this.version;
    }

    /**
     * Apart from assigning the public field directly, this is the only way to change source after
     * construction, and it always writes the literal "sdk".
     */
    public final void markSourceAsSdk() {
        this.source = "sdk";
    }

    /**
     * Every boxed field starts non-null: sessionId, timestamp and version get 0, and each String
     * gets "". A row inserted without further setters therefore stores zeros and empty strings
     * rather than NULL. Because id is 0, Room assigns a fresh key.
     */
    public ClickEvent2() {
        this(0L, Long.valueOf(0L), "", Long.valueOf(0L), "", "", "", "", "", "", "", "", "", "", Integer.valueOf(0), "");
    }

    public final String getAppId() {
        return this.appId;
    }

    /**
     * Each argument is stored as given with no checks. Null is accepted for every boxed or String
     * field and later becomes a NULL column.
     */
    public ClickEvent2(long id, Long sessionId, String appId, Long timestamp, String eventCategory, String source, String sdkVersion, String sdkName, String sdkAppVersion, String platform, String appSessionId, String pageGroupLink, String bundlePageId, String bundlePageFrom, Integer version, String typeSource) {
        this.id = id;
        this.sessionId = sessionId;
        this.appId = appId;
        this.timestamp = timestamp;
        this.eventCategory = eventCategory;
        this.source = source;
        this.sdkVersion = sdkVersion;
        this.sdkName = sdkName;
        this.sdkAppVersion = sdkAppVersion;
        this.platform = platform;
        this.appSessionId = appSessionId;
        this.pageGroupLink = pageGroupLink;
        this.bundlePageId = bundlePageId;
        this.bundlePageFrom = bundlePageFrom;
        this.version = version;
        this.typeSource = typeSource;
    }

    public final String getAppSessionId() {
        return this.appSessionId;
    }

    public final String getBundlePageFrom() {
        return this.bundlePageFrom;
    }

    public final String getBundlePageId() {
        return this.bundlePageId;
    }

    public final String getEventCategory() {
        return this.eventCategory;
    }

    public final String getPageGroupLink() {
        return this.pageGroupLink;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getSdkName() {
        return this.sdkName;
    }

    public final String getSdkAppVersion() {
        return this.sdkAppVersion;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final String getSource() {
        return this.source;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * The value set here decides which group of rows PageEventDao.findBySessionId returns and
     * which rows deleteBySessionId removes.
     */
    public final void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setAppSessionId(String appSessionId) {
        this.appSessionId = appSessionId;
    }

    public final void setBundlePageFrom(String bundlePageFrom) {
        this.bundlePageFrom = bundlePageFrom;
    }

    public final void setBundlePageId(String bundlePageId) {
        this.bundlePageId = bundlePageId;
    }

    public final void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public final void setPageGroupLink(String pageGroupLink) {
        this.pageGroupLink = pageGroupLink;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public final void setSdkAppVersion(String sdkAppVersion) {
        this.sdkAppVersion = sdkAppVersion;
    }

    public final void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public final void setTypeSource(String typeSource) {
        this.typeSource = typeSource;
    }
}
