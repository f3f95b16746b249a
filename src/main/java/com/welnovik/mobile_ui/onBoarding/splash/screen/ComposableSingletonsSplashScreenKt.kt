/*
 * Holds one composable lambda. It builds its own remembered sheet states and callbacks, then calls
 * SplashScreen with every visibility flag set to false, so no sheet, dialog or biometric button is
 * requested.
 */
package com.welnovik.mobile_ui.onBoarding.splash.screen

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.welnovik.domain.repository.general.model.StoreUiModel
import com.welnovik.mobile_ui.common.util.DataState

internal object ComposableSingletonsSplashScreenKt {
    /* Shared composable lambda showing SplashScreen in its loading state with no-op callbacks */
    var `lambda$1469838907`: @Composable (() -> Unit) =
        @Composable {
            // DataState.Loading is passed as the setting, so the screen never receives loaded or
            // failed data here.
            val state = DataState.Loading
            // Two separate sheet states are created, so the try-again sheet and the app-store
            // sheet never share show or hide state.
            val tryAgainSheetState = rememberModalBottomSheetState()
            val appStoresSheetState = rememberModalBottomSheetState()
            // Wrapping each callback in remember keeps the same lambda instance across
            // recompositions, so SplashScreen sees unchanged parameters each time.
            val onShowSheetChange = remember { { _: Boolean -> } }
            val onStoreSelected = remember { { _: StoreUiModel -> } }
            val onFetchInitialData = remember { { } }
            val onBioCheckClick = remember { { } }

            // The app-store sheet state goes to sheetState and the other goes to
            // tryAgainSheetState.
            SplashScreen(
                setting = state,
                showHardUpdateDialog = false,
                showAppStoreSheet = false,
                showBioCheckButton = false,
                sheetState = appStoresSheetState,
                tryAgainSheetState = tryAgainSheetState,
                onToggleAppStoreSheet = onShowSheetChange,
                onStoreUpdateClick = onStoreSelected,
                onFetchInitialData = onFetchInitialData,
                onBioCheckClick = onBioCheckClick
            )
        }
}
