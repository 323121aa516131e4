package app.sdk.logging

typealias Logger = app.logging.Logger
