/*
 * Shows one knowledge item in a bottom sheet under a fixed localized title, with the item's icon,
 * its description and an outlined acknowledge button stacked in a centered column. The caller owns
 * the sheet state and the dismiss callback, and both the sheet's own dismissal and the button call
 * the same onDismiss.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.general.model.WelnovikKnowledgeUiModel

/**
 * Holds no state of its own, so what is shown comes only from item and what the sheet does comes
 * from sheetState.
 */
@Composable
fun WelnovikKnowledgeBottomSheet(
    modifier: Modifier = Modifier,
    item: WelnovikKnowledgeUiModel,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    WelnovikBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        title = stringResource(R.string.recommendation_welnovik_knowledge),
        onDismiss = onDismiss,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding is applied before size, so the 100dp icon occupies a 140dp by 140dp slot.
            WelnovikIcon(
                modifier = Modifier.padding(20.dp).size(100.dp),
                icon = item.icon
            )
            // A null description renders as an empty Text rather than being dropped.
            Text(
                text = item.description ?: "",
                modifier = Modifier.padding(20.dp),
                style = MaterialTheme.typography.bodyMedium
            )
            WelnovikBottomButton(
                text = stringResource(R.string.understand),
                onClick = onDismiss,
                type = WelnovikButtonType.OUTLINE
            )
        }
    }
}

@PreviewScreenSizes
@PreviewFontScale
@Composable
fun WelnovikTryAgainSheetPrev() {
    PreviewWrapper {
    }
}
