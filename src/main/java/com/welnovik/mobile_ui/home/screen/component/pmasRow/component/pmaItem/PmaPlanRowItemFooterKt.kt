/*
 * Builds the footer of a PMA plan row item as a full-width row, with the item's tags at the start
 * and a details label button at the end that passes taps to the caller's onClick. PmaTags lays the
 * tag strings out in a FlowRow. It draws each string as a blue Tag and puts a 4 dp spacer between
 * neighbouring tags, with none after the last.
 */
package com.welnovik.mobile_ui.home.screen.component.pmasRow.component.pmaItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.sectionTopBar.LabelButton
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_7
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel

/**
 * [PmaPlanRowItemFooter] function for visualize the PmaPlan Item in [Row] layout
 *
 * */
@Composable
fun PmaPlanRowItemFooter(
    item: PmaPlanItemUiModel,
    onClick: () -> Unit
) {
    // SpaceBetween pushes the tags to the start edge and the button to the end edge, and
    // CenterVertically keeps the button centred when the tags wrap onto several lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PmaTags(item.tags)
        LabelButton(
            buttonText = stringResource(R.string.details),
            textColor = Color.White,
            backgroundColor = gray4,
            iconId = com.welnovik.designsystem.R.drawable.ic_mini_arrow_left,
            iconTintColor = gray4,
            onClick = onClick
        )
    }
}

/**
 * [PmaTags] function for visualize a tag-list with [FlowRow] layout
 *
 * */
@Composable
fun PmaTags(pmaTags: List<String>) {
    FlowRow {
        pmaTags.mapIndexed { index, title ->

            Tag(
                title = title,
                titleColor = blue,
                containerColor = blue_7,
                textStyle = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )

            // With three tags, lastIndex is 2, so spacers follow indices 0 and 1 only and no
            // trailing gap appears; an empty list draws nothing.
            if (index < pmaTags.lastIndex)
                Spacer(modifier = Modifier.size(4.dp))
        }
    }
}
