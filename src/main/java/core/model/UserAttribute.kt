package core.model

/** A user attribute as it is tracked: its name, value and kind. */
data class UserAttribute(val name: String, val value: Any, val type: AttributeType)
