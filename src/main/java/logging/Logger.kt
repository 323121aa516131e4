package logging

typealias Logger = app.logging.Logger
