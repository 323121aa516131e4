package comment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sdk.util.PreferencesStore
import theme.AppTypography
import theme.ThemeColorProvider
import theme.ThemeMode

/**
 * Sheet for picking a video quality; newQualitySelected is passed to the list as the current
 * choice, and picks are reported through onQualitySelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoQualityBottomSheet(onDismissRequest: () -> Unit, onQualitySelected: (String) -> Unit, newQualitySelected:String) {
    val context = LocalContext.current
    val theme = PreferencesStore.getString(context, "SDKTheme")
    // Any stored value other than "LIGHT", including a missing key, falls back to DARK, so only an
    // explicit "LIGHT" gives the light drawable.
    val checkTheme: ThemeMode
    if (theme == "LIGHT") {
        checkTheme = ThemeMode.LIGHT
    } else if (theme == "DARK") {
        checkTheme = ThemeMode.DARK
    } else {
        checkTheme = ThemeMode.DARK
    }

    // This is a required state for modal bottom sheet. Like a scaffold state in scaffold
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // This is the modal bottom sheet being called
    ModalBottomSheet(
        // Called when the sheet is dismissed, e.g. by pressing outside of it
        onDismissRequest = {
            onDismissRequest()
        },

        // The state of the bottom sheet.
        sheetState = sheetState,

        // The header of the bottom sheet, shown in place of the drag handle
        dragHandle = {
            // This is the row with the UI for the header of the bottom sheet
            Column (
                modifier = Modifier,
                verticalArrangement = Arrangement.Top){
                Row(
                    modifier = Modifier
                        .padding(15.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Back arrow, rotated to point the other way
                    Image(
                        painter =  if (checkTheme==ThemeMode.DARK){
                            // Dark mode uses the white arrow drawable, light mode the plain one;
                            // the choice follows checkTheme, not the system theme.
                            painterResource(R.drawable.back_arrow_white)
                        } else {
                            painterResource(R.drawable.back_arrow)
                        },
                        contentDescription = "",
                        modifier = Modifier
                            .rotate(180f)
                            .clickable {
                                // Both the arrow and the title dismiss, so the whole header acts
                                // as a back control.
                                onDismissRequest()
                            }
                    )

                    Text(
                        text = stringResource(R.string.quality),
                        modifier = Modifier
                            .padding(10.dp, 5.dp, 0.dp, 0.dp)
                            .clickable {
                                onDismissRequest()
                            },
                        color = ThemeColorProvider.current.cO180909080,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTypography.regularFont
                    )
                    Spacer(modifier = Modifier.weight(2f))

                }
            }
        },

        // The list of qualities to choose from
    ) {
        // The selection is forwarded unchanged; the list also gets onDismissRequest, so it can
        // close the sheet on its own.
        modalBottomSheetList({
            onQualitySelected(it)
        },onDismissRequest,newQualitySelected=newQualitySelected)
    }
}
