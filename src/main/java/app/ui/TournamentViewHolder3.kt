/*
 * Holds the views of one tournament list row and binds a TournamentESportsResponseItem into them.
 * bindTournament switches the row between a series layout and a single-tournament register card.
 * It wires both the button and the icon to record a click through AppTracker and open a deep link.
 * bindSingleReward and bindRewards fill the reward area, both starting from hideRewardViews so
 * that views shown for an earlier item do not stay visible when the row is reused. formatDateRange
 * is a static helper that turns two MM/dd/yyyy strings into a short display range.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ads.DrawableIds
import app.ads.IdRes
import app.ads.StringIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import navigation.BlurUtils
import app.util.Navigator

class TournamentViewHolder3(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(IdRes.icon_image)
    val card: CardView = itemView.findViewById(IdRes.card_view)
    val background: View = itemView.findViewById(IdRes.background_view)
    val title: TextView = itemView.findViewById(IdRes.title_text)
    val statusText: TextView = itemView.findViewById(IdRes.status_text)
    val registerCard: CardView = itemView.findViewById(IdRes.register_card)
    val actionLabel: TextView = itemView.findViewById(IdRes.action_label)
    //cards
    val seriesCard: CardView = itemView.findViewById(IdRes.series_card)
    val seriesLayout: LinearLayout = itemView.findViewById(IdRes.series_layout)
    val seriesPrize: TextView = itemView.findViewById(IdRes.series_prize)
    val seriesDate: TextView = itemView.findViewById(IdRes.series_date)
    val winnersTitle: TextView = itemView.findViewById(IdRes.winners_title)
    val seriesButton: CardView = itemView.findViewById(IdRes.series_button)
    //Reward
    val banner: android.widget.ImageView = itemView.findViewById(IdRes.banner_image)
    val rewardsLayout: LinearLayout = itemView.findViewById(IdRes.rewards_layout)
    val couponIcon: android.widget.ImageView = itemView.findViewById(IdRes.coupon_icon)
    val crownsIcon: android.widget.ImageView = itemView.findViewById(IdRes.crowns_icon)
    val inrIcon: android.widget.ImageView = itemView.findViewById(IdRes.inr_icon)
    val crownsValue: android.widget.TextView = itemView.findViewById(IdRes.crowns_value)
    val couponValue: android.widget.TextView = itemView.findViewById(IdRes.coupon_value)
    val inrValue: android.widget.TextView = itemView.findViewById(IdRes.inr_value)
    val statusBadge: View = itemView.findViewById(IdRes.status_badge)
    val seriesBanner: ImageView = itemView.findViewById(IdRes.series_banner)
    val seriesLabel: TextView = itemView.findViewById(IdRes.series_label)

    init {
        // looked up only to require its presence; the view itself is not kept
        val detailsLayout: LinearLayout = itemView.findViewById(IdRes.details_layout)
    }

    /**
     * Decodes blur_background and blurs it through BlurUtils on every call, then sets the result
     * as the background view's background. Nothing is cached between rows.
     */
    fun applyBlurBackground(context: Context) {
        val bitmap = BitmapFactory.decodeResource(context.resources, DrawableIds.blur_background)
        val blurredBitmap = BlurUtils.blur(context, bitmap, 0.1f, 12.9f.toFloat())
        background.background = BitmapDrawable(context.resources, blurredBitmap)
    }

    /**
     * Hides all three value views and all three icons but leaves rewardsLayout's visibility alone,
     * so callers set that themselves.
     */
    fun hideRewardViews() {
        for (view in listOf(inrValue, crownsValue, couponValue, )) {
            view.visibility = View.GONE
        }
        for (view in listOf(crownsIcon, couponIcon, inrIcon)) {
            view.visibility = View.GONE
        }
    }


    @SuppressLint("SetTextI18n")
    fun bindTournament(
        t: TournamentESportsResponseItem,
        context: Context,
        gameId: Int,
        tracker: AppTracker
    ) {
        // SERIES rows hide the register card and show the series layout and button. Any other
        // entityType, including null, takes the tournament branch.
        if(t.entityType == "SERIES"){
            registerCard.visibility = View.GONE
            seriesLayout.visibility = View.VISIBLE
            seriesButton.visibility = View.VISIBLE
            winnersTitle.text = t.totalWinners.toString() + " Winners"
            // The series link is built from seriesId, while the tracking calls below send
            // tournamentId, or "0" when it is null.
            val deepLinkUrlSeries =
                "https://play.portal.example/app/share?code=6302&id=${t.seriesId}"

            // The button and the icon send the same click event, marked with "S" in the seventh
            // argument, and open the same link.
            seriesButton.setOnClickListener {
                tracker.markClickEvent(
                    context.getString(StringIds.event_category), context.getString(
                        StringIds.event_action),
                    NumberUtils.sumToString(context.getString(
                        StringIds.event_action), "getString(...)", gameId, 1), "","${t.tournamentId ?: 0}".toString(), "", "S","")
                Navigator.openDeepLink(context, deepLinkUrlSeries)
            }
            icon.setOnClickListener {
                tracker.markClickEvent(
                    context.getString(StringIds.event_category), context.getString(
                        StringIds.event_action),
                    NumberUtils.sumToString(context.getString(
                        StringIds.event_action), "getString(...)", gameId, 1), "","${t.tournamentId ?: 0}".toString(), "", "S","")
                Navigator.openDeepLink(context, deepLinkUrlSeries)
            }
        }else {
            registerCard.visibility = View.VISIBLE
            seriesLayout.visibility = View.GONE
            seriesButton.visibility = View.GONE
            // The label is chosen from the text statusText already holds, which this method never
            // sets, so the caller must fill statusText before calling bindTournament. Only the
            // exact strings "Registration open" and "Tournament Ended" select their own labels;
            // any other text gets the default label.
            val expRegText = statusText.text

            if (expRegText == "Registration open") {
                actionLabel.text = context.getString(StringIds.action_registration_open)
            } else if (expRegText == "Tournament Ended") {
                actionLabel.text = context.getString(StringIds.action_tournament_ended)
            } else {
                actionLabel.text = context.getString(StringIds.action_tournament_default)
            }

            val deepLinkUrl = "https://play.portal.example/app/share?code=6300&id=${t.tournamentId}"

            // The register card and the icon record the same event, with an empty seventh argument
            // instead of the series marker, and open the tournament link.
            registerCard.setOnClickListener {
                tracker.markClickEvent(
                    context.getString(StringIds.event_category), context.getString(
                        StringIds.event_action),
                    NumberUtils.sumToString(context.getString(
                        StringIds.event_action), "getString(...)", gameId, 1), "", "${t.tournamentId ?: 0}".toString(), "", "", ""
                )
                Navigator.openDeepLink(context, deepLinkUrl)
            }
            icon.setOnClickListener {
                tracker.markClickEvent(
                    context.getString(StringIds.event_category), context.getString(
                        StringIds.event_action),
                    NumberUtils.sumToString(context.getString(
                        StringIds.event_action), "getString(...)", gameId, 1), "","${t.tournamentId ?: 0}".toString(), "", "","")
                Navigator.openDeepLink(context, deepLinkUrl)
            }
        }
    }

    /**
     * Shows one reward in inrValue whatever its type, choosing the icon by currencyType. A null
     * reward leaves every reward view hidden and does not touch rewardsLayout's visibility.
     */
    fun bindSingleReward(rewards: TotalPrizePoolItem?, couponCode: String?) {
        if (rewards == null) {
            hideRewardViews()
            return
        }
        hideRewardViews()
        inrValue.visibility = View.VISIBLE
        rewardsLayout.visibility = View.VISIBLE
        // A currencyType matching none of the branches shows no icon and leaves inrValue's earlier
        // text in place.
        when (rewards.currencyType) {
            "CouponCDS" -> {
                couponIcon.visibility = View.VISIBLE
                // A null or empty couponCode hides the text, leaving only the coupon icon.
                if (!couponCode.isNullOrEmpty()) {
                    inrValue.text = couponCode
                } else {
                    inrValue.visibility = View.GONE
                }
            }
            "Crowns" -> {
                crownsIcon.visibility = View.VISIBLE
                // Everything from the first dot is cut, so the value is truncated rather than
                // rounded: 150.0 shows as 150 and 99.75 as 99.
                val formattedValue = rewards.value.toString().let {
                    if (it.contains(".")) it.substringBefore(".") else it
                }
                inrValue.text = formattedValue
            }
            "INR" -> {
                inrIcon.visibility = View.VISIBLE
                // Same truncation, then the suffix is added, so 250.0 becomes "250 INR".
                val formattedValue = rewards.value.toString().let {
                    if (it.contains(".")) it.substringBefore(".") else it
                }.plus(" INR")
                inrValue.text = formattedValue
            }
        }
    }
    /**
     * Fills the separate crowns, coupon and INR views for a list of rewards and lets a tap on
     * rewardsLayout toggle the values that were filled.
     */
    fun bindRewards(rewards: ArrayList<TotalPrizePoolItem?>) {
        hideRewardViews()
        val allTextViews = LinkedHashSet<TextView>()
        rewardsLayout.visibility = View.VISIBLE
        // Each item becomes a small map of its type and its value as text. A null item yields a
        // null type and the text "null", and then matches no branch.
        val rewardsList = rewards.map {
            mapOf(
                "currencyType" to it?.currencyType,
                "currencyValue" to (it?.value).toString()
            )
        }
        rewardsList.forEach { reward ->
            val currencyType = reward["currencyType"]
            var currencyValue = reward["currencyValue"]

            // When two items share a type, they write to the same view and the later item's text
            // wins.
            when (currencyType) {
                "CouponCDS" -> {
                    allTextViews.add(couponValue)
                    couponIcon.visibility = View.VISIBLE
                    // The coupon view gets empty text, so toggling it shows nothing beside the
                    // coupon icon.
                    couponValue.text = ""
                }
                "Crowns" -> {
                    allTextViews.add(crownsValue)
                    crownsIcon.visibility = View.VISIBLE
                    if (currencyValue != null && currencyValue.contains(".")) {
                        currencyValue = currencyValue.substringBefore(".")
                    }
                    crownsValue.text = currencyValue
                }
                "INR" -> {
                    allTextViews.add(inrValue)
                    inrIcon.visibility = View.VISIBLE
                    if (currencyValue != null && currencyValue.contains(".")) {
                        currencyValue = currencyValue.substringBefore(".")
                    }
                    currencyValue = "$currencyValue INR"
                    inrValue.text = currencyValue
                }
            }
        }
        // Values start hidden. Each tap on rewardsLayout flips every collected value view and
        // leaves the icons as they are. A view shared by two items of one type is collected once
        // and so flips once per tap.
        rewardsLayout.setOnClickListener {
            // setOnClickListener replaces any earlier listener, so only the views collected in the
            // latest bind are toggled. With no matching rewards, the tap does nothing.
            if(allTextViews.isNotEmpty()){
                allTextViews.forEach {
                    it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    companion object {
        /**
         * Parses both strings as MM/dd/yyyy in English. A string that cannot be parsed makes parse
         * throw ParseException, so the call fails instead of keeping the current time.
         */
        fun formatDateRange(startDate: String, endDate: String): String {
            val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val calStart = Calendar.getInstance()
            val calEnd = Calendar.getInstance()

            sdf.parse(startDate)?.let { calStart.time = it }
            sdf.parse(endDate)?.let { calEnd.time = it }

            val dayStart = calStart.get(Calendar.DAY_OF_MONTH)
            val monthStart = calStart.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
            val yearStart = calStart.get(Calendar.YEAR)

            val dayEnd = calEnd.get(Calendar.DAY_OF_MONTH)
            val monthEnd = calEnd.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
            val yearEnd = calEnd.get(Calendar.YEAR)

            // Cases go from narrowest to widest. The same day gives "5 Mar', " plus the year, and
            // days 5 and 9 of one month and year give "5 - 9 Mar', " plus the year. The same month
            // name in different years lists both years after the month, so December of one year
            // and December of the next land there. Anything else prints each full date, as "30
            // Jan' " plus a year, a dash, then "2 Feb' " plus a year.
            return when {
                dayStart == dayEnd && monthStart == monthEnd && yearStart == yearEnd ->
                    "$dayStart $monthStart', $yearStart"
                monthStart == monthEnd && yearStart == yearEnd ->
                    "$dayStart - $dayEnd $monthStart', $yearStart"
                monthStart == monthEnd ->
                    "$dayStart - $dayEnd $monthStart', $yearStart - $yearEnd"
                else ->
                    "$dayStart $monthStart' $yearStart - $dayEnd $monthEnd' $yearEnd"
            }
        }
    }
}
