/*
 * Holds the player screen's state in StateFlows and fills them from ApiClient calls launched in
 * coroutines. The related-video loaders each follow the same path: fetch a list of URIs, resolve
 * them to claims through getAdditionalContentClaimsData, which drops rejected claims, optionally
 * sort by view count, then write their own field of the shared AdditionalContentVideosData by
 * copying the current value. currentClaimId is shared state that must be set before liking,
 * disliking or loading the history and channel rows. Comment, history and analytics actions report
 * through Boolean callbacks rather than flows, and chat state is fed both by fetchPinChat and by
 * addChatMessage.
 */
package video.player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsPlayLogsEventsData
import app.api.ApiClient
import app.content.feed.AdditionalContentUiState
import app.content.feed.AdditionalContentVideosData
import app.content.feed.ContinueWatchingVideoResponse
import app.content.feed.LoadState
import app.content.feed.MoreFromChannelVideoResponse
import app.content.feed.TrendingVideoResponse
import app.livestream.PinChatResponse
import app.livestream.SeekBarUiState
import app.model.ClaimsResponseData
import app.sdk.util.Result
import tracker.AnalyticsTrackerRepository
import logging.Logger
import interactions.ChatMessage
import interactions.Comment
import interactions.CommentResponse
import interactions.ViewerCount
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Both repositories can be passed in; otherwise each ViewModel builds its own ApiClient and
 * AnalyticsTrackerRepository.
 */
class VideoPlayerViewModel(
    private val videoPlayerRepository: ApiClient = ApiClient(),
    private val analyticsTrackerRepository: AnalyticsTrackerRepository = AnalyticsTrackerRepository(),
) : ViewModel() {

    /**
     * Starts as Loading until fetchComments assigns a result; updateComment only works once this
     * holds a Success.
     */
    private val _commentsState = MutableStateFlow<Result<CommentResponse>>(Result.Loading)
    /**
     * Exposes the MutableStateFlow itself rather than a read-only view, so collectors can also
     * assign to it; uiState and pinChat below are exposed the same way.
     */
    val comments = _commentsState

    private val _viewerCount = MutableStateFlow<ViewerCount?>(null)
    val viewerCount: StateFlow<ViewerCount?> = _viewerCount.asStateFlow()

    /**
     * One object carries all three related-video rows; each loader replaces only its own field
     * through copy, so the rows load independently.
     */
    private val _uiState = MutableStateFlow(AdditionalContentVideosData())
    val uiState = _uiState

    private val _pinChat = MutableStateFlow<Result<PinChatResponse?>>(Result.Loading)
    val pinChat = _pinChat

    /**
     * Newest message first: addChatMessage inserts at index 0, while fetchPinChat replaces the
     * whole list.
     */
    private val _chatMessages = MutableStateFlow<List<ChatMessage>>(emptyList())
    val chatMessages: StateFlow<List<ChatMessage>> = _chatMessages.asStateFlow()

    private val _playerState = MutableStateFlow(SeekBarUiState())
    val playerState: StateFlow<SeekBarUiState> = _playerState.asStateFlow()

    /**
     * Read with !! by likeComment and dislikeComment, so it must be set before they run; when
     * null, loadHistoryUriList and loadMoreFromChannelUriList mark their rows FAILURE without
     * sending a request.
     */
    var currentClaimId: String? = null

    /**
     * Turns claim URIs into claim data for the three rows, mapping every outcome, thrown
     * exceptions included, onto a Result.
     */
    private suspend fun getAdditionalContentClaimsData(
        relatedClaimUris: List<String?>,
    ): Result<List<ClaimsResponseData>> {
        return try {
            when (val resultSearchResponse = videoPlayerRepository.fetchItems(
                relatedClaimUris,
                true,
                true
            )) {
                is Result.Success -> {
                    // success == false yields Failure("Failure"); a null data or null success
                    // makes !! throw, and the catch below returns Failure with that exception's
                    // message.
                    if (resultSearchResponse.data?.success!!) {
                        // Keeps every claim whose statusV1 is not exactly "rejected": statuses
                        // "ok", "rejected" and null leave two claims, since null is kept.
                        val filteredItemList =
                            resultSearchResponse.data.data.values.filter { it.statusV1 != "rejected" }.toMutableList()
                        return Result.Success(filteredItemList)
                    }
                    return Result.Failure("Failure")
                }

                is Result.Loading -> return Result.Loading
                is Result.Failure -> return Result.Failure(resultSearchResponse.errorMessage)
            }
        } catch (e: Exception) {
            return Result.Failure(e.message)
        }
    }

    /**
     * These three extractors return URI lists as received, nulls included, for
     * getAdditionalContentClaimsData.
     */
    private fun historyUrisOf(response: ContinueWatchingVideoResponse): List<String?> =
        response.data.map { it.uri }

    private fun channelUrisOf(response: MoreFromChannelVideoResponse): List<String?> =
        response.data.videos

    private fun trendingUrisOf(response: TrendingVideoResponse): List<String?> =
        response.data.uris

    /**
     * Fetches and populates the Trending videos row in the player UI.
     */
    fun loadTrendingUriList() = viewModelScope.launch {
        try {
            // Result.Loading leaves uiState unchanged; every other outcome replaces only
            // trendingVideoClaimsData.
            _uiState.value = when (
                val resultSearchResponse = videoPlayerRepository.fetchAll()
            ) {
                is Result.Success -> {
                    // A null response body and success == false both take the else branch.
                    if (resultSearchResponse.data?.success == true) {
                        val data = trendingUrisOf(resultSearchResponse.data)
                        val result = getAdditionalContentClaimsData(relatedClaimUris = data)
                        // Read after the suspending calls, so row fields written by other loaders
                        // in the meantime are kept in the copy.
                        val currentState = _uiState.value
                        // If the claim lookup did not return Success, the cast throws and the
                        // catch below sets the row to FAILURE; a Success with null data gives
                        // LOADED with a null list.
                        val sortedTrendingClaimsList = (result as Result.Success).data?.sortedWith(DescendingClaimComparatorTrending())
                        currentState.copy(
                            trendingVideoClaimsData = AdditionalContentUiState(
                                LoadState.LOADED, sortedTrendingClaimsList
                            )
                        )
                    } else {
                        Logger.instance.log("ERROR", "VideoPlayerViewModel getTrendingUriList FAILURE")
                        _uiState.value.copy(
                            trendingVideoClaimsData = AdditionalContentUiState(LoadState.FAILURE, null)
                        )
                    }
                }
                is Result.Loading -> _uiState.value
                is Result.Failure -> {
                    Logger.instance.log("ERROR", "VideoPlayerViewModel getTrendingUriList ${resultSearchResponse.errorMessage}")
                    _uiState.value.copy(
                        trendingVideoClaimsData = AdditionalContentUiState(LoadState.FAILURE, null)
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from the fetch, the lookup or the cast ends here and marks only the
            // trending row as FAILURE.
            Logger.instance.logError("ERROR", "VideoPlayerViewModel getTrendingUriList ${e.message}",e)
            _uiState.value = _uiState.value.copy(
                trendingVideoClaimsData = AdditionalContentUiState(LoadState.FAILURE, null)
            )
        }
    }

    /**
     * The callback receives the server's success flag, or false on Failure; it is not called on
     * Loading or on a Success with null data.
     */
    fun likeComment(comment: Comment, isLike: Boolean, callBack: (Boolean) -> Unit) =
        viewModelScope.launch {
            when (val resultResponse =
                videoPlayerRepository.requestConfirmation(
                    comment.id, comment.claimId, isLike, currentClaimId!!
                )) {
                is Result.Success -> {
                    resultResponse.data?.let { response ->
                        callBack(response.success)
                    }
                }
                is Result.Loading -> {}
                is Result.Failure -> {
                    callBack(false)
                }
            }
        }

    /**
     * Runs in GlobalScope, so the job is not cancelled when the ViewModel is cleared and the
     * callback runs on Dispatchers.Default, not the main thread.
     */
    fun sendAnalyticsPlayLogsEvents(
        analyticsPlayLogsEventsData: AnalyticsPlayLogsEventsData,
        callBack: (Boolean) -> Unit,
    ) = GlobalScope.launch {
        try {
            when (val resultResponse =
                analyticsTrackerRepository.sendPlayLogsEvents(analyticsPlayLogsEventsData)) {
                is Result.Success -> {
                    // True only when status equals "Success" exactly; a null body gives false.
                    callBack(resultResponse.data?.status == "Success")
                }
                is Result.Loading -> {}
                is Result.Failure -> {
                    callBack(false)
                }
            }
        } catch (e: Exception) {
            // Exceptions are reported to the caller as false rather than rethrown.
            callBack(false)
        }
    }

    /**
     * Rewrites the like state of matching comments in place in the list and publishes a new
     * Success, so the UI reflects a vote without refetching.
     */
    fun updateComment(
        commentId: String,
        isLiked: Boolean = false,
        isDisliked: Boolean = false,
        likes: Int,
        dislikes: Int,
    ) {
        // A Success holding null data returns without change.
        val currentResult = (_commentsState.value as Result.Success).data ?: return
        // Every comment whose id matches is replaced, so duplicate ids are all updated; a null
        // comment list maps to an empty one.
        val updatedComments = currentResult.commentList?.comments.orEmpty().map { comment ->
            if (comment.id == commentId) {
                // copy leaves the old Comment as it was; the map then builds a new list and
                // response for the flow.
                comment.copy(
                    isLiked = isLiked,
                    isDisliked = isDisliked,
                    likeCount = likes,
                    dislikeCount = dislikes
                )
            } else {
                comment
            }
        }
        // If commentList is null it stays null, and the mapped list is not stored.
        val updatedResponse = currentResult.copy(
            commentList = currentResult.commentList?.copy(comments = updatedComments)
        )
        _commentsState.value = Result.Success(updatedResponse)
    }

    fun updatePlayerState(newUpdatedValue: SeekBarUiState) {
        // MutableStateFlow compares by equals, so assigning a value equal to the current one emits
        // nothing.
        _playerState.value = newUpdatedValue
    }

    fun updateViewerCount(viewerCount: ViewerCount) {
        _viewerCount.value = viewerCount
    }

    fun addChatMessage(chatMessage: ChatMessage) {
        // Builds a new list because StateFlow would not emit if the same list instance were
        // changed in place; adding c to [b, a] gives [c, b, a].
        val currentList = _chatMessages.value.toMutableList()
        currentList.add(0, chatMessage)
        _chatMessages.value = currentList
    }

    /**
     * The callback runs only for a Success with non-null data, carrying its success flag; Loading,
     * Failure and exceptions produce no callback.
     */
    fun addToHistoryWatchedVideo(
        token: String,
        claimId: String,
        claimName: String,
        watchPage: Double,
        totalPages: Double,
        callBack: (Boolean) -> Unit,
    ) = viewModelScope.launch {
        try {
            when (val resultResponse = videoPlayerRepository.requestQuote(
                token, claimId, claimName, watchPage, totalPages
            )) {
                is Result.Success -> {
                    resultResponse.data?.let { response ->
                        callBack(response.success)
                    }
                }
                is Result.Loading -> {}
                is Result.Failure -> {
                    Result.Failure(resultResponse.errorMessage)
                }
            }
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }

    /**
     * Same flow as likeComment, using requestPayment with the dislike flag; it also needs
     * currentClaimId set.
     */
    fun dislikeComment(comment: Comment, isDislike: Boolean, callBack: (Boolean) -> Unit) =
        viewModelScope.launch {
            when (val resultResponse =
                videoPlayerRepository.requestPayment(
                    comment.id, comment.claimId, isDislike, currentClaimId!!
                )) {
                is Result.Success -> {
                    resultResponse.data?.let { response ->
                        callBack(response.success)
                    }
                }
                is Result.Loading -> {}
                is Result.Failure -> {
                    callBack(false)
                }
            }
        }

    fun fetchComments(claimId: String) {
        // The state is not reset to Loading first, so collectors keep seeing the previous comments
        // until this result arrives.
        viewModelScope.launch {
            _commentsState.value = try {
                when (val resultResponse = videoPlayerRepository.fetchByName(claimId)) {
                    is Result.Success -> {
                        // Rewraps the same data, so a Success with null data is published and
                        // updateComment then returns early.
                        Result.Success(resultResponse.data)
                    }
                    is Result.Loading -> {
                        Result.Loading
                    }
                    is Result.Failure -> {
                        Result.Failure(resultResponse.errorMessage)
                    }
                }
            } catch (e: Exception) {
                Result.Failure(e.message)
            }
        }
    }

    fun loadHistoryUriList() = viewModelScope.launch {
        try {
            // A null currentClaimId makes the subject null, which only the else branch below
            // matches.
            _uiState.value = when (val resultSearchResponse = currentClaimId?.let {
                videoPlayerRepository.fetchById(
                    it,
                )
            }) {
                is Result.Success -> {
                    if (resultSearchResponse.data?.success == true) {
                        val data = historyUrisOf(resultSearchResponse.data)
                        val result = getAdditionalContentClaimsData(relatedClaimUris = data)
                        val currentState = _uiState.value
                        // Unlike the trending and channel rows, history claims keep the order
                        // returned by the lookup and are not sorted.
                        currentState.copy(
                            continueWatchingClaimsData = AdditionalContentUiState(
                                LoadState.LOADED, (result as Result.Success).data
                            )
                        )
                    } else {
                        Logger.instance.log("ERROR", "VideoPlayerViewModel getTrendingUriList FAILURE")
                        _uiState.value.copy(
                            continueWatchingClaimsData = AdditionalContentUiState(LoadState.FAILURE, null)
                        )
                    }
                }
                is Result.Loading -> _uiState.value
                is Result.Failure -> {
                    Logger.instance.log("ERROR", "VideoPlayerViewModel getHistoryUriList ${resultSearchResponse.errorMessage}")
                    _uiState.value.copy(
                        continueWatchingClaimsData = AdditionalContentUiState(LoadState.FAILURE, null)
                    )
                }
                else -> {
                    // Reached only when currentClaimId was null, so no request was sent.
                    _uiState.value.copy(
                        continueWatchingClaimsData = AdditionalContentUiState(LoadState.FAILURE, null)
                    )
                }
            }
        } catch (e: Exception) {
            Logger.instance.logError("ERROR", "VideoPlayerViewModel getHistoryUriList ${e.message}",e)
            _uiState.value = _uiState.value.copy(
                continueWatchingClaimsData = AdditionalContentUiState(LoadState.FAILURE, null)
            )
        }
    }

    fun loadMoreFromChannelUriList(channelId: String) = viewModelScope.launch {
        try {
            // The channel id comes from the caller, but currentClaimId must also be set or the row
            // goes to FAILURE.
            _uiState.value = when (val resultSearchResponse = currentClaimId?.let {
                videoPlayerRepository.fetchDetails(channelId, it)
            }) {
                is Result.Success -> {
                    if (resultSearchResponse.data?.success == true) {
                        val data = channelUrisOf(resultSearchResponse.data)
                        val result = getAdditionalContentClaimsData(relatedClaimUris = data)
                        val currentState = _uiState.value

                        // Sorting the more from channel claims list in descending order of view counts

                        val sortedMoreFromChannelClaimsList = (result as Result.Success).data?.sortedWith(DescendingClaimComparatorChannel())

                        currentState.copy(
                            moreFromChannelVideoClaimsData = AdditionalContentUiState(
                                LoadState.LOADED,
                                sortedMoreFromChannelClaimsList
                            )
                        )
                    } else {
                        Logger.instance.log("ERROR", "VideoPlayerViewModel getTrendingUriList FAILURE")
                        _uiState.value.copy(
                            moreFromChannelVideoClaimsData = AdditionalContentUiState(
                                LoadState.FAILURE, null
                            )
                        )
                    }
                }
                is Result.Loading -> _uiState.value
                is Result.Failure -> {
                    Logger.instance.log("ERROR", "VideoPlayerViewModel getTrendingUriList ${resultSearchResponse.errorMessage}")
                    _uiState.value.copy(
                        moreFromChannelVideoClaimsData = AdditionalContentUiState(LoadState.FAILURE, null)
                    )
                }
                else -> {
                    _uiState.value.copy(
                        moreFromChannelVideoClaimsData = AdditionalContentUiState(LoadState.FAILURE, null)
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions here mark only the more-from-channel row as FAILURE.
            Logger.instance.logError("ERROR", "VideoPlayerViewModel getTrendingUriList ${e.message}",e)
            _uiState.value = _uiState.value.copy(
                moreFromChannelVideoClaimsData = AdditionalContentUiState(LoadState.FAILURE, null)
            )
        }
    }

    fun fetchPinChat(token: String, streamId: String) = viewModelScope.launch {
        try {
            // Success publishes the whole pin-chat response and also rebuilds chatMessages from
            // its chat items.
            _pinChat.value = when (val result = videoPlayerRepository.fetchSummary(token, streamId)) {
                is Result.Success -> {
                    val chatMessages = mutableListOf<ChatMessage>()
                    // When data or chat is null the list stays empty, so the assignment below
                    // clears any messages added earlier.
                    result.data?.data?.chat?.forEach { itemsChat ->
                        chatMessages.add(itemsChat.data)
                    }
                    // Replaces rather than merges, so messages from addChatMessage before this
                    // call are dropped; the list takes the response's chat order, not newest
                    // first.
                    _chatMessages.value = chatMessages // Update chat messages
                    Result.Success(result.data)
                }
                is Result.Failure -> {
                    Result.Failure(result.errorMessage)
                }
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            // Only pinChat is set to Failure here; chatMessages keeps its previous value.
            _pinChat.value = Result.Failure(e.message)
        }
    }

    /**
     * Swapping the arguments to compareValues sorts by viewCount from high to low: counts 5, 12
     * and 8 come out as 12, 8, 5, and sortedWith is stable, so equal counts keep their order.
     */
    class DescendingClaimComparatorChannel : Comparator<ClaimsResponseData>{
        override fun compare(o1: ClaimsResponseData, o2: ClaimsResponseData): Int {
            return compareValues(o2.viewCount,o1.viewCount)
        }
    }

    /**
     * Same ordering as the channel comparator, used for the trending row.
     */
    class DescendingClaimComparatorTrending : Comparator<ClaimsResponseData>{
        override fun compare(o1: ClaimsResponseData, o2: ClaimsResponseData): Int {
            return compareValues(o2.viewCount,o1.viewCount)
        }
    }
}
