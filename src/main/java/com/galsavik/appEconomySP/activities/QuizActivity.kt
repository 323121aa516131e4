/*
 * Runs a server-driven quiz screen. The activity fetches pages through QuizViewModel by session
 * id, policy id and page number, and Compose renders each page by its pageType as a welcome
 * countdown, a timed question with answer buttons, or a reward summary. QuizContent owns the page
 * counter, the loading flag and the latest response, and both the page-fetch and the answer-submit
 * LiveData feed that one response. The welcome countdown and the question timer advance the page
 * by calling back into QuizContent. The activity registers with ListenerRegistry from onCreate to
 * onDestroy, and saves and restores its ids, app name and currency balances in the instance-state
 * Bundle.
 */
package com.galsavik.appEconomySP.activities

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import core.UtilsCore
import kotlinx.coroutines.delay
import resources.R
import app.reward.AnswerOptionsItem
import app.reward.QuizResponse
import app.reward.UserParticipationStatusItem
import ui.CardBackground
import ui.CorrectAnswerAnimation
import ui.IncorrectAnswerAnimation
import app.economy.ui.ListenerRegistry
import ui.LoadingIndicator
import ui.PrimaryBackground
import ui.QuizTimer
import ui.QuizWelcomeAnimation
import ui.ScreenBackground
import ui.ScreenHeader
import ui.StatusBarColorRes
import ui.TimedOutAnimation
import ui.UpdateListener
import utils.Utils
import viewmodel.QuizViewModel

/**
 * Implements UpdateListener so it can be registered with ListenerRegistry while it exists; its
 * updateUI callback only logs.
 */
class QuizActivity : AppCompatActivity(), UpdateListener {

    /**
     * Log tag passed to every UtilsCore.log call in this class.
     */
    val tag: String = QuizActivity::class.java.simpleName
    /**
     * Read once, on first use. Later changes to the preference are not seen by this
     * instance.
     */
    val sessionId: String by lazy { (UtilsCore.getPreference(this, UtilsCore.sessionIdKey, "s") ?: "").toString() }
    /**
     * Assigned in onCreate before setContent; as a lateinit, reading it or quizViewModel before
     * that throws.
     */
    private lateinit var viewModel: QuizViewModel
    // The name the screen content (QuizScreenContent) reads it by.
    val quizViewModel: QuizViewModel
        get() = viewModel
    /**
     * Set from the required intent extra in onCreate, overwritten from the saved Bundle on
     * restore, and passed with every quiz fetch and answer submission.
     */
    internal var policyId = ""
    /**
     * In the shown code this is only logged and carried through the saved-instance Bundle; it is
     * not sent with any request.
     */
    private var cpId = ""

    /**
     * Plays the Timer.json asset a single time (iterations = 1, restartOnPlay false) at normal
     * speed in a 350 by 250 dp box. It runs beside the welcome screen's own three-second countdown
     * and does not drive it.
     */
    @Composable
    fun LottieStartQuizTimer() {
        val isPlaying by remember { mutableStateOf(true) }
        val speed by remember { mutableStateOf(1f) }
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("Timer.json"))
        val progress by animateLottieCompositionAsState(
            composition,
            isPlaying = isPlaying,
            restartOnPlay = false,
            speed = speed,
            iterations = 1
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            LottieAnimation(
                composition,
                progress,
                modifier = Modifier.size(350.dp, 250.dp)
            )
        }
    }

    /**
     * Page controller. The fetch and submit calls arrive as lambdas, so the composables never
     * touch the view model directly. Either state argument turning non-null replaces the shown
     * response, so whichever of fetch or submit answered last decides the page.
     */
    @Composable
    fun QuizContent(
        quizResponseState: State<QuizResponse?>,
        participateResponseState: State<QuizResponse?>,
        getQuizData: (Context, String, String, Int) -> Unit,
        participateQuiz: (Context, String, String, Int, Int) -> Unit
    ) {
        // While true, only the header and LoadingIndicator are composed. The page screens leave
        // composition, so their remembered timers and statuses start over from the next response.
        var isLoading by remember { mutableStateOf(false) }
        // rememberSaveable keeps the page index across configuration changes. Page 0 is the first
        // request, and each loadNextPage adds one before fetching; for example, leaving the
        // welcome page (0) requests page 1.
        val pageNumber = rememberSaveable { mutableStateOf(0) }
        val context = LocalContext.current
        // Local copy so that either LiveData can change what is shown. It starts null, which
        // matches no pageType branch.
        val quizResponse = remember { mutableStateOf<QuizResponse?>(null) }

        // Keyed on Unit, so this initial fetch runs once each time QuizContent enters composition,
        // using the restored page number after recreation.
        LaunchedEffect(Unit) {
            UtilsCore.log(1, tag, "launched effect pageChange: $pageNumber")
            isLoading = true
            getQuizData(context, sessionId, policyId, pageNumber.value)
        }

        // Keyed on the response object: a new value replaces the display and ends loading. A null
        // value is ignored, so loading stays on until a non-null response arrives.
        LaunchedEffect(quizResponseState.value) {
            quizResponseState.value?.let {
                quizResponse.value = it
                isLoading = false
            }
        }

        // Same handling for the submit result, so the response to a submitted answer replaces the
        // current page.
        LaunchedEffect(participateResponseState.value) {
            participateResponseState.value?.let {
                quizResponse.value = it
                isLoading = false
            }
        }

        UtilsCore.log(1, tag, "quizResponse3: $quizResponse")

        if (isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ScreenBackground)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PrimaryBackground)
                        .padding(top = 8.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { finish() }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    Text(
                        text = "Quiz",
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 4.dp),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp
                    )
                }
                LoadingIndicator()
            }
        } else {
            // Any other pageType, including a null response, renders nothing in this branch.
            when (quizResponse.value?.pageType) {
                "welcome_page" -> {
                    QuizWelcomeScreen(
                        quizResponse = quizResponse.value,
                        loadNextPage = {
                            isLoading = true
                            pageNumber.value += 1
                            getQuizData(context, sessionId, policyId, pageNumber.value)
                        }
                    )
                }

                "reward_page" -> {
                    // Called from composition rather than from an effect, so it runs again on
                    // every recomposition of this branch.
                    ListenerRegistry.notifyListeners(true)
                    QuizRewardScreen(quizResponse.value)
                }

                "quiz_page" -> {
                    // Submitting reuses the current page number without incrementing it; only
                    // loadNextPage advances the page.
                    QuizQuestionScreen(
                        quizResponse = quizResponse.value,
                        pageNumber = pageNumber,
                        loadNextPage = {
                            isLoading = true
                            pageNumber.value += 1
                            getQuizData(context, sessionId, policyId, pageNumber.value)
                        },
                        submitResponse = { selectedOption ->
                            isLoading = true
                            participateQuiz(context, sessionId, policyId, pageNumber.value, selectedOption)
                        }
                    )
                }
            }
        }
    }

    /**
     * index is 1-based, because the caller passes index + 1, and it is compared with the server's
     * userOption for the current question. The status entry for this question is read at
     * pageNumber - 1, so page 1 uses entry 0.
     */
    @Composable
    fun RenderAnswer(
        option: AnswerOptionsItem?,
        status: String,
        pageNumber: MutableState<Int>,
        index: Int,
        userParticipationStatus: List<UserParticipationStatusItem?>?,
        onOptionClick: (Int) -> Unit
    ) {
        val pageIndex = pageNumber.value - 1
        // Falls back to -1 when the list or entry is missing. No 1-based index equals -1, so no
        // option is marked as chosen.
        val userOption = userParticipationStatus?.get(pageIndex)?.userOption ?: -1
        val state = userParticipationStatus?.get(pageIndex)?.state
        UtilsCore.log(1, tag, "RenderAnswer pageIndex: $pageIndex")
        UtilsCore.log(1, tag, "RenderAnswer userOption: $userOption")
        UtilsCore.log(1, tag, "RenderAnswer state: $state")

        // Buttons accept clicks only while the screen's local status is unanswered.
        val enabled = status == "quiz_unanswered"
        // The chosen option takes the answered-correctly or answered-incorrectly colour. On a
        // timed-out question, every option not matching userOption takes the timed-out colour, and
        // all other cases use the neutral colour. Example: with pageNumber 2 and
        // userParticipationStatus[1] = (userOption 3, answered correctly), only the third button
        // is coloured.
        val buttonColor = Color(
            if (userOption == index) {
                when (state) {
                    "quiz_answered_incorrectly" -> 0xFFC9313A
                    "quiz_answered_correctly" -> 0xFF47A244
                    else -> 0xFFF1ECEC
                }
            } else if (state == "quiz_timed_out") {
                0xFFCF9A4A
            } else {
                0xFFF1ECEC
            }
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
        ) {
            // disabledBackgroundColor equals backgroundColor, so the result colour stays visible
            // after the buttons are disabled.
            Button(
                onClick = { onOptionClick(index) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                enabled = enabled,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 5.dp,
                    disabledElevation = 0.dp
                ),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(2.dp, Color(0xA1E0E0E0)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = buttonColor,
                    disabledBackgroundColor = buttonColor
                )
            ) {
                Text(
                    text = option?.text.orEmpty(),
                    color = Color.Black
                )
            }
        }
    }

    /**
     * Shows the result of the finished quiz. Its images are picked from asset ids and currency,
     * and there is one status dot per question.
     */
    @Composable
    fun QuizRewardScreen(quizResponse: QuizResponse?) {
        val balanceMap = UtilsCore.balanceMap
        // A side effect during composition that repeats on each recomposition. It writes the first
        // updatedBalance entry into the shared UtilsCore.balanceMap, under key "" with value 0
        // when the currency or balance is missing.
        balanceMap[quizResponse?.rewardPage?.updatedBalance?.get(0)?.currency ?: ""] =
            quizResponse?.rewardPage?.updatedBalance?.get(0)?.balance ?: 0

        val background = painterResource(R.drawable.quiz_background)
        // Success artwork appears only when the asset id equals the exact success id. Any other or
        // missing id shows the failure artwork, and the icon below follows the same rule.
        val rewardText = painterResource(
            if (quizResponse?.rewardPage?.rewardTextAssetId == "reward_text_success_assetid") {
                R.drawable.reward_text_success
            } else {
                R.drawable.reward_text_failure
            }
        )
        val rewardIcon = painterResource(
            if (quizResponse?.rewardPage?.rewardIconAssetId == "reward_icon_success_assetid") {
                R.drawable.reward_icon_success
            } else {
                R.drawable.reward_icon_failure
            }
        )
        // Compares only the first rewardValue entry's currency with UtilsCore.rewardCurrency. A
        // missing entry falls back to the default icon.
        val currencyIcon = painterResource(
            if (quizResponse?.rewardPage?.rewardValue?.get(0)?.currency == UtilsCore.rewardCurrency) {
                R.drawable.ic_reward_currency
            } else {
                R.drawable.ic_reward_default
            }
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(PrimaryBackground)
        ) {
            Image(
                painter = background,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val title = getString(R.string.quiz_title)
                // The header's back action finishes the activity.
                ScreenHeader(title) { finish() }
                Image(
                    painter = rewardText,
                    contentDescription = null,
                    modifier = Modifier
                        .width(320.dp)
                        .height(150.dp)
                        .align(Alignment.CenterHorizontally)
                )
                quizResponse?.rewardPage?.title?.let {
                    Text(
                        text = it,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.font_bold)),
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
                Image(
                    painter = rewardIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .width(150.dp)
                        .height(150.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier
                        .background(Color(0x80000000), RoundedCornerShape(24.dp))
                        .border(BorderStroke(2.dp, Color(0xFFF7AB20)), RoundedCornerShape(24.dp))
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    Image(
                        painter = currencyIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(25.dp, 20.dp)
                            .padding(horizontal = 4.dp)
                    )
                    // Falls back to a message naming UtilsCore.rewardCurrency when the server
                    // message is null, empty or only whitespace.
                    val rewardMessage =
                        if (quizResponse?.rewardPage != null && !quizResponse.rewardPage?.rewardMessage.isNullOrBlank()) {
                            quizResponse.rewardPage?.rewardMessage
                        } else {
                            "You did not win any ${UtilsCore.rewardCurrency}"
                        }
                    rewardMessage?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(horizontal = 8.dp),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.font_regular)),
                            textAlign = TextAlign.Center
                        )
                    }
                }
                Spacer(modifier = Modifier.height(32.dp))
                Column(
                    modifier = Modifier
                        .background(Color(0x80000000), RoundedCornerShape(24.dp))
                        .fillMaxWidth(0.7f)
                        .fillMaxHeight(0.45f),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    quizResponse?.rewardPage?.description?.let {
                        Text(
                            text = it,
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.font_bold)),
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                    Row(
                        modifier = Modifier
                            .background(CardBackground, RoundedCornerShape(24.dp))
                            .fillMaxWidth(0.6f)
                            .fillMaxHeight(0.25f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One StatusDot per question in list order; the index is not used.
                        quizResponse?.rewardPage?.userParticipationStatus?.forEachIndexed { _, participationStatus ->
                            StatusDot(participationStatus)
                        }
                    }
                }
            }
        }
    }

    /**
     * The three rememberSaveable values are read from the response on first composition only and
     * ignore later responses while the screen stays composed. A new response reaches them because
     * QuizContent's loading view removes this screen between requests.
     */
    @Composable
    fun QuizQuestionScreen(
        quizResponse: QuizResponse?,
        pageNumber: MutableState<Int>,
        loadNextPage: () -> Unit,
        submitResponse: (Int) -> Unit
    ) {
        // Seconds left. A missing timer gives 0, which makes the effect below end the question at
        // once.
        var remainingTime by rememberSaveable {
            mutableStateOf(quizResponse?.questionPage?.timerSeconds ?: 0)
        }
        var answerStatus by rememberSaveable {
            mutableStateOf(quizResponse?.questionPage?.answerStatus ?: "quiz_unanswered")
        }
        // Snapshot of the options taken at first composition.
        val answerOptions by rememberSaveable {
            mutableStateOf(quizResponse?.questionPage?.answerOptions)
        }

        // Counts the question timer down and moves on once it runs out
        LaunchedEffect(remainingTime) {
            // Keyed on remainingTime, so each decrement cancels and relaunches this block, giving
            // one tick per second. Example: timerSeconds 2 counts 2, 1, 0. At 0, an unanswered
            // question turns timed out, shows that for 3 s, then loads the next page; an already
            // answered one loads the next page at once.
            UtilsCore.log(1, tag, "remainingTime in le: $remainingTime")
            UtilsCore.log(1, tag, "answerStatus: $answerStatus")
            if (remainingTime == 0) {
                if (answerStatus == "quiz_unanswered") {
                    answerStatus = "quiz_timed_out"
                    delay(3000L)
                }
                loadNextPage()
            }
            delay(1000L)
            // The count stops at 0, so the key stops changing and the block does not relaunch
            // after loadNextPage.
            if (remainingTime > 0) {
                remainingTime = --remainingTime
            }
        }

        UtilsCore.log(1, tag, "quizResponse: $quizResponse")

        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(PrimaryBackground)
                    .padding(top = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { finish() }) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                Text(
                    text = "Quiz",
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 4.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFFE5F7EE))
                            .padding(horizontal = 12.dp, vertical = 12.dp)
                    ) {
                        quizResponse?.questionPage?.title?.let {
                            Text(
                                text = it,
                                color = Color(0xFF03753C),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        quizResponse?.questionPage?.description?.let {
                            Text(
                                text = it,
                                modifier = Modifier.weight(1f),
                                color = Color(0xA6000000),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 20.sp
                            )
                        }
                        quizResponse?.questionPage?.userParticipationStatus?.forEachIndexed { _, participationStatus ->
                            StatusDot(participationStatus)
                        }
                    }
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Image(
                            painter = painterResource(R.drawable.quiz_question_image),
                            contentDescription = "Question Image",
                            modifier = Modifier
                                .padding(16.dp)
                                .aspectRatio(1.6f)
                        )
                        Row(
                            modifier = Modifier
                                .padding(40.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row {
                                Image(
                                    painter = painterResource(R.drawable.ic_participants),
                                    contentDescription = "quizParticipants",
                                    modifier = Modifier.size(15.dp),
                                    colorFilter = ColorFilter.tint(Color.White)
                                )
                                // A missing count is printed by the string template as "null
                                // Participants".
                                Text(
                                    text = "${quizResponse?.questionPage?.participantsCount} Participants",
                                    modifier = Modifier.padding(horizontal = 14.dp),
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 16.sp
                                )
                            }
                            // Visibility follows the response's answerStatus, not the local one,
                            // so the local switch to timed out does not hide the timer.
                            if (quizResponse?.questionPage?.answerStatus == "quiz_unanswered") {
                                QuizTimer(remainingTime)
                            }
                        }
                        // The overlay follows the local status: a result animation replaces the
                        // question text once the status is not unanswered. A status outside the
                        // three known values shows neither.
                        if (answerStatus != "quiz_unanswered") {
                            when (answerStatus) {
                                "quiz_answered_correctly" -> {
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .padding(16.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        CorrectAnswerAnimation()
                                    }
                                }

                                "quiz_answered_incorrectly" -> {
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .padding(16.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        IncorrectAnswerAnimation()
                                    }
                                }

                                "quiz_timed_out" -> {
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .padding(16.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        TimedOutAnimation()
                                    }
                                }
                            }
                        } else {
                            quizResponse?.questionPage?.question?.let {
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .padding(16.dp),
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 24.sp
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(2.dp))
                    // index + 1 makes options 1-based. The same number goes to the colour check
                    // against userOption and to submitResponse.
                    answerOptions?.forEachIndexed { index, option ->
                        RenderAnswer(
                            option = option,
                            status = answerStatus,
                            pageNumber = pageNumber,
                            index = index + 1,
                            userParticipationStatus = quizResponse?.questionPage?.userParticipationStatus,
                            onOptionClick = { selectedOption -> submitResponse(selectedOption) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Counts down from three, then shows the loader and asks QuizContent for the next page.
     */
    @SuppressLint("SuspiciousIndentation")
    @Composable
    fun QuizWelcomeScreen(quizResponse: QuizResponse?, loadNextPage: () -> Unit) {
        var countdown by rememberSaveable { mutableStateOf(3) }
        var showLoader by rememberSaveable { mutableStateOf(false) }
        if (showLoader) {
            LoadingIndicator()
        }

        // Keyed on countdown, each run waits one second and decrements, which relaunches the
        // block. 3, 2, 1, 0 takes about three seconds, and the run at 0 calls loadNextPage once,
        // because the key then stops changing.
        LaunchedEffect(countdown) {
            if (countdown > 0) {
                delay(1000L)
                countdown -= 1
            } else {
                showLoader = true
                loadNextPage()
            }
        }

        val background = painterResource(R.drawable.quiz_background)
        // The background colour is chosen by Utils.appName. An unmatched name uses the same colour
        // as the first case.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Color(
                        when (Utils.appName) {
                            "JIOGAMES" -> 0xFF00B259
                            "JIOFIT" -> 0xFFF48F3E
                            else -> 0xFF00B259
                        }
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = background,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                QuizWelcomeAnimation()
                Spacer(modifier = Modifier.height(8.dp))
                quizResponse?.welcomePage?.title?.let {
                    Text(
                        text = it,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.font_bold)),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                        maxLines = 2
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Starting in...",
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.font_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                LottieStartQuizTimer()
                Spacer(modifier = Modifier.height(8.dp))
                quizResponse?.welcomePage?.description?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.font_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                }
            }
        }
    }

    /**
     * Maps a question's state string to a colour, using light grey for a null or unknown state.
     * The padding shrinks the 28 dp canvas to 20 by 12 dp, and drawCircle's default radius is half
     * the smaller side, so the dot is 12 dp across.
     */
    @Composable
    fun StatusDot(status: UserParticipationStatusItem?) {
        val dotSize = 28.dp
        val dotColor = when (status?.state) {
            "quiz_timed_out" -> Color(0xFFF06D0F)
            "quiz_answered_correctly" -> Color.Green
            "quiz_unanswered" -> Color.Gray
            "quiz_answered_incorrectly" -> Color.Red
            else -> Color.LightGray
        }
        Canvas(
            modifier = Modifier
                .size(dotSize)
                .padding(horizontal = 4.dp, vertical = 8.dp)
        ) {
            drawCircle(color = dotColor)
        }
    }

    /**
     * ListenerRegistry callback; it only logs, whatever isUpdated is.
     */
    override fun updateUI(isUpdated: Boolean) {
        UtilsCore.log(1, tag, "UpdateUI ${QuizActivity::class.java.simpleName}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate, so the registry's listener collection no
        // longer holds this destroyed activity.
        ListenerRegistry.listeners.remove(this)
    }

    /**
     * The ids are read before setContent, so the first fetch launched by the content uses them.
     * The view model is created before setContent because the content observes its LiveData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ListenerRegistry.addListener(listener = this)

        // Both extras are required: !! throws NullPointerException when either one is absent.
        policyId = intent.getStringExtra("policyId")!!
        cpId = intent.getStringExtra("cpId")!!
        UtilsCore.log(1, tag, "Quiz policyId: $policyId")
        UtilsCore.log(1, tag, "Quiz cpId: $cpId")

        // Setting light appearance to false gives light status-bar icons over the
        // StatusBarColorRes colour.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, StatusBarColorRes)
        viewModel = ViewModelProvider(this)[QuizViewModel::class.java]
        setContent {
            // Each observeAsState starts with the LiveData's current value, which may be null;
            // QuizContent ignores a null value.
            QuizContent(
                quizResponseState = viewModel.quizResponse.observeAsState(),
                participateResponseState = viewModel.participateResponse.observeAsState(),
                getQuizData = { context, session, policy, page ->
                    viewModel.getQuizData(context, session, policy, page)
                },
                participateQuiz = { context, session, policy, page, selectedOption ->
                    viewModel.participateQuiz(context, session, policy, page, selectedOption)
                }
            )
        }
    }

    /**
     * Android calls this after onStart, so these values overwrite the ones onCreate read from the
     * intent. Keys mirror onSaveInstanceState; a missing String becomes "", and a missing Int or
     * Boolean reads as 0 or false.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        policyId = savedInstanceState.getString("policyId").orEmpty()
        cpId = savedInstanceState.getString("cpId").orEmpty()
        Utils.appName = savedInstanceState.getString("appName").orEmpty()
        UtilsCore.isCashEnabled = savedInstanceState.getBoolean("isCashEnabled")

        // isCashEnabled selects which balance keys were saved. When it is false, currencyName uses
        // one fixed key; when it is true, currencyINR and currencyName each use balance_<name>.
        if (!UtilsCore.isCashEnabled) {
            Utils.currencyName = savedInstanceState.getString("currencyName").orEmpty()
            UtilsCore.balanceMap[Utils.currencyName] =
                savedInstanceState.getInt("UtilsCore.balanceMap[Utils.currencyName]")

        } else {
            Utils.currencyINR = savedInstanceState.getString("currencyINR").orEmpty()
            UtilsCore.balanceMap[Utils.currencyINR] =
                savedInstanceState.getInt("balance_${Utils.currencyINR}")

            Utils.currencyName = savedInstanceState.getString("currencyName").orEmpty()
            UtilsCore.balanceMap[Utils.currencyName] =
                savedInstanceState.getInt("balance_${Utils.currencyName}")
        }
    }

    /**
     * Writes the keys onRestoreInstanceState reads. Each ?: return exits the method when that
     * balance is absent, so nothing after it is written, while keys already put stay.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("appName", Utils.appName)
        outState.putString("policyId", policyId)
        outState.putString("cpId", cpId)
        outState.putBoolean("isCashEnabled", UtilsCore.isCashEnabled)

        if (!UtilsCore.isCashEnabled) {
            outState.putString("currencyName", Utils.currencyName)
            outState.putInt(
                "UtilsCore.balanceMap[Utils.currencyName]",
                UtilsCore.balanceMap[Utils.currencyName] ?: return
            )
        } else {
            outState.putString("currencyName", Utils.currencyName)
            // Unlike the currencyINR balance below, a missing balance here is skipped without
            // ending the method.
            UtilsCore.balanceMap[Utils.currencyName]?.let {
                outState.putInt("balance_${Utils.currencyName}", it)
            }

            outState.putString("currencyINR", Utils.currencyINR)
            outState.putInt(
                "balance_${Utils.currencyINR}",
                UtilsCore.balanceMap[Utils.currencyINR] ?: return
            )
        }
    }

    // The quiz content's state changes (QuizInternetStatusHandler).
    object QuizScreenContent {
        /**
         * Writes through the MutableState, so any composable reading it recomposes.
         */
        fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
