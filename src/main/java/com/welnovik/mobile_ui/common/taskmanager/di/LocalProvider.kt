/*
 * Supplies a PeriodicTaskHelper to composables through a static composition local, which an
 * ancestor composable must provide.
 */
package com.welnovik.mobile_ui.common.taskmanager.di

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.welnovik.mobile_ui.common.taskmanager.PeriodicTaskHelper

val LocalPeriodicTaskHelper: ProvidableCompositionLocal<PeriodicTaskHelper> = staticCompositionLocalOf<PeriodicTaskHelper> {
    // Reading it with no provider throws IllegalStateException.
    error("CompositionLocal LocalPeriodicTaskHelper not present")
}
