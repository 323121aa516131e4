package app.chat

typealias CommentResponse = app.comments.CommentResponse
