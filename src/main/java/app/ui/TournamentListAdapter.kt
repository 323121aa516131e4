/*
 * Binds tournament and series entries into the e-sports slot rows of a RecyclerView. For each row,
 * onBindViewHolder sets the image, title, date range, status badge tint, team label and reward
 * section from a TournamentESportsResponseItem, branching first on whether entityType is "SERIES".
 * It then hands the item, position and tracker to the holder's bindTournament. items is a plain
 * var with a default setter, so code that assigns it must notify the adapter itself.
 */
package app.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.bumptech.glide.request.RequestOptions

class TournamentListAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val appTracker: AppTracker = AppTracker.getInstance(context)
    var items: List<TournamentESportsResponseItem> = emptyList()
    override fun getItemCount(): Int {
        return items.size
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The unchecked cast relies on onCreateViewHolder, which returns only
        // TournamentViewHolder3.
        val tournamentHolder = holder as TournamentViewHolder3
        val data = items[position]

        val context = context
        val appTracker = appTracker

        // Series rows use the poster, and every other entity type uses the thumbnail image.
        val imageUrl = if (data.entityType == "SERIES") data.poster else data.thumbnailImage

        // The request skips the memory cache but caches all variants on disk, and it shows the
        // placeholder colour both while loading and on error.
        ImageLoadUtils.apply(
            80, RequestOptions(), Glide.with(context).load(imageUrl)
        ).placeholder(R.color.image_placeholder)
            .apply(
                RoundedCornersHelper.roundedCorners(4, RequestOptions())
                    .error(R.color.image_placeholder).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
            ).into(
                tournamentHolder.icon,
            )

        // The URL is boxed in an ObjectRef for the job, and GlobalScope ties the job to no row or
        // screen lifecycle.
        GlobalScope.launch(block = SetupGameIconJob(context, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = imageUrl }, tournamentHolder))
        // Series rows take their title from title and other rows from tournamentName, and both are
        // written into the seriesDate view.
        if (data.entityType == "SERIES") {
            tournamentHolder.seriesDate.setText(data.title)
        } else {
            tournamentHolder.seriesDate.setText(data.tournamentName)
        }

        // A null showGameName shows as empty text.
        tournamentHolder.seriesPrize.setText(data.showGameName ?: "")

        // Times arrive in seconds and are scaled to milliseconds, e.g. 1,700,000,000 s becomes
        // 1,700,000,000,000 ms.
        val startMillis = (data.displayStartTime) * 1000L
        val endMillis = data.displayEndTime * 1000L
        // These are vars because series rows overwrite them below with the series start and end,
        // so for series the status checks use the series times.
        var registrationStartTime = data.displayRegistrationStartTime * 1000L
        var registrationEndTime = data.displayRegistrationEndTime * 1000L

        // Dates render as month/day/year in the default locale and default time zone.
        val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())

        // Handle SERIES type differently
        if (data.entityType == "SERIES") {
            // For SERIES, the series start and end time are shown and also drive the status
            registrationStartTime = data.startTime * 1000L
            registrationEndTime = data.endTime * 1000L

            // format receives raw millisecond longs, which DateFormat accepts as a Number.
            val startDate = formatter.format(registrationStartTime)
            val endDate = formatter.format(registrationEndTime)

            // The range goes into statusText, while the status word computed below is never
            // written to a view and only selects the badge colour.
            val dateRange = TournamentViewHolder3.formatDateRange(startDate, endDate)
            tournamentHolder.statusText.setText(dateRange)
        } else {
            // For non-SERIES types
            val startDate = formatter.format(startMillis)
            val endDate = formatter.format(endMillis)

            val dateRange = TournamentViewHolder3.formatDateRange(startDate, endDate)
            tournamentHolder.statusText.setText(dateRange)
        }

        // Current time
        val currentTime = System.currentTimeMillis()
        // Determine tournament status
        val statusText: String

        // The checks run in order and the first match wins: before registration, inside
        // registration, live, then after registration. Example: registration 1000–2000 ms, play
        // 3000–4000 ms and now 2500 match none of the first three, and since 2000 < 2500 and 4000
        // >= 2500 the row is Registration closed. If now equals registration start exactly, the +1
        // makes the second test fail.
        if (registrationStartTime > currentTime) {
            statusText = "Upcoming"
            val upcomingColor = ContextCompat.getColor(context, R.color.status_active)
            tournamentHolder.statusBadge.getBackground()
                .setColorFilter(PorterDuffColorFilter(upcomingColor, PorterDuff.Mode.SRC_ATOP))
        } else if (registrationStartTime + 1 <= currentTime && currentTime < registrationEndTime) {
            statusText = "Registration open"
            val upcomingColor = ContextCompat.getColor(context, R.color.status_active)
            tournamentHolder.statusBadge.getBackground()
                .setColorFilter(PorterDuffColorFilter(upcomingColor, PorterDuff.Mode.SRC_ATOP))
        } else if (startMillis + 1 <= currentTime && currentTime < endMillis) {
            statusText = "LIVE"
            val upcomingColor = ContextCompat.getColor(context, R.color.status_active)
            tournamentHolder.statusBadge.getBackground()
                .setColorFilter(PorterDuffColorFilter(upcomingColor, PorterDuff.Mode.SRC_ATOP))
        } else if (registrationEndTime < currentTime) {
            // An end at or after now counts as closed, otherwise ended, and series rows compare
            // against displayEndTime because endMillis is never overwritten.
            if (endMillis >= currentTime) {
                statusText = "Registration closed"
                val upcomingColor = ContextCompat.getColor(context, R.color.status_ended)
                tournamentHolder.statusBadge.getBackground()
                    .setColorFilter(PorterDuffColorFilter(upcomingColor, PorterDuff.Mode.SRC_ATOP))
            } else {
                statusText = "Tournament Ended"
                val upcomingColor = ContextCompat.getColor(context, R.color.status_ended)
                tournamentHolder.statusBadge.getBackground()
                    .setColorFilter(PorterDuffColorFilter(upcomingColor, PorterDuff.Mode.SRC_ATOP))
            }
        } else {
            // This branch is reached only at boundary instants, e.g. now exactly equal to
            // registration start or registration end while outside the live window.
            statusText = "Tournament Ended"
            val upcomingColor = ContextCompat.getColor(context, R.color.status_active)
            tournamentHolder.statusBadge.getBackground()
                .setColorFilter(PorterDuffColorFilter(upcomingColor, PorterDuff.Mode.SRC_ATOP))
        }
        // Pick the status color
        val bgDrawableResId = when (statusText) {
            "Registration open" -> R.color.status_active
            "Upcoming" -> R.color.status_active
            "LIVE" -> R.color.status_active
            "Tournament Ended" -> R.color.status_ended
            "Registration closed" -> R.color.status_active
            else -> R.color.status_active
        }

        // Apply the status color to the badge background
        val bgacolor = ContextCompat.getColor(context, bgDrawableResId)
        // This filter replaces the one set in the branch above, so the when mapping decides the
        // final tint: only Tournament Ended gets status_ended, and Registration closed ends up
        // status_active.
        tournamentHolder.statusBadge.getBackground()
            .setColorFilter(PorterDuffColorFilter(bgacolor, PorterDuff.Mode.SRC_ATOP))


        // A missing enrolment count or team cap becomes 0, and a cap of 0 counts below as having
        // no cap to show.
        val currentEnrolledTeams = if (data?.currentEnrollCount != null) data.currentEnrollCount else 0
        val maxTeams = if (data?.maxTeams != null) data.maxTeams else 0

        val showEnrolledTeams = data.showEnrollCount
        // The label is made visible on every bind so that a recycled row hidden by the last else
        // branch below gets it back.
        tournamentHolder.seriesLabel.setVisibility(View.VISIBLE)
        if (data.entityType == "SERIES") {

            tournamentHolder.seriesCard.setVisibility(View.VISIBLE)
            tournamentHolder.seriesBanner.setVisibility(View.VISIBLE)

            tournamentHolder.seriesLabel.setText("Series")

            tournamentHolder.seriesBanner.setImageDrawable(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    context, R.mipmap.star
                )
            )

        } else {

            // Comparing to true makes a null showEnrollCount count as false.
            if (showEnrolledTeams == true) {

                tournamentHolder.seriesCard.setVisibility(View.VISIBLE)
                tournamentHolder.seriesBanner.setVisibility(View.VISIBLE)

            } else if (maxTeams != 0) {

                tournamentHolder.seriesCard.setVisibility(View.VISIBLE)
                tournamentHolder.seriesBanner.setVisibility(View.VISIBLE)

            } else {

                // With neither the flag nor a cap, the card and label are hidden, but the banner
                // stays visible and keeps whatever drawable it last held, since this path sets
                // none.
                tournamentHolder.seriesBanner.setVisibility(View.VISIBLE)
                tournamentHolder.seriesLabel.setVisibility(View.GONE)
                tournamentHolder.seriesCard.setVisibility(View.GONE)
            }

            if (maxTeams != 0 || showEnrolledTeams == true) {
                val iconResId: Int
                // More than one member per team picks the team icon, and a null or 1 picks the
                // single-player icon.
                if (data.membersPerTeam != null && data.membersPerTeam > 1) {
                    iconResId = R.mipmap.team
                } else {
                    iconResId = R.mipmap.single_player
                }

                tournamentHolder.seriesBanner.setImageDrawable(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        context, iconResId
                    )
                )


                // Fills the resource with the enrolled count and then the cap, e.g. 12 and 64;
                // when the flag is set but there is no cap, the cap passed is 0.
                tournamentHolder.seriesLabel.setText(
                    context.getString(
                        R.string._curent_enrolled_max_team, currentEnrolledTeams, maxTeams
                    )
                )
            }
        }


        // Determine what to display based on entityType and reward availability
        if (data.entityType == "SERIES") {
            // For SERIES: display prizePool as string only
            tournamentHolder.hideRewardViews()
            // The section is shown again after hideRewardViews, with the crown icon hidden and
            // prizePool as plain text, empty if null.
            tournamentHolder.rewardsLayout.setVisibility(View.VISIBLE)
            // Hide medal icon, display prizePool as string value
            tournamentHolder.crownsIcon.setVisibility(View.GONE)
            tournamentHolder.crownsValue.setVisibility(View.VISIBLE)
            tournamentHolder.crownsValue.setText(data.prizePool ?: "")
        } else {
            // For non-SERIES: show the reward breakdown
            if (data?.totalPrizePool != null && !data.totalPrizePool.isEmpty()) {
                // Show rewards layout
                tournamentHolder.rewardsLayout.setVisibility(View.VISIBLE)
                // Get rewards and prize pool data
                val rewards = data.totalPrizePool
                val prizePool = data.prizePool
                // More than one reward goes to bindRewards, and exactly one goes to
                // bindSingleReward together with prizePool, which may be null.
                if (rewards != null && !rewards.isEmpty()) {


                    // Bind based on rewards size
                    if (rewards.size > 1) {
                        // Show all rewards
                        tournamentHolder.bindRewards(rewards)
                    } else {
                        // Show single reward
                        tournamentHolder.bindSingleReward(rewards.get(0), prizePool)
                    }
                } else {
                    // Hide all reward views if no rewards available
                    tournamentHolder.hideRewardViews()
                }
            } else {
                // Hide rewards layout if no prize pool data
                tournamentHolder.rewardsLayout.setVisibility(View.GONE)
            }
        }

        // Runs last, after every view above is set, with the adapter's context and the tracker
        // shared by all rows.
        tournamentHolder.bindTournament(data, context, position, appTracker)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Inflates with the parent's context and without attaching, and every row uses this one
        // layout whatever the viewType.
        val `view` =
            LayoutInflater.from(parent.context).inflate(R.layout.e_sports_slot_ui, parent, false)
        return TournamentViewHolder3(`view`)
    }
}
