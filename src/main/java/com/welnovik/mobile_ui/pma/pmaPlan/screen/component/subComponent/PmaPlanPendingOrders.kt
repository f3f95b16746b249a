package com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_7
import com.welnovik.domain.repository.activation.model.PmaPendingOrdersUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun PmaPlanPendingOrders(
    modifier: Modifier,
    pendingOrders: ImmutableList<PmaPendingOrdersUiModel>,
    title: String,
    icon: String,
    onPendingOrderClicked: (planId: String, onbId: String, amount: Long) -> Unit,
) {
    // An empty list renders nothing at all, including the title row and the trailing divider.
    if (pendingOrders.isEmpty()) return
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WelnovikIcon(
                icon = icon,
                modifier = Modifier.size(20.dp),
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = title, color = gray, style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray, fontWeight = FontWeight.SemiBold
                )
            )
        }
        pendingOrders.forEach { order ->
            WelnovikCard(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp)
                    .debounceClickable {
                        // The card hands back the order's planId, onbId and amount, not the whole
                        // model, so the callback signature must change if more fields are needed.
                        onPendingOrderClicked(order.planId, order.onbId, order.amount)
                    },
                elevation = 1.dp
            ) {
                Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
                    PendingPmaHeader(order = order)
                    PendingPmaFooter(order = order)
                }
            }

        }
    }
    // This sits outside the Column but after the early return, so it appears only when there is at
    // least one order. The chained paddings add up to 12dp above, 4dp below and 20dp on each side.
    HorizontalDivider(
        modifier = Modifier.padding(top = 8.dp).padding(vertical = 4.dp).padding(horizontal = 20.dp),
        color = gray_7
    )
}

@Composable
private fun PendingPmaHeader(order: PmaPendingOrdersUiModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The outer size is 40dp, and the 36dp element inside carries the rounded gray
            // background.
            WelnovikIcon(
                icon = order.logo,
                modifier = Modifier.size(40.dp),
                elementModifier = Modifier
                    .size(36.dp)
                    .background(gray_12, RoundedCornerShape(8.dp))
            )
            Text(
                text = order.name,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = gray4,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // Modifier order matters here. The first padding is margin outside the badge, the
        // background fills what remains, and the last padding insets the text inside that
        // background.
        Text(
            text = stringResource(R.string.pma_plan_pending_order_status),
            modifier = Modifier
                .padding(start = 8.dp)
                .background(warning_7, RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelMedium.copy(
                color = warning, fontWeight = FontWeight.Medium
            )
        )
    }
}

@Composable
private fun PendingPmaFooter(order: PmaPendingOrdersUiModel) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null createdAt becomes an empty string, so the Text still takes its place and the
        // amount stays on the right.
        Text(
            modifier = Modifier.padding(start = 42.dp),
            text = order.createdAt ?: "",
            color = gray,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Normal, fontFamily = numberFont
            )
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The amount is turned into its plain decimal string before formatting, so 10000000
            // reaches formatNumber as "10000000".
            Text(
                text = order.amount.toString().formatNumber(),
                modifier = Modifier.padding(end = 2.dp),
                color = gray4,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium, fontFamily = numberFont
                )
            )
            Text(
                text = stringResource(R.string.rial), modifier = Modifier, color = gray,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}

@Preview
@Composable
fun PmaPlanPendingOrdersPrev() {
    PreviewWrapper {
        PmaPlanPendingOrders(
            modifier = Modifier,
            pendingOrders = persistentListOf(PmaPendingOrdersUiModel(
                logo = "",
                name = "شرکت نمونه",
                amount = 10000000,
                id = 19020392329,
                createdAt = "1404/03/19"
            ),
                PmaPendingOrdersUiModel(
                    logo = "",
                    name = "شرکت نمونه",
                    amount = 10000000,
                    id = 19020392333,
                    createdAt = "1404/03/19"
                )
            ),
            title = "درخواست های در انتظار",
            icon = "LoadingCircle",
            onPendingOrderClicked = {_, _, _->}
        )
    }
}
