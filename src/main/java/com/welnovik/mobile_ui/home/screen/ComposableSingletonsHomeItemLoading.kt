/*
 * Holds a single shared composable lambda that renders HomeItemLoading with no arguments.
 */
package com.welnovik.mobile_ui.home.screen

import androidx.compose.runtime.Composable

@Suppress("unused")
public object ComposableSingletonsHomeItemLoadingKt {
  public val homeItemLoadingLambda: @Composable () -> Unit = @Composable { 
    HomeItemLoading()
  }
}
