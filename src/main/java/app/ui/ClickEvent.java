/*
 * Mutable record of one click, with a fixed long id and ten nullable fields. Each field is reached
 * through two accessor names that read and write the same storage, so a value stored under one
 * name is read back under the other: after setClickId("x"), getStatus() also returns "x". No
 * accessor checks, converts or rejects a value, and setters store whatever they are given, null
 * included.
 */
package app.ui;

public final class ClickEvent {
    /**
     * Set only through a constructor, since no setter writes it; the no-argument constructor
     * leaves it at 0.
     */
    public final long id;

    /**
     * Written by both setSeatCount and setUserId, so whichever runs last wins; no getter in this
     * class returns it, so it is read only as the public field.
     */
    public Long seatCount;

    public String title;

    public String description;

    public String imageUrl;

    public String status;

    public String categoryName;

    public String startDate;

    public String endDate;

    public String slug;

    public Long maxPlayers;

    public ClickEvent() {
        // Sets id, seatCount and maxPlayers to 0 and all eight strings to empty, so a fresh
        // instance returns no nulls until a setter passes one.
        this(0L, 0L, "", "", "", "", "", "", "", "", 0L);
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setSeatCount(Long l) {
        this.seatCount = l;
    }

    public final void setSlug(String str) {
        this.slug = str;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final void setMaxPlayers(Long l) {
        this.maxPlayers = l;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setEndDate(String str) {
        this.endDate = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setCategoryName(String str) {
        this.categoryName = str;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setStartDate(String str) {
        this.startDate = str;
    }

    public final Long getMaxPlayers() {
        return this.maxPlayers;
    }

    public final void setImageUrl(String str) {
        this.imageUrl = str;
    }

    /**
     * Stores every argument as given, with no null checks; both Long parameters may be null.
     */
    public ClickEvent(long id, Long seatCount, String title, String description, String imageUrl, String status,
            String categoryName, String startDate, String endDate, String slug, Long maxPlayers) {
        this.id = id;
        this.seatCount = seatCount;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.status = status;
        this.categoryName = categoryName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.slug = slug;
        this.maxPlayers = maxPlayers;
    }

    // This is the Room entity of the analytics table ClickEvent: its fields hold the table's columns in
    // column order (id id, seatCount pkSessionId, title ect, description bid, imageUrl slid, status cid,
    // categoryName gid, startDate gn, endDate c1, slug at, maxPlayers ts). The accessors below give the
    // columns' names to the analytics code; the user id is the session key (pkSessionId).

    public final void setUserId(Long value) {
        // Shares seatCount with setSeatCount: setSeatCount(5L) followed by setUserId(9L) leaves
        // seatCount at 9.
        this.seatCount = value;
    }

    public final String getEventCategory() {
        return this.title;
    }

    public final void setEventCategory(String value) {
        this.title = value;
    }

    public final String getBannerId() {
        return this.description;
    }

    public final void setBannerId(String value) {
        this.description = value;
    }

    public final String getSlotId() {
        return this.imageUrl;
    }

    public final void setSlotId(String value) {
        this.imageUrl = value;
    }

    public final String getClickId() {
        return this.status;
    }

    public final void setClickId(String value) {
        this.status = value;
    }

    public final String getGroupId() {
        return this.categoryName;
    }

    public final void setGroupId(String value) {
        this.categoryName = value;
    }

    public final String getGroupName() {
        return this.startDate;
    }

    public final void setGroupName(String value) {
        this.startDate = value;
    }

    public final String getC1() {
        return this.endDate;
    }

    public final void setC1(String value) {
        this.endDate = value;
    }

    public final String getAt() {
        return this.slug;
    }

    public final void setAt(String value) {
        this.slug = value;
    }

    /**
     * Returns maxPlayers as a boxed Long, which is null after setMaxPlayers(null) or
     * setTimestamp(null); unboxing it into a long would then throw NullPointerException.
     */
    public final Long getTimestamp() {
        return this.maxPlayers;
    }

    public final void setTimestamp(Long value) {
        this.maxPlayers = value;
    }
}
