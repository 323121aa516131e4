package model

/** The compliance ComplianceHelper applies: GDPR only clears data, OTHER also disables the instance. */
enum class ButtonConstraints {
    GDPR,
    OTHER
}
