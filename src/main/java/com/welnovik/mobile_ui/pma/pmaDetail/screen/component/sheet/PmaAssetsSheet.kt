/*
 * Shows a bottom sheet listing the assets of the PMA identified by pmaId, drawing from the view
 * model's assetList state. The sheet collects that state and asks the view model to fetch when
 * pmaId changes. On success it renders one PmaAssetItem card per entry. Each card shows the asset
 * name with a ratio badge, then delegates to PmaAssetItemBody for the quantity and value rows. A
 * loading state shows a spinner item instead.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.component.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikInfoRowValueType
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.pma.model.PmaAssetsItemUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

import kotlinx.collections.immutable.persistentListOf

@Composable
fun PmaAssetsSheet(
    viewModel: PmaAssetViewModel = hiltViewModel(),
    pmaId: String,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    // The `by` delegate reads the state's current value, so each new emission of assetList
    // recomposes the sheet and re-runs the `when` below.
    val assetList by viewModel.assetList.collectAsState()

    // Keyed on pmaId, the fetch runs once on first composition and again only when pmaId changes,
    // not on every recomposition. The effect is cancelled when the sheet leaves composition.
    LaunchedEffect(pmaId) {
        viewModel.fetchPmaAssets(pmaId)
    }

    WelnovikBottomSheet(
        sheetState = sheetState,
        title = stringResource(R.string.pma_stock_list),
        onDismiss = onDismiss,
    ) {
        // Binding assetList to a local val is what allows the smart cast to DataState.Success,
        // since a delegated property cannot be smart-cast directly.
        when (val list = assetList) {
            is DataState.Success -> {
                val items = list.data.items

                Column(
                    Modifier.padding(top = 20.dp, bottom = 50.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Start,
                ) {
                    // An empty items list produces an empty Column inside the padding.
                    items.forEachIndexed { index, it ->
                        PmaAssetItem(it)
                        // Spacers go only between cards, never after the last one. For 3 items,
                        // lastIndex is 2, so spacers follow indices 0 and 1, giving two spacers.
                        if (index < items.lastIndex) Spacer(modifier = Modifier.size(8.dp))
                    }
                }
            }

            is DataState.Loading -> LoadingItem()
            is DataState.Error -> {
            }
        }
    }
}

/**
 * Renders one asset as an elevated full-width card. The header is a section title whose badge
 * carries the ratio of this asset's value to the sum, and the detail rows come from
 * PmaAssetItemBody.
 */
@Composable
fun PmaAssetItem(
    item: PmaAssetsItemUiModel
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        WelnovikCard(elevation = 2.dp) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) {
                // The badge label is built by concatenating the returned strings in order: the
                // localized caption passed through collen, then " " passed through percentage,
                // then the rounded ratio. With onClick null, the badge has no click action.
                WelnovikSectionTitle(
                    title = item.name,
                    titleButton = TitleButton(
                        stringResource(R.string.percentage_from_whole).collen()
                                + " ".percentage()
                                + item.totalPureValueClosePriceRationToSum.roundUp(),
                        null,
                        color = turquoise,
                        bgColor = turquoise_7,
                        onClick = null
                    ),
                )
                Spacer(Modifier.size(8.dp))
                // The body is nested inside this card's Column, so it inherits the 16.dp
                // horizontal padding in addition to its own.
                PmaAssetItemBody(item)
            }
        }
    }
}

/**
 * Draws the flat gray inner card with two info rows separated by a divider. The first row shows
 * the quantity as plain text, and the second shows the total value with a currency label.
 */
@Composable
private fun PmaAssetItemBody(item: PmaAssetsItemUiModel) {
    WelnovikCard(
        elevation = 0.dp,
        backgroundColor = gray_7
    ) {
        Column(
            Modifier
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
        ) {
            WelnovikInfoRow(
                title = stringResource(R.string.count).collen(),
                valueType = WelnovikInfoRowValueType.Text,
                value = item.quantity.toString()
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = gray_7
            )
            // The value is split into three styled segments so the number can use the bold numeric
            // font. The number comes from totalValue converted to a string and then formatted. A
            // space in body style follows it, and then the rial label.
            WelnovikInfoRow(
                title = stringResource(R.string.value).collen(),
                multiStyleValue = persistentListOf(
                    MultiStyleTextItem(
                        item.totalValue.toString()
                            .formatNumber(),
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Bold,
                            fontFamily = numberFont
                        )
                    ),
                    MultiStyleTextItem(
                        " ",
                        MaterialTheme.typography.bodyMedium
                    ),
                    MultiStyleTextItem(
                        stringResource(R.string.rial),
                        MaterialTheme.typography.labelMedium
                    )
                )
            )
        }
    }
}
