/*
 * Holds two fixed composable lambdas. The first renders the receipt screen with preview models and
 * callbacks that do nothing. The second draws the receipt background image inside an
 * AnimatedVisibility scope. Both are stored as vals, so the same lambda instance is reused each
 * time one is read.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.welnovik.app.R
import com.welnovik.domain.repository.bank.model.BankAccountUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.bank.common.viewModel.account.CurrentBankTransactionData
import com.welnovik.mobile_ui.common.util.DataState

/**
 * Object holding composable lambdas for performance optimization.
 */
internal object ComposableSingletonsBankTransactionReceiptScreenKt {
    /**
     * Both the transaction and the profile are passed as Success states, so the preview shows
     * loaded content. The sheet and scroll states are remembered fresh in whichever composition
     * shows this preview.
     */
    val previewContent: @Composable () -> Unit = {
        BankTransactionReceiptScreen(
            BankAccountUiModel.PREVIEW,
            false,
            CurrentBankTransactionData.PREVIEW,
            DataState.Success(BankTransactionUiModel.PREVIEW),
            DataState.Success( ProfileUiModel.PREVIEW),
            {},
            {},
            {},
            {},
            rememberModalBottomSheetState(),
            rememberScrollState()
        )
    }


    /**
     * The AnimatedVisibilityScope receiver is not used by the body. The image fills the available
     * size and is scaled to the full width, so its height may be clipped or leave space.
     */
    val animatedContent :@Composable AnimatedVisibilityScope.() -> Unit
    = { // AnimatedVisibilityScope here
        Image(
            painter = painterResource(id = R.drawable.img_receipt_outter_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )
    }
}
