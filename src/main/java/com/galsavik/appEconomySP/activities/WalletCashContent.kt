/*
 * Draws the wallet cash block inside a ConstraintLayout scope. The block has a bold title, an
 * amount built from SessionStore's INR entry, a full-width card with a thin accent strip and a
 * clickable help link, and a crown icon. Each child is placed through constrainAs with its own
 * reference. Blocks that depend on another reference are remembered with that reference as the
 * key, so recomposition reuses them. The card and strip colors switch together on
 * AppUtils.enabled, and tapping the link sends AppUtils.iconKey to onAmountChanged.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.utils.AppUtils
import res.R
import session.SessionStore
import ui.AppColors

/**
 * Call content or invoke only within the ConstraintLayout that owns scope, because every child is
 * constrained through that scope.
 */
class WalletCashContent(
    private val scope: ConstraintLayoutScope,
    // The lowered layout's remeasure request; ConstraintLayout remeasures by itself.
    private val onClick: () -> Unit,
    private val onAmountChanged: (String) -> Unit
) {

    @Composable
    fun content() {
        // Resets the scope before creating references, so each composition builds its four
        // references afresh.
        scope.reset()
        // The title and card references also act as anchors: the amount hangs off the title, and
        // the icon hangs off the card.
        val (titleRef, amountRef, cardRef, iconRef) = scope.createRefs()
        val titleFontSize = 12.sp
        val titleWeight = FontWeight.Bold
        val titleFontFamily = FontFamily(Font(R.font.primary))
        val titleColor = AppColors.titleText
        // The plain Int paddings are converted with .dp at each use. startPadding gives the title,
        // amount and link the same 18 dp start inset.
        val startPadding = 18
        val topPadding = 8
        Text(
            "Wallet Cash",
            modifier = with(scope) {
                Modifier.padding(start = startPadding.dp, top = topPadding.dp)
                    .constrainAs(titleRef, WalletTitleConstraint)
            },
            color = titleColor,
            fontSize = titleFontSize,
            fontWeight = titleWeight,
            fontFamily = titleFontFamily
        )
        // String concatenation turns a null cache value into the text "₹ null".
        val amountText = "₹ " + SessionStore.cacheMap.get("INR")
        val amountFontSize = 18.sp
        val amountWeight = FontWeight.Bold
        val amountColor = AppColors.amountText
        val amountFontFamily = FontFamily(Font(R.font.primary))
        val amountPadding = Modifier.padding(start = startPadding.dp, top = 4.dp)
        // Keyed on titleRef, so the constrain block is rebuilt only when the title reference
        // changes.
        val amountConstraint = remember(titleRef) { TopAnchorConstraintAlt(titleRef) }
        Text(
            amountText,
            modifier = with(scope) { amountPadding.constrainAs(amountRef, amountConstraint) },
            color = amountColor,
            fontSize = amountFontSize,
            fontWeight = amountWeight,
            fontFamily = amountFontFamily
        )
        val cardModifier = with(scope) { Modifier.fillMaxWidth().constrainAs(cardRef, StartConstraint) }
        // Uses the same two color constants as the strip below, chosen by the same flag, so the
        // card and strip always match.
        val cardColor = if (AppUtils.enabled) Color(4278473258L) else Color(4293261294L)
        val cornerRadius = 12
        // Only the bottom-end corner is rounded, with a 12 dp radius.
        val cardBackground = cardModifier.background(cardColor, RoundedCornerShape(bottomEnd = cornerRadius.dp))
        Box(cardBackground) {
            Row {
                // A 2 dp wide accent strip drawn with the card's color and corner shape.
                Spacer(
                    Modifier.width(2.dp).background(
                        Color(if (AppUtils.enabled) 4278473258L else 4293261294L),
                        RoundedCornerShape(bottomEnd = cornerRadius.dp)
                    )
                )
                // The text has no spans, so the whole string is one click target.
                val linkText = AnnotatedString.Builder("What is Wallet Cash?").toAnnotatedString()
                val linkColor = AppColors.linkText
                val linkFontSize = 12.sp
                val linkFontFamily = FontFamily(Font(R.font.primary))
                val linkWeight = FontWeight.Bold
                val linkStyle = TextStyle(
                    color = linkColor,
                    fontSize = linkFontSize,
                    fontWeight = linkWeight,
                    fontFamily = linkFontFamily
                )
                val linkModifier = Modifier.padding(
                    start = startPadding.dp,
                    top = topPadding.dp,
                    bottom = topPadding.dp
                )
                // Keyed on onAmountChanged, so the handler is recreated only when that callback
                // changes. The tapped character offset is discarded in favor of AppUtils.iconKey.
                val onLinkClick = remember(onAmountChanged) { InvokeWithKeyLambda(onAmountChanged) }
                ClickableText(linkText, linkModifier, linkStyle, onClick = onLinkClick)
            }
        }
        val crownPainter = painterResource(R.drawable.crown)
        val iconModifier = Modifier.size(35.dp)
        // Keyed on cardRef. It places the icon's bottom 4 dp above the card's top and its end 16
        // dp in from the parent's end.
        val iconConstraint = remember(cardRef) { IconConstraintLambda(cardRef) }
        Image(crownPainter, "Crown Icon", with(scope) { iconModifier.constrainAs(iconRef, iconConstraint) })
    }

    @Composable
    operator fun invoke() {
        content()
    }
}
