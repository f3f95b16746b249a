/*
 * Function object that opens the PDF viewer by passing the held NavController, the action string
 * and an optional title to the top-level navigateToPdfView.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.common.pdfView.navigation.navigateToPdfView

class NavigateToPdfViewAlt(
    private val navController: NavController,
) : (String, String?) -> Unit {
    override fun invoke(action: String, pdfTitle: String?) {
        navigateToPdfView(
            navController = navController,
            action = action,
            pdfTitle = pdfTitle,
        )
    }
}
