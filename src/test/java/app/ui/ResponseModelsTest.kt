package app.ui

import android.os.Parcel
import app.account.PollSubmitResult
import app.account.RewardAccount
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Server answers as the app reads them (Gson, as its Retrofit converters) and hands them on (a parcel). */
@RunWith(RobolectricTestRunner::class)
class ResponseModelsTest {
    @Test fun aRefusedVotesRetryTimeIsRead() {
        val result = Gson().fromJson("""{"is_poll_success":false,"retry_details":{"retry_timestamp":1797271000}}""", PollSubmitResult::class.java)
        assertEquals("1797271000", result.retryDetails?.retryTimestamp)
    }

    @Test fun aRewardsFractionalValueIsRead() {
        val account = Gson().fromJson("""{"is_reward_success":true,"currency_reward":[{"currency_type":"Crowns","currency_value":20,"float_value":2.5}]}""", RewardAccount::class.java)
        assertEquals(2.5f, account.currencyReward!!.single()!!.floatValue)
    }

    @Test fun aTournamentScoreKeepsItsRankWinAndRewardThroughAParcel() {
        val score = Gson().fromJson("""{"best_score":420,"current_score":420,"completed":true,"prize":{"currency_type":"Crowns",
            "currency_metadata":{"image":"","sponsorer":"","description":"","planId":""},"value":100},"rank":1,"is_winner":true,
            "reward":{"reward_type":"Crowns","crowns":100}}""", ChallengePostScoreResponse::class.java)
        val parcel = Parcel.obtain()
        score.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(score, ChallengePostScoreResponse.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test fun aGameWithControllersGoesThroughAParcel() {
        val game = Gson().fromJson("""{"game":{"supportedControllers":[],"name":"Ludo","controllers":[{"name":"Gamepad"}]}}""",
            GameDetailsResponse::class.java).game!!
        val parcel = Parcel.obtain()
        game.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(game, GameDetails2.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
