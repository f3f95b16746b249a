/*
 * Shows a list of plan rows whose first two entries are always visible and whose remaining entries
 * appear in an animated section while the caller's expansion flag is true. The function keeps no
 * state of its own: the caller owns `isPmaListExpanded` and flips it through
 * `onTogglePmaListExpansion`, and both row click and details click report the plan id through
 * `onNavigateToPmaPlan`. The children are emitted directly into the caller's layout scope, so the
 * caller's container stacks them.
 */
package com.welnovik.mobile_ui.pma.pmaList.screen.component.subComponent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.mobile_ui.home.screen.component.pmasRow.component.pmaItem.PmaPlanRowItem

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun PmaListPmaPlans(
    pmaPlans: ImmutableList<PmaPlanItemUiModel>,
    isPmaListExpanded: Boolean,
    onTogglePmaListExpansion: () -> Unit,
    onNavigateToPmaPlan: (String) -> Unit
) {
    // Split point between always-visible and collapsible rows; with five plans, two show and three
    // wait behind the toggle. With two or fewer, the hidden part is empty but the toggle row is
    // still drawn.
    val initialVisibleItems = 2
    // A padding-only Spacer takes up its 12dp padding as empty space in the surrounding layout.
    Spacer(modifier = Modifier.padding(top = 12.dp))

    val visibleItems = pmaPlans.take(initialVisibleItems)
    visibleItems.forEach { pmaPlan ->
        PmaPlanRowItem(
            modifier = Modifier.fillMaxWidth()
                .debounceClickable {
                    // The id is passed as a string, and tapping the row and its details action
                    // lead to the same plan.
                    onNavigateToPmaPlan(pmaPlan.id.toString())
                }
                .padding(horizontal = 20.dp, vertical = 4.dp),
            item = pmaPlan,
            onMoreDetailsClick = {
                onNavigateToPmaPlan(pmaPlan.id.toString())
            }
        )
    }

    // محتوای اضافی با انیمیشن
    AnimatedVisibility(
        visible = isPmaListExpanded,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        // The Column keeps the extra rows stacked vertically as one block, so they expand and
        // collapse together.
        Column {
            val remainingItems = pmaPlans.drop(initialVisibleItems)
            remainingItems.forEach { pmaPlan ->
                PmaPlanRowItem(
                    modifier = Modifier.fillMaxWidth()
                        .debounceClickable {
                            onNavigateToPmaPlan(pmaPlan.id.toString())
                        }
                        .padding(horizontal = 20.dp, vertical = 4.dp),
                    item = pmaPlan,
                    onMoreDetailsClick = {
                        onNavigateToPmaPlan(pmaPlan.id.toString())
                    }
                )
            }
        }
    }

    // This row uses a plain `clickable` rather than the debounced one used on the plan rows, so
    // every tap calls the toggle.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable { onTogglePmaListExpansion() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The label and the arrow read the same flag, so they switch together.
        Text(
            text = if (isPmaListExpanded)
                stringResource(R.string.less_pma_list)
            else stringResource(R.string.more_pma_list),
            modifier = Modifier
                .padding(vertical = 8.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray4,
                fontWeight = FontWeight.Normal
            )
        )
        Image(
            painter = if (isPmaListExpanded) {
                painterResource(R.drawable.ic_arrow_up)
            } else {
                painterResource(R.drawable.ic_arrow_down)
            },
            contentDescription = "",
            modifier = Modifier.padding(start = 6.dp)
        )
    }

    // The two chained paddings add up to 8dp above and below and 20dp on each side of the divider.
    HorizontalDivider(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .padding(horizontal = 20.dp),
        color = gray_7
    )

    Spacer(modifier = Modifier.padding(bottom = 12.dp))
}
