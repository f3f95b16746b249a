/*
 * Shows a read-only block of card requirements: an optional CVV2 field above a row with a month
 * field and a year field. Every field is disabled and has an empty value, so only its masked
 * placeholder and its localized title appear. The change handlers and keyboard actions are empty
 * lambdas, so nothing entered here is stored or passed to the caller. The caller's modifier is
 * applied to the CVV2 field and to the month/year row.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.modal.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.numberFont

/**
 * hidCvv2 defaults to true, so the CVV2 field is left out unless the caller passes false. The
 * modifier parameter has no default, so every call must supply one. Because it comes after a
 * defaulted parameter, callers either name it or also pass hidCvv2 by position.
 */
@Composable
fun CardToCardRequirementSection(
    hidCvv2:Boolean=true,
    modifier: Modifier
) {
    // The Column stacks the optional CVV2 field above the month/year row, aligned to the top and
    // start. When hidCvv2 is true, only the row is drawn. The Column itself gets a plain Modifier,
    // not the caller's modifier.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // CVV2 Field
        if (!hidCvv2) {
            // The value is empty, so this field shows only the "***" placeholder. The keyboard
            // options and onDone do nothing while the field is disabled.
            WelnovikTextField(
                modifier = modifier,
                value = "",
                enabled = false,
                onValueChange = {  },
                title = stringResource(R.string.transfer_confirmation_modal_cvv2_title),
                placeholder = "***",
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { }
                ),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    fontFamily = numberFont
                ),
                inputBackgroundColor = gray_2,
                borderColor = gray_12
            )
        }

        // Month and Year Fields in a Row
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Month Field
            WelnovikTextField(
                modifier = Modifier.weight(1f),
                value = "",
                enabled = false,
                onValueChange = { },
                title = stringResource(R.string.transfer_confirmation_modal_month_title),
                placeholder = "**",
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { }
                ),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    fontFamily = numberFont
                ),
                inputBackgroundColor = gray_2,
                borderColor = gray_12
            )

            // The spacer puts a fixed 16.dp gap between the two fields. Each field has weight(1f),
            // so they split the remaining width equally. For example, if the row is 360dp wide,
            // each field gets (360 - 16) / 2 = 172dp.
            Spacer(modifier = Modifier.size(16.dp))

            // Year Field
            WelnovikTextField(
                modifier = Modifier.weight(1f),
                value = "",
                enabled = false,
                onValueChange = {  },
                title = stringResource(R.string.transfer_confirmation_modal_year_title),
                placeholder = "**",
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { }
                ),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    fontFamily = numberFont
                ),
                inputBackgroundColor = gray_2,
                borderColor = gray_12
            )
        }
    }
}
