/*
 * Converts ErrorDisplayFrame objects to and from JSON objects with the keys timestamp,
 * activityName and activityId, handing each value to the Moshi adapter for its type. While
 * reading, a bit mask records which keys were seen. If all three were seen, the regular
 * constructor is called; otherwise a constructor that also takes the mask and a marker argument is
 * looked up by reflection, cached and called. Writing always emits all three keys in a fixed
 * order.
 */
package com.microsoft.clarity.models.display

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorDisplayFrameJsonAdapter(moshi: Moshi): JsonAdapter<ErrorDisplayFrame>() {

    /**
     * The order of the names fixes the indexes that selectName returns: 0 for timestamp, 1 for
     * activityName and 2 for activityId.
     */
    private val options = JsonReader.Options.of("timestamp", "activityName", "activityId")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "timestamp")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "activityName")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "activityId")

    /**
     * Volatile makes a constructor cached by one thread visible to other threads; if two threads
     * look it up at the same time, the reflective lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorDisplayFrame>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ErrorDisplayFrame {
        var timestamp: Long = 0
        var activityName: String? = null
        var activityId: Int = 0
        // Each bit stays set until its field has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a key that is
            // present with a null value throws instead of falling back to a default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    activityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityName", "activityName", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    activityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityId", "activityId", reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff8 only when bits 0 to 2 were all cleared, which means every key
        // was read; for a repeated key, the last value wins.
        if (mask == 0xfffffff8.toInt()) {
            // The cast holds because bit 1 is cleared only after a non-null name has been read.
            return ErrorDisplayFrame(timestamp, activityName as String, activityId)
        } else {
            // Missing fields fall back to the defaults of the synthetic constructor
            val localConstructor = constructorRef ?: ErrorDisplayFrame::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // For example, JSON without activityName leaves the mask at 0xfffffffa, with only bit
            // 1 still set, so the constructor uses the default for that parameter and the values
            // that were read for the other two.
            return localConstructor.newInstance(timestamp, activityName, activityId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorDisplayFrame?) {
        if (value == null) {
            // Null values are rejected here, so callers that must write nulls need the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("timestamp")
            longAdapter.toJson(writer, value.timestamp)
            writer.name("activityName")
            stringAdapter.toJson(writer, value.activityName)
            writer.name("activityId")
            intAdapter.toJson(writer, value.activityId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("ErrorDisplayFrame").append(')')
        return sb.toString()
    }
}
