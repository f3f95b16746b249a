/*
 * Renders the detail view of one PMA history entry. The route collects the view model's DataState
 * and passes it, together with the view model's prx as pmaId, to a stateless screen. The screen
 * shows a loader, an error view with retry, or on success the first payment, the risk result, a
 * contracts header that opens a bottom sheet, and the addendum payments. Every download action,
 * whether for a payment row or a contract in the sheet, builds its URL with generateDownloadLink
 * and hands it to openPdf. Two status mappers turn each TransactionStatus into a label resource
 * and a color that the payment rows use together.
 */
package com.welnovik.mobile_ui.pma.pmaHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.data.dataSource.di.NetworkModule
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoTable
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.TableData
import com.welnovik.designSystem.TableRow
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Blue
import com.welnovik.designSystem.ui.theme.Error
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_2
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.designSystem.ui.theme.Green_Checkmark
import com.welnovik.designSystem.ui.theme.NumberFont
import com.welnovik.designSystem.ui.theme.Warning
import com.welnovik.domain.repository.activation.model.PmaContractUiModel
import com.welnovik.domain.repository.bank.model.TransactionPaymentMethod
import com.welnovik.domain.repository.bank.model.TransactionStatus
import com.welnovik.domain.repository.pma.model.PmaHistoryDetails
import com.welnovik.domain.repository.pma.model.PmaPaymentItem
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.transation.screen.util.translatePaymentMethod
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent.ContractRow
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component.scoreColor
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component.scoreMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

/**
 * Connects the view model to the stateless screen. It adapts the callbacks: openPdf always calls
 * navigateToPdf with null as the second argument, and plain error text is wrapped in a
 * SnackbarMessage. The view model's prx is passed through unchanged as the screen's pmaId.
 */
@Composable
fun PmaHistoryDetailRoute(
    modifier: Modifier = Modifier,
    viewModel: PmaHistoryDetailViewModel = hiltViewModel(),
    onBack: () -> Unit,
    navigateToPdf: (String, String?) -> Unit,
    onNavigateToPmaTransaction: (pmaId: String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    // With the default minimum state, collection stops while the lifecycle is below STARTED and
    // resumes after. The screen therefore recomposes only from the latest DataState value.
    val historyDetails by viewModel.historyDetails.collectAsStateWithLifecycle()
    // Retry is the view model's loadHistoryDetails, passed as a method reference. The screen can
    // therefore ask for a reload without holding the view model.
    PmaHistoryDetailScreen(
        modifier = modifier,
        pmaId = viewModel.prx,
        historyDetails = historyDetails,
        refreshHistoryDetails = viewModel::loadHistoryDetails,
        openPdf = {
            navigateToPdf(it, null)
        },
        onBack = onBack,
        onNavigateToPmaTransaction = onNavigateToPmaTransaction,
        onDisplayMessage = { message -> onDisplayMessage(SnackbarMessage(message)) }
    )
}

/**
 * The screen is stateless apart from the remembered sheet state and coroutine scope. All data
 * comes from historyDetails, and every action leaves through a callback, so a preview can drive it
 * with a fixed DataState.
 */
@Composable
fun PmaHistoryDetailScreen(
    modifier: Modifier = Modifier,
    pmaId: String?,
    historyDetails: DataState<PmaHistoryDetails>,
    refreshHistoryDetails: () -> Unit,
    openPdf: (String) -> Unit,
    onBack: () -> Unit,
    onNavigateToPmaTransaction: (pmaId: String) -> Unit,
    onDisplayMessage: (message: String) -> Unit
) {
    // The right icon acts as back. The left text button leads to the PMA transactions only when
    // pmaId is non-null. With a null pmaId the button stays visible but does nothing.
    Scaffold(
        modifier = modifier,
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.pma_management_title),
                rightIconId = R.drawable.ic_arrow_right,
                onRightIconClick = onBack,
                buttonText = stringResource(com.welnovik.designsystem.R.string.pma_transactions),
                onLeftClick = {
                    pmaId?.let { onNavigateToPmaTransaction(it) }
                }
            )
        },
        bottomBar = {}
    ) { innerPadding ->
        when (historyDetails) {
            is DataState.Loading -> {
                // Loading ignores innerPadding, so the loader is not offset by the top bar.
                LoadingItem()
            }

            is DataState.Success -> {
                // A Success whose data is null renders an empty body under the top bar. The sheet
                // state and scope are remembered only inside this branch, so they are dropped
                // whenever the state leaves Success.
                historyDetails.data?.let { details ->
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    // SheetState.show and hide are suspend functions, so clicks and dismissal
                    // launch them in this scope, which is tied to this composition.
                    val coroutineScope = rememberCoroutineScope()
                    // The outer 20.dp padding is applied on top of the scaffold's contentPadding,
                    // so the content is inset from both the bars and the screen edges.
                    LazyColumn(
                        contentPadding = innerPadding,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp)
                    ) {
                        // The first payment row and its divider both sit inside the let. When
                        // firstPayment is null, neither is drawn and the risk row comes first.
                        item {
                            details.firstPayment?.let { firstPayment ->
                                PaymentItemRow(
                                    paymentItem = firstPayment,
                                    isFirstPayment = true,
                                    onDownloadClicked = {
                                        val downloadLink = generateDownloadLink(
                                            pmaId = pmaId,
                                            fileId = firstPayment.contractFile,
                                            contractKey = firstPayment.contractType
                                        )
                                        openPdf(downloadLink)
                                    }
                                )
                                // This divider is drawn only together with the first payment.
                                HorizontalDivider(
                                    color = Gray_7,
                                    modifier = Modifier.padding(vertical = 20.dp)
                                )
                            }
                        }
                        // When riskResult is null the row is skipped, but the divider below it is
                        // still drawn. When riskResult is an empty string, the row shows the fixed
                        // fallback literal instead, and scoreColor and scoreMessage receive that
                        // literal.
                        item {
                            details.riskResult?.let { riskResult ->
                                RiskTakingResultRow(
                                    riskTaking = riskResult.ifEmpty { "نامشخص" }
                                )
                            }
                            // This divider sits outside the let, so it appears whether or not a
                            // risk result exists.
                            HorizontalDivider(
                                color = Gray_7,
                                modifier = Modifier.padding(vertical = 20.dp)
                            )
                        }
                        // The header only starts the sheet's show animation. Whether the sheet is
                        // composed depends on the isVisible check further down.
                        item {
                            ContractsHeader(
                                onShowingButtonClicked = {
                                    coroutineScope.launch {
                                        sheetState.show()
                                    }
                                })

                            HorizontalDivider(
                                color = Gray_7,
                                modifier = Modifier.padding(vertical = 20.dp)
                            )
                        }
                        // All addendum payments are composed inside one lazy item, not as separate
                        // items. The whole list is laid out together, with 20.dp between rows. An
                        // empty list leaves an empty Column.
                        item {
                            Column(
                                horizontalAlignment = Alignment.Start,
                                verticalArrangement = Arrangement.spacedBy(20.dp)
                            ) {
                                // Each addendum row builds its link from its own contractFile and
                                // contractType, together with the screen's pmaId. In this row,
                                // PaymentItemRow's isFirstPayment default of false applies, so the
                                // download row is shown.
                                details.addendumPayments.forEach { item ->
                                    PaymentItemRow(
                                        paymentItem = item,
                                        onDownloadClicked = {
                                            val downloadLink =
                                                generateDownloadLink(
                                                    pmaId = pmaId,
                                                    fileId = item.contractFile,
                                                    contractKey = item.contractType
                                                )
                                            openPdf(downloadLink)
                                        }
                                    )
                                }
                            }
                        }
                    }
                    // The sheet is composed only while the state reports it as visible. After hide
                    // finishes, it leaves the composition. It lists details.contractsFiles, which
                    // can differ from the payment rows' files.
                    if (sheetState.isVisible) {
                        // For a contract, the link uses the contract's own file and key with the
                        // screen's pmaId. It goes through the same openPdf path as the payment
                        // downloads.
                        ContractsBottomSheet(
                            contracts = details.contractsFiles,
                            sheetState = sheetState,
                            onDismiss = {
                                coroutineScope.launch { sheetState.hide() }
                            },
                            onContractClicked = {
                                val downloadLink = generateDownloadLink(
                                    pmaId = pmaId,
                                    fileId = it.file,
                                    contractKey = it.key
                                )
                                openPdf(downloadLink)
                            }
                        )
                    }
                }
            }

            is DataState.Error -> {
                // Shown once for each new Error state.
                LaunchedEffect(historyDetails) {
                    // The message goes out as plain text; the route wraps it into a
                    // SnackbarMessage.
                    onDisplayMessage(historyDetails.errorMessage)
                }
                // Try again calls refreshHistoryDetails, which the route binds to the view model's
                // loadHistoryDetails. The next DataState then replaces this view.
                WelnovikErrorView(
                    onTryAgain = refreshHistoryDetails,
                    modifier = Modifier.padding(innerPadding)
                )
            }
        }
    }
}

/**
 * Builds the path in the order contractKey, pmaId, fileId, with a trailing slash. A null argument
 * is written as an empty segment, as the contracts' null type is (key = contractType.orEmpty()),
 * never as the text "null".
 */
private fun generateDownloadLink(pmaId: String?, fileId: String?, contractKey: String?): String {
    // For example, with contractKey "a", pmaId "p" and a null fileId, the result is the base URL
    // followed by "pma/api/v1/download/a/p//". Any separator between the base URL and "pma" must
    // come from provideBaseUrl itself.
    return "${NetworkModule.provideBaseUrl()}pma/api/v1/download/${contractKey.orEmpty()}/${pmaId.orEmpty()}/${fileId.orEmpty()}/"
}


/**
 * Draws one payment as a header row with an optional status tag, followed by an info table.
 * isFirstPayment switches the title resource and removes the form download row. onDownloadClicked
 * is wired only when a download is allowed.
 */
@Composable
private fun PaymentItemRow(
    modifier: Modifier = Modifier,
    paymentItem: PmaPaymentItem,
    isFirstPayment: Boolean = false,
    onDownloadClicked: () -> Unit
) {
    // The header and the table are stacked with 12.dp between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The payment rows share the receipt icon, whether first or addendum.
            WelnovikIcon(
                icon = R.drawable.receipt_item,
                modifier = Modifier.size(20.dp)
            )
            // The title takes the remaining width through the weight, which pushes the status tag
            // to the row's end.
            Text(
                text = stringResource(if (isFirstPayment) R.string.payment else R.string.pma_addendum_payments_pay_title),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Gray,
                    fontWeight = FontWeight.SemiBold
                )
            )

            // With no status there is no tag. Label and color come from the two mappers below, and
            // the background uses the same color at 5% alpha.
            paymentItem.status?.let { paymentStatus ->
                Tag(
                    text = stringResource(getPaymentStatusText(paymentStatus)),
                    textColor = getPaymentStatusColor(paymentStatus),
                    backgroundColor = getPaymentStatusColor(paymentStatus).copy(alpha = 0.05f)
                )
            }
        }
        // The form can't be downloaded while there is no file or the payment is still pending
        val isDisabledDoanLoad = paymentItem.contractFile.isNullOrEmpty()
                || paymentItem.status == TransactionStatus.PENDING
        // The table is assembled with listOfNotNull, so absent rows simply drop out. For example,
        // a first payment with a method has amount, date, method and tracking rows, which makes
        // four. An addendum payment without a method has amount, date, form and tracking, which is
        // also four.
        WelnovikInfoTable(
            data = TableData(
                title = null,
                titleButton = null,
                titleStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                rows = listOfNotNull(
                    TableRow(
                        key = stringResource(R.string.payment_amount),
                        value = persistentListOf(
                            MultiStyleTextItem(
                                text = paymentItem.amount.toString().formatNumber(),
                                style = MaterialTheme.typography.labelMedium.copy(
                                    fontFamily = NumberFont,
                                    fontWeight = FontWeight.Bold
                                )
                            ),
                            MultiStyleTextItem(
                                text = " " + stringResource(com.welnovik.designsystem.R.string.rial),
                                style = MaterialTheme.typography.labelMedium
                            )
                        )
                    ),
                    TableRow(
                        key = stringResource(R.string.deposit_date),
                        value = persistentListOf(
                            MultiStyleTextItem(
                                text = paymentItem.date ?: "",
                                style = MaterialTheme.typography.labelMedium.copy(
                                    fontFamily = NumberFont,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        )
                    ),
                    paymentItem.method?.let {
                        // The method row appears only when method is non-null. The enum constant's
                        // name is passed to translatePaymentMethod, and its result is used as a
                        // string resource id.
                        TableRow(
                            key = stringResource(R.string.transaction_dialog_payment_type),
                            value = persistentListOf(
                                MultiStyleTextItem(
                                    text = stringResource(it.name.translatePaymentMethod()),
                                    style = MaterialTheme.typography.labelMedium.copy(
                                        fontFamily = NumberFont,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            )
                        )
                    },
                    if (isFirstPayment.not())
                        TableRow(
                            key = stringResource(R.string.pma_addendum_payments_form_title),
                            value = persistentListOf(
                                MultiStyleTextItem(
                                    text = stringResource(R.string.download),
                                    style = MaterialTheme.typography.labelMedium.copy(
                                        color = if (isDisabledDoanLoad) Gray_2 else Blue
                                    )
                                )
                            ),
                            onValueClicked = if (isDisabledDoanLoad) null else onDownloadClicked
                        )
                    else null,
                    TableRow(
                        key = stringResource(R.string.payment_receipt_input_title_tracking_number),
                        value = persistentListOf(
                            MultiStyleTextItem(
                                text = paymentItem.refNum ?: "-",
                                style = MaterialTheme.typography.labelMedium.copy(
                                    fontFamily = NumberFont,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        )
                    )
                ).toPersistentList()
            ),
            modifier = Modifier
        )
    }
}

/**
 * Shows the risk assessment as a header plus a card. The card holds a sentence with riskTaking
 * highlighted in the middle, followed by a description line. The color and the description are
 * both looked up from the same riskTaking text.
 */
@Composable
private fun RiskTakingResultRow(
    modifier: Modifier = Modifier,
    riskTaking: String
) {
    // This uses the same header-and-content layout and 12.dp spacing as the payment rows, so the
    // sections line up.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            WelnovikIcon(
                icon = R.drawable.risk_contracts,
                modifier = Modifier.size(20.dp)
            )
            Text(
                text = stringResource(R.string.risk_assessment),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Gray,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }

        // The card has a 1.dp border and fills the width, and its content is padded by 12.dp.
        WelnovikCard(
            modifier = Modifier.fillMaxWidth(),
            borderWidth = 1.dp
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // scoreColor and scoreMessage take the raw display text. When the screen passes
                // the fallback literal, that literal is what they receive.
                val riskColor = scoreColor(riskTaking)
                val riskValue = scoreMessage(riskTaking)

                // The sentence is built from three parts: a fixed leading literal, riskTaking in
                // riskColor, and a fixed trailing literal. Only the middle part changes color.
                MultiStyleText(
                    texts = persistentListOf(
                        MultiStyleTextItem(
                            text = "شما فردی ",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.SemiBold
                            )
                        ),
                        MultiStyleTextItem(
                            text = riskTaking,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.SemiBold,
                                color = riskColor
                            )
                        ),
                        MultiStyleTextItem(
                            text = " هستید.",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    )
                )

                // The description sits 6.dp below the sentence in the smaller label style.
                Text(
                    text = riskValue,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.padding(top = 6.dp)
                )
            }
        }
    }
}

/**
 * Header for the contracts section. Its text button only reports the click; opening the sheet is
 * left to the caller.
 */
@Composable
private fun ContractsHeader(
    modifier: Modifier = Modifier,
    onShowingButtonClicked: () -> Unit
) {
    // The row layout matches the other section headers: a 20.dp icon, a weighted title, then the
    // trailing action.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        WelnovikIcon(
            icon = R.drawable.ic_regulation_item,
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = stringResource(R.string.pma_contracts_forms_title),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Gray,
                fontWeight = FontWeight.SemiBold
            )
        )
        // The button is a small text button with a transparent background and blue text and color.
        WelnovikButton(
            type = WelnovikButtonType.TEXT,
            onClick = onShowingButtonClicked,
            size = WelnovikButtonSize.SMALL,
            text = stringResource(R.string.observe),
            color = Blue,
            textColor = Blue,
            bgColor = Color.Transparent
        )
    }
}

/**
 * Public sheet that lists contracts through ContractRow. A click hands the whole
 * PmaContractUiModel to the caller, which decides how to open it. An empty list shows only the
 * title.
 */
@Composable
fun ContractsBottomSheet(
    modifier: Modifier = Modifier,
    contracts: ImmutableList<PmaContractUiModel>,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onContractClicked: (PmaContractUiModel) -> Unit
) {
    // Dismissal is passed through, and the caller hides the sheet with the same SheetState it
    // supplied.
    WelnovikBottomSheet(
        sheetState = sheetState,
        title = stringResource(R.string.pma_contracts_forms_title),
        onDismiss = onDismiss,
        modifier = modifier
    ) {
        // The contract rows are stacked with 16.dp spacing inside 16.dp padding.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each row's click captures its own contract, so the callback always receives the
            // contract that was tapped.
            contracts.forEach { contract ->
                ContractRow(
                    contract = contract,
                    onContractClicked = { onContractClicked(contract) }
                )
            }
        }
    }
}

/**
 * Renders the screen in a Success state with a successful first payment, one addendum payment in
 * IN_PROGRESS, a risk text and no contracts.
 */
@Composable
private fun Preview_PmaHistoryDetailScreen() {
    // The screen is wrapped in PreviewWrapper.
    PreviewWrapper {
        // The addendum payment has a file and is IN_PROGRESS rather than PENDING, so its download
        // row is drawn in Blue and is clickable. The empty contracts list gives an empty sheet.
        PmaHistoryDetailScreen(
            pmaId = "202264",
            historyDetails = DataState.Success(
                data = PmaHistoryDetails(
                    firstPayment = PmaPaymentItem(
                        method = TransactionPaymentMethod.IPG,
                        amount = 112312443,
                        refNum = "41234125125151511145",
                        date = "1409/12/15",
                        contractType = null,
                        contractFile = "402c1755-5c1f-47fe-8407-5a6dda99ee6d",
                        status = TransactionStatus.SUCCESS
                    ),
                    addendumPayments = persistentListOf(
                        PmaPaymentItem(
                            method = TransactionPaymentMethod.RECEIPT,
                            amount = 500000,
                            refNum = "426413574615665413657",
                            date = "1409/12/16",
                            contractType = null,
                            contractFile = "b69b6546-ddbf-4ac4-f263-8ba7e55add28",
                            status = TransactionStatus.IN_PROGRESS
                        )
                    ),
                    riskResult = "کم ریسک",
                    contractsFiles = persistentListOf()
                )
            ),
            refreshHistoryDetails = {},
            openPdf = {},
            onBack = {},
            onNavigateToPmaTransaction = {},
            onDisplayMessage = {}
        )
    }
}

/**
 * Maps a status to one of three label resources: failed, in progress or done. The when has no else
 * branch, so a status added to TransactionStatus without a branch here stops this from compiling.
 * The grouping must stay in step with getPaymentStatusColor.
 */
private fun getPaymentStatusText(status: TransactionStatus): Int {
    // The when returns directly. Each group yields a single resource id.
    return when (status) {
        // This group covers reversed, failed, system failure, invalid, no PSP response and
        // canceled. All of them show the failed label.
        TransactionStatus.REVERSED,
        TransactionStatus.FAILED,
        TransactionStatus.SYSTEM_FAILED,
        TransactionStatus.INVALID,
        TransactionStatus.PSP_NOT_RESPONSE,
        TransactionStatus.CANCELED -> {
            // This failed label is paired with the Error color below.
            R.string.pma_payment_failed
        }

        // PENDING is labelled in progress here, like the others in this group. In PaymentItemRow,
        // however, only PENDING disables the download.
        TransactionStatus.PENDING,
        TransactionStatus.INQUIRY,
        TransactionStatus.INITIALIZED,
        TransactionStatus.IN_PROGRESS,
        TransactionStatus.WAIT_FOR_VERIFY,
        TransactionStatus.WAITING,
        TransactionStatus.EXECUTION -> {
            // This in-progress label is paired with Warning below.
            R.string.pma_payment_in_progress
        }

        // Both SUCCESS and DONE count as done.
        TransactionStatus.SUCCESS,
        TransactionStatus.DONE -> {
            // This done label is paired with Green_Checkmark below.
            R.string.pma_payment_done
        }
    }
}

/**
 * Color counterpart of getPaymentStatusText, with the same three groups. The tag uses this color
 * for its text and, at 5% alpha, for its background.
 */
private fun getPaymentStatusColor(status: TransactionStatus): Color {
    // Like the text mapper, this exhaustive when needs a branch for every status.
    return when (status) {
        // This failed group matches the label mapper case by case.
        TransactionStatus.REVERSED,
        TransactionStatus.FAILED,
        TransactionStatus.SYSTEM_FAILED,
        TransactionStatus.INVALID,
        TransactionStatus.PSP_NOT_RESPONSE,
        TransactionStatus.CANCELED -> {
            // Error is used for the text and, at low alpha, for the tag fill.
            Error
        }

        // The in-progress group is the same seven statuses as in the label mapper.
        TransactionStatus.PENDING,
        TransactionStatus.INQUIRY,
        TransactionStatus.INITIALIZED,
        TransactionStatus.IN_PROGRESS,
        TransactionStatus.WAIT_FOR_VERIFY,
        TransactionStatus.WAITING,
        TransactionStatus.EXECUTION -> {
            // Warning is shared by every in-progress status.
            Warning
        }

        // The done group holds the same two statuses as in the label mapper.
        TransactionStatus.SUCCESS,
        TransactionStatus.DONE -> {
            // Green_Checkmark marks completed payments.
            Green_Checkmark
        }
    }
}
