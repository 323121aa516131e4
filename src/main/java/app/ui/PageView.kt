package app.ui

/** The analytics PageView row under its table name: app.ui.EventRecord is its Room entity. */
typealias PageView = EventRecord
