/*
 * Holds composable lambdas for the bank transaction detail screen as shared singleton fields. One
 * is a full-size receipt background meant to run inside an animated visibility scope. The other is
 * a preview that renders the screen with an empty state and sample transaction data.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.welnovik.app.R
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.mobile_ui.bank.history.historyDetail.viewModel.BankTransactionDetailContract

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
internal object ComposableSingletonsBankTransactionDetailScreenKt {
    @JvmField
    internal var receiptBackground: @Composable
    /**
     * Fills the available size and scales the image to its width. Its height may therefore be
     * cropped or leave space, depending on the aspect ratio.
     */
    AnimatedVisibilityScope.() -> Unit = {
        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(R.drawable.img_receipt_outter_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth,
        )
    }

    /**
     * Passes no-op callbacks and newly remembered scroll and sheet states. The arguments are
     * positional, so their order must match the screen's parameter list.
     */
    @JvmField
    internal var transactionDetailPreview: @Composable
    () -> Unit = {
        val details = BankTransactionItemUiModel.PREVIEW
        val scrollState = androidx.compose.foundation.rememberScrollState()
        val bottomSheetState = androidx.compose.material3.rememberModalBottomSheetState()

        BankTransactionDetailScreen(
            BankTransactionDetailContract.State.EMPTY,
            details,
            {},
            {},
            {},
            scrollState,
            bottomSheetState,
        )
    }
}
