/*
 * Renders a collapsible information card that states the minimum-amount rule and highlights the
 * alternative investment name given by the caller. A single remembered `expanded` flag is shared
 * by two toggles, the whole card's debounced click and the title's arrow button, and it decides
 * both the arrow icon and whether the description is shown. The title and the first part of the
 * description both fill their format string with the same maximum IPG amount resource. The
 * description is built as one annotated string, so the highlighted name can take its own span
 * style in the middle of a single `Text`.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.amount.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise1

/**
 * The caller's modifier is applied before full width and the click handler, so any size or padding
 * it sets also bounds the clickable area.
 */
@Composable
internal fun PmaOnboardingAmountRuleCard(
    modifier: Modifier,
    alternativeInvestmentTitle: String,
) {
    // The card starts open, and the value survives recomposition but not leaving the composition.
    var expanded by remember { mutableStateOf(true) }
    // Remembering the lambda keeps one instance across recompositions; it still flips the current
    // value because it writes through the delegated state.
    val onExpandedChanged: () -> Unit = remember { { expanded = !expanded } }
    WelnovikCard(
        modifier = modifier
            .fillMaxWidth()
            // Toggles at most once per debounce window (default 400 ms)
            .debounceClickable { onExpandedChanged() },
        backgroundColor = gray_7
    ) {
        // The title uses `String.format` with the rule title as the format string and the maximum
        // IPG amount as its argument, and the same argument is used in the description below.
        WelnovikSectionTitle(
            modifier = Modifier
                .heightIn(max = 44.dp)
                .padding(vertical = 8.dp)
                .padding(start = 16.dp),
            title = String.format(
                stringResource(R.string.pma_onboarding_min_amount_rule_title),
                stringResource(R.string.pma_onboarding_maximum_ipg_amount_value)
            ),
            titleStyle = MaterialTheme.typography.labelMedium.copy(
                color = gray4,
                fontWeight = FontWeight.Bold,
                fontFamily = numberFont
            ),
            iconId = R.drawable.ic_info,
            iconTintColor = blue,
            iconBackground = Color.White,
            titleButton = TitleButton(
                text = "",
                iconId = if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up,
                iconSize = 24.dp,
                color = gray_2,
                onClick = onExpandedChanged
            )
        )

        // When `expanded` becomes false, the content animates out rather than vanishing at once.
        AnimatedVisibility(visible = expanded) {
            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp, top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                val descriptionPart1 = String.format(
                    stringResource(R.string.pma_onboarding_min_amount_rule_description_part1),
                    stringResource(R.string.pma_onboarding_maximum_ipg_amount_value)
                )
                val descriptionPart2 =
                    stringResource(R.string.pma_onboarding_min_amount_rule_description_part2)
                // The result reads as part 1, then the highlighted name, then part 2, with one
                // style for the whole `Text` and a span overriding it for the name.
                val descriptionText = buildAnnotatedString {
                    append(descriptionPart1)
                    withStyle(
                        style = SpanStyle(
                            color = turquoise1,
                            fontSize = 14.sp,
                            fontFamily = numberFont
                        )
                    ) {
                        // The spaces sit inside the styled span, so the name is separated from
                        // both parts even if the string resources have no spacing at their ends.
                        append(" ")
                        append(alternativeInvestmentTitle)
                        append(" ")
                    }
                    append(descriptionPart2)
                }
                // The base style sets 12 sp, so the highlighted name at 14 sp is drawn larger than
                // the text around it.
                Text(
                    text = descriptionText,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 12.sp,
                        fontFamily = numberFont,
                        color = gray,
                        lineHeight = 24.sp,
                    ),
                )
            }
        }
    }
}
