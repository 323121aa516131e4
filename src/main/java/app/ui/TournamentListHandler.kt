package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.ads.ColorRes
import app.ads.FontRes
import app.util.MiniAppManager
import com.bumptech.glide.Glide
import retrofit2.Response

/**
 * Handles the response from the tournament list API call.
 * This class is responsible for processing the API response, updating the UI with tournament details,
 * and handling various error scenarios.
 *
 * @param dialog The ArenaTournamentSheet dialog instance.
 * @param activity The FragmentActivity associated with the dialog.
 * @param context The context used for displaying Toast messages.
 */
class TournamentListHandler(val dialog: ArenaTournamentSheet, val activity: FragmentActivity, val context: Context) : (Response<*>?) -> Unit {

    /**
     * Called when the tournament list API response is received.
     *
     * @param response The Retrofit response, or null if the response is null.
     */
    override fun invoke(response: Response<*>?) {
        handleResponse(response)
    }

    /**
     * Processes the API response and updates the UI accordingly.
     * This method handles successful responses (code 200), unauthorized access (code 401),
     * and other error scenarios.
     *
     * @param response The Retrofit response, or null if the response is null.
     */
    fun handleResponse(response: Response<*>?) {
        // The title, image and genre chips are filled before the response is checked, so they are
        // set on success and on every failure too.
        val utils = MiniAppManager.utils
        val arenaItem = dialog.arenaItem
        dialog.binding.titleView.text = arenaItem?.gameName
        Glide.with(activity).load(arenaItem?.image).placeholder(ColorRes.placeholder).into(dialog.binding.imageView)
        val scale = activity.resources.displayMetrics.density
        // Converts 6dp to whole pixels, rounding to nearest. At density 2.0, 6 * 2 + 0.5 = 12.5
        // gives 12px.
        val margin = (6 * scale + 0.5f).toInt()

        // Every chip shares this one params object: no start margin and the same margin on the
        // other three sides.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, margin, margin, margin)
        }

        // Clearing first keeps repeated responses from stacking duplicate chips.
        dialog.binding.containerLayout.removeAllViews()
        // No chips are built while sheetContext is null.
        dialog.sheetContext?.let { context ->
            arenaItem?.genres?.forEach { genre ->
                val genreTextView = TextView(context).apply {
                    text = genre.uppercase()
                    textSize = 10f
                    setPadding(margin, margin, margin, margin)
                    typeface = ResourcesCompat.getFont(context, FontRes.font)
                    layoutParams = params
                    setTextColor(ContextCompat.getColor(context, ColorRes.textColor))
                    setBackgroundColor(ContextCompat.getColor(context, ColorRes.backgroundColor))
                    // Set inside the loop, so the container only gets the divider color when at
                    // least one genre exists.
                    dialog.binding.containerLayout.setBackgroundColor(ContextCompat.getColor(context, ColorRes.dividerColor))
                }
                dialog.binding.containerLayout.addView(genreTextView)
            }
        }

        // A null response gets the same handling as non-401 errors. The stored arena token is
        // kept.
        if (response != null) {
            // Only 200 with a body counts as success. Any other 2xx code falls to the error
            // branch.
            if (response.code() == 200 && response.body() != null) {
                val list = response.body()!!
                @Suppress("UNCHECKED_CAST")
                dialog.renderTournaments(list as List<Tournament>)
            } else if (response.code() == 401) {
                // On 401 the stored arena token is overwritten with an empty string before the
                // sheet closes.
                utils.putDataToSP(activity, utils.getArenaTokenKey(), "", MiniAppManager.DataType.STRING)
                dialog.binding.progressBar.visibility = View.INVISIBLE
                dialog.binding.subtitleView.visibility = View.VISIBLE
                Toast.makeText(context, "Could Not Load Tournament Details. Please Try Later", Toast.LENGTH_SHORT).show()
                utils.logMessage(0, dialog.TAG, "getTournamentList 401 or null")
                dialog.dismiss()
            } else {
                // An exception while hiding the progress bar, toasting or dismissing is logged,
                // not thrown.
                try {
                    dialog.binding.progressBar.visibility = View.INVISIBLE
                    dialog.binding.subtitleView.visibility = View.VISIBLE
                    Toast.makeText(context, "Could Not Load Tournament Details. Please Try Later", Toast.LENGTH_SHORT).show()
                    utils.logMessage(0, dialog.TAG, "getTournamentList !200 && !401 || null")
                    dialog.dismiss()
                } catch (ex: Exception) {
                    utils.logMessage(
                        0, dialog.javaClass.simpleName,
                        "Exception !200 getTournamentList: " + ex.message
                    )
                }
            }
        } else {
            try {
                dialog.binding.progressBar.visibility = View.INVISIBLE
                dialog.binding.subtitleView.visibility = View.VISIBLE
                Toast.makeText(context, "Could Not Load Tournament Details. Please Try Later", Toast.LENGTH_SHORT).show()
                utils.logMessage(0, dialog.TAG, "getTournamentList null")
                dialog.dismiss()
            } catch (ex: Exception) {
                utils.logMessage(
                    0, dialog.javaClass.simpleName,
                    "Exception null list getTournamentList: " + ex.message
                )
            }
        }
    }
}
