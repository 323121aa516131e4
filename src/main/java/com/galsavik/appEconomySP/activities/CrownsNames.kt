package com.galsavik.appEconomySP.activities

import analytics2.AppTracker
import app.account.GroupListItem

/** A wallet group's shown name (group_name). */
internal val GroupListItem.name: String?
    get() = groupName

/** A navigation from the wallet to another page: a page event. */
internal fun AppTracker.trackNavigation(ect: String, sdv: String, sav: String, lipg: String) =
    markPageEvent(ect, sdv, sav, lipg)

/** A streak day's claim: a click event. */
internal fun AppTracker.logRewardClaim(
    ect: String, sdv: String, sav: String, cpid: String, bid: String, pcid: String, pgid: String,
    cny: String, atyn: String, atyf: Int, usrb: Int, pctp: String, mxlt: Int, atmp: Int
) = markClickEvent(ect, sdv, sav, cpid, bid, pcid, pgid, cny, atyn, atyf, usrb, pctp, mxlt, atmp)
