package app.economy.ui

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
 * Lazy-list item content that picks a card renderer from each CrownResponseItem's
 * policyCardDetails.cardType.
 */
class CardTypeItemContent(
    val cardTypeItems: List<*>,
    val activity: CrownsActivity,
    val category: String,
    val cartButtonHovered: f1.q1_2<*>,
    val onEyeBudClicked: kotlin.jvm.functions.Function2<*, *, *>,
    val isConnected: f1.q1_2<*>
) : kotlin.jvm.functions.Function4<r0.b_2, Int, f1.m_2, Int, Unit> {

    override fun invoke(
        itemScope: r0.b_2,
        index: Int,
        composer: f1.m_2,
        changed: Int
    ) {
        // Two slots: itemScope at bits 1-3 and index at bits 4-6. 731 keeps bit 0 plus bits 1, 3,
        // 4, 6, 7 and 9, and 146 = 2+16+128 is the all-same reading.
        var dirty = changed
        if ((changed and 14) == 0) {
            dirty = (if (composer.T(itemScope)) 4 else 2) or changed
        }
        if ((changed and 112) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        if ((dirty and 731) != 146 || !composer.k()) {
            if (f1.p_2.I())
                f1.p_2.U(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
                )
            // Throws ClassCastException if the item is not a CrownResponseItem, and
            // IndexOutOfBoundsException for an index outside cardTypeItems.
            val cardTypeItem = cardTypeItems[index] as CrownResponseItem
            val policyCard: PolicyCardDetails? = cardTypeItem.policyCardDetails
            // A null policyCardDetails or cardType, or an unlisted value, falls through to the
            // last branch and draws nothing.
            val cardType: String? = policyCard?.cardType
            if ((cardType == "CARD_TYPE_BANNER")) {
                composer.A(-1101082407)
                // Banner and thumbnail also receive the data store and onEyeBudClicked; polls and
                // quiz get only the activity and cartButtonHovered.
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
                    ),
                    composer,
                    520
                )
                composer.S()
            } else if ((cardType == "CARD_TYPE_THUMBNAIL")) {
                composer.A(-1101081462)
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
                    ),
                    composer,
                    520
                )
                composer.S()
            } else if ((cardType == "CARD_TYPE_POLLS")) {
                composer.A(-1101082843)
                cardTypePolls(
                    activity,
                    category,
                    cardTypeItem,
                    PollsRefreshHandler(activity, cartButtonHovered),
                    composer,
                    520
                )
                composer.S()
            } else if ((cardType == "CARD_TYPE_QUIZ")) {
                composer.A(-1101083276)
                cardTypeQuiz(
                    activity,
                    category,
                    cardTypeItem,
                    QuizRefreshHandler(activity, cartButtonHovered),
                    composer,
                    520
                )
                composer.S()
            } else {
                // An empty group with its own key keeps the same A/S pairing as the drawing
                // branches.
                composer.A(-1101080522)
                composer.S()
            }
            if (f1.p_2.I())
                f1.p_2.T()
        } else
            composer.M()
    }
}
