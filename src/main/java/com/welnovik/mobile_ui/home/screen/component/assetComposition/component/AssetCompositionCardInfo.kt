/*
 * Builds the text side of the asset composition card: a column that shows the total asset value
 * with a visibility icon, then a divider, then the chart breakdown. The caller owns the visibility
 * flag; this code only draws the matching state and reports taps through onSetAssetVisibility.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.domain.repository.asset.model.UserAssetUiModel

/**
 * Declared on RowScope so the column can use Modifier.weight, which only exists inside a Row.
 */
@Composable
fun RowScope.AssetCompositionCardInfo(
    showUserAsset: Boolean,
    chartData: PieChartData?,
    userAsset: UserAssetUiModel,
    onSetAssetVisibility: () -> Unit,
) {
    // weight(1f) gives this column the space left over after the row's other children are
    // measured.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AssetCompositionCardTotalValue(
                showUserAsset,
                userAsset
            )
            // With showUserAsset true the eye-slash icon is drawn, otherwise the open eye, and
            // each tap calls onSetAssetVisibility through debounceClickable.
            Image(
                painter = painterResource(
                    if (showUserAsset) com.welnovik.app.R.drawable.ic_eye_slash_filled
                    else com.welnovik.app.R.drawable.ic_eye_filled
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .debounceClickable(onClick = onSetAssetVisibility)
            )
        }

        HorizontalDivider(Modifier.padding(vertical = 12.dp))

        // chartData is passed on even when null, so the detail composable decides what to draw
        // when there is no data.
        AssetCompositionCardChartDetail(chartData)
    }
}
