package app.economy.ui

import androidx.compose.foundation.layout.f1_2
import androidx.compose.material.k2_2
import f1.b4_2
import f1.u2_2
import f1.w2_2

/**
 * Draws a spins badge, the wheel with its arrow and free-spin button, then a stroke image.
 * spinsLeft == 0 switches the badge text and three colors.
 */
fun SpinWheelComponent(
    state: SpinWheelState,
    spinsLeft: Int,
    spinIndex: Int,
    onFreeSpinClick: () -> Unit,
    composer: f1.m_2,
    changed: Int
) {
    // dirty gets one 3-bit slot per argument: state at bits 1-3 (mask 14), spinsLeft at 4-6 (112),
    // spinIndex at 7-9 (896), onFreeSpinClick at 10-12 (7168).
    var dirty = changed
    val composer = composer.j(2092919045)
    // Marks which arguments changed so the body can be skipped when nothing did
    if ((changed and 14) == 0) {
        // state is the first slot, so it builds on changed directly; the later slots or into
        // dirty.
        dirty = (if (composer.T(state)) 4 else 2) or changed
    }
    if ((changed and 112) == 0) {
        dirty = dirty or (if (composer.e(spinsLeft)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        dirty = dirty or (if (composer.e(spinIndex)) 256 else 128)
    }
    if ((changed and 7168) == 0) {
        dirty = dirty or (if (composer.E(onFreeSpinClick)) 2048 else 1024)
    }
    // 5851 keeps bit 0 plus the first and third bit of every slot. 1170 = 2+16+128+1024 is each
    // slot's first bit alone. Any other reading runs the body.
    if ((dirty and 5851) != 1170 || !composer.k()) {
        if (f1.p_2.I())
            f1.p_2.U(
                2092919045,
                dirty,
                -1,
                "com.example.appEconomySP.utils.spinWheelComponents.SpinWheelComponent (SpinWheelComponent.kt:33)"
            )
        val modifier = androidx.compose.ui.e_2.a_5
        val boxModifier: androidx.compose.ui.e_2 =
            androidx.compose.foundation.layout.g_2.b(
                f1_2.h(modifier, 0.0f, 1, null),
                0.72f,
                false,
                2,
                null
            )
        composer.A(733328855)
        val alignment = s1.c_2.a
        val boxPolicy = boxMeasurePolicy(alignment, false, composer, 0, -1323940314)
        val boxKeyHash = f1.j_2.a(composer, 0)
        val boxLocals = composer.q()
        val nodeCompanion = m2.g_2.j0
        val boxConstructor = nodeCompanion.a()
        val boxMaterializer = k2.x_2.b(boxModifier)
        // This node sequence repeats for the box, column, badge and arrow column. Each copy has
        // its own key hash, locals and materializer, so keep them separate.
        if (composer.l() !is f1.f_2)
            f1.j_2.c()
        composer.H()
        if (composer.g())
            composer.L(boxConstructor)
        else
            composer.r()
        val boxUpdater = b4_2.a(composer)
        val boxSetKeyHash = setNodeProperties(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
        if (boxUpdater.g() || boxUpdater.B() != boxKeyHash)
            applyCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, boxSetKeyHash)
        applyMaterializer(0, boxMaterializer, w2_2.a(w2_2.b(composer)), composer, 2058660585)
        val boxScope: androidx.compose.foundation.layout.l_2 =
            androidx.compose.foundation.layout.m_2.a

        val columnModifier = f1_2.f(modifier, 0.0f, 1, null)
        val columnHorizontal = alignment.g()
        composer.A(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.q_2.a(
            androidx.compose.foundation.layout.d_2.a.h(),
            columnHorizontal,
            composer,
            48
        )
        composer.A(-1323940314)
        val columnKeyHash = f1.j_2.a(composer, 0)
        val columnLocals = composer.q()
        val columnConstructor = nodeCompanion.a()
        val columnMaterializer = k2.x_2.b(columnModifier)
        if (composer.l() !is f1.f_2)
            f1.j_2.c()
        composer.H()
        if (composer.g())
            composer.L(columnConstructor)
        else
            composer.r()
        val columnUpdater = b4_2.a(composer)
        val columnSetKeyHash = setNodeProperties(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
        if (columnUpdater.g() || columnUpdater.B() != columnKeyHash)
            applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, columnSetKeyHash)
        applyMaterializer(0, columnMaterializer, w2_2.a(w2_2.b(composer)), composer, 2058660585)
        val columnScope: androidx.compose.foundation.layout.s_2 =
            androidx.compose.foundation.layout.t_2.a

        // The same spinsLeft == 0 color choice also appears for the divider and the free-spin
        // button; change all three together.
        val badgeColor = if (spinsLeft == 0) y1.j0_2.d(4292927712L) else y1.j0_2.d(4281091933L)
        // cornerRadius also gives the divider its second size (16 by 12), so changing it resizes
        // that bar.
        val cornerRadius = 12f
        // Badge size is fixed at 96 by 20 with 2 of padding, whatever the text length.
        val badgeModifier: androidx.compose.ui.e_2 = columnScope.b(
            f1_2.q(
                androidx.compose.foundation.layout.r0_2.i(
                    androidx.compose.foundation.c_2.a(
                        modifier,
                        badgeColor,
                        x0.g_2.c(e3.i_2.j(cornerRadius))
                    ),
                    e3.i_2.j(2f)
                ),
                e3.i_2.j(96f),
                e3.i_2.j(20f)
            ),
            alignment.g()
        )
        val badgeAlignment = alignment.e()
        composer.A(733328855)
        val badgePolicy = androidx.compose.foundation.layout.j_2.g(badgeAlignment, false, composer, 6)
        composer.A(-1323940314)
        val badgeKeyHash = f1.j_2.a(composer, 0)
        val badgeLocals = composer.q()
        val badgeConstructor = nodeCompanion.a()
        val badgeMaterializer = k2.x_2.b(badgeModifier)
        if (composer.l() !is f1.f_2)
            f1.j_2.c()
        composer.H()
        if (composer.g())
            composer.L(badgeConstructor)
        else
            composer.r()
        val badgeUpdater = b4_2.a(composer)
        val badgeSetKeyHash = setNodeProperties(nodeCompanion, badgeUpdater, badgePolicy, badgeUpdater, badgeLocals)
        if (badgeUpdater.g() || badgeUpdater.B() != badgeKeyHash)
            applyCompositeKeyHash(badgeKeyHash, badgeUpdater, badgeKeyHash, badgeSetKeyHash)
        applyMaterializer(0, badgeMaterializer, w2_2.a(w2_2.b(composer)), composer, 2058660585)

        // These are declared without values, so each branch below must assign every one; Kotlin
        // rejects a branch that misses one.
        val fontSize: Long
        val textColor: Long
        val textModifier: androidx.compose.ui.e_2
        val textAlign: d3.j_2?
        val textChanged: Int
        val textDefaults: Int
        val text: String
        // Zero gets its own text and the only non-null textAlign. Negative counts fall to the else
        // branch.
        if (spinsLeft == 0) {
            composer.A(-1676692606)
            fontSize = e3.y_2.f(14)
            textColor = y1.h0_2.b.i()
            val centerAlign = d3.j_2.b.a()
            textModifier = boxScope.b(modifier, alignment.e())
            textAlign = d3.j_2.h(centerAlign)
            textChanged = 3462
            // 131056 - 130544 = 512, which is bit 9. That matches textAlign as the tenth argument,
            // which only this branch supplies.
            textDefaults = 130544
            text = "No Spin Left"
        } else {
            composer.A(-1676692277)
            // The plural is used only above 1: 1 gives "1 Spin Left", and -2 gives "-2 Spin Left".
            text = if (spinsLeft > 1) "$spinsLeft Spins Left" else "$spinsLeft Spin Left"
            fontSize = e3.y_2.f(14)
            textColor = y1.h0_2.b.i()
            textModifier = boxScope.b(modifier, alignment.e())
            textAlign = null
            textChanged = 3456
            textDefaults = 131056
        }
        k2_2.b(
            text,
            textModifier,
            textColor,
            fontSize,
            null,
            null,
            null,
            0L,
            null,
            textAlign,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            textChanged,
            0,
            textDefaults
        )
        // The first S() pairs with the branch's own A() key. The S, u, S, S run that follows
        // mirrors the run closing every other node group here, so a nested node added or removed
        // means one such run added or removed.
        composer.S()
        composer.S()
        composer.u()
        composer.S()
        composer.S()

        androidx.compose.foundation.layout.j_2.a(
            columnScope.b(
                androidx.compose.foundation.c_2.b(
                    f1_2.q(modifier, e3.i_2.j(16f), e3.i_2.j(cornerRadius)),
                    if (spinsLeft == 0) y1.j0_2.d(4292927712L) else y1.j0_2.d(4281091933L),
                    null,
                    2,
                    null
                ),
                alignment.g()
            ),
            composer,
            0
        )

        androidx.compose.foundation.layout.n_2.a(
            androidx.compose.foundation.layout.g_2.b(
                androidx.compose.foundation.layout.r_2.a(columnScope, modifier, 82.0f, false, 2, null),
                1.0f,
                false,
                2,
                null
            ),
            null,
            false,
            n1.c_2.b(
                composer,
                312909171,
                true,
                { constraintsScope: androidx.compose.foundation.layout.o_2, wheelComposer: f1.m_2, wheelChanged: Int ->
                    var wheelDirty = wheelChanged
                    // Only constraintsScope gets a slot here, at bits 1-3. 91 keeps bits 0, 1, 3,
                    // 4 and 6, and 18 = 2+16 is the all-same reading.
                    if ((wheelChanged and 14) == 0) {
                        wheelDirty = wheelDirty or (if (wheelComposer.T(constraintsScope)) 4 else 2)
                    }
                    if ((wheelDirty and 91) != 18 || !wheelComposer.k()) {
                        if (f1.p_2.I())
                            f1.p_2.U(
                                312909171,
                                wheelDirty,
                                -1,
                                "com.example.appEconomySP.utils.spinWheelComponents.SpinWheelComponent.<anonymous>.<anonymous>.<anonymous> (SpinWheelComponent.kt:84)"
                            )
                        val wheelModifierBase = androidx.compose.ui.e_2.a_5
                        val wheelFill = f1_2.f(wheelModifierBase, 0.0f, 1, null)
                        // borderWidth also sets the arrow image size, so widening the border
                        // enlarges the arrow.
                        val borderWidth = 12f
                        val wheelModifier = n0.g_2.f(
                            wheelFill,
                            e3.i_2.j(borderWidth),
                            y1.j0_2.d(4281091933L),
                            x0.g_2.f()
                        )
                        wheelComposer.A(-1676691268)
                        val stateChanged = wheelComposer.T(state)
                        // Reuses the remembered layer block unless the state changed
                        var layerBlock: Any? = wheelComposer.B()
                        if (stateChanged || layerBlock === f1.m_2.a.a()) {
                            layerBlock = AlphaLayerModifier(state)
                            wheelComposer.s(layerBlock)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val graphicsBlock = layerBlock as (Any?) -> Unit
                        // Pairs with A(-1676691268), which was opened before the remembered read.
                        wheelComposer.S()
                        SpinWheel(
                            androidx.compose.ui.graphics.c_2.a(wheelModifier, graphicsBlock),
                            state.spinWheelItems,
                            wheelComposer,
                            64,
                            0
                        )
                        val arrowFill = f1_2.h(wheelModifierBase, 0.0f, 1, null)
                        val arrowAlignment = s1.c_2.a
                        val arrowColumnModifier = constraintsScope.b(arrowFill, arrowAlignment.e())
                        val arrowHorizontal = arrowAlignment.g()
                        val arrowArrangement = androidx.compose.foundation.layout.d_2.a.b()
                        wheelComposer.A(-483455358)
                        val arrowPolicy = androidx.compose.foundation.layout.q_2.a(
                            arrowArrangement,
                            arrowHorizontal,
                            wheelComposer,
                            54
                        )
                        wheelComposer.A(-1323940314)
                        val arrowKeyHash = f1.j_2.a(wheelComposer, 0)
                        val arrowLocals = wheelComposer.q()
                        val arrowNodeCompanion = m2.g_2.j0
                        val arrowConstructor = arrowNodeCompanion.a()
                        val arrowMaterializer = k2.x_2.b(arrowColumnModifier)
                        if (wheelComposer.l() !is f1.f_2)
                            f1.j_2.c()
                        wheelComposer.H()
                        if (wheelComposer.g())
                            wheelComposer.L(arrowConstructor)
                        else
                            wheelComposer.r()
                        val arrowUpdater = b4_2.a(wheelComposer)
                        val arrowSetKeyHash = setNodeProperties(
                            arrowNodeCompanion,
                            arrowUpdater,
                            arrowPolicy,
                            arrowUpdater,
                            arrowLocals
                        )
                        if (arrowUpdater.g() || arrowUpdater.B() != arrowKeyHash)
                            applyCompositeKeyHash(arrowKeyHash, arrowUpdater, arrowKeyHash, arrowSetKeyHash)
                        applyMaterializer(0, arrowMaterializer, w2_2.a(w2_2.b(wheelComposer)), wheelComposer, 2058660585)
                        n0.y_2.a(
                            p2.c_2.d(
                                res.Drawables.arrow,
                                wheelComposer,
                                0
                            ),
                            "arrow",
                            f1_2.o(wheelModifierBase, e3.i_2.j(borderWidth)),
                            null,
                            null,
                            0f,
                            null,
                            wheelComposer,
                            440,
                            120
                        )
                        // onFreeSpinClick is passed whatever spinsLeft is; only the color argument
                        // depends on spinsLeft here.
                        androidx.compose.material.s0_2.b(
                            onFreeSpinClick,
                            n0.g_2.f(
                                wheelModifierBase,
                                e3.i_2.j(0.5f),
                                y1.h0_2.b.i(),
                                x0.g_2.f()
                            ),
                            null,
                            null,
                            if (spinsLeft == 0) y1.j0_2.d(4292927712L) else y1.j0_2.d(4281091933L),
                            0L,
                            null,
                            n1.c_2.b(wheelComposer, -646855301, true, FreeSpinButtonContent(spinIndex)),
                            wheelComposer,
                            12582912,
                            108
                        )
                        wheelComposer.S()
                        wheelComposer.u()
                        wheelComposer.S()
                        wheelComposer.S()
                        if (f1.p_2.I())
                            f1.p_2.T()
                    } else
                        wheelComposer.M()
                }
            ),
            composer,
            3072,
            6
        )
        // The stroke image has a null content description and a fixed size of 300 by 100.
        n0.y_2.a(
            p2.c_2.d(
                res.Drawables.spinStroke,
                composer,
                0
            ),
            null,
            f1_2.q(modifier, e3.i_2.j(300f), e3.i_2.j(100f)),
            null,
            null,
            0f,
            null,
            composer,
            440,
            120
        )
        androidx.compose.foundation.layout.j_2.a(
            f1_2.o(modifier, e3.i_2.j(30f)),
            composer,
            6
        )
        // Two S, u, S, S runs: the first ends the column and the second the outer box, in reverse
        // of their opening order.
        composer.S()
        composer.u()
        composer.S()
        composer.S()
        composer.S()
        composer.u()
        composer.S()
        composer.S()
        if (f1.p_2.I())
            f1.p_2.T()
    } else
        composer.M()
    // n() may return null, and then no restart block is registered.
    val endRestartGroup: u2_2? = composer.n()
    if (endRestartGroup != null) {
        // Re-calls with the same arguments and the caller's original changed bits with bit 0 set
        // (changed or 1), not dirty.
        endRestartGroup.a { restartComposer: f1.m_2, _: Int ->
            SpinWheelComponent(
                state,
                spinsLeft,
                spinIndex,
                onFreeSpinClick,
                restartComposer,
                f1.k2_2.a(changed or 1)
            )
        }
    }
}
