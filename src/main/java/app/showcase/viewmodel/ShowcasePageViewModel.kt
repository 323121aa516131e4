/*
 * Builds the showcase page state from the repository and tracks follow actions on creators shown
 * in it. getShowcasePageOpenData fetches the page layout, and getClaimsData walks every non-null
 * child and template child. For each, it pulls uris out with extractUris and fetches claims by row
 * kind, collecting rows in pageSections before the finished page goes to showcasePageState.
 * followCreator and unFollowCreator call the repository and, when the response body reports
 * success, flip the following flag of matching creators in the loaded page through
 * updateClaimState. Separate flows hold the bottom sheet content, a channel follow lookup and one
 * claim for the video player, each written by its own method inside viewModelScope.
 */
package app.showcase.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livestream.BottomSheetContent
import app.model.Children
import app.model.ClaimsResponseData
import app.model.CreatorResponse
import app.model.ShowcasePageData
import app.model.ShowcasePageResponse
import app.model.ShowcasePageRowData
import app.model.TemplateChildren
import app.sdk.util.ClaimType
import app.sdk.util.Result as Response
import app.sdk.util.toEnumOrNull
import app.showcase.repository.ShowcasePageRepository
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The repository defaults to a fresh ShowcasePageRepository. The unchecked-cast suppression covers
 * the cast to Response.Success<ShowcasePageData> in updateClaimState, whose type argument cannot
 * be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
class ShowcasePageViewModel(private val showcasePageRepository: ShowcasePageRepository = ShowcasePageRepository()) :
    ViewModel() {

    /**
     * Rows gathered by one getClaimsData run, in child then template-child order. Each fetch
     * helper appends at most one row, and getClaimsData clears the list before every build.
     */
    private val pageSections: MutableList<ShowcasePageRowData> = mutableListOf()
    /**
     * Starts as Loading so collectors show a loading state before the first fetch. It is later
     * replaced by the load result and rewritten by updateClaimState after a follow change.
     */
    private val showcasePageState = MutableStateFlow<Response<ShowcasePageData>>(Response.Loading)
    /**
     * Read-only only by its declared type: the getter hands back the same flow object.
     */
    val showcasePageFlow: StateFlow<Response<ShowcasePageData>>
        get() = showcasePageState

    /**
     * Written by setFollowStatus and its aliases. null means no bottom sheet content.
     */
    private val followStatusState = MutableStateFlow<BottomSheetContent?>(null)
    /**
     * The same flow object as followStatusState, typed as mutable.
     */
    val followStatus: MutableStateFlow<BottomSheetContent?> = followStatusState

    private val channelFollowState =
        MutableStateFlow<Response<CreatorResponse>>(Response.Loading)
    /**
     * asStateFlow wraps the flow, so holders of channelFollowStatusFlow can read it but not write
     * it.
     */
    val channelFollowStatusFlow = channelFollowState.asStateFlow()

    private val creatorClaimsState =
        MutableStateFlow<Response<ClaimsResponseData?>>(Response.Loading)
    /**
     * Written only by getClaimsDataForVideoPlayer, and starts as Loading.
     */
    val creatorClaimsFlow = creatorClaimsState

    // Marks the creator with the given claim id as followed or unfollowed in the loaded page data.
    private fun updateClaimState(claimId: String, isFollowing: Boolean) {
        // If the page has not loaded (Loading or Failure), there is nothing to update.
        val showcasePageData =
            (showcasePageState.value as? Response.Success<ShowcasePageData>)?.data
        // Inside a row, only the first creator whose claimId matches is changed. A creator that
        // appears in two rows is changed in both.
        showcasePageData?.let { pageData ->
            val updatedPageData = pageData.showcasePageData.map { data ->
                data.creatorResponse?.firstOrNull { it.claimId == claimId }.also { res ->
                    res?.followingInfo?.setFollowing(isFollowing)
                }
                // The map returns each row object unchanged: setFollowing has already altered
                // followingInfo in place on the shared creator object, so the new list holds the
                // same rows.
                data
            }

            // Publishes a new Success around a copy of the page that carries the rebuilt list.
            showcasePageState.value = Response.Success(pageData.copy(showcasePageData = updatedPageData))

        }
    }

    // HC1 rows hold objects carrying a "uri" entry; other rows hold plain uri strings.
    private fun extractUris(templateChildren: TemplateChildren): MutableList<String> {
        // claimType can be null; any value other than HC1, null included, takes the plain-string
        // branch.
        val claimType = templateChildren.elementView.toEnumOrNull()
        val uriList = mutableListOf<String>()

        if (claimType == ClaimType.HC1) {
            templateChildren.elementChildren.forEach { item ->
                val uri = (item as LinkedTreeMap<*, *>).get("uri")
                uriList.add("$uri")
            }
        } else {
            templateChildren.elementChildren.forEach { item ->
                (item as? String)?.let { uriList.add(it) }
            }
        }

        return uriList
    }

    /**
     * Handles HC1 rows: it fetches category claims for the uris and appends one row whose
     * categoryResponse holds them in template order. Nothing is fetched or added when uris is
     * empty.
     */
    private suspend fun getCategoryClaimsData(
        children: Children,
        templateChildren: TemplateChildren,
        uris: MutableList<String>
    ) {
        try {
            if (uris.isNotEmpty()) {
                when (val response = showcasePageRepository.getCategoryClaims(uris, true, true)) {
                    Response.Loading -> Unit
                    is Response.Success -> {
                        response.data?.let { claimsResponse ->
                            if (claimsResponse.success) {
                                // Sorting by position in uris keeps the template order. For uris
                                // [b, a] and a response keyed a, b, the result is b then a. A key
                                // missing from uris has index -1 and sorts first. associate keeps
                                // that insertion order.
                                val orderedData = claimsResponse.data
                                    .entries
                                    .sortedBy { uris.indexOf(it.key) }
                                    .associate { it.key to it.value }

                                // A Failure response, or a body whose success is false, adds no
                                // row, so that section is left out of the page.
                                pageSections.add(
                                    ShowcasePageRowData(
                                        children = children,
                                        templateChildren = templateChildren,
                                        categoryResponse = orderedData.values.toList()
                                    )
                                )
                            }
                        }
                    }

                    is Response.Failure -> {

                    }
                }
            }
            // Empties the list the caller passed in once the fetch is done. The other two fetch
            // helpers leave their list as is.
            uris.clear()
        } catch (e: Exception) {
            // This Failure holds only briefly, because getShowcasePageOpenData assigns
            // getClaimsData's return value once the whole loop ends.
            showcasePageState.value = Response.Failure(e.message)
        }
    }

    /**
     * Handles STC rows. It works like getCategoryClaimsData, but it passes the session token and
     * fills creatorResponse, the list that updateClaimState later searches by claimId.
     */
    private suspend fun getCreatorClaimsData(
        children: Children,
        templateChildren: TemplateChildren,
        uris: MutableList<String>,
        token: String
    ) {
        try {
            if (uris.isNotEmpty()) {
                when (val response =
                    showcasePageRepository.getCreatorClaims(uris, true, true, token = token)) {
                    Response.Loading -> Unit
                    is Response.Success -> {
                        response.data?.let { claimsResponse ->
                            if (claimsResponse.success) {
                                // The same ordering by position in uris as in
                                // getCategoryClaimsData.
                                val orderedData = claimsResponse.data
                                    .entries
                                    .sortedBy { uris.indexOf(it.key) }
                                    .associate { it.key to it.value }
                                pageSections.add(
                                    ShowcasePageRowData(
                                        children = children,
                                        templateChildren = templateChildren,
                                        creatorResponse = orderedData.values.toList()
                                    )
                                )
                            }
                        }
                    }

                    is Response.Failure -> {

                    }
                }
            }
        } catch (e: Exception) {
            showcasePageState.value = Response.Failure(e.message)
        }
    }

    /**
     * Handles every other row kind, null included, and fills claimsResponse.
     */
    private suspend fun getOtherClaimsData(
        children: Children,
        templateChildren: TemplateChildren,
        uris: MutableList<String>
    ) {
        try {
            if (uris.isNotEmpty()) {
                when (val response = showcasePageRepository.getOtherClaims(uris, true, true)) {
                    Response.Loading -> Unit
                    is Response.Success -> {
                        response.data?.let { claimsResponse ->
                            if (claimsResponse.success) {
                                val orderedData = claimsResponse.data
                                    .entries
                                    .sortedBy { uris.indexOf(it.key) }
                                    .associate { it.key to it.value }
                                pageSections.add(
                                    ShowcasePageRowData(
                                        children = children,
                                        templateChildren = templateChildren,
                                        claimsResponse = orderedData.values.filter { resData -> resData.statusV1 != "rejected" }.toList()
                                    )
                                )
                            }
                        }
                    }

                    is Response.Failure -> {

                    }
                }
            }
        } catch (e: Exception) {
            showcasePageState.value = Response.Failure(e.message)
        }
    }

    /**
     * Runs the row fetches one after another, so rows appear in layout order. It returns the
     * finished page, or Failure("No Data") when no row was added.
     */
    private suspend fun getClaimsData(
        showcasePageResponse: ShowcasePageResponse,
        token: String
    ): Response<ShowcasePageData> {
        val childrenList = showcasePageResponse.data.childrenList
        // Removes rows from any earlier load before this build starts.
        pageSections.clear()
        childrenList.filterNotNull().forEach { children ->
            children.templateChildren.filterNotNull().forEach { templateChildren ->
                val uris = extractUris(templateChildren)
                // Parsed a second time here; extractUris parsed the same value for its own branch.
                val claimType = templateChildren.elementView.toEnumOrNull()

                when (claimType) {
                    ClaimType.STC -> getCreatorClaimsData(
                        children,
                        templateChildren,
                        uris,
                        token
                    )

                    ClaimType.HC1 -> getCategoryClaimsData(children, templateChildren, uris)
                    // HB3 rows carry no fetched claims: the row holds only the layout objects, and
                    // the extracted uris go unused.
                    ClaimType.HB3 -> {
                        pageSections.add(
                            ShowcasePageRowData(
                                children = children,
                                templateChildren = templateChildren
                            )
                        )
                    }

                    else -> getOtherClaimsData(children, templateChildren, uris)
                }
            }
        }

        // If the layout has no children, or every row fetch adds nothing, the result is
        // Failure("No Data").
        return if (pageSections.isNotEmpty()) {
            Response.Success(
                ShowcasePageData(
                    childrenList = showcasePageResponse.data.childrenList.toList(),
                    showcasePageData = pageSections.toList()
                )
            )
        } else {
            // This Failure comes from getClaimsData's row check, not from the network call.
            Response.Failure("No Data")
        }
    }

    /**
     * Loads the page layout and then its rows with the given token. The returned Job lets a caller
     * cancel or wait for the load.
     */
    fun getShowcasePageOpenData(token: String): Job {
        return viewModelScope.launch {
            try {
                when (val response = showcasePageRepository.getShowcasePage()) {
                    Response.Loading -> {
                        showcasePageState.value = Response.Loading
                    }

                    is Response.Success -> {
                        val showcasePageResponse = response.data
                        // A null body and a body whose success is false both end as
                        // Failure("Failure").
                        if (showcasePageResponse != null && showcasePageResponse.success) {
                            showcasePageState.value = getClaimsData(showcasePageResponse, token)
                        } else {
                            showcasePageState.value = Response.Failure("Failure")
                        }
                    }

                    is Response.Failure -> {
                        showcasePageState.value = Response.Failure(response.errorMessage)
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions from the layout fetch and from every row step, including a
                // failed cast in extractUris.
                showcasePageState.value = Response.Failure(e.message)
            }
        }
    }

    /**
     * The callback gets null for a Loading result, the body's success value on Success (which can
     * itself be null), and false for a missing body, a Failure or an exception.
     */
    fun unFollowCreator(
        claimId: String,
        token: String,
        callback: (isSuccess: Boolean?) -> Unit
    ): Job {
        return viewModelScope.launch {
            try {
                when (val response = showcasePageRepository.unfollowCreator(claimId, token)) {
                    Response.Loading -> {
                        callback(null)
                    }

                    is Response.Success -> {
                        // The local follow flag is updated only when the response body reports
                        // success.
                        response.data?.let { unFollowResponse ->
                            if (unFollowResponse.success == true) updateClaimState(claimId, false)
                            // Reports the body's success value even when it is false or null, in
                            // which case the local page is left as it was.
                            callback(unFollowResponse.success)
                        } ?: callback(false)
                    }

                    is Response.Failure -> {
                        callback(false)
                    }
                }
            } catch (e: Exception) {
                callback(false)
            }
        }
    }

    /**
     * Each call replaces the sheet content. Passing null clears it.
     */
    fun setFollowStatus(content: BottomSheetContent?) {
        followStatusState.value = content
    }

    /** The names the showcase screens open the bottom sheet by; each sets the sheet's content. */
    fun openBottomSheet(content: BottomSheetContent?) = setFollowStatus(content)

    /**
     * Another alias of setFollowStatus.
     */
    fun showBottomSheet(content: BottomSheetContent?) = setFollowStatus(content)

    /**
     * Another alias of setFollowStatus.
     */
    fun setFollowStatusOpen(content: BottomSheetContent?) = setFollowStatus(content)

    /** The bottom sheet's content, as MainFragment reads it: the followStatus flow. */
    val bottomSheetContent: StateFlow<BottomSheetContent?>
        get() = followStatus

    /** A creator's follow status, as the player's channel row reads it. */
    val creatorResponse: StateFlow<Response<CreatorResponse>>
        get() = channelFollowStatusFlow

    /**
     * The session token MainFragment hands over once the SDK is set up; setting it loads the page
     * with that token.
     */
    var token: String? = null
        set(value) {
            // Every non-null assignment starts a new page load, even if the value has not changed.
            // Assigning null stores it and loads nothing.
            field = value
            value?.let { getShowcasePageOpenData(it) }
        }

    /** The follow button's names for followCreator and unFollowCreator. */
    fun follow(claimId: String, token: String, callback: (isSuccess: Boolean?) -> Unit): Job =
        followCreator(claimId, token, callback)

    /**
     * Delegates straight to unFollowCreator.
     */
    fun unfollow(claimId: String, token: String, callback: (isSuccess: Boolean?) -> Unit): Job =
        unFollowCreator(claimId, token, callback)

    /**
     * Mirrors unFollowCreator and reports to the callback in the same way, but on success it marks
     * the creator as followed.
     */
    fun followCreator(
        claimId: String,
        token: String,
        callback: (isSuccess: Boolean?) -> Unit
    ): Job {
        return viewModelScope.launch {
            try {
                when (val response = showcasePageRepository.followCreator(claimId, token)) {
                    Response.Loading -> {
                        callback(null)
                    }

                    is Response.Success -> {
                        // Same as in unFollowCreator: the local flag is set to following only
                        // when the body reports success.
                        response.data?.let { followResponse ->
                            if (followResponse.success == true) updateClaimState(claimId, true)
                            callback(followResponse.success)
                        } ?: callback(false)
                    }

                    is Response.Failure -> {
                        callback(false)
                    }
                }
            } catch (e: Exception) {
                callback(false)
            }
        }
    }

    /**
     * Looks up one claim by sending "#" plus claimId as the only uri. It publishes the first claim
     * whose statusV1 is not "rejected", or a Success holding null when none is left.
     */
    fun getClaimsDataForVideoPlayer(claimId: String): Job {
        return viewModelScope.launch {
            try {
                when (val response =
                    showcasePageRepository.getOtherClaims(mutableListOf("#$claimId"), true, true)) {
                    Response.Loading -> {
                        creatorClaimsState.value = Response.Loading
                    }

                    is Response.Success -> {
                        val claimsResponse = response.data
                        if (claimsResponse != null && claimsResponse.success) {
                            creatorClaimsState.value =
                                Response.Success(claimsResponse.data.values.filter { resData -> resData.statusV1 != "rejected" }.firstOrNull())
                        } else {
                            creatorClaimsState.value = Response.Failure("Failure")
                        }
                    }

                    is Response.Failure -> {
                        creatorClaimsState.value = Response.Failure(response.errorMessage)
                    }
                }
            } catch (e: Exception) {
                creatorClaimsState.value = Response.Failure(e.message)
            }
        }
    }

    /**
     * Fetches creator claims for the given urls with the token and publishes the response body as
     * it came, without checking its success field.
     */
    fun getIsChannelFollow(urls: List<String>, token: String): Job {
        return viewModelScope.launch {
            try {
                when (val response = showcasePageRepository.getCreatorClaims(urls, true, true, token = token)) {
                    Response.Loading -> {
                        channelFollowState.value = Response.Loading
                    }

                    is Response.Success -> {
                        // Publishes the body whatever its success field says, and a missing body
                        // is published as well.
                        channelFollowState.value = Response.Success(response.data)
                    }

                    is Response.Failure -> {
                        channelFollowState.value = Response.Failure(response.errorMessage)
                    }
                }
            } catch (e: Exception) {
                // Exceptions land in channelFollowState only; the page state is not touched.
                channelFollowState.value = Response.Failure(e.message)
            }

        }
    }

}
