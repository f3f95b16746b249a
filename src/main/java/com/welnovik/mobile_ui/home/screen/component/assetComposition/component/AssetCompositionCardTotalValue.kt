/*
 * Shows the total asset value as one weighted column inside a row: a heading in two styles (the
 * total assets label, then the rial unit in parentheses) above a bold amount in the number font.
 * The caller's showUserAsset flag decides whether that amount shows the real total or a masked
 * placeholder.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.welnovik.app.R
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.asset.model.UserAssetUiModel

import kotlinx.collections.immutable.persistentListOf

/**
 * Declared as a RowScope extension so it can use Modifier.weight, which means it can only be
 * called from inside a Row.
 */
@Composable
fun RowScope.AssetCompositionCardTotalValue(showUserAsset: Boolean, userAsset: UserAssetUiModel) {
    // weight(1f) makes the column take the row's leftover width, shared in proportion with any
    // other weighted siblings, and keeps its content at the top-start corner.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading is built from two MultiStyleTextItem entries, each styled on its own: the
        // label in semibold bodyMedium and the unit in lighter normal labelMedium.
        MultiStyleText(
            texts = persistentListOf(
                MultiStyleTextItem(
                    text = stringResource(R.string.total_assets),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                ),
                MultiStyleTextItem(
                    text = " (${stringResource(R.string.rial)})",
                    textStyle = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
                )
            )
        )
        // When showUserAsset is false the amount is hidden behind password_stars; only when it is
        // true is totalValue formatted with formatNumber.
        Text(
            text = if (showUserAsset) userAsset.totalValue.toString().formatNumber()
            else stringResource(R.string.password_stars),
            style = MaterialTheme.typography.headlineMedium.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = numberFont
            )
        )
    }
}
