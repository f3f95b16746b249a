package com.welnovik.designSystem

import androidx.compose.runtime.Composable

/**
 * لمبدای کامپوزبلِ ثابتِ مربوط به `WelnovikBottomSheet`.
 */
internal object ComposableSingletonsWelnovikBottomSheet {

    /** محتوای خالیِ شیت. */
    val emptyContentLambda: @Composable () -> Unit = {}
}
