package inapp.testinapp.model

import properties.Attributes

/** An event of a test in-app session: its name and attributes. */
data class InAppEvent(val name: String, val attributes: Attributes)
