package app.ui

/**
 * The binding of a home section (header, items list, tabs, price and footer); the section view
 * holders name PlayerScreenBinding this way.
 */
typealias HomeSectionBinding = PlayerScreenBinding
