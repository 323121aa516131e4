package app.debug

typealias Logger = app.logging.Logger
