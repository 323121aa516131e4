/*
 * Nullable data holder for one entry: two integers, a date-range id, VAST text, and pts and ts
 * strings.
 */
package com.galsavik.jioads.jioreel

data class VodVastModel(
    val playTime: Int?,
    val time: Int?,
    val daterangeId: String?,
    val vast: String?,
    val pts: String?,
    val ts: String?,
) {
    // Hashing and printing follow field order, not constructor order.
    override fun hashCode(): Int {
        // Uses the same six fields as the generated equals, so equal models hash equally; a null
        // field adds 0, e.g. only daterangeId set with hash h gives h*31^5.
        var result = daterangeId?.hashCode() ?: 0
        result = result * 31 + (playTime?.hashCode() ?: 0)
        result = result * 31 + (vast?.hashCode() ?: 0)
        result = result * 31 + (time?.hashCode() ?: 0)
        result = result * 31 + (pts?.hashCode() ?: 0)
        result = result * 31 + (ts?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "VodVastModel(daterangeId=$daterangeId, playTime=$playTime, vast=$vast, time=$time, pts=$pts, ts=$ts)"
}
