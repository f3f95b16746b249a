/*
 * Function object that opens the PDF viewer through a NavController extension, sending action as
 * the url and the optional pdfTitle as the title.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.common.pdfView.navigation.navigateToPdfView

class NavigateToPdfView(
    private val navController: NavController
) : (String, String?) -> Unit {
    override fun invoke(
        action: String,
        pdfTitle: String?,
    ) {
        navController.navigateToPdfView(
            url = action,
            title = pdfTitle,
        )
    }
}
