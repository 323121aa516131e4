package interactions

typealias CommentResponse = app.comments.CommentResponse
