/*
 * Shows a bottom sheet that lists fund bank accounts in one of two modes: selectable when a
 * selection callback is given, or read-only with a copy action. FundBankAccountSheet chooses the
 * mode and hosts FundBankAccountSheetContent inside WelnovikBottomSheet. The content owns the
 * clipboard access and a showMessage flag. A copy from any item writes the text to the clipboard
 * and sets the flag, and a keyed effect clears it about a second later.
 */
package com.welnovik.mobile_ui.common.component.sheet.fundBankAccounts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.success_7
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.helper.collen
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.mobile_ui.common.component.sheet.fundBankAccounts.component.FundBankAccountItem
import kotlinx.coroutines.delay

/**
 * Takes AnimatedVisibilityScope as its receiver, so it can only be invoked inside an
 * AnimatedVisibility content block; it draws the copy-to-clipboard string in the success colour on
 * a rounded success_7 background.
 */
val copyToClipboardLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = success_7, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 20.dp, vertical = 8.dp)
    ) {
        Text(
            text = stringResource(id = R.string.general_copy_to_clip_board),
            style = MaterialTheme.typography.labelMedium.copy(color = success)
        )
    }
}

@Composable
fun FundBankAccountSheet(
    bankAccounts: List<FundBankAccountItemUiModel>,
    sheetState: SheetState,
    onToggleBankAccountSheet: (Boolean) -> Unit,
    onSelectBankAccountItem: ((FundBankAccountItemUiModel) -> Unit)? = null
) {
    // Mode is inferred from the callback: null means items render read-only and rely on the copy
    // action instead.
    val isSelectable = onSelectBankAccountItem != null
    WelnovikBottomSheet(
        sheetState = sheetState,
        title = stringResource(R.string.fund_asset_bank_accounts),
        onDismiss = { onToggleBankAccountSheet(false) },
        content = {
            FundBankAccountSheetContent(
                bankAccounts = bankAccounts,
                isSelectable = isSelectable,
                onSelectBankAccountItem = onSelectBankAccountItem
            )
        }
    )
}

@Composable
fun FundBankAccountSheetContent(
    bankAccounts: List<FundBankAccountItemUiModel>,
    isSelectable: Boolean,
    onSelectBankAccountItem: ((FundBankAccountItemUiModel) -> Unit)?
) {
    val clipBoardManager = LocalClipboardManager.current
    // Survives recomposition of this content and becomes true after any copy.
    var showMessage by remember { mutableStateOf(false) }
    // Passed as ::onCopyToClipBoard to every item, so all items share one clipboard manager and
    // one message flag.
    fun onCopyToClipBoard(text: String) {
        clipBoardManager.setText(annotatedString = AnnotatedString(text))
        showMessage = true
    }

    // Hide the copied message again after a second
    LaunchedEffect(showMessage) {
        // The effect also restarts when the flag drops back to false, and the guard keeps that run
        // from scheduling another delay. A second copy within the second keeps the key at true, so
        // the timer does not restart and the message still hides about one second after the first
        // copy.
        if (showMessage) {
            delay(1000)
            showMessage = false
        }
    }
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading appears only in read-only mode.
        if (!isSelectable)
            Text(
                text = stringResource(R.string.fund_asset_fund_bank_accounts).collen(),
                modifier = Modifier.padding(bottom = 20.dp),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
            )
        // Each account gets 12dp of bottom spacing; an empty list leaves only the heading and the
        // hidden message.
        bankAccounts.forEach {
            FundBankAccountItem(
                item = it,
                onSelectBankAccountItem = onSelectBankAccountItem,
                isSelectable = isSelectable,
                onCopyValueToClipboard = ::onCopyToClipBoard,
                modifier = Modifier.padding(bottom = 12.dp)
            )
        }
        // Animates the copied notice in and out as showMessage flips.
        AnimatedVisibility(showMessage) {
            Text(
                text = stringResource(R.string.common_copied),
                modifier = Modifier.padding(top = 4.dp),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.outline
            )
        }
    }
}
