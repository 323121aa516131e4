package app.ui

/**
 * The Parcelable.Creator of Category; Category names it this way.
 */
typealias CategoriesCreator = NameValuePairCreator
