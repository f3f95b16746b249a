/*
 * Draws a horizontal progress indicator for a list of stages, with one icon-and-title column per
 * stage. A Box stacks two Rows: a back row of dividers and a front row of stage columns drawn over
 * it. How each column looks depends on the stage's status and on whether its key equals
 * currentStage.
 */
package com.welnovik.mobile_ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.common.DashedDivider
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.general.model.StageItem
import com.welnovik.domain.repository.general.model.StageStatus.ACTIVE
import com.welnovik.domain.repository.general.model.StageStatus.DONE

/**
 * Stages are shown left to right in list order. currentStage is compared with each key by string
 * equality, so if no key matches, no title is bold and no stage gets the gray4 tint. An empty list
 * draws only the empty Box.
 */
@Composable
fun StagesIndicatorRow(
    modifier: Modifier = Modifier,
    stages: List<StageItem>,
    dividerStyle: DividerStyle = DividerStyle.Line,
    currentStage: String
) {
    return Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 12dp offset is half the 24dp icon size, which moves the dividers down to the icons'
        // vertical middle. SpaceEvenly places the dividers within this row on its own, not by the
        // columns below, so they line up only through matching spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .offset(y = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only indices below lastIndex draw, so there is one divider fewer than there are
            // stages. For example, four stages give indices 0 to 2 and three dividers, while zero
            // or one stage gives none.
            stages.forEachIndexed { index, _ ->
                if (index < stages.lastIndex) {
                    when (dividerStyle) {
                        DividerStyle.Line -> {
                            HorizontalDivider(
                                modifier = Modifier
                                    .width(50.dp)
                                    .padding(horizontal = 6.dp),
                                thickness = DividerDefaults.Thickness,
                                color = gray_2,
                            )
                        }

                        // Both styles share the 50dp width, but the padding differs. Line keeps 50
                        // − 2×6 = 38dp of stroke, while Dashed keeps 50 − 2×16 = 18dp.
                        DividerStyle.Dashed -> {
                            DashedDivider(
                                modifier = Modifier
                                    .width(50.dp)
                                    .padding(horizontal = 16.dp),
                                dashLength = 5.dp,
                                thickness = DividerDefaults.Thickness,
                                color = gray_2
                            )
                        }
                    }
                }
            }
        }
        // Each column takes weight 1f, so the row's width is split equally. With four stages, each
        // column gets a quarter.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            stages.forEach { item ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A DONE stage always shows the check drawable, so its own icon and url are
                    // never given. Other stages show their url, else their icon.
                    WelnovikIcon(
                        icon = if (item.status == DONE) {
                            R.drawable.ic_round_check_circle
                        } else {
                            // A non-null iconUrl wins over iconId, so WelnovikIcon is given either
                            // the url or the resource id.
                            item.iconUrl ?: item.iconId
                        },
                        tint = when {
                            // The branches are checked in order, so DONE wins over being current.
                            // A current stage that is not done gets gray4, and every other stage
                            // passes a null tint.
                            item.status == DONE -> turquoise
                            item.key == currentStage -> gray4
                            else -> null
                        },
                        modifier = Modifier.size(24.dp),
                        iconModifier = Modifier.size(24.dp),
                    )
                    // A null title becomes an empty string. The title's width is fixed at 90dp
                    // instead of following the column weight. Color depends only on DONE and
                    // boldness only on the current key, so a DONE current stage is both turquoise
                    // and bold.
                    Text(
                        text = item.title ?: "",
                        modifier = Modifier.width(90.dp),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = if (item.status == DONE) turquoise else gray4,
                            fontWeight = if (item.key == currentStage) FontWeight.Bold else FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                    )
                }
            }
        }
    }
}

/**
 * The preview renders in both light and dark themes. currentStage matches the second stage, which
 * is DONE, so it shows the check icon with a turquoise bold title. The three ACTIVE stages show
 * their own icons with a null tint and gray4 medium titles.
 */
@PreviewLightDark
@Composable
private fun PreviewIndicator() = PreviewWrapper {
    StagesIndicatorRow(
        stages = listOf(
            StageItem(
                key = "requisition",
                title = "درخواست",
                status = ACTIVE,
                iconId = R.drawable.ic_input_excel
            ),
            StageItem(
                key = "fetchingSupplier",
                title = "تایید تامین بانک ",
                status = DONE,
                iconId = R.drawable.ic_card,
            ),
            StageItem(
                key = "registration",
                title = "ورود اطلاعات",
                status = ACTIVE,
                iconId = R.drawable.ic_edit
            ),
            StageItem(
                key = "approveCheque",
                title = "تایید چک",
                status = ACTIVE,
                iconId = R.drawable.ic_done,
            ),
        ),
        currentStage = "fetchingSupplier"
    )
}
