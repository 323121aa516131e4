package app.comment.model

typealias CommentResponse = app.comments.CommentResponse
