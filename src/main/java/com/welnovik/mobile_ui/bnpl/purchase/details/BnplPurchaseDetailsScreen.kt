/*
 * Shows the details screen for one purchase paid in installments: a top bar with a back action,
 * then whatever the view model's observed data state calls for, which is a loading indicator, an
 * error view with retry, or the purchase content. The content puts a header with merchant, date
 * and totals above one row per installment. Each row shows the installment amount with its fee
 * added, and the fee as a whole percentage of the purchase total. The screen recomposes each time
 * the state flow emits.
 */
package com.welnovik.mobile_ui.bnpl.purchase.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.FullScreenLoading
import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchaseDetails
import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchaseDetailsInstallment
import com.welnovik.mobile_ui.bnpl.component.ItemHeader
import com.welnovik.mobile_ui.bnpl.purchase.details.component.BnplOrderDetailsHeaderItem
import com.welnovik.mobile_ui.bnpl.purchase.details.component.BnplOrderDetailsInstallmentItem
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState

@Composable
fun BnplPurchaseDetailsScreen(
    vm: BnplPurchaseDetailsViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,

        ){
        WelnovikTopBar(
            title = "جزییات خرید",
            onRightIconClick = navigateBack,
            rightIconId = R.drawable.ic_arrow_right,
            backgroundColor = MaterialTheme.colorScheme.background,
            )
        Spacer(modifier = Modifier.height(20.dp))

        val purchaseDate = vm.purchaseDate
        // collectAsStateWithLifecycle gathers emissions only while the lifecycle is at least
        // STARTED, and each new value recomposes the branch below.
        val purchaseState by vm.purchaseDetails.collectAsStateWithLifecycle()

        when (val ui = purchaseState){
            is DataState.Success -> {
                // Null success data renders nothing under the top bar.
                ui.data?.let { data->
                    when(data){
                        is List<*> -> {
                            // A list payload renders only when it has items, so an empty list
                            // leaves the area blank rather than showing an empty header.
                            if(data.isNotEmpty()){
                                BnplPurchaseDetailsContent(orderDetails = ui.data, purchaseDate)
                            }
                        }
                        else -> {
                            BnplPurchaseDetailsContent(orderDetails = ui.data, purchaseDate)
                        }
                    }
                }
            }

            is DataState.Loading -> {
                FullScreenLoading(backgroundColor = MaterialTheme.colorScheme.background)
            }

            is DataState.Error -> {
                // Retry calls the view model's refresh, which is expected to move the state back
                // through Loading.
                WelnovikErrorView(onTryAgain = vm::refresh)
            }
        }
    }
}

@Composable
private fun BnplPurchaseDetailsContent(
    orderDetails: BnplPurchaseDetails,
    purchaseDate: String?,
    modifier: Modifier = Modifier,
) {
    // verticalScroll lets a long installment list scroll, and spacedBy puts 12dp between the
    // header, the section title and every installment row.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,

        ) {
        // Header section
        BnplOrderDetailsHeaderItem(
            merchantName = orderDetails.merchant?.title,
            merchantLogo = orderDetails.merchant?.logo,
            purchaseDate = purchaseDate,
            totalPurchaseAmount = orderDetails.totalAmount,
            paidInstallments = orderDetails.paidInstallmentCount,
            totalInstallments = orderDetails.totalInstallmentCount,
        )

        // When there are no installments, both the section title and the list are left out.
        if (orderDetails.installmentDetails.isNotEmpty()) {
            ItemHeader(
                startText = "اقساط خرید",
                modifier = Modifier.padding(top = 12.dp)
            )

            // Installments list
            orderDetails.installmentDetails.forEach { installment ->
                val feePercentage = calculateFeePercentage(installment, orderDetails)

                // The amount shown includes the fee, with a null fee counted as zero; for example,
                // 100000 plus a fee of 5000 shows 105000.
                BnplOrderDetailsInstallmentItem(
                    index = installment.index,
                    installmentProgress = installment.status,
                    installmentAmount = installment.amount + (installment.feeAmount ?: 0L),
                    installmentFeePercentage = feePercentage,
                    dueDate = installment.dueDate,
                )
            }
        }
    }
}

// Fee of the installment as a whole percentage of the purchase total
@Composable
private fun calculateFeePercentage(
    installmentDetails: BnplPurchaseDetailsInstallment,
    orderDetails: BnplPurchaseDetails
): Int {
    // Null and zero fees return 0 without dividing. Otherwise the fee is divided by the total as a
    // float and truncated, so a fee of 5000 on a total of 200000 gives 0.025 × 100 = 2.5, shown as
    // 2. With a zero total, the float division gives Infinity and toInt yields Int.MAX_VALUE.
    return if (installmentDetails.feeAmount == null || installmentDetails.feeAmount == 0L) {
        0
    } else {
        (((installmentDetails.feeAmount ?: 0L).toFloat() / orderDetails.totalAmount) * 100).toInt()
    }
}
