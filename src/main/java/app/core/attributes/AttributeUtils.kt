package app.core.attributes

import app.core.data.Attributes
import app.core.event.BottomSheetContentType
import properties.AttributesBuilder
import utils.toAttributeValue

/** Builds the user identifiers an in-app meta sync sends. */
object AttributeUtils {
    /** The uid and identities a sync request carries in its bundle. */
    fun fromContent(contentType: BottomSheetContentType): Attributes =
        create(contentType.bundle?.getString("uid"), contentType.bundle?.getMap("identities"), null)

    /** uid and identities under their names, then each extra value under its own name. */
    fun create(uid: String?, identities: Map<String, String>?, extras: Map<String, Any?>?): Attributes =
        AttributesBuilder().run {
            addAttribute("uid", uid.toAttributeValue())
            addAttribute("identities", identities.toAttributeValue())
            extras?.forEach { (name, value) -> addAttribute(name, value.toAttributeValue()) }
            build()
        }
}
