package app.socket

/** The chat socket's event names (SocketEvent.event), matched ignoring case. */
enum class SocketEventType(val value: String) {
    CHAT_MSG("chat_msg"),
    VIEWER_COUNT("viewer_count")
}
