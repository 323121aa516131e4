package app.economy.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

// Spin wheel slice: draws an arc and puts the content inside it
internal fun spinWheelSlice(
    modifier: Modifier,
    sweepAngle: Float,
    brush: Brush,
    strokeWidth: Float,
    content: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    changedHidden: Int,
) {
    // Each parameter owns a 3-bit slot in changed, starting at bit 1: modifier 0xe, sweepAngle
    // 0x70, brush 0x380, strokeWidth 0x1c00, content 0xe000. Bit 0 forces recomposition.
    var changedState = changed
    val composerHolder: Composer = composer.startRestartGroup(
        -1422517914,
    )
    // Bit 0 of changedHidden means modifier was omitted. It is then replaced by a plain Modifier
    // before use.
    val defaultModifier = changedHidden and 1
    var modifierState = modifier
    // A slot flagged in changedHidden is marked static and never compared. Otherwise an empty slot
    // is filled by asking the composer: 4 means changed, 2 means same.
    if (defaultModifier != 0) {
        changedState = changed or 6
    } else if ((changed and 0xe) == 0) {
        changedState = (if (composerHolder.changed(modifier)) 4 else 2) or changed
    }
    if ((changedHidden and 2) != 0) {
        changedState = changedState or 0x30
    } else if ((changed and 0x70) == 0) {
        changedState = changedState or (if (composerHolder.changed(sweepAngle)) 32 else 16)
    }
    if ((changedHidden and 4) != 0) {
        changedState = changedState or 0x180
    } else if ((changed and 0x380) == 0) {
        changedState = changedState or (if (composerHolder.changed(brush)) 256 else 128)
    }
    if ((changedHidden and 8) != 0) {
        changedState = changedState or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        changedState = changedState or (if (composerHolder.changed(strokeWidth)) 2048 else 1024)
    }
    if ((changedHidden and 0x10) != 0) {
        changedState = changedState or 0x6000
    } else if ((changed and 0xe000) == 0) {
        changedState = changedState or (if (composerHolder.changedInstance(content)) 16384 else 8192)
    }

    // 9362 sets the "same" bit in all five slots with bit 0 clear. So the body is skipped only
    // when every argument is unchanged and nothing forced a recompose.
    if ((changedState and 0xb6db) == 9362 && composerHolder.skipping) {
        composerHolder.skipToGroupEnd()
    } else {
        if (defaultModifier != 0) {
            modifierState = Modifier
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1422517914,
                changedState,
                -1,
                "com.galsavik.appEconomySP.utils.spinWheelComponents.SpinWheelSlice (SpinWheelSlice.kt:20)",
            )
        }

        val sliceModifier = f1_2.o(modifierState, sweepAngle)
        composerHolder.startReplaceableGroup(733328855)
        val alignment = Alignment.Companion
        val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composerHolder, 0, -1323940314)
        val compositeKeyHash = getCurrentCompositeKeyHash(composerHolder, 0)
        val currentLocalMap = composerHolder.currentCompositionLocalMap
        val node = ComposeUiNode.Companion
        val factory = node.Constructor
        val materializer = modifierMaterializerOf(sliceModifier)
        if (composerHolder.applier !is Applier<*>) {
            invalidApplier()
        }
        composerHolder.startReusableNode()
        // The layout node is created on first insertion and reused on later passes.
        if (composerHolder.inserting) {
            composerHolder.createNode(factory)
        } else {
            composerHolder.useNode()
        }
        val updater = Updater<ComposeUiNode>(composerHolder)
        val setCompositeKeyHash = setNodeProperties(node, updater, measurePolicy, updater, currentLocalMap)
        // The composite key hash is written only on insertion or when it differs from the stored
        // one.
        if (composerHolder.inserting || composerHolder.rememberedValue() != compositeKeyHash) {
            applyCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
        }
        startNodeContent(0, materializer, SkippableUpdater<ComposeUiNode>(composerHolder), composerHolder, 2058660585)

        val boxScope = BoxScopeInstance
        val canvasModifier = f1_2.o(Modifier, sweepAngle)
        composerHolder.startReplaceableGroup(394505717)
        // The draw lambda is rebuilt only on first composition or when brush or strokeWidth is
        // reported changed. 256 and 2048 are the "changed" values of their slots.
        val invalid = ((changedState and 0x380) == 256) or ((changedState and 0x1c00) == 2048)
        var remembered = composerHolder.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            // The arc sweeps strokeWidth degrees, centred on the top of the canvas. For example,
            // strokeWidth 30 draws from -105° to -75°.
            val newSlice: DrawScope.() -> Unit = {
                drawArc(
                    brush = brush,
                    startAngle = -90.0f - strokeWidth / 2,
                    sweepAngle = strokeWidth,
                    useCenter = true,
                )
            }
            remembered = newSlice
            composerHolder.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val drawSlice = remembered as DrawScope.() -> Unit
        composerHolder.endReplaceableGroup()

        Canvas(canvasModifier, drawSlice, composerHolder, 0)

        // The content box sits inside the slice with 10dp of top padding.
        val paddedModifier = with(boxScope) {
            Modifier.align(alignment.m())
        }.padding(top = 10.dp)

        composerHolder.startReplaceableGroup(733328855)
        val measurePolicy2 = rememberBoxMeasurePolicy(alignment, false, composerHolder, 0, -1323940314)
        val compositeKeyHash2 = getCurrentCompositeKeyHash(composerHolder, 0)
        val currentLocalMap2 = composerHolder.currentCompositionLocalMap
        val factory2 = node.Constructor
        val materializer2 = modifierMaterializerOf(paddedModifier)
        if (composerHolder.applier !is Applier<*>) {
            invalidApplier()
        }
        composerHolder.startReusableNode()
        if (composerHolder.inserting) {
            composerHolder.createNode(factory2)
        } else {
            composerHolder.useNode()
        }
        val updater2 = Updater<ComposeUiNode>(composerHolder)
        val setCompositeKeyHash2 = setNodeProperties(node, updater2, measurePolicy2, updater2, currentLocalMap2)
        if (composerHolder.inserting || composerHolder.rememberedValue() != compositeKeyHash2) {
            applyCompositeKeyHash(compositeKeyHash2, updater2, compositeKeyHash2, setCompositeKeyHash2)
        }
        startNodeContent(0, materializer2, SkippableUpdater<ComposeUiNode>(composerHolder), composerHolder, 2058660585)

        // Shifting by 12 and masking with 0xe moves content's slot (bits 13–15) into slot 0 of the
        // lambda's own flags.
        content(composerHolder, (changedState shr 12) and 0xe)
        // These closes unwind the nodes and groups opened above, innermost first. Their order must
        // stay in step with the starts, or the composer's group structure breaks.
        composerHolder.endReplaceableGroup()
        composerHolder.endNode()
        composerHolder.endReplaceableGroup()
        composerHolder.endReplaceableGroup()
        composerHolder.endReplaceableGroup()
        composerHolder.endNode()
        composerHolder.endReplaceableGroup()
        composerHolder.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    // A null scope means nothing here recomposes on its own, so no update lambda is registered.
    val scope = composerHolder.endRestartGroup() ?: return
    val recomposeModifier = modifierState
    // The restart re-runs this function with bit 0 set in changed, which forces the body to run
    // rather than skip.
    scope.updateScope { nested, _ ->
        spinWheelSlice(
            recomposeModifier,
            sweepAngle,
            brush,
            strokeWidth,
            content,
            nested,
            updateChangedFlags(changed or 1),
            changedHidden,
        )
    }
}
