package app.ui

/** The Room implementation of the page-view DAO, under the name InsertPageViewCoroutine gives it. */
typealias PageViewDaoImpl = PageViewDao
