package core

/** The economy core's process-wide state and preferences: the same object as session.SessionStore. */
typealias UtilsCore = session.SessionStore
