/*
 * Binds one home-screen section into a fixed card layout and routes taps on its cards and on its
 * see-all link. bindSection sets the background, header texts and see-all target. It then trims
 * the section's details to five cards for view type 34, or three otherwise, and calls bindItem for
 * each one by index. bindItem picks an image slot from the index and view type, loads the artwork
 * and attaches a listener that calls dispatchItem. dispatchItem sends slider items on to
 * handleAction, which picks a destination by the item's action type, and routes other items by
 * platform; each route records a click event before it navigates.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import app.ads.ColorRes
import app.ads.StringIds
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.util.DeeplinkJobs
import app.util.JpegCompressTransformation
import app.util.MiniAppManager
import app.util.Navigator

/**
 * The base holder receives 0 as its third argument, while the layout choices in this class come
 * from the viewType passed to bindSection.
 */
class SectionItemHolder(val binding: SectionItemBinding, context: Context) : BaseItemViewHolder(binding, context, 0) {

    /**
     * Records a click and navigates according to item.actionType. An action type not listed here
     * does nothing, not even analytics. Every analytics call reports a 1-based slot, so position 0
     * is sent as "1". Link branches report clickUrl in the fifth argument, while the game branches
     * report item.id there.
     */
    fun handleAction(position: Int, item: OptimizedDetailsItem) {
        when (item.actionType) {
            "ext_link" -> {
                var category = context.getString(StringIds.analyticsCategory)
                val nudgeLocation = context.getString(StringIds.analyticsItemAction)
                var action = nudgeLocation
                analytics.markClickEvent(category, action, (position + 1).toString(),
                    item.elementId.toString(), item.clickUrl, item.title, "", item.actionType)
                Navigator.toAnywhere(context, item.clickUrl)
            }
            "template" -> {
                var category = context.getString(StringIds.analyticsCategory)
                val nudgeLocation = context.getString(StringIds.analyticsItemAction)
                var action = nudgeLocation
                analytics.markClickEvent(category, action, (position + 1).toString(),
                    item.elementId.toString(), item.clickUrl, item.title, "", item.actionType)

                // template opens a screen keyed by elementId as text and the title; clickUrl is
                // only recorded, not opened.
                Navigator.toTidActivity(context, item.elementId.toString(), item.title)
            }
            "intent" -> {
                var category = context.getString(StringIds.analyticsCategory)
                val nudgeLocation = context.getString(StringIds.analyticsItemAction)
                var action = nudgeLocation
                analytics.markClickEvent(category, action, (position + 1).toString(),
                    item.elementId.toString(), item.clickUrl, item.title, "", item.actionType)

                // A click URL that contains 7301 anywhere opens the join-tournament bottom sheet.
                // Every other intent URL goes to the shared DeeplinkJobs instance.
                if (item.clickUrl.contains("7301")) {
                    Navigator.showJoinTournamentBottomSheet(context)
                } else {
                    DeeplinkJobs.getInstance(context).handleUrl(item.clickUrl)
                }

            }
            "game_detail" -> {
                var category = context.getString(StringIds.analyticsCategory)
                val nudgeLocation = context.getString(StringIds.analyticsItemAction)
                var action = nudgeLocation
                analytics.markClickEvent(category, action, (position + 1).toString(),
                    item.elementId.toString(), item.id, item.title, "", item.actionType)

                // Game details are opened by item.id with source gva, the same target that CLOUD
                // launches use below.
                Navigator.toGameDetails(context, item.id, "gva")
            }

            "game_launch" -> {
                // game_launch branches on platform. HTML starts play directly with the URL,
                // orientation, image and title, CLOUD opens the details screen, and any other
                // platform records nothing and does nothing.
                if (item.platform == "HTML") {
                    var category = context.getString(StringIds.analyticsCategory)
                    val nudgeLocation = context.getString(StringIds.analyticsItemAction)
                    var action = nudgeLocation
                    analytics.markClickEvent(category, action, (position + 1).toString(),
                        item.elementId.toString(), item.id, item.title, "", item.actionType)
                    Navigator.toGamePlay(context, item.id, item.clickUrl, item.orientation, item.image, item.title)
                } else if (item.platform == "CLOUD") {
                    var category = context.getString(StringIds.analyticsCategory)
                    val nudgeLocation = context.getString(StringIds.analyticsItemAction)
                    var action = nudgeLocation
                    analytics.markClickEvent(category, action, (position + 1).toString(),
                        item.elementId.toString(), item.id, item.title, "", item.actionType)

                    Navigator.toGameDetails(context, item.id, "gva")
                }
            }
            "int_link" -> {
                try {
                    // int_link needs a session value from the stored cookie string. For example, a
                    // stored "sid=abc;lang=en" splits to "sid=abc" and then to [sid, abc], which
                    // gives sessionid=abc.
                    var userId = MiniAppManager.getDataFromSP(context, MiniAppManager.getCookieKey(), MiniAppManager.PrefType.STRING)
                    val modes = userId?.toString()?.split(";")
                    // Mode is dark only when MiniAppManager.isFirstRun() returns true, and light
                    // otherwise.
                    var mode = if (MiniAppManager.isFirstRun()) "dark" else "light"
                    if (!modes.isNullOrEmpty()) {
                        val mSession = modes[0].split("=")
                        // Without an '=' in the first pair, no click is recorded and no page
                        // opens.
                        if (mSession?.size!! > 1) {
                            var category = context.getString(StringIds.analyticsCategory)
                            val nudgeLocation = context.getString(StringIds.analyticsItemAction)
                            var action = nudgeLocation
                            analytics.markClickEvent(category, action, (position + 1).toString(),
                                    item.elementId.toString(), item.clickUrl, item.title, "", item.actionType)
                            // For the example above this gives clickUrl followed by
                            // ?sessionid=abc&mode=light&devicetype=mobile.
                            var temUrl = item.clickUrl + "?sessionid=" + mSession?.get(1) + "&mode=" + mode + "&devicetype=mobile"
                            Navigator.toWebView(context, temUrl, item.title)
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception in this branch is logged at level 0 under TAG and swallowed,
                    // so the tap has no visible effect.
                    MiniAppManager.logMessage(0, TAG, "exception int_link: ${ex.message}")
                }
            }
            "webview" -> {
                var category = context.getString(StringIds.analyticsCategory)
                val nudgeLocation = context.getString(StringIds.analyticsItemAction)
                var action = nudgeLocation
                analytics.markClickEvent(category, action, (position + 1).toString(),
                    item.elementId.toString(), item.clickUrl, item.title, "", item.actionType)

                Navigator.toWebView(context, item.clickUrl, item.title)
            }
        }
    }

    /**
     * Routes a card tap by section type and platform. Slider sections defer to handleAction, so
     * each slide's own actionType decides. Other sections look only at item.platform, and a
     * platform other than HTML or CLOUD records nothing and navigates nowhere. Unlike
     * handleAction, the analytics here report the section type in the last argument.
     */
    fun dispatchItem(position: Int, item: OptimizedDetailsItem, type: String) {
        if (type == "slider") {
            handleAction(position, item)
        } else if (item.platform == "HTML") {

            // HTML launches use a localized action label built from the game-action string and the
            // section type. CLOUD uses the generic item-action label.
            analytics.markClickEvent(context.getString(StringIds.analyticsCategory),
                MiniAppManager.getLocalizedName(context, context.getString(StringIds.analyticsGameAction), type),
                (position + 1).toString(),
                item.elementId.toString(), item.id, item.title, "", type)

            Navigator.toGamePlay(context, item.id, item.clickUrl, item.orientation, item.image, item.title)

        } else if (item.platform == "CLOUD") {
            var category = context.getString(StringIds.analyticsCategory)
            val nudgeLocation = context.getString(StringIds.analyticsItemAction)
            var action = nudgeLocation
            analytics.markClickEvent(category, action, (position + 1).toString(),
                    item.elementId.toString(), item.id, item.title, "", type)
            Navigator.toGameDetails(context, item.id, "gva")
        }
    }

    // View type 34 fills all five cards; other types fill only the last three slots.
    fun bindItem(position: Int, item: OptimizedDetailsItem, type: String, viewType: Int) {

        // Every slot passes 80 to ImageLoadUtils.apply, then gets corner radius 4 and the
        // placeholder colour through GlideRequestFactory. DiskCacheStrategy.ALL keeps both the
        // source and the transformed image on disk.
        var flatCardSize = 80
        // Positions 0 to 2 map to imageView1 to imageView3 for type 34, and to imageView3 to
        // imageView5 otherwise. Positions 3 and 4 always map to imageView4 and imageView5, and
        // positions above 4 bind nothing. Slots are only ever made visible here and never hidden.
        when (position) {
            0 -> {
                when (viewType) {
                    34 -> {
                        binding.imageView1.visibility = View.VISIBLE
                        // Setting a new listener replaces the old one, so a rebind tap dispatches
                        // the newest position and item.
                        binding.imageView1.setOnClickListener {
                            dispatchItem(position, item, type)
                        }

                        val request: RequestBuilder<Drawable> = Glide.with(context).load(item.image)
                        val roundedRequest = ImageLoadUtils.apply(flatCardSize, RequestOptions(), request)
                        GlideRequestFactory.buildRequest((RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).placeholder(ColorRes.placeholderColor), DiskCacheStrategy.ALL, roundedRequest).into(binding.imageView1)

                    }
                    else -> {
                        // Non-34 layouts start at the third slot, so three cards fill imageView3
                        // to imageView5.
                        binding.imageView3.visibility = View.VISIBLE

                        binding.imageView3.setOnClickListener {
                            dispatchItem(position, item, type)
                        }

                        val request: RequestBuilder<Drawable> = Glide.with(context).load(item.image)
                        val roundedRequest = ImageLoadUtils.apply(flatCardSize, RequestOptions(), request)
                        GlideRequestFactory.buildRequest((RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).placeholder(ColorRes.placeholderColor), DiskCacheStrategy.ALL, roundedRequest).into(binding.imageView3)

                    }
                }

            }

            1 -> {
                when (viewType) {
                    34 -> {
                        binding.imageView2.visibility = View.VISIBLE

                        binding.imageView2.setOnClickListener {
                            dispatchItem(position, item, type)
                        }

                        val request: RequestBuilder<Drawable> = Glide.with(context).load(item.image)
                        val roundedRequest = ImageLoadUtils.apply(flatCardSize, RequestOptions(), request)
                        GlideRequestFactory.buildRequest((RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).placeholder(ColorRes.placeholderColor), DiskCacheStrategy.ALL, roundedRequest).into(binding.imageView2)

                    }

                    else -> {
                        binding.imageView4.visibility = View.VISIBLE
                        binding.imageView4.setOnClickListener {
                            dispatchItem(position, item, type)
                        }
                        val request: RequestBuilder<Drawable> = Glide.with(context).load(item.image)
                        val roundedRequest = ImageLoadUtils.apply(flatCardSize, RequestOptions(), request)
                        GlideRequestFactory.buildRequest((RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).placeholder(ColorRes.placeholderColor), DiskCacheStrategy.ALL, roundedRequest).into(binding.imageView4)

                    }
                }

            }

            2 -> {
                when (viewType) {
                    34 -> {
                        binding.imageView3.visibility = View.VISIBLE

                        binding.imageView3.setOnClickListener {
                            dispatchItem(position, item, type)
                        }

                        val request: RequestBuilder<Drawable> = Glide.with(context).load(item.image)
                        val roundedRequest = ImageLoadUtils.apply(flatCardSize, RequestOptions(), request)
                        GlideRequestFactory.buildRequest((RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).placeholder(ColorRes.placeholderColor), DiskCacheStrategy.ALL, roundedRequest).into(binding.imageView3)

                    }

                    else -> {
                        binding.imageView5.visibility = View.VISIBLE

                        binding.imageView5.setOnClickListener {
                            dispatchItem(position, item, type)
                        }

                        val request: RequestBuilder<Drawable> = Glide.with(context).load(item.image)
                        val roundedRequest = ImageLoadUtils.apply(flatCardSize, RequestOptions(), request)
                        GlideRequestFactory.buildRequest((RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).placeholder(ColorRes.placeholderColor), DiskCacheStrategy.ALL, roundedRequest).into(binding.imageView5)

                    }

                }
            }

            // Positions 3 and 4 are reached only when bindSection passes more than three cards,
            // which happens for viewType 34 alone, so no viewType split is needed here.
            3 -> {
                binding.imageView4.visibility = View.VISIBLE

                binding.imageView4.setOnClickListener {
                    dispatchItem(position, item, type)
                }

                val request: RequestBuilder<Drawable> = Glide.with(context).load(item.image)
                val roundedRequest = ImageLoadUtils.apply(flatCardSize, RequestOptions(), request)
                GlideRequestFactory.buildRequest((RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).placeholder(ColorRes.placeholderColor), DiskCacheStrategy.ALL, roundedRequest).into(binding.imageView4)

            }


            4 -> {

                binding.imageView5.visibility = View.VISIBLE

                binding.imageView5.setOnClickListener {
                    dispatchItem(position, item, type)
                }
                val request: RequestBuilder<Drawable> = Glide.with(context).load(item.image)
                val roundedRequest = ImageLoadUtils.apply(flatCardSize, RequestOptions(), request)
                GlideRequestFactory.buildRequest((RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).placeholder(ColorRes.placeholderColor), DiskCacheStrategy.ALL, roundedRequest).into(binding.imageView5)


            }

        }


    }


    /**
     * Fills the section from mainResponseItem. pid only chooses the analytics category for see-all
     * taps: g_tmp uses the main category, and any other pid uses the alternate one.
     */
    fun bindSection(mainResponseItem: MainResponseItem, pid: String, viewType: Int) {

        // With no image, bgColor is parsed as a colour string. Color.parseColor throws
        // IllegalArgumentException for an unrecognised value, and nothing here catches it.
        if(mainResponseItem.image.isNullOrEmpty()){
            binding.flatRootImageView.setBackgroundColor(Color.parseColor(mainResponseItem.bgColor))
        }else if(mainResponseItem.image.length>0) {

            // The background image goes through JpegCompressTransformation with argument 80 and is
            // center-cropped into the root image view.
            Glide.with(context).load(mainResponseItem.image)
                .apply(RequestOptions().transform(JpegCompressTransformation(80)))
                .centerCrop().into(binding.flatRootImageView)

        }


        // Empty details hide only topLLSection. sectionContent and the card containers keep
        // whatever visibility earlier binds left them.
        if (mainResponseItem.details.isNullOrEmpty()) {
            binding.topLLSection.visibility = View.GONE
        } else {
            binding.topLLSection.visibility = View.VISIBLE
            binding.sectionContent.visibility = View.VISIBLE

            // The see-all listener below is attached whether or not seeAll is true, but it can
            // only be tapped while the view is visible.
            if (mainResponseItem.seeAll) {
                binding.tvHomeMore.visibility = View.VISIBLE
                binding.tvHomeMore.contentDescription = "See all in ${mainResponseItem.title}"
            } else {
                binding.tvHomeMore.visibility = View.GONE
            }
            binding.tvHomeMore.setOnClickListener {
                // jgsnode and category sections open the same category list with source cla and
                // the section's gId, recomm and fData. slider opens the slider list, and any other
                // type records nothing.
                when (mainResponseItem.type) {
                    "jgsnode" -> {
                        analytics.markClickEvent(if(pid=="g_tmp") context.getString(StringIds.analyticsCategory) else context.getString(StringIds.analyticsCategoryOther), context.getString(StringIds.analyticsSeeAllAction), "",
                               mainResponseItem.elementId, "", "", "", mainResponseItem.type)
                        Navigator.toCategoryList(context, mainResponseItem.elementId, mainResponseItem.eRefId, mainResponseItem.title, src = "cla", gId = mainResponseItem.gId, recomm = mainResponseItem.recomm, fData = mainResponseItem.fData)
                    }
                    "slider" -> {
                        analytics.markClickEvent(if(pid=="g_tmp") context.getString(StringIds.analyticsCategory) else context.getString(StringIds.analyticsCategoryOther), context.getString(StringIds.analyticsSeeAllAction), "",
                             mainResponseItem.elementId, "", "", "", mainResponseItem.type)
                        Navigator.toSliderList(context, mainResponseItem.elementId, mainResponseItem.title)
                    }
                    "category" -> {
                        analytics.markClickEvent(if(pid=="g_tmp") context.getString(StringIds.analyticsCategory) else context.getString(StringIds.analyticsCategoryOther), context.getString(StringIds.analyticsSeeAllAction), "",
                                mainResponseItem.elementId, "", "", "", mainResponseItem.type)
                        Navigator.toCategoryList(context, mainResponseItem.elementId, mainResponseItem.eRefId, mainResponseItem.title, src = "cla", gId = mainResponseItem.gId, recomm = mainResponseItem.recomm, fData = mainResponseItem.fData)
                    }
                }
            }
            // The literal text "null" counts as a missing title and hides the header; the subtitle
            // check below uses the same rule.
            if (mainResponseItem.title != "null" && mainResponseItem.title.isNotEmpty()) {
                binding.tvHomeCategory.text = mainResponseItem.title
                binding.tvHomeCategory.contentDescription = mainResponseItem.title
                binding.tvHomeCategory.visibility = View.VISIBLE
            } else {
                binding.tvHomeCategory.visibility = View.GONE
            }
            if (mainResponseItem.subTitle != "null" && mainResponseItem.subTitle.isNotEmpty()) {
                binding.imageCount.text = mainResponseItem.subTitle
                binding.imageCount.contentDescription = mainResponseItem.subTitle
                binding.imageCount.visibility = View.VISIBLE
            } else {
                binding.imageCount.visibility = View.GONE
            }
            // take never fails on a short list. A section with two details yields two cards for
            // either view type and leaves the remaining slots untouched.
            lateinit var cardList: List<OptimizedDetailsItem>
            when (viewType) {
                34 -> {
                    cardList = mainResponseItem.details.take(5)
                }

                else -> {
                    cardList = mainResponseItem.details.take(3)
                }
            }



            // cardItem is shown only for view type 34, while cardItem5 is shown for every view
            // type.
            when (viewType) {
                34 -> {
                    binding.cardItem.visibility = View.VISIBLE
                    binding.cardItem5.visibility = View.VISIBLE
                }
                else -> {
                    binding.cardItem.visibility = View.GONE
                    binding.cardItem5.visibility = View.VISIBLE
                }
            }

            // Indexes from forEachIndexed become bindItem positions. For example, viewType 34 with
            // four details binds imageView1 to imageView4 and leaves imageView5 as it was. The
            // section type, not each item's action type, is passed on as the dispatch type.
            cardList.forEachIndexed { position, item ->
                this@SectionItemHolder.bindItem(position, item, mainResponseItem.type, viewType)
            }
        }
    }


}
