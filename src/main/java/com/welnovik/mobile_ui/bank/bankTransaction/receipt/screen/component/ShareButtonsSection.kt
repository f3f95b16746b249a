/*
 * Renders the receipt screen's action buttons in a top-aligned column. A full-width share button
 * always appears. A full-width outlined save button appears below it only when hideSaveButton is
 * false. Both buttons pass their clicks straight to the caller's lambdas.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.ui.theme.gray4

@Composable
fun ShareButtonsSection(
    modifier: Modifier,
    onShareReceipt: () -> Unit,
    onSaveReceipt: () -> Unit,
    hideSaveButton: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WelnovikButton(
            Modifier.fillMaxWidth(),
            onClick = onShareReceipt,
            text = stringResource(id = R.string.bank_receipt_share_button_text),
            leftIconId = R.drawable.ic_share_fill,
            color = Color.White,
        )

        // hideSaveButton defaults to true, so a caller must pass false to get the save button. The
        // 16 dp top padding separates it from the share button above.
        if (!hideSaveButton) {
            WelnovikButton(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                onClick = onSaveReceipt,
                text = stringResource(id = R.string.bank_receipt_save_receipt_image_button_text),
                color = gray4,
                type = WelnovikButtonType.OUTLINE
            )
        }


    }
}
