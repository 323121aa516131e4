/*
 * Binds one tournament row: the thumbnail with a color placeholder, the title, the prize from the
 * first crown pool entry, a host icon for user-hosted tournaments and an enrollment count.
 */
package app.ui

import android.content.Context
import android.view.View
import app.ads.ColorRes
import com.bumptech.glide.Glide

class TournamentViewHolder5(private val binding: TournamentItemBinding, private val context: Context) : BindingViewHolder2(binding, 0) {
    fun bind(tournamentResponseList: List<*>, i: Int) {
        // The item at index i must be a Tournament, otherwise the cast throws.
        val tournament = tournamentResponseList[i] as Tournament
        Glide.with(context).load(tournament.landscapeThumbnail).placeholder(ColorRes.image_placeholder).into(binding.tournamentImage)
        binding.tournamentTitle.setText(tournament.title)
        binding.prizeText.setText(""+ ((tournament.crownPrizePool?.firstOrNull() as CrownPrizePoolItem?)?.value ?: 0))

        // The match is exact and case-sensitive, so only a hostType of "User" shows the icon.
        if (tournament.hostType == "User") binding.tournamentIcon.setVisibility(View.VISIBLE)
        else binding.tournamentIcon.setVisibility(View.GONE)

        val currentParticipants = tournament.currentEnrollment ?: 0
        val maxParticipants = tournament.prizeDistributionTemplates?.maxParticipants ?: 0
        // Missing counts show as 0: 12 enrolled of 50 reads 12/50, and a missing template reads
        // 12/0.
        binding.tournamentSubtitle.setText("$currentParticipants/$maxParticipants")
    }
}
