/*
 * Renders one lazy-list item by casting it to CrownResponseItem and picking a card composable from
 * the cardType string in its policy card details. Banner and thumbnail cards get the activity's
 * dataStore and a refresh handler built from the eye-bud callback, hover state and connection
 * state. Polls and quiz cards get a handler built only from the activity and hover state.
 */
package app.economy.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.account.CrownResponseItem
import app.account.PolicyCardDetails
import com.galsavik.appEconomySP.activities.CrownsActivity
import com.galsavik.appEconomySP.activities.CrownsCardRefreshHandler
import com.galsavik.appEconomySP.activities.CrownsThumbnailRefreshHandler
import com.galsavik.appEconomySP.activities.PollsRefreshHandler
import com.galsavik.appEconomySP.activities.QuizRefreshHandler
import aesp.cardTypeBanner
import aesp.cardTypePolls
import aesp.cardTypeQuiz
import aesp.cardTypeThumbnail

/**
 * One instance holds the state shared by every row, and a lazy list calls invoke once per visible
 * index.
 */
class CardTypeItemContent(
    val cardTypeItems: List<*>,
    val activity: CrownsActivity,
    val category: String,
    val cartButtonHovered: MutableState<Boolean>,
    val onEyeBudClicked: (Int, Boolean) -> Unit,
    val isConnected: MutableState<Int>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // An element that is not a CrownResponseItem throws a ClassCastException here, and an
        // index outside the list throws before the cast.
        val cardTypeItem = cardTypeItems[index] as CrownResponseItem
        val policyCard: PolicyCardDetails? = cardTypeItem.policyCardDetails
        // Missing policy card details give a null cardType, which matches no branch, so the item
        // renders nothing, as does any unknown type string.
        val cardType: String? = policyCard?.cardType
        if ((cardType == "CARD_TYPE_BANNER")) {
            // A fresh handler is constructed on every recomposition because it is built inline and
            // not remembered.
            cardTypeBanner(
                activity,
                category,
                cardTypeItem,
                activity.dataStore,
                CrownsCardRefreshHandler(
                    activity,
                    onEyeBudClicked,
                    cartButtonHovered,
                    isConnected
                )
            )
        } else if ((cardType == "CARD_TYPE_THUMBNAIL")) {
            cardTypeThumbnail(
                activity,
                category,
                cardTypeItem,
                activity.dataStore,
                CrownsThumbnailRefreshHandler(
                    activity,
                    onEyeBudClicked,
                    cartButtonHovered,
                    isConnected
                )
            )
        } else if ((cardType == "CARD_TYPE_POLLS")) {
            // The polls and quiz handlers never see onEyeBudClicked or isConnected.
            cardTypePolls(
                activity,
                category,
                cardTypeItem,
                PollsRefreshHandler(activity, cartButtonHovered)
            )
        } else if ((cardType == "CARD_TYPE_QUIZ")) {
            cardTypeQuiz(
                activity,
                category,
                cardTypeItem,
                QuizRefreshHandler(activity, cartButtonHovered)
            )
        }
    }
}
