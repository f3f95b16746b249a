/*
 * Renders the collateral mandate step: it collects stage and settings state from the view model,
 * shows loading or a retry view until both arrive, then shows a markdown description, a grid of
 * banks and a modal bottom sheet. The screen owns the sheet flags, the sheet state and the
 * pending-confirmation bank name, and passes them down as plain values plus setter lambdas.
 * MandateContent owns the selected bank. The sheet shows either the agreement text, opened by
 * tapping the description, or the selected bank's limits with a button that opens the bank's URL.
 * Banks flagged needToConfirm never open the sheet and instead raise a notice screen matched from
 * settings.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikFlowRow
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.FullScreenLoading
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.helper.noRippleClickable
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.collateral.mandate.model.CollateralBank
import com.welnovik.mobile_ui.bank.common.helper.toggle
import com.welnovik.mobile_ui.bnpl.collateral.mandate.notice.CollateralMandateNoticeScreen
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.halilibo.richtext.markdown.BasicMarkdown
import com.halilibo.richtext.markdown.node.AstNode
import com.halilibo.richtext.ui.BasicRichText
import com.halilibo.richtext.ui.RichTextThemeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * State that must outlive a bank tap is hoisted here so the notice screen, which sits beside
 * MandateContent, can read it. Callers supply both onClose and navigateBack because the close icon
 * and the back arrow lead to different exits.
 */
@Composable
fun CollateralMandateScreen(
    vm: CollateralMandateViewModel = hiltViewModel(),
    onClose: () -> Unit,
    navigateBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    // Both flows are read with lifecycle awareness, so collection pauses while the screen is below
    // the STARTED state; content needs each of them to reach Success.
    val stageInfo by vm.stageInfo.collectAsStateWithLifecycle()
    val settings by vm.settings.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // System back is routed to onClose, the same as the close icon, not to navigateBack, which
        // only the top bar's back arrow triggers.
        BackHandler(onBack = onClose)
        val coroutineScope = rememberCoroutineScope()

        // Holds the code name of the last tapped bank that needs confirmation; a tap on any other
        // bank sets it back to empty, and the notice's visible flag is derived from it being
        // non-empty.
        var confirmableBankCodeName by rememberSaveable { mutableStateOf("") }
        // Chooses the sheet's mode: true shows the agreement text, false shows the selected bank's
        // details.
        val showAgreement = rememberSaveable { mutableStateOf(false) }
        // Tracks whether the sheet is composed at all, separately from the sheet's own animation
        // state; toggleBottomSheet keeps the two in step.
        val bottomSheetVisible = rememberSaveable { mutableStateOf(false) }
        val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        val uriHandler = LocalUriHandler.current
        // Remembered on its inputs so the lambda keeps the same identity across recompositions and
        // child remember blocks keyed on it are not rebuilt. If the handler fails with
        // IllegalArgumentException, the screen shows the exception message as a snackbar rather
        // than crashing.
        val navigateWithWebView = remember(uriHandler, onDisplayMessage) {
            { url: String ->
                try {
                    uriHandler.openUri(url)
                } catch (ex: IllegalArgumentException) {
                    onDisplayMessage(
                        SnackbarMessage(
                            ex.localizedMessage
                        )
                    )
                }
            }
        }

        // The title stays empty until stage data has loaded, because it comes from the stage
        // payload rather than from a resource.
        WelnovikTopBar(
            modifier = Modifier
                .padding(bottom = 20.dp),
            title = stageInfo.getValueOrNull()?.pageTitle ?: "",
            rightIconId = R.drawable.ic_close,
            leftIconId = R.drawable.ic_arrow_right,
            onRightIconClick = onClose,
            onLeftClick = navigateBack,
            backgroundColor = MaterialTheme.colorScheme.background,
        )

        // Content needs both stage and settings data. A stage or settings error offers a retry. A
        // Success holding null data renders nothing.
        when (val state = stageInfo) {
            is DataState.Success -> {
                state.data?.let { stageData ->
                    when (val settingsState = settings) {
                        is DataState.Success -> {
                            settingsState.data?.let { settingsData ->
                                MandateContent(
                                    bankList = stageData.bankList,
                                    bankSelectionDesc = stageData.bankSelectionDesc,
                                    agreementTitle = settingsData.termsAndConditions.title,
                                    agreementDescList = settingsData.termsAndConditions.descriptions,
                                    agreementButtonText = settingsData.termsAndConditions.buttonText,
                                    mandateTitle = stageData.mandateTitle,
                                    mandateDesc = stageData.mandateDesc,
                                    bankSelectionTitle = stageData.bankSelectionTitle,
                                    bottomSheetVisible = bottomSheetVisible.value,
                                    bottomSheetState = bottomSheetState,
                                    showAgreement = showAgreement.value,
                                    toggleBottomSheet = remember(
                                        coroutineScope,
                                        bottomSheetVisible,
                                        bottomSheetState
                                    ) {
                                        {
                                            // Remembered with the scope, flag and sheet state as
                                            // keys so MandateContent receives a stable callback
                                            // for as long as those three objects stay the same.
                                            toggleBottomSheet(
                                                coroutineScope,
                                                bottomSheetVisible,
                                                bottomSheetState
                                            )
                                        }
                                    },
                                    setAgreementVisibility = remember(showAgreement) {
                                        { visible: Boolean -> showAgreement.value = visible }
                                    },
                                    navigateWithWebView = navigateWithWebView,
                                    setConfirmableBank = remember { { codeName: String -> confirmableBankCodeName = codeName } },
                                )
                                // Looks up the settings entry whose type equals the stored code
                                // name. For example, tapping a confirm-required bank with code
                                // name "b1" stores "b1", and an entry with type "b1" supplies the
                                // notice's title and description. When nothing matches, no notice
                                // is composed.
                                settingsData.banksWithExtraConfirmation.firstOrNull { it.type == confirmableBankCodeName }
                                    ?.let {
                                        CollateralMandateNoticeScreen(
                                            visible = confirmableBankCodeName.isNotEmpty(),
                                            title = it.title,
                                            desc = it.description,
                                        )
                                    }
                            }
                        }

                        // This branch is reached only after stage data succeeded, so a settings
                        // failure retries settings alone and leaves the loaded stage untouched.
                        DataState.Loading -> FullScreenLoading(
                            Modifier.fillMaxSize(),
                            MaterialTheme.colorScheme.background
                        )
                        is DataState.Error -> WelnovikErrorView(vm::refreshSettings)
                    }
                }
            }

            // Stage loading covers the whole area below the top bar; settings are not consulted
            // until the stage succeeds.
            DataState.Loading -> FullScreenLoading(
                Modifier.fillMaxSize(),
                MaterialTheme.colorScheme.background
            )
            is DataState.Error -> {
                // Retrying here refreshes only the stage; settings keep whatever state they
                // already reached.
                WelnovikErrorView(vm::refreshStage)
            }
        }
    }
}

// Flips the visibility flag, then animates the sheet to match.
private fun toggleBottomSheet(
    scope: CoroutineScope,
    bottomSheetVisible: MutableState<Boolean>,
    bottomSheetState: SheetState,
) {
    // The flag is flipped synchronously so the next recomposition adds or removes the sheet at
    // once; the animation then runs in a coroutine. The scope comes from rememberCoroutineScope,
    // so that coroutine is cancelled if the screen leaves composition.
    bottomSheetVisible.value = !bottomSheetVisible.value
    scope.launch {
        bottomSheetState.toggle()
    }
}

/**
 * Keeps the selected bank locally and composes the sheet only when the visible flag is set and a
 * bank is selected. All writes to screen-level state go through the setter lambdas it receives.
 */
@Composable
fun MandateContent(
    bankList: List<CollateralBank>,
    bankSelectionDesc: AstNode?,
    bankSelectionTitle: String?,
    agreementTitle: String?,
    agreementDescList: List<String>,
    agreementButtonText: String?,
    mandateTitle: String?,
    mandateDesc: String?,
    bottomSheetVisible: Boolean,
    bottomSheetState: SheetState,
    toggleBottomSheet: () -> Unit,
    showAgreement: Boolean,
    setAgreementVisibility: (Boolean) -> Unit,
    navigateWithWebView: (String) -> Unit,
    setConfirmableBank: (String) -> Unit,
) {
    // Only the code name is saved, since a plain string survives recreation; the matching
    // CollateralBank object is looked up again from bankList.
    var selectedBankCodeName: String? by rememberSaveable { mutableStateOf(null) }
    // The lookup is keyed only on the code name, so a new bankList holding the same selected name
    // does not redo it. A name missing from the list gives null, which keeps the sheet closed.
    val selectedBank by remember(selectedBankCodeName) {
        mutableStateOf(bankList.firstOrNull { it.codeName == selectedBankCodeName })
    }
    // The tappable description appears only when the stage supplies a markdown tree; it is
    // rendered through the rich text theme so the markdown picks up the body text style.
    bankSelectionDesc?.let {
        RichTextThemeProvider(
            textStyleProvider = { MaterialTheme.typography.bodyMedium.copy(letterSpacing = 0.1.em, lineHeight = 24.sp) }
        ) {
            Box(
                modifier = Modifier
                    .noRippleClickable {
                        // The agreement flag is set before the toggle so the sheet opens in
                        // agreement mode. The sheet itself is composed only once a bank has been
                        // selected, because of the check further down.
                        setAgreementVisibility(true)
                        toggleBottomSheet()
                    }
                    .padding(start = 20.dp, end = 20.dp, bottom = 32.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                BasicRichText {
                    BasicMarkdown(bankSelectionDesc)
                }
            }
        }
    }

    BankSelection(
        title = bankSelectionTitle,
        bankItems = bankList,
        toggleBottomSheet = toggleBottomSheet,
        setSelectedBank = remember {
            { codeName: String ->
                selectedBankCodeName = codeName
            }
        },
        setConfirmableBank = setConfirmableBank,
    )

    Spacer(modifier = Modifier.height(20.dp))

    // Both conditions are required: the flag alone is not enough, because a description tap can
    // set it before any bank is chosen.
    if (bottomSheetVisible && selectedBank != null) {
        // Keyed on the selected bank, so a new selection rebuilds the click handler. A bank with a
        // null url makes the click do nothing, and the trailing Unit gives the lambda the () ->
        // Unit type the sheet expects.
        val onOpenWebViewClick = remember(navigateWithWebView, selectedBank) {
            {
                selectedBank?.url?.let {
                    (navigateWithWebView(it))
                }
                Unit
            }
        }
        // Dismissal resets agreement mode before toggling, so the next bank tap opens the details
        // view and not the agreement text.
        val onDismissedBottomSheet = remember(setAgreementVisibility, toggleBottomSheet) {
            {
                setAgreementVisibility(false)
                toggleBottomSheet()
            }
        }
        // Limits are passed as nullable values so BankDetailsContent can leave out a row for any
        // that are missing; the name falls back to an empty string.
        BankDetailsBottomSheet(
            sheetState = bottomSheetState,
            showAgreement = showAgreement,
            agreementTitle = agreementTitle,
            agreementDescList = agreementDescList,
            agreementButtonText = agreementButtonText,
            mandateTitle = mandateTitle,
            mandateDesc = mandateDesc,
            name = selectedBank?.name ?: "",
            maxTransactionsPerDay = selectedBank?.maxTransactionsPerDay,
            maxTransactionAmount = selectedBank?.maxTransactionAmount,
            maxDepositAmount = selectedBank?.maxDailyDepositAmount,
            contractDuration = selectedBank?.contractDurationDays,
            navigateToDirectDebitWebView = onOpenWebViewClick,
            onDismiss = onDismissedBottomSheet
        )
    }
}

/**
 * Shows the optional section title and the grid of banks. A tap either selects the bank and opens
 * the sheet, or records the bank for its confirmation notice.
 */
@Composable
private fun BankSelection(
    title: String?,
    bankItems: List<CollateralBank>,
    setSelectedBank: (String) -> Unit,
    toggleBottomSheet: () -> Unit,
    setConfirmableBank: (String) -> Unit,
) {
    title?.let {
        Text(
            text = it,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.1.em,
                lineHeight = 24.sp
            ),
            modifier = Modifier.padding(start = 20.dp, bottom = 12.dp)
        )
    }
    // The grid asks for three items per row, spaced evenly across the row and 16dp apart
    // vertically.
    WelnovikFlowRow(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
        items = bankItems,
        itemsInEachRow = 3,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        with(it) {
            BankItem(
                name = name,
                logoUrl = logoUrl,
                enabled = enabled,
                onClick = remember(it, setSelectedBank, toggleBottomSheet, setConfirmableBank) {
                    {
                        // A bank that needs confirmation shows its notice in place of the sheet; any
                        // other bank clears the notice. The tap is received only when the item is enabled.
                        setConfirmableBank(if (it.needToConfirm) it.codeName else "")
                        // A bank needing confirmation changes neither the selection nor the sheet,
                        // so the sheet cannot open for it; its notice is driven only by the code
                        // name set just above.
                        if (!it.needToConfirm) {
                            setSelectedBank(it.codeName)
                            toggleBottomSheet()
                        }
                    }
                }
            )
        }
    }
}

/**
 * A disabled item ignores taps and has its logo tinted gray. When logoUrl is null the 64dp card is
 * still drawn empty, which keeps item sizes equal across the grid.
 */
@Composable
private fun BankItem(
    modifier: Modifier = Modifier,
    name: String,
    logoUrl: String?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.clickable(
            enabled = enabled,
            onClick = onClick
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WelnovikCard(
            modifier = Modifier.size(64.dp),
            cornerRadius = 3.dp,
            borderColor = gray_12
        ) {
            Box(
                modifier = Modifier.fillMaxSize().padding(12.dp),
                contentAlignment = Alignment.Center
            ) {
                logoUrl?.let {
                    NetworkImage(
                        url = logoUrl,
                        colorFilter = if (enabled) null else ColorFilter.tint(gray_2)
                    )
                }
            }
        }
        Text(
            text = name,
            color = gray,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp
            ),
        )
    }
}

/**
 * Serves two modes chosen by showAgreement, which select the title, the body, the bottom spacing
 * and the button's style, label and action. In agreement mode the outlined button only dismisses.
 * In details mode the filled button runs navigateToDirectDebitWebView and leaves the sheet open.
 */
@Composable
private fun BankDetailsBottomSheet(
    sheetState: SheetState,
    showAgreement: Boolean,
    agreementTitle: String?,
    agreementDescList: List<String>,
    agreementButtonText: String?,
    mandateTitle: String?,
    mandateDesc: String?,
    name: String,
    maxTransactionsPerDay: Long?,
    maxTransactionAmount: Long?,
    maxDepositAmount: Long?,
    contractDuration: Int?,
    navigateToDirectDebitWebView: () -> Unit,
    onDismiss: () -> Unit
) {
    WelnovikBottomSheet(
        sheetState = sheetState,
        title = if (showAgreement) agreementTitle.orEmpty() else mandateTitle ?: "",
        onDismiss = onDismiss,
        modifier = Modifier
    ) {
        Spacer(Modifier.height(20.dp))
        if (showAgreement) {
            // Each agreement description becomes its own Text in list order, all sharing the terms
            // style and horizontal padding.
            agreementDescList.forEach { term ->
                Text(
                    text = term,
                    style = termsAndConditionTextStyle,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
            }
        } else {
            BankDetailsContent(
                modifier = Modifier.padding(horizontal = 20.dp),
                mandateDesc = mandateDesc,
                name = name,
                maxTransactionsPerDay = maxTransactionsPerDay,
                maxTransactionAmount = maxTransactionAmount,
                maxDepositAmount = maxDepositAmount,
                contractDuration = contractDuration
            )
        }

        // Details mode gets the larger gap so the bordered details box sits further from the
        // divider.
        Spacer(Modifier.height(if (showAgreement) 20.dp else 40.dp))
        HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp), color = gray_7)
        WelnovikButton(modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
            text = if (showAgreement) agreementButtonText.orEmpty() else "تایید و ادامه",
            type = if (showAgreement) WelnovikButtonType.OUTLINE else WelnovikButtonType.Fill,
            textColor = if (showAgreement) gray4 else Color.White,
            onClick = if (showAgreement) onDismiss else navigateToDirectDebitWebView
        )
    }
}

/**
 * Shows the optional mandate description, then a bordered column whose first row always holds the
 * bank name. Each limit row appears only when its value is non-null, but the dividers between rows
 * are drawn regardless of which rows appear.
 */
@Composable
private fun BankDetailsContent(
    modifier: Modifier = Modifier,
    mandateDesc: String?,
    name: String,
    logoUr: String? = null,
    maxTransactionsPerDay: Long?,
    maxTransactionAmount: Long?,
    maxDepositAmount: Long?,
    contractDuration: Int?
) {

    // The description carries its own padding instead of the modifier passed in, so it sits
    // outside the bordered box.
    mandateDesc?.let {
        Text(
            text = it,
            style = MaterialTheme.typography.bodyMedium.copy(color = gray, letterSpacing = 0.1.em, lineHeight = 24.sp),
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
        )
    }

    Column(
        modifier = modifier.border(1.dp, gray_7, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BankDetailRow(
            title = "بانک",
            logoUr = logoUr,
            primaryStr = name,
            secondaryStr = null,
        )
        HorizontalDivider(color = gray_7)
        // Counts and amounts are shown with plain toString, with no digit grouping; for example
        // 5000000 is displayed as "5000000" followed by the rial suffix on the amount rows.
        maxTransactionsPerDay?.let {
            BankDetailRow(
                title = "تعداد تراکنش روزانه",
                primaryStr = it.toString(),
                secondaryStr = null,
            )
        }
        HorizontalDivider(color = gray_7)
        // The two amount rows take their unit from the rial string resource, while the duration
        // row uses a fixed literal unit.
        maxTransactionAmount?.let {
            BankDetailRow(
                title = "سقف هر تراکنش",
                primaryStr = it.toString(),
                secondaryStr = stringResource(R.string.rial),
            )
        }
        HorizontalDivider(color = gray_7)
        maxDepositAmount?.let {
            BankDetailRow(
                title = "حداکثر واریز روزانه",
                primaryStr = it.toString(),
                secondaryStr = stringResource(R.string.rial),
            )
        }
        HorizontalDivider(color = gray_7)
        // Reads contractDuration directly rather than the lambda argument; inside this let block
        // both hold the same non-null value.
        contractDuration?.let {
            BankDetailRow(
                title = "مدت قرارداد",
                primaryStr = contractDuration.toString(),
                secondaryStr = "روز",
            )
        }
    }
}

/**
 * Pushes the title to one edge and the value group to the other. The value is one annotated
 * string: the primary text in the number style, then, if secondaryStr is present, a space and the
 * secondary text in the smaller style. For example, "200" with the rial resource reads "200"
 * followed by a space and the rial label.
 */
@Composable
private fun BankDetailRow(title: String, logoUr: String? = null, primaryStr: String, secondaryStr: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = bankInfoPrimaryStyle.copy(color = gray)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The optional logo is placed before the value text in the same row, 4dp from it.
            logoUr?.let {
                NetworkImage(
                    url = logoUr
                )
            }
            Text(
                text = buildAnnotatedString {
                    withStyle(style = bankInfoPrimaryStyle.toSpanStyle()) {
                        append(primaryStr)
                    }
                    secondaryStr?.let {
                        withStyle(style = bankInfoSecondaryStyle.toSpanStyle()) {
                            append(" $it")
                        }
                    }
                },
            )
        }
    }
}

private val baseDescStyle
    @Composable get() = MaterialTheme.typography.bodyMedium.copy(
        color = gray4,
        letterSpacing = 0.1.em,
        lineHeight = 24.sp
    ).toSpanStyle()

/**
 * These getters read MaterialTheme, so they can only be used during composition. The primary style
 * uses numberFont so that limit values render in the number typeface.
 */
private val bankInfoPrimaryStyle
    @Composable get() = MaterialTheme.typography.bodyMedium.copy(
        color = gray4,
        fontWeight = FontWeight.Medium,
        fontFamily = numberFont,
        letterSpacing = 0.1.em,
        lineHeight = 24.sp,
    )

/**
 * Used only for the unit suffix after a value, which is why it is smaller than the primary style.
 */
private val bankInfoSecondaryStyle
    @Composable get() = MaterialTheme.typography.labelMedium.copy(
        color = gray4,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 22.sp
    )

/**
 * Kept at 12sp with a 22sp line height so that long agreement text stays compact inside the sheet.
 */
private val termsAndConditionTextStyle
    @Composable get() = MaterialTheme.typography.labelMedium.copy(
        color = gray,
        fontSize = 12.sp,
        lineHeight = 22.sp
    )


@Preview
@Composable
private fun Preview_MandateScreen() {
    WelnovikTheme {
    }
}
