/*
 * Handles a poll participate response by storing it in the shared resultState and then branching
 * on the value read back from that state. A successful result is logged and passed to onResult
 * with this poll's index, and a CrownsActivity host is told to refresh. An unsuccessful result is
 * logged and shown to the user as a short toast, and a null result is only logged.
 */
package app.economy.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.account.PollSubmitResult
import com.galsavik.appEconomySP.activities.CrownsActivity
import session.SessionStore

/**
 * Handles the result of a poll participate call.
 */
class ParticipateResultHandler(
    private val viewModel: PollsBottomSheetFragment,
    private val onResult: (Int, PollSubmitResult) -> Unit,
    private val index: Int,
    private val context: Context,
    private val resultState: MutableState<PollSubmitResult?>
) : (PollSubmitResult?) -> Unit {
    override fun invoke(result: PollSubmitResult?) {
        // Every later check reads resultState instead of result, so it sees whatever getPollState
        // returns after this store.
        PollsBottomSheetFragment.setPollState(resultState, result)

        if (PollsBottomSheetFragment.getPollState(resultState) != null) {
            if(PollsBottomSheetFragment.getPollState(resultState)?.pollSuccess==true){
                SessionStore.log(
                    1,
                    PollsBottomSheetFragment.getLogTag(viewModel),
                    "polls participate api call success :" + result
                )

                // The !! depends on the non-null check in the outer if.
                onResult(index, PollsBottomSheetFragment.getPollState(resultState)!!)
                // Any other Context type skips the refresh.
                if (context is CrownsActivity) {
                    context.incrementRefreshCounter()
                }
            }else{
                SessionStore.log(
                    1,
                    PollsBottomSheetFragment.getLogTag(viewModel),
                    "polls participate api call failure :" + PollsBottomSheetFragment.getPollState(resultState)
                )

                Toast.makeText(
                    context,
                    "Something went wrong, try again later!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else{
            // A null response reaches this branch, so no toast appears and onResult is not called.
            SessionStore.log(
                1,
                PollsBottomSheetFragment.getLogTag(viewModel),
                "getSpinWheel Policy failed"
            )
    }
}
}
