package lorlelia

/** Where a video action (report, watch-later lookup) stands; null in LorleLiaState means none has started. */
enum class LoadingStatus {
    LOADING, LOADED, FAILURE
}

/**
 * The video action state of VideoActionViewModel: the last action's status, whether the report went through and
 * whether the claim is in watch later.
 */
data class LorleLiaState(
    val status: LoadingStatus? = null,
    val reported: Boolean? = null,
    val watchLater: Boolean? = null,
) {
    /** The names the report dialog, the player's more-options sheet and the showcase read the same fields by. */
    val claimStatus: LoadingStatus? get() = status
    val loadState: LoadingStatus? get() = status
    val isInWatchLater: Boolean? get() = watchLater
    val isOwner: Boolean? get() = watchLater
}

typealias VideoActionState = LorleLiaState
typealias VideoActionUiState = LorleLiaState
typealias VideoActionStatus = LoadingStatus
typealias ClaimStatus = LoadingStatus
typealias LoadState = LoadingStatus

/** A token answer counts only when it carries a token. */
internal fun lorlelia.model.SpinResponseItem.isValid(): Boolean = !token.isNullOrEmpty()
