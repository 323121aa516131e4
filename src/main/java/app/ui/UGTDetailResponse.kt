/*
 * Holds one detail record that Gson decodes from JSON, mapping snake_case keys onto camelCase
 * properties. As a Parcelable, it can be passed between Android components. Plain strings, ints
 * and a boolean sit beside nested objects and two lists. Because of that, decoding and parceling
 * both descend into PrizeDistributionTemplates, CrownPrize, Topper and SelfResult.
 */
package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills fields by reflection without calling the constructor, so a key missing from the JSON
 * leaves even a non-null property null. An Int field that receives a number beyond Int range makes
 * parsing fail. Parcelize writes every property, so each nested type must itself be parcelable.
 */
@Parcelize
data class UGTDetailResponse(
    @SerializedName("how_to_play") val howToPlay: String,
    @SerializedName("square_thumbnail") val squareThumbnail: String,
    @SerializedName("policy_id") val policyId: String,
    @SerializedName("current_enrollment") val currentEnrollment: Int,
    @SerializedName("description") val description: String,
    @SerializedName("created_at") val createdAt: Int,
    @SerializedName("title") val title: String,
    @SerializedName("host_type") val hostType: String,
    @SerializedName("prize_distribution_templates") val prizeDistributionTemplates: PrizeDistributionTemplates,
    @SerializedName("game_name") val gameName: String,
    @SerializedName("portrait_thumbnail") val portraitThumbnail: String,
    @SerializedName("id") val id: Int,
    @SerializedName("state") val state: String,
    @SerializedName("enrolled") val enrolled: Boolean,
    @SerializedName("game_id") val gameId: Int,
    @SerializedName("timestamp") val timestamp: Int,
    @SerializedName("orientation") val orientation: Int,
    @SerializedName("schedule_type") val scheduleType: String,
    @SerializedName("banner_four_three") val bannerFourThree: String,
    @SerializedName("total_winners") val totalWinners: Int,
    @SerializedName("play_url") val playUrl: String,
    @SerializedName("end_time") val endTime: Int,
    @SerializedName("crown_prize_pool") val crownPrizePool: ArrayList<CrownPrize>,
    @SerializedName("topper") val topper: ArrayList<Topper>,
    @SerializedName("tournament_code") val tournamentCode: String,
    @SerializedName("created_by") val createdBy: String,
    @SerializedName("series_id") val seriesId: String,
    @SerializedName("banner_sixteen_nine") val bannerSixteenNine: String,
    @SerializedName("start_time") val startTime: Int,
    @SerializedName("landscape_thumbnail") val landscapeThumbnail: String,
    @SerializedName("invitation_link") val invitationLink: String,
    @SerializedName("self_result") val selfResult: SelfResult,
    @SerializedName("creator_profile_pic") val creatorProfilePic: String
) : Parcelable
