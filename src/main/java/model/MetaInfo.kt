package model

/** What MetaInfoBuilder reports about the user and device of an instance. */
data class MetaInfo(
    val userType: UserType,
    val deviceType: String,
    val osVersion: String,
    val contentType: String?
)
