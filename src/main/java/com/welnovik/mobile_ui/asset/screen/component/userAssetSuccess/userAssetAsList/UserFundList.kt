/*
 * Renders the user's fund holdings as a titled vertical list of asset cards. UserFundList walks
 * the funds and builds a UserAssetCardInfo for each through the getUserAssetCardInfo extension,
 * which asks fundRevenueInfo for the revenue label and percentage, then passes the card to
 * AssetListItem. Tapping a row or its details opens the fund detail with the fund's dsCode, and
 * the broker info action sends true plus that dsCode so the caller can show its dialog.
 */
package com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.userAssetAsList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.mobile_ui.asset.model.UserAssetCardInfo
import com.welnovik.mobile_ui.common.asset.fund.translateFundTypeToPersian
import com.welnovik.mobile_ui.fund.changeBroker.util.isFundNeedChangeBroker
import com.welnovik.mobile_ui.home.model.AssetRevenueInfo

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlin.math.abs

@Composable
fun UserFundList(
    funds: ImmutableList<FundItemUiModel>,
    onNavigateToFundDetail: (String) -> Unit,
    onUpdateChangeBrokerDialogStatus: (Boolean, String) -> Unit
) {
    SectionTopBar(
        modifier = Modifier.padding(top = 32.dp, bottom = 12.dp),
        title = stringResource(R.string.funds),
    )
    // Items are laid out directly in the caller's layout, with no lazy list, so every fund is
    // composed at once.
    funds.forEachIndexed { index, item ->
        with(item) {
            // Shared by the debounced row click and the item click callback
            val onItemClick = {
                onNavigateToFundDetail(dsCode.orEmpty())
            }
            // A missing assetValue is shown as a formatted zero, and the second element of the
            // value pair is left empty.
            val userAssetCardInfo =
                getUserAssetCardInfo(
                    value =
                        (userAssetInfo?.assetValue ?: 0L)
                            .toString()
                            .formatNumber() to "",
                    valueTitle = stringResource(R.string.your_asset).collen(),
                    assetDescriptionLabel =
                        stringResource(R.string.user_asset_update).collen(),
                    assetDescriptionValue = updatedAt.orEmpty(),
                    tags =
                        persistentListOf(
                            translateFundTypeToPersian(fundType),
                        ),
                    needBrokerChange = isFundNeedChangeBroker(item.type, item.userAssetInfo?.changeBroker),
                )
            // Keying on dsCode ties each item's composition state to its fund rather than to its
            // position, so reordering the list does not move state between funds.
            key(item.dsCode) {
                AssetListItem(
                    item = userAssetCardInfo,
                    modifier = Modifier.debounceClickable(onClick = onItemClick),
                    onDetailsClick = onItemClick,
                    onChangeBrokerInfoClick = {
                        onUpdateChangeBrokerDialogStatus(true, item.dsCode.orEmpty())
                    },
                )
            }
        }
        // Spacers go only between items: with three funds, they follow indexes 0 and 1 but not the
        // last one.
        if (index < funds.lastIndex) {
            Spacer(modifier = Modifier.size(12.dp))
        }
    }
}

@Composable
fun FundItemUiModel.getUserAssetCardInfo(
    value: Pair<String, String>,
    valueTitle: String,
    assetDescriptionLabel: String,
    assetDescriptionValue: String,
    tags: ImmutableList<String>,
    needBrokerChange: Boolean = false
): UserAssetCardInfo {
    // The revenue is computed from the receiver fund, so the title, the shown value and the rising
    // flag all come from the same period.
    val revenue = fundRevenueInfo(this)
    // isRevenueRising is true for a zero return as well as a positive one.
    return UserAssetCardInfo(
        type = "FUND",
        icon = fundIcon,
        name = fundName.orEmpty(),
        value = value,
        assetDescriptionLabel = assetDescriptionLabel,
        assetDescriptionValue = assetDescriptionValue,
        valueTitle = valueTitle,
        revenueTitle = revenue.title,
        revenueValue = revenue.value,
        isRevenueRising = revenue.returnValue >= 0,
        tags = tags,
        infoIcon =
            if (needBrokerChange) {
                // The broker warning icon has empty text and is only built when needBrokerChange
                // is true, so the card shows an icon-only button.
                TitleButton(
                    text = "",
                    iconId = com.welnovik.designsystem.R.drawable.ic_message_circle,
                    color = warning,
                    bgColor = Color.Transparent,
                )
            } else {
                null
            },
    )
}

@Composable
private fun fundRevenueInfo(item: FundItemUiModel): AssetRevenueInfo {
    // The period is checked from longest to shortest, in the same order as the returnValue chain
    // below, so the label always names the period whose number is shown. For example, with
    // annualReturn null and semiYearly 4.2, the title uses the semi-year label and the value is
    // 4.2.
    val type =
        when {
            item.annualReturn != null -> stringResource(R.string.year)
            item.semiYearly != null -> stringResource(R.string.semi_year)
            item.quarterReturn != null -> stringResource(R.string.quarter_year)
            item.monthlyReturn != null -> stringResource(R.string.month)
            item.dailyReturn != null -> stringResource(R.string.day)
            else -> ""
        }

    // If no period is set, the label suffix is empty and the return falls back to 0.0, which still
    // counts as rising.
    val returnValue =
        item.annualReturn
            ?: item.semiYearly
            ?: item.quarterReturn
            ?: item.monthlyReturn
            ?: item.dailyReturn
            ?: 0.0

    // The displayed value drops the sign, and the direction is carried only by returnValue. For
    // example, a return of -3.4 is shown as the rounded 3.4 with the percentage format, and
    // isRevenueRising becomes false.
    return AssetRevenueInfo(
        title = stringResource(R.string.revenue) + " " + type,
        value =
            abs(returnValue)
                .roundUp()
                .toString()
                .percentage(),
        returnValue = returnValue,
    )
}
