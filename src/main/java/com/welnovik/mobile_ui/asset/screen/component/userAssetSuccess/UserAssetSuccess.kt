/*
 * Renders the asset tab's loaded state as one vertically scrolling column: total value, a pie
 * chart, and then either the holdings section or a prompt to start investing. UserAssetSuccess
 * holds no state of its own. Every value and action comes in as a parameter, and the scroll
 * position lives in the caller's ScrollState. When the user holds assets and the in-progress
 * orders loaded with at least one entry, InProgressOrders shows a header plus only the first
 * order, drawn by InProgressOrder. The change-broker dialog exists only on the holdings branch and
 * appears while showChangeBrokerDialog is true.
 */
package com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.error_7
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.gray_9
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.success_7
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.userAssetAsList.AssetInfoAsList
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.fundDetail.screen.ChangeBrokerDialog

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The chart inputs are nullable and go straight to AssetInfoAsChart. Both pieChartData and
 * pieChartLegends are passed separately, so the legend source may differ from the drawn slices.
 */
@Composable
internal fun UserAssetSuccess(
    userHasAsset: Boolean,
    assets: UserAssetUiModel,
    pieChartData: PieChartData?,
    pieChartLegends: PieChartData?,
    inProgressOrders: DataState<ImmutableList<OrderItemUiModel>>,
    onNavigateToFundDetail: (fundId: String) -> Unit,
    onNavigateToPmaDetail: (portFolioCode: String, managerCode: String) -> Unit,
    onNavigateToInvestTab: () -> Unit,
    onPieItemClick: (PieChartItem?) -> Unit,
    onDismissChangeBrokerDialog: () -> Unit,
    showChangeBrokerDialog: Boolean,
    onNavigateToChangeBroker: () -> Unit,
    onUpdateChangeBrokerDialogStatus: (show: Boolean, title: String) -> Unit,
    onNavigateToOrderHistory: () -> Unit,
    onInProgressOrderClick: () -> Unit,
    vScrollState: ScrollState
) {

    // verticalScroll lets the whole screen scroll as a single column. Because of that, children
    // here are measured with unbounded height.
    Column(
        modifier = Modifier
            .verticalScroll(vScrollState)
            .fillMaxSize()
            .background(gray_12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only the total value is needed for the summary header; the rest of the model is used
        // further down by AssetInfoAsList.
        AssetSumInfo(
            totalValue = assets.totalValue,
            modifier = Modifier
                .background(gray_12)
                .padding(horizontal = 20.dp)
        )
        HorizontalDivider(
            modifier = Modifier
                .background(gray_12)
                .padding(horizontal = 20.dp),
            color = gray_7
        )
        // The chart is drawn in both branches; userHasAsset is handed in so the chart itself can
        // decide how to render an empty portfolio.
        AssetInfoAsChart(
            userHasAsset = userHasAsset,
            pieChartData = pieChartData,
            pieChartLegends = pieChartLegends,
            modifier = Modifier
                .background(gray_12)
                .padding(horizontal = 20.dp),
            onPieItemClick = onPieItemClick
        )

        if (userHasAsset) {

            // A thicker 8dp divider in a darker gray separates the summary block from the holdings
            // block, unlike the thin gray_7 dividers elsewhere.
            HorizontalDivider(
                thickness = 8.dp,
                color = gray_9
            )
            // Loading and error states of the orders render nothing, with no placeholder, and an
            // empty success list is skipped too. This means the section and its divider appear
            // only when there is at least one order.
            if (inProgressOrders is DataState.Success) {
                if (inProgressOrders.data.isNotEmpty()){
                    // The white background wraps both the orders block and its divider, setting it
                    // apart from the gray_12 area above.
                    Column(
                        modifier = Modifier.background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        InProgressOrders(
                            orders = inProgressOrders.data,
                            onSeeAllOrders = onNavigateToOrderHistory,
                            onInProgressOrderClick = onInProgressOrderClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 12.dp)
                        )
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            color = gray_7
                        )
                    }
                }
            }

            // The dialog callback goes down to the list. showChangeBrokerDialog is only an input
            // here, so the caller must turn it on in response to that callback.
            AssetInfoAsList(
                modifier = Modifier.padding(horizontal = 20.dp),
                onNavigateToFundDetail = onNavigateToFundDetail,
                onNavigateToPmaDetail = onNavigateToPmaDetail,
                assets = assets,
                onUpdateChangeBrokerDialogStatus = onUpdateChangeBrokerDialogStatus
            )
            // Leaves 40dp of empty space at the end of the scrollable content.
            Spacer(Modifier.size(40.dp))

            if (showChangeBrokerDialog) {
                // Keyed on both callbacks, the combined lambda is rebuilt only when either one
                // changes. ChangeBrokerDialog therefore gets the same instance across
                // recompositions. The call order is navigate first, then dismiss.
                val stableUpdateOpenChangeBrokerAccountSheet =
                    remember(onNavigateToChangeBroker, onDismissChangeBrokerDialog) {
                        {
                            onNavigateToChangeBroker()
                            onDismissChangeBrokerDialog()
                        }
                    }

                ChangeBrokerDialog(
                    onDismissDialog = onDismissChangeBrokerDialog,
                    onClickDialogButton = stableUpdateOpenChangeBrokerAccountSheet
                )
            }

        } else {
            // The second padding call is applied inside the first, so the line sits 20dp in from
            // each side with an 80dp gap below it. The background covers that gap too.
            HorizontalDivider(
                modifier = Modifier
                    .background(gray_12)
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 80.dp),
                color = gray_7
            )

            // With no assets, this button is the only action on screen and leads to the invest
            // tab.
            WelnovikButton(
                onClick = onNavigateToInvestTab,
                text = stringResource(R.string.inversment_solutions),
                bgColor = Color.White,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
            )
        }

    }
}

/**
 * Shows a header with a see-all button and, under it, at most one order card. A list of ten orders
 * still shows only the first one.
 */
@Composable
fun InProgressOrders(
    orders : ImmutableList<OrderItemUiModel>,
    onSeeAllOrders : () -> Unit,
    onInProgressOrderClick : ()->Unit,
    modifier: Modifier
){

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        SectionTopBar(
            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
            title = stringResource(R.string.asset_tab_inprogress_orders_title),
            buttonText = stringResource(R.string.asset_tab_inprogress_orders_button_text),
            onClick = onSeeAllOrders
        )
        // An empty list leaves just the header, although UserAssetSuccess never calls this with an
        // empty list.
        orders.firstOrNull()?.let {
            InProgressOrder(
                order = it,
                onInProgressOrderClick = onInProgressOrderClick
            )
        }

    }

}

/**
 * Draws one order as a card with two rows. The top row has the fund name and a colored buy/sell
 * badge; the bottom row has the creation time and the order size.
 */
@Composable
fun InProgressOrder(
    order : OrderItemUiModel,
    onInProgressOrderClick : ()->Unit
){
    // The match is exact and case-sensitive. Any other value, such as "buy" or an unrelated type,
    // is shown as a sell, with the red badge and the unit count.
    val isBuy = order.orderType == "BUY"
    WelnovikCard {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing fund leaves the title empty rather than hiding the row.
            WelnovikInfoRow(
                title = order.fund?.fundName ?: "",
                labelStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                value = if (isBuy) stringResource(R.string.asset_tab_inprogress_orders_order_type_buy) else stringResource(R.string.asset_tab_inprogress_orders_order_type_sell),
                valueStyle = MaterialTheme.typography.labelMedium.copy(
                    color = if (isBuy) success else error,
                    fontWeight = FontWeight.Medium
                ),
                valueModifier = Modifier
                    .background(if (isBuy) success_7 else error_7, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp)
            )
            // createdAt is shown as given, in the number font. A buy shows amount followed by the
            // rial label, and a sell shows unitCount followed by the unit label. In both cases the
            // number's toString form is passed through formatNumber and joined to the label by a
            // single space.
            WelnovikInfoRow(
                title = order.createdAt,
                labelStyle = MaterialTheme.typography.labelMedium.copy(color = gray , fontFamily = numberFont),
                multiStyleValue = persistentListOf(
                    MultiStyleTextItem(
                        text = (if (isBuy) order.amount else order.unitCount).toString().formatNumber(),
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium, fontFamily = numberFont)
                    ),
                    MultiStyleTextItem(
                        text = " ",
                        style = MaterialTheme.typography.bodyMedium
                    ),
                    MultiStyleTextItem(
                        text = if (isBuy) stringResource(R.string.rial) else stringResource(R.string.unit),
                        style = MaterialTheme.typography.labelMedium
                    )
                )
            )
        }
    }
}
