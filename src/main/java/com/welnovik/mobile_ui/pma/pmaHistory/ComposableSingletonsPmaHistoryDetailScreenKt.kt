/*
 * Holds two fixed composable lambdas: one draws PmaHistoryDetailScreen filled with a hand-built
 * successful PmaHistoryDetails, and the other draws nothing. The sample details carry three
 * payment items, four signed contracts and a separate request item. Every screen callback is an
 * empty lambda, so the screen can be rendered with no view model or navigation behind it.
 */
package com.welnovik.mobile_ui.pma.pmaHistory

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.activation.model.PmaContractUiModel
import com.welnovik.domain.repository.bank.model.TransactionPaymentMethod
import com.welnovik.domain.repository.bank.model.TransactionStatus
import com.welnovik.domain.repository.pma.model.PmaHistoryDetails
import com.welnovik.domain.repository.pma.model.PmaPaymentItem
import com.welnovik.mobile_ui.common.util.DataState

import kotlinx.collections.immutable.persistentListOf

/**
 * Because this is an object, each lambda val is built once, when the object is first used, and the
 * same instance is returned on every later read.
 */
internal object ComposableSingletonsPmaHistoryDetailScreenKt {
    /**
     * Arguments are positional and follow the screen's parameter order: a modifier with 0 dp
     * horizontal and 16 dp vertical padding, a plain string, the data wrapped in
     * DataState.Success, and then five no-op callbacks. The payment items cover both statuses and
     * both receipt forms. One RECEIPT item is PENDING with an empty receipt, and two IPG items are
     * DONE with a "file" receipt. The request item has a null receipt and prx is empty.
     */
    val lambda1307973289: @Composable () -> Unit = @Composable { ->
        PmaHistoryDetailScreen(
            Modifier.padding(0.dp, 16.dp),
            "prxxxx",
            DataState.Success(
                PmaHistoryDetails(
                    paymentHistory = persistentListOf(
                        PmaPaymentItem(
                            createdAt = "1404/12/12",
                            uniqueId = 12350000,
                            paymentMethod = TransactionPaymentMethod.RECEIPT,
                            type = "PMA_ADDITIONAL_ADDENDUM_CONTRACT",
                            transactionStatus = TransactionStatus.PENDING,
                            trackingCode = "68768",
                            receipt = ""
                        ),
                        PmaPaymentItem(
                            createdAt = "1404/12/12",
                            uniqueId = 45000000,
                            paymentMethod = TransactionPaymentMethod.IPG,
                            type = "PMA_ADDITIONAL_ADDENDUM_CONTRACT",
                            trackingCode = "67880",
                            receipt = "file",
                            transactionStatus = TransactionStatus.DONE
                        ),
                        PmaPaymentItem(
                            createdAt = "1404/12/12",
                            uniqueId = 15000000,
                            paymentMethod = TransactionPaymentMethod.IPG,
                            type = "PMA_ADDITIONAL_ADDENDUM_CONTRACT",
                            trackingCode = "9876765",
                            receipt = "file",
                            transactionStatus = TransactionStatus.DONE
                        )
                    ),
                    contracts = persistentListOf<PmaContractUiModel>(
                        PmaContractUiModel(
                            type = "قرارداد اول",
                            filePath = "file",
                            status = "signed",
                        ),
                        PmaContractUiModel(
                            type = "قرارداد دوم",
                            filePath = "file",
                            status = "signed",
                        ),
                        PmaContractUiModel(
                            type = "قرارداد سوم",
                            filePath = "file",
                            status = "signed",
                        ),
                        PmaContractUiModel(
                            type = "قرارداد چهارم",
                            filePath = "file",
                            status = "signed",
                        ),
                    ),
                    request = PmaPaymentItem(
                        createdAt = "1404/12/12",
                        uniqueId = 10000000,
                        paymentMethod = TransactionPaymentMethod.IPG,
                        type = "PMA_ADDITIONAL_ADDENDUM_CONTRACT",
                        trackingCode = "76876876",
                        receipt = null,
                        transactionStatus = TransactionStatus.DONE
                    ),
                    prx = ""
                )
            ),
            { },
            {  },
            {  },
            {  },
            {  }
        )
    }
    /**
     * Has an empty body, so invoking it emits no UI and has no other effect.
     */
    val lambda1436694359: @Composable () -> Unit = @Composable { -> }
}
