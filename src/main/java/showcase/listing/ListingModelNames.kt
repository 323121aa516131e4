package showcase.listing

import app.model.TemplateChildren
import response.ElementResponseData

/*
 * The names the listing page reads its row and the page's elements by: TemplateChildren keeps its
 * fields private behind getters, and a page's claim ids are its uris.
 */
internal val TemplateChildren.elementId: String
    get() = getElementId()

internal val TemplateChildren.elementView: String
    get() = getElementView()

internal val ElementResponseData.claimIds: List<String>
    get() = uris
