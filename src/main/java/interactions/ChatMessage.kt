package interactions

typealias ChatMessage = comments.ChatMessage
