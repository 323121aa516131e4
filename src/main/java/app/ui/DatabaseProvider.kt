package app.ui

/** The shared holder of the SDK analytics database, under the name InsertClickEventTask gives it. */
typealias DatabaseProvider = AppDatabaseProvider
