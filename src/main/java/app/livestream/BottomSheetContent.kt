/*
 * Pairs a required content type with optional claim, comment and pinned-comment data, each null by
 * default.
 */
package app.livestream

import app.model.ClaimsResponseData
import comments.Comment

data class BottomSheetContent(
    val claimsResponseData: ClaimsResponseData? = null,
    val commentResponse: Comment? = null,
    val pinnedComment: PinnedComment? = null,
    val bottomSheetContentType: BottomSheetContentType
)
