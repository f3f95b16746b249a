/*
 * Shows one history tab's orders as a paged list, or an empty-state picture once loading ends with
 * no rows. HistoryListContent sends the fund and service filters to the view model when the tab
 * changes and passes message effects to the caller. It collects all four paging streams on every
 * composition, then keeps the one that matches the tab type. Each row is drawn by HistoryItem,
 * which stacks HistoryItemHeader (fund name, order-type tag, service badges, status label) above
 * HistoryItemBody (time, then amount or unit count).
 */
package com.welnovik.mobile_ui.fund.history.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikInfoRowValueType
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.sectionTopBar.LabelButton
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.turquoise_6
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.history.screen.HistoryTab
import com.welnovik.mobile_ui.fund.history.screen.HistoryTabType
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.ORDER_STATUS_INFO_MAP
import com.welnovik.domain.repository.fund.model.FundSmallInfoUiModel
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import kotlinx.collections.immutable.persistentListOf

@Composable
fun HistoryListContent(
    viewModel: HistoryListViewModel = hiltViewModel(),
    tab: HistoryTab,
    fundId: String? = null,
    serviceType: String?,
    serviceTrackingCode: String?,
    modifier: Modifier,
    onItemClick: (OrderItemUiModel) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {

    // The first part of what use returns is discarded. This screen reads the list data straight
    // from the view model's paging flows, and only the effect stream and dispatch are taken from
    // use.
    val (_, effect, dispatch) = use(viewModel = viewModel)
    // The effect is keyed on tab alone. A new fundId, serviceType or serviceTrackingCode passed in
    // while the tab stays the same does not dispatch UpdateFundId again.
    LaunchedEffect(tab) {
        dispatch(
            HistoryListContract.Event.UpdateFundId(
                fundId = fundId,
                serviceTrackingCode = serviceTrackingCode,
                serviceType = serviceType,
            ),
        )
    }
    // Message effects become snackbar messages for the caller. The login-navigation effect is
    // matched but has no action.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is HistoryListContract.Effect.OnDisplayMessage -> onDisplayMessage(
                SnackbarMessage(
                    message = effect.message,
                ),
            )

            HistoryListContract.Effect.OnNavigateToLogin -> {}
        }
    }

    // All four pagers are collected whatever tab is shown, so each keeps its own items and load
    // state. The local names differ from the flow names, and the when below decides which one is
    // used for each tab type.
    val allOrderState = viewModel.allOrders.collectAsLazyPagingItems()
    val activeOrderState = viewModel.sellOrders.collectAsLazyPagingItems()
    val historyOrderState = viewModel.buyOrders.collectAsLazyPagingItems()
    val prizeOrderState = viewModel.prizeOrders.collectAsLazyPagingItems()
    val orderItems = when (tab.type) {
        HistoryTabType.ALL -> allOrderState
        HistoryTabType.SELL -> activeOrderState
        HistoryTabType.BUY -> historyOrderState
        HistoryTabType.PRIZE -> prizeOrderState
    }
    // This is true only when refresh has finished without error, append has reached the end and no
    // items exist. During the first load, refresh is Loading, so the list branch runs and shows a
    // loading row. A refresh Error also takes the list branch, which then holds only the bottom
    // spacer.
    val isEmptyFetchedList =
        orderItems.loadState.refresh is LoadState.NotLoading && orderItems.loadState.append.endOfPaginationReached && orderItems.itemCount < 1
    if (isEmptyFetchedList) {
        ListEmptyState(
            modifier.fillMaxSize(),
        )
    } else {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
        ) {
            items(
                orderItems.itemCount,
            ) { index ->
                val item = orderItems[index]!!

                // The click lambda reads the item again at click time instead of reusing item.
                HistoryItem(item, onClick = { onItemClick(orderItems[index]!!) })
            }

            // Only one loading row appears, and refresh wins over append. The refresh row gets the
            // caller's modifier, while the append row gets a plain Modifier.
            if (orderItems.loadState.refresh is LoadState.Loading) {
                item {
                    LoadingItem(modifier)
                }
            } else if (orderItems.loadState.append is LoadState.Loading) {
                item {
                    LoadingItem(Modifier)
                }
            }

            // Adds about 81dp of empty scroll space after the last row (80dp padding plus 1dp
            // height).
            item {
                Spacer(
                    modifier = Modifier
                        .padding(
                            bottom = 80.dp,
                        )
                        .height(1.dp)
                        .background(Color.Transparent),
                )
            }
        }
    }
}

@Composable
fun ListEmptyState(modifier: Modifier = Modifier) {

    // Fills the generic empty view with the order-list strings and image.
    WelnovikListEmptyView(
        modifier = modifier,
        title = stringResource(R.string.order_list_empty_title),
        description = stringResource(R.string.order_list_empty_desc),
        iconId = R.drawable.img_order_empty,
    )
}

@Composable
fun WelnovikListEmptyView(
    modifier: Modifier,
    title: String,
    description: String?,
    iconId: Int,
) {
    // Content is centred both ways inside whatever size the caller's modifier gives, with 80dp
    // kept clear on each side.
    Column(
        modifier = modifier.padding(horizontal = 80.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = 16.dp),
        )
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        // With a null description only the image and the title are shown.
        description?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(color = gray),
            )
        }
    }
}

@Composable
fun HistoryItem(item: OrderItemUiModel, onClick: () -> Unit) {
    // debounceClickable comes before padding in the chain, so the 20dp side and 4dp vertical
    // margins around the card also react to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable { onClick() }
            .padding(vertical = 4.dp, horizontal = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        WelnovikCard(
            elevation = 2.dp,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header gets the same onClick, so tapping the status label does the same as
                // tapping the card.
                HistoryItemHeader(item, onClick)
                Spacer(modifier = Modifier.size(8.dp))
                HistoryItemBody(item)
            }
        }
    }
}

@Composable
fun HistoryItemHeader(item: OrderItemUiModel, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement
            .SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement
                .Start,
            verticalAlignment = Alignment
                .CenterVertically,
        ) {
            // Everything in this row sits inside the fundName let. If fund or fundName is null,
            // the tag and all service badges are left out too.
            item.fund?.fundName?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
                )

                Spacer(modifier = Modifier.size(8.dp))

                // serviceType is lowercased before each check, so "PRIZE" and "prize" match alike.
                // A null serviceType is not "prize", so the buy/sell tag shows. orderType must
                // equal "BUY" exactly; any other value, "" included, shows the sell label.
                if (item.serviceType?.lowercase() != "prize") {
                    Tag(
                        text = stringResource(if (item.orderType == "BUY") R.string.buy else R.string.sell),
                        backgroundColor = gray_12,
                        textColor = gray,
                        textStyle = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium),
                    )
                }

                // Each service check stands alone. A prize order gets PrizeBadge in place of the
                // buy/sell tag, while bank and recommendation orders keep the tag and add an icon.
                if (item.serviceType?.lowercase() == "bank") {
                    WelnovikIcon(
                        icon = R.drawable.img_card_delivery,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(24.dp),
                    )
                }

                if (item.serviceType?.lowercase() == "prize") {
                    PrizeBadge()
                }

                if (item.serviceType?.lowercase() == "recommendation") {
                    WelnovikIcon(
                        icon = R.drawable.recom_badge,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(24.dp),
                    )
                }
            }
        }
        // The status is lowercased before the lookup, so "ACCEPTED" looks up "accepted". A status
        // with no entry falls back to the "pending" entry. If that is missing too, status stays
        // null and no label is drawn.
        var status = ORDER_STATUS_INFO_MAP[item.status.lowercase()]
        status = status ?: ORDER_STATUS_INFO_MAP["pending"]

        status?.let {
            // The arrow icon comes from the design-system module's R, not the app's R used
            // elsewhere in this file.
            LabelButton(buttonText = stringResource(id = it.nameId), backgroundColor = Color.Transparent, textColor = it.color, iconId = com.welnovik.designsystem.R.drawable.ic_mini_arrow_left, iconTintColor = gray4, onClick = onClick)
        }
    }
}

@Composable
fun HistoryItemBody(item: OrderItemUiModel) {
    // The background is transparent, so the 1dp gray_7 rounded border is the only visible outline.
    // Both use the same 8dp corner shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                shape = RoundedCornerShape(8.dp),
                color = Color.Transparent,
            )
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(8.dp),
                color = gray_7,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A "BUY" order is titled with the buy-time string and any other order with the sell-time
        // string. createdAt is shown as given, in the number font, and flagged as digits.
        WelnovikInfoRow(
            title = if (item.orderType == "BUY") stringResource(R.string.buy_time).collen() else stringResource(
                R.string.sell_time,
            ).collen(),
            valueType = WelnovikInfoRowValueType.Text,
            value = item.createdAt,
            valueStyle = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = numberFont,
            ),
            isValueDigit = true,
        )
        HorizontalDivider(
            modifier = Modifier.padding(
                vertical = 12.dp,
            ),
            color = gray_7,
        )
        // The second row follows the same test. "BUY" shows the amount followed by the rial label;
        // any other type shows unitCount followed by the unit label. The single space item keeps
        // the number and the label apart in the composed text.
        WelnovikInfoRow(
            title = if (item.orderType == "BUY") stringResource(R.string.paid_price).collen() else stringResource(
                R.string.unit_count,
            ).collen(),
            multiStyleValue = persistentListOf(
                MultiStyleTextItem(
                    text = if (item.orderType == "BUY") {
                        item.amount.toString().formatNumber()
                    } else {
                        item.unitCount.toString().formatNumber()
                    },
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = numberFont,
                    ),
                ),
                MultiStyleTextItem(
                    text = " ",
                    style = MaterialTheme.typography.bodyMedium,
                ),
                MultiStyleTextItem(
                    text = if (item.orderType == "BUY") stringResource(R.string.rial) else stringResource(
                        R.string.unit,
                    ),
                    style = MaterialTheme.typography.labelMedium,
                ),
            ),
        )
    }
}

@Composable
private fun PrizeBadge() {
    // Padding comes before background, so the 8dp side spacing lies outside the turquoise area.
    // The coloured box itself is fixed at 58 by 24 dp.
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .background(
                color = turquoise_6,
                shape = RoundedCornerShape(4.dp),
            )
            .height(24.dp)
            .width(58.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WelnovikIcon(
            icon = R.drawable.ic_prize_badge_filled,
            modifier = Modifier.size(18.dp),
        )
        Text(
            modifier = Modifier.padding(horizontal = 4.dp),
            text = stringResource(R.string.fund_history_list_prize_badge_label),
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium),
            color = turquoise1,
        )
    }
}

@PreviewLightDark
@Composable
private fun HistoryItemPrev() {
    PreviewWrapper {
        // With orderType "" this preview shows the sell tag, sell time and unit-count row. With
        // serviceType null it shows no service badges. Status "ACCEPTED" is looked up as
        // "accepted".
        HistoryItem(
            item = OrderItemUiModel(
                id = "",
                amount = null,
                createdAt = "۱۴۰۳/۰۷/۰۱ - ۱۲:۴۴",
                dsCode = "5555555555",
                fund = FundSmallInfoUiModel(
                    fundName = "کمندان",
                    type = "",
                ),
                bankAccountId = null,
                issueDate = null,
                orderType = "",
                trackingCode = null,
                status = "ACCEPTED",
                unitCount = null,
                updatedAt = null,
                serviceType = null,
            ),
            onClick = {},
        )
    }
}

@PreviewLightDark
@Composable
private fun OrderListEmptyViewPrev() {
    PreviewWrapper {
        // Previews the order empty state at its default Modifier size, in light and dark themes.
        ListEmptyState()
    }
}
