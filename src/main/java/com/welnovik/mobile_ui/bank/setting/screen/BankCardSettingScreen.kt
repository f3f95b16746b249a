/*
 * Shows the settings page for the user's first bank account: a card with its card number, IBAN and
 * account number, each with a copy button, plus a share button and two actions, set PIN and block.
 * BankCardSettingRoute reads state from two view models, turns one-shot effects into navigation or
 * snackbar callbacks and wires clicks to events; BankCardSettingScreen is stateless and draws from
 * the state it is given. Both the block confirmation dialog and the share sheet are shown only
 * while their flags in the contract state are true. Those flags change only through dispatched
 * events.
 */
package com.welnovik.mobile_ui.bank.setting.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatBankCardNumber
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.domain.repository.bank.model.BankAccountUiModel
import com.welnovik.mobile_ui.bank.common.modal.shareReceipt.model.ShareItemData
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel
import com.welnovik.mobile_ui.bank.setting.modal.ShareBankCardInfoModal
import com.welnovik.mobile_ui.bank.setting.screen.model.ActionOnBankCard
import com.welnovik.mobile_ui.bank.setting.viewModel.BankCardSettingContract
import com.welnovik.mobile_ui.bank.setting.viewModel.BankCardSettingViewModel
import com.welnovik.mobile_ui.common.shareText
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.app.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BankCardSettingRoute(
    viewModel: BankCardSettingViewModel = hiltViewModel(),
    bankAccountViewModel: BankAccountViewModel,
    onBack: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
    onNavigateToWebView: (link: String, title: String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (message: SnackbarMessage) -> Unit,
) {
    val context = LocalContext.current
    // The screen's own view model supplies state, a stream of one-shot effects and the dispatcher
    // that sends events; the bank account view model is read only for its state.
    val (state, effect, dispatcher) = use(viewModel)
    val (bankAccountState) = use(bankAccountViewModel)

    // Nothing is shown until the accounts are loaded and at least one exists
    val accountWithOnb = bankAccountState.accountWithOnb
    // Any non-success state (loading or failure) renders nothing at all, so the screen stays blank
    // rather than showing a placeholder.
    if (accountWithOnb !is DataState.Success) return
    // Only the first account is used; an empty account list also renders nothing.
    val sourceAccountInfo = accountWithOnb.data.accounts.firstOrNull() ?: return

    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to true, the share sheet opens fully or not at all, with no
    // half-height stop.
    val shareModalState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Closing runs in two steps: if the sheet is currently shown, it first animates out via
    // hide(), and only after that coroutine completes is the event dispatched. Dispatching first
    // would drop the sheet from composition mid-animation. invokeOnCompletion also fires if the
    // coroutine is cancelled, so the flag is still updated. Opening skips hide() and dispatches
    // straight away.
    val onToggleShareModal: (Boolean) -> Unit = { show ->
        scope.launch {
            // state is the value captured at this composition, so this check reflects whether the
            // sheet was showing when the lambda was built.
            if (state.showShareModal) shareModalState.hide()
        }.invokeOnCompletion {
            dispatcher(
                BankCardSettingContract.Event.ToggleShareModal(
                    show = show
                )
            )
        }
    }

    /**
     * Navigation
     */
    val changeFirstPasswordActionText =
        stringResource(R.string.bank_account_settng_items_section_change_first_password)
    // Both titles are resolved here because stringResource is composable and cannot be called
    // inside the effect collector below.
    val blockActionText = stringResource(R.string.bank_account_settng_items_section_block_account)

    effect.collectInLaunchedEffect {
        when (it) {
            is BankCardSettingContract.Effect.OpenLinkOnBrowser -> {

                // The web view title follows the action that produced the link, so the set-PIN and
                // block flows share one effect type. The when covers both ActionOnBankCard cases
                // with no else branch.
                val actionTitle =
                    when (it.action) {
                        is ActionOnBankCard.SetPin -> changeFirstPasswordActionText
                        is ActionOnBankCard.Block -> blockActionText
                    }
                onNavigateToWebView(it.link, actionTitle)
            }

            is BankCardSettingContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
            is BankCardSettingContract.Effect.OnDisplayMessage ->
                onDisplayMessage(SnackbarMessage(it.message))
        }
    }

    /**
     * Actions
     */
    BankCardSettingScreen(
        state = state,
        sourceAccountInfo = sourceAccountInfo,
        onBack = onBack,
        onCopyToClipboard = { text -> onCopyToClipboard(text) },
        onShareText = { text -> context.shareText(text) },
        shareModalState = shareModalState,
        onToggleShareModal = onToggleShareModal,
        onChangeFirstPasswordClick = {
            dispatcher(
                BankCardSettingContract.Event.OnChangeAccountFirstPassword(
                    sourceAccountInfo.accountUuid,
                    ActionOnBankCard.SetPin
                )
            )
        },
        onBlockAccountClick = {
            dispatcher(
                BankCardSettingContract.Event.OnBlockAccount(
                    sourceAccountInfo.accountUuid,
                    ActionOnBankCard.Block
                )
            )
        },
        onToggleBlockAccountModal = { show ->
            dispatcher(
                BankCardSettingContract.Event.ToggleBlockAccountConfirmationModal(
                    show = show
                )
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BankCardSettingScreen(
    state: BankCardSettingContract.State,
    sourceAccountInfo: BankAccountUiModel,
    onBack: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
    onShareText: (String) -> Unit,
    shareModalState: SheetState,
    onToggleShareModal: (show: Boolean) -> Unit,
    onChangeFirstPasswordClick: () -> Unit,
    onBlockAccountClick: () -> Unit,
    onToggleBlockAccountModal: (show: Boolean) -> Unit,
) {
    // The top bar puts the back action on its right-hand icon, and the scaffold and bar share the
    // gray_12 background.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.bank_card_setting_screen_title),
                rightIconId = R.drawable.ic_arrow_right,
                onRightIconClick = onBack,
                backgroundColor = gray_12
            )
        },
        containerColor = gray_12
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            // The info card comes first and the settings list second, both inside one column
            // padded by the scaffold insets plus 20dp.
            AccountInfoCard(
                sourceAccountInfo = sourceAccountInfo,
                onCopyToClipboard = onCopyToClipboard,
                onToggleShareModal = onToggleShareModal
            )

            // Tapping block in the list only opens the confirmation dialog; the block event itself
            // is sent from the dialog's confirm button.
            AccountSettingsSection(
                onChangeFirstPasswordClick = onChangeFirstPasswordClick,
                onBlockAccountClick = { onToggleBlockAccountModal(true) },
            )
        }

        /**
         * Modals
         */
        if (state.showBlockAccountModal) WelnovikDialog(
            Modifier,
            stringResource(R.string.bank_account_settng_items_section_block_account),
            {
                onToggleBlockAccountModal(false)
            },
            stringResource(R.string.bank_account_settng_items_section_block_account_button_label),
            false,
            onBlockAccountClick,
            stringResource(R.string.cancel),
            {
                onToggleBlockAccountModal(false)
            },
            content = {

            }
        )

        // The sheet is composed only while showShareModal is true; its own dismiss goes through
        // onToggleShareModal(false), so hide() runs before the flag is cleared.
        if (state.showShareModal) {
            WelnovikBottomSheet(title = stringResource(R.string.bank_card_setting_share_modal_title),
                sheetState = shareModalState,
                onDismiss = {
                    onToggleShareModal(false)
                }
            ) {
                // Sharing closes the sheet first and then hands the text to the system share
                // action, so the sheet is not left open behind the share dialog.
                ShareBankCardInfoModal(
                    sourceAccountInfo = sourceAccountInfo,
                    onShareText = { text ->
                        onToggleShareModal(false)
                        onShareText(text)
                    }
                )
            }
        }
    }
}


@Composable
fun AccountSettingsSection(
    onChangeFirstPasswordClick: () -> Unit,
    onBlockAccountClick: () -> Unit,
) {
    // Both items set iconBackgroundColor to Transparent, which overrides the turquoise_7 fallback
    // in AccountSettingsItem. Neither sets labelColor, so labels come out in whatever
    // ShareItemData gives it by default, or gray4 if that is null.
    val changeFirstPassword = ShareItemData(
        label = stringResource(R.string.bank_account_settng_items_section_change_first_password),
        iconId = R.drawable.ic_key,
        iconBackgroundColor = Color.Transparent,
        iconColor = gray4,
        onClick = onChangeFirstPasswordClick
    )
    // The block item is set apart only by its error-colored icon; its label uses the same color
    // rules as the other item.
    val blockAccount = ShareItemData(
        label = stringResource(R.string.bank_account_settng_items_section_block_account),
        iconId = R.drawable.ic_card_slash,
        iconBackgroundColor = Color.Transparent,
        iconColor = error,
        onClick = onBlockAccountClick
    )

    Column(
        modifier = Modifier.padding(vertical = 20.dp)
    ) {

        SectionTopBar(
            modifier = Modifier.padding(bottom = 16.dp),
            title = stringResource(R.string.bank_account_settng_items_sectiion_title)
        )

        // The two items are separated by a single divider, with none above the first item or below
        // the last.
        AccountSettingsItem(item = changeFirstPassword)
        HorizontalDivider(
            color = gray_7
        )
        AccountSettingsItem(item = blockAccount)
    }
}

@Composable
private fun AccountSettingsItem(item: ShareItemData) {
    // debounceClickable comes before the vertical padding, so the padded area is part of the tap
    // target. Debouncing guards against a fast double tap sending the event twice.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable { item.onClick() }
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the icon and label take all the free width, which keeps the trailing
        // chevron pinned to the row's end even when the label is long.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The glyph is 24dp inside a 40dp rounded box; a null iconBackgroundColor falls back
            // to turquoise_7.
            WelnovikIcon(
                icon = item.iconId,
                iconModifier = Modifier.size(24.dp),
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        item.iconBackgroundColor ?: turquoise_7,
                        shape = RoundedCornerShape(8.dp)
                    ),
                tint = item.iconColor
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = item.label,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = item.labelColor ?: gray4,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        // The trailing chevron is decorative only; the whole row handles the click.
        WelnovikIcon(
            icon = R.drawable.ic_mini_arrow_left,
            iconModifier = Modifier.size(24.dp),
            modifier = Modifier.size(40.dp),
            tint = gray4,
        )
    }
}


@Composable
private fun AccountInfoCard(
    sourceAccountInfo: BankAccountUiModel,
    onCopyToClipboard: (String) -> Unit,
    onToggleShareModal: (show: Boolean) -> Unit,
) {
    WelnovikCard(elevation = 0.dp, cornerRadius = 12.dp) {
        // In the Box, the pattern image is drawn first and the column on top of it, so the image
        // acts as a background that fills the width and keeps its aspect ratio.
        Box {
            Image(
                painter = painterResource(R.drawable.img_bank_receipt_pattern),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    // The header row uses fixed label and value strings from resources and does
                    // not depend on the account.
                    WelnovikInfoRow(
                        modifier = Modifier.padding(bottom = 16.dp),
                        title = stringResource(R.string.bank_card_setting_card_info_label),
                        labelStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                        value = stringResource(R.string.bank_card_setting_card_info_value),
                        valueStyle = MaterialTheme.typography.labelMedium.copy(
                            color = gray,
                            fontWeight = FontWeight.Medium
                        )
                    )

                    // The card number is formatted once and that formatted string is both shown
                    // and copied. A null card number skips this row, as a null IBAN or account
                    // number does for the rows below. With all three null, only the header and
                    // share button remain.
                    val cardNumber = sourceAccountInfo.cardNumber?.formatBankCardNumber()
                    if (cardNumber != null) AccountInfoItem(
                        label = stringResource(R.string.bank_card_setting_card_number_label),
                        value = cardNumber,
                        onIconClick = { onCopyToClipboard(cardNumber) }
                    )

                    val iban = sourceAccountInfo.iban
                    if (iban != null) AccountInfoItem(
                        label = stringResource(R.string.bank_card_setting_iban_label),
                        value = iban,
                        onIconClick = { onCopyToClipboard(iban) }
                    )

                    val accountNumber = sourceAccountInfo.accountNumber
                    if (accountNumber != null) AccountInfoItem(
                        label = stringResource(R.string.bank_card_setting_account_number_label),
                        value = accountNumber,
                        onIconClick = { onCopyToClipboard(accountNumber) }
                    )
                }

                // The divider sits outside the padded inner column, so it runs the full card width
                // under the info rows.
                HorizontalDivider(
                    modifier = Modifier.padding(top = 20.dp),
                    color = gray_7
                )

                // The share button only opens the sheet; the text to share is chosen inside
                // ShareBankCardInfoModal.
                WelnovikBottomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.bank_receipt_share_button_text),
                    onClick = { onToggleShareModal(true) },
                    type = WelnovikButtonType.OUTLINE,
                    textColor = gray4,
                    rightIconId = R.drawable.ic_share
                )

            }
        }
    }
}

@Composable
private fun AccountInfoItem(
    label: String,
    value: String,
    onIconClick: () -> Unit,
) {
    // SpaceBetween pushes the label to one edge and the value with its copy button to the other.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium.copy(
                color = gray,
                fontWeight = FontWeight.Medium
            )
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // TextDirection.Ltr keeps digit groups in left-to-right order even when the
            // surrounding layout runs right to left, and numberFont gives the digits their own
            // font.
            Text(
                text = value,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium,
                    fontFamily = numberFont,
                    textDirection = TextDirection.Ltr
                ),
            )
            Spacer(Modifier.size(8.dp))
            // debounceClickable is applied before size, so the tap area is the full 32dp box
            // around the 16dp copy glyph. The value to copy is captured by the caller's lambda,
            // not read from this composable's text.
            WelnovikIcon(
                icon = R.drawable.ic_copy,
                iconModifier = Modifier.size(16.dp),
                modifier = Modifier
                    .debounceClickable { onIconClick() }
                    .size(32.dp)
                    .background(
                        color = turquoise_7,
                        RoundedCornerShape(8.dp)
                    )
            )
        }
    }
}


@Preview
@Composable
fun BankCardSettingScreenPrev() = PreviewWrapper {
}
