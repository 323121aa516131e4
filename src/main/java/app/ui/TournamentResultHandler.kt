/*
 * Fills the tournament result dialog from the response to a score post. A 200 response with a body
 * resets the retry counter and shows rank and score. It then switches the dialog between its win
 * and loss layouts and shows either a crowns reward or a prize reward. A 401 retries the post once
 * through the dialog; a second 401 clears the stored arena token. Any other code, or a null
 * response, shows a toast and reports failure to the dialog.
 */
package app.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.ads.ColorRes
import app.ads.DrawableIds
import app.ads.StringIds
import com.bumptech.glide.Glide
import com.galsavik.jiogamessdk.activity.arena.GPArena
import app.util.Navigator
import navigation.Utils
import retrofit2.Response

class TournamentResultHandler(
    val dialog: TournamentResultDialog,
    val activity: FragmentActivity
) : (Response<ChallengePostScoreResponse>?) -> Unit {

    override fun invoke(response: Response<ChallengePostScoreResponse>?) {
        if (response != null) {
            if (response.code() == 200 && response.body() != null) {
                // Resetting to 1 re-arms the single 401 retry for the next post.
                dialog.retryCount = 1
                dialog.binding.loader.visibility = View.INVISIBLE
                // The non-null assertion cannot fail here because the condition above already
                // required a body.
                val shareData = response.body()!!
                dialog.binding.rankText.text = shareData.rank.toString()
                dialog.binding.scoreText.text = shareData.currentScore.toString()
                dialog.binding.targetScoreText.text = dialog.targetScore
                dialog.binding.closeButton.setOnClickListener {
                    dialog.dismissAllowingStateLoss()
                }
                if (shareData.isWinner) {
                    // dialog.result is read again in the reward section below to pick the won or
                    // missed label, so it must be set before that block.
                    dialog.result = "win"
                    val hostActivity = dialog.activity
                    // updateResult is only called when the dialog's activity is a GPArena; other
                    // hosts just see the dialog.
                    if (hostActivity is GPArena) {
                        hostActivity.updateResult("win")
                    }
                    dialog.binding.messageText.text = dialog.getString(StringIds.winMessage)
                    dialog.binding.lossLayout.visibility = View.GONE
                    Glide.with(dialog)
                        .load("https://games-cdn.example/mc/sp/miniapp/congrats.png")
                        .placeholder(ColorRes.imagePlaceholder)
                        .into(dialog.binding.resultImage)
                    Utils.setLottieAnimation(dialog.binding.lottieTournamentHead, "win_trophy.json")
                    // A repeat count of -1 makes the Lottie animation loop indefinitely.
                    dialog.binding.lottieTournamentHead.repeatCount = -1
                    dialog.binding.lottieTournamentHead.playAnimation()
                    dialog.binding.winActionsLayout.visibility = View.VISIBLE
                    dialog.binding.closeButton.visibility = View.GONE
                    val context = dialog.context
                    dialog.binding.redeemButton.setOnClickListener {
                        Navigator.helper.toRedeem(context!!, "1")
                    }
                    // Shares the current score together with the dialog's game name, task id and
                    // challenge id.
                    dialog.binding.shareButton.setOnClickListener {
                        dialog.shareChallenge(
                            shareData.currentScore.toString(),
                            dialog.gameName,
                            dialog.taskId,
                            dialog.challengeId
                        )
                    }
                } else {
                    dialog.result = "loss"
                    (dialog.context as? GPArena)?.updateResult("loss")
                    dialog.binding.lossLayout.visibility = View.VISIBLE
                    // targetScore is a string and must parse as an Int; for example, a target of
                    // "500" and a score of 420 give 80 points needed.
                    val pointsNeeded = dialog.targetScore.toInt() - shareData.currentScore
                    val message = dialog.getString(StringIds.pointsNeeded, pointsNeeded)
                    val spannable = SpannableString(message)
                    // Finds the first occurrence of the number in the formatted message, so with
                    // 80 the span covers two characters starting where "80" first appears.
                    val start = message.indexOf(pointsNeeded.toString())
                    val context = dialog.context
                    // A color can only be resolved with a context, so the highlighted message is
                    // set only while the dialog still has one.
                    if (context != null) {
                        // Highlight the missing points inside the message
                        val color = ContextCompat.getColor(context, ColorRes.scoreHighlight)
                        spannable.setSpan(
                            ForegroundColorSpan(color),
                            start,
                            pointsNeeded.toString().length + start,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        dialog.binding.messageText.text = spannable
                    }
                    Glide.with(dialog)
                        .load("https://games-cdn.example/mc/sp/miniapp/nice_try.png")
                        .placeholder(ColorRes.imagePlaceholder)
                        .into(dialog.binding.resultImage)
                    Utils.setLottieAnimation(dialog.binding.lottieTournamentHead, "thumbs_up.json")
                    dialog.binding.resultImage.contentDescription = "Nice try, you have to $message"
                    dialog.binding.lottieTournamentHead.repeatCount = -1
                    dialog.binding.lottieTournamentHead.playAnimation()
                    dialog.binding.winActionsLayout.visibility = View.GONE
                    dialog.binding.closeButton.visibility = View.VISIBLE
                }
                // The comparison is exact and case-sensitive, so any other rewardType, such as
                // "crowns", falls to the prize branch.
                if (shareData.reward.rewardType == "Crowns") {
                    // rewardLabel, prizeIcon and crownIcon are nullable in the binding, so they
                    // are only updated when that view exists.
                    dialog.binding.rewardLabel?.visibility = View.GONE
                    dialog.binding.rewardDescriptionText.visibility = View.GONE
                    dialog.binding.prizeIcon?.visibility = View.GONE
                    dialog.binding.crownIcon?.visibility = View.VISIBLE
                    dialog.binding.rewardTitleText.text =
                        dialog.getString(StringIds.crownsWon, shareData.reward.crowns)
                    dialog.binding.rewardTypeIcon.setImageResource(DrawableIds.crownIcon)
                } else {
                    dialog.binding.rewardTypeIcon.setImageResource(DrawableIds.prizeIcon)
                    dialog.binding.rewardLabel?.visibility = View.VISIBLE
                    dialog.binding.rewardDescriptionText.visibility = View.VISIBLE
                    // Relies on dialog.result set above: a win says the reward was won, and a loss
                    // says it was missed.
                    if (dialog.result == "win") {
                        dialog.binding.rewardLabel?.text = dialog.getString(StringIds.rewardWon)
                    } else {
                        dialog.binding.rewardLabel?.text = dialog.getString(StringIds.rewardMissed)
                    }
                    dialog.binding.prizeIcon?.visibility = View.VISIBLE
                    dialog.binding.crownIcon?.visibility = View.GONE
                    dialog.binding.rewardTitleText.text = shareData.reward.prize.title
                    dialog.binding.rewardDescriptionText.text = shareData.reward.prize.description
                }
                dialog.binding.rewardLayout.visibility = View.VISIBLE
            } else if (response.code() == 401) {
                // Retry once; after that the stored arena token is cleared
                if (dialog.retryCount == 1) {
                    dialog.retryCount = dialog.retryCount + 1
                    dialog.retryPostScore()
                } else {
                    // Overwrites the saved arena token with an empty string before reporting
                    // failure.
                    Utils.putDataToSP(activity, Utils.getArenaTokenKey(), "", Utils.PrefType.STRING)
                    Toast.makeText(dialog.context, "Something Went Wrong!", Toast.LENGTH_SHORT).show()
                    dialog.onRequestFailed()
                }
            } else {
                // Reached by any status other than a 200 with a body or a 401, including a 200
                // whose body is null.
                Toast.makeText(dialog.context, "Something Went Wrong!", Toast.LENGTH_SHORT).show()
                dialog.onRequestFailed()
            }
        } else {
            Toast.makeText(dialog.context, "Something Went Wrong!", Toast.LENGTH_SHORT).show()
            dialog.onRequestFailed()
        }
        // Runs after every branch, so the result layout is shown even when the request failed.
        dialog.binding.resultLayout.visibility = View.VISIBLE
    }
}
