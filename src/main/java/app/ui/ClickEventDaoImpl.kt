package app.ui

/** The Room implementation of the click-event DAO, under the name InsertClickEventTask gives it. */
typealias ClickEventDaoImpl = ClickEventDao2
