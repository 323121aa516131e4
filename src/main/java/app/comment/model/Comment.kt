package app.comment.model

typealias Comment = comments.Comment
