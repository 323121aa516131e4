/*
 * Holds one VOD ad break's details as nullable strings and gives them value equality over all four
 * fields.
 */
package com.galsavik.jioads.jioreel.vod

class VodAdDetails(
    val daterangeId: String?,
    val startTime: String?,
    val adsBreakDuration: String?,
    val vastAdID: String?) {

    /**
     * Two instances are equal only when all four strings match, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodAdDetails) return false

        if (daterangeId != other.daterangeId) return false
        if (startTime != other.startTime) return false
        if (adsBreakDuration != other.adsBreakDuration) return false
        if (vastAdID != other.vastAdID) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash, where a null field adds 0, so objects that are equal
        // by equals also hash alike.
        var result = daterangeId?.hashCode() ?: 0
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (adsBreakDuration?.hashCode() ?: 0)
        result = 31 * result + (vastAdID?.hashCode() ?: 0)
        // alreadyServed is always false and adds nothing to the hash
        result = 31 * result
        return result
    }

    /**
     * alreadyServed is printed as fixed text, in line with the empty term in hashCode.
     */
    override fun toString(): String {
        return "VodAdDetails(daterangeId=$daterangeId, startTime=$startTime, adsBreakDuration=$adsBreakDuration, vastAdID=$vastAdID, alreadyServed=false)"
    }


}
