/*
 * Shows MonthPicker with twelve Persian month names under a right-to-left layout direction. It
 * keeps the current position in a remembered integer state that starts at 5, the sixth name. The
 * start and end icon callbacks move that index down or up by one, and each change recomposes the
 * picker with the new name.
 */
package com.welnovik.designSystem.datepicker.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.datepicker.model.Month

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "ComposableLambdaAsLambdaProperty")
internal object `ComposableSingletons$MonthPickerKt` {
    @get:JvmName("getLambda\$1151737168\$designSystem_debug")
    val lambda_1151737168: @Composable () -> Unit = {
        var monthIndex by remember { mutableIntStateOf(5) }

        val persianMonths = listOf(
            Month("فروردین"), Month("اردیبهشت"), Month("خرداد"),
            Month("تیر"), Month("مرداد"), Month("شهریور"),
            Month("مهر"), Month("آبان"), Month("آذر"),
            Month("دی"), Month("بهمن"), Month("اسفند")
        )
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            // The guards keep monthIndex within 0 to 11, the list's valid indices, so the lookup
            // never goes out of bounds; clicks past either end do nothing rather than wrap around.
            MonthPicker(
                monthText = persianMonths[monthIndex],
                modifier = Modifier.fillMaxWidth().height(40.dp).padding(10.dp),
                onStartIconClick = {
                    if (monthIndex > 0) monthIndex--
                },
                onEndIconClick = {
                    if (monthIndex < 11) monthIndex++
                }
            )
        }
    }
}
