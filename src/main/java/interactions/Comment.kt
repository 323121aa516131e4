package interactions

typealias Comment = comments.Comment
