/*
 * Holds a private composable lambda that draws FundInfoSection with both inputs already in the
 * Success state, filled with the PREVIEW instances of the fund detail and yearly return models, so
 * no loading or error branch is shown.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.fund

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState

private val FundInfoSectionLambda = @Composable {
    // Arguments are positional: fund detail first, yearly returns second, then a bare Modifier.
    FundInfoSection(
        DataState.Success(FundDetailUiModel.PREVIEW),
        DataState.Success(BankAssetBackFundYearlyReturnUiModel.PREVIEW),
        Modifier,
    )
}
