package app.ui

// The holders call the Glide request helper (ImageLoadUtils) by these names too.
typealias ImageLoader = ImageLoadUtils
typealias ImageRequestHelper = ImageLoadUtils
typealias RequestBuilderHelper = ImageLoadUtils
typealias GlideOptionsHelper = ImageLoadUtils
typealias PlaceholderHelper = ImageLoadUtils
typealias RequestOptionsApplier = GlideHelper
typealias ImageTransforms = RoundedCornersHelper
