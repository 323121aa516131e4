package app.ui

/** The holder of the games SDK's session database, under the name the database controller gives it. */
typealias AppDatabaseHolder = AppDatabaseProvider
