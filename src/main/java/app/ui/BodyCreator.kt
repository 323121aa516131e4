package app.ui

/**
 * The Parcelable.Creator of Body; Body names it this way.
 */
typealias BodyCreator = DataParcelCreator
