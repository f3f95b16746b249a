/*
 * Decides what the BNPL root shows from the whitelist state its view model reports. It shows an
 * error view with a retry, nothing while loading, the full home screen for whitelisted users, or
 * an announcement screen otherwise. It also listens for the view model's login event and passes it
 * to the caller's relaunch callback.
 */
package com.welnovik.mobile_ui.bnpl.home.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.bnpl.home.BnplHomeScreen
import com.welnovik.mobile_ui.bnpl.home.annoncement.BnplAnnouncementRoute
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass only the
 * callbacks, and the parameter can still be overridden.
 */
@Composable
fun BnplRoot(
    modifier: Modifier = Modifier,
    vm: BnplRootViewmodel = hiltViewModel(),
    navigateToPurchases: () -> Unit,
    navigateToMerchantCategories: (catId: Int?) -> Unit,
    showUpdateDialog: (String) -> Unit,
    navigateUp: () -> Unit,
    navigateToRoute: (String) -> Unit,
    navigateWithWebView: (url: String, title: String?) -> Unit,
    onRelaunchToLogin: () -> Unit,
    displayMessage: (SnackbarMessage) -> Unit,
) {
    // Collected as Compose state while the lifecycle is at least STARTED, so the when below
    // recomposes on each new DataState.
    val isWhitelisted by vm.isUserWhitelisted().collectAsStateWithLifecycle()
    // The emitted value is ignored, and any event on navigateToLogin leads to onRelaunchToLogin.
    vm.navigateToLogin.collectInLaunchedEffect {
        onRelaunchToLogin()
    }
    when (val state = isWhitelisted) {
        is DataState.Error -> WelnovikErrorView(
            onTryAgain = { vm.refresh() }
        )

        is DataState.Loading -> {}
        is DataState.Success -> {
            // A Success that holds null data renders nothing, the same as Loading.
            state.data?.let { isWhitelisted ->
                if (isWhitelisted) {
                    // Whitelisted users get the full home screen, which receives every callback
                    // and the modifier.
                    BnplHomeScreen(
                        navigateToPurchases = navigateToPurchases,
                        navigateToMerchantCategories = navigateToMerchantCategories,
                        showUpdateDialog = showUpdateDialog,
                        navigateUp = navigateUp,
                        navigateToRoute = navigateToRoute,
                        navigateWithWebView = navigateWithWebView,
                        onRelaunchToLogin = onRelaunchToLogin,
                        displayMessage = displayMessage,
                        modifier = modifier
                    )
                } else {
                    // Users who are not whitelisted get the announcement screen, which receives
                    // only the route, web view and message callbacks.
                    BnplAnnouncementRoute(
                        onNavigateToRoute = navigateToRoute,
                        onNavigateToWebView = navigateWithWebView,
                        displayMessage = displayMessage,
                        modifier = modifier
                    )
                }
            }
        }
    }

}
