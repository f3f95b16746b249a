/*
 * Previews the collateral calculator slider pieces. Each of three chains wraps content in a
 * Surface, then a right-to-left layout provider, then a 20dp-padded view: the thumb alone, the
 * track at a fixed progress, or the full slider backed by a remembered float. Two further lambdas
 * take a SliderState and draw the thumb and the track for it.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.provides
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object ComposableSingletonsCollateralCalculatorSlider {
    /**
     * Draws SliderThumb without reading the state, so the thumb looks the same at every slider
     * position.
     */
    internal val `lambda$401577112`: @Composable (SliderState) -> Unit =
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable") { it: SliderState ->
            SliderThumb()
        }
    /**
     * Passes the state's current value to SliderTrack, so the track follows the slider as it
     * moves.
     */
    internal val `lambda$77568729`: @Composable (SliderState) -> Unit =
        @ComposableTarget(applier = "androidx.compose.ui.UiComposable") { it: SliderState ->
            SliderTrack(it.value)
        }
    internal val `lambda$279544453`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        Box(modifier = Modifier.padding(20.dp)) {
            SliderThumb()
        }
    }
    internal val `lambda$1073942341`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        // Forces right-to-left layout for the thumb preview; the track and full-slider chains
        // below do the same.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            `ComposableSingletonsCollateralCalculatorSlider`.`lambda$279544453`()
        }
    }
    internal val `lambda$-2090781590`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        Surface {
            `ComposableSingletonsCollateralCalculatorSlider`.`lambda$1073942341`()
        }
    }
    internal val `lambda$-899509584`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        Box(modifier = Modifier.padding(20.dp)) {
            // A fixed progress lets the track render at one set position without any state behind
            // it.
            SliderTrack(0.37f)
        }
    }
    internal val `lambda$-105111696`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            `ComposableSingletonsCollateralCalculatorSlider`.`lambda$-899509584`()
        }
    }
    internal val `lambda$1025131669`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        Surface {
            `ComposableSingletonsCollateralCalculatorSlider`.`lambda$-105111696`()
        }
    }
    internal val `lambda$-479894257`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        // Progress starts at 0.0f; each onValueChange stores the new value, which recomposes the
        // slider with it, while onValueFinished does nothing.
        var sliderValue = remember { mutableFloatStateOf(0.0f) }
        // The limits are Longs from 10,000,000 to 2,000,000,000, passed separately from the float
        // progress.
        CollateralCalculatorSlider(modifier = Modifier.padding(20.dp), minLimit = 10000000L, maxLimit = 2000000000L, progress = sliderValue.value, onValueChange = { newValue -> sliderValue.value = newValue }, onValueFinished = {

        })
    }
    internal val `lambda$-1517456945`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            `ComposableSingletonsCollateralCalculatorSlider`.`lambda$-479894257`()
        }
    }
    /**
     * Outermost entry for the full-slider preview; it nests the right-to-left provider, which
     * nests the stateful slider.
     */
    internal val `lambda$-1567707916`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        Surface {
            `ComposableSingletonsCollateralCalculatorSlider`.`lambda$-1517456945`()
        }
    }
}
