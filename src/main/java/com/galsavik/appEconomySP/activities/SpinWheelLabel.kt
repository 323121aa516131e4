/*
 * Draws one label for a spin-wheel slice inside a fixed 50x130dp column: a small gap, a 20dp icon,
 * another gap, then the label text turned sideways. textGradient only selects which icon is drawn,
 * and textStartColour supplies the displayed text rather than any colour.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsavik.appEconomySP.R

// A wheel slice's label (SpinWheelActivity.RenderSpinWheelComponent): the reward icon over the
// reward's name.
class SpinWheelLabel(
    val textGradient: String,
    val textStartColour: String
) {
    @Composable
    operator fun invoke() {
        run {
            // rotate(0f) leaves the column itself unturned; the only rotation applied is on the
            // text further down.
            Column(
                modifier = Modifier.size(50.dp, 130.dp).rotate(0f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fixed spacer boxes, 5x10dp above the icon and 5x15dp below it, set where the
                // icon and text sit vertically inside the column.
                Box(modifier = Modifier.size(5.dp, 10.dp))
                val painter: Painter
                val iconModifier: Modifier
                // Only the exact string CouponCDS selects the coupon icon, and any other value
                // falls back to the reward icon. Both branches use the same 20dp size.
                if (textGradient == "CouponCDS") {
                    painter = painterResource(R.drawable.ic_spin_coupon)
                    iconModifier = Modifier.size(20.dp)
                } else {
                    painter = painterResource(R.drawable.ic_spin_reward)
                    iconModifier = Modifier.size(20.dp)
                }
                Image(painter = painter, contentDescription = null, modifier = iconModifier)
                Box(modifier = Modifier.size(5.dp, 15.dp))
                Box {
                    // The text is cut to its first 20 characters and then drawn rotated by -90
                    // degrees, so it reads along the slice. Layout still measures it unrotated
                    // within the 50dp width, where maxLines 3 with an ellipsis bounds any
                    // overflow.
                    Text(
                        text = textStartColour.take(20),
                        modifier = Modifier.rotate(-90f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.spin_label_font)),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }
}
