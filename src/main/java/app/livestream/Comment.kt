package app.livestream

typealias Comment = comments.Comment
