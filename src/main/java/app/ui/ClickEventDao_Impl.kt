package app.ui

/** The Room implementation of the clickevent DAO, under the name the session database controller gives it. */
typealias ClickEventDao_Impl = ClickEventDao2
