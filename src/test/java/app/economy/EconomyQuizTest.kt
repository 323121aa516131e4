package app.economy

import android.content.Intent
import com.galsavik.appEconomySP.activities.QuizActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import testing.idleFrames
import testing.texts
import testing.click

/** Through the quiz screen's welcome, question and reward pages, a right answer rewards and a wrong one doesn't. */
@RunWith(RobolectricTestRunner::class)
class EconomyQuizTest : EconomyScreens() {
    @Test fun aRightAnswerRewardsAndAWrongOneDoesNot() {
        val main = startSignedIn()
        ShadowChoreographer.setPaused(true)
        val crowns = synchronized(games) { games.balances.getValue("Crowns") }
        val intent = Intent(main, QuizActivity::class.java).putExtra("policyId", "quiz-daily").putExtra("cpId", "quiz-daily")
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, intent).setup().get()
        // the welcome page counts down and loads the first question by itself
        idleFrames("the first question") { "Which planet is known as the Red Planet?" in quiz.texts() }
        quiz.window.decorView.click("Mars")
        idleFrames("the second question") { "How many days are in a leap year?" in quiz.texts() }
        assertEquals(crowns + 25, synchronized(games) { games.balances["Crowns"] })
        quiz.window.decorView.click("364")
        idleFrames("the reward page") { "You answered 1 of 2 right" in quiz.texts() }
        assertEquals(crowns + 25, synchronized(games) { games.balances["Crowns"] })
        assertEquals("You won 25 Crowns", quiz.texts().first { it.startsWith("You won") })
    }
}
