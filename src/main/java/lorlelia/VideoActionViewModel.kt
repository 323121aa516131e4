/*
 * Keeps a session token and uses it for a video's like, view-count, watch-later and report calls,
 * each sent through the repository. getToken builds the token request from the identifiers in
 * claim, and on success stores the token both in the token property and in preferences. Results
 * come back in three ways: likeState carries the latest like check, state carries status, reported
 * and watchLater, and the other calls report through a callback. Most calls read token with !!, so
 * getToken (or initialize) must succeed first. Each launched call runs in viewModelScope and ends
 * when the ViewModel is cleared.
 */
package lorlelia

import app.analytics2.EventSink
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.livestream.CheckLikeResponse
import repository.VideoActionsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import app.sdk.util.PreferencesStore
import app.sdk.util.Result

class VideoActionViewModel(
    private val lorleLiaRepository: VideoActionsRepository = VideoActionsRepository(),
) : ViewModel() {

    private val _state = MutableStateFlow(LorleLiaState())
    /**
     * This is the same flow object as _state, so a write through either name changes what
     * collectors see.
     */
    val state: MutableStateFlow<LorleLiaState> = _state

    // Separate state for like status
    private val _likeState = MutableStateFlow<Result<CheckLikeResponse>>(Result.Loading)
    /**
     * Starts as Loading, so observers see Loading until checkVideoLike first sets a value.
     */
    val likeState: MutableStateFlow<Result<CheckLikeResponse>> = _likeState

    /**
     * Holds null until getToken succeeds; every call below that uses token!! throws until then.
     */
    var token: String? = null
    /**
     * Must be set before getToken, which reads its app, device, version and user identifiers.
     */
    var claim: EventSink? = null

    /**
     * Returns the token as well as storing it, so a caller can tell success from failure without
     * reading the token field.
     */
    suspend fun getToken(applicationContext: Context): Result<String> {
        return try {
            // The local claim shadows the property; when the property is null no request is made
            // and the result is Failure.
            val claim = this.claim ?: return Result.Failure("Failure")
            when (val tokenRes = lorleLiaRepository.fetchToken(
                claim.appId, claim.deviceId,
                claim.appVersion, claim.userId
            )) {
                is Result.Failure -> {
                    Result.Failure(tokenRes.errorMessage)
                }

                Result.Loading -> {
                    Result.Loading
                }

                is Result.Success -> {
                    // The token is accepted only if data is present and isValid() returns true;
                    // with null data the comparison gives false, so the branch returns Failure.
                    if (tokenRes.data?.isValid() == true) {
                        // orEmpty means a valid response with a null token is stored and returned
                        // as an empty string.
                        token = tokenRes.data.token.orEmpty()
                        PreferencesStore.putString(
                            applicationContext,
                            "JioStreamMiniSDKToken",
                            tokenRes.data.token.orEmpty(),
                        )
                        Result.Success(tokenRes.data.token.orEmpty())
                    } else {
                        Result.Failure("Failure")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including one thrown while saving to preferences, becomes Failure
            // with the exception's message, which may be null.
            Result.Failure(e.message)
        }
    }

    /**
     * Unlike the other calls, this one takes the token as a parameter and does not read the token
     * property.
     */
    fun registerViewCount(
        claimId: String,
        token: String,
        callback: (Boolean?) -> Unit
    ) = viewModelScope.launch {
        try {
            when (val result = lorleLiaRepository.registerViewCount(claimId, token)) {
                is Result.Success -> {
                    // The callback gets the response's success flag; a success that carries no
                    // data is reported as false.
                    result.data?.let { callback(it.success) } ?: callback(false)
                }

                is Result.Failure ->{
                    callback(false)
                }
                is Result.Loading -> {
                   // Null tells the caller the result is still pending, as distinct from true or
                   // false.
                   callback(null)
                }
            }
        } catch (e: Exception) {
            callback(false)
        }
    }

    /**
     * On success the like status is read again through checkVideoLike, so likeState shows the
     * server's view and not the requested isLiked value.
     */
    fun likeVideo(
        claimId: String,
        claimName: String,
        isLiked: Boolean
    ) = viewModelScope.launch {
        try {
            // If token is still null, !! throws here and the catch block handles it.
            when (val likeRes = lorleLiaRepository.likeVideo(claimId, claimName, isLiked, token!!)) {
                is Result.Failure -> {
                    Result.Failure(likeRes.errorMessage)
                }

                Result.Loading -> {
                }

                is Result.Success -> {
                    checkVideoLike(claimId)
                }
            }
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }

    fun checkVideoLike(claimId: String) = viewModelScope.launch {
        try {
            // The when is the value assigned, so each branch sets likeState exactly once.
            _likeState.value = when (val likeRes = lorleLiaRepository.checkLike(claimId, token!!)) {
                is Result.Failure -> {
                    Result.Failure(likeRes.errorMessage)
                }

                Result.Loading -> {
                    Result.Loading
                }

                is Result.Success -> {
                    // Store the full response data
                    Result.Success(likeRes.data)
                }
            }
        } catch (e: Exception) {
            // A null token, or any other exception, ends in Failure in likeState.
            _likeState.value = Result.Failure(e.message)
        }
    }

    /**
     * Replaces the whole state; fields that are not in the given object are not kept.
     */
    fun setState(lorleLiaState: LorleLiaState) {
        _state.value = lorleLiaState
    }

    fun addToWatchLaterContent(
        name: String,
        claimId: String,
        claimName: String,
        callback: (Boolean?) -> Unit,
    ) = viewModelScope.launch {
        try {
            when (val result =
                lorleLiaRepository.addToWatchLater(name, claimId, claimName, token!!)) {
                is Result.Success -> {
                    // Same mapping as registerViewCount: true or false from success, false with no
                    // data, null on Loading.
                    result.data?.let { callback(it.success) } ?: callback(false)
                }

                is Result.Failure -> callback(false)
                Result.Loading -> callback(null)
            }
        } catch (e: Exception) {
            callback(false)
        }
    }

    fun reportContent(
        reportType: String,
        reportEntity: String,
        claimId: String,
    ) = viewModelScope.launch {
        try {
            when (val result =
                lorleLiaRepository.reportContent(reportType, reportEntity, claimId, token!!)) {
                is Result.Success -> {
                    // Success with data sets status LOADED and reported true only when the
                    // response's success flag is true; every other outcome except Loading sets
                    // FAILURE and reported false.
                    result.data?.let {
                        if (it.success) {
                            state.value = state.value.copy(
                                status = LoadingStatus.LOADED,
                                reported = true
                            )
                        } else {
                            state.value = state.value.copy(
                                status = LoadingStatus.FAILURE,
                                reported = false
                            )
                        }
                    } ?: run {
                        state.value = state.value.copy(
                            status = LoadingStatus.FAILURE,
                            reported = false
                        )
                    }
                }

                is Result.Failure -> {
                    state.value = state.value.copy(
                        status = LoadingStatus.FAILURE,
                        reported = false
                    )
                }

                Result.Loading -> {
                    // Loading changes only status, so reported keeps its earlier value.
                    state.value = state.value.copy(
                        status = LoadingStatus.LOADING
                    )
                }
            }
        } catch (e: Exception) {
            state.value = state.value.copy(
                status = LoadingStatus.FAILURE,
                reported = false
            )
        }
    }

    fun removeFromWatchLaterContent(
        name: String,
        claimId: String,
        callback: (Boolean?) -> Unit,
    ) = viewModelScope.launch {
        try {
            when (val result =
                lorleLiaRepository.removeFromWatchLater(name, claimId, token!!)) {
                is Result.Success -> {
                    // Here the callback carries the removal's own success flag, so true means the
                    // item was removed, not that it is in the list.
                    result.data?.let { callback(it.success) }
                        ?: callback(false)
                }

                is Result.Failure -> {
                    callback(false)
                }

                Result.Loading -> callback(null)
            }
        } catch (e: Exception) {
            callback(false)
        }
    }

    fun getWatchLaterStatus(claimId: String) = viewModelScope.launch {
        try {
            when (val result =
                lorleLiaRepository.getWatchLaterStatus(claimId, token!!)) {
                is Result.Success -> {
                    // Only the inner data object is checked; when it is null, status becomes
                    // FAILURE and watchLater keeps its previous value.
                    val data = result.data?.data
                    data ?: run {
                        state.value = state.value.copy(status = LoadingStatus.FAILURE)
                        // Leaves the coroutine, so the LOADED update below runs only when data is
                        // present.
                        return@launch
                    }
                    // watchLater takes the inner status as is, so it can become null if the
                    // response leaves that field out.
                    _state.value = _state.value.copy(
                        status = LoadingStatus.LOADED,
                        watchLater = result.data?.data?.status,
                    )
                }

                is Result.Failure -> {
                    _state.value = _state.value.copy(status = LoadingStatus.FAILURE)
                }

                Result.Loading -> {
                    _state.value = _state.value.copy(status = LoadingStatus.LOADING)
                }
            }
        } catch (e: Exception) {
            _state.value = _state.value.copy(status = LoadingStatus.FAILURE)
        }
    }

    // The showcase's names for the calls above.
    suspend fun initialize(applicationContext: Context) = getToken(applicationContext)

    /**
     * Each alias passes its arguments unchanged, so it behaves and fails in the same way as the
     * method it calls.
     */
    fun fetchPlaylistStatus(claimId: String) = getWatchLaterStatus(claimId)

    fun addToPlaylist(name: String, claimId: String, claimName: String, callback: (Boolean?) -> Unit) =
        addToWatchLaterContent(name, claimId, claimName, callback)

    fun removeFromPlaylist(name: String, claimId: String, callback: (Boolean?) -> Unit) =
        removeFromWatchLaterContent(name, claimId, callback)
}
