/*
 * Previews the collateral calculator bottom sheet through three nested composables: a Surface,
 * then a right-to-left layout provider, then the sheet itself with mock chips and fixed text. The
 * innermost one owns the sheet state, a coroutine scope and the selected chip index.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.provides
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.welnovik.mobile_ui.bank.common.helper.toggle
import com.welnovik.mock.bnpl.collateral.CalculatorMock

import androidx.compose.runtime.CompositionLocalProvider

import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
object ComposableSingletonsCollateralCalculatorBottomSheet {
    internal val `lambda$-586940219`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        // The scope is tied to the composition, so a toggle launched on dismissal is cancelled
        // when this content leaves it.
        val scope = rememberCoroutineScope()
        // Skipping the partial state leaves the sheet with only hidden and fully expanded
        // positions.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Starts at the first chip; onChipSelected stores the tapped index, and reading .value
        // below recomposes the sheet with the new selection.
        val selectedIndex = remember { mutableIntStateOf(0) }
        CollateralCalculatorBottomSheet(
            sheetState = sheetState,
            showSheet = false,
            title = "قابل ضمانت",
            description = listOf("واحدهای قابل ضمانت، بخشی از دارایی است که قبلاً به عنوان ضمانت استفاده نشده‌اند."),
            buttonText = "متوجه شدم",
            chips = CalculatorMock.list,
            selectedIndex = selectedIndex.value,
            onChipSelected = { selectedIndex.value = it },
            onDismissRequest = { scope.launch { sheetState.toggle() } })
    }
    internal val `lambda$1487957381`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        // Forces right-to-left layout for everything below, whatever the device setting.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            `ComposableSingletonsCollateralCalculatorBottomSheet`.`lambda$-586940219`()
        }
    }
    internal val `lambda$-403766486`: @Composable () -> Unit = @ComposableTarget(applier = "androidx.compose.ui.UiComposable") {
        Surface {
            `ComposableSingletonsCollateralCalculatorBottomSheet`.`lambda$1487957381`()
        }
    }
}
