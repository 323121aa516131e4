/*
 * Lays out the spin section as a column: a pill badge with the spin count, a short connector bar,
 * a bordered wheel with an arrow and a spin button centred over it, then a stroke image and a
 * bottom spacer. The badge, bar and button switch together between two colours, one when spinsLeft
 * is zero and another otherwise. The wheel draws state.items through SpinWheel inside a graphics
 * layer whose block comes from AlphaLayerModifier(state). Tapping the button calls
 * onFreeSpinClick, and spinIndex only feeds the button's content.
 */
package app.economy.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SpinWheelComponent(
    state: SpinWheelState,
    spinsLeft: Int,
    spinIndex: Int,
    onFreeSpinClick: () -> Unit
) {
    val modifier = Modifier
    // The height follows the width through the 0.72 ratio, so a 360dp-wide parent gives a box
    // 500dp tall.
    val boxModifier: Modifier = modifier.fillMaxWidth().aspectRatio(0.72f)
    Box(boxModifier) {
        val columnModifier = modifier.fillMaxSize()
        Column(columnModifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // The same zero-versus-nonzero colour pair is repeated for the connector bar and the
            // spin button, so all three must be changed together.
            val badgeColor = if (spinsLeft == 0) Color(4292927712L) else Color(4281091933L)
            val cornerRadius = 12f
            // Padding comes before size, so the 96x20dp content area sits inside 2dp of padding,
            // and the coloured pill measures 100x24dp.
            val badgeModifier: Modifier = modifier
                .background(badgeColor, RoundedCornerShape(cornerRadius.dp))
                .padding(2.dp)
                .size(96.dp, 20.dp)
                .align(Alignment.CenterHorizontally)
            Box(badgeModifier, contentAlignment = Alignment.Center) {
                val fontSize: TextUnit
                val textColor: Color
                val textModifier: Modifier
                // The nonzero branch leaves textAlign null, which keeps Text's default, while the
                // zero branch centres the text explicitly.
                val textAlign: TextAlign?
                val text: String
                if (spinsLeft == 0) {
                    fontSize = 14.sp
                    textColor = Color.White
                    textModifier = modifier.align(Alignment.Center)
                    textAlign = TextAlign.Center
                    text = "No Spin Left"
                } else {
                    // For example, 3 gives "3 Spins Left" and 1 gives "1 Spin Left", while a
                    // negative count fails the > 1 test and takes the singular form.
                    text = if (spinsLeft > 1) "$spinsLeft Spins Left" else "$spinsLeft Spin Left"
                    fontSize = 14.sp
                    textColor = Color.White
                    textModifier = modifier.align(Alignment.Center)
                    textAlign = null
                }
                Text(
                    text,
                    textModifier,
                    textColor,
                    fontSize,
                    textAlign = textAlign
                )
            }

            // The bar is 16dp wide and reuses cornerRadius, 12, as its height in dp, and it is
            // drawn between the badge and the wheel in the badge's colour.
            Box(
                modifier
                    .size(16.dp, cornerRadius.dp)
                    .background(if (spinsLeft == 0) Color(4292927712L) else Color(4281091933L))
                    .align(Alignment.CenterHorizontally)
            )

            // This is the column's only weighted child, so it takes all remaining height whatever
            // the 82 is, and aspectRatio(1) keeps the wheel square.
            BoxWithConstraints(
                modifier.weight(82.0f).aspectRatio(1.0f)
            ) {
                val wheelModifierBase = Modifier
                val wheelFill = wheelModifierBase.fillMaxSize()
                val borderWidth = 12f
                // The 12dp ring is drawn in the nonzero badge colour whatever spinsLeft is.
                val wheelModifier = wheelFill.border(
                    borderWidth.dp,
                    Color(4281091933L),
                    CircleShape
                )
                // Reuses the remembered layer block unless the state changed
                val layerBlock = remember(state) { AlphaLayerModifier(state) }
                // Typing the remembered value as a GraphicsLayerScope block lets it go straight
                // into graphicsLayer.
                val graphicsBlock: GraphicsLayerScope.() -> Unit = layerBlock
                // Because graphicsLayer comes after border in the chain, the layer wraps the wheel
                // content but not the border ring.
                SpinWheel(
                    wheelModifier.graphicsLayer(graphicsBlock),
                    state.items
                )
                val arrowFill = wheelModifierBase.fillMaxWidth()
                // Filling the width and centring in the box places the arrow and the button over
                // the middle of the wheel.
                val arrowColumnModifier = arrowFill.align(Alignment.Center)
                Column(
                    arrowColumnModifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painterResource(
                            res.Drawables.arrow
                        ),
                        "arrow",
                        wheelModifierBase.size(borderWidth.dp)
                    )
                    FloatingActionButton(
                        onFreeSpinClick,
                        wheelModifierBase.border(
                            0.5f.dp,
                            Color.White,
                            CircleShape
                        ),
                        backgroundColor = if (spinsLeft == 0) Color(4292927712L) else Color(4281091933L),
                        content = { SpinWheelContent(spinIndex)() }
                    )
                }
            }
            // A fixed 300x100dp stroke image sits below the wheel and has no content description.
            Image(
                painterResource(
                    res.Drawables.spinStroke
                ),
                null,
                modifier.size(300.dp, 100.dp)
            )
            // An empty 30dp box adds space at the bottom of the column.
            Box(
                modifier.size(30.dp)
            )
        }
    }
}
