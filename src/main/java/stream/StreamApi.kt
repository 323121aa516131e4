package stream

/** The streaming API's video endpoints (history, comments, pinned chat, feeds). */
typealias StreamApi = videoplayer.remote.ServiceClient
