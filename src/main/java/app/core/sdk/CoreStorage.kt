package app.core.sdk

import android.content.Context
import core.model.UserAttribute
import logs.LogRecord
import java.util.Collections

/** An SdkInstance's stored data: the flushed log records and the tracked user attributes. */
class CoreStorage {
    private val logs: MutableList<LogRecord> = Collections.synchronizedList(ArrayList())
    private val repository = CoreRepository()

    fun insertLogs(records: List<LogRecord>) {
        logs.addAll(records)
    }

    fun getLogs(): List<LogRecord> = synchronized(logs) { ArrayList(logs) }

    fun repository(): CoreRepository = repository

    /** Deletes everything stored for the instance. */
    fun clearData() {
        logs.clear()
        repository.clear()
    }
}

/** The user attributes tracked for an SdkInstance, by name. */
class CoreRepository {
    private val attributes = LinkedHashMap<String, UserAttribute>()

    /**
     * Stores the attribute unless the same value is already stored for its name; with
     * shouldIgnoreCachedValue it is stored either way.
     */
    fun trackUserAttribute(context: Context, attribute: UserAttribute, shouldIgnoreCachedValue: Boolean) {
        synchronized(attributes) {
            if (!shouldIgnoreCachedValue && attributes[attribute.name] == attribute) return
            attributes[attribute.name] = attribute
        }
    }

    fun getUserAttribute(name: String): UserAttribute? = synchronized(attributes) { attributes[name] }

    internal fun clear() {
        synchronized(attributes) { attributes.clear() }
    }
}
