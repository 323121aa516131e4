package properties

/** Named attribute values, in the order they were added. */
class Attributes(val values: Map<String, Any>) {
    override fun toString(): String = "Attributes$values"
}
