package app.ui;

/**
 * Mutable holder. Only id is final, and it has no setter.
 */
public final class ClickEvent {
    public final long id;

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

    /**
     * Defaults are id, seatCount and maxPlayers at 0 and every string empty, so no field starts
     * out null.
     */
    public ClickEvent() {
        this(0L, 0L, "", "", "", "", "", "", "", "", 0L);
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Boxed Long, so null is accepted and stored.
     */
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

    /**
     * Stored as given: no date format is checked and no ordering against startDate is enforced.
     */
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

    /**
     * Stored as given, with no format check.
     */
    public final void setStartDate(String str) {
        this.startDate = str;
    }

    public final Long getMaxPlayers() {
        return this.maxPlayers;
    }

    public final void setImageUrl(String str) {
        this.imageUrl = str;
    }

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
}
