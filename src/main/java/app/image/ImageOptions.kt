package app.image

/** Glide request options for the game screens' images (imaging/ImageSource.kt), under the name the challenge list gives them. */
typealias ImageOptions = imaging.ImageSource
