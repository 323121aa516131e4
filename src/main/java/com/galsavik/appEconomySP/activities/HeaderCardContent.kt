/*
 * Composes a header card from a nullable StreakSummaryResponse. One column stacks a row with the
 * title beside a day-and-progress column, then a thin divider, then either the subtitle or the
 * activity's total-earned progress bar, chosen by whether the summary has any total rewards. The
 * instance is itself callable, so it can be composed as HeaderCardContent(...)().
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.account.StreakSummaryResponse
import res.Fonts
import theme.primaryContentColor
import theme.secondaryContentColor

/**
 * Holds the summary to render, the activity that draws the rewards progress bar, and a colour used
 * only for the progress text.
 */
class HeaderCardContent(
    private val summary: StreakSummaryResponse?,
    private val activity: ProgressiveStreaksActivity,
    private val textColor: Color
) {

    @Composable
    fun renderHeader() {
        Column(modifier = Modifier.padding(horizontal = 4.dp)) {
            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The title gets 68% of the row width and the day column the other 32%; a title
                // longer than two lines ends in an ellipsis.
                Text(
                    text = summary?.title ?: "",
                    modifier = Modifier.weight(0.68f),
                    color = primaryContentColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(Fonts.headerFont)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                Column(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(0.32f),
                    horizontalAlignment = Alignment.End
                ) {
                    // Unlike the other texts this has no empty fallback, so a null summary or
                    // currentDay is interpolated as the word null.
                    Text(
                        text = "Day ${summary?.currentDay}",
                        modifier = Modifier.padding(),
                        color = primaryContentColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(Fonts.headerFont)),
                        lineHeight = 20.sp
                    )

                    // The only text tinted with the caller's textColor; a null summary or progress
                    // shows an empty string.
                    Text(
                        text = summary?.currentProgress ?: "",
                        modifier = Modifier.padding(vertical = 2.dp),
                        color = textColor,
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(Fonts.headerFont)),
                        lineHeight = 24.sp
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Divider line between the header and the rewards section
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(horizontal = 8.dp)
            ) {
                // The outer box's 8dp horizontal padding insets this 2dp line on both sides,
                // lining it up with the row above.
                Box(
                    modifier = Modifier
                        .background(Color(0xD24B4B4B))
                        .fillMaxWidth()
                        .height(2.dp)
                )
            }

            // A null summary, null totalRewards or an empty value all take the subtitle branch;
            // only a non-empty value goes to the activity's progress bar.
            val TotalEarnedItems = summary?.totalRewards
            if (TotalEarnedItems.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = summary?.subtitle ?: "",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = secondaryContentColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(Fonts.subtitleFont)),
                    maxLines = 2
                )

                Spacer(modifier = Modifier.height(16.dp))
            } else {
                // Receives the same value just checked, so the progress bar is only reached with
                // non-empty rewards.
                activity.showTotalEarnedProgressBar(summary?.totalRewards)
            }
        }
    }

    /**
     * Lets callers compose the instance directly; it only delegates to renderHeader.
     */
    @Composable
    operator fun invoke() {
        renderHeader()
    }
}
