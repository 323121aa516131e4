package imageload

/** Glide request options for the game screens' images (imaging/ImageSource.kt). */
typealias ImageSource = imaging.ImageSource
