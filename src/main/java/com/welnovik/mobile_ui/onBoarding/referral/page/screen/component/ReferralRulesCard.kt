/*
 * Shows a collapsible card of referral rules under a section title with an info icon. One
 * remembered boolean, starting expanded, drives both the arrow icon in the title button and the
 * animated visibility of the rules column. A click on the card or on the title button flips that
 * boolean through the same toggle lambda. Rules are drawn in list order as text lines with gaps
 * between them.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.screen.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.turquoise

import kotlinx.collections.immutable.ImmutableList

@Composable
fun ReferralRulesCard(
    rules: ImmutableList<String>,
    modifier: Modifier,
) {
    // expanded = true initially
    var expanded by remember { mutableStateOf(true) }

    // The lambda is remembered so the card click and the title button share one instance across
    // recompositions; it writes through the delegated state, so it always flips the current value.
    val onExpandedChanged = remember {
        { expanded = !expanded }
    }
    WelnovikCard(
        modifier = modifier
            .fillMaxWidth()
            .debounceClickable(delayMillis = 400L) {
                onExpandedChanged()
            },
        elevation = 0.dp,
        backgroundColor = gray_7,
    ) {
        // The arrow points down while the card is expanded and up while it is collapsed, and it is
        // chosen again on each recomposition.
        val icon = if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
        // The button has empty text and is handed to the section title rather than placed in the
        // card directly.
        val iconButton =
            TitleButton(
                text = "",
                onClick = onExpandedChanged,
                iconId = icon,
                color = gray_2,
                iconSize = 24.dp,
            )
        WelnovikSectionTitle(
            modifier =
                Modifier
                    .heightIn(max = 44.dp)
                    .padding(vertical = 8.dp)
                    .padding(start = 16.dp),
            iconId = R.drawable.ic_info,
            iconBackground = turquoise,
            iconTintColor = Color.White,
            title = stringResource(R.string.referral_screen_rules_title),
            titleButton = iconButton,
        )
        // When the card collapses, the rules column animates out and gives up its space.
        AnimatedVisibility(visible = expanded) {
            Column(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp, bottom = 16.dp),
            ) {
                // Only the index is needed here, to decide on the spacer; the mapped result is not
                // used.
                rules.mapIndexed { index, rule ->
                    Text(
                        text = rule,
                        style =
                            MaterialTheme.typography.labelMedium.copy(
                                color = gray,
                                lineHeight = 22.sp,
                            ),
                    )
                    // Spacers go only between items: with three rules lastIndex is 2, so spacers
                    // follow indices 0 and 1. An empty list leaves just the column padding.
                    if (index < rules.lastIndex) {
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                }
            }
        }
    }
}
