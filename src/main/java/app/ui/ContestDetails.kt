package app.ui

/**
 * AppTracker's click event is the analytics ClickEvent row (table ClickEvent: session key, ect,
 * bid, slid, cid, gid, gn, c1, at, ts).
 */
typealias ContestDetails = ClickEvent
