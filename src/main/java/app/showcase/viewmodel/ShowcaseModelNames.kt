package app.showcase.viewmodel

import app.model.Data
import app.model.TemplateChildren

/*
 * The names this view model reads the page template by. TemplateChildren keeps its fields private
 * behind getters, and the page's children list is Data.children.
 */
internal val TemplateChildren.elementView: String
    get() = getElementView()

internal val TemplateChildren.elementChildren: List<Any>
    get() = getElementChildren()

internal val Data.childrenList: List<app.model.Children>
    get() = children
