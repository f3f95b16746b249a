/*
 * Serves as the cleanup handle a DisposableEffect returns. It removes the given observer from the
 * owner's lifecycle when the effect leaves or restarts.
 */
package com.welnovik.mobile_ui.onBoarding.splash.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class TriggerOnStartDisposable(
    private val lifeCycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifeCycleOwner.lifecycle.removeObserver(observer)
    }
}
