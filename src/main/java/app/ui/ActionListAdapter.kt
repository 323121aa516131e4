/*
 * Adapts a list of DetailsItem rows for a RecyclerView and turns a tapped item into navigation.
 * setup has to run before rows appear: while context is null, onBindViewHolder binds nothing, and
 * while items is null, getItemCount reports 0. onCreateViewHolder inflates the row, looks up its
 * child views by id to build an ItemGameBinding, and stores the AppTracker in listener.
 * onItemAction dispatches on the item's actionType, and every branch that navigates first reports
 * the click through listener, then hands off to Navigator or DeeplinkJobs.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import app.ads.StringIds
import app.util.DeeplinkJobs
import app.util.MiniAppManager
import app.util.Navigator

internal class ActionListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until the first onCreateViewHolder call, so a click handled before any holder
     * exists is not tracked, because every report goes through a safe call.
     */
    private var listener: AppTracker? = null
    private var spanCount = 0;
    private var columnWidth = 0;
    /**
     * Set only by setup; no notify call is made there, so the caller decides when the list
     * refreshes.
     */
    private var items: List<DetailsItem>? = null
    private var context: Context? = null
    /**
     * Used as the log tag for the exceptions caught in onItemAction.
     */
    val TAG = ActionListAdapter::class.java.simpleName

    fun setup(
        mContext: Context,
        items: List<DetailsItem>?,
        spanCount: Int, columnWidth: Int,
    ) {
        this.items = items
        context = mContext
        this.spanCount = spanCount
        this.columnWidth = columnWidth
    }


    /**
     * Returns silently when setup has not supplied a context or the item has no actionType, and an
     * actionType matching no branch does nothing. The position is zero-based and is reported
     * one-based, so slot 0 is tracked as "1". cookieId is used only by game_launch.
     */
    fun onItemAction(mitem: DetailsItem, cookieId: String, position: Int) {
        val mContext = context ?: return
        val item = mitem.actionType ?: return

        when (item) {
            "template" -> {
                // Arguments in order are category, label, one-based slot, columnWidth, click URL,
                // name, an empty field and the action type; null URL and name become empty
                // strings.
                listener?.markClickEvent(
                    mContext.getString(StringIds.event_category),
                    mContext.getString(StringIds.event_label),
                    (position.plus(1)).toString(),
                    columnWidth.toString(),
                    mitem.clickUrl ?: "",
                    mitem.name ?: "",
                    "", item
                )
                // A null elementId is sent as "0".
                Navigator.Instance.toTidActivity(
                    mContext, (mitem.elementId ?: 0).toString(),
                    mitem.name ?: ""
                )

            }
            "webview" -> {
                listener?.markClickEvent(
                    mContext.getString(StringIds.event_category),
                    mContext.getString(StringIds.event_label),
                    (position.plus(1)).toString(),
                    columnWidth.toString(),
                    mitem.clickUrl ?: "",
                    mitem.name ?: "",
                    "", item
                )
                Navigator.Instance.toWebPage(
                    mContext, mitem.clickUrl ?: "",
                    mitem.name ?: "", false
                )
            }
            "intent" -> {
                var clickUrl = mitem.clickUrl
                listener?.markClickEvent(
                    mContext.getString(StringIds.event_category),
                    mContext.getString(StringIds.event_label),
                    (position.plus(1)).toString(),
                    columnWidth.toString(),
                    mitem.clickUrl ?: "",
                    mitem.name ?: "",
                    "", item
                )
                // The match is case-sensitive, since ignoreCase is false. A URL containing this
                // text opens the tournament bottom sheet, and every other URL, including null,
                // goes to the deep link handler.
                if (clickUrl?.contains("7301", false) == true) {
                    Navigator.Instance.showJoinTournamentBottomSheet(mContext)
                } else {
                    val deeplink = DeeplinkJobs.getInstance(mContext) as DeeplinkJobs
                    deeplink.handleUrl(mitem.clickUrl)
                }
            }
            "ext_link" -> {
                listener?.markClickEvent(
                    mContext.getString(StringIds.event_category),
                    mContext.getString(StringIds.event_label),
                    (position.plus(1)).toString(),
                    columnWidth.toString(),
                    mitem.clickUrl ?: "",
                    mitem.name ?: "",
                    "", item
                )
                Navigator.Instance.toAnywhere(mContext, mitem.clickUrl ?: "")
            }
            "int_link" -> {
                // Failures while reading the stored cookie or opening the page are logged rather
                // than thrown.
                try {
                    val preString =
                        MiniAppManager.utils.getDataFromSP(
                            mContext,
                            MiniAppManager.utils.cookieKey, MiniAppManager.PrefType.STRING
                        )
                    // A missing cookie becomes an empty string, and splitting it yields one empty
                    // element. That element has no "=", so nothing is tracked or opened. For
                    // "sid=abc;path=/", list[0] is "sid=abc".
                    val list = (preString ?: "").toString().split(";")
                    var mode = "light"
                    // The mode is "dark" only when isFirstRun is true; otherwise it is "light".
                    if (MiniAppManager.utils.isFirstRun) {
                        mode = "dark"
                    }
                    if (list.isNotEmpty()) {
                        val sessionList = list[0].split("=")
                        // Tracking and navigation happen only when the first pair holds an "=";
                        // with "sid=abc", sessionList[1] is "abc". A value with a second "=", as
                        // in "sid=a=b", keeps only "a".
                        if (sessionList.size > 1) {
                            listener?.markClickEvent(
                                mContext.getString(StringIds.event_category),
                                mContext.getString(StringIds.event_label),
                                (position.plus(1)).toString(),
                                columnWidth.toString(),
                                mitem.clickUrl ?: "",
                                mitem.name ?: "",
                                "", item
                            )
                            // The session id comes from the first "key=value" pair of the stored cookie
                            val mUrl =
                                mitem.clickUrl + "?sessionid=" + sessionList[1] + "&mode=" + mode + "&devicetype=" + "mobile"
                            // For click URL "base", session "abc" and light mode, this opens
                            // "base?sessionid=abc&mode=light&devicetype=mobile".
                            Navigator.Instance.toWebPage(
                                mContext, mUrl,
                                mitem.name ?: "", false
                            )

                        }
                    }

                } catch (e: Exception) {
                    MiniAppManager.utils.logMessage(0, TAG, "exception, int_link: ${e.message}")
                }
            }
            "game_detail" -> {
                // get(0) throws on an empty games list, and that exception is caught and logged,
                // so nothing is tracked or opened.
                try {
                listener?.markClickEvent(
                    mContext.getString(StringIds.event_category),
                    mContext.getString(StringIds.event_label),
                    (position.plus(1)).toString(),
                    columnWidth.toString(),
                    mitem.games?.get(0)?.game?.id.toString(),
                    mitem.games?.get(0)?.game?.name ?: "",
                    "", item
                )
                Navigator.Instance.toGameDetails(
                    mContext,
                    mitem.games?.get(0)?.game?.id.toString(), "sa"
                )
                } catch (e: Exception) {
                    MiniAppManager.utils.logMessage(0, TAG, "exception, game_detail: ${e.message}")
                }
            }
            "game_launch" -> {
                try {
                    listener?.markClickEvent(
                        mContext.getString(StringIds.event_category),
                        mContext.getString(StringIds.event_label),
                        (position.plus(1)).toString(),
                        columnWidth.toString(),
                        mitem.games?.get(0)?.game?.id.toString(),
                        mitem.games?.get(0)?.game?.name ?: "",
                        "", item
                    )
                    // The first game's banner defaults to "" and its orientation to 0 when
                    // missing, and cookieId is passed through unchanged.
                    Navigator.Instance.toGamePlay(
                        mContext, mitem.games?.get(0)?.game?.id.toString(),
                        mitem.games?.get(0)?.banner ?: "", mitem.games?.get(0)?.game?.orientation ?: 0,
                        cookieId,
                        mitem.games?.get(0)?.game?.name ?: ""
                    )
                } catch (e: Exception) {
                    MiniAppManager.utils.logMessage(0, TAG, "exception, game_launch: ${e.message}")
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        val imageViewHolder = (holder as ImageViewHolder)
        // This keeps the holder from being reused for another position while it is bound.
        imageViewHolder.setIsRecyclable(false);
        context?.let {
            imageViewHolder.bind(
                items?.get(position),
                it, spanCount, position
            )
        }

    }

    /**
     * rowType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, rowType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(
                LayoutIds.item_game_row,
                viewGroup, false
            )

        // Looks up every child view of the row; the id of the first missing one is reported
        var id = IdRes.card_1
        // Each missing view ends the labelled block with null, and id still holds that view's id.
        // For example, a row without image_2 throws with image_2's resource name. The four cards
        // are only checked for presence, not kept.
        val binding = run bind@{
            if (ViewBindings.findChildViewById<CardView>(view, id) == null) return@bind null
            id = IdRes.card_2
            if (ViewBindings.findChildViewById<CardView>(view, id) == null) return@bind null
            id = IdRes.card_3
            if (ViewBindings.findChildViewById<CardView>(view, id) == null) return@bind null
            id = IdRes.card_4
            if (ViewBindings.findChildViewById<CardView>(view, id) == null) return@bind null
            id = IdRes.image_1
            val imageView1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = IdRes.image_2
            val imageView2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = IdRes.image_3
            val imageView3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = IdRes.image_4
            val imageView4 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = IdRes.layout_1
            val layout1 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = IdRes.layout_2
            val layout2 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = IdRes.layout_3
            val layout3 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = IdRes.layout_4
            val layout4 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            // The root view is cast to ConstraintLayout, so the layout's root must be one.
            ItemGameBinding(
                view as ConstraintLayout, imageView1, imageView2, imageView3, imageView4,
                layout1, layout2, layout3, layout4
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // This is reassigned on every holder creation, from the parent's context.
        listener = AppTracker.getInstance(viewGroup.context)
        // The holder receives this adapter, which lets it reach onItemAction.
        return ImageViewHolder(this, binding, viewGroup.context)
    }

}
