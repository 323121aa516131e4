package app.ui

/**
 * AppTracker's game session object is the analytics GameSession row (table GameSession: app and
 * game session ids, open time, score, game id, duration, game name and type, c1, category id).
 */
typealias PlayerProfile = GameSession
