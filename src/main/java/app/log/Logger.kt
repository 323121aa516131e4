package app.log

typealias Logger = app.logging.Logger
