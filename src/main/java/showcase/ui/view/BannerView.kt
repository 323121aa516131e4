package showcase.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics2.EventListener
import app.livestream.BottomSheetContentType
import com.galsavik.jiostreamminisdk.R
import theme.ThemeColorProvider

/**
 * The HB3 banner row: the creator card. A tap asks the page to open the creator dialog
 * (MainFragment shows it while the status is CREATOR).
 */
@Composable
fun BannerView(showcasePageActionListeners: EventListener) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ThemeColorProvider.current.cardBackground)
            .clickable { showcasePageActionListeners.onFailed(BottomSheetContentType.CREATOR) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_creator_dialog),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Text(
            text = stringResource(R.string.creator_dialog_title),
            modifier = Modifier.padding(start = 12.dp),
            color = ThemeColorProvider.current.textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
