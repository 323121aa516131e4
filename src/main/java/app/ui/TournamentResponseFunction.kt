/*
 * Observer for the tournament-list response of the UGT activity. A 200 response with a non-empty
 * list takes the first game, shows its name and thumbnail, and loads its hosted tournaments. A 401
 * clears the stored arena token. The first 401 after a success asks for login again, while a later
 * one ends the screen. Any other status, or a null response, shows a toast, dismisses the loading
 * dialog and finishes the activity.
 */
package app.ui

import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT
import app.ads.ColorRes
import app.util.MiniAppManager
import retrofit2.Response

class TournamentResponseFunction(val activity: UGT) :
    Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        // An unchecked cast. The observed value must be a Response holding an ArrayList of
        // TournamentGameItem, or null.
        val response = t as Response<ArrayList<TournamentGameItem>>?
        if (response != null) {
            val responseData = response.body()
            // An empty body is treated as a failure, so get(0) below always has an element.
            if ((response.code() == 200) && (responseData != null) && responseData.isNotEmpty()) {
                activity.sortMode = 1
                this.activity.shareList = response.body()
                val data = this.activity.shareList!!.get(0)
                // A null id becomes 0, and that value is also what gets passed to
                // loadHostedTournament.
                this.activity.gameId = data.id ?: 0
                this.activity.description = data.name
                this.activity.binding.descriptionText.text = this.activity.description
                // Skips the memory cache while caching every version on disk, so each load reads
                // from disk or the network. The placeholder color also serves as the error image.
                Glide.with(this.activity)
                    .load(data.squareThumbnail)
                    .centerCrop()
                    .apply(
                        RoundedCornersHelper.roundedCorners(4, RequestOptions())
                            .placeholder(ColorRes.placeholder_bg)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .error(ColorRes.placeholder_bg)
                    .into(this.activity.binding.gameImage)

                this.activity.loadHostedTournament(this.activity.gameId)

            } else if (response.code() == 401) {
                // Overwrites the saved token with an empty string before any retry.
                MiniAppManager.putDataToSP(
                    activity,
                    MiniAppManager.arenaTokenKey, "", MiniAppManager.PrefType.STRING
                )

                // Trace: after a success sortMode is 1, so a 401 sets it to 2 and calls
                // ensureLoggedIn. If the next response is also a 401, sortMode is already 2 and
                // the activity finishes.
                if (this.activity.sortMode == 1) {
                    this.activity.sortMode = 2
                    this.activity.ensureLoggedIn()
                } else {
                    Toast.makeText(activity, "Couldn't get Tournament details. Please try later", Toast.LENGTH_SHORT)
                        .show()
                    this.activity.loadingDialog.dismiss()
                    this.activity.finish()
                }
            } else {
                Toast.makeText(activity, "Couldn't get Tournament details. Please try later", Toast.LENGTH_SHORT)
                    .show()
                this.activity.loadingDialog.dismiss()
                this.activity.finish()
            }
        } else {
            // A null value is what LiveDataCallback posts on a transport failure.
            Toast.makeText(activity, "Couldn't get Tournament details. Please try later", Toast.LENGTH_SHORT)
                .show()
            this.activity.loadingDialog.dismiss()
            this.activity.finish()
        }

    }
}
