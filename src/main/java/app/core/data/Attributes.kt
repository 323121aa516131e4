package app.core.data

typealias Attributes = properties.Attributes
