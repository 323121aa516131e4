package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import resources.DrawableIds
import resources.FontIds
import session.UserSession
import app.economy.ui.ThemeColors
import app.utils.AppUtils

/**
 * Card laid out in scope with a title, the balance amount, an info row and a crown icon.
 * scope is the ConstraintLayout's scope (the layout itself resets it and re-measures when its
 * helpers change); onInfoClick decides when the info click handler is rebuilt.
 */
internal class WalletCashCardContent(
    private val scope: ConstraintLayoutScope,
    private val onInfoClick: (String) -> Unit
) {
    @Composable
    fun renderContent() {
        val layoutScope = scope
        val refs = layoutScope.createRefs()
        // The title, amount, info and crown refs come from component1() to component4() in that
        // order. The constraints below depend on this mapping.
        val titleRef = refs.component1()
        val amountRef = refs.component2()
        val infoRef = refs.component3()
        val crownRef = refs.component4()
        val titleSize = 12.sp
        val weights = FontWeight
        val titleWeight = weights.Bold
        val fontId = FontIds.primary
        val titleFonts = FontFamily(
            Font(
                fontId
            )
        )
        val titleColor = ThemeColors.getTitleColor()
        val companion = Modifier
        // Shared by the title, amount and link so that their first padding is the same 18.
        val horizontalPadding = 18f
        val startPadding = horizontalPadding.dp
        // Used as the title's top padding and twice in the link's padding.
        val topPadding = 8f
        Text(
            "Wallet Cash",
            with(layoutScope) {
                companion.padding(
                    start = startPadding,
                    top = topPadding.dp
                ).constrainAs(
                    titleRef,
                    WalletCashTitleConstraints
                )
            },
            titleColor,
            titleSize,
            fontWeight = titleWeight,
            fontFamily = titleFonts
        )
        // Shows the INR entry with a rupee sign and a space. A balance of 250 reads "₹ 250".
        val amountText = "\u20b9 " + UserSession.getWalletBalances().get(
            "INR"
        ).toString()
        val amountSize = 18.sp
        val amountWeight = weights.Bold
        val amountColor = ThemeColors.getAmountColor()
        val amountFonts = FontFamily(
            Font(
                fontId
            )
        )
        val amountModifier = companion.padding(
            start = horizontalPadding.dp,
            top = 4f.dp
        )
        // Remembered constraints placing the amount below the title
        // Rebuilt only when titleRef changes or nothing is stored yet. Otherwise the stored
        // IconAnchorConstraints is reused.
        val amountConstrain: ConstrainScope.() -> Unit = remember(titleRef) {
            IconAnchorConstraints(
                titleRef
            )
        }
        Text(
            amountText,
            with(layoutScope) {
                amountModifier.constrainAs(
                    amountRef,
                    amountConstrain
                )
            },
            amountColor,
            amountSize,
            fontWeight = amountWeight,
            fontFamily = amountFonts
        )
        // The info row fills the width and is placed by StartConstraints alone.
        val infoBase = with(layoutScope) {
            companion.fillMaxWidth().constrainAs(
                infoRef,
                StartConstraints
            )
        }
        // Same colour pair as the accent bar in the row below. Change both together.
        val infoBackground = if (AppUtils.isDarkTheme) {
            Color(
                4278473258L
            )
        } else {
            Color(
                4293261294L
            )
        }
        val cornerRadius = 12f
        // Only the bottom-end corner (the third slot) gets cornerRadius. The other three are 0.
        val infoModifier = infoBase.background(
            infoBackground,
            RoundedCornerShape(
                bottomEnd = cornerRadius.dp
            )
        )
        // Box node holding the info row
        Box(infoModifier) {
            // Row node with the accent bar and the info link
            Row(companion) {
                // Accent bar 2 wide, with the same background colours and single rounded corner as
                // the info box.
                Box(
                    companion
                        .width(
                            2f.dp
                        )
                        .background(
                            Color(
                                if (AppUtils.isDarkTheme) 4278473258L else 4293261294L
                            ),
                            RoundedCornerShape(
                                bottomEnd = cornerRadius.dp
                            )
                        )
                )
                val infoText = AnnotatedString.Builder("What is Wallet Cash?").toAnnotatedString()
                val linkColor = ThemeColors.getLinkColor()
                val linkSize = 12.sp
                val linkFonts = FontFamily(
                    Font(
                        fontId
                    )
                )
                val linkWeight = weights.Bold
                // Only linkColor, linkSize, linkWeight and linkFonts are passed. The other slots
                // are left at their defaults.
                val linkStyle = TextStyle(
                    color = linkColor, fontSize = linkSize, fontWeight = linkWeight, fontFamily = linkFonts
                )
                // The first two paddings match the title. The bottom one repeats topPadding, and
                // the end one is 0.
                val linkModifier = companion.padding(
                    start = horizontalPadding.dp,
                    top = topPadding.dp,
                    bottom = topPadding.dp
                )
                // The handler is rebuilt when onInfoClick changes. Otherwise the cached
                // WalletCashInfoClickAction is kept.
                val onClick = remember(onInfoClick) {
                    WalletCashInfoClickAction(onInfoClick)
                }
                ClickableText(infoText, linkModifier, linkStyle, onClick = onClick)
            }
        }
        val crownPainter = painterResource(
            DrawableIds.crown
        )
        // Crown is sized 35 and placed relative to infoRef.
        val crownModifier = companion.size(
            35f.dp
        )
        // Rebuilt only when infoRef changes or nothing is stored yet, as with the amount
        // constraints.
        val crownConstrain: ConstrainScope.() -> Unit = remember(infoRef) {
            CrownIconConstraints(
                infoRef
            )
        }
        Image(
            crownPainter,
            "Crown Icon",
            with(layoutScope) {
                crownModifier.constrainAs(
                    crownRef,
                    crownConstrain
                )
            }
        )
    }

    @Composable
    operator fun invoke() {
        renderContent()
    }
}
