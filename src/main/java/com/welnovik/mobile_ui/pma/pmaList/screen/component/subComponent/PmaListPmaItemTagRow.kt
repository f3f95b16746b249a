/*
 * Draws the footer row of a plan list item, with the item's tags on the left and a details button
 * on the right. Clicks on the button go to the caller's onMoreDetailClick.
 */
package com.welnovik.mobile_ui.pma.pmaList.screen.component.subComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welnovik.app.R
import com.welnovik.designSystem.sectionTopBar.LabelButton
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component.WelnovikTagRow
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds no state. The caller's modifier is applied to the outer Row, ahead of fillMaxWidth.
 */
@Composable
fun PmaListPmaItemTagRow(
    item: PmaPlanItemUiModel,
    onMoreDetailClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Filling the width gives SpaceBetween room to push the tags and the button to opposite edges.
    // Without it, the two would sit side by side.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tags are converted to an immutable list, the type WelnovikTagRow accepts.
        WelnovikTagRow(
            tags = item.tags.toImmutableList(),
        )

        // The label text comes from the app's resources, while the arrow icon comes from the
        // design system's resource package.
        LabelButton(
            buttonText = stringResource(R.string.details),
            textColor = Color.White,
            backgroundColor = Gray4,
            iconId = com.welnovik.designsystem.R.drawable.ic_mini_arrow_left,
            iconTintColor = Gray4,
            onClick = onMoreDetailClick
        )
    }
}
