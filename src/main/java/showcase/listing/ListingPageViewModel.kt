/*
 * Loads one listing page's rows and tracks follow actions on its creators, publishing everything
 * through a single state flow that starts as Loading. loadListingPageData fetches an element,
 * takes its claim ids, and picks one of three loaders by the element view; each loader maps a
 * repository result and its success flag onto a Result. The chosen list goes into a
 * ShowcasePageRowData as Success, or the page becomes Failure. Follow and unfollow report back
 * through a callback and, when the server confirms, update the creators in the current Success
 * state, so they need a page that has already loaded.
 */
package showcase.listing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sdk.util.Result
import app.sdk.util.ClaimType
import app.sdk.util.toEnumOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import response.ElementResponse
import model.CategoryResponseData
import model.ClaimsResponseData
import model.CreatorResponseData
import model.ShowcasePageRowData
import app.model.TemplateChildren
import showcase.repository.ListingPageRepository

/**
 * The repository defaults to a fresh ListingPageRepository, so a different one can be passed in
 * through the constructor.
 */
class ListingPageViewModel(
    private val repository: ListingPageRepository = ListingPageRepository()
) : ViewModel() {

    /**
     * Holds Loading until loadListingPageData assigns a Success or Failure; the update methods
     * below read it back and rewrite it.
     */
    private val mutablePageState = MutableStateFlow<Result<ShowcasePageRowData?>>(Result.Loading)
    val pageState = mutablePageState

    private fun updateCreatorFollowing(claimId: String, following: Boolean) {
        // The cast throws when the state is still Loading or Failure. A Success whose data is null
        // returns here without writing anything.
        val currentState = (mutablePageState.value as Result.Success).data ?: return
        val updatedCreators = currentState.creatorResponse?.map { creator ->
            if (creator.claimId == claimId) {
                // Changes the matching creator's followingInfo in place. The map puts the same
                // objects into a new list, which then goes into a copied row through the state
                // assignment below.
                creator.followingInfo?.setFollowing(following)
            }
            creator
        }
        mutablePageState.value =
            Result.Success(currentState.copy(creatorResponse = updatedCreators))
    }

    fun updateClaimTime(claimId: String, time: Long) {
        // Casts the same way as updateCreatorFollowing, but nothing catches the exception here, so
        // it reaches the caller. When the data is null, the state is rewritten as Success(null).
        val currentState = (mutablePageState.value as Result.Success).data
        val updatedCreators = currentState?.creatorResponse?.map { creator ->
            if (creator.claimId == claimId) {
                creator.subscriptionCount = time
            }
            creator
        }
        mutablePageState.value =
            Result.Success(currentState?.copy(creatorResponse = updatedCreators))
    }

    private fun extractIds(element: ElementResponse): List<String> {
        return element.data.claimIds
    }

    private suspend fun loadCategories(claimIds: List<String>): Result<List<CategoryResponseData>> {
        return try {
            // Both true flags go to the repository as given. Loading and Failure pass straight
            // through, and only a Success body is inspected.
            when (val repositoryResponse = repository.getCategories(claimIds, true, true)) {
                Result.Loading -> Result.Loading
                is Result.Failure -> Result.Failure(repositoryResponse.errorMessage)
                is Result.Success -> {
                    // The double-bang throws when the body or its flag is null. The catch below
                    // turns that into Failure carrying the exception's message.
                    if (repositoryResponse.data?.success!!) {
                        Result.Success(repositoryResponse.data.data.values.toList())
                    } else {
                        Result.Failure("Failure")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the repository call or the mapping ends up here, so this loader
            // always returns a Result and never throws.
            Result.Failure(e.message)
        }
    }

    private suspend fun loadCreators(claimIds: List<String>, authToken: String): Result<List<CreatorResponseData>> {
        return try {
            when (val repositoryResponse =
                repository.getCreators(claimIds, true, true, authToken = authToken)) {
                Result.Loading -> Result.Loading
                is Result.Failure -> Result.Failure(repositoryResponse.errorMessage)
                is Result.Success -> {
                    // Unlike the other two loaders, a null body or null flag counts as false here,
                    // so it gives Failure("Failure") and not an exception.
                    if (repositoryResponse.data?.success == true) {
                        Result.Success(repositoryResponse.data.data.values.toList())
                    } else {
                        Result.Failure("Failure")
                    }
                }
            }
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }

    private suspend fun loadVideos(claimIds: List<String>): Result<List<ClaimsResponseData>> {
        return try {
            when (val repositoryResponse = repository.getVideos(claimIds, true, true)) {
                Result.Loading -> Result.Loading
                is Result.Failure -> Result.Failure(repositoryResponse.errorMessage)
                is Result.Success -> {
                    if (repositoryResponse.data?.success!!) {
                        Result.Success(repositoryResponse.data.data.values.toList())
                    } else {
                        Result.Failure("Failure")
                    }
                }
            }
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }

    /**
     * Runs in viewModelScope and returns the launched Job. The outcome is visible only through
     * pageState.
     */
    fun loadListingPageData(templateChildren: TemplateChildren, token: String) = viewModelScope.launch {
        try {
            mutablePageState.value = when (val repositoryResponse =
                repository.getElements(elementId = templateChildren.elementId)) {
                Result.Loading -> Result.Loading
                is Result.Success -> {
                    // A null body or flag throws here and lands in the outer catch as Failure with
                    // the exception's message. A false flag gives Failure("Failure").
                    if (repositoryResponse.data?.success!!) {
                        // The element view decides which kind of rows the page shows
                        when (templateChildren.elementView.toEnumOrNull()) {
                            // This is the only branch that sends the token, because only
                            // loadCreators takes one.
                            ClaimType.STC -> {
                                // If the loader returns Loading or Failure, the cast throws a
                                // ClassCastException. It is caught below as Failure("Failure"),
                                // and the loader's own message is lost.
                                try {
                                    val creatorResult = loadCreators(
                                        extractIds(repositoryResponse.data),
                                        authToken = token
                                    ) as Result.Success<List<CreatorResponseData>>
                                    Result.Success(
                                        ShowcasePageRowData(
                                            templateChildren = templateChildren,
                                            creatorResponse = creatorResult.data
                                        )
                                    )
                                } catch (e: Exception) {
                                    Result.Failure("Failure")
                                }
                            }

                            // Fills only categoryResponse. The other row lists are left at
                            // whatever defaults ShowcasePageRowData gives them.
                            ClaimType.HC1 -> {
                                try {
                                    val categoryResult = loadCategories(
                                        extractIds(repositoryResponse.data)
                                    ) as Result.Success<List<CategoryResponseData>>
                                    Result.Success(
                                        ShowcasePageRowData(
                                            templateChildren = templateChildren,
                                            categoryResponse = categoryResult.data
                                        )
                                    )
                                } catch (e: Exception) {
                                    Result.Failure("Failure")
                                }
                            }

                            else -> {
                                // Any view that is not STC or HC1 takes this branch, including one
                                // that toEnumOrNull cannot map, which gives null. Claims are
                                // loaded as videos.
                                try {
                                    val claimsResult = loadVideos(
                                        extractIds(repositoryResponse.data)
                                    ) as Result.Success<List<ClaimsResponseData>>
                                    Result.Success(
                                        ShowcasePageRowData(
                                            templateChildren = templateChildren,
                                            claimsResponse = claimsResult.data
                                        )
                                    )
                                } catch (e: Exception) {
                                    Result.Failure("Failure")
                                }
                            }
                        }
                    } else {
                        Result.Failure("Failure")
                    }
                }

                is Result.Failure -> Result.Failure(repositoryResponse.errorMessage)
            }
        } catch (e: Exception) {
            // Catches exceptions from getElements and from the success-flag check, so the page
            // never stays Loading after a thrown error.
            mutablePageState.value = Result.Failure(e.message)
        }
    }

    fun followCreator(claimId: String, token: String, callback: (Boolean?) -> Unit) =
        viewModelScope.launch {
            try {
                when (val repositoryResponse =
                    repository.followCreator(channelClaimId = claimId, authToken = token)) {
                    // The callback's null means a pending result. Its false covers Failure, a null
                    // body and any exception.
                    Result.Loading -> {
                        callback(null)
                    }

                    is Result.Success -> {
                        // The caller gets the server's success flag, or false when the body is
                        // null. The local follow state is set to true only when the flag is true.
                        repositoryResponse.data?.let { callback(it.success) } ?: callback(false)
                        // The check is repeated because the callback line above does not change
                        // any state.
                        if (repositoryResponse.data?.success == true) {
                            updateCreatorFollowing(claimId, following = true)
                        }
                    }

                    is Result.Failure -> {
                        callback(false)
                    }
                }
            } catch (e: Exception) {
                // An exception thrown by updateCreatorFollowing is also caught here, after the
                // callback has already run once with the server's flag.
                callback(false)
            }
        }

    fun unfollowCreator(claimId: String, token: String, callback: (Boolean?) -> Unit) =
        viewModelScope.launch {
            try {
                when (val repositoryResponse =
                    repository.unfollowCreator(
                        channelClaimId = claimId,
                        authToken = token
                    )) {
                    // Same contract as followCreator: null while loading, the server's flag on
                    // Success, and false on Failure or an exception.
                    Result.Loading -> {
                        callback(null)
                    }

                    is Result.Success -> {
                        // The caller gets the server's success flag, or false when the body is
                        // null. The local state is set to not following only when the flag is true.
                        repositoryResponse.data?.let { callback(it.success) } ?: callback(false)
                        if (repositoryResponse.data?.success == true) {
                            // Runs only on a confirmed true flag, so a rejected unfollow leaves
                            // the creator's local following state as it was.
                            updateCreatorFollowing(claimId, following = false)
                        }
                    }

                    is Result.Failure -> {
                        // The repository's error message is dropped. The caller sees only false.
                        callback(false)
                    }
                }
            } catch (e: Exception) {
                callback(false)
            }
        }
}
