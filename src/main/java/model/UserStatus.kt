package model

/** The user's status part of a reply (user_status). */
typealias UserStatus = app.account.UserStatus
