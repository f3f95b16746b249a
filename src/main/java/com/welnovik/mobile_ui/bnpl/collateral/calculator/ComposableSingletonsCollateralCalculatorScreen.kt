/*
 * Shows the collateral calculator by passing fixed bounds and CalculatorMock.cc1 into
 * CollateralCalculatorContent, with the amount and slider position held in local state. The
 * outermost lambda draws a Surface, which hosts a right-to-left wrapper, which hosts the column
 * holding the calculator. The text handler writes both state values, the slider handler writes the
 * position, and the no-argument handler recomputes the amount from that position.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.extractDigits
import com.welnovik.mock.bnpl.collateral.CalculatorMock

import kotlin.math.roundToLong

object `ComposableSingletons$CollateralCalculatorScreenKt` {
    internal val `lambda$_1727027263`: @Composable () -> Unit = composableLambdaInstance(-1727027263, false) @Composable {
        val minSelectableAmount = 20_000_000L
        val maxSelectableAmount = 2_000_000_000L
        // Remembered state survives recomposition; the amount starts at the minimum while the
        // slider starts at 0, which matches the rule below that maps a slider of exactly 0 back to
        // the minimum.
        var amount by remember { mutableLongStateOf(minSelectableAmount) }
        var sliderValue by remember { mutableFloatStateOf(0f) }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(30.dp))
            val cc1 = CalculatorMock.cc1
            CollateralCalculatorContent(
                minSelectableAmount,
                maxSelectableAmount,
                200L,
                -10L,
                cc1,
                amount,
                false,
                null,
                sliderValue,
                "افزایش دارایی",
                true,
                remember {{ it: Boolean -> }},
                remember { {} },
                remember { { text: String ->
                    val value = extractDigits(text)
                    // Both values change together, so a parsed 500,000,000 stores that amount and
                    // moves the slider to 0.25.
                    amount = value
                    // the slider position is the amount as a fraction of the maximum
                    sliderValue = value.toFloat() / maxSelectableAmount
                } },
                remember { { value: Float -> sliderValue = value } },
                remember { {
                    // Scales the maximum by the slider position and rounds, so 0.5 gives
                    // 1,000,000,000; exactly 0 is special-cased to the minimum rather than
                    // yielding zero.
                    amount = if (sliderValue == 0f) minSelectableAmount else (maxSelectableAmount * sliderValue).roundToLong()
                } },
                remember { {} }
            )
        }
    } as @Composable () -> Unit

    internal val `lambda$1198527233`: @Composable () -> Unit = composableLambdaInstance(1198527233, false) @Composable {
        // Forces right-to-left layout for the whole calculator column, whatever direction the
        // surrounding composition uses.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            `lambda$_1727027263`
        )
    } as @Composable () -> Unit

    internal val `lambda$_784048900`: @Composable () -> Unit = composableLambdaInstance(-784048900, false) @Composable {
        // Start of the chain: the Surface wraps the right-to-left provider, which in turn draws
        // the calculator column.
        Surface(content = `lambda$1198527233`)
    } as @Composable () -> Unit
}
