package app.ui

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity of the StringifiedJsonEvent table: one analytics event kept as a JSON string until
 * AppTracker syncs it. An id of 0 means the row has not been inserted yet; the insert statement
 * turns 0 into NULL so SQLite assigns the key.
 */
@Entity(tableName = "StringifiedJsonEvent")
class StringifiedEvent(
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Long,
    // The app session id (ASId) the event was recorded in.
    @JvmField var sessionId: String?,
    // The user id of the tracker when the event was recorded.
    @JvmField var pkSessionId: Long?,
    @JvmField var subscriberId: String?,
    // The key the event is sent under, such as "evan" or "ads".
    @JvmField var eventName: String?,
    // The event's JSON object as a string.
    @JvmField var data: String?,
    @JvmField var dat: String?
) {
    override fun toString(): String =
        "StringifiedEvent(id=$id, sessionId=$sessionId, pkSessionId=$pkSessionId, subscriberId=$subscriberId, eventName=$eventName, data=$data, dat=$dat)"
}
