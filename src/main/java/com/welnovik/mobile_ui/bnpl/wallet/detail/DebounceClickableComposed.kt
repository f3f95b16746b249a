/*
 * Adds a click handler with no ripple that ignores taps arriving within delayMillis of the last
 * accepted one. Each accepted tap starts a coroutine that sends the option card's analytics event
 * first and then follows its action details. Internal routes get the loaded wallet's id appended,
 * and web targets go to navigateWithWebView.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetails
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.navigate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This composable modifier adds debounce clicking on optionCard as given delayMillis
 */
fun Modifier.debounceClickableComposed(
    optionCard: BnplSettingItem.OptionCard,
    delayMillis: Long ,
    sendUserInteractionEvent: (event: AppEvent, segments: ImmutableList<Pair<String, String>>) -> Unit,
    navigateWithWebView: (url:String,title:String?) -> Unit,
    navigateToRoute: (String) -> Unit,
    wallet:DataState<BnplWalletDetails>
) = composed {
    // Holds the job of the last accepted click so the next tap can cancel it.
    var job: Job? = null
    var lastClickTime by remember { mutableLongStateOf(0L) }
    val scope = rememberCoroutineScope()

    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,

    ) {
        // Cancelling runs before the time check, so an ignored tap still stops a pending job.
        job?.cancel()
        val currentTime = System.currentTimeMillis()
        // Worked example with delayMillis 500: a tap at 1000 is accepted, a tap at 1300 is ignored
        // because 300 is not over 500, and a tap at 1600 is accepted.
        if (currentTime - lastClickTime > delayMillis) {
            lastClickTime = currentTime
            job = scope.launch {
                sendCFOptionWebEngageEvent(
                    optionCard,
                    sendUserInteractionEvent
                )
                // A null actionDetails skips navigation. If the wallet is not a Success, the id
                // part becomes the text null.
                optionCard.actionDetails?.navigate(onNavigateInternally = {
                    navigateToRoute("$it?${WALLET_ID}=" + (wallet as? DataState.Success)?.data?.id)
                }, onNavigateWithWebView = navigateWithWebView)

                delay(delayMillis)
            }


        }
    }
}
