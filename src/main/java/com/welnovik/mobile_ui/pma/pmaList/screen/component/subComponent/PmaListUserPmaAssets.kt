package com.welnovik.mobile_ui.pma.pmaList.screen.component.subComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.DateText
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.pma.model.UserPmaInfoItemUiModel
import com.welnovik.mobile_ui.asset.model.UserAssetCardInfo
import com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.userAssetAsList.AssetMoreDetailRow
import com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.userAssetAsList.AssetTotalValueRow

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun PmaListUserPmaAssets(
    info: ImmutableList<UserPmaInfoItemUiModel>,
    onNavigateToPmaDetail: (String, String) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        WelnovikSectionTitle(
            text = stringResource(R.string.your_pma),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(bottom = 12.dp),
        )
        // An empty list still shows the section title, the spacer and the divider below.
        info.forEach {
            val itemUiModel = it.convertToUserAssetCardInfo()
            PmaUserAssetListItem(
                item = itemUiModel,
                onDetailsClick = {
                    onNavigateToPmaDetail(it.prx, it.planName)
                }
            )
        }
        Spacer(modifier = Modifier.padding(bottom = 8.dp))
    }
    // The divider sits outside the padded column, so its horizontal inset is set here separately.
    HorizontalDivider(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .padding(horizontal = 20.dp),
        color = gray_7
    )
}

@Composable
fun PmaUserAssetListItem(
    modifier: Modifier = Modifier,
    item: UserAssetCardInfo,
    onDetailsClick: () -> Unit
) {
    // The whole card and the more-detail row share the same callback, so either one opens the same
    // detail screen.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .debounceClickable {
                onDetailsClick()
            },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    WelnovikIcon(
                        icon = item.icon,
                        modifier = Modifier
                            .size(40.dp),
                        backgroundModifier = Modifier
                            .size(36.dp)
                            .background(
                                color = gray_12,
                                shape = RoundedCornerShape(8.dp)
                            ),
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        text = item.name,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // The small info icon is drawn only when the item has one. Its tint comes from
                    // the item, not the theme.
                    item.infoIcon?.let {
                        WelnovikIcon(
                            iconId = it.iconId,
                            modifier = Modifier
                                .size(16.dp),
                            backgroundModifier = Modifier
                                .padding(8.dp)
                                .size(20.dp),
                            tint = it.color
                        )
                    }
                }
                // FlowRow lets the date wrap under its label when the header row runs out of
                // width.
                FlowRow {
                    Text(
                        text = item.assetDescriptionLabel,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = gray,
                            fontFamily = numberFont
                        )
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    DateText(
                        date = item.assetDescriptionValue,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = gray,
                            fontFamily = numberFont
                        )
                    )
                }
            }
            AssetTotalValueRow(item)
            AssetMoreDetailRow(
                item = item,
                onDetailsClick = onDetailsClick
            )
        }
    }
}

/**
 * This must be composable because it reads string resources, so it can only be called during
 * composition and not from a view model or mapper.
 */
@Composable
fun UserPmaInfoItemUiModel.convertToUserAssetCardInfo(): UserAssetCardInfo {
    return UserAssetCardInfo(
        id = "PMA",
        icon = logo,
        name = planName,
        chart = persistentListOf(),
        assetDescriptionLabel = stringResource(R.string.user_asset_update) + ":",
        assetDescriptionValue = lastUpdate ?: "",
        totalAssetLabel = stringResource(R.string.your_asset) + ":",
        totalAssetValue = netAssetValue.toString().formatNumber() to "",
        totalPerformanceLabel = stringResource(R.string.pma_revenue_title_your_revenue),
        totalPerformanceValue = cumulativeMoneyWeightedReturn?.roundUp()?.toString()?.percentage(),
        totalPerformanceIsGreen = cumulativeMoneyWeightedReturn?.let { it >= 0 } ?: false
    )
}
