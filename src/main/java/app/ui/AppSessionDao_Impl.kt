package app.ui

/** The Room implementation of the appsession DAO, under the name the session database controller gives it. */
typealias AppSessionDao_Impl = AppSessionDao
