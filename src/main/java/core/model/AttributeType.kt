package core.model

/** The kind of a tracked user attribute. */
enum class AttributeType {
    DEVICE
}
