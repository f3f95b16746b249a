/*
 * Renders a fund's profit-sharing section from a DataState: a header whose button asks for the
 * reinvest dialog, then a bordered table with three rows for the monthly deposit day, the share
 * paid to the bank account and the share reinvested. Both shares come from the single
 * reinvestPercentage, the bank share being its complement to 100. The caller owns whether the
 * dialog is visible, through showReinvestDialog and the show and dismiss callbacks, and this code
 * only reads that flag. Nothing is drawn while loading or on error.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.ProfitSharingInfoUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog.ReinvestDialog
import kotlinx.collections.immutable.persistentListOf

/**
 * Stateless: every shown value and the dialog flag arrive as parameters, and user actions leave
 * only through the three callbacks. fund is not read here and is only passed on to ReinvestDialog.
 */
@Composable
internal fun ProfitSharing(
    profitSharing: DataState<ProfitSharingInfoUiModel>,
    fund: FundDetailUiModel,
    showReinvestDialog: Boolean,
    onShowReinvestDialog: () -> Unit,
    onDismissReinvestDialog: () -> Unit,
    onRefreshProfitSharingInfo: (Float) -> Unit,
    modifier: Modifier,
) {

    // Only Success emits UI. The other branches are empty, so the section takes no space and the
    // dialog cannot appear until data has arrived.
    when (profitSharing) {

        is DataState.Error -> {}

        // If the state returns to Loading while showReinvestDialog is still true, the dialog
        // leaves the composition, because it is composed only inside the Success branch.
        DataState.Loading -> {}

        is DataState.Success -> {
            // The white background and the padding come before then(modifier), so the caller's
            // modifier applies inside them. Padding passed in by the caller adds to the 20 dp top
            // and 10 dp bottom instead of replacing them.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(
                        top = 20.dp,
                        bottom = 10.dp
                    )
                    .then(modifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The button only calls onShowReinvestDialog and does not open the dialog itself,
                // so nothing appears until the caller passes showReinvestDialog as true.
                SectionTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.profit_sharing),
                    buttonText = stringResource(R.string.profit_deposit_setting),
                    onClick = onShowReinvestDialog
                )

                Spacer(modifier = Modifier.size(12.dp))

                // The rows are rebuilt on every recomposition from the current data and string
                // resources, and the list order is the display order that the striping below
                // depends on. Row two shows 100 minus reinvestPercentage and row three shows the
                // value itself, each passed through toInt, so 30 gives 70 and 30. If the value
                // carries a fraction, each row is truncated separately, so 30.6 gives 69 and 30.
                val userFundInfoItem = persistentListOf(

                    UserFundInfoItem(
                        title = "${stringResource(R.string.profit_deposit_time)}:",
                        value = persistentListOf(
                            MultiStyleTextItem(
                                text = profitSharing.data.date,
                                style = MaterialTheme.typography.labelMedium.copy(
                                    fontFamily = numberFont,
                                    fontWeight = FontWeight.Bold,
                                )
                            ),
                            MultiStyleTextItem(
                                text = " ${stringResource(R.string.on_each_month)}",
                                style = MaterialTheme.typography.labelMedium.copy(
                                    color = gray,
                                )
                            )
                        )
                    ),

                    UserFundInfoItem(
                        title = "${stringResource(R.string.the_percentage_of_profit_deposited_into_the_bank_account)}:",
                        value = persistentListOf(
                            MultiStyleTextItem(
                                text = "${(100 - profitSharing.data.reinvestPercentage).toInt()}",
                                style = MaterialTheme.typography.labelMedium.copy(
                                    fontFamily = numberFont,
                                    fontWeight = FontWeight.Bold,
                                )
                            ),
                            MultiStyleTextItem(
                                text = " ${stringResource(R.string.percentage)}",
                                style = MaterialTheme.typography.labelMedium.copy(
                                    color = gray,
                                )
                            )
                        )
                    ),

                    UserFundInfoItem(
                        title = "${stringResource(R.string.reinvestment_in_the_fund)}:",
                        value = persistentListOf(
                            MultiStyleTextItem(
                                text = "${profitSharing.data.reinvestPercentage.toInt()}",
                                style = MaterialTheme.typography.labelMedium.copy(
                                    fontFamily = numberFont,
                                    fontWeight = FontWeight.Bold,
                                )
                            ),
                            MultiStyleTextItem(
                                text = " ${stringResource(R.string.percentage)}",
                                style = MaterialTheme.typography.labelMedium.copy(
                                    color = gray,
                                )
                            )
                        )
                    ),

                    )
                // The outer card draws an 8 dp rounded border around all rows. Its 4 dp side
                // padding keeps each row's own 4 dp rounded background inset from that border.
                Column(
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(8.dp),
                        )
                        .border(
                            width = 1.dp,
                            color = gray_7,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // mapIndexed is used only to emit one row per item, and its returned list is
                    // discarded. Here UserFundInfoItem takes item and modifier and draws an entry
                    // built above with title and value. Even indices get white and odd ones get
                    // gray_12, so with three rows only the middle row is shaded.
                    userFundInfoItem.mapIndexed { index, it ->
                        UserFundInfoItem(
                            item = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = if (index % 2 == 0) Color.White else gray_12,
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(
                                    horizontal = 20.dp,
                                    vertical = 8.dp,
                                )
                        )
                    }
                }
            }

            // The dialog is a sibling of the section Column rather than a child of it, and it is
            // composed only while the flag is true.
            if (showReinvestDialog) {
                // The value is converted to Float because onRefreshProfitSharingInfo takes a
                // Float, and the same value seeds latestReinvestPercentage.
                val percentage = profitSharing.data.reinvestPercentage.toFloat()
                // onRefreshFundDetail is remembered on percentage and the callback, so the lambda keeps its
                // identity across recompositions until either changes. It always reports the
                // loaded percentage, not a value taken from the dialog.
                ReinvestDialog(
                    fund = fund,
                    latestReinvestPercentage = percentage,
                    onDismiss = onDismissReinvestDialog,
                    onRefreshFundDetail = remember(percentage, onRefreshProfitSharingInfo) {
                        { onRefreshProfitSharingInfo(percentage) }
                    }
                )
            }

        }

    }

}
