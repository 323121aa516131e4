package app.player.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.AppFonts

/**
 * Composable for rendering video description in the player.
 */
@Composable
fun VideoDescriptionMessage(
    description: String,
) {
    // The expanded state starts false and is created only on the first run. remember keeps it, so
    // later runs reuse it and keep the reader's choice.
    val expandedState = remember { mutableStateOf(false) }

    // Main container
    val modifierCompanion = Modifier
    val arrangements = Arrangement
    val rowArrangement = arrangements.Start
    val alignments = Alignment
    Row(modifierCompanion, rowArrangement, alignments.Top) {
        // The column sits inside the row. Both the text and the "...more" link are its children.
        val columnModifier = modifierCompanion.fillMaxWidth()
        Column(columnModifier, arrangements.Top, alignments.Start) {
            // Collapsed descriptions are limited to six lines
            val maxLines = if (isExpanded(expandedState)) Int.MAX_VALUE else 6

            // Description text
            // The text is rebuilt from description on every run, with one style pushed by
            // pushStyle and popped by pop.
            val builder = AnnotatedString.Builder()
            val textColor = AppColors.localAppColors().current.textColor()
            val fontSize = 14.sp
            val fontFamily = AppFonts.fontFamily()
            val fontWeight = FontWeight.Light
            val styleIndex = builder.pushStyle(
                SpanStyle(
                    color = textColor, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily
                )
            )
            // pop runs even if append throws, so the index returned by pushStyle is always
            // matched.
            try {
                builder.append(description)
            } finally {
                builder.pop(styleIndex)
            }
            val text = builder.toAnnotatedString()

            // Clicking an "expand" annotation toggles the expanded state
            // The handler captures text, so it is rebuilt whenever text changes. Otherwise it
            // would search the previous text.
            val onTextClick = remember(text) {
                { offset: Int ->
                    for (range in text.getStringAnnotations(offset, offset)) {
                        // Every matching range toggles once, so two "expand" ranges at one offset
                        // leave the state unchanged.
                        if (range.item == "expand") {
                            setExpanded(expandedState, !isExpanded(expandedState))
                        }
                    }
                }
            }
            ClickableText(text, maxLines = maxLines, onClick = onTextClick)

            // Append "...more" if description is long and not expanded
            // The link depends on character count only: 150 characters shows none, 151 shows it.
            // Once expanded, the link stays hidden until an "expand" range toggles back.
            if (!isExpanded(expandedState) && description.length > 150) {
                val moreBuilder = AnnotatedString.Builder()
                val moreStyleIndex = moreBuilder.pushStyle(
                    SpanStyle(color = Color.DarkGray)
                )
                try {
                    moreBuilder.append("...more")
                } finally {
                    moreBuilder.pop(moreStyleIndex)
                }
                val moreText = moreBuilder.toAnnotatedString()
                // This lambda is remembered with no key because it captures only expandedState,
                // which is itself remembered. It only expands, never collapses.
                val onMoreClick = remember {
                    { _: Int ->
                        setExpanded(expandedState, true)
                    }
                }
                ClickableText(moreText, onClick = onMoreClick)
            }
        }
    }
}

private fun isExpanded(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}
