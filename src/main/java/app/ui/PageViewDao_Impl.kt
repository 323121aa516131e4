package app.ui

/** The Room implementation of the pageview DAO, under the name the session database controller gives it. */
typealias PageViewDao_Impl = PageViewDao
