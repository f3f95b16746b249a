package com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen

import android.graphics.Bitmap

import androidx.compose.runtime.DisposableEffectResult

import kotlin.jvm.internal.Ref

/**
 * Effect used to release the bitmap when this composable exits the composition.
 */
class BitmapReleaseEffect(private val bitmap: Ref.ObjectRef<Bitmap?>) : DisposableEffectResult {
    override fun dispose() {
        // Only drops the reference so the captured bitmap can be collected; the bitmap is not
        // recycled here.
        bitmap.element = null
    }
}
