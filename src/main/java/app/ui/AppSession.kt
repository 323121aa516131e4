package app.ui

/** The app session row that AppTracker keeps (appInfo) and AppSessionDao reads and writes, under the name the session database controller gives it. */
typealias AppSession = SessionInfo
