/*
 * Renders bank accounts as white, rounded, bordered cards in Compose. BackAccounts stacks one
 * BankAccountItem per account, and each card shows the bank name followed by label–value rows
 * drawn by BackAccountInfoRow. BankAccountItem also has a selection mode: when isSelectable is
 * true it adds a radio button and drops the account number row. In that mode the card and the
 * radio button send taps to the same optional onClick callback. The selection state is only read
 * from item.selected and never changed here.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikRadioButton
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.profile.model.AccountUiModel

@Composable
fun BackAccounts(accounts: List<AccountUiModel>) {
    // A gap goes only between cards: with three accounts lastIndex is 2, so spacers follow indices
    // 0 and 1 only. An empty list draws nothing.
    accounts.forEachIndexed { index, item ->
        BankAccountItem(item)
        if (index < accounts.lastIndex) Spacer(Modifier.size(16.dp))
    }
}

/**
 * When onClick is null, as it is for cards built by BackAccounts, the card still takes taps but
 * does nothing with them.
 */
@Composable
fun BankAccountItem(
    item: AccountUiModel,
    onClick: ((AccountUiModel) -> Unit)? = null,
    isSelectable: Boolean = false
) {
    Column(
        Modifier
            .debounceClickable { onClick?.invoke(item) }
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(1.dp, if (item.selected) gray4 else gray_7, RoundedCornerShape(8.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (isSelectable) {
                // The radio button and the card body both call onClick with the same item.
                WelnovikRadioButton(
                    selected = item.selected,
                    onClick = { onClick?.invoke(item) }
                )
                Spacer(Modifier.size(8.dp))
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.bankName ?: "",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.SemiBold
                    ),
                )
                Spacer(Modifier.size(8.dp))
                // Only non-selectable cards show the account number, and only when it is non-null.
                // Its 16dp top padding adds to the 8dp spacer, giving 24dp above the row.
                if (isSelectable.not())
                    item.accountNumber?.let {
                        BackAccountInfoRow(
                            title = stringResource(R.string.account_number),
                            value = it,
                            modifier = Modifier.padding(top = 16.dp)
                        )
                    }
                // The sheba row appears in both modes whenever the value is present.
                item.sheba?.let {
                    BackAccountInfoRow(
                        title = stringResource(R.string.sheba),
                        value = it
                    )
                }
            }
        }
    }
}

@Composable
fun BackAccountInfoRow(title: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.labelMedium.copy(color = gray)
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium
                .copy(fontFamily = numberFont)
        )
    }
}

@Composable
@Preview(showBackground = true)
fun BackAccountsPrev() = PreviewWrapper {
    BackAccounts(listOf(AccountUiModel("6037-****-****-1234", null, "طرح کاکادو", false, "IR41010102023010101001001", null)))
}
