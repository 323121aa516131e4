/*
 * Shows a poll in a bottom sheet: once a policy id and context are set, the view loads the poll
 * through the view model and hands the loaded PollResponse to a Compose tree inside the inflated
 * layout. PollBottomSheet draws the header, question, vote count and title. It then shows either
 * one button per answer option or, after participation, one result row per option with its
 * percentage bar. Tapping an option in OptionItem submits the vote, and a non-null result calls
 * back into PollBottomSheet, which swaps in the returned options and switches to the result view.
 * The voteSubmitting field is shared by every option so only one tap-started submit runs at a
 * time, and setPolicy must run before onViewCreated or nothing is loaded.
 */
package app.economy.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.R
import app.account.AnswerOption
import app.account.PollResponse
import app.account.PollSubmitResult
import androidx.compose.runtime.MutableState
import app.utils.AppUtils
import viewmodel.ChoiceViewModel
import session.SessionStore

/**
 * Holds the load and submit state used by the Compose functions below; updateUI, its
 * UpdateUiListener method, only logs.
 */
class PollsBottomSheetFragment : BottomSheetDialogFragment(), UpdateUiListener {

    /**
     * Tag passed to every SessionStore.log call here and exposed through getLogTag in the
     * companion.
     */
    private val logTag: String = "PollsFragment"

    /**
     * Assigned in onViewCreated before any Compose content is set, so the click handlers in
     * OptionItem, which exist only after that, find it initialized.
     */
    lateinit var pollsViewModel: ChoiceViewModel

    /**
     * Set by setPolicy and passed both to loadPolicy and, through PollBottomSheet, to each
     * submitOption call.
     */
    var policyId: String = ""

    /**
     * The context given to setPolicy, used for the load and for the Compose content; while it is
     * null onViewCreated skips loading and the sheet stays empty.
     */
    private var policyContext: Context? = null

    /**
     * A plain field, not Compose state, shared by every OptionItem: it is true from a tap until
     * the submit returns null, so taps on any option are refused while a vote is in flight. A
     * successful submit leaves it true.
     */
    private var voteSubmitting = false

    /**
     * Builds the whole sheet from one PollResponse. userHasParticipated starts from the response
     * and picks buttons or result rows. userParticipated adds the user's own vote to the shown
     * count once a submit in this sheet succeeds.
     */
    @Composable
    fun PollBottomSheet(
        pollResponse: PollResponse,
        policyId: String,
        context: Context,
    ) {
        var userParticipated by remember { mutableStateOf(false) }
        // Holds the rows shown in the result view; because it is state, replacing its contents
        // after a vote recomposes the list.
        val options = remember { mutableStateListOf<AnswerOption>() }

        var userHasParticipated by remember { mutableStateOf(pollResponse.hasParticipated) }

        // Keyed on Unit, so it fills the list once when the sheet first composes. For a user who
        // has already voted, the result rows appear one frame after the header, and the effect
        // never overwrites the list the submit callback fills later.
        LaunchedEffect(Unit) {
            pollResponse.answerOptionRsp?.let { options.addAll(it) }
        }
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {


            // Purple header, 100dp tall, with a full-width image, clipped to 24dp rounded top
            // corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp
                        )
                    )
                    .background(Color(0xFF6D17CE))
            ){

            Image(
                painter = painterResource(id = R.drawable.bg_full),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth())

            }


            // Poll Question
            Row(
                modifier = Modifier
                    .padding(16.dp, 16.dp)) {
                Image(
                    painter = painterResource(id = R.drawable.ic_live),
                    contentDescription = null,
                    modifier= Modifier.size(20.dp))

                Text(
                    text = pollResponse.questionText ?: "",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color(0xFF6D17CE),
                )

                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .padding(start = 8.dp, top = 8.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .size(10.dp)
                            .background(
                                color = Color(0xFFCBA2FA),
                                shape = CircleShape
                            )
                    )
                }

                // Shows the loaded total, plus one after a vote in this sheet: a totalVotes of 41
                // shows 41 votes before and 42 votes after; a null total counts as 0.
                Text(
                    text = if (userParticipated) {
                        "${(pollResponse.totalVotes ?: 0) + 1}"
                    } else {
                        "${pollResponse.totalVotes ?: 0}"
                    } + " votes",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(start = 8.dp),
                    color = Color(0xFF6D17CE),
                )

                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .padding(start = 24.dp, top = 8.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.img_fig), contentDescription = null,
                        modifier = Modifier
                            .size(20.dp))
                }
            }

            // The card title; a null title shows as empty text.
            Text(
                text = pollResponse.cardTitle ?: "",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(16.dp, 8.dp)
            )

            // Options
            if (userHasParticipated == true) {
                SessionStore.log(1,logTag,"jdoe answerOptions :${options}")
                SessionStore.log(1,logTag,"jdoe answerOptions :${options.size}")
                // Result view: rows come from the state list, so after a vote they show the
                // percentages from the submit result, not the loaded ones.
                for (answerOptions in options) {
                    UserParticipationTrue(answerOptions)
                }
            }
            else {

                // Button view: iterates the loaded response directly, passing each option's
                // position as the index sent to submitOption.
                pollResponse.answerOptionRsp?.forEachIndexed { index, option ->
                    OptionItem(option!!, policyId, context, pollResponse, index, { index, updatedData ->

                        options.clear()
                        // Replaces the loaded options with those in the submit result; when the
                        // result carries no pollRsp or no options, the list stays empty and the
                        // result view shows no rows.
                        updatedData.pollRsp?.answerOptionRsp?.let { options.addAll(it) }

                        // Both flags flip together, so the vote count gains one and this branch
                        // switches to the result rows on the next recomposition.
                        userParticipated = true
                        userHasParticipated = true
                        SessionStore.log(1,logTag,"Selected Index: $index")
                    })
                }
            }

            // Leaves 4dp of space below the last option.
            Box(modifier = Modifier.height(4.dp))
        }
        }

    /**
     * One answer button that submits its index when tapped. The tapped option shows its own result
     * row while the submit is pending, and an offline tap raises the network dialog.
     */
    @Composable
    fun OptionItem(
        option: AnswerOption,
        policyId: String,
        context: Context,
        pollResponse: PollResponse,
        index: Int,
        onOptionClicked: (Int,PollSubmitResult) -> Unit
    ) {
        var participate by remember { mutableStateOf(false) }
        // Starts from the connection state at first composition, so a sheet opened offline shows
        // the network dialog straight away; later it only turns false on an offline tap.
        var network_onOff = rememberSaveable { mutableStateOf(AppUtils.isOnline(context)) }
        // Stores the last non-null submit result through the observer below.
        val submitResult = rememberSaveable { mutableStateOf<PollSubmitResult?>(null) }

        // Set on tap before the submit returns, so this row is drawn from the option as loaded,
        // with its old percentage. It stays that way until the parent swaps to its result view or
        // a null result turns it back into a button.
        if (participate) {
            UserParticipationTrue(option)
        } else {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 2.dp)) {
                    // A tap submits only when the loaded response says the user has not voted, no
                    // submit from any option is in flight and the device is online; a null
                    // hasParticipated fails the check just as true does.
                    Button(
                        onClick = {
                            if (pollResponse.hasParticipated == false && !voteSubmitting && AppUtils.isOnline(context)) {
                                participate = true
                                voteSubmitting = true
                                // Observed with the fragment as lifecycle owner. A null result
                                // means the submit failed: the button comes back for a retry.
                                pollsViewModel.submitOption(context, policyId, index)
                                    .observe(
                                        this@PollsBottomSheetFragment,
                                    ) { result ->
                                        if (result != null) {
                                            SessionStore.log(
                                                1,
                                                logTag,
                                                "Policy clicked success $result"
                                            )
                                            submitResult.value = result
                                            // Hands the position and result to PollBottomSheet,
                                            // which replaces its option list and switches to the
                                            // result view.
                                            onOptionClicked(index, result)
                                        } else {
                                            participate = false
                                            voteSubmitting = false
                                            Toast.makeText(
                                                context,
                                                "Something went wrong, try again later!",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                            } else {
                                // Every refused tap lands here: offline raises the dialog, and
                                // otherwise (already voted, a submit pending or an unknown
                                // participation state) a toast is shown.
                                if (!AppUtils.isOnline(context)) {
                                    network_onOff.value = false
                                } else {
                                    Toast.makeText(
                                        context,
                                        "Something went wrong, try again later!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFF0E8FA),
                        ),
                        shape = RoundedCornerShape(16.dp),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 5.dp,
                            disabledElevation = 0.dp
                        )
                    ) {
                        Text(
                            text = option.answerText ?: "",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.SansSerif,
                            color = Color(0xFF310A5D),
                            style = TextStyle(letterSpacing = 0.sp),
                            modifier = Modifier.weight(1f)
                        )
                    }
            }

            if (!network_onOff.value) {
                // Only a true value from the dialog's callback sets the flag back, which removes
                // the dialog from composition; a false value leaves it shown.
                NetworkDialog(context) { modalState ->
                    if (modalState) {
                        network_onOff.value = modalState
                    }
                }
            }
        }
    }

    /**
     * Draws one result row: a full-width progress bar as the background, with the answer text, an
     * optional tick and the percentage laid over it; a null option draws nothing.
     */
    @Composable
    fun UserParticipationTrue(option: AnswerOption?) {
        option?.let {
            // The tick marks the option the user chose; a userOption of false or null shows no
            // icon.
            val tick = if (it.userOption == true) R.drawable.ic_selected else null
            val progress = it.userPercent
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Column(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp)),
                        contentAlignment = Alignment.Center
                    ) {

                        // userPercent is on a 0 to 100 scale: 37 becomes a fill of 0.37, and a
                        // null percentage leaves the bar empty.
                        LinearProgressIndicator(
                            progress = progress?.let { percent -> percent / 100f } ?: 0f,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(36.dp)
                                .clip(RoundedCornerShape(16.dp)),
                            color = Color(0xFFCBA2FA),
                            backgroundColor = Color(0xFFF0E8FA)
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = it.answerText ?: "",
                                modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.SansSerif,
                                letterSpacing = 0.sp,
                                textAlign = TextAlign.Start,
                                color = Color(0xFF3E0084),
                            )



                            Spacer(modifier = Modifier.width(8.dp))
                            if (tick != null) {
                                Icon(
                                    painter = painterResource(id = tick),
                                    contentDescription = "Tick",
                                    modifier = Modifier.size(20.dp),
                                    tint = Color.Unspecified
                                )
                            }

                            Spacer(modifier = Modifier.width(8.dp))

                            // Same null rule as the bar: a missing percentage reads 0%.
                            Text(
                                text = "${it.userPercent ?: 0}%",
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.SansSerif,
                                textAlign = TextAlign.End,
                                color = Color(0xFF6D17CE),
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * Only logs the class name; the isTesting flag is not read.
     */
    override fun updateUI(isTesting: Boolean) {
        SessionStore.log(1,logTag,"UpdateUI " + PollsBottomSheetFragment::class.java.simpleName)

    }

    /**
     * Must be called before the view is created: onViewCreated reads both values once, and a later
     * call does not start a load.
     */
    fun setPolicy(context: Context, policyId: String){
        this.policyId = policyId
        this.policyContext = context
    }

    /**
     * The layout is expected to hold compose_view and the scratchLoader progress bar; both are
     * looked up by id in onViewCreated and skipped through safe calls if absent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_polls_info, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // May be null if the layout lacks it; every use below goes through a safe call.
        val progressBar = view.findViewById<ProgressBar>(R.id.scratchLoader)

        // Scoped to this fragment, so the load and the submits from every option share one
        // ChoiceViewModel.
        pollsViewModel = ViewModelProvider(this)[ChoiceViewModel::class.java]

        // The parent of the inflated view is cast without a null check, so the view must already
        // be attached here; clearing its background leaves the Compose content's own colours and
        // rounded header as the sheet's visible shape.
        var bottomSheetContainer = view.parent as View
        bottomSheetContainer.setBackgroundColor(android.graphics.Color.TRANSPARENT)

        // Without a context from setPolicy nothing is loaded and the loader is never shown.
        policyContext?.let { context ->
            progressBar?.visibility = View.VISIBLE
            // Observed with the fragment as lifecycle owner; each non-null emission hides the
            // loader and sets the Compose content with that response.
            pollsViewModel.loadPolicy(context,policyId).observe(this) { data ->
                if(data != null){
                    progressBar?.visibility = View.GONE
                    SessionStore.log(1,logTag,"polls api call success :$data")
                    val myComposeView = view.findViewById<ComposeView>(R.id.compose_view)
                    myComposeView?.setContent { PollBottomSheet(data, policyId, context) }
                }else{
                    // A null result is only logged: the loader stays visible and no content is
                    // set.
                    SessionStore.log(1,logTag,"polls api call failure :$data")
                }
            }
        }

    }

    companion object {
        /** The fragment's log tag, for the result handlers that log on its behalf. */
        fun getLogTag(fragment: PollsBottomSheetFragment): String = fragment.logTag

        /** The reads and writes the participate handler makes on the poll's result state. */
        fun setPollState(state: MutableState<PollSubmitResult?>, value: PollSubmitResult?) {
            state.value = value
        }

        /**
         * Reads the same holder setPollState writes; null stands for no result stored.
         */
        fun getPollState(state: MutableState<PollSubmitResult?>): PollSubmitResult? = state.value
    }
}
