/*
 * Builds the installment payment screen: a tab row of installment periods, a list that follows the
 * selected period and the load state, a bottom bar with the payable amount and pay button, and a
 * penalty details bottom sheet. BnplInstallmentRoute reads every piece of state from the view
 * model's flows and passes it down, so BnplInstallmentScreen and its list and button composables
 * only render what they are given and report taps back through callbacks. Checkbox changes, tab
 * changes and pay taps go to the view model, which then emits new totals, button state and hint.
 * The sheet's show and hide state lives only in this screen.
 */
package com.welnovik.mobile_ui.bnpl.installment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.MessageRow
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.tabs.WelnovikTabRow
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Error
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.designSystem.ui.theme.Warning
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.common.model.HintType
import com.welnovik.domain.repository.bnpl.installment.model.BnplInstallmentResponse
import com.welnovik.domain.repository.bnpl.installment.model.HintSettings
import com.welnovik.domain.repository.bnpl.installment.model.Installment
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentPeriod
import com.welnovik.mobile_ui.bnpl.installment.component.InstallmentMonthRowHeaderItem
import com.welnovik.mobile_ui.bnpl.installment.component.InstallmentPenaltyBottomSheet
import com.welnovik.mobile_ui.bnpl.installment.component.InstallmentPenaltyListItem
import com.welnovik.mobile_ui.bnpl.installment.component.totMonthPeriodTitle
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.fund.history.screen.component.WelnovikListEmptyView
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

@Composable
fun BnplInstallmentRoute(
    modifier: Modifier = Modifier,
    viewmodel: BnplInstallmentViewModel = hiltViewModel(),
    onDisplayMessage: (message: SnackbarMessage) -> Unit,
    onNavigateToTransaction: () -> Unit,
    onBack: () -> Unit
) {
    // Each flow is collected only while the lifecycle is at least STARTED, so a screen in the
    // background does not recompose on updates.
    val installments by viewmodel.installments.collectAsStateWithLifecycle()
    val selectedTab by viewmodel.selectedTab.collectAsStateWithLifecycle()
    val totalPayable by viewmodel.totalPayableAmount.collectAsStateWithLifecycle()
    val buttonEnabled by viewmodel.payButtonEnabled.collectAsStateWithLifecycle()
    val penaltyValue by viewmodel.penaltyItemValue.collectAsStateWithLifecycle()
    val installmentHint by viewmodel.installmentHint.collectAsStateWithLifecycle()

    val uriHandle = LocalUriHandler.current
    // Every URL emitted by the view model for the payment gateway is opened through the platform
    // URI handler. This is the only path from the pay tap out of the app.
    viewmodel.goToIpgWebsite.collectInLaunchedEffect {
        uriHandle.openUri(it)
    }

    // All view model handlers are passed as method references, so the screen itself holds no
    // business state beyond the bottom sheet.
    BnplInstallmentScreen(
        modifier = modifier,
        selectedTab = selectedTab,
        installments = installments,
        hint = installmentHint,
        payableAmount = totalPayable,
        penaltyItemValue = penaltyValue,
        buttonEnabled = buttonEnabled,
        onBack = onBack,
        onTabIndexChange = viewmodel::onTabSelected,
        onPayButtonClicked = viewmodel::onPayButtonClicked,
        onCheckedChange = viewmodel::onCheckItemStateChanged,
        onNavigateToTransaction = onNavigateToTransaction,
        onDisplayMessage = onDisplayMessage
    )
}


/**
 * The period tab, list content and bottom bar all come from parameters, so the same screen can be
 * driven by the route or by fixed preview data.
 */
@Composable
fun BnplInstallmentScreen(
    modifier: Modifier = Modifier,
    selectedTab: InstallmentPeriod,
    installments: DataState<BnplInstallmentResponse>,
    hint: HintSettings?,
    payableAmount: Long = 0L,
    penaltyItemValue: Long = 0L,
    buttonEnabled: Boolean,

    onBack: () -> Unit,
    onTabIndexChange: (Int) -> Unit,
    onCheckedChange: (Boolean, String) -> Unit,
    onPayButtonClicked: () -> Unit,
    onNavigateToTransaction: () -> Unit,
    onDisplayMessage: (message: SnackbarMessage) -> Unit,
) {


    // Passing true skips the half-open state, so the penalty sheet always opens fully expanded.
    val penaltyDetailsBottomSheetState = rememberModalBottomSheetState(true)
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier,
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.bnpl_installment_title),
                rightIconId = R.drawable.ic_arrow_right,
                leftIconId = R.drawable.ic_history,
                onRightIconClick = onBack,
                onLeftClick = { onNavigateToTransaction() },
                backgroundColor = Gray_12
            )
        },
        bottomBar = {
            if (installments.getValueOrNull()?.items.isNullOrEmpty()) return@Scaffold

            InstallmentBottomButton(
                payableAmount = payableAmount,
                message = hint?.title?.let {
                    // The hint title is a string resource with a format slot that is filled with
                    // the hint's date. A hint without a title gives a null message, and the bottom
                    // button then hides its message row.
                    String.format(
                        stringResource(it),
                        hint.date
                    )
                },
                onClick = onPayButtonClicked,
                buttonEnabled = buttonEnabled,
                messageColor = hint?.toHintColor()
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {


            // The tab titles and the selected index both come from InstallmentPeriod.entries in
            // declaration order. The Int that onTabIndexChange reports is therefore an index into
            // that same list.
            WelnovikTabRow(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 20.dp
                ),
                tabs = InstallmentPeriod.entries.map { it.totMonthPeriodTitle() }
                    .toPersistentList(),
                tabIndex = InstallmentPeriod.entries.indexOf(selectedTab),
                onTabIndexChange = onTabIndexChange
            )

            when (installments) {
                is DataState.Error -> {
                    // An error draws nothing below the tabs. The message goes out only through the
                    // callback, once for each new Error state.
                    LaunchedEffect(installments) {
                        onDisplayMessage(SnackbarMessage(installments.errorMessage))
                    }
                }

                // While loading, only a loading indicator appears below the tabs, and the bottom
                // bar stays hidden.
                DataState.Loading -> {
                    LoadingItem()
                }

                is DataState.Success -> {
                    // A Success with a null or empty items list shows the empty state rather than
                    // an empty LazyColumn.
                    when (installments.data.items.isNullOrEmpty()) {
                        true -> {
                            EmptyInstallmentsList()
                        }

                        false -> {
                            // Current month shows a flat list, and next month groups the same
                            // items by yearMonth. Any other selected period draws no list at all.
                            if (selectedTab == InstallmentPeriod.CURRENT_MONTH) {
                                CurrentMonthInstallmentsList(
                                    installments = installments.data.items,
                                    penaltyItemValue = penaltyItemValue,
                                    onCheckedChange = onCheckedChange,
                                    onPenaltyDetailClicked = {
                                        coroutineScope.launch {
                                            // The sheet state is remembered in this screen, so
                                            // showing it from a list callback needs a coroutine
                                            // from the screen's scope because show() suspends.
                                            penaltyDetailsBottomSheetState.show()
                                        }
                                    }
                                )
                            } else if (selectedTab == InstallmentPeriod.NEXT_MONTH) {
                                NextMonthsInstallmentsList(
                                    installments = installments.data.items,
                                    penaltyItemValue = penaltyItemValue,
                                    onCheckedChange = onCheckedChange,
                                    onPenaltyDetailClicked = {
                                        coroutineScope.launch {
                                            // Shows the sheet
                                            penaltyDetailsBottomSheetState.show()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }

        }


        // The sheet is composed only while its state is not hidden. Its dismiss callback hides it
        // through the same coroutine scope.
        if (penaltyDetailsBottomSheetState.isVisible) {
            // The sheet title follows the selected tab, and its amount is the same penalty value
            // shown in the list row.
            InstallmentPenaltyBottomSheet(
                currentMonthPenaltyTitle = selectedTab.totMonthPeriodTitle(),
                description = stringResource(R.string.bnpl_installment_penalty_bottom_sheet_description),
                penaltyAmount = penaltyItemValue,
                sheetState = penaltyDetailsBottomSheetState,
                onDismiss = {
                    coroutineScope.launch { penaltyDetailsBottomSheetState.hide() }
                })
        }

    }

}


/**
 * Maps each hint type to a message color: INFO to gray, WARNING to the warning color, ALERT to the
 * error color. The when is exhaustive over HintType, so adding a type needs a new branch here.
 */
private fun HintSettings.toHintColor(): Color {
    return when (type) {
        HintType.INFO -> Gray
        HintType.WARNING -> Warning
        HintType.ALERT -> Error
    }
}


/**
 * The message row sits above a row with the amount label and value on the left and the pay button
 * filling the rest.
 */
@Composable
fun InstallmentBottomButton(
    modifier: Modifier = Modifier,
    buttonEnabled: Boolean,
    payableAmount: Long,
    message: String?,
    messageColor: Color?,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .shadow(elevation = 1.dp)
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // The let guard matters because the content still runs while the row animates out. Once
        // message is null it draws nothing inside the animation.
        AnimatedVisibility(visible = message != null) {
            message?.let {
                MessageRow(
                    msg = it,
                    modifier = Modifier,
                    color = messageColor ?: Gray
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.payable_amount_title),
                    style = MaterialTheme.typography.labelMedium,
                    color = Gray,
                    fontWeight = FontWeight.SemiBold
                )

                // The amount is stringified, passed through formatNumber and followed by a space.
                // The rial unit is a separate item so that only the number uses the numeric font.
                MultiStyleText(
                    modifier = Modifier.widthIn(min = 100.dp),
                    texts = persistentListOf(
                        MultiStyleTextItem(
                            text = payableAmount
                                .toString()
                                .formatNumber()
                                .plus(" "),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = numberFont
                            )
                        ),
                        MultiStyleTextItem(
                            text = stringResource(R.string.rial),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    )
                )

            }

            Spacer(Modifier.size(20.dp))


            // weight(1f) gives the button all the width left after the amount column and the 20dp
            // spacer.
            WelnovikButton(
                modifier = Modifier.weight(1f),
                onClick = onClick,
                text = stringResource(R.string.payment),
                enabled = buttonEnabled
            )
        }




    }

}

/**
 * A null installments list returns before any LazyColumn is composed, so nothing is drawn.
 */
@Composable
fun CurrentMonthInstallmentsList(
    modifier: Modifier = Modifier,
    installments: ImmutableList<Installment>?,
    penaltyItemValue: Long,
    onCheckedChange: (Boolean, String) -> Unit,
    onPenaltyDetailClicked: () -> Unit,
) {
    if (installments == null) return
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(16.dp)
    ) {
        // Each row is keyed by its id, so ids must be unique within the list. The lazy list
        // rejects duplicate keys.
        items(installments, key = { it.id }) { item ->
            CurrentMonthInstallmentsListItem(
                data = item,
                onCheckedChange = onCheckedChange
            )
        }

        // The penalty row is added after all installments only when the penalty is positive. Zero
        // or negative values hide it and also remove the way to open the details sheet.
        if (penaltyItemValue > 0) {
            item {
                InstallmentPenaltyListItem(
                    modifier = Modifier,
                    penaltyAmount = penaltyItemValue,
                    onMoreDetailClick = onPenaltyDetailClicked
                )
            }
        }


    }

}

/**
 * Rows are grouped under month headers, each header showing that month's total including fees,
 * followed by the optional penalty row.
 */
@Composable
fun NextMonthsInstallmentsList(
    modifier: Modifier = Modifier,
    installments: ImmutableList<Installment>?,
    penaltyItemValue: Long,
    onCheckedChange: (Boolean, String) -> Unit,
    onPenaltyDetailClicked: () -> Unit,
) {
    // groupBy keeps keys in the order each yearMonth first appears. Months are therefore shown in
    // input order, not sorted, and a null list returns without drawing.
    val groupedInstallments = installments?.groupBy {
        it.yearMonth
    } ?: return

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(16.dp)
    ) {

        groupedInstallments.forEach { group ->
            item {
                // A null yearMonth gives an empty header title. The total adds amount and
                // feeAmount for every installment in the group. For example, installments of
                // 1,000,000 with a 50,000 fee and 2,000,000 with no fee give a header total of
                // 3,050,000.
                InstallmentMonthRowHeaderItem(
                    modifier = Modifier,
                    monthTitle = group.key ?: "",
                    totalAmount = group.value.sumOf { it.amount + it.feeAmount }
                )
            }

            // Headers carry no key, but the installment keys are shared across all groups in one
            // LazyColumn. An id repeated in two months would clash.
            items(group.value, key = { it.id }) { item ->
                NextMonthsInstallmentsListItem(
                    data = item,
                    onCheckedChange = onCheckedChange
                )
            }

        }


        // As in the current-month list, the penalty row and its details link appear only for a
        // positive penalty.
        if (penaltyItemValue > 0) {
            item {
                InstallmentPenaltyListItem(
                    modifier = Modifier,
                    penaltyAmount = penaltyItemValue,
                    onMoreDetailClick = onPenaltyDetailClicked
                )
            }
        }


    }

}

@Composable
fun EmptyInstallmentsList(modifier: Modifier = Modifier) {
    // The description is passed as an empty string, so only the title and icon carry the message.
    WelnovikListEmptyView(
        modifier = modifier.fillMaxSize(),
        title = stringResource(R.string.bnpl_installment_empty_list_title),
        description = "",
        iconId = R.drawable.empty_state_installment
    )
}

/**
 * Renders the full screen on the next-month data set with a hint, a penalty and an enabled pay
 * button.
 */
@Preview
@Composable
private fun Preview_InstallmentBottomSheet() {
    PreviewWrapper {
        BnplInstallmentScreen(
            onBack = {},
            onTabIndexChange = {},
            onPayButtonClicked = {},
            onNavigateToTransaction = {},
            onDisplayMessage = {},
            onCheckedChange = { _, _ -> },
            selectedTab = TEST_SELECTED_TAB,
            installments = TEST_VALID_NEXT_MONTHS_DATA_STATE,
            payableAmount = 78653876445,
            penaltyItemValue = TEST_PENALTY_ITEM_VALUE,
            buttonEnabled = true,
            hint = TEST_HINT_SETTINGS
        )
    }

}
