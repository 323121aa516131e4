package app.ui

/** The Room implementation of the stringifiedjsonevent DAO, under the name the session database controller gives it. */
typealias StringifiedJsonDao_Impl = DaoProvider
