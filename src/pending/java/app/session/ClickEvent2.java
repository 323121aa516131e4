package app.session;

import androidx.room.i_2;
import androidx.room.p0_2;

/**
 * Holds sixteen fields, each given a stored name by the annotation above it. Compared with the
 * columns ClickEventDaoImpl reads, it adds lipg and has none of cpid through atmp. The fields are
 * public, so the setters are not the only way to change them.
 */
@androidx.room.t_2
public final class ClickEvent2 {
    /**
     * id is final with no setter, so only a constructor can give it a value. The no-arg
     * constructor leaves it at 0.
     */
    @p0_2(autoGenerate = true)
    public final long id;
    /**
     * The stored name pkSessionId is the column PageEventDao filters and deletes on.
     */
    @i_2(name = "pkSessionId")
    public Long sessionId;
    @i_2(name = "aid")
    public String appId;
    @i_2(name = "ts")
    public Long timestamp;
    @i_2(name = "ect")
    public String eventCategory;
    @i_2(name = "src")
    public String source;
    @i_2(name = "sdv")
    public String sdkVersion;
    @i_2(name = "san")
    public String sdkName;
    @i_2(name = "sav")
    public String sdkAppVersion;
    @i_2(name = "pf")
    public String platform;
    @i_2(name = "asid")
    public String appSessionId;
    @i_2(name = "lipg")
    public String pageGroupLink;
    @i_2(name = "bpid")
    public String bundlePageId;
    @i_2(name = "bpfr")
    public String bundlePageFrom;
    @i_2(name = "vr")
    public Integer version;
    @i_2(name = "tysrc")
    public String typeSource;

    public final String getTypeSource() {
        return this.typeSource;
    }

    public final Integer getVersion() {
        return this.version;
    }

    /**
     * Overwrites any earlier source, including one passed to the constructor, with the literal
     * sdk.
     */
    public final void markSourceAsSdk() {
        this.source = "sdk";
    }

    /**
     * Starts every field at 0 or an empty string, so a fresh instance has no null fields. For
     * example, getVersion() and getTimestamp() both return 0.
     */
    public ClickEvent2() {
        this(0L, Long.valueOf(0L), "", Long.valueOf(0L), "", "", "", "", "", "", "", "", "", "", Integer.valueOf(0), "");
    }

    public final String getAppId() {
        return this.appId;
    }

    /**
     * Arguments are positional in field order and none is checked for null. Ten String parameters
     * run from eventCategory to bundlePageFrom, so swapping two of them compiles without
     * complaint.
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
