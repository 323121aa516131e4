package app.economy.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerModifier(
    private val holder: SpinWheelState,
) : Function1<GraphicsLayerScope, Unit> {
    /**
     * The wheel's absolute rotation angle is read inside the layer block, so a change to rotation only redraws the layer and
     * does not recompose.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.rotationZ = holder.rotation.value
    }
}
