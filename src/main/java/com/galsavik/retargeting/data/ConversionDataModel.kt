/*
 * Holds one conversion setting: a nullable numeric value and timeout plus the level, linkedTo,
 * event and unitOfTime strings. equals, hashCode and toString are written out by hand over all six
 * fields, so two instances with the same contents match as set members or map keys.
 */
package com.galsavik.retargeting.data

class ConversionDataModel(@JvmField val value: Int?, @JvmField val timeout: Int?, @JvmField val level: String?,
                          @JvmField val linkedTo: String?, @JvmField val event: String?, @JvmField val unitOfTime: String?) {

    /**
     * Two models are equal only when all six fields match, and a null matches only null, so two
     * all-null models are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConversionDataModel) {
            return false
        }
        if (level != other.level) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (linkedTo != other.linkedTo) {
            return false
        }
        if (event != other.event) {
            return false
        }
        if (timeout != other.timeout) {
            return false
        }
        if (unitOfTime != other.unitOfTime) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the order level, value, linkedTo, event, timeout, unitOfTime,
        // multiplying by 31 at each step and letting Int overflow wrap; each null field adds 0, so
        // an all-null model hashes to 0.
        var result = level?.hashCode() ?: 0
        result = result * 31 + (value?.hashCode() ?: 0)
        result = result * 31 + (linkedTo?.hashCode() ?: 0)
        result = result * 31 + (event?.hashCode() ?: 0)
        result = result * 31 + (timeout?.hashCode() ?: 0)
        result = result * 31 + (unitOfTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Plain concatenation, so null fields print as "null".
     */
    override fun toString(): String {
        return "ConversionDataModel(level=" + level + ", value=" + value + ", linkedTo=" + linkedTo +
                ", event=" + event + ", timeout=" + timeout + ", unitOfTime=" + unitOfTime + ")"
    }
}
