package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.layout.f1_2
import androidx.compose.material.k2_2
import f1.b4_2
import f1.w2_2
import resources.DrawableIds
import resources.FontIds
import session.UserSession
import shared.BoxOutline
import shared.ContentOutline
import shared.KeyHashOutline
import shared.NodeOutline
import shared.RowOutline
import app.economy.ui.ThemeColors
import app.utils.AppUtils

/**
 * Card laid out in scope with a title, the balance amount, an info row and a crown icon.
 * changedFlags and parentComposer decide when the info click handler is rebuilt.
 */
internal class WalletCashCardContent(
    private val scope: h3.l_2,
    private val onHelpersChanged: () -> Any?,
    private val changedFlags: Int,
    private val parentComposer: f1.m_2,
    private val onInfoClick: Function1<*, *>
) : (f1.m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    fun renderContent(m: f1.m_2, i: Int) {
        if ((i and 11) == 2 && m.k()) {
            m.M()
        } else {
            // Taken before anything is placed and compared at the end. onHelpersChanged runs only
            // if the hash changed while composing.
            val helpersHashCode = scope.b()
            scope.c()
            val layoutScope = scope
            val refs = layoutScope.f()
            // The title, amount, info and crown refs come from a(), b(), c() and d() in that
            // order. The constraints below depend on this mapping.
            val titleRef = refs.a()
            val amountRef = refs.b()
            val infoRef = refs.c()
            val crownRef = refs.d()
            val titleSize = e3.y_2.f(12)
            val weights = x2.c0_2.b
            val titleWeight = weights.a()
            val fontId = FontIds.primary
            val titleFonts = x2.n_2.a(
                x2.r_2.b(
                    fontId,
                    null,
                    0,
                    0,
                    14,
                    null
                )
            )
            val titleColor = ThemeColors.getTitleColor()
            val companion = androidx.compose.ui.e_2.a_5
            // Shared by the title, amount and link so that their first padding is the same 18.
            val horizontalPadding = 18f
            val startPadding = e3.i_2.j(horizontalPadding)
            // Used as the title's top padding and twice in the link's padding.
            val topPadding = 8f
            k2_2.b(
                "Wallet Cash",
                layoutScope.d(
                    androidx.compose.foundation.layout.r0_2.m(
                        companion,
                        startPadding,
                        e3.i_2.j(
                            topPadding
                        ),
                        0.0f,
                        0.0f,
                        12,
                        null
                    ),
                    titleRef,
                    WalletCashTitleConstraints
                ),
                titleColor,
                titleSize,
                null,
                titleWeight,
                titleFonts,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                m,
                199686,
                0,
                130960
            )
            // Shows the INR entry with a rupee sign and a space. A balance of 250 reads "₹ 250".
            val amountText = "\u20b9 " + UserSession.getWalletBalances().get(
                "INR"
            ).toString()
            val amountSize = e3.y_2.f(18)
            val amountWeight = weights.a()
            val amountColor = ThemeColors.getAmountColor()
            val amountFonts = x2.n_2.a(
                x2.r_2.b(
                    fontId,
                    null,
                    0,
                    0,
                    14,
                    null
                )
            )
            val amountModifier = androidx.compose.foundation.layout.r0_2.m(
                companion,
                e3.i_2.j(
                    horizontalPadding
                ),
                e3.i_2.j(
                    4f
                ),
                0.0f,
                0.0f,
                12,
                null
            )
            // Remembered constraints placing the amount below the title
            m.A(-1662781937)
            // Rebuilt only when titleRef changes or nothing is stored yet. Otherwise the stored
            // IconAnchorConstraints is reused.
            val titleChanged = m.T(titleRef)
            var amountConstraints: Any? = m.B()
            if (titleChanged || amountConstraints == f1.m_2.a.a()) {
                amountConstraints = IconAnchorConstraints(
                    titleRef
                )
                m.s(amountConstraints)
            }
            // The cast holds because only IconAnchorConstraints instances are stored in this
            // group.
            val amountConstrain = amountConstraints as (h3.e_2) -> Unit
            // Closes the group opened by m.A above. Every m.A needs its m.S.
            m.S()
            k2_2.b(
                amountText,
                layoutScope.d(
                    amountModifier,
                    amountRef,
                    amountConstrain
                ),
                amountColor,
                amountSize,
                null,
                amountWeight,
                amountFonts,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                m,
                199680,
                0,
                130960
            )
            // The info row fills the width and is placed by StartConstraints alone.
            val infoBase = layoutScope.d(
                f1_2.h(
                    companion,
                    0.0f,
                    1,
                    null
                ),
                infoRef,
                StartConstraints
            )
            // Same colour pair as the accent bar in the row below. Change both together.
            val infoBackground = if (AppUtils.isDarkTheme()) {
                y1.j0_2.d(
                    4278473258L
                )
            } else {
                y1.j0_2.d(
                    4293261294L
                )
            }
            val cornerRadius = 12f
            // Only the corner in the third slot gets cornerRadius. The other three are 0.
            val infoModifier = androidx.compose.foundation.c_2.a(
                infoBase,
                infoBackground,
                x0.g_2.e(
                    0.0f,
                    0.0f,
                    e3.i_2.j(
                        cornerRadius
                    ),
                    0.0f,
                    11,
                    null
                )
            )
            // Box node holding the info row
            m.A(733328855)
            val alignments = s1.c_2.a
            val boxPolicy = BoxOutline.measurePolicy(alignments, false, m, 0, -1323940314)
            val boxKeyHash = f1.j_2.a(m, 0)
            val boxLocals = m.q()
            val nodeFactory = m2.g_2.j0
            val boxConstructor = nodeFactory.a()
            val boxContent = k2.x_2.b(infoModifier)
            // f1.j_2.c() is called when m.l() is not an f1.f_2, before the node is set up.
            if (m.l() !is f1.f_2<*>) {
                f1.j_2.c()
            }
            m.H()
            // m.g() decides between inserting a node built by boxConstructor and calling m.r().
            if (m.g()) {
                m.L(boxConstructor)
            } else {
                m.r()
            }
            val boxUpdater = b4_2.a(m)
            val boxSetKey = NodeOutline.applyUpdates(nodeFactory, boxUpdater, boxPolicy, boxUpdater, boxLocals)
            // The key hash is written only when g() holds or the stored value differs from
            // boxKeyHash.
            if (boxUpdater.g() || boxUpdater.B() != boxKeyHash) {
                KeyHashOutline.update(boxKeyHash, boxUpdater, boxKeyHash, boxSetKey)
            }
            ContentOutline.start(0, boxContent, w2_2.a(w2_2.b(m)), m, 2058660585)
            // Row node with the accent bar and the info link
            m.A(693286680)
            val rowPolicy = RowOutline.measurePolicy(
                alignments,
                androidx.compose.foundation.layout.d_2.a.g(),
                m,
                0,
                -1323940314
            )
            val rowKeyHash = f1.j_2.a(m, 0)
            val rowLocals = m.q()
            val rowConstructor = nodeFactory.a()
            val rowContent = k2.x_2.b(companion)
            // Same node setup as the box above, but with the row's measure policy and content.
            if (m.l() !is f1.f_2<*>) {
                f1.j_2.c()
            }
            m.H()
            if (m.g()) {
                m.L(rowConstructor)
            } else {
                m.r()
            }
            val rowUpdater = b4_2.a(m)
            val rowSetKey = NodeOutline.applyUpdates(nodeFactory, rowUpdater, rowPolicy, rowUpdater, rowLocals)
            if (rowUpdater.g() || rowUpdater.B() != rowKeyHash) {
                KeyHashOutline.update(rowKeyHash, rowUpdater, rowKeyHash, rowSetKey)
            }
            ContentOutline.start(0, rowContent, w2_2.a(w2_2.b(m)), m, 2058660585)
            // Accent bar 2 wide, with the same background colours and single rounded corner as the
            // info box.
            androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.c_2.a(
                    f1_2.t(
                        companion,
                        e3.i_2.j(
                            2f
                        )
                    ),
                    y1.j0_2.d(
                        if (AppUtils.isDarkTheme()) 4278473258L else 4293261294L
                    ),
                    x0.g_2.e(
                        0.0f,
                        0.0f,
                        e3.i_2.j(
                            cornerRadius
                        ),
                        0.0f,
                        11,
                        null
                    )
                ),
                m,
                0
            )
            val infoText = s2.d_2.a_2("What is Wallet Cash?").l()
            val linkColor = ThemeColors.getLinkColor()
            val linkSize = e3.y_2.f(12)
            val linkFonts = x2.n_2.a(
                x2.r_2.b(
                    fontId,
                    null,
                    0,
                    0,
                    14,
                    null
                )
            )
            val linkWeight = weights.a()
            // Only linkColor, linkSize, linkWeight and linkFonts are passed. The other slots are
            // left empty.
            val linkStyle = s2.h0_2(
                linkColor, linkSize, linkWeight, null, null, linkFonts, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null
            )
            // The first two paddings match the title. The fourth repeats topPadding, and the third
            // is 0.
            val linkModifier = androidx.compose.foundation.layout.r0_2.m(
                companion,
                e3.i_2.j(
                    horizontalPadding
                ),
                e3.i_2.j(
                    topPadding
                ),
                0.0f,
                e3.i_2.j(
                    topPadding
                ),
                4,
                null
            )
            m.A(-394956727)
            // The handler is rebuilt when (changedFlags and 6) == 4. It is also rebuilt when the
            // 0xe bits are not pattern 6 and parentComposer.E(onInfoClick) reports a change.
            // Otherwise the cached WalletCashInfoClickAction is kept.
            val clickChanged = ((changedFlags and 0xe) xor 6) > 4 && parentComposer.E(onInfoClick) ||
                (changedFlags and 6) == 4
            var clickHandler: Any? = m.B()
            if (clickChanged || clickHandler == f1.m_2.a.a()) {
                clickHandler = WalletCashInfoClickAction(onInfoClick)
                m.s(clickHandler)
            }
            // The cast holds because only WalletCashInfoClickAction is stored in this group.
            val onClick = clickHandler as (Int) -> Unit
            m.S()
            y0.f_2.a(infoText, linkModifier, linkStyle, false, 0, 0, null, onClick, m, 48, 120)
            // Two m.u() calls and six m.S() calls close what the box and row setup opened. Adding
            // or removing a level there needs the same change here.
            m.S()
            m.u()
            m.S()
            m.S()
            m.S()
            m.u()
            m.S()
            m.S()
            val crownPainter = p2.c_2.d(
                DrawableIds.crown,
                m,
                0
            )
            // Crown is sized by f1_2.o with 35f and placed relative to infoRef.
            val crownModifier = f1_2.o(
                companion,
                e3.i_2.j(
                    35f
                )
            )
            // Rebuilt only when infoRef changes or nothing is stored yet, as with the amount
            // constraints.
            m.A(-1662779164)
            val infoChanged = m.T(infoRef)
            var crownConstraints: Any? = m.B()
            if (infoChanged || crownConstraints == f1.m_2.a.a()) {
                crownConstraints = CrownIconConstraints(
                    infoRef
                )
                m.s(crownConstraints)
            }
            val crownConstrain = crownConstraints as (h3.e_2) -> Unit
            m.S()
            n0.y_2.a(
                crownPainter,
                "Crown Icon",
                layoutScope.d(
                    crownModifier,
                    crownRef,
                    crownConstrain
                ),
                null,
                null,
                0.0f,
                null,
                m,
                56,
                120
            )
            // Helpers changed while composing: ask the layout to update
            if (scope.b() != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
    }

    override fun invoke(m: f1.m_2, i: Int) {
        renderContent(m, i)
    }
}
