package properties

/** Collects attribute values for an [Attributes]. */
class AttributesBuilder {
    private val values = LinkedHashMap<String, Any>()

    fun addAttribute(name: String, value: Any): AttributesBuilder {
        values[name] = value
        return this
    }

    fun build(): Attributes = Attributes(LinkedHashMap(values))
}
