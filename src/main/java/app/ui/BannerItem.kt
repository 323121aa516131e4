package app.ui

/** A screenshot entry of a game's details, under the name the details screen gives it. */
typealias BannerItem = SsItem
