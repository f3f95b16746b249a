package com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnovik.app.R
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.recommendation.model.InvestOnRecommendationUiModel
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf

/**
 * Holds the preview as one stored composable lambda, so a single instance is reused. The sample
 * state is wrapped in DataState.Success so the loaded layout renders instead of loading. Message
 * uses stringResource, so this lambda only works inside composition.
 */
internal object ComposableSingletonsRecommendationPaymentMethodScreen {
    // Preview content showing the screen with a single sample payment method
    internal val lambda: @Composable () -> Unit = {
        val list =persistentListOf(PaymentMethodInfoUiModel.PREVIEW.paymentMethods.last())
        RecommendationPaymentMethodScreen(
            state = DataState.Success(
                InvestOnRecommendationUiModel(
                    transactionTrackId = null,
                    transactionStatus =  "CLOSE",
                    maxMinInvestmentAmount = 10000000,
                    nominalStatus = "OFFER_STAGE_KEY",
                    nominalExpireTime= null,
                    userAllowedPaymentMethods = list,
                    deeplink= 0,
                    transactionState = "ACTIVE" ,
                    message = stringResource(R.string.recommendation_home_title)
                )),
            onBack = {  },
            onPaymentMethodSelected = {},
            onMessage = {},
            onEvent = {}
        )
    }
}
