/*
 * Renders one category tile in two stacked parts: a rounded, cropped cover image sized from the
 * caller's width, then a caption with the title and a viewer count. The image URL is chosen from
 * the category's image sources at each recomposition and loaded asynchronously. Both parts use the
 * same itemWidth in dp, so the caption lines up with the image.
 */
package showcase.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter

import app.model.CategoryResponseData
import app.sdk.util.BaseUtils
import theme.ThemeColorProvider
import theme.AppFontFamily

/**
 * itemWidth is read as dp. For itemWidth = 120 the tile image is 120dp wide and 160dp tall, since
 * height = 120 / 0.75.
 */
@Composable
fun showCategory(
    categoryResponseData: CategoryResponseData,
    itemWidth: Int
) {
    // wrapContentSize lets the tile take only the size of its children, so the caller controls the
    // tile's footprint through itemWidth.
    Column(
        modifier = Modifier.wrapContentSize()
    ) {
        // clip comes before background, so the dark gray placeholder also gets the 8dp rounded
        // corners. The gray stays visible while the image loads or if it fails.
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(8.dp)
                )
                .width(itemWidth.dp)
                .aspectRatio(0.75f) // Maintain aspect ratio (width:height = 3:4)
                .background(Color.DarkGray)
                .wrapContentWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Falls back to a default image when no "large" image is present
            val imageUrl = categoryResponseData.images.sources.find { it.size == "large" }?.urlV1
                ?: "https://media.example/profile_images_replica/9/9e208a8ea8f3f50295881c91336ed518?AkaToken=AKAMAI_TOKEN_PLACEHOLDER"
            // Crop scales the image to fill the whole 3:4 box and trims whatever overflows. Images
            // that are not 3:4 lose their edges instead of leaving gaps.
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = "Category Image",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // The caption box gets the same dp width as the image and is aligned to the start. Long
        // titles therefore ellipsize at the image's edge rather than widening the tile.
        Box(
            modifier = Modifier
                .align(Alignment.Start)
                .width(itemWidth.dp)
        ) {
            // fillMaxWidth keeps both text lines inside the itemWidth-wide caption box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Only the title is limited to one line with an ellipsis. The top padding sets the
                // 12dp gap below the image.
                Text(
                    text = categoryResponseData.title,
                    modifier = Modifier.padding(top = 12.dp),
                    color = ThemeColorProvider.current.textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The count goes through BaseUtils.formatCount before " Viewers" is appended. This
                // line has no maxLines, so a long result wraps instead of being cut off.
                Text(
                    text = BaseUtils.formatCount(categoryResponseData.viewCount) + " Viewers",
                    color = ThemeColorProvider.current.textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    lineHeight = 18.sp
                )
            }
        }
    }

}
