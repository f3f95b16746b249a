/*
 * Draws one plan item as a white card with 8dp rounded corners and a 6dp shadow, stacking a body
 * built from the item above a footer. The card itself has no click handler, so only the footer
 * receives onMoreDetailsClick. A private preview renders the card with the model's PREVIEW value
 * and a callback that does nothing.
 */
package com.welnovik.mobile_ui.home.screen.component.pmasRow.component.pmaItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel

@Suppress("UnusedPrivateMember")
@Composable
@Preview("PmaPlanRowItem")
private fun PmaPlanRowItemPrev() = PreviewWrapper {
    PmaPlanRowItem(
        onMoreDetailsClick = {},
        item = PmaPlanItemUiModel.PREVIEW
    )
}


@Composable
fun PmaPlanRowItem(
    modifier: Modifier = Modifier,
    item: PmaPlanItemUiModel,
    onMoreDetailsClick: () -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(6.dp)
    ) {
        // The 20dp padding is set on this inner column, so the caller's modifier only sizes and
        // places the card and does not inset the content.
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PmaPlanRowItemBody(item)
            PmaPlanRowItemFooter(item, onClick = onMoreDetailsClick)
        }
    }
}
