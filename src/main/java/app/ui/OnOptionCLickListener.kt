package app.ui

/**
 * Implemented by the activity that opens AvatarSheetFragment; Save hands it the chosen avatar's
 * image size, id and image URL.
 */
interface OnOptionCLickListener {
    fun onManageClick(imageDimension: String, selectedAvatarId: String, selectedImage: String)
}
