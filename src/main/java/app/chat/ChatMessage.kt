package app.chat

typealias ChatMessage = comments.ChatMessage
