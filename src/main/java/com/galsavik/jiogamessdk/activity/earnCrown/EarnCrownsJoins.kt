package com.galsavik.jiogamessdk.activity.earnCrown

import android.content.Context
import api.AccountApi
import app.ui.AdClientHolder
import app.ui.ClaimRewardsResponse
import app.ui.MaxRewardResponse
import app.ui.StreakResponse
import app.util.Navigator
import app.util.UtilApi
import com.google.gson.JsonArray
import okhttp3.RequestBody
import retrofit2.Call

/*
 * The names EarnCrowns calls for members that stand elsewhere under other names: the repository's
 * api is AdClientHolder.adClient; the three jio_coins requests are AccountApi's calls of the same
 * response types; the balance fetch is UtilApi.fetchAccountBalance; the info button opens the
 * games-side transaction history and the navigate button the redeem page with its tab code.
 */

val AdClientHolder.api: AccountApi get() = adClient

fun AccountApi.getRewardStreak(body: RequestBody): Call<StreakResponse> = fetchJioCoinsDetails(body)

fun AccountApi.getMaxRewardValue(body: RequestBody): Call<MaxRewardResponse> = fetchJioCoinsStatus(body)

fun AccountApi.rewardAccount(body: RequestBody): Call<ClaimRewardsResponse> = fetchJioCoinsSummary(body)

fun UtilApi.Instance.fetchData(context: Context, callback: (JsonArray?, String, Int) -> Unit) =
    fetchAccountBalance(context, callback)

fun Navigator.Instance.openInfo(context: Context) = toTransactionHistory(context)

fun Navigator.Instance.openWithCode(context: Context, tab: String) = toRedeem(context, tab)
