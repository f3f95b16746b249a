/*
 * Wires the PMA history detail screen into Compose navigation. A caller navigates by filling the
 * prx query argument into the route pattern, and the graph builder registers that same pattern so
 * it shows PmaHistoryDetailRoute.
 */
package com.welnovik.mobile_ui.pma.pmaHistory

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage

const val PMA_HISTORY_ARG = "prx"
/**
 * This is a query-style route pattern, and its placeholder name equals PMA_HISTORY_ARG.
 */
const val PMA_HISTORY_DETAIL_ROUTE = "PMA_HISTORY_DETAIL_ROUTE?prx={prx}"

fun NavController.navigateToPmaHistoryDetail(
    prx: String,
    navOptions: NavOptions? = null
) {
    var route = PMA_HISTORY_DETAIL_ROUTE
    // Substitutes the argument into the pattern text. For example, prx "A1" gives
    // "PMA_HISTORY_DETAIL_ROUTE?prx=A1", which navigation then matches against the registered
    // pattern.
    route = route.replace(
        oldValue = "prx={prx}", newValue = "prx=" + prx
    )

    this.navigate(
        route = route,
        navOptions = navOptions
    )
}

fun NavGraphBuilder.pmaHistoryDetailScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    navigateToPdf: (pdfFilePath: String, fileKey: String?) -> Unit,
    onNavigateToPmaTransaction: (prx: String) -> Unit,
    onDisplayMessage: (message: SnackbarMessage) -> Unit,
) {
    // Uses the same pattern string as navigateToPmaHistoryDetail, so routes built there resolve to
    // this destination.
    composable(
        route = PMA_HISTORY_DETAIL_ROUTE
    ) {
        PmaHistoryDetailRoute(
            modifier = modifier,
            onBack = onBack,
            navigateToPdf = navigateToPdf,
            onNavigateToPmaTransaction = onNavigateToPmaTransaction,
            onDisplayMessage = onDisplayMessage
        )
    }
}
