/*
 * Shows the PMA "summary of the situation from the beginning" block, driven by a DataState.
 * Loading shows LoadingItem, an error renders nothing, and success builds a four-row info table.
 * Each row comes from one of two builders. Both emit a semibold number, a space and the rial unit,
 * but only the profit/loss builder colours its number by sign.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.WelnovikInfoTable
import com.welnovik.designSystem.TableData
import com.welnovik.designSystem.TableRow
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designsystem.R
import com.welnovik.domain.repository.pma.model.PmaStatusUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf

@Composable
fun PmaStatus(
    pmaStatus: DataState<PmaStatusUiModel>,
) {
    // The padding applies in every state, so even the empty error branch still takes up its 20 dp
    // horizontal and 32 dp vertical padding in the layout.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 32.dp),
    ) {
        when (pmaStatus) {
            is DataState.Success -> {
                // Deposit and withdrawal totals are truncated toward zero with toLong before being
                // turned into strings, so 1500.75 shows as 1500. initialValue is already a string
                // and is passed on unchanged.
                WelnovikInfoTable(
                    data = TableData(
                        title = stringResource(R.string.summary_of_the_situation_from_the_beginning),
                        titleButton = null,
                        rows = persistentListOf(
                            pmaStatusTableRow(
                                key = stringResource(R.string.initial_fund),
                                value = pmaStatus.data.initialValue
                            ),
                            pmaStatusTableRow(
                                key = stringResource(R.string.capital_deposit),
                                value = pmaStatus.data.totalCreditAmount.toLong().toString()
                            ),
                            pmaStatusTableRow(
                                key = stringResource(R.string.withdraw_capital),
                                value = pmaStatus.data.totalDebitAmount.toLong().toString()
                            ),
                            profitLossTableRow(
                                key = stringResource(R.string.profit_loss),
                                value = pmaStatus.data.profitLoss
                            ),
                        )
                    )
                )
            }

            is DataState.Error -> {

            }

            is DataState.Loading -> {
                LoadingItem()
            }
        }

    }
}

/**
 * Returns a TableRow but must run during composition, because it reads MaterialTheme typography
 * and calls stringResource. The value goes through formatNumber and is drawn in numberFont,
 * followed by a plain space and the rial label from the app module's resources.
 */
@Composable
fun pmaStatusTableRow(key: String, value: String) = TableRow(
    key = key,
    value = persistentListOf(
        MultiStyleTextItem(
            text = value.formatNumber(),
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.SemiBold,
                fontFamily = numberFont
            )
        ),
        MultiStyleTextItem(
            text = " ",
            style = MaterialTheme.typography.labelMedium
        ),
        MultiStyleTextItem(
            text = stringResource(com.welnovik.app.R.string.rial),
            style = MaterialTheme.typography.labelMedium
        )
    )
)

/**
 * Uses the same three-part layout as pmaStatusTableRow but takes the raw Double. It truncates
 * toward zero first, so -2500.9 becomes "-2500". The number is coloured growGreen only when
 * strictly positive, so exactly 0.0 and every loss use the error colour.
 */
@Composable
fun profitLossTableRow(key: String, value: Double) = TableRow(
    key = key,
    value = persistentListOf(
        MultiStyleTextItem(
            text = value.toLong().toString().formatNumber(),
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.SemiBold,
                color = if (value > 0) growGreen else error,
                fontFamily = numberFont
            )
        ),
        MultiStyleTextItem(
            text = " ",
            style = MaterialTheme.typography.labelMedium
        ),
        MultiStyleTextItem(
            text = stringResource(com.welnovik.app.R.string.rial),
            style = MaterialTheme.typography.labelMedium
        )
    ),
)
