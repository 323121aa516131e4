package interactions

typealias ViewerCount = app.chat.ViewerCount
