/*
 * Renders a full-screen report dialog where the user picks one reason from ReportReasons and
 * submits it through VideoActionViewModel.reportContent along with the given entity and id. The
 * chosen reason lives in local remembered state. The request's progress comes back as
 * state.claimStatus, collected from the view model. Each composition maps that status onto the
 * submit button's constraints: while loading, the click does nothing and a loader colour is set;
 * before any request and after a failure, the click is live; on success, a toast shows, the state
 * is reset and the dialog is dismissed. Both the close icon and a successful report call
 * onDismissRequest with EventError.NULL.
 */
package compose.creatorcomments

import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Divider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.livestream.EventError

import lorlelia.VideoActionViewModel
import lorlelia.VideoActionState
import lorlelia.ClaimStatus

import app.sdk.util.BaseUtils
import app.sdk.util.CustomButton
import app.sdk.util.CustomButtonConstraints
import app.sdk.util.PreferencesStore
import app.sdk.util.ReportReasons

import theme.AppTypography
import theme.ThemeColorProvider
import theme.ThemeMode

@Composable
internal fun ReportDialog(
    reportId: String,
    reportEntity: String,
    videoActionViewModel: VideoActionViewModel,
    onDismissRequest: (EventError) -> Unit
){
    // Collecting here recomposes the dialog whenever the view model publishes a new state, and
    // each recomposition re-runs the claimStatus switch below.
    val state by videoActionViewModel.state.collectAsState()
    // remember has no key, so the chosen reason survives recompositions but restarts at the first
    // list entry whenever the dialog re-enters composition. Indexing with [0] throws
    // IndexOutOfBoundsException if getReasonList returns an empty list.
    val (reportReason, setReportReason) = remember{ mutableStateOf(ReportReasons.getReasonList()[0]) }
    val context = LocalContext.current
    // Only the exact string LIGHT selects the light theme. DARK and every other value fall back to
    // DARK, and that choice also picks the close icon below.
    val theme =
        when (PreferencesStore.getString(context, "SDKTheme")) {
            "LIGHT" -> ThemeMode.LIGHT
            "DARK" -> ThemeMode.DARK
            else -> ThemeMode.DARK
        }
    // This colour is read into the remembered constraints only once, and later copy() calls keep
    // it, so the button background stays at the colour from the first composition.
    val buttonColor = ThemeColorProvider.getColors().current.buttonColor

    // The initial onClick captures reportReason from the first composition only. The status switch
    // below replaces it with a lambda built during the current composition.
    var buttonConstraints by remember {
        mutableStateOf(
            CustomButtonConstraints(
                clipRadius = 6.dp,
                verticalPadding = 7.dp,
                horizontalPadding = 24.dp,
                buttonText = "Report",
                buttonHeight = 32.dp,
                buttonBackgroundColor = buttonColor,
                color = Color.White,
                fontSize = 16.sp,
                lineHeight = 19.sp,
                onClick = {
                    videoActionViewModel.reportContent(reportReason, reportEntity, reportId)
                }
            )
        )
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ThemeColorProvider.getColors().current.surfaceColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .background(color = ThemeColorProvider.getColors().current.headerBackgroundColor)
                    .padding(horizontal = 16.dp, vertical = 15.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "Report Video",
                    color = ThemeColorProvider.getColors().current.headerTextColor,
                    fontSize = 16.sp,
                    fontFamily = AppTypography.fontFamily,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight.Medium
                )
                // clickable comes before size, so the tap target is the full 32dp square. Closing
                // here leaves the view model state untouched, unlike the success path.
                Image(
                    modifier = Modifier
                        .clickable {
                            onDismissRequest.invoke(EventError.NULL)
                        }
                        .size(32.dp),
                    painter = painterResource(id = if (theme == ThemeMode.DARK){R.drawable.close_dark} else{R.drawable.close_light}),
                    contentDescription = "Close"
                )
            }
            Divider(
                modifier = Modifier.height(1.dp),
                color = ThemeColorProvider.getColors().current.dividerColor
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = ThemeColorProvider.getColors().current.listBackgroundColor,
                    )
            ) {
                // weight(1f) gives the list whatever height the bottom button area does not use,
                // which keeps the button and the note pinned beneath it.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // With spacedBy(16.dp), these two empty items push the reasons down:
                    // zero-height item, 16dp, zero-height item, 16dp, so the first reason starts
                    // 32dp from the top.
                    item {}
                    item {}
                    // All reasons sit inside one lazy item, so they are laid out together and
                    // spacedBy does not apply between them; the rows stack with no gap.
                    item {
                        ReportReasons.getReasonList().forEach {
                            // The row's selectable and the RadioButton's onClick both call
                            // setReportReason, so tapping either the label or the button selects
                            // the same reason. Selection is decided by equality with the stored
                            // value.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .selectable(
                                        selected = it == reportReason,
                                    ) {
                                        setReportReason(it)
                                    }
                                    .padding(start = 16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(
                                    selected = it == reportReason,
                                    onClick = { setReportReason(it) },
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = ThemeColorProvider.getColors().current.accent,
                                        unselectedColor = ThemeColorProvider.getColors().current.radioUnselectedColor,
                                    )
                                )
                                // Only the displayed text goes through BaseUtils.capitalizeWords;
                                // the raw list value is what gets compared and later sent to
                                // reportContent.
                                Text(
                                    text = BaseUtils.capitalizeWords(it),
                                    color = ThemeColorProvider.getColors().current.bodyTextColor,
                                    fontSize = 14.sp,
                                    fontFamily = AppTypography.fontFamily,
                                    lineHeight = 18.sp,
                                    fontWeight = FontWeight.Normal,
                                )
                            }
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Column(
                        modifier = Modifier
                            .background(color = ThemeColorProvider.getColors().current.surfaceColor)
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This switch runs on every composition, so each new claimStatus reassigns
                        // buttonConstraints before CustomButton reads them. Any status not listed
                        // falls to else and keeps the previous constraints.
                        when(state.claimStatus){
                            ClaimStatus.LOADING -> {
                                // The empty onClick stops repeated taps from sending duplicate
                                // reports while a request is in flight, and the loader colour is
                                // handed to CustomButton.
                                buttonConstraints = buttonConstraints.copy(
                                    onClick = { },
                                    loaderColor = ThemeColorProvider.getColors().current.loaderColor
                                )
                            }
                            ClaimStatus.LOADED -> {
                                Toast.makeText(context, "Reported", Toast.LENGTH_SHORT).show()
                                // Swapping in a fresh VideoActionState before dismissing removes
                                // the LOADED result from the view model, so a later dialog built
                                // on the same view model does not start from it.
                                videoActionViewModel.setState(VideoActionState())
                                onDismissRequest.invoke(EventError.NULL)
                            }
                            ClaimStatus.FAILURE -> {
                                Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show()
                                // Restores a live click that resends the currently selected reason
                                // and clears loaderColor, so the user can retry after the toast.
                                buttonConstraints = buttonConstraints.copy(
                                    onClick = {videoActionViewModel.reportContent(reportReason, reportEntity, reportId)},
                                    loaderColor = null
                                )
                            }
                            null -> {
                                // Bind the button to the currently selected reason
                                buttonConstraints = buttonConstraints.copy(
                                    onClick = {videoActionViewModel.reportContent(reportReason, reportEntity, reportId)},
                                    loaderColor = null
                                )
                            }
                            else -> {}
                        }
                        // reportId is passed as gameId and reportEntity as customField1, together
                        // with whatever constraints the switch above left in place.
                        CustomButton(
                            gameId = reportId,
                            customField1 = reportEntity,
                            customButtonConstraints = buttonConstraints
                        )
                        Text(
                            modifier = Modifier.padding(vertical = 12.dp),
                            text = "We will be pleased to get back to your issue with the current content provider.",
                            color = ThemeColorProvider.getColors().current.bodyTextColor,
                            fontSize = 12.sp,
                            fontFamily = AppTypography.fontFamily,
                            lineHeight = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Justify,
                        )
                    }
                }
            }
        }
    }
}
