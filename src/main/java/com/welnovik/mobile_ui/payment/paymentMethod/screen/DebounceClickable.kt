/*
 * Attaches a click handler with no visual feedback that passes the given payment method to the
 * selection callback, ignoring repeat clicks within delayMillis. The click time and interaction
 * source are remembered across recompositions; the callback runs in a coroutine.
 */
package com.welnovik.mobile_ui.payment.paymentMethod.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Modifier.debounceClickable(
    delayMillis: Long = 50,
    onSelectPaymentMethod: (PaymentMethodUiModel) -> Unit,
    paymentMethod: PaymentMethodUiModel,
): Modifier = composed {
    var job: Job? = null
    // Starting at zero lets the first click always pass: for example, a current time of 1000 minus
    // 0 is greater than the default 50.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    // Setting indication to null turns off the ripple or other press feedback.
    clickable(interactionSource = interactionSource, indication = null) {
        job?.cancel()
        val currentTime = System.currentTimeMillis()
        // Clicks arriving within delayMillis of the last accepted click are ignored.
        if (currentTime - lastClickTime.longValue > delayMillis) {
            lastClickTime.longValue = currentTime
            // The scope comes from rememberCoroutineScope, so this coroutine is cancelled when the
            // modifier leaves the composition.
            job = scope.launch {
                onSelectPaymentMethod(paymentMethod)
                delay(delayMillis)
            }
        }
    }
}
