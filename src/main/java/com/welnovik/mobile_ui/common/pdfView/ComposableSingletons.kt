/*
 * Holds one composable lambda that shows the PDF view screen with an empty token and URL,
 * consignment mode on, and no-op navigation callbacks.
 */
package com.welnovik.mobile_ui.common.pdfView

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda_1875040016: @Composable () -> Unit = {
        PdfViewScreen(
            token = "",
            pdf_url = "",
            title = "قرارداد",
            isConsignment = true,
            navigateToLogin = {},
            isForContract = false,
            navigateBack = {}
        )
    }
}
