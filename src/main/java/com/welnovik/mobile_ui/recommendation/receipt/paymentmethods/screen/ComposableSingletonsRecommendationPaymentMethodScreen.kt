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
 * state is wrapped in DataState.Success so the loaded layout renders instead of loading. The
 * description uses stringResource, so this lambda only works inside composition.
 */
internal object ComposableSingletonsRecommendationPaymentMethodScreen {
    // Preview content showing the screen with a single sample payment method
    internal val lambda: @Composable () -> Unit = {
        val list =persistentListOf(PaymentMethodInfoUiModel.PREVIEW.paymentMethods.last())
        RecommendationPaymentMethodScreen(
            paymentMethods = DataState.Success(
                InvestOnRecommendationUiModel(
                    description = stringResource(R.string.recommendation_home_title),
                    infoStatus = "CLOSE",
                    paymentAmount = 10000000,
                    key = "OFFER_STAGE_KEY",
                    message = null,
                    paymentMethodInfo = list,
                    sort = null,
                    status = "ACTIVE",
                    title = null
                )),
            onBack = {  },
            onSelectPaymentMethod = {},
            onPaymentButtonClick = {},
            sendUserInteractionEvent = {}
        )
    }
}
