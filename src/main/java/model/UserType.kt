package model

/** Whether the app's user is new (the app was never updated since install) or returning. */
enum class UserType {
    NEW,
    RETURNING
}
