/*
 * Holds a card's display data, which Gson fills from JSON keys: texts, image, call-to-action label
 * and URL, theme and two flags.
 */
package app.rewards

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * next_page is Any? and marked RawValue, so Parcelize writes it with Parcel.writeValue, which
 * accepts only types Parcel knows; Gson fills it with whatever JSON shape the key holds.
 */
@Parcelize
data class PolicyCardDetails(
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("show_ads_and_reward")
    val showAdsAndReward: Boolean? = null,
    @SerializedName("card_type")
    val cardType: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("next_page")
    val nextPage: @kotlinx.parcelize.RawValue Any? = null,
    @SerializedName("text_on_image")
    val textOnImage: String? = null,
    @SerializedName("cta_label")
    val ctaLabel: String? = null,
    @SerializedName("reward_claim_on_click")
    val rewardClaimOnClick: Boolean? = null,
    @SerializedName("template_theme")
    val templateTheme: String? = null,
    @SerializedName("cta_url")
    val ctaUrl: String? = null,
    @SerializedName("views")
    val views: String? = null,
    @SerializedName("info")
    val info: String? = null
) : Parcelable
