/*
 * Shows the change-broker notice as a design-system WelnovikDialog: the change_broker text as both
 * title and button label, above four gray description paragraphs. Dismissal and the button go
 * straight to the caller's lambdas, so the caller decides when the dialog disappears.
 * FundDetailScreen hides it in both cases, and on the button it also starts the broker change for
 * the fund.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.dialog.WelnovikDialog
import com.welnovik.designSystem.ui.theme.gray

/**
 * Tells the holder that the fund's units must move to this broker first; the button opens the
 * change broker request.
 */
@Composable
fun ChangeBrokerDialog(
    onDismissDialog: () -> Unit,
    onClickDialogButton: () -> Unit,
) {
    // buttonLoading is fixed to false and secondButtonText to null, so the dialog has a single
    // button that never shows a spinner.
    WelnovikDialog(
        title = stringResource(com.welnovik.designsystem.R.string.change_broker),
        onDismiss = onDismissDialog,
        buttonText = stringResource(com.welnovik.designsystem.R.string.change_broker),
        buttonLoading = false,
        onButtonClick = onClickDialogButton,
        secondButtonText = null,
        content = { ChangeBrokerDialogContent() }
    )
}

/**
 * Public, so the same paragraphs can be shown outside the dialog. It pads 20dp and stacks the
 * texts in a Column with no extra spacing.
 */
@Composable
fun ChangeBrokerDialogContent() {
    Column(modifier = Modifier.padding(20.dp)) {
        // Paragraphs appear in this list's order. Adding one only needs another string resource
        // here.
        listOf(
            R.string.change_broker_dialog_desc_1,
            R.string.change_broker_dialog_desc_2,
            R.string.change_broker_dialog_desc_3,
            R.string.change_broker_dialog_desc_4,
        ).forEach {
            Text(
                text = stringResource(it),
                style = MaterialTheme.typography.bodyMedium.copy(color = gray)
            )
        }
    }
}
