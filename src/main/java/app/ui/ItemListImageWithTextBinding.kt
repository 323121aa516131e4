package app.ui

/** The binding of the avatar row layout (item_list_image_with_text), under the name JsonItemAdapter gives it. */
typealias ItemListImageWithTextBinding = ImagePairBinding
