package app.ui

/** The parcel creator of HowToPlayGuide, under the name its class names. */
typealias HowToPlayGuideCreator = SingleValueParcelCreator
