/*
 * Each invoke runs navigateToPdfView on the captured NavController with one required string and
 * one optional string.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.common.pdfView.navigation.navigateToPdfView

private class NavigateToPdfViewFunction(navController: NavController) :
    Function2<String, String?, Unit> by navController::navigateToPdfView
