package app.ui

/** The single-type section adapter, under the name its holders give it. */
typealias ItemListAdapter5 = SectionAdapter
