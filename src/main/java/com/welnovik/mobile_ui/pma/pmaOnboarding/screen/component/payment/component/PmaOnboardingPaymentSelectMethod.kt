package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.payment.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.mobile_ui.payment.paymentMethod.screen.PaymentMethodItem

@Composable
fun PmaOnboardingPaymentSelectMethod(modifier: Modifier = Modifier, step: StageUiModel, selectedPaymentMethod: PaymentMethodUiModel? = null, onSelectPaymentMethod: (PaymentMethodUiModel) -> Unit) {
    // Only page-info entries with componentName "payment_methods" become methods, in their
    // original order. A null pageInfo yields a null list, so no cards render and nothing is
    // pre-selected.
    val paymentMethods = step.pageInfo
        ?.filter { it.componentName == "payment_methods" }
        ?.flatMap { it.infos }
        ?.map {
            // Every method is typed "IPG" with an empty balance. Selection is matched on label,
            // not id, so methods sharing a label all show as selected.
            PaymentMethodUiModel(
                id = it.value.orEmpty(),
                pspType = "IPG",
                pspDrawable = it.icon.orEmpty(),
                pspName = it.label.orEmpty(),
                pspBalance = "",
                isSelected = selectedPaymentMethod?.pspName == it.label
            )
        }
    // Pre-select the first method when none is chosen yet
    LaunchedEffect(paymentMethods) {
        // Re-runs whenever the built list changes. It picks the first method only while none is
        // selected; an empty list selects nothing.
        if (selectedPaymentMethod == null)
            paymentMethods?.firstOrNull()?.let {
                onSelectPaymentMethod(it)
            }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.choose_payment_type).collen(),
            modifier = Modifier.padding(vertical = 12.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.SemiBold,
                color = gray
            ),
        )
        paymentMethods?.forEachIndexed { index, item ->
            WelnovikCard(
                modifier = Modifier.fillMaxWidth()
            ) {
                PaymentMethodItem(
                    model = item,
                    onSelectPaymentMethod = onSelectPaymentMethod,
                    hasBorder = false
                )
            }
            // 16dp gap goes between cards only, never after the last one.
            if (index < paymentMethods.lastIndex)
                Spacer(Modifier.size(16.dp))
        }
    }

}
